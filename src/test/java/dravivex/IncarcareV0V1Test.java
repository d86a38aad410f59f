/*
 * Loads the v0 and v1 sample declarations into a PostgreSQL database through
 * Validator.validateToDb and reads the stored rows back with plain JDBC, comparing each query
 * result as one flattened string built by rand. incarca validates a file to the database, asserts
 * the expected outcome, then takes the new header id from the session's current sequence value, so
 * it must run on the same connection right after the load. Each test gets its connection from
 * conexiune. The last test drops a stored function inside a transaction and captures standard
 * error to check how the failure is reported.
 */
package dravivex;

import static dravivex.Declaratii.conexiune;
import static dravivex.Declaratii.fisier;
import static dravivex.ValidatorV0V1Test.citeste;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import dec.Info;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.Test;

/** Database mode of packages v0 and v1: the rows read back with plain JDBC. */
public class IncarcareV0V1Test
{
  /**
   * Flattens a whole result set into one string: columns joined by commas, rows by semicolons, so
   * rows (L,1) and (A,2) give "L,1;A,2" and an empty result gives "". A SQL NULL is appended as
   * the text "null".
   */
  static String rand( Connection c, String sql) throws Exception
  {
    try( Statement s  = c.createStatement(); ResultSet rs  = s.executeQuery( sql))
    {
      StringBuilder b  = new StringBuilder();
      while( rs.next())
      {
        // The separator is chosen per cell: none for the first cell of the first row, ";" for the
        // first cell of a later row because the builder is no longer empty, and "," between
        // columns.
        for( int i  = 1; i <= rs.getMetaData().getColumnCount(); i++)
          b.append( i > 1 ? "," : b.length() > 0 ? ";" : "").append( rs.getString( i));
      }
      return b.toString();
    }
  }

  /** Loads the file and returns the new header id of the schema. */
  static int incarca( Connection c, String schema, String xml, int asteptat) throws Exception
  {
    // The file is written to a temporary path first; a different outcome fails the test before any
    // row is read.
    assertEquals( asteptat, new Validator().validateToDb( fisier( xml), new Info(), c, 1));
    // currval returns the value nextval last gave on this same session, so it names the header row
    // the load just inserted and fails if no load used the sequence on this connection.
    return Integer.parseInt( rand( c, "select currval('" + schema + ".declaratie_seq')"));
  }

  @Test
  public void declaratieV0Incarcata() throws Exception
  {
    try( Connection c  = conexiune())
    {
      // The v0 sample must load with outcome 0.
      int id  = incarca( c, "d394_loader", citeste( ValidatorV0V1Test.V0), 0);
      assertEquals( "05,2013,12345674,1800101221144,3,5000,72,0",
          rand( c, "select luna, an, cui, cifr, nrcui, bazal, tvacc, outcome from d394_loader.identificare where id = " + id));
      // Ordering by id reads the op1 rows back in the order they were inserted, which the expected
      // string follows.
      assertEquals( "L,11111110,3000;L,22222229,2000;A,11111110,1000;V,33333338,800;C,22222229,300",
          rand( c, "select tip, cuip, baza from d394_loader.op1 where identificare_id = " + id + " order by id"));
      // The join to the parent op1 shows under which operation type each product code was stored;
      // only V and C operations carry codes in this sample.
      assertEquals( "V,1005;V,1205;C,121291",
          rand( c, "select o.tip, p.codpr from d394_loader.op11 p join d394_loader.op1 o on o.id = p.op1_id where o.identificare_id = " + id + " order by p.id"));
    }
  }

  @Test
  public void declaratiiV1IncarcateInAceeasiConexiune() throws Exception
  {
    try( Connection c  = conexiune())
    {
      String xml  = citeste( ValidatorV0V1Test.V1);
      // The unchanged v1 sample is loaded first and gives the reference header.
      int id1  = incarca( c, "d394_loader_v1", xml, 0);
      // stops before its header row: the outcome stays on no other declaration
      assertEquals( 2, new Validator().validateToDb( fisier( xml.replace( "<rezumat ", "<rezumatx/><rezumat ")), new Info(), c, 1));
      // The third load changes nrFactL and removes one op11 line; it must end with outcome 2 and
      // still be stored.
      int id2  = incarca( c, "d394_loader_v1", xml.replace( "nrFactL=\"5\"", "nrFactL=\"6\"")
          .replace( "    <op11 codPR=\"1201\" bazaPR=\"200\" tvaPR=\"48\"/>\n", ""), 2);
      // Both stored headers keep their own outcome: the first stays 0, only the changed one
      // carries 2.
      assertEquals( "03,2015,5,1,0;03,2015,6,1,2", rand( c, "select luna, an, nrfactl, nrfactc, outcome from d394_loader_v1.identificare where id in ("
          + id1 + "," + id2 + ") order by id"));
      // count(distinct o.id) is needed because the left join repeats each op1 once per op11; the
      // left join keeps op1 rows with no op11. The second declaration has one op11 fewer, from the
      // removed line.
      assertEquals( "5,3;5,2", rand( c, "select count(distinct o.id), count(p.id) from d394_loader_v1.op1 o left join d394_loader_v1.op11 p on p.op1_id = o.id where o.identificare_id in ("
          + id1 + "," + id2 + ") group by o.identificare_id order by o.identificare_id"));
    }
  }

  @Test
  public void eroareaBazeiDeDateEsteRaportata() throws Exception
  {
    // The original stream is kept so the finally block restores it even when an assertion fails.
    PrintStream err  = System.err;
    ByteArrayOutputStream log  = new ByteArrayOutputStream();
    try( Connection c  = conexiune())
    {
      // With autocommit off, the drop and everything the load writes stay in one transaction that
      // the rollback below undoes.
      c.setAutoCommit( false);
      // Without this function the op11 inserts fail while the rest of the load can run.
      c.createStatement().execute( "drop function d394_loader.insert_op11");
      // Auto-flush makes the error text reach the buffer as soon as it is printed.
      System.setErr( new PrintStream( log, true));
      // The outcome stays 0: the database failure does not change the validation result and is
      // only written to standard error.
      assertEquals( 0, new Validator().validateToDb( fisier( citeste( ValidatorV0V1Test.V0)), new Info(), c, 1));
      // Restores the dropped function for later tests.
      c.rollback();
    }
    finally
    {
      System.setErr( err);
    }
    // The captured text doubles as the failure message, so a mismatch shows what was actually
    // printed.
    assertTrue( log.toString(), log.toString().startsWith( "[2] eroare op11: "));
  }
}
