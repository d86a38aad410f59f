package dravivex.v2;

import dec.DECConst;

import java.util.Arrays;

//****************************
//*** S E C T I O N   R E Z U M A T 1 ***
//****************************

public class Rezumat1 extends DataObjectRoot
                      implements Cloneable
{
    public static final int TAG_COUNT              = 1;
    public static final int ID_INT_REZUMAT1     = 0;

    /**
     * This must be sorted ascending, because getIndiceRezumat1 does a binary search on it.
     */
    public static Long[] _coteTVA;

    /**
     * The table is shared by all instances and indexed by getIndiceRezumat1;
     * Declaratie394.initialization empties it before each document.
     */
    public static Rezumat1[] _listaRezumat1 = new Rezumat1[28];

    int _keyRezumat1;
    public boolean _aggOp1;
    public long[] /*facturi*/_aggNrFacturi;
    public long[] /*baza*/_aggBaza;
    public long[] /*tva*/_aggTva;

    public Rezumat1(ValidatorImpl validator, DataObjectRoot parent)
    {
        super(validator, parent, TAG_COUNT);
    }

    //**************************************************************************
    //**************** R E Z U M A T 1   S E C T I O N ********
    //**************************************************************************
    public void checkTag(int tagIndex){
        startValidation(tagIndex);

        // cntg="tip partener" tip="integer_istart" strategie="integer_i"
        _tip_partener = _validator.nextAttributeInList(_params._tipPartener,
                "tip_partener", 0, 1, 1);
        _tip_partener_f = _validator._integerValue;
        _tip_partener_ok = _validator._attributeOK;

        // cntg="cota" tip="pddecimal" strategie="integer_i"
        _cota = _validator.nextAttributeInList(_params._coteTVA, "cota", 0, 1, 1);
        _cota_f = _validator._integerValue;
        _cota_ok = _validator._attributeOK;

        // cntg="facturi L" tip="int" strategie="integer_i"
        _facturiL = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "facturiL", 0, 1, 0);
        _facturiL_f = _validator._integerValue;
        _facturiL_ok = _validator._attributeOK;

        // cntg="baza L" tip="int" strategie="integer_i"
        _bazaL = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "bazaL", 0, 1, 0);
        _bazaL_f = _validator._integerValue;
        _bazaL_ok = _validator._attributeOK;

        // cntg="tva L" tip="int" strategie="integer_i"
        _tvaL = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "tvaL", 0, 1, 0);
        _tvaL_f = _validator._integerValue;
        _tvaL_ok = _validator._attributeOK;

        // cntg="facturi LS" tip="int" strategie="integer_i"
        _facturiLS = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "facturiLS", 0, 1, 0);
        _facturiLS_f = _validator._integerValue;
        _facturiLS_ok = _validator._attributeOK;

        // cntg="baza LS" tip="int" strategie="integer_i"
        _bazaLS = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "bazaLS", 0, 1, 0);
        _bazaLS_f = _validator._integerValue;
        _bazaLS_ok = _validator._attributeOK;

        // cntg="facturi A" tip="int" strategie="integer_i"
        _facturiA = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "facturiA", 0, 1, 0);
        _facturiA_f = _validator._integerValue;
        _facturiA_ok = _validator._attributeOK;

        // cntg="baza A" tip="int" strategie="integer_i"
        _bazaA = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "bazaA", 0, 1, 0);
        _bazaA_f = _validator._integerValue;
        _bazaA_ok = _validator._attributeOK;

        // cntg="tva A" tip="int" strategie="integer_i"
        _tvaA = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "tvaA", 0, 1, 0);
        _tvaA_f = _validator._integerValue;
        _tvaA_ok = _validator._attributeOK;

        // cntg="facturi AI" tip="int" strategie="integer_i"
        _facturiAI = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "facturiAI", 0, 1, 0);
        _facturiAI_f = _validator._integerValue;
        _facturiAI_ok = _validator._attributeOK;

        // cntg="baza AI" tip="int" strategie="integer_i"
        _bazaAI = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "bazaAI", 0, 1, 0);
        _bazaAI_f = _validator._integerValue;
        _bazaAI_ok = _validator._attributeOK;

        // cntg="tva AI" tip="int" strategie="integer_i"
        _tvaAI = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "tvaAI", 0, 1, 0);
        _tvaAI_f = _validator._integerValue;
        _tvaAI_ok = _validator._attributeOK;

        // cntg="facturi AS" tip="int" strategie="integer_i"
        _facturiAS = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "facturiAS", 0, 1, 0);
        _facturiAS_f = _validator._integerValue;
        _facturiAS_ok = _validator._attributeOK;

        // cntg="baza AS" tip="int" strategie="integer_i"
        _bazaAS = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "bazaAS", 0, 1, 0);
        _bazaAS_f = _validator._integerValue;
        _bazaAS_ok = _validator._attributeOK;

        // cntg="facturi V" tip="int" strategie="integer_i"
        _facturiV = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "facturiV", 0, 1, 0);
        _facturiV_f = _validator._integerValue;
        _facturiV_ok = _validator._attributeOK;

        // cntg="baza V" tip="int" strategie="integer_i"
        _bazaV = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "bazaV", 0, 1, 0);
        _bazaV_f = _validator._integerValue;
        _bazaV_ok = _validator._attributeOK;

        // cntg="facturi C" tip="int" strategie="integer_i"
        _facturiC = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "facturiC", 0, 1, 0);
        _facturiC_f = _validator._integerValue;
        _facturiC_ok = _validator._attributeOK;

        // cntg="baza C" tip="int" strategie="integer_i"
        _bazaC = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "bazaC", 0, 1, 0);
        _bazaC_f = _validator._integerValue;
        _bazaC_ok = _validator._attributeOK;

        // cntg="tva C" tip="int" strategie="integer_i"
        _tvaC = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "tvaC", 0, 1, 0);
        _tvaC_f = _validator._integerValue;
        _tvaC_ok = _validator._attributeOK;

        // cntg="facturi N" tip="int" strategie="integer_i"
        _facturiN = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "facturiN", 0, 1, 0);
        _facturiN_f = _validator._integerValue;
        _facturiN_ok = _validator._attributeOK;

        // cntg="document N" tip="int_ranged" strategie="integer_ir"
        _document_N = _validator.nextAttributeInInterval(1L, 5L, "document_N", 0, 1, 0);
        _document_N_f = _validator._integerValue;
        _document_N_ok = _validator._attributeOK;

        // cntg="baza N" tip="int" strategie="integer_i"
        _bazaN = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "bazaN", 0, 1, 0);
        _bazaN_f = _validator._integerValue;
        _bazaN_ok = _validator._attributeOK;

        endValidation(tagIndex);
    }

     //**************************************************************************
    //**************** R E Z U M A T 1   S E C T I O N ********
    //**************************************************************************

    private boolean areParteneri(int[] tipParteneri)
    {
        if (tipParteneri == null)
            return true;
        for (int index = 0; index < tipParteneri.length; index++)
            if (tipParteneri[index] == _tip_partener_f)
                return true;
        return false;
    }

    /**
     * @param lineIndex numarul regulii folosit in codurile de eroare
     */
    private void validFBT(
                        boolean facturiOK, String facturiS,
                        boolean bazaOK, String bazaS,
                        boolean tvaOK, String tvaS, int lineIndex,
                        String aspect, boolean cuTva,
                        boolean cota0Invers, int[] tipParteneri)
    {
        //facturiX trebuie sa existe daca: cota == 0 SI tip_partener = 1 SAU cota <> 0
        if (facturiOK && facturiS == null && (((_cota_f != 0) && cota0Invers) || ((_cota_f == 0) && !cota0Invers)) && areParteneri(tipParteneri)) {
            _validator.addError(1, "R"+Integer.toString(lineIndex)+".1", "",
                "daca " + (tipParteneri == null ? "" : "tip_parteneri = " + (tipParteneri.length==1?"1":"1, 3, 4") + " si ") + "cota " + (cota0Invers ? "<>" : "=")  + " 0 atunci "+ "facturi" + aspect + " trebuie sa existe");
        } else {
            //facturiX nu trebuie sa existe daca: cota <> 0 SAU tip_partener <> 1
            if (facturiOK && facturiS != null && (((_cota_f != 0) && !cota0Invers) || ((_cota_f == 0) && cota0Invers) || !areParteneri(tipParteneri)))
                _validator.addError(1, "R"+Integer.toString(lineIndex)+".2", "",
                    _validator.fillParams("daca " + (tipParteneri == null ? "" : "tip_parteneri <> " + (tipParteneri.length==1?"1":"1, 3, 4") + " sau ") + "cota " + (!cota0Invers ? "<>" : "=") + " 0 atunci facturi" + aspect + " (@0@) nu trebuie sa existe", new Object[] {facturiS}));
        }
        //bazaX trebuie sa existe daca: cota == 0 SI tip_partener = 1 SAU cota <> 0
        if (bazaOK && bazaS == null && (((_cota_f != 0) && cota0Invers) || ((_cota_f == 0) && !cota0Invers)) && areParteneri(tipParteneri)) {
            _validator.addError(1, "R"+Integer.toString(lineIndex+1)+".1", "",
                "daca " + (tipParteneri == null ? "" : "tip_parteneri = " + (tipParteneri.length==1?"1":"1, 3, 4") + " si ") + "cota " + (cota0Invers ? "<>" : "=")  + " 0 atunci baza" + aspect + " trebuie sa existe");
        } else {
            //bazaX nu trebuie sa existe daca: cota <> 0 SAU tip_partener <> 1
            if (bazaOK && bazaS != null && (((_cota_f != 0) && !cota0Invers) || ((_cota_f == 0) && cota0Invers) || !areParteneri(tipParteneri)))
                _validator.addError(1, "R"+Integer.toString(lineIndex+1)+".2", "",
                    _validator.fillParams("daca " + (tipParteneri == null ? "" : "tip_parteneri <> " + (tipParteneri.length==1?"1":"1, 3, 4") + " sau ") + "cota " + (!cota0Invers ? "<>" : "=") + " 0 atunci baza" + aspect + " (@0@) nu trebuie sa existe", new Object[] {bazaS}));
        }
        //tvaX trebuie sa existe daca: cota == 0 SI tip_partener = 1 SAU cota <> 0
        if (cuTva) {
            if (tvaOK && tvaS == null && (((_cota_f != 0) && cota0Invers) || ((_cota_f == 0) && !cota0Invers)) && areParteneri(tipParteneri)) {
                _validator.addError(1, "R"+Integer.toString(lineIndex+2)+".1", "",
                    "daca " + (tipParteneri == null ? "" : "tip_parteneri = " + (tipParteneri.length==1?"1":"1, 3, 4") + " si ") + "cota " + (cota0Invers ? "<>" : "=")  + " 0 atunci tva" + aspect + " trebuie sa existe");
            } else {
                //tvaX nu trebuie sa existe daca: cota <> 0 SAU tip_partener <> 1
                if (tvaOK && tvaS != null && (((_cota_f != 0) && !cota0Invers) || ((_cota_f == 0) && cota0Invers) || !areParteneri(tipParteneri)))
                    _validator.addError(1, "R"+Integer.toString(lineIndex+2)+".2", "",
                        _validator.fillParams("daca " + (tipParteneri == null ? "" : "tip_parteneri <> " + (tipParteneri.length==1?"1":"1, 3, 4") + " sau ") + "cota " + (!cota0Invers ? "<>" : "=") + " 0 atunci tva" + aspect + " (@0@) nu trebuie sa existe", new Object[] {tvaS}));
            }
        }
    }

    private void validN(boolean theOK, String theS, int lineIndex, String name)
    {
        //daca tip_partener = 2 si cota = 0 atunci xx trebuie sa existe
        if (theOK && ((_tip_partener_f == 2) && (_cota_f == 0)) && theS == null)
            _validator.addError(1, "R"+Integer.toString(lineIndex)+".1", "",
                "daca tip_partener = 2 si cota = 0 atunci " + name + " trebuie sa existe");
        else //daca tip_partener <> 2 sau cota <> 0 atunci xx nu trebuie sa existe
            if (theOK && ((_tip_partener_f != 2) || (_cota_f != 0)) && theS != null)
                _validator.addError(1, "R"+Integer.toString(lineIndex)+".2", "",
                    _validator.fillParams("daca tip_partener <> 2 sau cota <> 0 atunci " + name + " (@0@) nu trebuie sa existe", new Object[] {theS}));
    }

    public void aggregation(int index)
    {
        // None of the presence rules can be decided without a valid cota. They are skipped
        // entirely, but the duplicate key check below still runs.
        if (_cota_ok){
            int[] tipParteneri = new int[] {1};
            int[] tipParteneriC = new int[] {1, 3, 4};
            validFBT(_facturiL_ok, _facturiL, _bazaL_ok, _bazaL, _tvaL_ok, _tvaL, 38, "L", true, true, null);
            // Tip 2 with cota 0 uses document_N to decide whether the LS fields belong. In every
            // other case LS goes through the generic check with rule base 41. In both paths the
            // rule numbers are R41 and R42, and an LS field that failed its own check is skipped.
            if (((_tip_partener_f == 2) && (_cota_f == 0)) && _document_N_ok)
            {
                //daca facturiLS!=null, document_N=1, cota=0 si tip_partener=2 atunci avem neconcordanta document_N-facturi
                if (_facturiLS_ok && _facturiLS == null && _document_N_f == 1) //R41.1 daca tip_partener = 2, cota = 0 si document_N = 1 atunci facturiLS trebuie sa existe
                    _validator.addError(1, "R41.1", "", "daca tip_partener = 2, cota = 0 si document_N = 1 atunci facturiLS trebuie sa existe");
                else
                if (_facturiLS_ok && _facturiLS != null && _document_N_f != 1) //R41.2 daca tip_partener = 2, cota = 0 si document_N <> 1 atunci facturiLS (@0@) nu trebuie sa existe
                    _validator.addError(1, "R41.2", "", _validator.fillParams("daca tip_partener = 2, cota = 0 si document_N <> 1 atunci facturiLS (@0@) nu trebuie sa existe", new Object[] {_facturiLS}));
                //daca bazaLS!=null, document_N=1, cota=0 si tip_partener=2 atunci avem neconcordanta document_N-baza
                if (_bazaLS_ok && _bazaLS == null && _document_N_f == 1) //R42.1 daca tip_partener = 2, cota = 0 si document_N = 1 atunci bazaLS trebuie sa existe
                    _validator.addError(1, "R42.1", "", "daca tip_partener = 2, cota = 0 si document_N = 1 atunci bazaLS trebuie sa existe");
                else
                if (_bazaLS_ok && _bazaLS != null && _document_N_f != 1) //R42.2 daca tip_partener = 2, cota = 0 si document_N <> 1 atunci bazaLS (@0@) nu trebuie sa existe
                    _validator.addError(1, "R42.2", "", _validator.fillParams("daca tip_partener = 2, cota = 0 si document_N <> 1 atunci bazaLS (@0@) nu trebuie sa existe", new Object[] {_bazaLS}));
            } else //FBT LS
                validFBT(_facturiLS_ok, _facturiLS, _bazaLS_ok, _bazaLS, true, "", 41, "LS", false, false, null);
            validFBT(_facturiA_ok, _facturiA, _bazaA_ok, _bazaA, _tvaA_ok, _tvaA, 43, "A", true, true, tipParteneri);
            validFBT(_facturiAI_ok, _facturiAI, _bazaAI_ok, _bazaAI, _tvaAI_ok, _tvaAI, 46, "AI", true, true, tipParteneri);
            validFBT(_facturiAS_ok, _facturiAS, _bazaAS_ok, _bazaAS, true, "", 49, "AS", false, false, tipParteneri);
            validFBT(_facturiV_ok, _facturiV, _bazaV_ok, _bazaV, true, "", 53, "V", false, false, tipParteneri);
            validFBT(_facturiC_ok, _facturiC, _bazaC_ok, _bazaC, _tvaC_ok, _tvaC, 56, "C", true, true, tipParteneriC);
            // The N rules also depend on tip_partener, so they need a valid value for it.
            if (_tip_partener_ok) {
                validN(_facturiN_ok, _facturiN, 59, "facturiN");
                validN(_document_N_ok, _document_N, 60, "document_N");
                validN(_bazaN_ok, _bazaN, 62, "bazaN");
            }
        }

        // Without a valid tip_partener and cota, or with tip_partener 2 and cota 0 but no valid
        // document_N (R60.1 or its own error), the section has no slot; their errors are reported
        // and the section is not stored.
        if (!_tip_partener_ok || !_cota_ok || (_tip_partener_f == 2 && _cota_f == 0 && _document_N_f == 0)) return;
        _keyRezumat1 = getIndiceRezumat1((int) _tip_partener_f, (int) _cota_f, (int) _document_N_f);
        // Each key may appear once. A second section with the same tip, cota and document_N is
        // reported as R35 and is not stored.
        if (_listaRezumat1[_keyRezumat1] != null)
            //R35
            _validator.addError(1, "R35", "", _validator.fillParams("Exista deja o sectiune Rezumat1 cu tip_partener=@0@, cota=@1@, document_N=@2@",
                                                                                                                new Object[] { _tip_partener, _cota, Long.toString(_document_N_f)}));
        else{
            // The stored copy is a shallow clone, so it shares the parsed strings with this
            // section but gets its own fresh accumulators. Entries 0..7 of each accumulator follow
            // the order of _params._listaTipOperatie, and _aggOp1 starts false until some Op1
            // section asks for this entry.
            Rezumat1 item = (Rezumat1)clone();
            _listaRezumat1[_keyRezumat1] = item;
            item._aggNrFacturi = new long[8];
            item._aggBaza = new long[8];
            item._aggTva = new long[8];
            item._aggOp1 = false;
        }
    }

    /**
     * Maps (tip_partener, cota, document_N) to a slot in the 28-entry _listaRezumat1. Ordinary
     * pairs use 6 * (tipPartener - 1) + position of cota in _coteTVA, so _coteTVA must be sorted
     * ascending for the binary search. For example, tip 3 with the cota at position 2 gives 6 * 2
     * + 2 = 14.
     */
    public static int getIndiceRezumat1(int tipPartener, int cota, int document){
        int indiceTip = tipPartener-1;
        // If cota is not in _coteTVA, binarySearch returns a negative value. That yields a
        // negative or wrong index, so this relies on cota having been read from the same list.
        int indiceCota = Arrays.binarySearch(_coteTVA, new Long(cota));
        // Tip 2 with cota 0 is the only pair also keyed by document_N. Document 1 reuses slot 6,
        // the place the general formula would give if cota 0 sits at position 0; documents 2 to 5
        // go to 24 to 27. These are the last four slots of the 28-entry array, so document_N is
        // limited to 1..5 in checkTag.
        if (cota == 0 && tipPartener == 2){//cota == 0 si tip 2
            int indicePart = document-1;
            if (document == 1)
                return 6;
            return 23 + indicePart;
        }
        //altfel
        return 6 * indiceTip + indiceCota;
    }

    private void validTipOp(long facturi, long baza, long tva, String tipOp, int lineIndex)
    {
        validTipOp(facturi, baza, tva, tipOp, lineIndex, 0);
    }

    /**
     * @param lineIndex numarul regulii folosit in codurile de eroare
     */
    private void validTipOp(long facturi, long baza, long tva, String tipOp, int lineIndex, int lineIndex2)
    {
        //cauta in lista codurilor operatiilor elementul
        int tipOpIndex = Arrays.binarySearch(_params._listaTipOperatie, tipOp);
        long facturi2 = _aggNrFacturi[tipOpIndex];
        if (facturi != facturi2)
            _validator.addError(1, "R"+Integer.toString(lineIndex), "",
                _validator.fillParams("in sectiunea Rezumat1 corespunzatoare (tip_partener=@0@, cota=@1@"+(_document_N==null?"":", document_N=@2@")+") atributul facturi" + tipOp + " (@3@) trebuie sa fie egal cu valoarea calculata (@4@)",
                    new Object[] {_tip_partener, _cota, _document_N, Long.toString(facturi), Long.toString(facturi2)}));
        long baza2 = _aggBaza[tipOpIndex];
        if (baza != baza2)
            _validator.addError(1, "R"+Integer.toString(lineIndex+(lineIndex2 == 0 ? 1 : lineIndex2)), "",
                _validator.fillParams("in sectiunea Rezumat1 corespunzatoare (tip_partener=@0@, cota=@1@"+(_document_N==null?"":", document_N=@2@")+") atributul baza" + tipOp + " (@3@) trebuie sa fie egal cu valoarea calculata (@4@)",
                    new Object[] {_tip_partener, _cota, _document_N, Long.toString(baza), Long.toString(baza2)}));
        long tva2 = _aggTva[tipOpIndex];
        // Sections without tva pass 0 here. A nonzero calculated tva for LS, AS, V or N therefore
        // still reports an error.
        if (tva != tva2)
            _validator.addError(1, "R"+Integer.toString(lineIndex+2), "",
                _validator.fillParams("in sectiunea Rezumat1 corespunzatoare (tip_partener=@0@, cota=@1@"+(_document_N==null?"":", document_N=@2@")+") atributul tva" + tipOp + " (@3@) trebuie sa fie egal cu valoarea calculata (@4@)",
                    new Object[] {_tip_partener, _cota, _document_N, Long.toString(tva), Long.toString(tva2)}));
    }

    /**
     * This runs on the stored clone after Op1 sections have filled the accumulators. Each declared
     * facturi, baza and tva is compared with its computed total.
     */
    public void validareRezumat1()
    {
        if (!_aggOp1) //R35 sectiunea Rezumat1 corespunzatoare nu a fost solicitata de nici o sectiune Op1
            _validator.addError(1, "R35", "", _validator.fillParams("sectiunea Rezumat1 corespunzatoare (tip_partener=@0@, cota=@1@, document_N=@2@) nu a fost solicitata de nici o sectiune Op1",
                new Object[] {_tip_partener, _cota, _document_N}));
            // The rule bases advance 38, 41, 43, 46, 49, 53, 56 and 59. These match the bases
            // passed to validFBT in aggregation. The gaps follow how many attributes each
            // operation type has.
            int cruceLineIndex = 38;
        validTipOp(_facturiL_f, _bazaL_f, _tvaL_f, "L", cruceLineIndex);
        validTipOp(_facturiLS_f, _bazaLS_f, 0, "LS", cruceLineIndex+=3);
        validTipOp(_facturiA_f, _bazaA_f, _tvaA_f, "A", cruceLineIndex+=2);
        validTipOp(_facturiAI_f, _bazaAI_f, _tvaAI_f, "AI", cruceLineIndex+=3);
        validTipOp(_facturiAS_f, _bazaAS_f, 0, "AS", cruceLineIndex+=3);
        validTipOp(_facturiV_f, _bazaV_f, 0, "V", cruceLineIndex+=4);
        validTipOp(_facturiC_f, _bazaC_f, _tvaC_f, "C", cruceLineIndex+=3);
        // Base 59 with override 3 gives R59 for facturiN, R62 for bazaN and R61 for tva. R60 is
        // taken by document_N.
        validTipOp(_facturiN_f, _bazaN_f, 0, "N", cruceLineIndex+=3, 3); //R59 facturiN (@0@) trebuie sa fie egal cu valoarea calculata (@1@)
    }

     public void initialization()
     {
        _tip_partener = null;_tip_partener_f = 0;_tip_partener_ok = false;
        _cota = null;_cota_f = 0;_cota_ok = false;
        _facturiL = null;_facturiL_f = 0;_facturiL_ok = false;
        _bazaL = null;_bazaL_f = 0;_bazaL_ok = false;
        _tvaL = null;_tvaL_f = 0;_tvaL_ok = false;
        _facturiLS = null;_facturiLS_f = 0;_facturiLS_ok = false;
        _bazaLS = null;_bazaLS_f = 0;_bazaLS_ok = false;
        _facturiA = null;_facturiA_f = 0;_facturiA_ok = false;
        _bazaA = null;_bazaA_f = 0;_bazaA_ok = false;
        _tvaA = null;_tvaA_f = 0;_tvaA_ok = false;
        _facturiAI = null;_facturiAI_f = 0;_facturiAI_ok = false;
        _bazaAI = null;_bazaAI_f = 0;_bazaAI_ok = false;
        _tvaAI = null;_tvaAI_f = 0;_tvaAI_ok = false;
        _facturiAS = null;_facturiAS_f = 0;_facturiAS_ok = false;
        _bazaAS = null;_bazaAS_f = 0;_bazaAS_ok = false;
        _facturiV = null;_facturiV_f = 0;_facturiV_ok = false;
        _bazaV = null;_bazaV_f = 0;_bazaV_ok = false;
        _facturiC = null;_facturiC_f = 0;_facturiC_ok = false;
        _bazaC = null;_bazaC_f = 0;_bazaC_ok = false;
        _tvaC = null;_tvaC_f = 0;_tvaC_ok = false;
        _facturiN = null;_facturiN_f = 0;_facturiN_ok = false;
        _document_N = null;_document_N_f = 0;_document_N_ok = false;
        _bazaN = null;_bazaN_f = 0;_bazaN_ok = false;
     }

    @Override
    protected Object clone()
    {
        try
        {
            return super.clone();
        } catch (Throwable t) {
            return null;
        }
    }

    String _tip_partener; long _tip_partener_f; boolean _tip_partener_ok;
    String _cota; long _cota_f; boolean _cota_ok;
    String _facturiL; long _facturiL_f; boolean _facturiL_ok;
    String _bazaL; long _bazaL_f; boolean _bazaL_ok;
    String _tvaL; long _tvaL_f; boolean _tvaL_ok;
    String _facturiLS; long _facturiLS_f; boolean _facturiLS_ok;
    String _bazaLS; long _bazaLS_f; boolean _bazaLS_ok;
    String _facturiA; long _facturiA_f; boolean _facturiA_ok;
    String _bazaA; long _bazaA_f; boolean _bazaA_ok;
    String _tvaA; long _tvaA_f; boolean _tvaA_ok;
    String _facturiAI; long _facturiAI_f; boolean _facturiAI_ok;
    String _bazaAI; long _bazaAI_f; boolean _bazaAI_ok;
    String _tvaAI; long _tvaAI_f; boolean _tvaAI_ok;
    String _facturiAS; long _facturiAS_f; boolean _facturiAS_ok;
    String _bazaAS; long _bazaAS_f; boolean _bazaAS_ok;
    String _facturiV; long _facturiV_f; boolean _facturiV_ok;
    String _bazaV; long _bazaV_f; boolean _bazaV_ok;
    String _facturiC; long _facturiC_f; boolean _facturiC_ok;
    String _bazaC; long _bazaC_f; boolean _bazaC_ok;
    String _tvaC; long _tvaC_f; boolean _tvaC_ok;
    String _facturiN; long _facturiN_f; boolean _facturiN_ok;
    String _document_N; long _document_N_f; boolean _document_N_ok;
    String _bazaN; long _bazaN_f; boolean _bazaN_ok;
}
