package dravivex.v2;

import dec.DECDbAccessRoot;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Types;

/**
 * Runs the d394_loader_v2 database functions. The plain statements are prepared in connectDB and
 * the Con2 ones in connectDB2, once per connection, and reused for every row.
 */
public class DbAccessImpl extends DECDbAccessRoot
{
  private int _decId;
  private int _option;
  private Connection _connectionCon2;
  private CallableStatement cstmtDeclaratie394;
  private CallableStatement cstmtInformatii;
  private CallableStatement cstmtRezumat1;
  private CallableStatement cstmtTestOp1;
  private CallableStatement cstmtEndDeclaratie;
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

  @Override
  public String connectDB (Connection extConnection)
  {
    try
    {
      String connectMsg =  super.connectDB (extConnection);
      cstmtDeclaratie394 = _connection.prepareCall
        ("{? = call d394_loader_v2.insert_declaratie394(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
      cstmtInformatii = _connection.prepareCall
        ("{? = call d394_loader_v2.insert_informatii(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
      cstmtRezumat1 = _connection.prepareCall
        ("{? = call d394_loader_v2.insert_rezumat1(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
      cstmtTestOp1 = _connection.prepareCall
        ("{? = call d394_loader_v2.test_op1(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
      cstmtEndDeclaratie = _connection.prepareCall
        ("{? = call d394_loader_v2.end_declaratie(?, ?)}");
      return connectMsg;
    }
    catch (Throwable e)
    {
      return e.toString ();
    }
  }

  /**
   * Keeps decId and option for the Con2 calls. The option is kept but no function uses it.
   */
  public String connectDB2 (int decId, int option)
  {
    _decId = decId;
    _option = option;
    if (_connectionCon2 == _connection)
      return null;
    try
    {
      cstmtDeclaratie394Con2 = _connection.prepareCall
        ("{? = call d394_loader_v2.insert_declaratie394_con2(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
      cstmtInformatiiCon2 = _connection.prepareCall
        ("{? = call d394_loader_v2.insert_informatii_con2(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
      cstmtRezumat1Con2 = _connection.prepareCall
        ("{? = call d394_loader_v2.insert_rezumat1_con2(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
      cstmtDetaliuCon2 = _connection.prepareCall
        ("{? = call d394_loader_v2.insert_detaliu_con2(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
      cstmtRezumat2Con2 = _connection.prepareCall
        ("{? = call d394_loader_v2.insert_rezumat2_con2(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
      cstmtSerieFacturiCon2 = _connection.prepareCall
        ("{? = call d394_loader_v2.insert_serie_facturi_con2(?, ?, ?, ?, ?, ?, ?, ?)}");
      cstmtListaCon2 = _connection.prepareCall
        ("{? = call d394_loader_v2.insert_lista_con2(?, ?, ?, ?, ?, ?, ?)}");
      cstmtFacturiCon2 = _connection.prepareCall
        ("{? = call d394_loader_v2.insert_facturi_con2(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
      cstmtOp1Con2 = _connection.prepareCall
        ("{? = call d394_loader_v2.insert_op1_con2(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
      cstmtOp11Con2 = _connection.prepareCall
        ("{? = call d394_loader_v2.insert_op11_con2(?, ?, ?, ?, ?, ?)}");
      cstmtOp2Con2 = _connection.prepareCall
        ("{? = call d394_loader_v2.insert_op2_con2(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
      cstmtValidariFinaleCon2 = _connection.prepareCall
        ("{? = call d394_loader_v2.validari_finale_con2(?, ?)}");
      _connectionCon2 = _connection;
      return null;
    }
    catch (Throwable e)
    {
      return e.toString ();
    }
  }

  /**
   * Binds the message (1) and level (2) OUT parameters, then the inputs from index 3: decId first
   * for the Con2 calls, then the values in checkTag order. Any exception becomes level 4.
   */
  private String executa (CallableStatement cstmt, boolean cuDecId, String stepTitle, String... valori)
  {
    try
    {
      cstmt.registerOutParameter (1, Types.VARCHAR);
      cstmt.registerOutParameter (2, Types.INTEGER);
      int index = 3;
      if (cuDecId)
        cstmt.setInt (index++, _decId);
      for (String valoare : valori)
        cstmt.setString (index++, valoare);
      cstmt.execute ();
      return establishResults (cstmt, stepTitle);
    }
    catch (Throwable e)
    {
      return establishResults (e.toString (), 4, stepTitle);
    }
  }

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

  public String insertDeclaratie394 (Declaratie394 d)
  {
    // The root and informatii attributes exceed the 100-argument limit of one call, so they go
    // in two calls; the second result is returned.
    executa (cstmtDeclaratie394, false, "declaratie394",
      d._luna, d._an, d._tip_D394, d._sistemTVA, d._op_efectuate, d._cui, d._caen, d._den,
      d._adresa, d._telefon, d._fax, d._mail, d._totalPlata_A, d._cifR, d._denR, d._functie_reprez,
      d._adresaR, d._telefonR, d._faxR, d._mailR, d._tip_intocmit, d._den_intocmit,
      d._cif_intocmit, d._calitate_intocmit, d._functie_intocmit, d._optiune, d._schimb_optiune);
    return executa (cstmtInformatii, false, "informatii",
      d._nrCui1, d._nrCui2, d._nrCui3, d._nrCui4, d._nr_BF_i1, d._incasari_i1, d._incasari_i2,
      d._nrFacturi_terti, d._nrFacturi_benef, d._nrFacturi, d._nrFacturiL_PF, d._nrFacturiLS_PF,
      d._val_LS_PF, d._tvaDed24, d._tvaDed20, d._tvaDed19, d._tvaDed9, d._tvaDed5, d._tvaDedAI24,
      d._tvaDedAI20, d._tvaDedAI19, d._tvaDedAI9, d._tvaDedAI5, d._tvaCol24, d._tvaCol20,
      d._tvaCol19, d._tvaCol9, d._tvaCol5, d._incasari_ag, d._costuri_ag, d._marja_ag, d._tva_ag,
      d._pret_vanzare, d._pret_cumparare, d._marja_antic, d._tva_antic, d._solicit, d._achizitiiPE,
      d._achizitiiCR, d._achizitiiCB, d._achizitiiCI, d._achizitiiA, d._achizitiiB24,
      d._achizitiiB20, d._achizitiiB19, d._achizitiiB9, d._achizitiiB5, d._achizitiiS24,
      d._achizitiiS20, d._achizitiiS19, d._achizitiiS9, d._achizitiiS5, d._importB, d._acINecorp,
      d._livrariBI, d._BUN24, d._BUN20, d._BUN19, d._BUN9, d._BUN5, d._valoareScutit, d._BunTI,
      d._Prest24, d._Prest20, d._Prest19, d._Prest9, d._Prest5, d._PrestScutit, d._LIntra,
      d._PrestIntra, d._Export, d._livINecorp, d._efectuat);
  }

  public String insertDeclaratie394Con2 (Declaratie394 d)
  {
    executa (cstmtDeclaratie394Con2, true, "declaratie394 con2",
      d._luna, d._an, d._tip_D394, d._sistemTVA, d._op_efectuate, d._cui, d._caen, d._den,
      d._adresa, d._telefon, d._fax, d._mail, d._totalPlata_A, d._cifR, d._denR, d._functie_reprez,
      d._adresaR, d._telefonR, d._faxR, d._mailR, d._tip_intocmit, d._den_intocmit,
      d._cif_intocmit, d._calitate_intocmit, d._functie_intocmit, d._optiune, d._schimb_optiune);
    return executa (cstmtInformatiiCon2, true, "informatii con2",
      d._nrCui1, d._nrCui2, d._nrCui3, d._nrCui4, d._nr_BF_i1, d._incasari_i1, d._incasari_i2,
      d._nrFacturi_terti, d._nrFacturi_benef, d._nrFacturi, d._nrFacturiL_PF, d._nrFacturiLS_PF,
      d._val_LS_PF, d._tvaDed24, d._tvaDed20, d._tvaDed19, d._tvaDed9, d._tvaDed5, d._tvaDedAI24,
      d._tvaDedAI20, d._tvaDedAI19, d._tvaDedAI9, d._tvaDedAI5, d._tvaCol24, d._tvaCol20,
      d._tvaCol19, d._tvaCol9, d._tvaCol5, d._incasari_ag, d._costuri_ag, d._marja_ag, d._tva_ag,
      d._pret_vanzare, d._pret_cumparare, d._marja_antic, d._tva_antic, d._solicit, d._achizitiiPE,
      d._achizitiiCR, d._achizitiiCB, d._achizitiiCI, d._achizitiiA, d._achizitiiB24,
      d._achizitiiB20, d._achizitiiB19, d._achizitiiB9, d._achizitiiB5, d._achizitiiS24,
      d._achizitiiS20, d._achizitiiS19, d._achizitiiS9, d._achizitiiS5, d._importB, d._acINecorp,
      d._livrariBI, d._BUN24, d._BUN20, d._BUN19, d._BUN9, d._BUN5, d._valoareScutit, d._BunTI,
      d._Prest24, d._Prest20, d._Prest19, d._Prest9, d._Prest5, d._PrestScutit, d._LIntra,
      d._PrestIntra, d._Export, d._livINecorp, d._efectuat);
  }

  public String insertRezumat1 (Rezumat1 r)
  {
    return executa (cstmtRezumat1, false, "rezumat1",
      r._tip_partener, r._cota, r._facturiL, r._bazaL, r._tvaL, r._facturiLS, r._bazaLS,
      r._facturiA, r._bazaA, r._tvaA, r._facturiAI, r._bazaAI, r._tvaAI, r._facturiAS, r._bazaAS,
      r._facturiV, r._bazaV, r._facturiC, r._bazaC, r._tvaC, r._facturiN, r._document_N, r._bazaN);
  }

  public String insertRezumat1Con2 (Rezumat1 r)
  {
    return executa (cstmtRezumat1Con2, true, "rezumat1 con2",
      r._tip_partener, r._cota, r._facturiL, r._bazaL, r._tvaL, r._facturiLS, r._bazaLS,
      r._facturiA, r._bazaA, r._tvaA, r._facturiAI, r._bazaAI, r._tvaAI, r._facturiAS, r._bazaAS,
      r._facturiV, r._bazaV, r._facturiC, r._bazaC, r._tvaC, r._facturiN, r._document_N, r._bazaN);
  }

  public String insertDetaliuCon2 (Detaliu d)
  {
    return executa (cstmtDetaliuCon2, true, "detaliu con2",
      d._bun, d._nrLivV, d._bazaLivV, d._nrAchizC, d._bazaAchizC, d._tvaAchizC, d._nrN, d._valN);
  }

  public String insertRezumat2Con2 (Rezumat2 r)
  {
    return executa (cstmtRezumat2Con2, true, "rezumat2 con2",
      r._cota, r._bazaFSLcod, r._TVAFSLcod, r._bazaFSL, r._TVAFSL, r._bazaFSA, r._TVAFSA,
      r._bazaFSAI, r._TVAFSAI, r._bazaBFAI, r._TVABFAI, r._nrFacturiL, r._bazaL, r._tvaL,
      r._nrFacturiA, r._bazaA, r._tvaA, r._nrFacturiAI, r._bazaAI, r._tvaAI, r._baza_incasari_i1,
      r._tva_incasari_i1, r._baza_incasari_i2, r._tva_incasari_i2, r._bazaL_PF, r._tvaL_PF);
  }

  public String insertSerieFacturiCon2 (SerieFacturi s)
  {
    return executa (cstmtSerieFacturiCon2, true, "serieFacturi con2",
      s._tip, s._serieI, s._nrI, s._nrF, s._den, s._cui);
  }

  public String insertListaCon2 (Lista l)
  {
    return executa (cstmtListaCon2, true, "lista con2",
      l._caen, l._cota, l._operat, l._valoare, l._tva);
  }

  public String insertFacturiCon2 (Facturi f)
  {
    return executa (cstmtFacturiCon2, true, "facturi con2",
      f._tip_factura, f._serie, f._nr, f._baza24, f._baza20, f._baza19, f._baza9, f._baza5,
      f._tva5, f._tva9, f._tva19, f._tva20, f._tva24);
  }

  public String testOp1 (Op1 o)
  {
    return executa (cstmtTestOp1, false, "test op1",
      o._tip, o._tip_partener, o._cota, o._cuiP, o._denP, o._taraP, o._locP, o._judP, o._strP,
      o._nrP, o._blP, o._apP, o._detP, o._tip_document, o._nrFact, o._baza, o._tva);
  }

  public String insertOp1Con2 (Op1 o)
  {
    return executa (cstmtOp1Con2, true, "op1 con2",
      o._tip, o._tip_partener, o._cota, o._cuiP, o._denP, o._taraP, o._locP, o._judP, o._strP,
      o._nrP, o._blP, o._apP, o._detP, o._tip_document, o._nrFact, o._baza, o._tva);
  }

  public String insertOp11Con2 (Op11 o)
  {
    return executa (cstmtOp11Con2, true, "op11 con2",
      o._nrFactPR, o._codPR, o._bazaPR, o._tvaPR);
  }

  public String insertOp2Con2 (Op2 o)
  {
    return executa (cstmtOp2Con2, true, "op2 con2",
      o._tip_op2, o._luna, o._nrAMEF, o._nrBF, o._total, o._baza20, o._baza9, o._baza5, o._TVA20,
      o._TVA9, o._TVA5, o._baza19, o._TVA19);
  }

  public String validariFinaleCon2 ()
  {
    return executa (cstmtValidariFinaleCon2, true, "validari finale con2");
  }

}
