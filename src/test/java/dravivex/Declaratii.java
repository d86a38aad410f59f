package dravivex;

import static org.junit.Assume.assumeTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.List;

/** Test helpers: a declaration written to a file, the rule codes of a run, the test database. */
public class Declaratii
{
  public static String fisier( String xml) throws Exception
  {
    File f  = File.createTempFile( "d394", ".xml");
    f.deleteOnExit();
    Files.write( f.toPath(), xml.getBytes( StandardCharsets.UTF_8));
    return f.getPath();
  }

  /** Rule code (or, for the host's own messages, the title) with E or W, e.g. "E R15". */
  public static List<String> mesaje( Validator v)
  {
    List<String> l  = new ArrayList<String>();
    for( String[] m : v.getMessages())
      l.add( m[3] + " " + (m[0].isEmpty() ? m[1] : m[0]));
    return l;
  }

  /** The database named by -Dd394.db.url or D394_DB_URL; the test is skipped without one. */
  public static Connection conexiune() throws Exception
  {
    String url  = System.getProperty( "d394.db.url", System.getenv( "D394_DB_URL"));
    assumeTrue( "fara baza de date (D394_DB_URL)", url != null && !url.isEmpty());
    return DriverManager.getConnection( url);
  }
}
