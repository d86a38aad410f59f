package dravivex;

import dec.Info;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Map;

/**
 * Plays the host program's part: validates the declaration named on the command line, then prints
 * the outcome (0 valid, 1 warnings, 2 errors), the messages and the Info values.
 * Arguments: file [--perioada] | file jdbcUrl decId (validates and loads into the database).
 */
public class Exemplu
{
  public static void main( String[] args) throws Exception
  {
    Validator validator  = new Validator();
    Info info  = new Info();
    int outcome;
    // Three or more arguments mean a database load: args[1] is the JDBC URL and args[2] the
    // declaration id. try-with-resources closes the connection even when validation or parsing
    // throws.
    if( args.length >= 3)
    {
      try( Connection connection  = DriverManager.getConnection( args[1]))
      {
        // parseInt runs after the connection is open, so a non-numeric id throws
        // NumberFormatException out of main, but the connection is still closed first.
        outcome  = validator.validateToDb( args[0], info, connection, Integer.parseInt( args[2]));
      }
    }
    else if( args.length == 2 && args[1].equals( "--perioada"))
      outcome  = validator.extractPeriod( args[0], info);
    else
      outcome  = validator.validate( args[0], info);

    System.out.println( "rezultat: " + outcome);
    for( String[] m : validator.getMessages())
      System.out.println( m[3] + " " + m[0] + " [" + m[1] + "] " + m[2]);
    System.out.println( "perioada: tip " + info._tipPerioada + ", luna " + info._luna + ", perioada " + info._perioada + ", an " + info._an);
    System.out.println( "declarant: " + info._numeDeclar + " " + info._prenumeDeclar + ", " + info._functieDeclar);
    System.out.println( "cif " + info._cif + ", " + info._denumire + ", " + info._adresa + ", tel " + info._telefon + ", fax " + info._fax + ", mail " + info._mail + ", totalPlata_A " + info._sumaControl);
    for( Map.Entry<String, Object> e : info.getValues().entrySet())
    {
      Object v  = e.getValue();
      // String[] values are joined with " | "; any other value prints through concatenation, so a
      // null prints as "null".
      System.out.println( e.getKey() + " = " + (v instanceof String[] ? String.join( " | ", (String[])v) : v));
    }
  }
}
