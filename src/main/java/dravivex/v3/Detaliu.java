/*
 * Validates one Detaliu tag and registers it in a shared table for a later cross-check.
 * initialization clears the parsed fields, checkTag reads and range-checks the eight attributes,
 * and aggregation applies presence rules against the parent Rezumat1's tip_partener, cota and
 * document_N. When every rule passes, aggregation stores a clone in the static _listaDetaliu at a
 * slot computed from those keys. Code outside this class fills each stored clone's _agg arrays.
 * validareDetaliu then runs on the stored clones and compares the declared numbers with those
 * totals, reporting every mismatch through the shared validator.
 */
package dravivex.v3;

import dec.DECConst;

import java.util.Arrays;

/**
 * Cloneable is needed so that the super.clone call in clone succeeds and aggregation can store a
 * field-by-field copy of the current tag.
 */
public class Detaliu extends DataObjectRoot implements Cloneable {

    /**
     * Passed to the base constructor, so exactly one attribute-list slot exists and callers use
     * _wkIndex 0.
     */
    public static final int TAG_COUNT = 1;
    public static final int ID_INT_DETALIU = 0;

    // Campuri auxiliare pentru listele de detalii
    long _tipPartener;
    long _cota;
    long _documentN;
    // Lista de detalii
    public static Detaliu[] _listaDetaliu = new Detaliu[101];
    /**
     * Slot in _listaDetaliu computed by getIndiceDetaliu; it is set only when all rules in
     * aggregation pass.
     */
    int _keyDetaliu;
    /**
     * Starts true in aggregation and is cleared by any failed rule; the tag is stored only if it
     * is still true at the end.
     */
    boolean _flagOK;
    // Pentru corespondenta cu Op11
    public boolean _aggOp11;
    /**
     * Six slots per stored clone, filled outside this class; validareDetaliu reads slots 1 (LivV),
     * 4 (AchizC) and 5 (N) of these arrays.
     */
    public long[] _aggNrFacturi;
    public long[] _aggBaza;
    public long[] _aggTva;

    // Campuri validate curent, sub forma de String, long, si status de validare
    String _bun; long _bun_f; boolean _bun_ok;
    String _nrLivV; long _nrLivV_f; boolean _nrLivV_ok;
    String _bazaLivV; long _bazaLivV_f; boolean _bazaLivV_ok;
    String _nrAchizC; long _nrAchizC_f; boolean _nrAchizC_ok;
    String _bazaAchizC; long _bazaAchizC_f; boolean _bazaAchizC_ok;
    String _tvaAchizC; long _tvaAchizC_f; boolean _tvaAchizC_ok;
    String _nrN; long _nrN_f; boolean _nrN_ok;
    String _valN; long _valN_f; boolean _valN_ok;

    /**
     * The parent must be a Rezumat1, because aggregation casts _parent to that type to read the
     * keys.
     */
    public Detaliu(ValidatorImpl validValidator, DataObjectRoot validParent)
    {
        super(validValidator, validParent, TAG_COUNT);
    }

    // Validarea atributelor tagului
    public void checkTag(int _wkIndex) {
        // Loads the saved attribute list for this slot into the validator before any attribute is
        // read.
        this.startValidation(_wkIndex);

        // Each nextAttribute call overwrites the validator's shared _integerValue and
        // _attributeOK, so both are copied right after the call and before the next attribute is
        // read. A null string means the attribute is absent. bun must belong to the goods list;
        // the counts and amounts must fall inside the DECConst bounds.
        _bun = _validator.nextAttributeInList(_params._nomenclatorBunuri, "bun", 0, 1, 1);
        _bun_f = _validator._integerValue;
        _bun_ok = _validator._attributeOK;
        _nrLivV = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "nrLivV", 0, 1, 0);
        _nrLivV_f = _validator._integerValue;
        _nrLivV_ok = _validator._attributeOK;
        _bazaLivV = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "bazaLivV", 0, 1, 0);
        _bazaLivV_f = _validator._integerValue;
        _bazaLivV_ok = _validator._attributeOK;
        _nrAchizC = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "nrAchizC", 0, 1, 0);
        _nrAchizC_f = _validator._integerValue;
        _nrAchizC_ok = _validator._attributeOK;
        _bazaAchizC = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "bazaAchizC", 0, 1, 0);
        _bazaAchizC_f = _validator._integerValue;
        _bazaAchizC_ok = _validator._attributeOK;
        _tvaAchizC = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "tvaAchizC", 0, 1, 0);
        _tvaAchizC_f = _validator._integerValue;
        _tvaAchizC_ok = _validator._attributeOK;
        _nrN = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "nrN", 0, 1, 0);
        _nrN_f = _validator._integerValue;
        _nrN_ok = _validator._attributeOK;
        _valN = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "valN", 0, 1, 0);
        _valN_f = _validator._integerValue;
        _valN_ok = _validator._attributeOK;

        // Saves the finished attribute list back into the slot only when the validator returns
        // one, so a null result keeps the earlier list.
        this.endValidation(_wkIndex);
    }

    /***
     *      Metoda care calculeaza indicele pentru o linie de detaliu
     * Pentru tip_partener = 1 fiecare bun (21..31) are 6 pozitii, cate una pentru fiecare cota
     * Pentru tip_partener = 2 fiecare bun are 5 pozitii, cate una pentru fiecare documentN:
     * bunurile 21..23 incep de la pozitia 66, iar bunurile 32..35 de la pozitia 81
     */
    public static int getIndiceDetaliu(int tipPartener, int cota, int documentN, int bun)
    {
        // Position of cota within Rezumat1._coteTVA; Arrays.binarySearch needs that array to be
        // sorted in ascending order. Only the tip_partener = 1 branch uses this value.
        int indexCota = Arrays.binarySearch(Rezumat1._coteTVA, new Long(cota));
        // Example for tip_partener = 1: bun 23 with cota at index 2 gives (23-21)*6+2 = 14. Goods
        // 21..31 fill slots 0..65.
        if (tipPartener == 1)
            return (bun - 21) * 6 + indexCota;
        else
        {
            // document_N runs from 1 to 4, so this offset is 0..3 inside a block of five.
            // aggregation rejects document_N = 0 for tip_partener = 2 before it calls this method.
            int indexDocN = documentN - 1;
            if (bun < 32)
                return 66 + (bun - 21) * 5 + indexDocN;
            // Example for tip_partener = 2: bun 33 with document_N 3 gives 81+(33-32)*5+2 = 88.
            // Goods 21..23 use slots 66..80 and goods 32..35 use slots 81..100, which is why the
            // table has 101 slots.
            return 81 + (bun - 32) * 5 + indexDocN;
        }
    }

    /***
     *      Validarea existentei campurilor nr, baza si tva pentru un tip de operatie
     *                  in functie de tip_partener
     */
    private void validFBT(boolean nrExists, String nr
            , boolean bazaExists, String baza
            , boolean tvaExists, String tva
            , int indexFrame, String op, boolean dedTva)
    {
        // Works on three rule numbers: nr uses indexFrame, baza uses indexFrame+1 and tva uses
        // indexFrame+2. Suffix .1 means the value is missing when tip_partener = 1, and .2 means
        // it is present when tip_partener is anything else. A field is checked only when its
        // exists flag is true.
        if (nrExists && nr == null && _tipPartener == 1)
        {
            _validator.addError(1, "R" + Integer.toString(indexFrame) + ".1", ""
                    , "daca tip_partener = 1 atunci nr" + op + " trebuie sa existe");
            _flagOK = false;
        }
        else
            if (nrExists && nr != null && _tipPartener != 1)
            {
                _validator.addError(1, "R" + Integer.toString(indexFrame) + ".2", ""
                        , this._validator.fillParams("daca tip_partener <> 1 atunci nr" + op
                            + " (@0@) nu trebuie sa existe", new Object[] {nr}));
                _flagOK = false;
            }
        if (bazaExists && baza == null && _tipPartener == 1)
        {
            _validator.addError(1, "R" + Integer.toString(indexFrame + 1) + ".1", ""
                    , "daca tip_partener = 1 atunci baza" + op + " trebuie sa existe");
            _flagOK = false;
        }
        else
            if (bazaExists && baza != null && _tipPartener != 1)
            {
                _validator.addError(1, "R" + Integer.toString(indexFrame + 1) + ".2", ""
                        , this._validator.fillParams("daca tip_partener <> 1 atunci baza" + op
                            + " (@0@) nu trebuie sa existe", new Object[] {baza}));
                _flagOK = false;
            }
        // The tva check runs only when dedTva is true, so operations without a deductible VAT
        // amount produce no indexFrame+2 rule.
        if (dedTva)
        {
            if (tvaExists && tva == null && _tipPartener == 1)
            {
                _validator.addError(1, "R" + Integer.toString(indexFrame + 2) + ".1", ""
                        , "daca tip_partener = 1 atunci tva" + op + " trebuie sa existe");
                _flagOK = false;
            }
            else
                if (tvaExists && tva != null && _tipPartener != 1)
                {
                    _validator.addError(1, "R" + Integer.toString(indexFrame + 2) + ".2", ""
                            , this._validator.fillParams("daca tip_partener <> 1 atunci tva" + op
                                + " (@0@) nu trebuie sa existe", new Object[] {tva}));
                    _flagOK = false;
                }
        }
    }

    /*
     *      Validare cu Op11 pentru tip operatie dat
     */
    private void validTipOp(long nrFact_f, long baza_f, long tva_f, String op
            , int indexFrame, int indexAgg, boolean dedTVA)
    {
        // Compares each parsed value with the total stored at slot indexAgg. The rule numbers
        // follow the validFBT pattern: for example, indexFrame 77 reports R77, R78 and R79. This
        // method only adds errors and leaves _flagOK unchanged.
        long agg = _aggNrFacturi[indexAgg];
        if (nrFact_f != agg)
            _validator.addError(1, "R" + Integer.toString(indexFrame), ""
                    , this._validator.fillParams("in sectiunea Detaliu corespunzatoare (tip_partener=@0@, cota=@1@, document_N=@2@, bun=@3@) atributul nr" + op
                        + " (@4@) trebuie sa fie egal cu valoarea calculata (@5@)"
                        , new Object[] {Long.toString(_tipPartener), Long.toString(_cota), Long.toString(_documentN), _bun
                            , Long.toString(nrFact_f), Long.toString(agg)}));
        agg = _aggBaza[indexAgg];
        if (baza_f != agg)
            _validator.addError(1, "R" + Integer.toString(indexFrame + 1), ""
                    , this._validator.fillParams("in sectiunea Detaliu corespunzatoare (tip_partener=@0@, cota=@1@, document_N=@2@, bun=@3@) atributul baza" + op
                        + " (@4@) trebuie sa fie egal cu valoarea calculata (@5@)"
                        , new Object[] {Long.toString(_tipPartener), Long.toString(_cota), Long.toString(_documentN), _bun
                            , Long.toString(baza_f), Long.toString(agg)}));
        // When dedTVA is false, the tva_f argument is ignored, which is why the LivV call passes
        // 0.
        if (dedTVA)
        {
            agg = _aggTva[indexAgg];
            if (tva_f != agg)
                _validator.addError(1, "R" + Integer.toString(indexFrame + 2), ""
                        , this._validator.fillParams("in sectiunea Detaliu corespunzatoare (tip_partener=@0@, cota=@1@, document_N=@2@, bun=@3@) atributul tva" + op
                            + " (@4@) trebuie sa fie egal cu valoarea calculata (@5@)"
                            , new Object[] {Long.toString(_tipPartener), Long.toString(_cota), Long.toString(_documentN), _bun
                                , Long.toString(tva_f), Long.toString(agg)}));
        }
    }

    /*
     *      Validarea finala, dupa terminarea derularii documentului
     */
    public void validareDetaliu()
    {
        // Run on the stored copies after the whole document has been read, once Op11 has filled
        // the _agg arrays.
        // A stored Detaliu that no Op11 section asked for is reported. document_N is left out of
        // the message when it is 0.
        if (!_aggOp11)
            // R63
            this._validator.addError(1, "R63", "", this._validator.fillParams(
                    "sectiunea Detaliu corespunzatoare (tip_partener=@0@, cota=@1@"
                        + (_documentN == 0 ? "" : ", document_N=@3@")
                        + ", bun=@2@) nu a fost solicitata de nici o sectiune Op11"
                    , new Object[] {Long.toString(_tipPartener), Long.toString(_cota), _bun
                        , Long.toString(_documentN)}));
        // R68-69
        validTipOp(_nrLivV_f, _bazaLivV_f, 0, "LivV", 68, 1, false);
        // R77-79
        validTipOp(_nrAchizC_f, _bazaAchizC_f, _tvaAchizC_f, "AchizC", 77, 4, true);
        // R80-81
        long agg = _aggNrFacturi[5];
        // N has no tva part, so nrN and valN are compared directly with slot 5 of the count and
        // base arrays. Here the message shows the attribute text rather than its parsed number.
        if (_nrN_f != agg)
            _validator.addError(1, "R80", ""
                    , this._validator.fillParams("in sectiunea Detaliu corespunzatoare (tip_partener=@0@, cota=@1@, document_N=@2@, bun=@3@) atributul nrN (@4@) trebuie sa fie egal cu valoarea calculata (@5@)"
                        , new Object[] {Long.toString(_tipPartener), Long.toString(_cota), Long.toString(_documentN), _bun
                            , _nrN, Long.toString(agg)}));
        agg = _aggBaza[5];
        if (_valN_f != agg)
            _validator.addError(1, "R81", ""
                    , this._validator.fillParams("in sectiunea Detaliu corespunzatoare (tip_partener=@0@, cota=@1@, document_N=@2@, bun=@3@) atributul valN (@4@) trebuie sa fie egal cu valoarea calculata (@5@)"
                        , new Object[] {Long.toString(_tipPartener), Long.toString(_cota), Long.toString(_documentN), _bun
                            , _valN, Long.toString(agg)}));
    }

    /***
     * La fiecare tag se agrega valoarea in lista de detalii
     */
    public void aggregation(int _wkIndex)
    {
        // The three keys come from the enclosing Rezumat1 tag, so that tag must already be
        // aggregated when this runs.
        Rezumat1 rezumat = ((Rezumat1)_parent);
        _tipPartener = rezumat._tip_partener_f;
        _cota = rezumat._cota_f;
        _documentN = rezumat._document_N_f;
        _flagOK = true;
        // R64
        if (_bun_ok)
        {
            // The bun rules need bun to have parsed; if it failed, _flagOK is cleared at the else
            // branch, because no table slot can be computed without a valid bun.
            if (_tipPartener != 1 && _tipPartener != 2)
            {
                _validator.addError(1, "R64.1", ""
                    , this._validator.fillParams("Sectiunea Detaliu se completeaza numai pentru tip_partener (@0@) = 1 sau 2"
                        , new Object[] {Long.toString(_tipPartener)}));
                _flagOK = false;
            }
            else
            {
                // Pentru tip_partener = 1 _bun in 21..31, tip_partener = 2 _bun in 21..23 si 32..35
                if (_tipPartener == 1 && (_bun_f < 21 || _bun_f > 31))
                {
                    _validator.addError(1, "R64.2", ""
                        , this._validator.fillParams("daca tip_partener = 1 atunci atributul bun (@0@) trebuie sa fie in intervalul 21 - 31"
                            , new Object[] {Long.toString(_bun_f)}));
                    _flagOK = false;
                }
                else
                    if (_tipPartener == 2 && ((_bun_f < 21 || _bun_f > 23) && (_bun_f < 32 || _bun_f > 35)))
                    {
                        _validator.addError(1, "R64.3", ""
                            , this._validator.fillParams("daca tip_partener = 2 atunci atributul bun (@0@) trebuie sa fie in intervalele 21 - 23 sau 32 - 35"
                                , new Object[] {Long.toString(_bun_f)}));
                        _flagOK = false;
                    }
                // R63.2
                if (_tipPartener == 2 && (_cota != 0 || _documentN == 0))
                {
                    _validator.addError(1, "R63.2", ""
                        , this._validator.fillParams("daca tip_partener = 2 atunci sectiunea Detaliu exista doar pentru cota (@0@) = 0 si documentN (@1@) = 1, 2, 3, 4"
                            , new Object[] {Long.toString(_cota), Long.toString(_documentN)}));
                    _flagOK = false;
                }
            }
        }
        else
            _flagOK = false;
        // R68.1,2
        if (_nrLivV_ok)
        {
            // LivV fields belong only to tip_partener = 1 with cota 0. Every other combination
            // must leave them out, and these checks run only if the attribute parsed successfully.
            if (_tipPartener == 1 && _cota == 0)
            {
                if (_nrLivV == null)
                {
                    _validator.addError(1, "R68.1", ""
                        , "daca tip_partener = 1 si cota = 0 atunci nrLivV trebuie sa existe");
                    _flagOK = false;
                }
            }
            else
                if (_nrLivV != null)
                {
                    _validator.addError(1, "R68.2", ""
                        , this._validator.fillParams("daca tip_partener <> 1 sau cota <> 0 atunci nrLivV (@0@) nu trebuie sa existe"
                            , new Object[] {_nrLivV}));
                    _flagOK = false;
                }
        }
        // R69.1,2
        if (_bazaLivV_ok)
        {
            if (_tipPartener == 1 && _cota == 0)
            {
                if (_bazaLivV == null)
                {
                    _validator.addError(1, "R69.1", ""
                        , "daca tip_partener = 1 si cota = 0 atunci bazaLivV trebuie sa existe");
                    _flagOK = false;
                }
            }
            else
                if (_bazaLivV != null)
                {
                    _validator.addError(1, "R69.2", ""
                        , this._validator.fillParams("daca tip_partener <> 1 sau cota<> 0 atunci bazaLivV (@0@) nu trebuie sa existe"
                            , new Object[] {_bazaLivV}));
                    _flagOK = false;
                }
        }
        // R77.1,2
        if (_nrAchizC_ok)
        {
            // AchizC fields are the reverse of LivV: they are required for tip_partener = 1 with a
            // non-zero cota and forbidden otherwise. This means a tip_partener = 1 row carries
            // either LivV or AchizC, never both.
            if (_tipPartener == 1 && _cota != 0)
            {
                if (_nrAchizC == null)
                {
                    _validator.addError(1, "R77.1", ""
                        , "daca tip_partener = 1 si cota <> 0 atunci nrAchizC trebuie sa existe");
                    _flagOK = false;
                }
            }
            else
                if (_nrAchizC != null)
                {
                    _validator.addError(1, "R77.2", ""
                        , this._validator.fillParams("daca tip_partener <> 1 sau cota = 0 atunci nrAchizC (@0@) nu trebuie sa existe"
                            , new Object[] {_nrAchizC}));
                    _flagOK = false;
                }
        }
        // R78.1,2
        if (_bazaAchizC_ok)
        {
            if (_tipPartener == 1 && _cota != 0)
            {
                if (_bazaAchizC == null)
                {
                    _validator.addError(1, "R78.1", ""
                        , "daca tip_partener = 1 si cota <> 0 atunci bazaAchizC trebuie sa existe");
                    _flagOK = false;
                }
            }
            else
                if (_bazaAchizC != null)
                {
                    _validator.addError(1, "R78.2", ""
                        , this._validator.fillParams("daca tip_partener <> 1 sau cota = 0 atunci bazaAchizC (@0@) nu trebuie sa existe"
                            , new Object[] {_bazaAchizC}));
                    _flagOK = false;
                }
        }
        // R79.1,2
        if (_tvaAchizC_ok)
        {
            if (_tipPartener == 1 && _cota != 0)
            {
                if (_tvaAchizC == null)
                {
                    _validator.addError(1, "R79.1", ""
                        , "daca tip_partener = 1 si cota <> 0 atunci tvaAchizC trebuie sa existe");
                    _flagOK = false;
                }
            }
            else
                if (_tvaAchizC != null)
                {
                    _validator.addError(1, "R79.2", ""
                        , this._validator.fillParams("daca tip_partener <> 1 sau cota = 0 atunci tvaAchizC (@0@) nu trebuie sa existe"
                            , new Object[] {_tvaAchizC}));
                    _flagOK = false;
                }
        }
        // R80.1,2
        if (_nrN_ok && _nrN == null && _tipPartener == 2)
        {
            _validator.addError(1, "R80.1", ""
                , "daca tip_partener = 2 atunci nrN trebuie sa existe");
            _flagOK = false;
        }
        else
            if (_nrN_ok && _nrN != null && _tipPartener != 2)
            {
                _validator.addError(1, "R80.2", ""
                    , this._validator.fillParams("daca tip_partener <> 2 atunci nrN (@0@) nu trebuie sa existe"
                        , new Object[] {_nrN}));
                _flagOK = false;
            }
        // R81.1,2
        if (_valN_ok && _valN == null && _tipPartener == 2)
        {
            _validator.addError(1, "R81.1", ""
                , "daca tip_partener = 2 atunci valN trebuie sa existe");
            _flagOK = false;
        }
        else
            if (_valN_ok && _valN != null && _tipPartener != 2)
            {
                _validator.addError(1, "R81.2", ""
                    , this._validator.fillParams("daca tip_partener <> 2 atunci valN (@0@) nu trebuie sa existe"
                        , new Object[] {_valN}));
                _flagOK = false;
            }
        // Adaugarea in lista de detalii
        if (_flagOK)
        {
            // Se determina indicele in lista
            _keyDetaliu = getIndiceDetaliu((int) _tipPartener, (int) _cota, (int) _documentN, (int) _bun_f);
            // A slot that is already filled means the same tip_partener, cota, document_N and bun
            // combination appeared before. The first entry is kept and this one is only reported.
            Detaliu d = _listaDetaliu[_keyDetaliu];
            if (d != null)
            {
                // R63
                _validator.addError(1, "R63", "",
                        this._validator.fillParams("Exista deja o sectiune Detaliu cu tip_partener=@0@, cota=@1@, document_N=@2@, bun=@3@"
                            , new Object[] {Long.toString(_tipPartener), Long.toString(_cota), Long.toString(_documentN)
                                , Long.toString(_bun_f)}));
            }
            else
            {
                // Se adauga la lista si se reseteaza
                d = (Detaliu) this.clone();
                // The stored object is a copy, so the next initialization and checkTag can reuse
                // this instance without changing the stored row.
                _listaDetaliu[_keyDetaliu] = d;
                // Fresh arrays are needed because clone copies references, so the stored rows must
                // not share or inherit the current object's totals.
                d._aggNrFacturi = new long[6];
                d._aggBaza = new long[6];
                d._aggTva = new long[6];
                d._aggOp11 = false;
            }
        }
    }

    /**
     * Clears only the parsed attributes. The keys, _flagOK and _agg arrays stay as they are until
     * aggregation sets them again.
     */
    public void initialization()
    {
        _bun = null; _bun_f = 0; _bun_ok = false;
        _nrLivV = null; _nrLivV_f = 0; _nrLivV_ok = false;
        _bazaLivV = null; _bazaLivV_f = 0; _bazaLivV_ok = false;
        _nrAchizC = null; _nrAchizC_f = 0; _nrAchizC_ok = false;
        _bazaAchizC = null; _bazaAchizC_f = 0; _bazaAchizC_ok = false;
        _tvaAchizC = null; _tvaAchizC_f = 0; _tvaAchizC_ok = false;
        _nrN = null; _nrN_f = 0; _nrN_ok = false;
        _valN = null; _valN_f = 0; _valN_ok = false;
    }

    @Override
    protected Object clone()
    {
        try {
            // Gives a shallow field copy. The catch returns null, which aggregation would then
            // store in the table.
            return super.clone();
        } catch (Throwable t)
        {
            return null;
        }
    }

}
