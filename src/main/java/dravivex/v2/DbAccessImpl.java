/*
 * Writes one declaration into the database through the d394_loader_v2 stored functions, one
 * CallableStatement per function. The public insert methods turn an element into a String array.
 * execute binds that array behind the message and level out parameters, runs the statement and
 * passes it, with a step title, to establishResults from DECDbAccessRoot. The decId field, set by
 * connectDB2, is the key every Con2 call shares, while the plain calls send no id. The input count
 * given to prepare must equal the length of the bound array, plus one where decId is bound first.
 */
package dravivex.v2;

import dec.DECDbAccessRoot;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Types;

/**
 * Runs the d394_loader_v2 database functions. connectDB prepares the plain statements and
 * connectDB2 the Con2 ones, once per connection; each is reused for every row. The values are
 * bound in the element's checkTag order, the Con2 ones after decId.
 */
public class DbAccessImpl extends DECDbAccessRoot
{
  /**
   * Bound as the first input of every Con2 call; it stays 0 until connectDB2 sets it.
   */
  private int decId;
  private int option;
  /**
   * Plain statements set by connectDB; one left null by a failed prepare makes its caller end in
   * the level-4 catch through a NullPointerException.
   */
  private CallableStatement cstmtEndDeclaratie;
  private CallableStatement cstmtDeclaratie394;
  private CallableStatement cstmtInformatii;
  private CallableStatement cstmtRezumat1;
  private CallableStatement cstmtTestOp1;
  /**
   * Con2 statements set by connectDB2; cstmtValidariFinaleCon2 is assigned last and shows that the
   * whole set exists.
   */
  private CallableStatement cstmtDeclaratie394Con2;
  private CallableStatement cstmtInformatiiCon2;
  private CallableStatement cstmtRezumat1Con2;
  private CallableStatement cstmtDetaliuCon2;
  private CallableStatement cstmtRezumat2Con2;
  private CallableStatement cstmtSerieFacturiCon2;
  private CallableStatement cstmtListaCon2;
  private CallableStatement cstmtFacturiCon2;
  private CallableStatement cstmtOp1Con2;
  private CallableStatement cstmtOp11Con2;
  private CallableStatement cstmtOp2Con2;
  private CallableStatement cstmtValidariFinaleCon2;

  /**
   * The call of one function with the given number of inputs: index 1 is the message, index 2
   * the level, the inputs start at 3.
   */
  private CallableStatement prepare (String function, int inputs) throws java.sql.SQLException
  {
    // With function insert_lista_con2 and inputs 6 this yields {? = call
    // d394_loader_v2.insert_lista_con2(?, ?, ?, ?, ?, ?, ?)}, eight markers in all, so the inputs
    // take positions 3 to 8.
    StringBuilder call = new StringBuilder ("{? = call d394_loader_v2." + function + "(?");
    for (int i = 0; i < inputs; i++)
      call.append (", ?");
    // Uses the _connection field inherited from DECDbAccessRoot; connectDB calls super.connectDB
    // before its first prepare.
    return _connection.prepareCall (call.append (")}").toString ());
  }

  @Override
  public String connectDB (Connection extConnection)
  {
    try
    {
      String connectMsg =  super.connectDB (extConnection);
      // Each count equals the length of the array bound later: 1 for the outcome, 27, 73 and 23
      // for the valori helpers, and 17 for valoriOp1.
      cstmtEndDeclaratie = prepare ("end_declaratie", 1);
      cstmtDeclaratie394 = prepare ("insert_declaratie394", 27);
      cstmtInformatii = prepare ("insert_informatii", 73);
      cstmtRezumat1 = prepare ("insert_rezumat1", 23);
      cstmtTestOp1 = prepare ("test_op1", 17);
      return connectMsg;
    }
    catch (Throwable e)
    {
      // A failure in any prepare replaces the base message with the exception text and leaves the
      // statements after it null.
      return e.toString ();
    }
  }

  public String connectDB2 (int decId, int option)
  {
    // Stored before the early return, so a repeat call switches the id used by later Con2 inserts
    // without preparing again.
    this.decId = decId;
    this.option = option;
    // Only the last prepare sets this field, so it is non-null only once all twelve statements
    // exist; after a partial failure the next call prepares them all again.
    if (cstmtValidariFinaleCon2 != null)
      return null;
    try
    {
      // Each count is the element's value count plus one for decId: 27 + 1 here, then 73 + 1, 23 +
      // 1, 8 + 1 for Detaliu, 26 + 1 for Rezumat2, and 0 + 1 for the final validation.
      cstmtDeclaratie394Con2 = prepare ("insert_declaratie394_con2", 28);
      cstmtInformatiiCon2 = prepare ("insert_informatii_con2", 74);
      cstmtRezumat1Con2 = prepare ("insert_rezumat1_con2", 24);
      cstmtDetaliuCon2 = prepare ("insert_detaliu_con2", 9);
      cstmtRezumat2Con2 = prepare ("insert_rezumat2_con2", 27);
      cstmtSerieFacturiCon2 = prepare ("insert_serie_facturi_con2", 7);
      cstmtListaCon2 = prepare ("insert_lista_con2", 6);
      cstmtFacturiCon2 = prepare ("insert_facturi_con2", 14);
      cstmtOp1Con2 = prepare ("insert_op1_con2", 18);
      cstmtOp11Con2 = prepare ("insert_op11_con2", 5);
      cstmtOp2Con2 = prepare ("insert_op2_con2", 14);
      cstmtValidariFinaleCon2 = prepare ("validari_finale_con2", 1);
      return null;
    }
    catch (Throwable e)
    {
      // Success returns null, so a caller detects failure by a non-null string.
      return e.toString ();
    }
  }

  /**
   * Binds decId (unless null) and then the values, runs the statement and returns the function's
   * message. Any exception is reported with level 4.
   */
  private String execute (CallableStatement cstmt, String stepTitle, Integer decId, String[] values)
  {
    try
    {
      // For insertListaCon2 the index puts decId at 3 and the five values at 4 through 8.
      int index = 3;
      cstmt.registerOutParameter (1, Types.VARCHAR);
      cstmt.registerOutParameter (2, Types.INTEGER);
      // This Integer shadows the field: Con2 methods pass the field boxed, and plain ones pass
      // null so their values start at 3.
      if (decId != null)
        cstmt.setInt (index++, decId);
      // Each value goes in with setString in array order, so the array order alone decides which
      // argument receives which field.
      for (String value : values)
        cstmt.setString (index++, value);
      cstmt.execute ();
      return establishResults (cstmt, stepTitle);
    }
    catch (Throwable e)
    {
      // The text-and-level overload of establishResults turns a failed bind or call into a
      // returned string instead of a thrown exception.
      return establishResults (e.toString (), 4, stepTitle);
    }
  }

  /**
   * Binds its single int input at 3 itself rather than through execute, which binds only strings
   * after an optional decId.
   */
  public String endDeclaratie (int outcome)
  {
    String stepTitle = "finalizari declaratie";

    try
    {
      cstmtEndDeclaratie.registerOutParameter (1, Types.VARCHAR);
      cstmtEndDeclaratie.registerOutParameter (2, Types.INTEGER);
      cstmtEndDeclaratie.setInt (3, outcome);
      cstmtEndDeclaratie.execute ();
      return establishResults (cstmtEndDeclaratie, stepTitle);
    }
    catch (Throwable e)
    {
      return establishResults (e.toString (), 4, stepTitle);
    }
  }

  /**
   * A change to these 27 entries needs the same change in the counts given to prepare, 27 and 28.
   */
  private static String[] valoriDeclaratie394 (Declaratie394 decl)
  {
    return new String[] {
      decl._luna, decl._an, decl._tip_D394, decl._sistemTVA, decl._op_efectuate, decl._cui,
      decl._caen, decl._den, decl._adresa, decl._telefon, decl._fax, decl._mail, decl._totalPlata_A,
      decl._cifR, decl._denR, decl._functie_reprez, decl._adresaR, decl._telefonR, decl._faxR,
      decl._mailR, decl._tip_intocmit, decl._den_intocmit, decl._cif_intocmit,
      decl._calitate_intocmit, decl._functie_intocmit, decl._optiune, decl._schimb_optiune};
  }

  private static String[] valoriInformatii (Declaratie394 decl)
  {
    return new String[] {
      decl._nrCui1, decl._nrCui2, decl._nrCui3, decl._nrCui4, decl._nr_BF_i1, decl._incasari_i1,
      decl._incasari_i2, decl._nrFacturi_terti, decl._nrFacturi_benef, decl._nrFacturi,
      decl._nrFacturiL_PF, decl._nrFacturiLS_PF, decl._val_LS_PF, decl._tvaDed24, decl._tvaDed20,
      decl._tvaDed19, decl._tvaDed9, decl._tvaDed5, decl._tvaDedAI24, decl._tvaDedAI20,
      decl._tvaDedAI19, decl._tvaDedAI9, decl._tvaDedAI5, decl._tvaCol24, decl._tvaCol20,
      decl._tvaCol19, decl._tvaCol9, decl._tvaCol5, decl._incasari_ag, decl._costuri_ag,
      decl._marja_ag, decl._tva_ag, decl._pret_vanzare, decl._pret_cumparare, decl._marja_antic,
      decl._tva_antic, decl._solicit, decl._achizitiiPE, decl._achizitiiCR, decl._achizitiiCB,
      decl._achizitiiCI, decl._achizitiiA, decl._achizitiiB24, decl._achizitiiB20,
      decl._achizitiiB19, decl._achizitiiB9, decl._achizitiiB5, decl._achizitiiS24,
      decl._achizitiiS20, decl._achizitiiS19, decl._achizitiiS9, decl._achizitiiS5, decl._importB,
      decl._acINecorp, decl._livrariBI, decl._BUN24, decl._BUN20, decl._BUN19, decl._BUN9,
      decl._BUN5, decl._valoareScutit, decl._BunTI, decl._Prest24, decl._Prest20, decl._Prest19,
      decl._Prest9, decl._Prest5, decl._PrestScutit, decl._LIntra, decl._PrestIntra, decl._Export,
      decl._livINecorp, decl._efectuat};
  }

  private static String[] valoriRezumat1 (Rezumat1 rezumat1)
  {
    return new String[] {
      rezumat1._tip_partener, rezumat1._cota, rezumat1._facturiL, rezumat1._bazaL, rezumat1._tvaL,
      rezumat1._facturiLS, rezumat1._bazaLS, rezumat1._facturiA, rezumat1._bazaA, rezumat1._tvaA,
      rezumat1._facturiAI, rezumat1._bazaAI, rezumat1._tvaAI, rezumat1._facturiAS, rezumat1._bazaAS,
      rezumat1._facturiV, rezumat1._bazaV, rezumat1._facturiC, rezumat1._bazaC, rezumat1._tvaC,
      rezumat1._facturiN, rezumat1._document_N, rezumat1._bazaN};
  }

  private static String[] valoriOp1 (Op1 op1)
  {
    return new String[] {
      op1._tip, op1._tip_partener, op1._cota, op1._cuiP, op1._denP, op1._taraP, op1._locP,
      op1._judP, op1._strP, op1._nrP, op1._blP, op1._apP, op1._detP, op1._tip_document, op1._nrFact,
      op1._baza, op1._tva};
  }

  /** The declaration header (new id), then its informatii; returns the second message. */
  public String insertDeclaratie394 (Declaratie394 decl)
  {
    // The header step's string is dropped, and the informatii step runs even when the header step
    // failed, since execute catches whatever its body throws.
    execute (cstmtDeclaratie394, "declaratie394", null, valoriDeclaratie394 (decl));
    return execute (cstmtInformatii, "informatii", null, valoriInformatii (decl));
  }

  public String insertDeclaratie394Con2 (Declaratie394 decl)
  {
    // Both steps bind decId first; only the informatii result is returned.
    execute (cstmtDeclaratie394Con2, "declaratie394 con2", decId, valoriDeclaratie394 (decl));
    return execute (cstmtInformatiiCon2, "informatii con2", decId, valoriInformatii (decl));
  }

  public String insertRezumat1 (Rezumat1 rezumat1)
  {
    return execute (cstmtRezumat1, "rezumat1", null, valoriRezumat1 (rezumat1));
  }

  public String insertRezumat1Con2 (Rezumat1 rezumat1)
  {
    return execute (cstmtRezumat1Con2, "rezumat1 con2", decId, valoriRezumat1 (rezumat1));
  }

  public String testOp1 (Op1 op1)
  {
    // Runs on the plain statement without decId, over the same 17 values that insertOp1Con2 sends.
    return execute (cstmtTestOp1, "test op1", null, valoriOp1 (op1));
  }

  public String insertOp1Con2 (Op1 op1)
  {
    return execute (cstmtOp1Con2, "op1 con2", decId, valoriOp1 (op1));
  }

  public String insertDetaliuCon2 (Detaliu detaliu)
  {
    return execute (cstmtDetaliuCon2, "detaliu con2", decId, new String[] {
      detaliu._bun, detaliu._nrLivV, detaliu._bazaLivV, detaliu._nrAchizC, detaliu._bazaAchizC,
      detaliu._tvaAchizC, detaliu._nrN, detaliu._valN});
  }

  public String insertRezumat2Con2 (Rezumat2 rezumat2)
  {
    return execute (cstmtRezumat2Con2, "rezumat2 con2", decId, new String[] {
      rezumat2._cota, rezumat2._bazaFSLcod, rezumat2._TVAFSLcod, rezumat2._bazaFSL,
      rezumat2._TVAFSL, rezumat2._bazaFSA, rezumat2._TVAFSA, rezumat2._bazaFSAI, rezumat2._TVAFSAI,
      rezumat2._bazaBFAI, rezumat2._TVABFAI, rezumat2._nrFacturiL, rezumat2._bazaL, rezumat2._tvaL,
      rezumat2._nrFacturiA, rezumat2._bazaA, rezumat2._tvaA, rezumat2._nrFacturiAI,
      rezumat2._bazaAI, rezumat2._tvaAI, rezumat2._baza_incasari_i1, rezumat2._tva_incasari_i1,
      rezumat2._baza_incasari_i2, rezumat2._tva_incasari_i2, rezumat2._bazaL_PF, rezumat2._tvaL_PF});
  }

  public String insertSerieFacturiCon2 (SerieFacturi serieFacturi)
  {
    return execute (cstmtSerieFacturiCon2, "serie facturi con2", decId, new String[] {
      serieFacturi._tip, serieFacturi._serieI, serieFacturi._nrI, serieFacturi._nrF,
      serieFacturi._den, serieFacturi._cui});
  }

  public String insertListaCon2 (Lista lista)
  {
    return execute (cstmtListaCon2, "lista con2", decId, new String[] {
      lista._caen, lista._cota, lista._operat, lista._valoare, lista._tva});
  }

  public String insertFacturiCon2 (Facturi facturi)
  {
    // The bazas run from 24 down to 5 and the tvas from 5 up to 24; this is the binding order, so
    // it must match the function's parameters.
    return execute (cstmtFacturiCon2, "facturi con2", decId, new String[] {
      facturi._tip_factura, facturi._serie, facturi._nr, facturi._baza24, facturi._baza20,
      facturi._baza19, facturi._baza9, facturi._baza5, facturi._tva5, facturi._tva9, facturi._tva19,
      facturi._tva20, facturi._tva24});
  }

  public String insertOp11Con2 (Op11 op11)
  {
    return execute (cstmtOp11Con2, "op11 con2", decId, new String[] {
      op11._nrFactPR, op11._codPR, op11._bazaPR, op11._tvaPR});
  }

  public String insertOp2Con2 (Op2 op2)
  {
    // Thirteen values; baza19 and TVA19 are bound last, after the 20, 9 and 5 groups.
    return execute (cstmtOp2Con2, "op2 con2", decId, new String[] {
      op2._tip_op2, op2._luna, op2._nrAMEF, op2._nrBF, op2._total, op2._baza20, op2._baza9,
      op2._baza5, op2._TVA20, op2._TVA9, op2._TVA5, op2._baza19, op2._TVA19});
  }

  public String validariFinaleCon2 ()
  {
    // The empty array leaves decId at 3 as the only input, matching the count 1 in connectDB2.
    return execute (cstmtValidariFinaleCon2, "validari finale con2", decId, new String[0]);
  }
}
