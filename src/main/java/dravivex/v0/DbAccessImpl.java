/*
 * Loads a declaration into a database through stored functions. connectDB prepares four callable
 * statements once, and endDeclaratie and the three insert methods then bind values from the data
 * objects, execute, and read back a text result in slot 1 and an integer level in slot 2. Each
 * method catches any Throwable from its own steps and turns it into a message; endDeclaratie and
 * the inserts give it level 4. A statement left unprepared fails on use and takes that level-4
 * path.
 */
package dravivex.v0;

import dec.DECDbAccessRoot;
import dec.LogTrace;

import java.sql.CallableStatement;
import java.sql.Connection;

public class DbAccessImpl extends DECDbAccessRoot
{
  /**
   * Each statement is reused for every call, so each call re-registers the outputs and rebinds
   * every input before executing.
   */
  private CallableStatement cstmtEndDeclaratie;
  private CallableStatement cstmtIdentificare;
  private CallableStatement cstmtOp1;
  private CallableStatement cstmtOp11;

  //------------------------------------------------------
  @Override
  public String connectDB( Connection connection)
  {
    // Stays the base connect result when all four prepares succeed; any Throwable along the way
    // replaces it with its message.
    String msg  = null;
    try
    {
      msg  = super.connectDB( connection);

      // Three placeholders: the returned text, the output level and the outcome set in
      // endDeclaratie.
      cstmtEndDeclaratie  = _connection.prepareCall("{? = call d394_loader.end_declaratie(?, ?)}");
      // Thirty-four placeholders: the returned value, one output level and 32 inputs for indexes
      // 3 to 34 below.
      cstmtIdentificare = _connection.prepareCall("{? = call d394_loader.insert_identificare(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
      // Seven placeholders: the returned value, the output level and inputs 3 to 7 set in
      // insertOp1.
      cstmtOp1	 = _connection.prepareCall("{? = call d394_loader.insert_op1(?, ?, ?, ?, ?, ?)}");
      // Five placeholders: the returned value, the output level and inputs 3 to 5 set in
      // insertOp11.
      cstmtOp11	 = _connection.prepareCall("{? = call d394_loader.insert_op11(?, ?, ?, ?)}");

    }
    catch( Throwable ex)
    {
      // Any failure stops the remaining prepares, leaving those statements null.
      msg  = ex.getMessage();
    }
    return msg;
  }

  //------------------------------------------------------
  // APELULE CALLABLE STATEMENTS
  //------------------------------------------------------
  public String endDeclaratie( int outcome)
  {
    // Both are assigned on every path below, as the check at the end requires.
    String error;
    int errorLevel;
    try
    {
      // Slot 1 carries the function's text result and slot 2 the level tested below.
      cstmtEndDeclaratie.registerOutParameter( 1, java.sql.Types.VARCHAR);
      cstmtEndDeclaratie.registerOutParameter( 2, java.sql.Types.INTEGER);
      cstmtEndDeclaratie.setInt( 3, outcome);

      cstmtEndDeclaratie.execute();

      try
      {
        error  = cstmtEndDeclaratie.getString( 1);
        errorLevel  = cstmtEndDeclaratie.getInt(2);
      }
      catch( Throwable ex)
      {
        error  = ex.getMessage();
        errorLevel  = 4;
      }
    }
    catch(Throwable ex)
    {
      error  = ex.getMessage();
      errorLevel  = 4;
    }

    // Only levels above 1 are logged, so 0 and 1 pass silently, while the level 4 from a caught
    // exception always logs its message. The text is returned whatever the level.
    if( errorLevel > 1)
    {
      LogTrace.log( "eroare endDeclaratie: " + error, 2);
    }
    return error;
  }

  //------------------------------------------------------
  public String insertIdentificare( Identificare identificare)
  {
    // Label handed to establishResults so its result names the record kind.
    String what  = "identificare";
    try
    {
      cstmtIdentificare.registerOutParameter( 1, java.sql.Types.VARCHAR);
      cstmtIdentificare.registerOutParameter( 2, java.sql.Types.INTEGER);

      // Indexes 3 to 34 follow the function's parameter order, so adding or moving a field means
      // shifting every later index and the placeholder count together. Every value,
      // numeric-looking ones included, is bound as a string.
      cstmtIdentificare.setString( 3  , identificare._luna);
      cstmtIdentificare.setString( 4  , identificare._an);
      cstmtIdentificare.setString( 5  , identificare._tip_D394);
      cstmtIdentificare.setString( 6  , identificare._nume_declar);
      cstmtIdentificare.setString( 7  , identificare._prenume_declar);
      cstmtIdentificare.setString( 8  , identificare._functie_declar);
      cstmtIdentificare.setString( 9  , identificare._cui);
      cstmtIdentificare.setString( 10 , identificare._den);
      cstmtIdentificare.setString( 11 , identificare._adresa);
      cstmtIdentificare.setString( 12 , identificare._telefon);
      cstmtIdentificare.setString( 13 , identificare._fax);
      cstmtIdentificare.setString( 14 , identificare._mail);
      cstmtIdentificare.setString( 15 , identificare._totalPlata_A);
      cstmtIdentificare.setString( 16 , identificare._cifR);
      cstmtIdentificare.setString( 17 , identificare._denR);
      cstmtIdentificare.setString( 18 , identificare._adresaR);
      cstmtIdentificare.setString( 19 , identificare._telefonR);
      cstmtIdentificare.setString( 20 , identificare._faxR);
      cstmtIdentificare.setString( 21 , identificare._mailR);
      cstmtIdentificare.setString( 22 , identificare._nrCui);
      cstmtIdentificare.setString( 23 , identificare._bazaL);
      cstmtIdentificare.setString( 24 , identificare._tvaL);
      cstmtIdentificare.setString( 25 , identificare._bazaA);
      cstmtIdentificare.setString( 26 , identificare._tvaA);
      cstmtIdentificare.setString( 27 , identificare._bazaV);
      cstmtIdentificare.setString( 28 , identificare._tvaV);
      cstmtIdentificare.setString( 29 , identificare._bazaVc);
      cstmtIdentificare.setString( 30 , identificare._tvaVc);
      cstmtIdentificare.setString( 31 , identificare._bazaC);
      cstmtIdentificare.setString( 32 , identificare._tvaC);
      cstmtIdentificare.setString( 33 , identificare._bazaCc);
      cstmtIdentificare.setString( 34 , identificare._tvaCc);

      cstmtIdentificare.execute();

      // The success path passes the executed statement itself; the catch below passes the
      // exception message with level 4 instead.
      return establishResults( cstmtIdentificare, what);
    }
    catch(Throwable ex)
    {
      // Covers failures from binding and execution alike, including a null statement that
      // connectDB did not prepare.
      return establishResults( ex.getMessage(), 4, what);
    }
  }


  //------------------------------------------------------
  public String insertOp1( Op1 op1)
  {
    String what  = "op1";
    try
    {
      cstmtOp1.registerOutParameter( 1, java.sql.Types.VARCHAR);
      cstmtOp1.registerOutParameter( 2, java.sql.Types.INTEGER);

      // Inputs 3 to 7 follow insert_op1's parameter order after the two outputs, all bound as
      // strings.
      cstmtOp1.setString( 3 , op1._tip);
      cstmtOp1.setString( 4 , op1._cuiP);
      cstmtOp1.setString( 5 , op1._denP);
      cstmtOp1.setString( 6 , op1._baza);
      cstmtOp1.setString( 7 , op1._tva);

      cstmtOp1.execute();

      return establishResults( cstmtOp1, what);
    }
    catch(Throwable ex)
    {
      return establishResults( ex.getMessage(), 4, what);
    }
  }

  //------------------------------------------------------
  public String insertOp11( Op11 op11)
  {
    String what  = "op11";
    try
    {
      cstmtOp11.registerOutParameter( 1, java.sql.Types.VARCHAR);
      cstmtOp11.registerOutParameter( 2, java.sql.Types.INTEGER);

      // Inputs 3 to 5 follow insert_op11's parameter order and are bound as strings like the
      // others.
      cstmtOp11.setString( 3, op11._codPR);
      cstmtOp11.setString( 4, op11._bazaPR);
      cstmtOp11.setString( 5, op11._tvaPR);

      cstmtOp11.execute();

      return establishResults( cstmtOp11, what);
    }
    catch(Throwable ex)
    {
      return establishResults( ex.getMessage(), 4, what);
    }
  }
}
