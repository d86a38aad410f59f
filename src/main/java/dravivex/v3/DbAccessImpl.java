package dravivex.v3;

import dec.DECDbAccessRoot;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Types;

/**
 * Runs the d394_loader_v3 database functions. Each statement is prepared once per connection and
 * reused for every row. The Con2 calls pass the declaration id given to connectDB2 first.
 */
public class DbAccessImpl extends DECDbAccessRoot
{
  private int decId;
  private int option;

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
        ("{? = call d394_loader_v3.insert_declaratie394(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
      cstmtInformatii = _connection.prepareCall
        ("{? = call d394_loader_v3.insert_informatii(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
      cstmtRezumat1 = _connection.prepareCall
        ("{? = call d394_loader_v3.insert_rezumat1(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
      cstmtTestOp1 = _connection.prepareCall
        ("{? = call d394_loader_v3.test_op1(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
      cstmtEndDeclaratie = _connection.prepareCall
        ("{? = call d394_loader_v3.end_declaratie(?, ?)}");
      return connectMsg;
    }
    catch (Throwable e)
    {
      return e.toString ();
    }
  }

  public String connectDB2 (int decId, int option)
  {
    this.decId = decId;
    this.option = option;
    try
    {
      // The Con2 statements are prepared once per connection, at the first declaration.
      if (cstmtValidariFinaleCon2 != null)
        return null;
      cstmtDeclaratie394Con2 = _connection.prepareCall
        ("{? = call d394_loader_v3.insert_declaratie394_con2(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
      cstmtInformatiiCon2 = _connection.prepareCall
        ("{? = call d394_loader_v3.insert_informatii_con2(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
      cstmtRezumat1Con2 = _connection.prepareCall
        ("{? = call d394_loader_v3.insert_rezumat1_con2(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
      cstmtDetaliuCon2 = _connection.prepareCall
        ("{? = call d394_loader_v3.insert_detaliu_con2(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
      cstmtRezumat2Con2 = _connection.prepareCall
        ("{? = call d394_loader_v3.insert_rezumat2_con2(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
      cstmtSerieFacturiCon2 = _connection.prepareCall
        ("{? = call d394_loader_v3.insert_serie_facturi_con2(?, ?, ?, ?, ?, ?, ?, ?)}");
      cstmtListaCon2 = _connection.prepareCall
        ("{? = call d394_loader_v3.insert_lista_con2(?, ?, ?, ?, ?, ?, ?)}");
      cstmtFacturiCon2 = _connection.prepareCall
        ("{? = call d394_loader_v3.insert_facturi_con2(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
      cstmtOp1Con2 = _connection.prepareCall
        ("{? = call d394_loader_v3.insert_op1_con2(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
      cstmtOp11Con2 = _connection.prepareCall
        ("{? = call d394_loader_v3.insert_op11_con2(?, ?, ?, ?, ?, ?)}");
      cstmtOp2Con2 = _connection.prepareCall
        ("{? = call d394_loader_v3.insert_op2_con2(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
      cstmtValidariFinaleCon2 = _connection.prepareCall
        ("{? = call d394_loader_v3.validari_finale_con2(?, ?)}");
      return null;
    }
    catch (Throwable e)
    {
      return e.toString ();
    }
  }

  public String insertDeclaratie394 (Declaratie394 declaratie)
  {
    String stepTitle = "declaratie394";

    try
    {
      cstmtDeclaratie394.registerOutParameter (1, Types.VARCHAR);
      cstmtDeclaratie394.registerOutParameter (2, Types.INTEGER);
      cstmtDeclaratie394.setString (3, declaratie._luna);
      cstmtDeclaratie394.setString (4, declaratie._an);
      cstmtDeclaratie394.setString (5, declaratie._tip_D394);
      cstmtDeclaratie394.setString (6, declaratie._sistemTVA);
      cstmtDeclaratie394.setString (7, declaratie._op_efectuate);
      cstmtDeclaratie394.setString (8, declaratie._cui);
      cstmtDeclaratie394.setString (9, declaratie._caen);
      cstmtDeclaratie394.setString (10, declaratie._den);
      cstmtDeclaratie394.setString (11, declaratie._adresa);
      cstmtDeclaratie394.setString (12, declaratie._telefon);
      cstmtDeclaratie394.setString (13, declaratie._fax);
      cstmtDeclaratie394.setString (14, declaratie._mail);
      cstmtDeclaratie394.setString (15, declaratie._totalPlata_A);
      cstmtDeclaratie394.setString (16, declaratie._cifR);
      cstmtDeclaratie394.setString (17, declaratie._denR);
      cstmtDeclaratie394.setString (18, declaratie._functie_reprez);
      cstmtDeclaratie394.setString (19, declaratie._adresaR);
      cstmtDeclaratie394.setString (20, declaratie._telefonR);
      cstmtDeclaratie394.setString (21, declaratie._faxR);
      cstmtDeclaratie394.setString (22, declaratie._mailR);
      cstmtDeclaratie394.setString (23, declaratie._tip_intocmit);
      cstmtDeclaratie394.setString (24, declaratie._den_intocmit);
      cstmtDeclaratie394.setString (25, declaratie._cif_intocmit);
      cstmtDeclaratie394.setString (26, declaratie._calitate_intocmit);
      cstmtDeclaratie394.setString (27, declaratie._functie_intocmit);
      cstmtDeclaratie394.setString (28, declaratie._optiune);
      cstmtDeclaratie394.setString (29, declaratie._schimb_optiune);
      cstmtDeclaratie394.setString (30, declaratie._prsAfiliat);
      cstmtDeclaratie394.execute ();
      establishResults (cstmtDeclaratie394, stepTitle);
      cstmtInformatii.registerOutParameter (1, Types.VARCHAR);
      cstmtInformatii.registerOutParameter (2, Types.INTEGER);
      cstmtInformatii.setString (3, declaratie._nrCui1);
      cstmtInformatii.setString (4, declaratie._nrCui2);
      cstmtInformatii.setString (5, declaratie._nrCui3);
      cstmtInformatii.setString (6, declaratie._nrCui4);
      cstmtInformatii.setString (7, declaratie._nr_BF_i1);
      cstmtInformatii.setString (8, declaratie._incasari_i1);
      cstmtInformatii.setString (9, declaratie._incasari_i2);
      cstmtInformatii.setString (10, declaratie._nrFacturi_terti);
      cstmtInformatii.setString (11, declaratie._nrFacturi_benef);
      cstmtInformatii.setString (12, declaratie._nrFacturi);
      cstmtInformatii.setString (13, declaratie._nrFacturiL_PF);
      cstmtInformatii.setString (14, declaratie._nrFacturiLS_PF);
      cstmtInformatii.setString (15, declaratie._val_LS_PF);
      cstmtInformatii.setString (16, declaratie._tvaDed24);
      cstmtInformatii.setString (17, declaratie._tvaDed20);
      cstmtInformatii.setString (18, declaratie._tvaDed19);
      cstmtInformatii.setString (19, declaratie._tvaDed9);
      cstmtInformatii.setString (20, declaratie._tvaDed5);
      cstmtInformatii.setString (21, declaratie._tvaDedAI24);
      cstmtInformatii.setString (22, declaratie._tvaDedAI20);
      cstmtInformatii.setString (23, declaratie._tvaDedAI19);
      cstmtInformatii.setString (24, declaratie._tvaDedAI9);
      cstmtInformatii.setString (25, declaratie._tvaDedAI5);
      cstmtInformatii.setString (26, declaratie._tvaCol24);
      cstmtInformatii.setString (27, declaratie._tvaCol20);
      cstmtInformatii.setString (28, declaratie._tvaCol19);
      cstmtInformatii.setString (29, declaratie._tvaCol9);
      cstmtInformatii.setString (30, declaratie._tvaCol5);
      cstmtInformatii.setString (31, declaratie._incasari_ag);
      cstmtInformatii.setString (32, declaratie._costuri_ag);
      cstmtInformatii.setString (33, declaratie._marja_ag);
      cstmtInformatii.setString (34, declaratie._tva_ag);
      cstmtInformatii.setString (35, declaratie._pret_vanzare);
      cstmtInformatii.setString (36, declaratie._pret_cumparare);
      cstmtInformatii.setString (37, declaratie._marja_antic);
      cstmtInformatii.setString (38, declaratie._tva_antic);
      cstmtInformatii.setString (39, declaratie._solicit);
      cstmtInformatii.setString (40, declaratie._achizitiiPE);
      cstmtInformatii.setString (41, declaratie._achizitiiCR);
      cstmtInformatii.setString (42, declaratie._achizitiiCB);
      cstmtInformatii.setString (43, declaratie._achizitiiCI);
      cstmtInformatii.setString (44, declaratie._achizitiiA);
      cstmtInformatii.setString (45, declaratie._achizitiiB24);
      cstmtInformatii.setString (46, declaratie._achizitiiB20);
      cstmtInformatii.setString (47, declaratie._achizitiiB19);
      cstmtInformatii.setString (48, declaratie._achizitiiB9);
      cstmtInformatii.setString (49, declaratie._achizitiiB5);
      cstmtInformatii.setString (50, declaratie._achizitiiS24);
      cstmtInformatii.setString (51, declaratie._achizitiiS20);
      cstmtInformatii.setString (52, declaratie._achizitiiS19);
      cstmtInformatii.setString (53, declaratie._achizitiiS9);
      cstmtInformatii.setString (54, declaratie._achizitiiS5);
      cstmtInformatii.setString (55, declaratie._importB);
      cstmtInformatii.setString (56, declaratie._acINecorp);
      cstmtInformatii.setString (57, declaratie._livrariBI);
      cstmtInformatii.setString (58, declaratie._BUN24);
      cstmtInformatii.setString (59, declaratie._BUN20);
      cstmtInformatii.setString (60, declaratie._BUN19);
      cstmtInformatii.setString (61, declaratie._BUN9);
      cstmtInformatii.setString (62, declaratie._BUN5);
      cstmtInformatii.setString (63, declaratie._valoareScutit);
      cstmtInformatii.setString (64, declaratie._BunTI);
      cstmtInformatii.setString (65, declaratie._Prest24);
      cstmtInformatii.setString (66, declaratie._Prest20);
      cstmtInformatii.setString (67, declaratie._Prest19);
      cstmtInformatii.setString (68, declaratie._Prest9);
      cstmtInformatii.setString (69, declaratie._Prest5);
      cstmtInformatii.setString (70, declaratie._PrestScutit);
      cstmtInformatii.setString (71, declaratie._LIntra);
      cstmtInformatii.setString (72, declaratie._PrestIntra);
      cstmtInformatii.setString (73, declaratie._Export);
      cstmtInformatii.setString (74, declaratie._livINecorp);
      cstmtInformatii.setString (75, declaratie._efectuat);
      cstmtInformatii.execute ();
      return establishResults (cstmtInformatii, stepTitle);
    }
    catch (Throwable e)
    {
      return establishResults (e.toString (), 4, stepTitle);
    }
  }

  public String insertDeclaratie394Con2 (Declaratie394 declaratie)
  {
    String stepTitle = "declaratie394 con2";

    try
    {
      cstmtDeclaratie394Con2.registerOutParameter (1, Types.VARCHAR);
      cstmtDeclaratie394Con2.registerOutParameter (2, Types.INTEGER);
      cstmtDeclaratie394Con2.setInt (3, decId);
      cstmtDeclaratie394Con2.setString (4, declaratie._luna);
      cstmtDeclaratie394Con2.setString (5, declaratie._an);
      cstmtDeclaratie394Con2.setString (6, declaratie._tip_D394);
      cstmtDeclaratie394Con2.setString (7, declaratie._sistemTVA);
      cstmtDeclaratie394Con2.setString (8, declaratie._op_efectuate);
      cstmtDeclaratie394Con2.setString (9, declaratie._cui);
      cstmtDeclaratie394Con2.setString (10, declaratie._caen);
      cstmtDeclaratie394Con2.setString (11, declaratie._den);
      cstmtDeclaratie394Con2.setString (12, declaratie._adresa);
      cstmtDeclaratie394Con2.setString (13, declaratie._telefon);
      cstmtDeclaratie394Con2.setString (14, declaratie._fax);
      cstmtDeclaratie394Con2.setString (15, declaratie._mail);
      cstmtDeclaratie394Con2.setString (16, declaratie._totalPlata_A);
      cstmtDeclaratie394Con2.setString (17, declaratie._cifR);
      cstmtDeclaratie394Con2.setString (18, declaratie._denR);
      cstmtDeclaratie394Con2.setString (19, declaratie._functie_reprez);
      cstmtDeclaratie394Con2.setString (20, declaratie._adresaR);
      cstmtDeclaratie394Con2.setString (21, declaratie._telefonR);
      cstmtDeclaratie394Con2.setString (22, declaratie._faxR);
      cstmtDeclaratie394Con2.setString (23, declaratie._mailR);
      cstmtDeclaratie394Con2.setString (24, declaratie._tip_intocmit);
      cstmtDeclaratie394Con2.setString (25, declaratie._den_intocmit);
      cstmtDeclaratie394Con2.setString (26, declaratie._cif_intocmit);
      cstmtDeclaratie394Con2.setString (27, declaratie._calitate_intocmit);
      cstmtDeclaratie394Con2.setString (28, declaratie._functie_intocmit);
      cstmtDeclaratie394Con2.setString (29, declaratie._optiune);
      cstmtDeclaratie394Con2.setString (30, declaratie._schimb_optiune);
      cstmtDeclaratie394Con2.setString (31, declaratie._prsAfiliat);
      cstmtDeclaratie394Con2.execute ();
      establishResults (cstmtDeclaratie394Con2, stepTitle);
      cstmtInformatiiCon2.registerOutParameter (1, Types.VARCHAR);
      cstmtInformatiiCon2.registerOutParameter (2, Types.INTEGER);
      cstmtInformatiiCon2.setInt (3, decId);
      cstmtInformatiiCon2.setString (4, declaratie._nrCui1);
      cstmtInformatiiCon2.setString (5, declaratie._nrCui2);
      cstmtInformatiiCon2.setString (6, declaratie._nrCui3);
      cstmtInformatiiCon2.setString (7, declaratie._nrCui4);
      cstmtInformatiiCon2.setString (8, declaratie._nr_BF_i1);
      cstmtInformatiiCon2.setString (9, declaratie._incasari_i1);
      cstmtInformatiiCon2.setString (10, declaratie._incasari_i2);
      cstmtInformatiiCon2.setString (11, declaratie._nrFacturi_terti);
      cstmtInformatiiCon2.setString (12, declaratie._nrFacturi_benef);
      cstmtInformatiiCon2.setString (13, declaratie._nrFacturi);
      cstmtInformatiiCon2.setString (14, declaratie._nrFacturiL_PF);
      cstmtInformatiiCon2.setString (15, declaratie._nrFacturiLS_PF);
      cstmtInformatiiCon2.setString (16, declaratie._val_LS_PF);
      cstmtInformatiiCon2.setString (17, declaratie._tvaDed24);
      cstmtInformatiiCon2.setString (18, declaratie._tvaDed20);
      cstmtInformatiiCon2.setString (19, declaratie._tvaDed19);
      cstmtInformatiiCon2.setString (20, declaratie._tvaDed9);
      cstmtInformatiiCon2.setString (21, declaratie._tvaDed5);
      cstmtInformatiiCon2.setString (22, declaratie._tvaDedAI24);
      cstmtInformatiiCon2.setString (23, declaratie._tvaDedAI20);
      cstmtInformatiiCon2.setString (24, declaratie._tvaDedAI19);
      cstmtInformatiiCon2.setString (25, declaratie._tvaDedAI9);
      cstmtInformatiiCon2.setString (26, declaratie._tvaDedAI5);
      cstmtInformatiiCon2.setString (27, declaratie._tvaCol24);
      cstmtInformatiiCon2.setString (28, declaratie._tvaCol20);
      cstmtInformatiiCon2.setString (29, declaratie._tvaCol19);
      cstmtInformatiiCon2.setString (30, declaratie._tvaCol9);
      cstmtInformatiiCon2.setString (31, declaratie._tvaCol5);
      cstmtInformatiiCon2.setString (32, declaratie._incasari_ag);
      cstmtInformatiiCon2.setString (33, declaratie._costuri_ag);
      cstmtInformatiiCon2.setString (34, declaratie._marja_ag);
      cstmtInformatiiCon2.setString (35, declaratie._tva_ag);
      cstmtInformatiiCon2.setString (36, declaratie._pret_vanzare);
      cstmtInformatiiCon2.setString (37, declaratie._pret_cumparare);
      cstmtInformatiiCon2.setString (38, declaratie._marja_antic);
      cstmtInformatiiCon2.setString (39, declaratie._tva_antic);
      cstmtInformatiiCon2.setString (40, declaratie._solicit);
      cstmtInformatiiCon2.setString (41, declaratie._achizitiiPE);
      cstmtInformatiiCon2.setString (42, declaratie._achizitiiCR);
      cstmtInformatiiCon2.setString (43, declaratie._achizitiiCB);
      cstmtInformatiiCon2.setString (44, declaratie._achizitiiCI);
      cstmtInformatiiCon2.setString (45, declaratie._achizitiiA);
      cstmtInformatiiCon2.setString (46, declaratie._achizitiiB24);
      cstmtInformatiiCon2.setString (47, declaratie._achizitiiB20);
      cstmtInformatiiCon2.setString (48, declaratie._achizitiiB19);
      cstmtInformatiiCon2.setString (49, declaratie._achizitiiB9);
      cstmtInformatiiCon2.setString (50, declaratie._achizitiiB5);
      cstmtInformatiiCon2.setString (51, declaratie._achizitiiS24);
      cstmtInformatiiCon2.setString (52, declaratie._achizitiiS20);
      cstmtInformatiiCon2.setString (53, declaratie._achizitiiS19);
      cstmtInformatiiCon2.setString (54, declaratie._achizitiiS9);
      cstmtInformatiiCon2.setString (55, declaratie._achizitiiS5);
      cstmtInformatiiCon2.setString (56, declaratie._importB);
      cstmtInformatiiCon2.setString (57, declaratie._acINecorp);
      cstmtInformatiiCon2.setString (58, declaratie._livrariBI);
      cstmtInformatiiCon2.setString (59, declaratie._BUN24);
      cstmtInformatiiCon2.setString (60, declaratie._BUN20);
      cstmtInformatiiCon2.setString (61, declaratie._BUN19);
      cstmtInformatiiCon2.setString (62, declaratie._BUN9);
      cstmtInformatiiCon2.setString (63, declaratie._BUN5);
      cstmtInformatiiCon2.setString (64, declaratie._valoareScutit);
      cstmtInformatiiCon2.setString (65, declaratie._BunTI);
      cstmtInformatiiCon2.setString (66, declaratie._Prest24);
      cstmtInformatiiCon2.setString (67, declaratie._Prest20);
      cstmtInformatiiCon2.setString (68, declaratie._Prest19);
      cstmtInformatiiCon2.setString (69, declaratie._Prest9);
      cstmtInformatiiCon2.setString (70, declaratie._Prest5);
      cstmtInformatiiCon2.setString (71, declaratie._PrestScutit);
      cstmtInformatiiCon2.setString (72, declaratie._LIntra);
      cstmtInformatiiCon2.setString (73, declaratie._PrestIntra);
      cstmtInformatiiCon2.setString (74, declaratie._Export);
      cstmtInformatiiCon2.setString (75, declaratie._livINecorp);
      cstmtInformatiiCon2.setString (76, declaratie._efectuat);
      cstmtInformatiiCon2.execute ();
      return establishResults (cstmtInformatiiCon2, stepTitle);
    }
    catch (Throwable e)
    {
      return establishResults (e.toString (), 4, stepTitle);
    }
  }

  public String insertRezumat1 (Rezumat1 rezumat1)
  {
    String stepTitle = "rezumat1";

    try
    {
      cstmtRezumat1.registerOutParameter (1, Types.VARCHAR);
      cstmtRezumat1.registerOutParameter (2, Types.INTEGER);
      cstmtRezumat1.setString (3, rezumat1._tip_partener);
      cstmtRezumat1.setString (4, rezumat1._cota);
      cstmtRezumat1.setString (5, rezumat1._facturiL);
      cstmtRezumat1.setString (6, rezumat1._bazaL);
      cstmtRezumat1.setString (7, rezumat1._tvaL);
      cstmtRezumat1.setString (8, rezumat1._facturiLS);
      cstmtRezumat1.setString (9, rezumat1._bazaLS);
      cstmtRezumat1.setString (10, rezumat1._facturiA);
      cstmtRezumat1.setString (11, rezumat1._bazaA);
      cstmtRezumat1.setString (12, rezumat1._tvaA);
      cstmtRezumat1.setString (13, rezumat1._facturiAI);
      cstmtRezumat1.setString (14, rezumat1._bazaAI);
      cstmtRezumat1.setString (15, rezumat1._tvaAI);
      cstmtRezumat1.setString (16, rezumat1._facturiAS);
      cstmtRezumat1.setString (17, rezumat1._bazaAS);
      cstmtRezumat1.setString (18, rezumat1._facturiV);
      cstmtRezumat1.setString (19, rezumat1._bazaV);
      cstmtRezumat1.setString (20, rezumat1._facturiC);
      cstmtRezumat1.setString (21, rezumat1._bazaC);
      cstmtRezumat1.setString (22, rezumat1._tvaC);
      cstmtRezumat1.setString (23, rezumat1._facturiN);
      cstmtRezumat1.setString (24, rezumat1._document_N);
      cstmtRezumat1.setString (25, rezumat1._bazaN);
      cstmtRezumat1.execute ();
      return establishResults (cstmtRezumat1, stepTitle);
    }
    catch (Throwable e)
    {
      return establishResults (e.toString (), 4, stepTitle);
    }
  }

  public String insertRezumat1Con2 (Rezumat1 rezumat1)
  {
    String stepTitle = "rezumat1 con2";

    try
    {
      cstmtRezumat1Con2.registerOutParameter (1, Types.VARCHAR);
      cstmtRezumat1Con2.registerOutParameter (2, Types.INTEGER);
      cstmtRezumat1Con2.setInt (3, decId);
      cstmtRezumat1Con2.setString (4, rezumat1._tip_partener);
      cstmtRezumat1Con2.setString (5, rezumat1._cota);
      cstmtRezumat1Con2.setString (6, rezumat1._facturiL);
      cstmtRezumat1Con2.setString (7, rezumat1._bazaL);
      cstmtRezumat1Con2.setString (8, rezumat1._tvaL);
      cstmtRezumat1Con2.setString (9, rezumat1._facturiLS);
      cstmtRezumat1Con2.setString (10, rezumat1._bazaLS);
      cstmtRezumat1Con2.setString (11, rezumat1._facturiA);
      cstmtRezumat1Con2.setString (12, rezumat1._bazaA);
      cstmtRezumat1Con2.setString (13, rezumat1._tvaA);
      cstmtRezumat1Con2.setString (14, rezumat1._facturiAI);
      cstmtRezumat1Con2.setString (15, rezumat1._bazaAI);
      cstmtRezumat1Con2.setString (16, rezumat1._tvaAI);
      cstmtRezumat1Con2.setString (17, rezumat1._facturiAS);
      cstmtRezumat1Con2.setString (18, rezumat1._bazaAS);
      cstmtRezumat1Con2.setString (19, rezumat1._facturiV);
      cstmtRezumat1Con2.setString (20, rezumat1._bazaV);
      cstmtRezumat1Con2.setString (21, rezumat1._facturiC);
      cstmtRezumat1Con2.setString (22, rezumat1._bazaC);
      cstmtRezumat1Con2.setString (23, rezumat1._tvaC);
      cstmtRezumat1Con2.setString (24, rezumat1._facturiN);
      cstmtRezumat1Con2.setString (25, rezumat1._document_N);
      cstmtRezumat1Con2.setString (26, rezumat1._bazaN);
      cstmtRezumat1Con2.execute ();
      return establishResults (cstmtRezumat1Con2, stepTitle);
    }
    catch (Throwable e)
    {
      return establishResults (e.toString (), 4, stepTitle);
    }
  }

  public String insertDetaliuCon2 (Detaliu detaliu)
  {
    String stepTitle = "detaliu con2";

    try
    {
      cstmtDetaliuCon2.registerOutParameter (1, Types.VARCHAR);
      cstmtDetaliuCon2.registerOutParameter (2, Types.INTEGER);
      cstmtDetaliuCon2.setInt (3, decId);
      cstmtDetaliuCon2.setString (4, detaliu._bun);
      cstmtDetaliuCon2.setString (5, detaliu._nrLivV);
      cstmtDetaliuCon2.setString (6, detaliu._bazaLivV);
      cstmtDetaliuCon2.setString (7, detaliu._nrAchizC);
      cstmtDetaliuCon2.setString (8, detaliu._bazaAchizC);
      cstmtDetaliuCon2.setString (9, detaliu._tvaAchizC);
      cstmtDetaliuCon2.setString (10, detaliu._nrN);
      cstmtDetaliuCon2.setString (11, detaliu._valN);
      cstmtDetaliuCon2.execute ();
      return establishResults (cstmtDetaliuCon2, stepTitle);
    }
    catch (Throwable e)
    {
      return establishResults (e.toString (), 4, stepTitle);
    }
  }

  public String insertRezumat2Con2 (Rezumat2 rezumat2)
  {
    String stepTitle = "rezumat2 con2";

    try
    {
      cstmtRezumat2Con2.registerOutParameter (1, Types.VARCHAR);
      cstmtRezumat2Con2.registerOutParameter (2, Types.INTEGER);
      cstmtRezumat2Con2.setInt (3, decId);
      cstmtRezumat2Con2.setString (4, rezumat2._cota);
      cstmtRezumat2Con2.setString (5, rezumat2._bazaFSLcod);
      cstmtRezumat2Con2.setString (6, rezumat2._TVAFSLcod);
      cstmtRezumat2Con2.setString (7, rezumat2._bazaFSL);
      cstmtRezumat2Con2.setString (8, rezumat2._TVAFSL);
      cstmtRezumat2Con2.setString (9, rezumat2._bazaFSA);
      cstmtRezumat2Con2.setString (10, rezumat2._TVAFSA);
      cstmtRezumat2Con2.setString (11, rezumat2._bazaFSAI);
      cstmtRezumat2Con2.setString (12, rezumat2._TVAFSAI);
      cstmtRezumat2Con2.setString (13, rezumat2._bazaBFAI);
      cstmtRezumat2Con2.setString (14, rezumat2._TVABFAI);
      cstmtRezumat2Con2.setString (15, rezumat2._nrFacturiL);
      cstmtRezumat2Con2.setString (16, rezumat2._bazaL);
      cstmtRezumat2Con2.setString (17, rezumat2._tvaL);
      cstmtRezumat2Con2.setString (18, rezumat2._nrFacturiA);
      cstmtRezumat2Con2.setString (19, rezumat2._bazaA);
      cstmtRezumat2Con2.setString (20, rezumat2._tvaA);
      cstmtRezumat2Con2.setString (21, rezumat2._nrFacturiAI);
      cstmtRezumat2Con2.setString (22, rezumat2._bazaAI);
      cstmtRezumat2Con2.setString (23, rezumat2._tvaAI);
      cstmtRezumat2Con2.setString (24, rezumat2._baza_incasari_i1);
      cstmtRezumat2Con2.setString (25, rezumat2._tva_incasari_i1);
      cstmtRezumat2Con2.setString (26, rezumat2._baza_incasari_i2);
      cstmtRezumat2Con2.setString (27, rezumat2._tva_incasari_i2);
      cstmtRezumat2Con2.setString (28, rezumat2._bazaL_PF);
      cstmtRezumat2Con2.setString (29, rezumat2._tvaL_PF);
      cstmtRezumat2Con2.execute ();
      return establishResults (cstmtRezumat2Con2, stepTitle);
    }
    catch (Throwable e)
    {
      return establishResults (e.toString (), 4, stepTitle);
    }
  }

  public String insertSerieFacturiCon2 (SerieFacturi serieFacturi)
  {
    String stepTitle = "serieFacturi con2";

    try
    {
      cstmtSerieFacturiCon2.registerOutParameter (1, Types.VARCHAR);
      cstmtSerieFacturiCon2.registerOutParameter (2, Types.INTEGER);
      cstmtSerieFacturiCon2.setInt (3, decId);
      cstmtSerieFacturiCon2.setString (4, serieFacturi._tip);
      cstmtSerieFacturiCon2.setString (5, serieFacturi._serieI);
      cstmtSerieFacturiCon2.setString (6, serieFacturi._nrI);
      cstmtSerieFacturiCon2.setString (7, serieFacturi._nrF);
      cstmtSerieFacturiCon2.setString (8, serieFacturi._den);
      cstmtSerieFacturiCon2.setString (9, serieFacturi._cui);
      cstmtSerieFacturiCon2.execute ();
      return establishResults (cstmtSerieFacturiCon2, stepTitle);
    }
    catch (Throwable e)
    {
      return establishResults (e.toString (), 4, stepTitle);
    }
  }

  public String insertListaCon2 (Lista lista)
  {
    String stepTitle = "lista con2";

    try
    {
      cstmtListaCon2.registerOutParameter (1, Types.VARCHAR);
      cstmtListaCon2.registerOutParameter (2, Types.INTEGER);
      cstmtListaCon2.setInt (3, decId);
      cstmtListaCon2.setString (4, lista._caen);
      cstmtListaCon2.setString (5, lista._cota);
      cstmtListaCon2.setString (6, lista._operat);
      cstmtListaCon2.setString (7, lista._valoare);
      cstmtListaCon2.setString (8, lista._tva);
      cstmtListaCon2.execute ();
      return establishResults (cstmtListaCon2, stepTitle);
    }
    catch (Throwable e)
    {
      return establishResults (e.toString (), 4, stepTitle);
    }
  }

  public String insertFacturiCon2 (Facturi facturi)
  {
    String stepTitle = "facturi con2";

    try
    {
      cstmtFacturiCon2.registerOutParameter (1, Types.VARCHAR);
      cstmtFacturiCon2.registerOutParameter (2, Types.INTEGER);
      cstmtFacturiCon2.setInt (3, decId);
      cstmtFacturiCon2.setString (4, facturi._tip_factura);
      cstmtFacturiCon2.setString (5, facturi._serie);
      cstmtFacturiCon2.setString (6, facturi._nr);
      cstmtFacturiCon2.setString (7, facturi._baza24);
      cstmtFacturiCon2.setString (8, facturi._baza20);
      cstmtFacturiCon2.setString (9, facturi._baza19);
      cstmtFacturiCon2.setString (10, facturi._baza9);
      cstmtFacturiCon2.setString (11, facturi._baza5);
      cstmtFacturiCon2.setString (12, facturi._tva5);
      cstmtFacturiCon2.setString (13, facturi._tva9);
      cstmtFacturiCon2.setString (14, facturi._tva19);
      cstmtFacturiCon2.setString (15, facturi._tva20);
      cstmtFacturiCon2.setString (16, facturi._tva24);
      cstmtFacturiCon2.execute ();
      return establishResults (cstmtFacturiCon2, stepTitle);
    }
    catch (Throwable e)
    {
      return establishResults (e.toString (), 4, stepTitle);
    }
  }

  public String testOp1 (Op1 op1)
  {
    String stepTitle = "test op1";

    try
    {
      cstmtTestOp1.registerOutParameter (1, Types.VARCHAR);
      cstmtTestOp1.registerOutParameter (2, Types.INTEGER);
      cstmtTestOp1.setString (3, op1._tip);
      cstmtTestOp1.setString (4, op1._tip_partener);
      cstmtTestOp1.setString (5, op1._cota);
      cstmtTestOp1.setString (6, op1._cuiP);
      cstmtTestOp1.setString (7, op1._denP);
      cstmtTestOp1.setString (8, op1._taraP);
      cstmtTestOp1.setString (9, op1._locP);
      cstmtTestOp1.setString (10, op1._judP);
      cstmtTestOp1.setString (11, op1._strP);
      cstmtTestOp1.setString (12, op1._nrP);
      cstmtTestOp1.setString (13, op1._blP);
      cstmtTestOp1.setString (14, op1._apP);
      cstmtTestOp1.setString (15, op1._detP);
      cstmtTestOp1.setString (16, op1._tip_document);
      cstmtTestOp1.setString (17, op1._nrFact);
      cstmtTestOp1.setString (18, op1._baza);
      cstmtTestOp1.setString (19, op1._tva);
      cstmtTestOp1.execute ();
      return establishResults (cstmtTestOp1, stepTitle);
    }
    catch (Throwable e)
    {
      return establishResults (e.toString (), 4, stepTitle);
    }
  }

  public String insertOp1Con2 (Op1 op1)
  {
    String stepTitle = "op1 con2";

    try
    {
      cstmtOp1Con2.registerOutParameter (1, Types.VARCHAR);
      cstmtOp1Con2.registerOutParameter (2, Types.INTEGER);
      cstmtOp1Con2.setInt (3, decId);
      cstmtOp1Con2.setString (4, op1._tip);
      cstmtOp1Con2.setString (5, op1._tip_partener);
      cstmtOp1Con2.setString (6, op1._cota);
      cstmtOp1Con2.setString (7, op1._cuiP);
      cstmtOp1Con2.setString (8, op1._denP);
      cstmtOp1Con2.setString (9, op1._taraP);
      cstmtOp1Con2.setString (10, op1._locP);
      cstmtOp1Con2.setString (11, op1._judP);
      cstmtOp1Con2.setString (12, op1._strP);
      cstmtOp1Con2.setString (13, op1._nrP);
      cstmtOp1Con2.setString (14, op1._blP);
      cstmtOp1Con2.setString (15, op1._apP);
      cstmtOp1Con2.setString (16, op1._detP);
      cstmtOp1Con2.setString (17, op1._tip_document);
      cstmtOp1Con2.setString (18, op1._nrFact);
      cstmtOp1Con2.setString (19, op1._baza);
      cstmtOp1Con2.setString (20, op1._tva);
      cstmtOp1Con2.execute ();
      return establishResults (cstmtOp1Con2, stepTitle);
    }
    catch (Throwable e)
    {
      return establishResults (e.toString (), 4, stepTitle);
    }
  }

  public String insertOp11Con2 (Op11 op11)
  {
    String stepTitle = "op11 con2";

    try
    {
      cstmtOp11Con2.registerOutParameter (1, Types.VARCHAR);
      cstmtOp11Con2.registerOutParameter (2, Types.INTEGER);
      cstmtOp11Con2.setInt (3, decId);
      cstmtOp11Con2.setString (4, op11._nrFactPR);
      cstmtOp11Con2.setString (5, op11._codPR);
      cstmtOp11Con2.setString (6, op11._bazaPR);
      cstmtOp11Con2.setString (7, op11._tvaPR);
      cstmtOp11Con2.execute ();
      return establishResults (cstmtOp11Con2, stepTitle);
    }
    catch (Throwable e)
    {
      return establishResults (e.toString (), 4, stepTitle);
    }
  }

  public String insertOp2Con2 (Op2 op2)
  {
    String stepTitle = "op2 con2";

    try
    {
      cstmtOp2Con2.registerOutParameter (1, Types.VARCHAR);
      cstmtOp2Con2.registerOutParameter (2, Types.INTEGER);
      cstmtOp2Con2.setInt (3, decId);
      cstmtOp2Con2.setString (4, op2._tip_op2);
      cstmtOp2Con2.setString (5, op2._luna);
      cstmtOp2Con2.setString (6, op2._nrAMEF);
      cstmtOp2Con2.setString (7, op2._nrBF);
      cstmtOp2Con2.setString (8, op2._total);
      cstmtOp2Con2.setString (9, op2._baza20);
      cstmtOp2Con2.setString (10, op2._baza9);
      cstmtOp2Con2.setString (11, op2._baza5);
      cstmtOp2Con2.setString (12, op2._TVA20);
      cstmtOp2Con2.setString (13, op2._TVA9);
      cstmtOp2Con2.setString (14, op2._TVA5);
      cstmtOp2Con2.setString (15, op2._baza19);
      cstmtOp2Con2.setString (16, op2._TVA19);
      cstmtOp2Con2.execute ();
      return establishResults (cstmtOp2Con2, stepTitle);
    }
    catch (Throwable e)
    {
      return establishResults (e.toString (), 4, stepTitle);
    }
  }

  public String validariFinaleCon2 ()
  {
    String stepTitle = "validari finale con2";

    try
    {
      cstmtValidariFinaleCon2.registerOutParameter (1, Types.VARCHAR);
      cstmtValidariFinaleCon2.registerOutParameter (2, Types.INTEGER);
      cstmtValidariFinaleCon2.setInt (3, decId);
      cstmtValidariFinaleCon2.execute ();
      return establishResults (cstmtValidariFinaleCon2, stepTitle);
    }
    catch (Throwable e)
    {
      return establishResults (e.toString (), 4, stepTitle);
    }
  }

  public String endDeclaratie (int invalidLevel)
  {
    String stepTitle = "finalizari declaratie";

    try
    {
      cstmtEndDeclaratie.registerOutParameter (1, Types.VARCHAR);
      cstmtEndDeclaratie.registerOutParameter (2, Types.INTEGER);
      cstmtEndDeclaratie.setInt (3, invalidLevel);
      cstmtEndDeclaratie.execute ();
      return establishResults (cstmtEndDeclaratie, stepTitle);
    }
    catch (Throwable e)
    {
      return establishResults (e.toString (), 4, stepTitle);
    }
  }

}
