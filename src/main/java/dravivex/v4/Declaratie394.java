/*
 * Validates the root Declaratie394 element of an XML tax declaration and its informatii child,
 * then runs the cross-field and cross-section rules over the values collected. checkTag reads each
 * attribute through the shared _validator, which range- or list-checks it, and stores it as a raw
 * string, a parsed long (_f) and a validity flag (_ok). aggregation then applies rules between
 * those values, first calls validation on the Rezumat1, Detaliu and Rezumat2 objects, and compares
 * declared counts and totals with collected ones. Static partner sets and other classes' static
 * uniqueness sets span every instance and survive between documents, so initialization must run
 * before each new document is read.
 */
package dravivex.v4;

import dec.DECConst;

import java.util.HashSet;
import java.util.Set;

/** 
* clasa care corespunde obiectului Declaratie394
*/
public class Declaratie394 extends DataObjectRoot
{
    /** 
    * numarul de tag-uri distincte care apar in declaratia xml
    */
    public static final int TAG_COUNT = 2;
    //ID-urile intregi pentru tagurile din Declaratie394
    public static final int ID_INT_DECLARATIE394 = 0;
    /**
     * Tag selector for the informatii element, passed to checkTag and aggregation. Together with
     * ID 0 for the root element, it accounts for the two tags declared in TAG_COUNT.
     */
    public static final int ID_INT_INFORMATII = 1;

    /**
     * Set only in the informatii branch of checkTag, from luna and tip_D394. It is left unchanged
     * when either of those flags is false, and initialization does not reset it.
     */
    long _lunaMin; //prima luna a perioadei de raportare

    /* numarul seriilor de facturi pe tipuri*/
    long _serieFacturiTip1;
    /**
     * The four series counters feed R112.2 and R129-R131. Type 2 pairs with nrFacturi, type 3 with
     * nrFacturi_benef and type 4 with nrFacturi_terti. Type 1 only matters when type 2 is
     * non-zero. In this class they are only zeroed in initialization and read in aggregation.
     * R112.1 also fires when _testR112 is true, or when either PF count is positive, while all
     * three nrFacturi counts are zero or less.
     */
    long _serieFacturiTip2;
    long _serieFacturiTip3;
    long _serieFacturiTip4;
    
    /* test R112*/
    boolean _testR112;

    /*Unicitatea Cui-ului Pertener, Dar pt Tipul de OP=2 valoarea se calc si se verifica prin comparatie */
    public static Set<String> _CuiPOp1_1 = new HashSet<String>();
	/**
	 * Type 2 partners are kept as a plain static count, not a set. R123 therefore compares the
	 * number directly, without de-duplication, and its message drops the word for distinct
	 * partners. Like the sets, it is shared by every instance and is reset only in initialization.
	 */
	static long _CuiPOp1_2;//aici e valoara
	/**
	 * Public static sets for partner types 1, 3 and 4. R122, R124 and R125 compare their sizes,
	 * not their contents, with nrCui1, nrCui3 and nrCui4. Because one collection spans all
	 * instances, an entry added twice counts once, and entries left over from a previous document
	 * would inflate the size if initialization were skipped.
	 */
	public static Set<String> _CuiPOp1_3 = new HashSet<String>();
	public static Set<String> _CuiPOp1_4 = new HashSet<String>();
	
	//aggregsri cifre de control pt validare R126-R128
    long _aggreg_nr_BF_i1;
    /**
     * This class only zeroes these totals in initialization and compares them in aggregation. R126
     * compares _aggreg_nr_BF_i1 with nr_BF_i1, R127 compares _aggreg_incasari_i1 with incasari_i1,
     * and R128 compares _aggreg_incasari_i2 with incasari_i2. Nothing here adds to them.
     */
    long _aggreg_incasari_i1;
    long _aggreg_incasari_i2;
	
	/* Aggregare a Totalului Plata A de la compilarea Declaratie394 pentru validare valoare fata de suma valorilor*/
    long _aggregTotalPlata_A;
              
   /*atributele pentru Declaratie394*/
    /*atributul luna*/
    String _luna;
    /**
     * Each attribute is held as a triple. The string is the raw value and is used in messages and
     * for presence tests against null. The long _f holds the parsed number for range-checked
     * attributes. The _ok flag guards the rules, so a rule whose inputs did not parse is skipped
     * instead of reporting on a zero value.
     */
    long _luna_f;
    boolean _luna_ok;
    /*atributul an*/
    String _an;
    long _an_f;
    boolean _an_ok;
    /*atributul tip_D394*/
    String _tip_D394;
    boolean _tip_D394_ok;
    /*atributul sistemTVA*/
    String _sistemTVA;
    /**
     * sistemTVA (0 or 1) tells validTva whether each tvaDed and tvaCol value must be absent (0) or
     * present (non-zero).
     */
    long _sistemTVA_f;
    boolean _sistemTVA_ok;
    /*atributul op_efectuate*/
    String _op_efectuate;
    /**
     * op_efectuate 0 forbids the optional sections and the invoice series through validAparitii,
     * R112.3 and R6a. None of those checks run unless its _ok flag is set.
     */
    long _op_efectuate_f;
    boolean _op_efectuate_ok;
    /*atributul cui*/
    String _cui;
    boolean _cui_ok;
    /*atributul caen*/
    String _caen;
    boolean _caen_ok;
    /*atributul den*/
    String _den;
    boolean _den_ok;
    /*atributul adresa*/
    String _adresa;
    boolean _adresa_ok;
    /*atributul telefon*/
    String _telefon;
    boolean _telefon_ok;
    /*atributul fax*/
    String _fax;
    boolean _fax_ok;
    /*atributul mail*/
    String _mail;
    boolean _mail_ok;
    /*atributul totalPlata_A*/
    String _totalPlata_A;
    long _totalPlata_A_f;
    boolean _totalPlata_A_ok;
    /*atributul cifR*/
    String _cifR;
    boolean _cifR_ok;
    /*atributul denR*/
    String _denR;
    boolean _denR_ok;
    /*atributul functie_reprez*/
    String _functie_reprez;
    boolean _functie_reprez_ok;
    /*atributul adresaR*/
    String _adresaR;
    boolean _adresaR_ok;
    /*atributul telefonR*/
    String _telefonR;
    boolean _telefonR_ok;
    /*atributul faxR*/
    String _faxR;
    boolean _faxR_ok;
    /*atributul mailR*/
    String _mailR;
    boolean _mailR_ok;
    /*atributul tip_intocmit*/
    String _tip_intocmit;
    /**
     * tip_intocmit selects, in R29, whether cif_intocmit is checked with checkNIF (1) or checkCUI
     * (0). It also decides which of calitate_intocmit and functie_intocmit R30 and R31 require.
     */
    long _tip_intocmit_f;
    boolean _tip_intocmit_ok;
    /*atributul den_intocmit*/
    String _den_intocmit;
    boolean _den_intocmit_ok;
    /*atributul cif_intocmit*/
    String _cif_intocmit;
    /**
     * cif_intocmit is read as a numeric range, but R29 passes the raw string, not this long, to
     * the identifier checks.
     */
    long _cif_intocmit_f;
    boolean _cif_intocmit_ok;
    /*atributul calitate_intocmit*/
    String _calitate_intocmit;
    boolean _calitate_intocmit_ok;
    /*atributul functie_intocmit*/
    String _functie_intocmit;
    boolean _functie_intocmit_ok;
    /*atributul optiune*/
    String _optiune;
    /**
     * optiune and schimb_optiune meet only in R33: schimb_optiune = 1 requires optiune = 1.
     */
    long _optiune_f;
    boolean _optiune_ok;
    /*atributul schimb_optiune*/
    String _schimb_optiune;
    long _schimb_optiune_f;
    boolean _schimb_optiune_ok;
    /*atributul nrCui1*/
    String _nrCui1;
    /**
     * The four nrCui values are summed into _aggregTotalPlata_A during informatii aggregation.
     * Each is also compared with the partner count of its own type in R122-R125.
     */
    long _nrCui1_f;
    boolean _nrCui1_ok;
    /*atributul nrCui2*/
    String _nrCui2;
    long _nrCui2_f;
    boolean _nrCui2_ok;
    /*atributul nrCui3*/
    String _nrCui3;
    long _nrCui3_f;
    boolean _nrCui3_ok;
    /*atributul nrCui4*/
    String _nrCui4;
    long _nrCui4_f;
    boolean _nrCui4_ok;
    /*atributul nr_BF_i1*/
    String _nr_BF_i1;
    long _nr_BF_i1_f;
    boolean _nr_BF_i1_ok;
    /*atributul incasari_i1*/
    String _incasari_i1;
    long _incasari_i1_f;
    boolean _incasari_i1_ok;
    /*atributul incasari_i2*/
    String _incasari_i2;
    long _incasari_i2_f;
    boolean _incasari_i2_ok;
    /*atributul nrFacturi_terti*/
    String _nrFacturi_terti;
    long _nrFacturi_terti_f;
    boolean _nrFacturi_terti_ok;
    /*atributul nrFacturi_benef*/
    String _nrFacturi_benef;
    long _nrFacturi_benef_f;
    boolean _nrFacturi_benef_ok;
    /*atributul nrFacturi*/
    String _nrFacturi;
    long _nrFacturi_f;
    boolean _nrFacturi_ok;
    /*atributul nrFacturiL_PF*/
    String _nrFacturiL_PF;
    long _nrFacturiL_PF_f;
    boolean _nrFacturiL_PF_ok;
    /*atributul nrFacturiLS_PF*/
    String _nrFacturiLS_PF;
    long _nrFacturiLS_PF_f;
    boolean _nrFacturiLS_PF_ok;
    /*atributul val_LS_PF*/
    String _val_LS_PF;
    long _val_LS_PF_f;
    boolean _val_LS_PF_ok;
    /*atributul tvaDed24*/
    String _tvaDed24;
    long _tvaDed24_f;
    boolean _tvaDed24_ok;
    /*atributul tvaDed20*/
    String _tvaDed20;
    long _tvaDed20_f;
    boolean _tvaDed20_ok;
    /*atributul tvaDed19*/
    String _tvaDed19;
    long _tvaDed19_f;
    boolean _tvaDed19_ok;
    /*atributul tvaDed9*/
    String _tvaDed9;
    long _tvaDed9_f;
    boolean _tvaDed9_ok;
    /*atributul tvaDed5*/
    String _tvaDed5;
    long _tvaDed5_f;
    boolean _tvaDed5_ok;
    /*atributul tvaDedAI24*/
    String _tvaDedAI24;
    long _tvaDedAI24_f;
    boolean _tvaDedAI24_ok;
    /*atributul tvaDedAI20*/
    String _tvaDedAI20;
    long _tvaDedAI20_f;
    boolean _tvaDedAI20_ok;
    /*atributul tvaDedAI19*/
    String _tvaDedAI19;
    long _tvaDedAI19_f;
    boolean _tvaDedAI19_ok;
    /*atributul tvaDedAI9*/
    String _tvaDedAI9;
    long _tvaDedAI9_f;
    boolean _tvaDedAI9_ok;
    /*atributul tvaDedAI5*/
    String _tvaDedAI5;
    long _tvaDedAI5_f;
    boolean _tvaDedAI5_ok;
    /*atributul tvaCol24*/
    String _tvaCol24;
    long _tvaCol24_f;
    boolean _tvaCol24_ok;
    /*atributul tvaCol20*/
    String _tvaCol20;
    long _tvaCol20_f;
    boolean _tvaCol20_ok;
    /*atributul tvaCol19*/
    String _tvaCol19;
    long _tvaCol19_f;
    boolean _tvaCol19_ok;
    /*atributul tvaCol9*/
    String _tvaCol9;
    long _tvaCol9_f;
    boolean _tvaCol9_ok;
    /*atributul tvaCol5*/
    String _tvaCol5;
    long _tvaCol5_f;
    boolean _tvaCol5_ok;
    /*atributul incasari_ag*/
    String _incasari_ag;
    long _incasari_ag_f;
    boolean _incasari_ag_ok;
    /*atributul costuri_ag*/
    String _costuri_ag;
    long _costuri_ag_f;
    boolean _costuri_ag_ok;
    /*atributul marja_ag*/
    String _marja_ag;
    long _marja_ag_f;
    boolean _marja_ag_ok;
    /*atributul tva_ag*/
    String _tva_ag;
    long _tva_ag_f;
    boolean _tva_ag_ok;
    /*atributul pret_vanzare*/
    String _pret_vanzare;
    long _pret_vanzare_f;
    boolean _pret_vanzare_ok;
    /*atributul pret_cumparare*/
    String _pret_cumparare;
    long _pret_cumparare_f;
    boolean _pret_cumparare_ok;
    /*atributul marja_antic*/
    String _marja_antic;
    long _marja_antic_f;
    boolean _marja_antic_ok;
    /*atributul tva_antic*/
    String _tva_antic;
    long _tva_antic_f;
    boolean _tva_antic_ok;
    /*atributul solicit*/
    String _solicit;
    /**
     * solicit plays the role for the achizitii, BUN, Prest and related flags that sistemTVA plays
     * for the tax amounts: validSolicit requires each flag to be absent when solicit is 0 and
     * present otherwise.
     */
    long _solicit_f;
    boolean _solicit_ok;
    /*atributul achizitiiPE*/
    String _achizitiiPE;
    long _achizitiiPE_f;
    boolean _achizitiiPE_ok;
    /*atributul achizitiiCR*/
    String _achizitiiCR;
    long _achizitiiCR_f;
    boolean _achizitiiCR_ok;
    /*atributul achizitiiCB*/
    String _achizitiiCB;
    long _achizitiiCB_f;
    boolean _achizitiiCB_ok;
    /*atributul achizitiiCI*/
    String _achizitiiCI;
    long _achizitiiCI_f;
    boolean _achizitiiCI_ok;
    /*atributul achizitiiA*/
    String _achizitiiA;
    long _achizitiiA_f;
    boolean _achizitiiA_ok;
    /*atributul achizitiiB24*/
    String _achizitiiB24;
    long _achizitiiB24_f;
    boolean _achizitiiB24_ok;
    /*atributul achizitiiB20*/
    String _achizitiiB20;
    long _achizitiiB20_f;
    boolean _achizitiiB20_ok;
    /*atributul achizitiiB19*/
    String _achizitiiB19;
    long _achizitiiB19_f;
    boolean _achizitiiB19_ok;
    /*atributul achizitiiB9*/
    String _achizitiiB9;
    long _achizitiiB9_f;
    boolean _achizitiiB9_ok;
    /*atributul achizitiiB5*/
    String _achizitiiB5;
    long _achizitiiB5_f;
    boolean _achizitiiB5_ok;
    /*atributul achizitiiS24*/
    String _achizitiiS24;
    long _achizitiiS24_f;
    boolean _achizitiiS24_ok;
    /*atributul achizitiiS20*/
    String _achizitiiS20;
    long _achizitiiS20_f;
    boolean _achizitiiS20_ok;
    /*atributul achizitiiS19*/
    String _achizitiiS19;
    long _achizitiiS19_f;
    boolean _achizitiiS19_ok;
    /*atributul achizitiiS9*/
    String _achizitiiS9;
    long _achizitiiS9_f;
    boolean _achizitiiS9_ok;
    /*atributul achizitiiS5*/
    String _achizitiiS5;
    long _achizitiiS5_f;
    boolean _achizitiiS5_ok;
    /*atributul importB*/
    String _importB;
    long _importB_f;
    boolean _importB_ok;
    /*atributul acINecorp*/
    String _acINecorp;
    long _acINecorp_f;
    boolean _acINecorp_ok;
    /*atributul livrariBI*/
    String _livrariBI;
    long _livrariBI_f;
    boolean _livrariBI_ok;
    /*atributul BUN24*/
    String _BUN24;
    long _BUN24_f;
    boolean _BUN24_ok;
    /*atributul BUN20*/
    String _BUN20;
    long _BUN20_f;
    boolean _BUN20_ok;
    /*atributul BUN19*/
    String _BUN19;
    long _BUN19_f;
    boolean _BUN19_ok;
    /*atributul BUN9*/
    String _BUN9;
    long _BUN9_f;
    boolean _BUN9_ok;
    /*atributul BUN5*/
    String _BUN5;
    long _BUN5_f;
    boolean _BUN5_ok;
    /*atributul valoareScutit*/
    String _valoareScutit;
    long _valoareScutit_f;
    boolean _valoareScutit_ok;
    /*atributul BunTI*/
    String _BunTI;
    long _BunTI_f;
    boolean _BunTI_ok;
    /*atributul Prest24*/
    String _Prest24;
    long _Prest24_f;
    boolean _Prest24_ok;
    /*atributul Prest20*/
    String _Prest20;
    long _Prest20_f;
    boolean _Prest20_ok;
    /*atributul Prest19*/
    String _Prest19;
    long _Prest19_f;
    boolean _Prest19_ok;
    /*atributul Prest9*/
    String _Prest9;
    long _Prest9_f;
    boolean _Prest9_ok;
    /*atributul Prest5*/
    String _Prest5;
    long _Prest5_f;
    boolean _Prest5_ok;
    /*atributul PrestScutit*/
    String _PrestScutit;
    long _PrestScutit_f;
    boolean _PrestScutit_ok;
    /*atributul LIntra*/
    String _LIntra;
    long _LIntra_f;
    boolean _LIntra_ok;
    /*atributul PrestIntra*/
    String _PrestIntra;
    long _PrestIntra_f;
    boolean _PrestIntra_ok;
    /*atributul Export*/
    String _Export;
    long _Export_f;
    boolean _Export_ok;
    /*atributul livINecorp*/
    String _livINecorp;
    long _livINecorp_f;
    boolean _livINecorp_ok;
    /*atributul efectuat*/
    String _efectuat;
    long _efectuat_f;
    boolean _efectuat_ok;
    //atributul prsAfiliat
    String _prsAfiliat;
    /**
     * Unlike the other attributes, prsAfiliat has no _ok flag, so R6a reads its _f value directly.
     */
    long _prsAfiliat_f;

    /** 
    * constructorul clasei Declaratie394
    * @param validator obiectul ValidatorImpl care efectueaza validarea
    * @param parent elementul parinte al elementului
    */
    public Declaratie394(ValidatorImpl validator, DataObjectRoot parent)
    {
        // TAG_COUNT tells the base class how many distinct tags this object handles, matching the
        // two ID constants above.
        super(validator, parent, TAG_COUNT);
    }

    /** 
    * executa validarea pentru obiectul Declaratie394
    * @param tagID ID-ul tagului pentru care trebuie efectuata validarea
    */
    public void checkTag(int tagID)
    {
        // Dispatches on the tag being closed or read. Each case reads its attributes in a fixed
        // order and brackets them between startValidation and endValidation for the same tagID.
        switch(tagID)
        {
            case ID_INT_DECLARATIE394:
                startValidation(tagID);
                // The parsed number and the validity flag are copied from _validator._integerValue
                // and _attributeOK right after the call that produced them. They must be taken
                // before the next attribute call, which the code relies on to refresh them.
                _luna = _validator.nextAttributeInInterval(1, 12, "luna", 0, 1, 1);
                _luna_f = _validator._integerValue;
                _luna_ok = _validator._attributeOK;
                // The year must fall between 2016 and 2100. The date gates in aggregation compare
                // _an_f with 2016 and 2017.
                _an = _validator.nextAttributeInInterval(2016, 2100, "an", 0, 1, 1);
                _an_f = _validator._integerValue;
                _an_ok = _validator._attributeOK;
                // In value-extraction mode only luna and an are read. The method returns here
                // without calling endValidation, so every later attribute keeps whatever
                // initialization left, mostly null strings and false flags.
                if(_validator._extractValuesFlag == 1)
                    return;
                // tip_D394 must be one of the entries in _params._listaTipD394. The rules below
                // test it for "L", "T", "S" and "A".
                _tip_D394 = _validator.nextAttributeInList(_params._listaTipD394, "tip_D394", 256, 4, 1);
                _tip_D394_ok = _validator._attributeOK;
                // sistemTVA, op_efectuate and the similar switches are bounded to 0 or 1, so the
                // rules can test them with == 0 and != 0.
                _sistemTVA = _validator.nextAttributeInInterval(0, 1, "sistemTVA", 0, 1, 1);
                _sistemTVA_f = _validator._integerValue;
                _sistemTVA_ok = _validator._attributeOK;
                _op_efectuate = _validator.nextAttributeInInterval(0, 1, "op_efectuate", 0, 1, 1);
                _op_efectuate_f = _validator._integerValue;
                _op_efectuate_ok = _validator._attributeOK;
                // cui goes through the validator's CUI-specific reader instead of a range or list
                // check, and only its string and flag are kept.
                _cui = _validator.nextAttributeAsCui("cui", 1);
                _cui_ok = _validator._attributeOK;
                // caen must appear in _params._coduriCaen.
                _caen = _validator.nextAttributeInList(_params._coduriCaen, "caen", 4, 4, 1);
                _caen_ok = _validator._attributeOK;
                // Free-text attributes pass only a name and a maximum length: 200 for names, 1000
                // for addresses and 15 for phone and fax.
                _den = _validator.nextAttribute("den", 200, 4, 1);
                _den_ok = _validator._attributeOK;
                _adresa = _validator.nextAttribute("adresa", 1000, 4, 1);
                _adresa_ok = _validator._attributeOK;
                _telefon = _validator.nextAttribute("telefon", 15, 4, 1);
                _telefon_ok = _validator._attributeOK;
                _fax = _validator.nextAttribute("fax", 15, 4, 0);
                _fax_ok = _validator._attributeOK;
                _mail = _validator.nextAttribute("mail", 200, 4, 0);
                _mail_ok = _validator._attributeOK;
                // totalPlata_A accepts the signed range from DECConst.M_LONG_15 to
                // DECConst.LONG_15. Its parsed value is compared with _aggregTotalPlata_A in R17.
                _totalPlata_A = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "totalPlata_A", 0, 1, 1);
                _totalPlata_A_f = _validator._integerValue;
                _totalPlata_A_ok = _validator._attributeOK;
                // cifR is read with the validator's CIF reader. No rule in this class uses it
                // afterwards.
                _cifR = _validator.nextAttributeAsCif("cifR", 0);
                _cifR_ok = _validator._attributeOK;
                _denR = _validator.nextAttribute("denR", 200, 4, 1);
                _denR_ok = _validator._attributeOK;
                _functie_reprez = _validator.nextAttribute("functie_reprez", 100, 4, 1);
                _functie_reprez_ok = _validator._attributeOK;
                _adresaR = _validator.nextAttribute("adresaR", 1000, 4, 1);
                _adresaR_ok = _validator._attributeOK;
                _telefonR = _validator.nextAttribute("telefonR", 15, 4, 0);
                _telefonR_ok = _validator._attributeOK;
                _faxR = _validator.nextAttribute("faxR", 15, 4, 0);
                _faxR_ok = _validator._attributeOK;
                _mailR = _validator.nextAttribute("mailR", 200, 4, 0);
                _mailR_ok = _validator._attributeOK;
                // tip_intocmit is bounded to 0 or 1. The else-if chains in R29 and R31 treat these
                // as the only two cases.
                _tip_intocmit = _validator.nextAttributeInInterval(0, 1, "tip_intocmit", 0, 1, 1);
                _tip_intocmit_f = _validator._integerValue;
                _tip_intocmit_ok = _validator._attributeOK;
                _den_intocmit = _validator.nextAttribute("den_intocmit", 75, 4, 1);
                _den_intocmit_ok = _validator._attributeOK;
                // cif_intocmit is range-checked as a non-negative number between DECConst.LONG_0
                // and DECConst.LONG_13. R29 then also validates the same string as CUI or NIF,
                // depending on tip_intocmit.
                _cif_intocmit = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_13, "cif_intocmit", 0, 1, 1);
                _cif_intocmit_f = _validator._integerValue;
                _cif_intocmit_ok = _validator._attributeOK;
                _calitate_intocmit = _validator.nextAttribute("calitate_intocmit", 75, 4, 0);
                _calitate_intocmit_ok = _validator._attributeOK;
                _functie_intocmit = _validator.nextAttribute("functie_intocmit", 75, 4, 0);
                _functie_intocmit_ok = _validator._attributeOK;
                // optiune is 0 or 1. R33 reports when it is 0 while schimb_optiune is 1.
                _optiune = _validator.nextAttributeInInterval(0, 1, "optiune", 0, 1, 1);
                _optiune_f = _validator._integerValue;
                _optiune_ok = _validator._attributeOK;
                // The interval 1 to 1 accepts only the value 1, so schimb_optiune is either 1 with
                // its flag set, or unusable.
                _schimb_optiune = _validator.nextAttributeInInterval(1, 1, "schimb_optiune", 0, 1, 0);
                _schimb_optiune_f = _validator._integerValue;
                _schimb_optiune_ok = _validator._attributeOK;
                // Only the string and the parsed value are stored here. The _attributeOK result
                // for prsAfiliat is not kept.
                _prsAfiliat = _validator.nextAttributeInInterval(0, 1, "prsAfiliat", 0, 1, 1);
                _prsAfiliat_f = _validator._integerValue;
                // Closes validation of the root tag. It is reached only outside extraction mode.
                endValidation(tagID);
                break;
            case ID_INT_INFORMATII:
                startValidation(tagID);
                // The partner counts are bounded below by DECConst.LONG_0, so they cannot be
                // negative. This matters because they are added straight into _aggregTotalPlata_A.
                _nrCui1 = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "nrCui1", 0, 1, 1);
                _nrCui1_f = _validator._integerValue;
                _nrCui1_ok = _validator._attributeOK;
                _nrCui2 = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "nrCui2", 0, 1, 1);
                _nrCui2_f = _validator._integerValue;
                _nrCui2_ok = _validator._attributeOK;
                _nrCui3 = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "nrCui3", 0, 1, 1);
                _nrCui3_f = _validator._integerValue;
                _nrCui3_ok = _validator._attributeOK;
                _nrCui4 = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "nrCui4", 0, 1, 1);
                _nrCui4_f = _validator._integerValue;
                _nrCui4_ok = _validator._attributeOK;
                // nr_BF_i1 is a non-negative count. Its match against the Op2 aggregate is checked
                // in R126.
                _nr_BF_i1 = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "nr_BF_i1", 0, 1, 1);
                _nr_BF_i1_f = _validator._integerValue;
                _nr_BF_i1_ok = _validator._attributeOK;
                // The cash-receipt totals accept the signed range, so negative values pass the
                // range check. Only equality with the Op2 aggregates (R127, R128) constrains them
                // further.
                _incasari_i1 = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "incasari_i1", 0, 1, 1);
                _incasari_i1_f = _validator._integerValue;
                _incasari_i1_ok = _validator._attributeOK;
                _incasari_i2 = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "incasari_i2", 0, 1, 1);
                _incasari_i2_f = _validator._integerValue;
                _incasari_i2_ok = _validator._attributeOK;
                // The three invoice counts drive R112.1 and the two-way rules R129-R131 against
                // the series counters.
                _nrFacturi_terti = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "nrFacturi_terti", 0, 1, 1);
                _nrFacturi_terti_f = _validator._integerValue;
                _nrFacturi_terti_ok = _validator._attributeOK;
                _nrFacturi_benef = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "nrFacturi_benef", 0, 1, 1);
                _nrFacturi_benef_f = _validator._integerValue;
                _nrFacturi_benef_ok = _validator._attributeOK;
                _nrFacturi = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "nrFacturi", 0, 1, 1);
                _nrFacturi_f = _validator._integerValue;
                _nrFacturi_ok = _validator._attributeOK;
                // The PF invoice counts and val_LS_PF are read here. From 2017 on, R132-R134
                // require their parsed values to be 0.
                _nrFacturiL_PF = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "nrFacturiL_PF", 0, 1, 0);
                _nrFacturiL_PF_f = _validator._integerValue;
                _nrFacturiL_PF_ok = _validator._attributeOK;
                _nrFacturiLS_PF = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "nrFacturiLS_PF", 0, 1, 0);
                _nrFacturiLS_PF_f = _validator._integerValue;
                _nrFacturiLS_PF_ok = _validator._attributeOK;
                _val_LS_PF = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "val_LS_PF", 0, 1, 0);
                _val_LS_PF_f = _validator._integerValue;
                _val_LS_PF_ok = _validator._attributeOK;
                // The tvaDed and tvaCol amounts are signed. Their presence, not their size, is
                // tested later by validTva against sistemTVA.
                _tvaDed24 = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "tvaDed24", 0, 1, 0);
                _tvaDed24_f = _validator._integerValue;
                _tvaDed24_ok = _validator._attributeOK;
                _tvaDed20 = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "tvaDed20", 0, 1, 0);
                _tvaDed20_f = _validator._integerValue;
                _tvaDed20_ok = _validator._attributeOK;
                _tvaDed19 = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "tvaDed19", 0, 1, 0);
                _tvaDed19_f = _validator._integerValue;
                _tvaDed19_ok = _validator._attributeOK;
                _tvaDed9 = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "tvaDed9", 0, 1, 0);
                _tvaDed9_f = _validator._integerValue;
                _tvaDed9_ok = _validator._attributeOK;
                _tvaDed5 = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "tvaDed5", 0, 1, 0);
                _tvaDed5_f = _validator._integerValue;
                _tvaDed5_ok = _validator._attributeOK;
                // The tvaDedAI amounts use the same signed range but are not passed to validTva,
                // so sistemTVA does not govern whether they are present.
                _tvaDedAI24 = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "tvaDedAI24", 0, 1, 1);
                _tvaDedAI24_f = _validator._integerValue;
                _tvaDedAI24_ok = _validator._attributeOK;
                _tvaDedAI20 = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "tvaDedAI20", 0, 1, 1);
                _tvaDedAI20_f = _validator._integerValue;
                _tvaDedAI20_ok = _validator._attributeOK;
                _tvaDedAI19 = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "tvaDedAI19", 0, 1, 1);
                _tvaDedAI19_f = _validator._integerValue;
                _tvaDedAI19_ok = _validator._attributeOK;
                _tvaDedAI9 = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "tvaDedAI9", 0, 1, 1);
                _tvaDedAI9_f = _validator._integerValue;
                _tvaDedAI9_ok = _validator._attributeOK;
                _tvaDedAI5 = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "tvaDedAI5", 0, 1, 1);
                _tvaDedAI5_f = _validator._integerValue;
                _tvaDedAI5_ok = _validator._attributeOK;
                _tvaCol24 = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "tvaCol24", 0, 1, 0);
                _tvaCol24_f = _validator._integerValue;
                _tvaCol24_ok = _validator._attributeOK;
                _tvaCol20 = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "tvaCol20", 0, 1, 0);
                _tvaCol20_f = _validator._integerValue;
                _tvaCol20_ok = _validator._attributeOK;
                _tvaCol19 = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "tvaCol19", 0, 1, 0);
                _tvaCol19_f = _validator._integerValue;
                _tvaCol19_ok = _validator._attributeOK;
                _tvaCol9 = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "tvaCol9", 0, 1, 0);
                _tvaCol9_f = _validator._integerValue;
                _tvaCol9_ok = _validator._attributeOK;
                _tvaCol5 = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "tvaCol5", 0, 1, 0);
                _tvaCol5_f = _validator._integerValue;
                _tvaCol5_ok = _validator._attributeOK;
                // These margin and price amounts for the agency and antiques schemes are
                // range-checked only. No rule in this class compares them with one another.
                _incasari_ag = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "incasari_ag", 0, 1, 0);
                _incasari_ag_f = _validator._integerValue;
                _incasari_ag_ok = _validator._attributeOK;
                _costuri_ag = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "costuri_ag", 0, 1, 0);
                _costuri_ag_f = _validator._integerValue;
                _costuri_ag_ok = _validator._attributeOK;
                _marja_ag = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "marja_ag", 0, 1, 0);
                _marja_ag_f = _validator._integerValue;
                _marja_ag_ok = _validator._attributeOK;
                _tva_ag = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "tva_ag", 0, 1, 0);
                _tva_ag_f = _validator._integerValue;
                _tva_ag_ok = _validator._attributeOK;
                _pret_vanzare = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "pret_vanzare", 0, 1, 0);
                _pret_vanzare_f = _validator._integerValue;
                _pret_vanzare_ok = _validator._attributeOK;
                _pret_cumparare = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "pret_cumparare", 0, 1, 0);
                _pret_cumparare_f = _validator._integerValue;
                _pret_cumparare_ok = _validator._attributeOK;
                _marja_antic = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "marja_antic", 0, 1, 0);
                _marja_antic_f = _validator._integerValue;
                _marja_antic_ok = _validator._attributeOK;
                _tva_antic = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "tva_antic", 0, 1, 0);
                _tva_antic_f = _validator._integerValue;
                _tva_antic_ok = _validator._attributeOK;
                // solicit gates every validSolicit call. Its flag must be set for either the .1 or
                // the .2 error to fire.
                _solicit = _validator.nextAttributeInInterval(0, 1, "solicit", 0, 1, 1);
                _solicit_f = _validator._integerValue;
                _solicit_ok = _validator._attributeOK;
                // Every achizitii, BUN, Prest and similar flag from here down is an optional 0/1
                // value. Its string is null when absent, which is what validSolicit tests.
                _achizitiiPE = _validator.nextAttributeInInterval(0, 1, "achizitiiPE", 0, 1, 0);
                _achizitiiPE_f = _validator._integerValue;
                _achizitiiPE_ok = _validator._attributeOK;
                _achizitiiCR = _validator.nextAttributeInInterval(0, 1, "achizitiiCR", 0, 1, 0);
                _achizitiiCR_f = _validator._integerValue;
                _achizitiiCR_ok = _validator._attributeOK;
                _achizitiiCB = _validator.nextAttributeInInterval(0, 1, "achizitiiCB", 0, 1, 0);
                _achizitiiCB_f = _validator._integerValue;
                _achizitiiCB_ok = _validator._attributeOK;
                _achizitiiCI = _validator.nextAttributeInInterval(0, 1, "achizitiiCI", 0, 1, 0);
                _achizitiiCI_f = _validator._integerValue;
                _achizitiiCI_ok = _validator._attributeOK;
                _achizitiiA = _validator.nextAttributeInInterval(0, 1, "achizitiiA", 0, 1, 0);
                _achizitiiA_f = _validator._integerValue;
                _achizitiiA_ok = _validator._attributeOK;
                _achizitiiB24 = _validator.nextAttributeInInterval(0, 1, "achizitiiB24", 0, 1, 0);
                _achizitiiB24_f = _validator._integerValue;
                _achizitiiB24_ok = _validator._attributeOK;
                _achizitiiB20 = _validator.nextAttributeInInterval(0, 1, "achizitiiB20", 0, 1, 0);
                _achizitiiB20_f = _validator._integerValue;
                _achizitiiB20_ok = _validator._attributeOK;
                _achizitiiB19 = _validator.nextAttributeInInterval(0, 1, "achizitiiB19", 0, 1, 0);
                _achizitiiB19_f = _validator._integerValue;
                _achizitiiB19_ok = _validator._attributeOK;
                _achizitiiB9 = _validator.nextAttributeInInterval(0, 1, "achizitiiB9", 0, 1, 0);
                _achizitiiB9_f = _validator._integerValue;
                _achizitiiB9_ok = _validator._attributeOK;
                _achizitiiB5 = _validator.nextAttributeInInterval(0, 1, "achizitiiB5", 0, 1, 0);
                _achizitiiB5_f = _validator._integerValue;
                _achizitiiB5_ok = _validator._attributeOK;
                _achizitiiS24 = _validator.nextAttributeInInterval(0, 1, "achizitiiS24", 0, 1, 0);
                _achizitiiS24_f = _validator._integerValue;
                _achizitiiS24_ok = _validator._attributeOK;
                _achizitiiS20 = _validator.nextAttributeInInterval(0, 1, "achizitiiS20", 0, 1, 0);
                _achizitiiS20_f = _validator._integerValue;
                _achizitiiS20_ok = _validator._attributeOK;
                _achizitiiS19 = _validator.nextAttributeInInterval(0, 1, "achizitiiS19", 0, 1, 0);
                _achizitiiS19_f = _validator._integerValue;
                _achizitiiS19_ok = _validator._attributeOK;
                _achizitiiS9 = _validator.nextAttributeInInterval(0, 1, "achizitiiS9", 0, 1, 0);
                _achizitiiS9_f = _validator._integerValue;
                _achizitiiS9_ok = _validator._attributeOK;
                _achizitiiS5 = _validator.nextAttributeInInterval(0, 1, "achizitiiS5", 0, 1, 0);
                _achizitiiS5_f = _validator._integerValue;
                _achizitiiS5_ok = _validator._attributeOK;
                _importB = _validator.nextAttributeInInterval(0, 1, "importB", 0, 1, 0);
                _importB_f = _validator._integerValue;
                _importB_ok = _validator._attributeOK;
                _acINecorp = _validator.nextAttributeInInterval(0, 1, "acINecorp", 0, 1, 0);
                _acINecorp_f = _validator._integerValue;
                _acINecorp_ok = _validator._attributeOK;
                _livrariBI = _validator.nextAttributeInInterval(0, 1, "livrariBI", 0, 1, 0);
                _livrariBI_f = _validator._integerValue;
                _livrariBI_ok = _validator._attributeOK;
                _BUN24 = _validator.nextAttributeInInterval(0, 1, "BUN24", 0, 1, 0);
                _BUN24_f = _validator._integerValue;
                _BUN24_ok = _validator._attributeOK;
                _BUN20 = _validator.nextAttributeInInterval(0, 1, "BUN20", 0, 1, 0);
                _BUN20_f = _validator._integerValue;
                _BUN20_ok = _validator._attributeOK;
                _BUN19 = _validator.nextAttributeInInterval(0, 1, "BUN19", 0, 1, 0);
                _BUN19_f = _validator._integerValue;
                _BUN19_ok = _validator._attributeOK;
                _BUN9 = _validator.nextAttributeInInterval(0, 1, "BUN9", 0, 1, 0);
                _BUN9_f = _validator._integerValue;
                _BUN9_ok = _validator._attributeOK;
                _BUN5 = _validator.nextAttributeInInterval(0, 1, "BUN5", 0, 1, 0);
                _BUN5_f = _validator._integerValue;
                _BUN5_ok = _validator._attributeOK;
                _valoareScutit = _validator.nextAttributeInInterval(0, 1, "valoareScutit", 0, 1, 0);
                _valoareScutit_f = _validator._integerValue;
                _valoareScutit_ok = _validator._attributeOK;
                _BunTI = _validator.nextAttributeInInterval(0, 1, "BunTI", 0, 1, 0);
                _BunTI_f = _validator._integerValue;
                _BunTI_ok = _validator._attributeOK;
                _Prest24 = _validator.nextAttributeInInterval(0, 1, "Prest24", 0, 1, 0);
                _Prest24_f = _validator._integerValue;
                _Prest24_ok = _validator._attributeOK;
                _Prest20 = _validator.nextAttributeInInterval(0, 1, "Prest20", 0, 1, 0);
                _Prest20_f = _validator._integerValue;
                _Prest20_ok = _validator._attributeOK;
                _Prest19 = _validator.nextAttributeInInterval(0, 1, "Prest19", 0, 1, 0);
                _Prest19_f = _validator._integerValue;
                _Prest19_ok = _validator._attributeOK;
                _Prest9 = _validator.nextAttributeInInterval(0, 1, "Prest9", 0, 1, 0);
                _Prest9_f = _validator._integerValue;
                _Prest9_ok = _validator._attributeOK;
                _Prest5 = _validator.nextAttributeInInterval(0, 1, "Prest5", 0, 1, 0);
                _Prest5_f = _validator._integerValue;
                _Prest5_ok = _validator._attributeOK;
                _PrestScutit = _validator.nextAttributeInInterval(0, 1, "PrestScutit", 0, 1, 0);
                _PrestScutit_f = _validator._integerValue;
                _PrestScutit_ok = _validator._attributeOK;
                _LIntra = _validator.nextAttributeInInterval(0, 1, "LIntra", 0, 1, 0);
                _LIntra_f = _validator._integerValue;
                _LIntra_ok = _validator._attributeOK;
                _PrestIntra = _validator.nextAttributeInInterval(0, 1, "PrestIntra", 0, 1, 0);
                _PrestIntra_f = _validator._integerValue;
                _PrestIntra_ok = _validator._attributeOK;
                _Export = _validator.nextAttributeInInterval(0, 1, "Export", 0, 1, 0);
                _Export_f = _validator._integerValue;
                _Export_ok = _validator._attributeOK;
                _livINecorp = _validator.nextAttributeInInterval(0, 1, "livINecorp", 0, 1, 0);
                _livINecorp_f = _validator._integerValue;
                _livINecorp_ok = _validator._attributeOK;
                _efectuat = _validator.nextAttributeInInterval(0, 1, "efectuat", 0, 1, 0);
                _efectuat_f = _validator._integerValue;
                _efectuat_ok = _validator._attributeOK;
               
                /*calculeaza prima luna a perioadei de raportare*/
                if(_tip_D394_ok && _luna_ok)
                {
                    // Monthly returns start in their own month. Any tip_D394 other than L, T or S,
                    // including A, falls through to the final branch and starts at month 1.
                    if(_tip_D394.equals("L"))
                        _lunaMin = _luna_f; // in lunar se verifica pe luna
                    else if(_tip_D394.equals("T"))
                    {   // se stabileste prima luna din trimestru.
                        // se ia in considerare ca prima luna este 1 si deaceea se scade 1
                        _lunaMin = (_luna_f - 1) / 3;
                        // Example for T with luna 5: (5 - 1) / 3 = 1 by integer division, 1 * 3 =
                        // 3, and 3 + 1 gives month 4. Lunas 1, 2 and 3 all give 1, and 10, 11 and
                        // 12 give 10.
                        _lunaMin *= 3;
                        _lunaMin += 1;
                    }
                    else if(_tip_D394.equals("S"))
                    {   // se stabileste prima luna din semestru.
                        // se ia in considerare ca prima luna este 1 si deaceea se scade 1
                        _lunaMin = (_luna_f - 1) / 6;
                        // Example for S with luna 12: 11 / 6 = 1, 1 * 6 = 6, and 6 + 1 gives month
                        // 7. Lunas 1 to 6 all give month 1.
                        _lunaMin *= 6;
                        _lunaMin += 1;
                    }
                    else
                        _lunaMin = 1; // in anuala perioada incepe cu luna 1
                }
                
                // Closes validation of the informatii tag after _lunaMin is set.
                endValidation(tagID);
                break;
            // Tag IDs other than the two constants are ignored.
            default:
                break;
        }
    }

    /** 
    * Executa agregarea informatiilor pentru identificarea duplicatelor si controlul valorilor agregate
    * @param tagID ID-ul tagului pentru care trebuie efectuata agregarea
    */
    public void aggregation(int tagID)
    {
        // Runs the cross-field rules after the attributes are read. Every error is reported
        // through _validator.addError with the rule code and a message whose @n@ placeholders
        // fillParams fills from the object array. Errors are collected; none of them stops this
        // method.
        switch(tagID)
        {
            // Root-level rules run in this order: period rules (R04), preparer rules (R29-R31),
            // R33, then the invoice-series rules R112.1, R112.2 and R129-R131. The series rules
            // apply only when an > 2016 or luna >= 10. For example, 2016/09 skips them, while
            // 2016/10 and 2017/01 are checked. Next come the subordinate validations, and finally
            // the op_efectuate-dependent checks.
            case ID_INT_DECLARATIE394:
                // R04.1
                if(_tip_D394_ok && _luna_ok)
                {
                    // R04.1 rejects T with a luna of 1, 4, 7 or 10. R04.2 requires luna 6 or 12
                    // for S. R04.3 requires luna 12 for A. For example, T with luna 4 reports
                    // R04.1, S with luna 9 reports R04.2, and L is never checked here.
                    if(_tip_D394.equals("T") && (_luna_f == 1 || _luna_f == 4 || _luna_f == 7  || _luna_f == 10))
                        _validator.addError(1, "R04.1", "tip_D394 = 'T' si luna <> (02, 03, 05, 06, 08, 09, 11, 12)", 
                            _validator.fillParams("daca tip_D394 = 'T' atunci luna (@0@) trebuie sa fie una din (02, 03, 05, 06, 08, 09, 11, 12)", new Object[]{_luna}));
                    //R04.2                     
                    if(_tip_D394.equals("S") && _luna_f != 6 && _luna_f != 12)
                        _validator.addError(1, "R04.2", "tip_D394 = 'S' si luna <> (06, 12)", 
                            _validator.fillParams("daca tip_D394 = 'S' atunci luna (@0@) trebuie sa fie una din (06, 12)", new Object[]{_luna}));
                    //R04.3
                    if(_tip_D394.equals("A") && _luna_f != 12)
                        _validator.addError(1, "R04.3", "tip_D394 = 'A' si luna <> 12", 
                            _validator.fillParams("daca tip_D394 = 'A' atunci luna (@0@) trebuie sa fie = 12", new Object[]{_luna}));                        
                 }

                //R29
                if(_cif_intocmit_ok && _tip_intocmit_ok)
                {
                    // R29 reports R29.1 when tip_intocmit is 1 and checkNIF returns a negative
                    // value, and R29.2 when tip_intocmit is 0 and checkCUI does. R30 requires
                    // calitate_intocmit when tip_intocmit is 0, or when tip_intocmit is 1 and
                    // functie_intocmit is empty. R31.1 forbids functie_intocmit when tip_intocmit
                    // is 0. R31.2 requires functie_intocmit when tip_intocmit is 1 and
                    // calitate_intocmit is empty. With tip 1 and both fields empty, R30 and R31.2
                    // are both reported. Null and an empty string count as not filled.
                    if(_tip_intocmit_f == 1 && _validator.checkNIF(_cif_intocmit) < 0)
                        _validator.addError(1, "R29.1", "tip_intocmit = 1 si CNP/NIF eronat", 
                            _validator.fillParams("daca tip_intocmit = 1 atunci cif_intocmit (@0@) trebuie sa fie CIF sau NIF", new Object[]{_cif_intocmit}));
                    else if(_tip_intocmit_f == 0 && _validator.checkCUI(_cif_intocmit) < 0)
                        _validator.addError(1, "R29.2", "tip_intocmit = 0 si CUI eronat", 
                            _validator.fillParams("daca tip_intocmit = 0 atunci cif_intocmit (@0@) trebuie sa fie CUI", new Object[]{_cif_intocmit}));

                    //R30
                    if((_tip_intocmit_f == 0 || (_tip_intocmit_f == 1 && (_functie_intocmit == null || _functie_intocmit.length() == 0))) && (_calitate_intocmit== null || _calitate_intocmit.length() == 0))
                        _validator.addError(1, "R30", "", "daca tip_intocmit = 0 sau (tip_intocmit = 1 si functie_intocmit necompletata) atunci calitate_intocmit trebuie sa fie completata");

                    //R31.1
                    if(_tip_intocmit_f == 0 && _functie_intocmit != null && _functie_intocmit.length() > 0)
                        _validator.addError(1, "R31.1", "tip_intocmit = 0 si functie_intocmit completata", 
                            _validator.fillParams("daca tip_intocmit = 0 atunci functie_intocmit (@0@) nu trebuie sa fie completata", new Object[]{_functie_intocmit}));
                    else if(_tip_intocmit_f == 1 && (_calitate_intocmit == null || _calitate_intocmit.length() == 0) && (_functie_intocmit == null || _functie_intocmit.length() == 0))
                        _validator.addError(1, "R31.2", "", "daca tip_intocmit = 1 si calitate_intocmit necompletata atunci functie_intocmit trebuie sa fie completata");
                }
                //R33
                if(_schimb_optiune_ok && _optiune_ok)
                {
                    // R33 runs only when both flags are set, and schimb_optiune can only parse as
                    // 1, so the test reduces to optiune being 0.
                    if(_schimb_optiune_f == 1 && _optiune_f == 0)
                        _validator.addError(1, "R33", "", "daca schimb_optiune = 1 atunci optiune trebuie sa fie 1 (permite consultarea)");
                }
                
                //regulile R112, R129-R131 sunt valabile incepand cu luna 10 2016
                if(_an_f > 2016 || _luna_f >= 10)
                {
                    //R112.1
                    if((_testR112 || _nrFacturiL_PF_f > 0 || _nrFacturiLS_PF_f > 0) && _nrFacturi_f <= 0 && _nrFacturi_benef_f <= 0 && _nrFacturi_terti_f <= 0)
                        _validator.addError(1, "R112.1", "", 
                            _validator.fillParams("daca exista operatii de tip L, LS sau V sau daca nrFacturiL_PF (@0@) > 0 sau daca nrFacturiLS_PF (@1@) > 0 atunci cel putin unul din atributele nrFacturi (@2@) sau nrFacturi_benef (@3@) sau nrFacturi_terti (@4@) trebuie sa fie strict pozitive", 
                                new Object[]{_nrFacturiL_PF, _nrFacturiLS_PF, _nrFacturi, _nrFacturi_benef, _nrFacturi_terti}));
                    //R112.2
                    if(_serieFacturiTip1 == 0 && _serieFacturiTip2 != 0)
                        _validator.addError(1, "R112.2", "", 
                                _validator.fillParams("daca exista serieFacturi cu tip 2 (@0@) atunci trebuie sa existe cel putin o serieFacturi cu tip 1 (@1@)", 
                                new Object[]{Long.toString(_serieFacturiTip2), Long.toString(_serieFacturiTip1)}));
                    //R129
                    if((_nrFacturi_terti_f > 0 && _serieFacturiTip4 == 0) || (_nrFacturi_terti_f <= 0 && _serieFacturiTip4 != 0))
                        _validator.addError(1, "R129", "", 
                                _validator.fillParams("nrFacturi_terti (@0@) > 0 daca si numai daca exista serieFacturi cu tip 4 (@1@)", 
                                new Object[]{_nrFacturi_terti, Long.toString(_serieFacturiTip4)}));
                    //R130
                    if((_nrFacturi_benef_f > 0 && _serieFacturiTip3 == 0) || (_nrFacturi_benef_f <= 0 && _serieFacturiTip3 != 0))
                        _validator.addError(1, "R130", "", 
                                _validator.fillParams("nrFacturi_benef (@0@) > 0 daca si numai daca exista serieFacturi cu tip 3 (@1@)", 
                                new Object[]{_nrFacturi_benef, Long.toString(_serieFacturiTip3)}));
                    //R131
                    if((_nrFacturi_f > 0 && _serieFacturiTip2 == 0) || (_nrFacturi_f <= 0 && _serieFacturiTip2 != 0))
                        _validator.addError(1, "R131", "", 
                                _validator.fillParams("nrFacturi (@0@) > 0 daca si numai daca exista serieFacturi cu tip 2 (@1@)", 
                                new Object[]{_nrFacturi, Long.toString(_serieFacturiTip2)}));
                }

                //apeleaza agregarile pentru fiecare subordonat
                for(int i = 0; i < Rezumat1._listaRezumat1.length; i++)
                {
                    // Rezumat1 and Detaliu keep their objects in static arrays. Slots left null
                    // are skipped, and initialization nulls every slot before a new document.
                    if(Rezumat1._listaRezumat1[i] != null)
                        Rezumat1._listaRezumat1[i].validareRezumat1();
                }
                // Detaliu objects are validated after every Rezumat1 object and before the
                // Rezumat2 ones. All of this runs before the partner-count, Op2-total and R17
                // comparisons below, which read the shared sets and counters.
                for(int i = 0; i < Detaliu._listaDetaliu.length; i++)
                {
                    if(Detaliu._listaDetaliu[i] != null)
                        Detaliu._listaDetaliu[i].validareDetaliu();
                }
                // Rezumat2 objects are kept on the validator itself. Only the first _cntRezumat2
                // entries are visited, in order.
                for(int i = 0; i < _validator._cntRezumat2; i++)
                {
                    _validator._rezumat2[i].validareRezumat2();
                }

                // Everything below needs a parsed op_efectuate. It covers the section-occurrence
                // rules (Rezumat1 35, Rezumat2 84, Lista 193, Facturi 200, Op1 214, Op2 240),
                // R112.3, R6a, the partner counts R122-R125, the Op2 totals R126-R128, the tax and
                // solicit presence rules, and R17. For 2016 with luna below 10, any Op2 section
                // gives R240.1 instead of the usual Op2 check. For example, 2016/09 with two Op2
                // sections reports R240.1.
                if(_op_efectuate_ok)
                {
                	// aparitii rezumat1	             	
                	validAparitii(_validator._cntRezumat1, "Rezumat1", 35, -1);
                	// aparitii rezumat2
                	validAparitii(_validator._cntRezumat2, "Rezumat2", 84, -1);
                	// R112.3
                	if(_op_efectuate_f == 0 && _validator._cntSerieFacturi > 0)
                		_validator.addError(1, "R112.3", "",
                				_validator.fillParams("daca atributul op_efectuate = 0 atunci sectiunea serieFacturi nu trebuie sa apara (a aparut de @0@ ori)", new Object[]{Long.toString(_validator._cntSerieFacturi)}));

                	// R6a
                	if(_op_efectuate_f == 0 && _prsAfiliat_f > 0)
                    {
                		// R6a fires when op_efectuate is 0 and prsAfiliat is positive. Since
                		// prsAfiliat has no flag, its parsed value is used as it stands.
                		_validator.addError(1, "R6a", "operatiuni cu pers afiliate", 
                                _validator.fillParams("daca atributul op_efectuate = 0 atunci prsAfiliat nu poate fi 1", new Object[]{Long.toString(_validator._cntSerieFacturi)}));
                    }

                	// aparitii lista
                	validAparitii(_validator._cntLista,"Lista", 193, -1);
                	// aparitii facturi
                	validAparitii(_validator._cntFacturi,"Facturi", 200, -1);
                	// aparitii op1
                	validAparitii(_validator._cntOp1,"Op1", 214, -1);
                	// aparitii op2
                    // pt. T3 2016 sectiunea op2 nu are voie sa apara
                	if (_an_f == 2016 && _luna_f < 10 && _validator._cntOp2 > 0)
                        _validator.addError(1, "R240.1", "", "in perioada iulie - septembrie 2016 nu se admit sectiuni op2");
                    else	                	
                	    validAparitii(_validator._cntOp2,"Op2", 240, -1);
                	// R122
                	validNumarParteneri(_CuiPOp1_1.size(), (int)_nrCui1_f, "nrCui1", "1", 122, 1);         	
                	// R123
                	validNumarParteneri((int)_CuiPOp1_2, (int)_nrCui2_f, "nrCui2", "2", 123, 0);
                	// R124
                	validNumarParteneri(_CuiPOp1_3.size(), (int)_nrCui3_f, "nrCui3", "3", 124, 1); 
                	// R125
                	validNumarParteneri(_CuiPOp1_4.size(), (int)_nrCui4_f, "nrCui4", "4", 125, 1);
                	// R126
                	validValori(_aggreg_nr_BF_i1, _nr_BF_i1_f, "nr_BF_i1", "nrBF" , "I1", 126);                	
                	// R127
                	validValori(_aggreg_incasari_i1, _incasari_i1_f, "incasari_i1", "total" , "I1", 127);
                	// R128
                	validValori(_aggreg_incasari_i2, _incasari_i2_f, "incasari_i2", "total" , "I2", 128);
                	// tva-ul
                	validTva(_tvaDed24, "tvaDed24", "135");
                	// The 19-percent rules carry an A suffix, so the codes come out as R135A.1,
                	// R135A.2, R143A.1 or R143A.2. The order of these calls only sets the order in
                	// which errors are added.
                	validTva(_tvaDed19, "tvaDed19", "135A");
                	validTva(_tvaDed20, "tvaDed20", "136");
                	validTva(_tvaDed9, "tvaDed9", "137");
                	validTva(_tvaDed5, "tvaDed5", "138");
                	// The collected-tax amounts follow the same sistemTVA rule as the deductible
                	// ones, with their own rule numbers from 143 to 146.
                	validTva(_tvaCol24, "tvaCol24", "143");
                	validTva(_tvaCol19, "tvaCol19", "143A");
                	validTva(_tvaCol20, "tvaCol20", "144");
                	validTva(_tvaCol9, "tvaCol9", "145");
                	validTva(_tvaCol5, "tvaCol5", "146");
                	
                	// solicit
                	validSolicit(_achizitiiPE, "achizitiiPE", 156);
                    // The solicit rules use consecutive numbers from 156 to 191, one per flag.
                    // Each number produces a .1 code (present when solicit is 0) or a .2 code
                    // (absent when solicit is 1).
                    validSolicit(_achizitiiCR, "achizitiiCR", 157);
                    validSolicit(_achizitiiCB, "achizitiiCB", 158);
                    validSolicit(_achizitiiCI, "achizitiiCI", 159);
                    validSolicit(_achizitiiA, "achizitiiA", 160);
                    validSolicit(_achizitiiB24, "achizitiiB24", 161);
                    validSolicit(_achizitiiB20, "achizitiiB20", 162);
                    validSolicit(_achizitiiB19, "achizitiiB19", 163);
                    validSolicit(_achizitiiB9, "achizitiiB9", 164);
                    validSolicit(_achizitiiB5, "achizitiiB5", 165);

                    // The service-acquisition flags continue the numbering at 166 to 170, in the
                    // same 24/20/19/9/5 rate order as the goods flags above.
                    validSolicit(_achizitiiS24, "achizitiiS24", 166);
                    validSolicit(_achizitiiS20, "achizitiiS20", 167);
                    validSolicit(_achizitiiS19, "achizitiiS19", 168);
                    validSolicit(_achizitiiS9, "achizitiiS9", 169);
                    validSolicit(_achizitiiS5, "achizitiiS5", 170);
                   
                    validSolicit(_importB, "importB", 171);
                    validSolicit(_acINecorp, "acINecorp", 172);
                    validSolicit(_livrariBI, "livrariBI", 173);               
                   
                    // The BUN group uses rules 174 to 178, and the Prest group below uses 181 to
                    // 185. Both follow the same rate order.
                    validSolicit(_BUN24, "BUN24", 174);
                    validSolicit(_BUN20, "BUN20", 175);
                    validSolicit(_BUN19, "BUN19", 176);
                    validSolicit(_BUN9, "BUN9", 177);
                    validSolicit(_BUN5, "BUN5", 178); 
                    
                    validSolicit(_valoareScutit, "valoareScutit", 179);
                    validSolicit(_BunTI, "BunTI", 180);
                    
                    validSolicit(_Prest24, "Prest24", 181);
                    validSolicit(_Prest20, "Prest20", 182);
                    validSolicit(_Prest19, "Prest19", 183);
                    validSolicit(_Prest9, "Prest9", 184);
                    validSolicit(_Prest5, "Prest5", 185); 
                                        
                    validSolicit(_PrestScutit, "PrestScutit", 186);
                        
                    // The last flags take rules 187 to 191. After them, R17 compares totalPlata_A
                    // with the accumulated aggregate.
                    validSolicit(_LIntra, "LIntra", 187); 
                    validSolicit(_PrestIntra, "PrestIntra", 188);
                    validSolicit(_Export, "Export", 189);
                    validSolicit(_livINecorp, "livINecorp", 190);
                    validSolicit(_efectuat, "efectuat", 191);
                	
                	// R17
                	if (_totalPlata_A_f != _aggregTotalPlata_A)
                		_validator.addError(1, "R17", "", 
                				_validator.fillParams("atributul totalPlata_A (@0@) trebuie sa fie egal cu Suma(informatii.nrCui<i>) + Suma(rezumat2.baza[L + A + AI]) (@1@)",
                						new Object[]{_totalPlata_A, Long.toString(_aggregTotalPlata_A)}));
                }
                // Ends the root aggregation. The informatii case below is what adds to the total
                // that R17 reads.
                break;
            case ID_INT_INFORMATII:
            	// Adds the four partner counts to the running total. R17 compares totalPlata_A
            	// with whatever has been summed into this field by the time the root case runs.
            	// For example, nrCui values of 3, 1, 0 and 2 add 6. Because the field is only
            	// zeroed in initialization, running this case twice for one document would add the
            	// counts twice.
            	_aggregTotalPlata_A += _nrCui1_f + _nrCui2_f + _nrCui3_f + _nrCui4_f; 
            	//R132,R133,R134
            	if(_an_f >= 2017)
	            {	
	            	// R132-R134 apply from year 2017 on. They require the parsed PF invoice counts
	            	// and val_LS_PF to be exactly 0, so an absent attribute, parsed as 0, passes.
	            	// For example, an = 2017 with nrFacturiL_PF = 3 reports R132.
	            	if (_nrFacturiL_PF_f != 0)
	            		_validator.addError(1, "R132", "",
	            				_validator.fillParams("Incepand cu perioada 1.2017 atributul nrFacturiL_PF (@0@) trebuie sa fie egal cu 0", new Object[]{_nrFacturiL_PF}));
	            	if (_nrFacturiLS_PF_f != 0)
	            		_validator.addError(1, "R133", "",
	            				_validator.fillParams("Incepand cu perioada 1.2017 atributul nrFacturiLS_PF (@0@) trebuie sa fie egal cu 0", new Object[]{_nrFacturiLS_PF}));
	            	if (_val_LS_PF_f != 0)
	            		_validator.addError(1, "R134", "",
	            				_validator.fillParams("Incepand cu perioada 1.2017 atributul val_LS_PF (@0@) trebuie sa fie egal cu 0", new Object[]{_val_LS_PF}));	
	            }
            	
            	// Ends the informatii aggregation. Unlike the root case, nothing here depends on
            	// an _ok flag.
            	break;
            // Other tag IDs need no aggregation.
            default:
                break;
        }
    }

    /* validare numar parteneri */
	private void validNumarParteneri(int nrDeValidat, int nrDeComparat, String numeAtributComparat, String tipOp, int nrRegula, int stopCheck)
	{
		// Reports only on an exact mismatch. nrDeValidat is the collected count (set size or type
		// 2 counter) and nrDeComparat is the declared nrCui value. Both arrive as int, cast down
		// from long by the callers.
		if (nrDeValidat != nrDeComparat)
		{
			// The rule code is "R" plus the number, for example R122. For tipOp "2" the word
			// "distincti " is omitted from the message. The declared value fills @0@, the counted
			// one fills @1@, and stopCheck is passed on to addError unchanged: 0 for R123 and 1
			// for the others.
			_validator.addError(1, "R" + Integer.toString(nrRegula), "", 
    			_validator.fillParams("atributul " + numeAtributComparat + " (@0@) trebuie sa fie egal cu numarul de parteneri " + (tipOp.equals("2") ? "" : "distincti ") + "de tip " + tipOp + " (@1@)",
    			new Object[]{Long.toString(nrDeComparat), Integer.toString(nrDeValidat)}), stopCheck);
		}				
	}
	
	private void validValori(long valAgregat, long valInitial, String numeAtributComparat, String numeCampAgregat, String tipOp, int nrRegula)
	{
		// Compares an Op2 aggregate with the value declared in informatii. For example, a declared
		// incasari_i1 of 500 against an aggregate of 480 reports R127.
		if (valAgregat != valInitial)
		{
			// The declared value goes into @0@ and the aggregate into @1@. tipOp is placed in the
			// text as I1 or I2.
			_validator.addError(1, "R" + Integer.toString(nrRegula), "", 
	    			_validator.fillParams("atributul " + numeAtributComparat + " (@0@) trebuie sa fie egal cu valoarea agregata din atributul " + numeCampAgregat + " din Op2 pt. tip_op2 = " + tipOp + " (@1@)",
	    			new Object[]{Long.toString(valInitial), Long.toString(valAgregat)}));
		}		
	}
	
	/**
	 * Checks presence only, using the raw string, so an amount of 0 counts as filled. Nothing is
	 * reported when sistemTVA itself did not parse.
	 */
	private void validTva(String valoare, String numeAtribut, String nrRegula)
	{
	    // regula .1: sistemTVA = 0, nu poate sa apara
	    if (_sistemTVA_ok && valoare != null && _sistemTVA_f == 0)
	    {
	        // With sistemTVA = 0, a present value is an error, and the value is shown in the
	        // message.
	        _validator.addError(1, "R" + nrRegula + ".1", "", 
                _validator.fillParams("daca atributul sistemTVA = 0 atunci atributul " + numeAtribut + " (@0@) nu trebuie sa fie completat", new Object[]{valoare}));
	    }
	    else // regula .2: sistemTVA = 1, obligatoriu sa apara
    	if (_sistemTVA_ok && valoare == null && _sistemTVA_f != 0)
    	{
    	    // The else branch is reached whenever the .1 test fails. It reports .2 only when the
    	    // value is absent and sistemTVA is non-zero, so at most one of the two codes is added
    	    // per attribute.
    	    _validator.addError(1, "R" + nrRegula + ".2", "", 
                "daca atributul sistemTVA = 1 atunci atributul " + numeAtribut + " trebuie sa fie completat");
    	}
	}
	
	/**
	 * The same two-branch presence rule as validTva, keyed on solicit instead of sistemTVA, with
	 * an int rule number. At most one of .1 and .2 is reported, and none when solicit did not
	 * parse.
	 */
	private void validSolicit(String valoare, String numeAtribut, int nrRegula)
	{
		// atributul solicit == 0, nu trebuie completat
		if (_solicit_ok && valoare != null && _solicit_f == 0)
			_validator.addError(1, "R" + Integer.toString(nrRegula) + ".1", "", 
				_validator.fillParams("daca atributul solicit = 0 atunci atributul " + numeAtribut + " (@0@) nu trebuie sa fie completat", new Object[]{valoare}));
		else // atributul solicit == 1, trebuie completat
			if (_solicit_ok && valoare == null && _solicit_f != 0)
				_validator.addError(1, "R" + Integer.toString(nrRegula) + ".2", "", 
					"daca atributul solicit = 1 atunci atributul " + numeAtribut + " trebuie sa fie completat");
	}
	
	/**
	 * stopCheck selects the directions checked. Zero or less enables the .1 test (section present
	 * although op_efectuate is 0). Zero or more enables the .2 test (section absent although
	 * op_efectuate is non-zero). With -1, as every call here passes, only the .1 test can fire.
	 */
	private void validAparitii(int nrAparitii, String sectiune, int nrRegula, int stopCheck)
	{
		// Example: op_efectuate 0 with three Lista sections, rule 193, reports R193.1 with a count
		// of 3. With op_efectuate 1, no Lista sections and stopCheck -1, nothing is reported.
		if(stopCheck <= 0 && _op_efectuate_f == 0 && nrAparitii > 0)
			_validator.addError(1, "R" + Integer.toString(nrRegula) + ".1", "", 
				_validator.fillParams("daca atributul op_efectuate = 0 atunci sectiunea " + sectiune + " nu trebuie sa apara (a aparut de @0@ ori)", new Object[]{Long.toString(nrAparitii)}));
		else if(stopCheck >= 0 && _op_efectuate_f != 0 && nrAparitii == 0)
			_validator.addError(1, "R" + Integer.toString(nrRegula) + ".2", "", 
				"daca atributul op_efectuate <> 0 atunci sectiunea " + sectiune + " trebuie sa apara cel putin odata");						
	}

    /** 
    * Initializeaza valorile atributelor si calimentele
    */
    public void initialization()
    {
        // Resets everything a document fills in, both the static collections shared with other
        // classes and this instance's attributes. It must run before a new document, or the
        // partner sets, uniqueness sets and subordinate arrays would carry entries over.
        int i;
        //initializeaza campurile
        for(i = 0; i < Rezumat1._listaRezumat1.length; i++)
            Rezumat1._listaRezumat1[i] = null;
        for(i = 0; i < Detaliu._listaDetaliu.length; i++)
            Detaliu._listaDetaliu[i] = null;

        // Clears the static uniqueness collections owned by Op1, Op2 and Lista, so duplicate
        // detection starts fresh for each document.
        Op1._unicitateCuiP.clear();
        Op2._unicitateOp2.clear();
        Lista._unicitateLista.clear();

        /*initilazre aggregarea Total De Plata A*/
        _aggregTotalPlata_A = 0;
        
        // The three partner sets are emptied and the type 2 counter is zeroed, so R122-R125 count
        // only this document's partners.
        _CuiPOp1_1.clear();
        _CuiPOp1_2 = 0;
        _CuiPOp1_3.clear();
        _CuiPOp1_4.clear();
       
        // Zeroes the Op2 aggregates that R126-R128 compare against the declared informatii values.
        _aggreg_nr_BF_i1 = 0;
        _aggreg_incasari_i1 = 0;
        _aggreg_incasari_i2 = 0;
        
        /*initializare serii facturi R112*/
        _serieFacturiTip1 = 0;
        // Zeroes the series counters and clears _testR112, so R112 and R129-R131 see no series
        // until new ones are counted.
        _serieFacturiTip2 = 0;
        _serieFacturiTip3 = 0;
        _serieFacturiTip4 = 0;
        _testR112 = false;
    
        /*Initialiuzeaza atributul luna*/
        _luna = null;
        // Each attribute goes back to a null string, a zero value and a false flag. With false
        // flags, every rule guarded by _ok stays silent until checkTag reads the attribute again.
        // The null strings make validTva and validSolicit treat the attributes as absent.
        _luna_f = 0;
        _luna_ok = false;
        /*Initialiuzeaza atributul an*/
        _an = null;
        _an_f = 0;
        _an_ok = false;
        /*Initialiuzeaza atributul tip_D394*/
        _tip_D394 = null;
        _tip_D394_ok = false;
        /*Initialiuzeaza atributul sistemTVA*/
        _sistemTVA = null;
        _sistemTVA_f = 0;
        _sistemTVA_ok = false;
        /*Initialiuzeaza atributul op_efectuate*/
        _op_efectuate = null;
        _op_efectuate_f = 0;
        _op_efectuate_ok = false;
        /*Initialiuzeaza atributul cui*/
        _cui = null;
        _cui_ok = false;
        /*Initialiuzeaza atributul caen*/
        _caen = null;
        _caen_ok = false;
        /*Initialiuzeaza atributul den*/
        _den = null;
        _den_ok = false;
        /*Initialiuzeaza atributul adresa*/
        _adresa = null;
        _adresa_ok = false;
        /*Initialiuzeaza atributul telefon*/
        _telefon = null;
        _telefon_ok = false;
        /*Initialiuzeaza atributul fax*/
        _fax = null;
        _fax_ok = false;
        /*Initialiuzeaza atributul mail*/
        _mail = null;
        _mail_ok = false;
        /*Initialiuzeaza atributul totalPlata_A*/
        _totalPlata_A = null;
        // totalPlata_A returns to 0, and _aggregTotalPlata_A was zeroed above. An R17 check made
        // before either is refilled therefore compares 0 with 0.
        _totalPlata_A_f = 0;
        _totalPlata_A_ok = false;
        /*Initialiuzeaza atributul cifR*/
        _cifR = null;
        _cifR_ok = false;
        /*Initialiuzeaza atributul denR*/
        _denR = null;
        _denR_ok = false;
        /*Initialiuzeaza atributul functie_reprez*/
        _functie_reprez = null;
        _functie_reprez_ok = false;
        /*Initialiuzeaza atributul adresaR*/
        _adresaR = null;
        _adresaR_ok = false;
        /*Initialiuzeaza atributul telefonR*/
        _telefonR = null;
        _telefonR_ok = false;
        /*Initialiuzeaza atributul faxR*/
        _faxR = null;
        _faxR_ok = false;
        /*Initialiuzeaza atributul mailR*/
        _mailR = null;
        _mailR_ok = false;
        /*Initialiuzeaza atributul tip_intocmit*/
        _tip_intocmit = null;
        _tip_intocmit_f = 0;
        _tip_intocmit_ok = false;
        /*Initialiuzeaza atributul den_intocmit*/
        _den_intocmit = null;
        _den_intocmit_ok = false;
        /*Initialiuzeaza atributul cif_intocmit*/
        _cif_intocmit = null;
        _cif_intocmit_f = 0;
        _cif_intocmit_ok = false;
        /*Initialiuzeaza atributul calitate_intocmit*/
        _calitate_intocmit = null;
        _calitate_intocmit_ok = false;
        /*Initialiuzeaza atributul functie_intocmit*/
        _functie_intocmit = null;
        _functie_intocmit_ok = false;
        /*Initialiuzeaza atributul optiune*/
        _optiune = null;
        _optiune_f = 0;
        _optiune_ok = false;
        /*Initialiuzeaza atributul schimb_optiune*/
        _schimb_optiune = null;
        _schimb_optiune_f = 0;
        _schimb_optiune_ok = false;
        /*Initialiuzeaza atributul nrCui1*/
        _nrCui1 = null;
        // The partner counts go back to 0, matching the cleared sets above, so R122-R125 compare
        // equal until new data arrives.
        _nrCui1_f = 0;
        _nrCui1_ok = false;
        /*Initialiuzeaza atributul nrCui2*/
        _nrCui2 = null;
        _nrCui2_f = 0;
        _nrCui2_ok = false;
        /*Initialiuzeaza atributul nrCui3*/
        _nrCui3 = null;
        _nrCui3_f = 0;
        _nrCui3_ok = false;
        /*Initialiuzeaza atributul nrCui4*/
        _nrCui4 = null;
        _nrCui4_f = 0;
        _nrCui4_ok = false;
        /*Initialiuzeaza atributul nr_BF_i1*/
        _nr_BF_i1 = null;
        _nr_BF_i1_f = 0;
        _nr_BF_i1_ok = false;
        /*Initialiuzeaza atributul incasari_i1*/
        _incasari_i1 = null;
        _incasari_i1_f = 0;
        _incasari_i1_ok = false;
        /*Initialiuzeaza atributul incasari_i2*/
        _incasari_i2 = null;
        _incasari_i2_f = 0;
        _incasari_i2_ok = false;
        /*Initialiuzeaza atributul nrFacturi_terti*/
        _nrFacturi_terti = null;
        _nrFacturi_terti_f = 0;
        _nrFacturi_terti_ok = false;
        /*Initialiuzeaza atributul nrFacturi_benef*/
        _nrFacturi_benef = null;
        _nrFacturi_benef_f = 0;
        _nrFacturi_benef_ok = false;
        /*Initialiuzeaza atributul nrFacturi*/
        _nrFacturi = null;
        _nrFacturi_f = 0;
        _nrFacturi_ok = false;
        /*Initialiuzeaza atributul nrFacturiL_PF*/
        _nrFacturiL_PF = null;
        _nrFacturiL_PF_f = 0;
        _nrFacturiL_PF_ok = false;
        /*Initialiuzeaza atributul nrFacturiLS_PF*/
        _nrFacturiLS_PF = null;
        _nrFacturiLS_PF_f = 0;
        _nrFacturiLS_PF_ok = false;
        /*Initialiuzeaza atributul val_LS_PF*/
        _val_LS_PF = null;
        _val_LS_PF_f = 0;
        _val_LS_PF_ok = false;
        /*Initialiuzeaza atributul tvaDed24*/
        _tvaDed24 = null;
        // Only the string drives validTva, but the parsed value and the flag are cleared as well,
        // so later code cannot mistake a stale amount for a fresh one.
        _tvaDed24_f = 0;
        _tvaDed24_ok = false;
        /*Initialiuzeaza atributul tvaDed20*/
        _tvaDed20 = null;
        _tvaDed20_f = 0;
        _tvaDed20_ok = false;
        /*Initialiuzeaza atributul tvaDed19*/
        _tvaDed19 = null;
        _tvaDed19_f = 0;
        _tvaDed19_ok = false;
        /*Initialiuzeaza atributul tvaDed9*/
        _tvaDed9 = null;
        _tvaDed9_f = 0;
        _tvaDed9_ok = false;
        /*Initialiuzeaza atributul tvaDed5*/
        _tvaDed5 = null;
        _tvaDed5_f = 0;
        _tvaDed5_ok = false;
        /*Initialiuzeaza atributul tvaDedAI24*/
        _tvaDedAI24 = null;
        _tvaDedAI24_f = 0;
        _tvaDedAI24_ok = false;
        /*Initialiuzeaza atributul tvaDedAI20*/
        _tvaDedAI20 = null;
        _tvaDedAI20_f = 0;
        _tvaDedAI20_ok = false;
        /*Initialiuzeaza atributul tvaDedAI19*/
        _tvaDedAI19 = null;
        _tvaDedAI19_f = 0;
        _tvaDedAI19_ok = false;
        /*Initialiuzeaza atributul tvaDedAI9*/
        _tvaDedAI9 = null;
        _tvaDedAI9_f = 0;
        _tvaDedAI9_ok = false;
        /*Initialiuzeaza atributul tvaDedAI5*/
        _tvaDedAI5 = null;
        _tvaDedAI5_f = 0;
        _tvaDedAI5_ok = false;
        /*Initialiuzeaza atributul tvaCol24*/
        _tvaCol24 = null;
        _tvaCol24_f = 0;
        _tvaCol24_ok = false;
        /*Initialiuzeaza atributul tvaCol20*/
        _tvaCol20 = null;
        _tvaCol20_f = 0;
        _tvaCol20_ok = false;
        /*Initialiuzeaza atributul tvaCol19*/
        _tvaCol19 = null;
        _tvaCol19_f = 0;
        _tvaCol19_ok = false;
        /*Initialiuzeaza atributul tvaCol9*/
        _tvaCol9 = null;
        _tvaCol9_f = 0;
        _tvaCol9_ok = false;
        /*Initialiuzeaza atributul tvaCol5*/
        _tvaCol5 = null;
        _tvaCol5_f = 0;
        _tvaCol5_ok = false;
        /*Initialiuzeaza atributul incasari_ag*/
        _incasari_ag = null;
        _incasari_ag_f = 0;
        _incasari_ag_ok = false;
        /*Initialiuzeaza atributul costuri_ag*/
        _costuri_ag = null;
        _costuri_ag_f = 0;
        _costuri_ag_ok = false;
        /*Initialiuzeaza atributul marja_ag*/
        _marja_ag = null;
        _marja_ag_f = 0;
        _marja_ag_ok = false;
        /*Initialiuzeaza atributul tva_ag*/
        _tva_ag = null;
        _tva_ag_f = 0;
        _tva_ag_ok = false;
        /*Initialiuzeaza atributul pret_vanzare*/
        _pret_vanzare = null;
        _pret_vanzare_f = 0;
        _pret_vanzare_ok = false;
        /*Initialiuzeaza atributul pret_cumparare*/
        _pret_cumparare = null;
        _pret_cumparare_f = 0;
        _pret_cumparare_ok = false;
        /*Initialiuzeaza atributul marja_antic*/
        _marja_antic = null;
        _marja_antic_f = 0;
        _marja_antic_ok = false;
        /*Initialiuzeaza atributul tva_antic*/
        _tva_antic = null;
        _tva_antic_f = 0;
        _tva_antic_ok = false;
        /*Initialiuzeaza atributul solicit*/
        _solicit = null;
        // Resetting solicit's flag to false disables every validSolicit check until solicit is
        // read again.
        _solicit_f = 0;
        _solicit_ok = false;
        /*Initialiuzeaza atributul achizitiiPE*/
        _achizitiiPE = null;
        _achizitiiPE_f = 0;
        _achizitiiPE_ok = false;
        /*Initialiuzeaza atributul achizitiiCR*/
        _achizitiiCR = null;
        _achizitiiCR_f = 0;
        _achizitiiCR_ok = false;
        /*Initialiuzeaza atributul achizitiiCB*/
        _achizitiiCB = null;
        _achizitiiCB_f = 0;
        _achizitiiCB_ok = false;
        /*Initialiuzeaza atributul achizitiiCI*/
        _achizitiiCI = null;
        _achizitiiCI_f = 0;
        _achizitiiCI_ok = false;
        /*Initialiuzeaza atributul achizitiiA*/
        _achizitiiA = null;
        _achizitiiA_f = 0;
        _achizitiiA_ok = false;
        /*Initialiuzeaza atributul achizitiiB24*/
        _achizitiiB24 = null;
        _achizitiiB24_f = 0;
        _achizitiiB24_ok = false;
        /*Initialiuzeaza atributul achizitiiB20*/
        _achizitiiB20 = null;
        _achizitiiB20_f = 0;
        _achizitiiB20_ok = false;
        /*Initialiuzeaza atributul achizitiiB19*/
        _achizitiiB19 = null;
        _achizitiiB19_f = 0;
        _achizitiiB19_ok = false;
        /*Initialiuzeaza atributul achizitiiB9*/
        _achizitiiB9 = null;
        _achizitiiB9_f = 0;
        _achizitiiB9_ok = false;
        /*Initialiuzeaza atributul achizitiiB5*/
        _achizitiiB5 = null;
        _achizitiiB5_f = 0;
        _achizitiiB5_ok = false;
        /*Initialiuzeaza atributul achizitiiS24*/
        _achizitiiS24 = null;
        _achizitiiS24_f = 0;
        _achizitiiS24_ok = false;
        /*Initialiuzeaza atributul achizitiiS20*/
        _achizitiiS20 = null;
        _achizitiiS20_f = 0;
        _achizitiiS20_ok = false;
        /*Initialiuzeaza atributul achizitiiS19*/
        _achizitiiS19 = null;
        _achizitiiS19_f = 0;
        _achizitiiS19_ok = false;
        /*Initialiuzeaza atributul achizitiiS9*/
        _achizitiiS9 = null;
        _achizitiiS9_f = 0;
        _achizitiiS9_ok = false;
        /*Initialiuzeaza atributul achizitiiS5*/
        _achizitiiS5 = null;
        _achizitiiS5_f = 0;
        _achizitiiS5_ok = false;
        /*Initialiuzeaza atributul importB*/
        _importB = null;
        _importB_f = 0;
        _importB_ok = false;
        /*Initialiuzeaza atributul acINecorp*/
        _acINecorp = null;
        _acINecorp_f = 0;
        _acINecorp_ok = false;
        /*Initialiuzeaza atributul livrariBI*/
        _livrariBI = null;
        _livrariBI_f = 0;
        _livrariBI_ok = false;
        /*Initialiuzeaza atributul BUN24*/
        _BUN24 = null;
        _BUN24_f = 0;
        _BUN24_ok = false;
        /*Initialiuzeaza atributul BUN20*/
        _BUN20 = null;
        _BUN20_f = 0;
        _BUN20_ok = false;
        /*Initialiuzeaza atributul BUN19*/
        _BUN19 = null;
        _BUN19_f = 0;
        _BUN19_ok = false;
        /*Initialiuzeaza atributul BUN9*/
        _BUN9 = null;
        _BUN9_f = 0;
        _BUN9_ok = false;
        /*Initialiuzeaza atributul BUN5*/
        _BUN5 = null;
        _BUN5_f = 0;
        _BUN5_ok = false;
        /*Initialiuzeaza atributul valoareScutit*/
        _valoareScutit = null;
        _valoareScutit_f = 0;
        _valoareScutit_ok = false;
        /*Initialiuzeaza atributul BunTI*/
        _BunTI = null;
        _BunTI_f = 0;
        _BunTI_ok = false;
        /*Initialiuzeaza atributul Prest24*/
        _Prest24 = null;
        _Prest24_f = 0;
        _Prest24_ok = false;
        /*Initialiuzeaza atributul Prest20*/
        _Prest20 = null;
        _Prest20_f = 0;
        _Prest20_ok = false;
        /*Initialiuzeaza atributul Prest19*/
        _Prest19 = null;
        _Prest19_f = 0;
        _Prest19_ok = false;
        /*Initialiuzeaza atributul Prest9*/
        _Prest9 = null;
        _Prest9_f = 0;
        _Prest9_ok = false;
        /*Initialiuzeaza atributul Prest5*/
        _Prest5 = null;
        _Prest5_f = 0;
        _Prest5_ok = false;
        /*Initialiuzeaza atributul PrestScutit*/
        _PrestScutit = null;
        _PrestScutit_f = 0;
        _PrestScutit_ok = false;
        /*Initialiuzeaza atributul LIntra*/
        _LIntra = null;
        _LIntra_f = 0;
        _LIntra_ok = false;
        /*Initialiuzeaza atributul PrestIntra*/
        _PrestIntra = null;
        _PrestIntra_f = 0;
        _PrestIntra_ok = false;
        /*Initialiuzeaza atributul Export*/
        _Export = null;
        _Export_f = 0;
        _Export_ok = false;
        /*Initialiuzeaza atributul livINecorp*/
        _livINecorp = null;
        _livINecorp_f = 0;
        _livINecorp_ok = false;
        /*Initialiuzeaza atributul efectuat*/
        _efectuat = null;
        // The last attribute reset. _lunaMin and prsAfiliat are not among the fields reset in this
        // method.
        _efectuat_f = 0;
        _efectuat_ok = false;
    }
}
