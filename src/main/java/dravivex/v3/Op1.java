/*
 * Validates one partner-operation record of a Declaratie394 declaration and adds its amounts to
 * the declaration's summary sections. checkTag reads every attribute through the shared validator,
 * keeping the raw string, a parsed long for numeric attributes and an ok flag. aggregation then
 * checks combinations of those values against the rules named R112 to R233, plus R35 and R84, and
 * feeds nrFact, baza and tva into the matching Rezumat1 and Rezumat2 entries when the record
 * clears the cota and tip_document checks. State is shared beyond one record: static sets here and
 * on Declaratie394, the validator's Rezumat2 array and op11 count, so checkTag must run before
 * aggregation for each record.
 */
package dravivex.v3;

import dec.DECConst;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Holds one record at a time. Each attribute has a String copy, a long _f copy for numeric ones
 * and a boolean _ok copy, and TAG_COUNT is passed to the parent constructor.
 */
public class Op1 extends DataObjectRoot {
    /**
     * Static, so shared by every Op1 instance; aggregation stores one key per record here, and
     * that lets R218.4 find a repeated key across the declaration's records.
     */
    public static Set<String> _unicitateCuiP = new HashSet<>();
    /**
     * Static as well; initialization empties it each time a record is set up.
     */
    public static Set<String> _unicitateCodPR = new HashSet<String>();
    public Op1(ValidatorImpl validator, DataObjectRoot parent) {
        super(validator, parent, TAG_COUNT);
    }
    @Override
    public void checkTag(int level) {
        // Paired with endValidation at the end of the method; every attribute read happens between
        // the two calls at the same level.
        startValidation(level);

        // atribut tip --------------------------------------------------------
        _tip = _validator.nextAttributeInList(_params._listaTipOperatie, "tip",
            256, 4, 1);
        // The validator reports through its shared _attributeOK field, so each flag is copied
        // right after its own call and before the next read.
        _tip_ok = _validator._attributeOK;
        // atribut tip_partener -----------------------------------------------
        _tip_partener = _validator.nextAttributeInList(_params._tipPartenerOp1, "tip_partener",
            0, 1, 1);
        // _integerValue is copied in the same way; aggregation compares and sums these _f values,
        // not the raw strings.
        _tip_partener_f = _validator._integerValue;
        _tip_partener_ok = _validator._attributeOK;
        // atribut cota -------------------------------------------------------
        _cota = _validator.nextAttributeInList(_params._coteTVA, "cota",
            0, 1, 1);
        _cota_f = _validator._integerValue;
        _cota_ok = _validator._attributeOK;
        // atribut cuiP -------------------------------------------------------
        _cuiP = _validator.nextAttribute("cuiP", 50,
            4, 0);
        _cuiP_ok = _validator._attributeOK;
        // atribut denP -------------------------------------------------------
        _denP = _validator.nextAttribute("denP", 200,
            4, 1);
        _denP_ok = _validator._attributeOK;
        // atribut taraP ------------------------------------------------------
        _taraP = _validator.nextAttributeInList(_params._listaTari, "taraP",
            256, 4, 0);
        _taraP_ok = _validator._attributeOK;
        // atribut locP -------------------------------------------------------
        _locP = _validator.nextAttribute("locP", 75,
            4, 0);
        _locP_ok = _validator._attributeOK;
        // atribut judP -------------------------------------------------------
        _judP = _validator.nextAttributeInList(_params._listaJud, "judP",
            256, 4, 0);
        _judP_ok = _validator._attributeOK;
        // atribut strP -------------------------------------------------------
        _strP = _validator.nextAttribute("strP", 75,
            4, 0);
        _strP_ok = _validator._attributeOK;
        // atribut nrP --------------------------------------------------------
        _nrP = _validator.nextAttribute("nrP", 50,
            4, 0);
        _nrP_ok = _validator._attributeOK;
        // atribut blP --------------------------------------------------------
        _blP = _validator.nextAttribute("blP", 50,
            4, 0);
        _blP_ok = _validator._attributeOK;
        // atribut apP --------------------------------------------------------
        _apP = _validator.nextAttribute("apP", 50,
            4, 0);
        _apP_ok = _validator._attributeOK;
        // atribut detP -------------------------------------------------------
        _detP = _validator.nextAttribute("detP", 100,
            4, 0);
        _detP_ok = _validator._attributeOK;
        // atribut tip_document -----------------------------------------------
        _tip_document = _validator.nextAttributeInInterval(1L, 5L, "tip_document",
            0, 1, 0);
        _tip_document_f = _validator._integerValue;
        _tip_document_ok = _validator._attributeOK;
        // atribut nrFact -----------------------------------------------------
        _nrFact = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "nrFact",
            0, 1, 1);
        _nrFact_f = _validator._integerValue;
        _nrFact_ok = _validator._attributeOK;
        // atribut baza -------------------------------------------------------
        _baza = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "baza",
            0, 1, 1);
        _baza_f = _validator._integerValue;
        _baza_ok = _validator._attributeOK;
        // atribut tva --------------------------------------------------------
        _tva = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "tva",
            0, 1, 0);
        _tva_f = _validator._integerValue;
        _tva_ok = _validator._attributeOK;

        // Closes the block opened by startValidation.
        endValidation(level);        
    }
    @Override
    public void aggregation(int level) {
        // pozRezum1 is used twice: first as the Rezumat1 index, then as the index of the matching
        // Rezumat2 entry. pozTip stays -1 unless tip and tip_partener are both ok.
        int pozRezum1 = -1, pozTip = -1, aa;
        long grupRezumat2 = 0l;
        Rezumat1 rezum1;
        Rezumat2 rezum2;
        // The cast needs the parent to be a Declaratie394; any other parent throws
        // ClassCastException here.
        Declaratie394 decl394 = (Declaratie394)_parent;
        // A missing denP has its own error; the messages below then name the partner as empty.
        if (_denP == null) _denP = "";
        
        // daca tip_partener = 1/3/4 atunci initializam multimile de cui
        if (_tip_partener_ok) {
            // Partner types 1, 3 and 4 add each distinct cuiP to their own static set on
            // Declaratie394. Type 2 only increments a counter, and any other value does nothing.
            // These run whenever tip_partener is ok, even if later rules fail.
            switch ((int)_tip_partener_f) {
                case 1:
                    if (!Declaratie394._CuiPOp1_1.contains(_cuiP))
                        Declaratie394._CuiPOp1_1.add(_cuiP);
                    break;
                case 2:
                    ++Declaratie394._CuiPOp1_2;
                    break;
                case 3:
                    if (!Declaratie394._CuiPOp1_3.contains(_cuiP))
                        Declaratie394._CuiPOp1_3.add(_cuiP);
                    break;
                case 4:
                    if (!Declaratie394._CuiPOp1_4.contains(_cuiP))
                        Declaratie394._CuiPOp1_4.add(_cuiP);
                    break;
            }
        }
        
        // caz special pentru testarea regulii R112
        if (_tip_ok) {
            // Tips L, LS and V set the declaration's _testR112 flag no matter what the other rules
            // find.
            if (_tip.equals("L") || _tip.equals("LS") || _tip.equals("V"))
                decl394._testR112 = true;
            // R215
            if (_tip_partener_ok) {
                // Arrays.binarySearch needs _listaTipOperatie sorted. The index it returns becomes
                // part of the R218.4 key and the column used in the Rezumat1 arrays.
                pozTip = Arrays.binarySearch(_params._listaTipOperatie, _tip);
                // R215 is an else-if chain, so a record gets at most one R215 error. Messages name
                // the partner by at most the first 20 characters of denP. For R216, a 2016
                // declaration with _luna_f below 10 and tip_partener 2 gets an error; the same
                // case with month 10 does not.
                if ((_tip_partener_f == 1l) && (_tip.equals("N")))
                    _validator.addError(1, "R215.1",
                            "partener: " + _denP.substring(0, Math.min(20, _denP.length())),
                            "daca tip_partener = 1 atunci tip nu poate fi 'N'");
                else if ((_tip_partener_f == 2l) && !(_tip.equals("L") || _tip.equals("LS") || _tip.equals("N")))
                    _validator.addError(1, "R215.2",
                            "partener: " + _denP.substring(0, Math.min(20, _denP.length())),
                            _validator.fillParams("daca tip_partener = 2 atunci " + 
                                            "tip (@0@) trebuie sa fie unul din 'L', 'LS', 'N'",
                                    new Object[]{_tip}));
                else if (((_tip_partener_f == 3l) || (_tip_partener_f == 4l))&&
                        !(_tip.equals("L") || _tip.equals("LS") || _tip.equals("C")))
                    _validator.addError(1, "R215.3",
                            "partener: " + _denP.substring(0, Math.min(20, _denP.length())),
                            _validator.fillParams("daca tip_partener = 3 sau 4 atunci " + 
                                            "tip (@0@) trebuie sa fie unul din 'L', 'LS', 'C'",
                                    new Object[]{_tip}));
                // R216
                if ((_tip_partener_f != 1l) && (decl394._luna_f < 10) && (decl394._an_f == 2016l))
                    _validator.addError(1, "R216",
                        "partener: " + _denP.substring(0, Math.min(20, _denP.length())),
                        _validator.fillParams("in perioada iulie - septembrie 2016 nu se accepta tip_partener (@0@) <> 1",
                            new Object[]{_tip_partener}));
            }
            // R217
            if (_cota_ok) {
                // R217 makes cota 0 and tip in {LS, AS, N, V} go together. For example, cota 0
                // with tip L fails R217.1, and cota 19 with tip V fails R217.2.
                if ((_cota_f == 0l) && !(_tip.equals("LS") || _tip.equals("AS") || _tip.equals("N") || _tip.equals("V"))) {
                    _validator.addError(1, "R217.1",
                            "partener: " + _denP.substring(0, Math.min(20, _denP.length())),
                            _validator.fillParams("daca cota = 0 atunci " + 
                                            "tip (@0@) trebuie sa fie unul din 'LS', 'AS', 'N', 'V'",
                                    new Object[]{_tip}));
                    // A failed R217 clears the flag, which keeps this record out of both summaries
                    // below.
                    _flagTipDocumentOK = false;
                } else if ((_cota_f != 0l) && (_tip.equals("LS") || _tip.equals("AS") || _tip.equals("N") || _tip.equals("V"))) {
                    _validator.addError(1, "R217.2",
                            "partener: " + _denP.substring(0, Math.min(20, _denP.length())),
                            _validator.fillParams("daca tip (@0@) este unul din 'LS', 'AS', 'N', 'V' atunci " + 
                                            "cota (@1@) trebuie sa fie egala cu 0",
                                    new Object[]{_tip, _cota}));
                    _flagTipDocumentOK = false;                    
                }
                // Everything from here on (uniqueness, address, tip_document, tva and summary
                // steps) runs only when tip, cota and tip_partener are all ok.
                if (_tip_partener_ok) {
                    // R218
                    if (_tip_partener_f != 2l && _cuiP == null)
                        _validator.addError(1, "R218.1",
                                "partener: " + _denP.substring(0, Math.min(20, _denP.length())),
                                _validator.fillParams("daca tip_partener (@0@) <> 2 atunci cuiP trebuie completat",
                                        new Object[]{_tip_partener}));
                    // For partner type 1, cuiP must pass checkCUI; a negative result counts as
                    // invalid.
                    if (_tip_partener_f == 1l) {
                        if (_validator.checkCUI(_cuiP) < 0)
                            _validator.addError(1, "R218.2",
                                    "cuiP invalid",
                                    _validator.fillParams("daca tip_partener = 1 atunci cuiP (@0@) trebuie sa fie un CUI valid",
                                            new Object[]{_cuiP}));
                    }
                    // A type-2 partner may leave cuiP empty. If cuiP is given, it fails only when
                    // both checkCUI and checkNIF return negative.
                    if (_tip_partener_f == 2l && _cuiP != null) {
                        if (_validator.checkCUI(_cuiP) < 0 && _validator.checkNIF(_cuiP) < 0)
                            _validator.addError(1, "R218.3",
                                    "cuiP invalid",
                                    _validator.fillParams("daca tip_partener = 2 atunci cuiP (@0@) trebuie sa fie un CIF (CUI, CNP sau NIF) valid",
                                            new Object[]{_cuiP}));
                    }
                    // R218.4
                    if (_tip_partener_f != 2) {
                        // cota is padded to two digits. For example, tip_partener 1, cota 9,
                        // pozTip 3 and cuiP 12345 give "1" + "0" + "9" + "3" + "12345" =
                        // "109312345".
                        String cheie = Long.toString(_tip_partener_f) + (_cota_f < 10 ? "0" : "") +
                                Long.toString(_cota_f) + Integer.toString(pozTip) + _cuiP;
                        // The first record with a key stores it. A later record with the same key
                        // gets R218.4 and does not store it again.
                        if (_unicitateCuiP.contains(cheie))
                            _validator.addError(1, "R218.4",
                                    "partener: " + _denP.substring(0, Math.min(20, _denP.length())),
                                    _validator.fillParams("cvatrupla (tip_partener (@0@), cota (@1@), tip (@2@), cuiP (@3@)) " + 
                                                    "trebuie sa fie unica pe declaratie",
                                            new Object[]{_tip_partener, _cota, _tip, _cuiP}));
                        else
                            _unicitateCuiP.add(cheie);
                    }
                    // R220, R221, R223, R224, R225, R226, R227
                    validAdr(_taraP, "taraP", 220, true);
                    // Like taraP on the line above, locP and the fields below go through validAdr.
                    // Only taraP is passed as mandatory, so only it must be present for a type-2
                    // partner without cuiP.
                    validAdr(_locP, "locP", 221, false);
                    // For a type-2 partner without cuiP in RO, judP must be given.
                    if (_tip_partener_f == 2l && _cuiP == null && _taraP != null && _taraP.equals("RO") &&
                            _judP == null)
                        _validator.addError(1, "R222.3",
                            "partener: " + _denP.substring(0, Math.min(20, _denP.length())),
                            _validator.fillParams("daca tip_partener = 2 si cuiP necompletat si taraP = 'RO' atunci " +
                                    "atributul judP trebuie sa fie completat",
                                new Object[]{_taraP}));
                    // Outside RO, judP must be empty. judP is then also checked by validAdr under
                    // code R222, so one record can get more than one R222 error.
                    if (_taraP != null && !_taraP.equals("RO") && _judP != null)
                        _validator.addError(1, "R222.4",
                            "partener: " + _denP.substring(0, Math.min(20, _denP.length())),
                            _validator.fillParams("daca taraP <> 'RO' atunci atributul judP nu trebuie completat",
                                new Object[]{_taraP}));
                    validAdr(_judP, "judP", 222, false);
                    validAdr(_strP, "strP", 223, false);
                    validAdr(_nrP, "nrP", 224, false);
                    validAdr(_blP, "blP", 225, false);
                    validAdr(_apP, "apP", 226, false);
                    validAdr(_detP, "detP", 227, false);

                    // R228
                    if (_tip_document_ok) {
                        // The truth table: tip_partener 2 with tip N needs tip_document, and every
                        // other combination must leave it empty. For example, 2/N with no document
                        // fails, and 1/L with document 3 fails.
                        if (((_tip_partener_f == 2l) && _tip.equals("N")) || _tip_document == null) {
                            if ((_tip_partener_f == 2l) && _tip.equals("N") && _tip_document == null) {
                                _flagTipDocumentOK = false;
                                _validator.addError(1, "R228",
                                        "partener: " + _denP.substring(0, Math.min(20, _denP.length())),
                                        "daca tip_partener = 2 si tip = 'N' atunci tip_document trebuie sa fie completat");
                            }
                        } else {
                            // Any R228 failure, or a tip_document that failed its own read, clears
                            // the flag and keeps the record out of the summaries.
                            _flagTipDocumentOK = false;
                            _validator.addError(1, "R228",
                                    "partener: " + _denP.substring(0, Math.min(20, _denP.length())),
                                    _validator.fillParams("daca tip_partener <> 2 sau tip <> 'N' atunci tip_document (@0@) nu trebuie sa fie completat",
                                            new Object[]{_tip_document}));                            
                        }
                    } else
                        _flagTipDocumentOK = false;

                    // R232
                    if (_tip.equals("A") || _tip.equals("L") || _tip.equals("C") || _tip.equals("AI") ||
                            _tip.equals("NA")) {
                        // tva is required for tip A, L, C, AI or NA and must be absent for every
                        // other tip.
                        if (_tva == null)
                            _validator.addError(1, "R232.1",
                                    "partener: " + _denP.substring(0, Math.min(20, _denP.length())),
                                    "daca tip este in lista (A, L, C, AI, NA) atunci tva/comp cota forfetara trebuie sa fie completat");
                    } else
                        if (_tva != null)
                            _validator.addError(1, "R232.2",
                                    "partener: " + _denP.substring(0, Math.min(20, _denP.length())),
                                    _validator.fillParams("daca tip nu este in lista (A, L, C, AI) atunci tva (@0@) " + 
                                                    "nu trebuie sa fie completat",
                                            new Object[]{_tva}));
                    // R232.3
                    long abs = Math.abs((_baza_f * _cota_f ) / 100 - _tva_f);
                    // The product is divided by 100 in integer arithmetic before tva is
                    // subtracted. For example, baza 1000 and cota 19 give 190; tva 193 gives 3 and
                    // passes, while tva 196 gives 6 and is reported.
                    if (abs > 5)
                        _validator.addError(1, "R232.3",
                                "partener: " + _denP.substring(0, Math.min(20, _denP.length())),
                                _validator.fillParams("valoarea absoluta din expresia (baza * cota / 100 - tva) (@0@) " + 
                                                "nu trebuie sa depaseasca 5 RON",
                                        new Object[]{Long.toString(abs)}), 0);
                    // R233.5
                    if (_tip_partener_f == 1l &&
                            (_tip.equals("C") || _tip.equals("V")) && (_validator._cntOp11 == 0))
                        _validator.addError(1, "R233.5",
                                "partener: " + _denP.substring(0, Math.min(20, _denP.length())),
                                "daca tip_partener = 1 si tip este in lista (C, V) atunci " + 
                                    "trebuie completata cel putin o sectiune op11");
                    // A missing cuiP, or one of 13 characters, counts as the natural-person case
                    // in the message. That case, like the type-1 C/V case above, needs at least
                    // one op11 section counted by the validator.
                    if ((_tip_partener_f == 2l) && _tip.equals("N") && 
                            ((_cuiP == null) || (_cuiP.length() == 13)) && (_validator._cntOp11 == 0))
                        _validator.addError(1, "R233.6",
                                "partener: " + _denP.substring(0, Math.min(20, _denP.length())),
                                "daca tip_partener = 2 si tip este N si partenerul este o persoana fizica atunci " + 
                                    "trebuie completata cel putin o sectiune op11");
                    // Tip NA for a type-2 partner also needs an op11 section, whatever cuiP is,
                    // and uses the same code and message.
                    if ((_tip_partener_f == 2l) && _tip.equals("NA") && (_validator._cntOp11 == 0))
                        _validator.addError(1, "R233.6",
                                "partener: " + _denP.substring(0, Math.min(20, _denP.length())),
                                "daca tip_partener = 2 si tip este N si partenerul este o persoana fizica atunci " + 
                                    "trebuie completata cel putin o sectiune op11");
                    
                    // completare rezumat1
                    if (_flagTipDocumentOK) {
                        // The third index argument is usually tip_document_f. A type-2 partner
                        // with cota 0, tip LS or NA and no tip_document uses 1 instead; for
                        // example, (2, 0, LS, none) looks up index (2, 0, 1).
                        pozRezum1 = Rezumat1.getIndiceRezumat1((int)_tip_partener_f, (int)_cota_f,
                                (((_tip_partener_f == 2) && (_cota_f == 0) && (_tip.equals("LS") || _tip.equals("NA")) && (_tip_document == null)) ?
                                1 : (int)_tip_document_f)
                        );
                        // An empty slot means no Rezumat1 section was declared for this
                        // combination. The R35 message adds the document value only when cota is 0
                        // and tip_partener is 2.
                        rezum1 = Rezumat1._listaRezumat1[pozRezum1];
                        if (rezum1 == null)
                            _validator.addError(1, "R35",
                                    "partener: " + _denP.substring(0, Math.min(20, _denP.length())),
                                    _validator.fillParams("Nu exista sectiune Rezumat1 pentru " + 
                                                    "(tip_partener (@0@), cota (@1@)" + 
                                                        ((_cota_f == 0 && _tip_partener_f == 2) ? ", document_N (@2@)" : "") + ")",
                                            new Object[]{_tip_partener, _cota, _tip_document}));
                        else {
                            // Amounts are added into the column of this record's tip, so records
                            // of the same tip in one section add up.
                            rezum1._aggOp1 = true;
                            rezum1._aggNrFacturi[pozTip] += _nrFact_f;
                            rezum1._aggBaza[pozTip] += _baza_f;
                            rezum1._aggTva[pozTip] += _tva_f;
                        }
                        
                        // Rezumat2 is grouped by cota and only takes non-zero rates; cota-0
                        // records stop after Rezumat1.
                        if (_cota_f != 0) {
                            // completare rezumat2
                            pozRezum1 = -1;
                            // Linear search through the first _cntRezumat2 entries; the first
                            // entry with an equal cota is used.
                            for (aa = 0; aa < _validator._cntRezumat2; ++aa) {
                                rezum2 = _validator._rezumat2[aa];
                                if (rezum2._cota_f == _cota_f) {
                                    pozRezum1 = aa;
                                    break;
                                }
                            }
                            if (pozRezum1 < 0)
                                _validator.addError(1, "R84",
                                        "partener: " + _denP.substring(0, Math.min(20, _denP.length())),
                                        _validator.fillParams("Nu exista sectiune Rezumat2 pentru cota = @0@ pentru agregarea " + 
                                                        "valorilor din Op1",
                                                new Object[]{_cota}));
                            else {
                                // L and V go to group 0, A and C to group 1, and AI to group 2.
                                // Other tips keep -1.
                                grupRezumat2 = -1;
                                if (_tip.equals("L") || _tip.equals("V"))
                                    grupRezumat2 = 0;
                                else if (_tip.equals("A") || _tip.equals("C"))
                                    grupRezumat2 = 1;
                                else if (_tip.equals("AI"))
                                    grupRezumat2 = 2;
                                // Records whose tip is in no group still passed the checks but add
                                // nothing to Rezumat2.
                                if (grupRezumat2 >= 0) {
                                    _validator._rezumat2[pozRezum1]._aggNrFacturi[(int)grupRezumat2] += _nrFact_f;
                                    _validator._rezumat2[pozRezum1]._aggBaza[(int)grupRezumat2] += _baza_f;
                                    _validator._rezumat2[pozRezum1]._aggTva[(int)grupRezumat2] += _tva_f;
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    @Override
    public void initialization() {
        // Runs before each record is read; it empties the static _unicitateCodPR set, so anything
        // stored there does not carry over.
        _unicitateCodPR.clear();
        // caz special pentru atributul tip_document
        _flagTipDocumentOK = true;
        //----------------------------------------------------------------------
        _tip = null; // String
        // Every attribute goes back to null, 0 and false, so a value the next record lacks is not
        // read from the previous one.
        _tip_ok = false;
        _tip_partener = null; // String
        _tip_partener_f = 0l;
        _tip_partener_ok = false;
        _cota = null; // String
        _cota_f = 0l;
        _cota_ok = false;
        _cuiP = null; // String
        _cuiP_ok = false;
        _denP = null; // String
        _denP_ok = false;
        _taraP = null; // String
        _taraP_ok = false;
        _locP = null; // String
        _locP_ok = false;
        _judP = null; // String
        _judP_ok = false;
        _strP = null; // String
        _strP_ok = false;
        _nrP = null; // String
        _nrP_ok = false;
        _blP = null; // String
        _blP_ok = false;
        _apP = null; // String
        _apP_ok = false;
        _detP = null; // String
        _detP_ok = false;
        _tip_document = null; // String
        _tip_document_f = 0l;
        _tip_document_ok = false;
        _nrFact = null; // String
        _nrFact_f = 0l;
        _nrFact_ok = false;
        _baza = null; // String
        _baza_f = 0l;
        _baza_ok = false;
        _tva = null; // String
        _tva_f = 0l;
        _tva_ok = false;
        
    }
    /**
     * Passed to the parent constructor.
     */
    public static final int     TAG_COUNT = 1;
    public static final int     ID_INT_OP1 = 0;

    /**
     * True until R217 or R228 fails, or tip_document fails its own read; only while it is true
     * does aggregation write into the summaries.
     */
    boolean  _flagTipDocumentOK;
    /**
     * Each attribute keeps its raw text; numeric ones also have a _f long parsed by the validator,
     * and all have an _ok flag from the read.
     */
    String  _tip; // String
    boolean  _tip_ok;
    String  _tip_partener; // Integer
    long    _tip_partener_f;
    boolean  _tip_partener_ok;
    String  _cota; // Integer
    long    _cota_f;
    boolean  _cota_ok;
    String  _cuiP; // String
    boolean  _cuiP_ok;
    String  _denP; // String
    boolean  _denP_ok;
    String  _taraP; // String
    boolean  _taraP_ok;
    String  _locP; // String
    boolean  _locP_ok;
    String  _judP; // String
    boolean  _judP_ok;
    String  _strP; // String
    boolean  _strP_ok;
    String  _nrP; // String
    boolean  _nrP_ok;
    String  _blP; // String
    boolean  _blP_ok;
    String  _apP; // String
    boolean  _apP_ok;
    String  _detP; // String
    boolean  _detP_ok;
    String  _tip_document; // Integer
    long    _tip_document_f;
    boolean  _tip_document_ok;
    String  _nrFact; // Integer
    long    _nrFact_f;
    boolean  _nrFact_ok;
    String  _baza; // Integer
    long    _baza_f;
    boolean  _baza_ok;
    String  _tva; // Integer
    long    _tva_f;
    boolean  _tva_ok;
    //--------------------------------------------------------------------------
    private void validAdr(String valoare, String atribut, int cod, boolean mandatory) {
        // Address fields belong only to a type-2 partner without cuiP. In that case a missing
        // value fails only if it is mandatory. In every other case a filled value fails; for
        // example, locP given for a type-1 partner is reported under R221.
        if ((_tip_partener_f == 2 && _cuiP == null) || valoare == null) {
            // Reached for a type-2 partner without cuiP, or for any empty value; an error is
            // raised only for an empty mandatory field of a type-2 partner without cuiP.
            if ((_tip_partener_f == 2 && _cuiP == null) && valoare == null && mandatory)
                _validator.addError(1, "R" + Integer.toString(cod),
                        "partener: " + _denP.substring(0, Math.min(20, _denP.length())),
                        "daca tip_partener = 2 si cuiP necompletat atunci " +
                        "atributul " + atribut + " este obligatoriu");            
        } else
            _validator.addError(1, "R" + Integer.toString(cod),
                    "partener: " + _denP.substring(0, Math.min(20, _denP.length())),
                    _validator.fillParams("daca tip_partener <> 2 sau cuiP completat atunci " +
                            "atributul " + atribut + " (@0@) nu trebuie completat",
                            new Object[]{valoare}));            
    }
}
