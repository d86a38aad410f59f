/*
 * Wraps four stored-procedure calls that load a validated declaration. connectDB prepares them
 * once on the connection set up by the inherited connectDB. insertIdentificare, insertOp1 and
 * insertOp11 each bind one data object's string fields and run a call, and endDeclaratie closes
 * the load with an outcome code. Every call uses parameter 1 as a VARCHAR message and parameter 2
 * as an INTEGER code, with inputs starting at position 3. Each method catches its own errors and
 * returns a message with code 4 instead of throwing.
 */
package dravivex.v1;

import dec.DECDbAccessRoot;
import dec.LogTrace;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Types;

public class DbAccessImpl extends DECDbAccessRoot
{
  private CallableStatement cstmtEndDeclaratie;
  private CallableStatement cstmtIdentificare;
  private CallableStatement cstmtOp1;
  private CallableStatement cstmtOp11;

  @Override
  public String connectDB (Connection extConnection)
  {
    try
    {
      // The statements are prepared only after the base connection returns without throwing. On
      // any throwable, the message text is returned in place of the connect message, and any
      // statement not yet prepared stays null.
      String connectMsg =  super.connectDB (extConnection);
      cstmtEndDeclaratie = _connection.prepareCall
        ("{? = call d394_loader_v1.end_declaratie(?, ?)}");
      cstmtIdentificare = _connection.prepareCall
        ("{? = call d394_loader_v1.insert_identificare(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
      cstmtOp1 = _connection.prepareCall
        ("{? = call d394_loader_v1.insert_op1(?, ?, ?, ?, ?, ?, ?)}");
      cstmtOp11 = _connection.prepareCall
        ("{? = call d394_loader_v1.insert_op11(?, ?, ?, ?)}");
      return connectMsg;
    }
    catch (Throwable e)
    {
      return e.toString ();
    }
  }

	public String endDeclaratie (int outcome)
	{
		String result = null;
		int errCode = 0;

		try
		{
			cstmtEndDeclaratie.registerOutParameter(1, Types.VARCHAR);
			cstmtEndDeclaratie.registerOutParameter(2, Types.INTEGER);
			cstmtEndDeclaratie.setInt(3, outcome);
			cstmtEndDeclaratie.execute();
			// Reading the out values has its own catch, so a failure there still yields code 4
			// with the exception text as the result.
			try
			{
				result = cstmtEndDeclaratie.getString(1);
				errCode = cstmtEndDeclaratie.getInt(2);
			}
			catch (Throwable e)
			{
				errCode = 4;
				result = e.toString();
			}
		}
		catch (Throwable e)
		{
			errCode = 4;
			result = e.toString();
		}
		// Only codes above 1 are logged, so 0 and 1 are not treated as errors here; the message is
		// returned whatever the code.
		if (errCode > 1)
			LogTrace.log("eroare endDeclaratie: " + result, 2);
		return result;
	} 

  public String insertIdentificare (Identificare ident)
  {
    String stepTitle = "identificare";
    
    try
    {
      cstmtIdentificare.registerOutParameter (1, Types.VARCHAR);
      cstmtIdentificare.registerOutParameter (2, Types.INTEGER);
      // Inputs 3 to 38 must follow the procedure's parameter order, and every value is bound as a
      // string, so reordering a line shifts data into the wrong parameter.
      cstmtIdentificare.setString (3, ident._luna);
      cstmtIdentificare.setString (4, ident._an);
      cstmtIdentificare.setString (5, ident._tip_D394);
      cstmtIdentificare.setString (6, ident._nume_declar);
      cstmtIdentificare.setString (7, ident._prenume_declar);
      cstmtIdentificare.setString (8, ident._functie_declar);
      cstmtIdentificare.setString (9, ident._cui);
      cstmtIdentificare.setString (10, ident._den);
      cstmtIdentificare.setString (11, ident._adresa);
      cstmtIdentificare.setString (12, ident._telefon);
      cstmtIdentificare.setString (13, ident._fax);
      cstmtIdentificare.setString (14, ident._mail);
      cstmtIdentificare.setString (15, ident._totalPlata_A);
      cstmtIdentificare.setString (16, ident._cifR);
      cstmtIdentificare.setString (17, ident._denR);
      cstmtIdentificare.setString (18, ident._adresaR);
      cstmtIdentificare.setString (19, ident._telefonR);
      cstmtIdentificare.setString (20, ident._faxR);
      cstmtIdentificare.setString (21, ident._mailR);
      cstmtIdentificare.setString (22, ident._nrCui);
      cstmtIdentificare.setString (23, ident._bazaL);
      cstmtIdentificare.setString (24, ident._tvaL);
      cstmtIdentificare.setString (25, ident._bazaA);
      cstmtIdentificare.setString (26, ident._tvaA);
      cstmtIdentificare.setString (27, ident._bazaV);
      cstmtIdentificare.setString (28, ident._tvaV);
      cstmtIdentificare.setString (29, ident._bazaVc);
      cstmtIdentificare.setString (30, ident._tvaVc);
      cstmtIdentificare.setString (31, ident._bazaC);
      cstmtIdentificare.setString (32, ident._tvaC);
      cstmtIdentificare.setString (33, ident._bazaCc);
      cstmtIdentificare.setString (34, ident._tvaCc);
      cstmtIdentificare.setString (35, ident._nrFactL);
      cstmtIdentificare.setString (36, ident._nrFactA);
      cstmtIdentificare.setString (37, ident._nrFactV);
      cstmtIdentificare.setString (38, ident._nrFactC);
      cstmtIdentificare.execute ();
      // The inherited establishResults receives the executed statement together with this step's
      // title.
      return establishResults (cstmtIdentificare, stepTitle);
    }
    catch (Throwable e)
    {
      // Any failure, including one while binding, goes through the three-argument establishResults
      // with code 4.
      return establishResults (e.toString (), 4, stepTitle);
    }
  }

  public String insertOp1 (Op1 op1)
  {
    String stepTitle = "op1";
    
    try
    {
      cstmtOp1.registerOutParameter (1, Types.VARCHAR);
      cstmtOp1.registerOutParameter (2, Types.INTEGER);
      // The op1 fields go in as strings at positions 3 to 8, after the two out parameters.
      cstmtOp1.setString (3, op1._tip);
      cstmtOp1.setString (4, op1._cuiP);
      cstmtOp1.setString (5, op1._denP);
      cstmtOp1.setString (6, op1._nrFact);
      cstmtOp1.setString (7, op1._baza);
      cstmtOp1.setString (8, op1._tva);
      cstmtOp1.execute ();
      return establishResults (cstmtOp1, stepTitle);
    }
    catch (Throwable e)
    {
      return establishResults (e.toString (), 4, stepTitle);
    }
  }

  public String insertOp11 (Op11 op11)
  {
    String stepTitle = "op11";
    
    try
    {
      cstmtOp11.registerOutParameter (1, Types.VARCHAR);
      cstmtOp11.registerOutParameter (2, Types.INTEGER);
      // Positions 3 to 5 take the op11 string fields; failures return through establishResults
      // with code 4, as in the other inserts.
      cstmtOp11.setString (3, op11._codPR);
      cstmtOp11.setString (4, op11._bazaPR);
      cstmtOp11.setString (5, op11._tvaPR);
      cstmtOp11.execute ();
      return establishResults (cstmtOp11, stepTitle);
    }
    catch (Throwable e)
    {
      return establishResults (e.toString (), 4, stepTitle);
    }
  }

}
