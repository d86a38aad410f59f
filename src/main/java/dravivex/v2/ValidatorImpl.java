/*
 * Processes a declaratie394 document tag by tag on top of DECValidatorRoot, then either writes its
 * contents to a database or copies them into an Info object. The constructor hands the base class
 * a tag table, a table of allowed tag orderings and the namespace. initializareDocument builds one
 * reusable structure object per tag. validareStartTag resets and checks the matching object when a
 * tag opens, and validareEndTag aggregates it and bumps its counter when the tag closes. Database
 * writes happen during these calls when _writeDB is set. finalizareDocument runs afterwards and
 * fills Info only when getDbAccess was never called, first folding rezumat1 slots 24..27 into slot
 * 6.
 */
package dravivex.v2;

import dravivex.Parameters;

import dec.DECDbAccessRoot;
import dec.DECTag;
import dec.DECValidatorRoot;
import dec.Info;

/**
 * State shared between the tag callbacks lives in instance fields: one structure object per tag
 * (five for rezumat2), per-tag counters and existence flags. It also lives in static fields of
 * Rezumat1 (_coteTVA, _listaRezumat1) that finalizareDocument reads back.
 */
public class ValidatorImpl extends DECValidatorRoot {
  /**
   * Passed to init together with both tables, so every tag in _taguri is taken from this
   * namespace.
   */
  final static String DEC_NAMESPACE = "mfp:anaf:dgti:d394:declaratie:v3";

  /**
   * The tag IDs follow the order of the _taguri entries (0..10), and validareStartTag and
   * validareEndTag switch on these same values.
   */
  final static int ID_DECLARATIE394 = 0;
  final static int ID_INFORMATII = 1;
  final static int ID_REZUMAT1 = 2;
  final static int ID_DETALIU = 3;
  final static int ID_REZUMAT2 = 4;
  /**
   * Not a tag ID, although it shares the value 5 with ID_SERIEFACTURI. It is the rezumat2 entry's
   * value in _taguri and also the length of _rezumat2, whose slot is picked by _cntRezumat2, so
   * both uses have to change together.
   */
  final static int MAX_OCC_REZUMAT2 = 5;
  final static int ID_SERIEFACTURI = 5;
  final static int ID_LISTA = 6;
  final static int ID_FACTURI = 7;
  final static int ID_OP1 = 8;
  final static int ID_OP11 = 9;
  final static int ID_OP2 = 10;

  /**
   * Both are set to zero at the start of every tag; no other shown code in this class reads or
   * writes them.
   */
  long luna;
  long an;

  // tabela cu date despre tag-uri
  private static DECTag[] _taguri = {
    new DECTag("declaratie394",ID_DECLARATIE394,1,1,true),
    new DECTag("informatii",ID_INFORMATII,1,1,false),
    new DECTag("rezumat1",ID_REZUMAT1,0,-27,true),
    new DECTag("detaliu",ID_DETALIU,0,-94,false),
    new DECTag("rezumat2",ID_REZUMAT2,0,MAX_OCC_REZUMAT2,false),
    new DECTag("serieFacturi",ID_SERIEFACTURI,0,-1,false),
    new DECTag("lista",ID_LISTA,0,-1,false),
    new DECTag("facturi",ID_FACTURI,0,-1,false),
    new DECTag("op1",ID_OP1,0,-1,true),
    new DECTag("op11",ID_OP11,0,-1,false),
    new DECTag("op2",ID_OP2,0,-24,false)
  };

  // precizeaza dependentele dintre tag-uri
  private static long[] _tabelPrecedenta = {
    // start element
    start(ID_DECLARATIE394),
    startStart(ID_INFORMATII,ID_DECLARATIE394),
    startEnd(ID_REZUMAT1,ID_INFORMATII),startEnd(ID_REZUMAT1,ID_REZUMAT1),
    startStart(ID_DETALIU,ID_REZUMAT1),startEnd(ID_DETALIU,ID_DETALIU),
    startEnd(ID_REZUMAT2,ID_INFORMATII),startEnd(ID_REZUMAT2,ID_REZUMAT1),
    startEnd(ID_REZUMAT2,ID_REZUMAT2),
    startEnd(ID_SERIEFACTURI,ID_INFORMATII),startEnd(ID_SERIEFACTURI,ID_REZUMAT1),
    startEnd(ID_SERIEFACTURI,ID_REZUMAT2),startEnd(ID_SERIEFACTURI,ID_SERIEFACTURI),
    startEnd(ID_LISTA,ID_INFORMATII),startEnd(ID_LISTA,ID_REZUMAT1),
    startEnd(ID_LISTA,ID_REZUMAT2),startEnd(ID_LISTA,ID_SERIEFACTURI),
    startEnd(ID_LISTA,ID_LISTA),
    startEnd(ID_FACTURI,ID_INFORMATII),startEnd(ID_FACTURI,ID_REZUMAT1),
    startEnd(ID_FACTURI,ID_REZUMAT2),startEnd(ID_FACTURI,ID_SERIEFACTURI),
    startEnd(ID_FACTURI,ID_LISTA),startEnd(ID_FACTURI,ID_FACTURI),
    startEnd(ID_OP1,ID_INFORMATII),startEnd(ID_OP1,ID_REZUMAT1),
    startEnd(ID_OP1,ID_REZUMAT2),startEnd(ID_OP1,ID_SERIEFACTURI),
    startEnd(ID_OP1,ID_LISTA),startEnd(ID_OP1,ID_FACTURI),
    startEnd(ID_OP1,ID_OP1),
    startStart(ID_OP11,ID_OP1),startEnd(ID_OP11,ID_OP11),
    startEnd(ID_OP2,ID_INFORMATII),startEnd(ID_OP2,ID_REZUMAT1),
    startEnd(ID_OP2,ID_REZUMAT2),startEnd(ID_OP2,ID_SERIEFACTURI),
    startEnd(ID_OP2,ID_LISTA),startEnd(ID_OP2,ID_FACTURI),
    startEnd(ID_OP2,ID_OP1),startEnd(ID_OP2,ID_OP2),
    // end element
    endEnd(ID_DECLARATIE394,ID_INFORMATII),endEnd(ID_DECLARATIE394,ID_REZUMAT1),
    endEnd(ID_DECLARATIE394,ID_REZUMAT2),endEnd(ID_DECLARATIE394,ID_SERIEFACTURI),
    endEnd(ID_DECLARATIE394,ID_LISTA),endEnd(ID_DECLARATIE394,ID_FACTURI),
    endEnd(ID_DECLARATIE394,ID_OP1),endEnd(ID_DECLARATIE394,ID_OP2),
    endStart(ID_INFORMATII,ID_INFORMATII),
    endStart(ID_REZUMAT1,ID_REZUMAT1),endEnd(ID_REZUMAT1,ID_DETALIU),
    endStart(ID_DETALIU,ID_DETALIU),
    endStart(ID_REZUMAT2,ID_REZUMAT2),
    endStart(ID_SERIEFACTURI,ID_SERIEFACTURI),
    endStart(ID_LISTA,ID_LISTA),
    endStart(ID_FACTURI,ID_FACTURI),
    endStart(ID_OP1,ID_OP1),endEnd(ID_OP1,ID_OP11),
    endStart(ID_OP11,ID_OP11),
    endStart(ID_OP2,ID_OP2)
  };

  // echivalare cu clasa de accesare a BD-ului
  private DbAccessImpl _dbObj = null;

  // clasele pentru structura declaratiei
  Declaratie394 _declaratie394 = null;
  /**
   * One instance serves every rezumat1 occurrence: validareStartTag calls initialization() on it
   * each time, so values from the previous occurrence do not carry over.
   */
  Rezumat1 _rezumat1 = null;
  Detaliu _detaliu = null;
  /**
   * Unlike the other tags, rezumat2 keeps one object per occurrence. The Nth rezumat2 uses slot
   * N-1 because _cntRezumat2 only grows at its end tag.
   */
  Rezumat2[] _rezumat2 = null;
  SerieFacturi _serieFacturi = null;
  Lista _lista = null;
  Facturi _facturi = null;
  Op1 _op1 = null;
  Op11 _op11 = null;
  Op2 _op2 = null;

  // counters for each tag
  int _cntRezumat1;
  /**
   * Each counter grows at the matching end tag. _cntDetaliu and _cntOp11 are reset when their
   * parent rezumat1 or op1 starts, and the others are reset when declaratie394 starts.
   */
  int _cntDetaliu;
  int _cntRezumat2;
  int _cntSerieFacturi;
  int _cntLista;
  int _cntFacturi;
  int _cntOp1;
  int _cntOp11;
  int _cntOp2;

  // existence check for each tag
  boolean _existsRezumat1;
  /**
   * Set true when the matching tag opens. _existsDetaliu and _existsOp11 are cleared at each
   * rezumat1 or op1 start, and the rest at the declaratie394 start.
   */
  boolean _existsDetaliu;
  boolean _existsRezumat2;
  boolean _existsSerieFacturi;
  boolean _existsLista;
  boolean _existsFacturi;
  boolean _existsOp1;
  boolean _existsOp11;
  boolean _existsOp2;

  /**
   * The base class is set up before init receives the tables, and the structure objects are
   * created later by initializareDocument.
   */
  public ValidatorImpl(){
    super();
    // In the ordering table, each direct child of declaratie394 gets a startEnd entry for
    // informatii, for every sibling listed before it and for itself. startStart is used only for
    // the first child inside a parent (informatii, detaliu, op11). The end part pairs
    // declaratie394 with each direct child, each nested parent with its child, and every tag with
    // itself. Following this pattern, a new sibling has to appear in the lists of all later
    // siblings and in the endEnd list.
    init(_taguri,_tabelPrecedenta,DEC_NAMESPACE);
  }

  /**
   * On the first call, _declaratie394 is null and the whole object tree is built. On later calls
   * the same objects are kept and only setParams is rerun, so the tree is created once per
   * validator.
   */
  public void initializareDocument() {
    if (_declaratie394 == null){
      _declaratie394 = new Declaratie394(this,null);
      // Each object receives this validator and its parent: detaliu hangs under rezumat1, op11
      // under op1, and the rest under declaratie394, which has no parent.
      _rezumat1 = new Rezumat1(this,_declaratie394);
      _detaliu = new Detaliu(this,_rezumat1);
      _rezumat2 = new Rezumat2[MAX_OCC_REZUMAT2];
      for (int i=0; i<MAX_OCC_REZUMAT2; i++){
        _rezumat2[i] = new Rezumat2(this,_declaratie394);
      }
      _serieFacturi = new SerieFacturi(this,_declaratie394);
      _lista = new Lista(this,_declaratie394);
      _facturi = new Facturi(this,_declaratie394);
      _op1 = new Op1(this,_declaratie394);
      _op11 = new Op11(this,_op1);
      _op2 = new Op2(this,_declaratie394);
    }
    else {
      // Every object built in the first branch is refreshed here, including all MAX_OCC_REZUMAT2
      // rezumat2 slots.
      _declaratie394.setParams();
      _rezumat1.setParams();
      _detaliu.setParams();
      for (int i=0; i<MAX_OCC_REZUMAT2; i++){
        _rezumat2[i].setParams();
      }
      _serieFacturi.setParams();
      _lista.setParams();
      _facturi.setParams();
      _op1.setParams();
      _op11.setParams();
      _op2.setParams();
    }
    // The rates are stored in a static field of Rezumat1, so they are shared by all Rezumat1
    // objects and are refreshed from the current parameters on each call. getParams() must return
    // a Parameters, otherwise the cast throws.
    Rezumat1._coteTVA = ((Parameters)getParams())._coteTVA;
  }

  /**
   * Copies the parsed values into info. It does nothing once getDbAccess has created _dbObj, and
   * it fills only the period while _extractValuesFlag is nonzero.
   */
  public void finalizareDocument(Info info) {
    int i,k;

    if (_dbObj != null) return;

    // perioada
    info._tipPerioada = "L";
    // The month field feeds both _luna and _perioada, matching the period type "L" set just above.
    info._luna = adjustString(_declaratie394._luna);
    info._perioada = adjustString(_declaratie394._luna);
    info._an = adjustString(_declaratie394._an);
    // In value-extraction mode (the flag is set to 2 at the declaratie394 start if it was 1), only
    // the period reaches info.
    if ((_extractValuesFlag != 0)) return;

    // elementul DECLARATIE394
    info._cif = adjustString(_declaratie394._cui);
    info._denumire = adjustString(_declaratie394._den);
    info._adresa = adjustString(_declaratie394._adresa);
    info._telefon = adjustString(_declaratie394._telefon);
    info._fax = adjustString(_declaratie394._fax);
    info._mail = adjustString(_declaratie394._mail);
    // suma control
    info._sumaControl = adjustString(_declaratie394._totalPlata_A);
    // informatii utile aditionale
    info.setValue("tip_D394",adjustString(_declaratie394._tip_D394));
    info.setValue("sistemTVA",adjustString(_declaratie394._sistemTVA));
    info.setValue("op_efectuate",adjustString(_declaratie394._op_efectuate));
    info.setValue("caen",adjustString(_declaratie394._caen));
    info.setValue("cifR",adjustString(_declaratie394._cifR));
    info.setValue("denR",adjustString(_declaratie394._denR));
    info.setValue("functie_reprez",adjustString(_declaratie394._functie_reprez));
    info.setValue("adresaR",adjustString(_declaratie394._adresaR));
    info.setValue("telefonR",adjustString(_declaratie394._telefonR));
    info.setValue("faxR",adjustString(_declaratie394._faxR));
    info.setValue("mailR",adjustString(_declaratie394._mailR));
    info.setValue("tip_intocmit",adjustString(_declaratie394._tip_intocmit));
    info.setValue("den_intocmit",adjustString(_declaratie394._den_intocmit));
    info.setValue("cif_intocmit",adjustString(_declaratie394._cif_intocmit));
    info.setValue("calitate_intocmit",adjustString(_declaratie394._calitate_intocmit));
    info.setValue("functie_intocmit",adjustString(_declaratie394._functie_intocmit));
    info.setValue("optiune",adjustString(_declaratie394._optiune));
    info.setValue("schimb_optiune",adjustString(_declaratie394._schimb_optiune));
    info.setValue("nrCui1",adjustString(_declaratie394._nrCui1));
    info.setValue("nrCui2",adjustString(_declaratie394._nrCui2));
    info.setValue("nrCui3",adjustString(_declaratie394._nrCui3));
    info.setValue("nrCui4",adjustString(_declaratie394._nrCui4));
    info.setValue("nr_BF_i1",adjustString(_declaratie394._nr_BF_i1));
    info.setValue("incasari_i1",adjustString(_declaratie394._incasari_i1));
    info.setValue("incasari_i2",adjustString(_declaratie394._incasari_i2));
    info.setValue("nrFacturi_terti",adjustString(_declaratie394._nrFacturi_terti));
    info.setValue("nrFacturi_benef",adjustString(_declaratie394._nrFacturi_benef));
    info.setValue("nrFacturi",adjustString(_declaratie394._nrFacturi));
    info.setValue("nrFacturiL_PF",adjustString(_declaratie394._nrFacturiL_PF));
    info.setValue("nrFacturiLS_PF",adjustString(_declaratie394._nrFacturiLS_PF));
    info.setValue("val_LS_PF",adjustString(_declaratie394._val_LS_PF));
    info.setValue("tvaDed24",adjustString(_declaratie394._tvaDed24));
    info.setValue("tvaDed20",adjustString(_declaratie394._tvaDed20));
    info.setValue("tvaDed19",adjustString(_declaratie394._tvaDed19));
    info.setValue("tvaDed9",adjustString(_declaratie394._tvaDed9));
    info.setValue("tvaDed5",adjustString(_declaratie394._tvaDed5));
    info.setValue("tvaDedAI24",adjustString(_declaratie394._tvaDedAI24));
    info.setValue("tvaDedAI20",adjustString(_declaratie394._tvaDedAI20));
    info.setValue("tvaDedAI19",adjustString(_declaratie394._tvaDedAI19));
    info.setValue("tvaDedAI9",adjustString(_declaratie394._tvaDedAI9));
    info.setValue("tvaDedAI5",adjustString(_declaratie394._tvaDedAI5));
    info.setValue("tvaCol24",adjustString(_declaratie394._tvaCol24));
    info.setValue("tvaCol20",adjustString(_declaratie394._tvaCol20));
    info.setValue("tvaCol19",adjustString(_declaratie394._tvaCol19));
    info.setValue("tvaCol9",adjustString(_declaratie394._tvaCol9));
    info.setValue("tvaCol5",adjustString(_declaratie394._tvaCol5));
    info.setValue("incasari_ag",adjustString(_declaratie394._incasari_ag));
    info.setValue("costuri_ag",adjustString(_declaratie394._costuri_ag));
    info.setValue("marja_ag",adjustString(_declaratie394._marja_ag));
    info.setValue("tva_ag",adjustString(_declaratie394._tva_ag));
    info.setValue("pret_vanzare",adjustString(_declaratie394._pret_vanzare));
    info.setValue("pret_cumparare",adjustString(_declaratie394._pret_cumparare));
    info.setValue("marja_antic",adjustString(_declaratie394._marja_antic));
    info.setValue("tva_antic",adjustString(_declaratie394._tva_antic));
    info.setValue("solicit",adjustString(_declaratie394._solicit));
    info.setValue("achizitiiPE",adjustString(_declaratie394._achizitiiPE));
    info.setValue("achizitiiCR",adjustString(_declaratie394._achizitiiCR));
    info.setValue("achizitiiCB",adjustString(_declaratie394._achizitiiCB));
    info.setValue("achizitiiCI",adjustString(_declaratie394._achizitiiCI));
    info.setValue("achizitiiA",adjustString(_declaratie394._achizitiiA));
    info.setValue("achizitiiB24",adjustString(_declaratie394._achizitiiB24));
    info.setValue("achizitiiB20",adjustString(_declaratie394._achizitiiB20));
    info.setValue("achizitiiB19",adjustString(_declaratie394._achizitiiB19));
    info.setValue("achizitiiB9",adjustString(_declaratie394._achizitiiB9));
    info.setValue("achizitiiB5",adjustString(_declaratie394._achizitiiB5));
    info.setValue("achizitiiS24",adjustString(_declaratie394._achizitiiS24));
    info.setValue("achizitiiS20",adjustString(_declaratie394._achizitiiS20));
    info.setValue("achizitiiS19",adjustString(_declaratie394._achizitiiS19));
    info.setValue("achizitiiS9",adjustString(_declaratie394._achizitiiS9));
    info.setValue("achizitiiS5",adjustString(_declaratie394._achizitiiS5));
    info.setValue("importB",adjustString(_declaratie394._importB));
    info.setValue("acINecorp",adjustString(_declaratie394._acINecorp));
    info.setValue("livrariBI",adjustString(_declaratie394._livrariBI));
    info.setValue("BUN24",adjustString(_declaratie394._BUN24));
    info.setValue("BUN20",adjustString(_declaratie394._BUN20));
    info.setValue("BUN19",adjustString(_declaratie394._BUN19));
    info.setValue("BUN9",adjustString(_declaratie394._BUN9));
    info.setValue("BUN5",adjustString(_declaratie394._BUN5));
    info.setValue("valoareScutit",adjustString(_declaratie394._valoareScutit));
    info.setValue("BunTI",adjustString(_declaratie394._BunTI));
    info.setValue("Prest24",adjustString(_declaratie394._Prest24));
    info.setValue("Prest20",adjustString(_declaratie394._Prest20));
    info.setValue("Prest19",adjustString(_declaratie394._Prest19));
    info.setValue("Prest9",adjustString(_declaratie394._Prest9));
    info.setValue("Prest5",adjustString(_declaratie394._Prest5));
    info.setValue("PrestScutit",adjustString(_declaratie394._PrestScutit));
    info.setValue("LIntra",adjustString(_declaratie394._LIntra));
    info.setValue("PrestIntra",adjustString(_declaratie394._PrestIntra));
    info.setValue("Export",adjustString(_declaratie394._Export));
    info.setValue("livINecorp",adjustString(_declaratie394._livINecorp));
    info.setValue("efectuat",adjustString(_declaratie394._efectuat));

    // actualizez tabelul 
    k = 0;
    for (i=24; i<28; i++){
      if (Rezumat1._listaRezumat1[i] != null){
        // When slot 6 is empty, the entry is moved as it is. Its string fields already match its
        // numbers, so this case leaves k unchanged.
        if (Rezumat1._listaRezumat1[6] == null){
          Rezumat1._listaRezumat1[6] = Rezumat1._listaRezumat1[i];
          Rezumat1._listaRezumat1[i] = null;
        }
        else {
          // Only the long (_f) fields are summed. The tva sums cover A, L, C and AI, which are the
          // tva fields exported below.
          Rezumat1._listaRezumat1[6]._facturiA_f += Rezumat1._listaRezumat1[i]._facturiA_f;
          Rezumat1._listaRezumat1[6]._facturiL_f += Rezumat1._listaRezumat1[i]._facturiL_f;
          Rezumat1._listaRezumat1[6]._facturiC_f += Rezumat1._listaRezumat1[i]._facturiC_f;
          Rezumat1._listaRezumat1[6]._facturiV_f += Rezumat1._listaRezumat1[i]._facturiV_f;
          Rezumat1._listaRezumat1[6]._facturiAI_f += Rezumat1._listaRezumat1[i]._facturiAI_f;
          Rezumat1._listaRezumat1[6]._facturiLS_f += Rezumat1._listaRezumat1[i]._facturiLS_f;
          Rezumat1._listaRezumat1[6]._facturiAS_f += Rezumat1._listaRezumat1[i]._facturiAS_f;
          Rezumat1._listaRezumat1[6]._facturiN_f += Rezumat1._listaRezumat1[i]._facturiN_f;
          Rezumat1._listaRezumat1[6]._bazaA_f += Rezumat1._listaRezumat1[i]._bazaA_f;
          Rezumat1._listaRezumat1[6]._bazaL_f += Rezumat1._listaRezumat1[i]._bazaL_f;
          Rezumat1._listaRezumat1[6]._bazaC_f += Rezumat1._listaRezumat1[i]._bazaC_f;
          Rezumat1._listaRezumat1[6]._bazaV_f += Rezumat1._listaRezumat1[i]._bazaV_f;
          Rezumat1._listaRezumat1[6]._bazaAI_f += Rezumat1._listaRezumat1[i]._bazaAI_f;
          Rezumat1._listaRezumat1[6]._bazaLS_f += Rezumat1._listaRezumat1[i]._bazaLS_f;
          Rezumat1._listaRezumat1[6]._bazaAS_f += Rezumat1._listaRezumat1[i]._bazaAS_f;
          Rezumat1._listaRezumat1[6]._bazaN_f += Rezumat1._listaRezumat1[i]._bazaN_f;
          Rezumat1._listaRezumat1[6]._tvaA_f += Rezumat1._listaRezumat1[i]._tvaA_f;
          Rezumat1._listaRezumat1[6]._tvaL_f += Rezumat1._listaRezumat1[i]._tvaL_f;
          Rezumat1._listaRezumat1[6]._tvaC_f += Rezumat1._listaRezumat1[i]._tvaC_f;
          Rezumat1._listaRezumat1[6]._tvaAI_f += Rezumat1._listaRezumat1[i]._tvaAI_f;
          // One stored section fewer; the count is taken again from slots 0..23 below.
          _cntRezumat1--;
          Rezumat1._listaRezumat1[i] = null;
          k++;
        }
      }
    }
    // When at least one sum was added, the string fields of slot 6, which are the ones read by the
    // export below, are rebuilt from the summed long values.
    if (k != 0){
      Rezumat1._listaRezumat1[6]._facturiA = Long.toString(Rezumat1._listaRezumat1[6]._facturiA_f);
      Rezumat1._listaRezumat1[6]._facturiL = Long.toString(Rezumat1._listaRezumat1[6]._facturiL_f);
      Rezumat1._listaRezumat1[6]._facturiC = Long.toString(Rezumat1._listaRezumat1[6]._facturiC_f);
      Rezumat1._listaRezumat1[6]._facturiV = Long.toString(Rezumat1._listaRezumat1[6]._facturiV_f);
      Rezumat1._listaRezumat1[6]._facturiAI = Long.toString(Rezumat1._listaRezumat1[6]._facturiAI_f);
      Rezumat1._listaRezumat1[6]._facturiLS = Long.toString(Rezumat1._listaRezumat1[6]._facturiLS_f);
      Rezumat1._listaRezumat1[6]._facturiAS = Long.toString(Rezumat1._listaRezumat1[6]._facturiAS_f);
      Rezumat1._listaRezumat1[6]._facturiN = Long.toString(Rezumat1._listaRezumat1[6]._facturiN_f);
      Rezumat1._listaRezumat1[6]._bazaA = Long.toString(Rezumat1._listaRezumat1[6]._bazaA_f);
      Rezumat1._listaRezumat1[6]._bazaL = Long.toString(Rezumat1._listaRezumat1[6]._bazaL_f);
      Rezumat1._listaRezumat1[6]._bazaC = Long.toString(Rezumat1._listaRezumat1[6]._bazaC_f);
      Rezumat1._listaRezumat1[6]._bazaV = Long.toString(Rezumat1._listaRezumat1[6]._bazaV_f);
      Rezumat1._listaRezumat1[6]._bazaAI = Long.toString(Rezumat1._listaRezumat1[6]._bazaAI_f);
      Rezumat1._listaRezumat1[6]._bazaLS = Long.toString(Rezumat1._listaRezumat1[6]._bazaLS_f);
      Rezumat1._listaRezumat1[6]._bazaAS = Long.toString(Rezumat1._listaRezumat1[6]._bazaAS_f);
      Rezumat1._listaRezumat1[6]._bazaN = Long.toString(Rezumat1._listaRezumat1[6]._bazaN_f);
      Rezumat1._listaRezumat1[6]._tvaA = Long.toString(Rezumat1._listaRezumat1[6]._tvaA_f);
      Rezumat1._listaRezumat1[6]._tvaL = Long.toString(Rezumat1._listaRezumat1[6]._tvaL_f);
      Rezumat1._listaRezumat1[6]._tvaC = Long.toString(Rezumat1._listaRezumat1[6]._tvaC_f);
      Rezumat1._listaRezumat1[6]._tvaAI = Long.toString(Rezumat1._listaRezumat1[6]._tvaAI_f);
    }
    // actualizez tabelul
    k = 0;
    // Packs the non-null entries of slots 0..23 into a dense array, keeping slot order, and counts
    // them: _cntRezumat1 also counts the sections rejected by R35, which were never stored. It
    // relies on the merge above, since an entry left in 24..27 would be missed.
    Rezumat1[] rezumats = new Rezumat1[_cntRezumat1];
    for (i=0; i<24; i++){
      if (Rezumat1._listaRezumat1[i] != null){
        rezumats[k] = Rezumat1._listaRezumat1[i];
        k++;
      }
    }
    // From here on the count is the number of stored sections, which also sizes the arrays below;
    // with no sections, every array is empty.
    _cntRezumat1 = k;
    // rezumat 1
    String[] tipPartener = new String[_cntRezumat1];
    String[] cota = new String[_cntRezumat1];
    String[] facturiL = new String[_cntRezumat1];
    String[] bazaL = new String[_cntRezumat1];
    String[] tvaL = new String[_cntRezumat1];
    String[] facturiLS = new String[_cntRezumat1];
    String[] bazaLS = new String[_cntRezumat1];
    String[] facturiA = new String[_cntRezumat1];
    String[] bazaA = new String[_cntRezumat1];
    String[] tvaA = new String[_cntRezumat1];
    String[] facturiAI = new String[_cntRezumat1];
    String[] bazaAI = new String[_cntRezumat1];
    String[] tvaAI = new String[_cntRezumat1];
    String[] facturiAS = new String[_cntRezumat1];
    String[] bazaAS = new String[_cntRezumat1];
    String[] facturiV = new String[_cntRezumat1];
    String[] bazaV = new String[_cntRezumat1];
    String[] facturiC = new String[_cntRezumat1];
    String[] bazaC = new String[_cntRezumat1];
    String[] tvaC = new String[_cntRezumat1];
    String[] facturiN = new String[_cntRezumat1];
    String[] documentN = new String[_cntRezumat1];
    String[] bazaN = new String[_cntRezumat1];
    // adjustString is applied to each value, as it is to the single-valued fields above.
    for (i=0; i<_cntRezumat1; i++){
      tipPartener[i] = adjustString(rezumats[i]._tip_partener);
      cota[i] = adjustString(rezumats[i]._cota);
      facturiL[i] = adjustString(rezumats[i]._facturiL);
      bazaL[i] = adjustString(rezumats[i]._bazaL);
      tvaL[i] = adjustString(rezumats[i]._tvaL);
      facturiLS[i] = adjustString(rezumats[i]._facturiLS);
      bazaLS[i] = adjustString(rezumats[i]._bazaLS);
      facturiA[i] = adjustString(rezumats[i]._facturiA);
      bazaA[i] = adjustString(rezumats[i]._bazaA);
      tvaA[i] = adjustString(rezumats[i]._tvaA);
      facturiAI[i] = adjustString(rezumats[i]._facturiAI);
      bazaAI[i] = adjustString(rezumats[i]._bazaAI);
      tvaAI[i] = adjustString(rezumats[i]._tvaAI);
      facturiAS[i] = adjustString(rezumats[i]._facturiAS);
      bazaAS[i] = adjustString(rezumats[i]._bazaAS);
      facturiV[i] = adjustString(rezumats[i]._facturiV);
      bazaV[i] = adjustString(rezumats[i]._bazaV);
      facturiC[i] = adjustString(rezumats[i]._facturiC);
      bazaC[i] = adjustString(rezumats[i]._bazaC);
      tvaC[i] = adjustString(rezumats[i]._tvaC);
      facturiN[i] = adjustString(rezumats[i]._facturiN);
      documentN[i] = adjustString(rezumats[i]._document_N);
      bazaN[i] = adjustString(rezumats[i]._bazaN);
    }
    // Each array is stored under its field name. For the _document_N field the key keeps its own
    // spelling, document_N.
    info.setValue("tip_partener",tipPartener);
    info.setValue("cota",cota);
    info.setValue("facturiL",facturiL);
    info.setValue("bazaL",bazaL);
    info.setValue("tvaL",tvaL);
    info.setValue("facturiLS",facturiLS);
    info.setValue("bazaLS",bazaLS);
    info.setValue("facturiA",facturiA);
    info.setValue("bazaA",bazaA);
    info.setValue("tvaA",tvaA);
    info.setValue("facturiAI",facturiAI);
    info.setValue("bazaAI",bazaAI);
    info.setValue("tvaAI",tvaAI);
    info.setValue("facturiAS",facturiAS);
    info.setValue("bazaAS",bazaAS);
    info.setValue("facturiV",facturiV);
    info.setValue("bazaV",bazaV);
    info.setValue("facturiC",facturiC);
    info.setValue("bazaC",bazaC);
    info.setValue("tvaC",tvaC);
    info.setValue("facturiN",facturiN);
    info.setValue("document_N",documentN);
    info.setValue("bazaN",bazaN);
  }

  /**
   * Creates and remembers a new DbAccessImpl on every call. Its presence is what makes
   * finalizareDocument return early, and the insert calls and endDeclaratie use this same object.
   */
  protected DECDbAccessRoot getDbAccess() {
    _dbObj = new DbAccessImpl();
    return _dbObj;
  }

  /**
   * Called when tag id opens. It resets and checks the matching structure object and, when
   * _writeDB is set, writes the rows that must exist before the children. An unknown id only
   * clears luna and an, and every path returns 0.
   */
  public int validareStartTag(int id) {
    luna = 0;
    an = 0;
    switch (id) {
      // DECLARATIE394
      case ID_DECLARATIE394:
        // The database connection is opened at the root start tag, before any insert made by the
        // child tags.
        if (_writeDB) _dbObj.connectDB2(_info._decId,_option);
        // Only the top-level flags and counters are cleared here. The detaliu and op11 ones are
        // cleared at each rezumat1 or op1 start instead.
        _existsRezumat1 = false;
        _existsRezumat2 = false;
        _existsSerieFacturi = false;
        _existsLista = false;
        _existsFacturi = false;
        _existsOp1 = false;
        _existsOp2 = false;
        _cntRezumat1 = 0;
        _cntRezumat2 = 0;
        _cntSerieFacturi = 0;
        _cntLista = 0;
        _cntFacturi = 0;
        _cntOp1 = 0;
        _cntOp2 = 0;
        _declaratie394.initialization();
        _declaratie394.checkTag(Declaratie394.ID_INT_DECLARATIE394);
        // A flag of 1 becomes 2 once the root tag is reached; finalizareDocument checks only that
        // it is nonzero.
        if (_extractValuesFlag == 1) _extractValuesFlag = 2;
        break;
      // DECLARATIE394|informatii
      case ID_INFORMATII:
        _declaratie394.checkTag(Declaratie394.ID_INT_INFORMATII);
        break;
      // DECLARATIE394|rezumat1
      case ID_REZUMAT1:
        // Clearing the detaliu state here makes _existsDetaliu and _cntDetaliu describe only the
        // rezumat1 now open.
        _existsRezumat1 = true;
        _existsDetaliu = false;
        _cntDetaliu = 0;
        _rezumat1.initialization();
        _rezumat1.checkTag(0);
        // Rezumat1 rows are written at the start tag, right after checkTag and before any detaliu
        // row, which is written at the detaliu end tag. Nothing for rezumat1 is written at its end
        // tag.
        if (_writeDB) _dbObj.insertRezumat1Con2(_rezumat1);
        if (_writeDB) _dbObj.insertRezumat1(_rezumat1);
        break;
      // DECLARATIE394|rezumat1|detaliu
      case ID_DETALIU:
        _existsDetaliu = true;
        _detaliu.initialization();
        _detaliu.checkTag(0);
        break;
      // DECLARATIE394|rezumat2
      case ID_REZUMAT2:
        _existsRezumat2 = true;
        // The slot index is the number of rezumat2 tags already closed, so each occurrence gets a
        // fresh object.
        _rezumat2[_cntRezumat2].initialization();
        _rezumat2[_cntRezumat2].checkTag(0);
        break;
      // DECLARATIE394|serieFacturi
      case ID_SERIEFACTURI:
        _existsSerieFacturi = true;
        _serieFacturi.initialization();
        _serieFacturi.checkTag(0);
        break;
      // DECLARATIE394|lista
      case ID_LISTA:
        _existsLista = true;
        _lista.initialization();
        _lista.checkTag(0);
        break;
      // DECLARATIE394|facturi
      case ID_FACTURI:
        _existsFacturi = true;
        _facturi.initialization();
        _facturi.checkTag(0);
        break;
      // DECLARATIE394|op1
      case ID_OP1:
        _existsOp1 = true;
        // Clears the op11 state so that it covers only the current op1.
        _existsOp11 = false;
        _cntOp11 = 0;
        _op1.initialization();
        _op1.checkTag(0);
        if (_writeDB){
          // testOp1 runs only when _tip_partener_f is 1, or when it is 2 and _cuiP is set.
          // insertOp1Con2 below runs for every op1.
          if ((_op1._tip_partener_f == 1) || ((_op1._tip_partener_f == 2) && (_op1._cuiP != null))){
            _dbObj.testOp1(_op1);
          }
        }
        if (_writeDB) _dbObj.insertOp1Con2(_op1);
        break;
      // DECLARATIE394|op1|op11
      case ID_OP11:
        _existsOp11 = true;
        _op11.initialization();
        _op11.checkTag(0);
        break;
      // DECLARATIE394|op2
      case ID_OP2:
        _existsOp2 = true;
        _op2.initialization();
        _op2.checkTag(0);
        break;
    }
    return 0;
  }

  /**
   * Called when tag id closes. It aggregates the structure object, writes the rows for most tags
   * when _writeDB is set, and then bumps the counter. It returns 0 on every path.
   */
  public int validareEndTag(int id) {
    switch (id) {
      // DECLARATIE394
      case ID_DECLARATIE394:
        // The root aggregation runs before the final database checks, and after every child has
        // closed.
        _declaratie394.aggregation(Declaratie394.ID_INT_DECLARATIE394);
        if (_writeDB) _dbObj.validariFinaleCon2();
        break;
      // DECLARATIE394|informatii
      case ID_INFORMATII:
        _declaratie394.aggregation(Declaratie394.ID_INT_INFORMATII);
        // The declaration is written after informatii ends, once the informatii aggregation has run
        // over the header values.
        if (_writeDB) _dbObj.insertDeclaratie394(_declaratie394);
        if (_writeDB) _dbObj.insertDeclaratie394Con2(_declaratie394);
        break;
      // DECLARATIE394|rezumat1
      case ID_REZUMAT1:
        _rezumat1.aggregation(0);
        // The count grows here for every rezumat1, even those that are never stored.
        // finalizareDocument later corrects it from the stored slots.
        _cntRezumat1++;
        break;
      // DECLARATIE394|rezumat1|detaliu
      case ID_DETALIU:
        _detaliu.aggregation(0);
        if (_writeDB) _dbObj.insertDetaliuCon2(_detaliu);
        _cntDetaliu++;
        break;
      // DECLARATIE394|rezumat2
      case ID_REZUMAT2:
        // The same slot chosen at the start tag is aggregated and written before the counter moves
        // on to the next slot.
        _rezumat2[_cntRezumat2].aggregation(0);
        if (_writeDB) _dbObj.insertRezumat2Con2(_rezumat2[_cntRezumat2]);
        _cntRezumat2++;
        break;
      // DECLARATIE394|serieFacturi
      case ID_SERIEFACTURI:
        _serieFacturi.aggregation(0);
        if (_writeDB) _dbObj.insertSerieFacturiCon2(_serieFacturi);
        _cntSerieFacturi++;
        break;
      // DECLARATIE394|lista
      case ID_LISTA:
        _lista.aggregation(0);
        if (_writeDB) _dbObj.insertListaCon2(_lista);
        _cntLista++;
        break;
      // DECLARATIE394|facturi
      case ID_FACTURI:
        _facturi.aggregation(0);
        if (_writeDB) _dbObj.insertFacturiCon2(_facturi);
        _cntFacturi++;
        break;
      // DECLARATIE394|op1
      case ID_OP1:
        // Op1 is not written at its end tag, because its row was written when it opened.
        _op1.aggregation(0);
        _cntOp1++;
        break;
      // DECLARATIE394|op1|op11
      case ID_OP11:
        // Each op11 is aggregated and written at its own end, after its op1 row was written at the
        // op1 start.
        _op11.aggregation(0);
        if (_writeDB) _dbObj.insertOp11Con2(_op11);
        _cntOp11++;
        break;
      // DECLARATIE394|op2
      case ID_OP2:
        _op2.aggregation(0);
        if (_writeDB) _dbObj.insertOp2Con2(_op2);
        _cntOp2++;
        break;
    }
    return 0;
  }

  /** Specifica operatiile care trebuie executate in cand documentul
      valideaza (ok, incomplete, invalid)
      in: outcome - rezultatul validarii (0 valid, 1 avertismente, 2 erori)
**/
  protected void endDeclaratie(int outcome) {
    // Forwards the outcome to the object created by getDbAccess, so it depends on that call having
    // run first.
    _dbObj.endDeclaratie(outcome);
  }

}
