/*
 * Reads one Op1 partner record, checks its attributes and the rules that link them, and adds its
 * counts and amounts into the declaration's summaries. checkTag runs first: it reads each
 * attribute from the validator in a fixed order and stores the text, the integer value where there
 * is one, and an ok flag. aggregation then works only from those stored fields and the parent
 * Declaratie394. It tallies partners by type, reports rule breaches through the validator, and,
 * while _flagTipDocumentOK holds, adds nrFact, baza and tva into the matching Rezumat1 and
 * Rezumat2. initialization resets every per-record field and the flag so the instance can be
 * reused, while the two static sets are shared by all instances.
 */
package dravivex.v2;

import dec.DECConst;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Op1 (tip, tip_partener, cota, cuiP, denP, taraP, locP, judP,
 *        strP, nrP, blP, apP, detP, tip_document)
 */
public class Op1 extends DataObjectRoot {

    /**
     * Passed to the DataObjectRoot constructor as the tag count, and ID_INT_OP1 is the only index
     * defined for it.
     */
    public static final int TAG_COUNT = 1;

    // Tag ID and Indexes
    public static final int ID_INT_OP1 = 0;

    // Validari
    public static Set<String> _unicitateCuiP = new HashSet<String>();
    /**
     * Both sets are static, so every Op1 instance shares them. _unicitateCuiP collects the keys
     * built in aggregation so that a repeated key can be found across records.
     */
    public static Set<String> _unicitateCodPR = new HashSet<String>();
    
    // flags
    boolean _flagTipDocumentOK;

    /**
     * Each attribute is kept as up to three fields: the text as read, the validator's integer
     * value in the _f field where checkTag reads a number, and the _ok flag copied from
     * _attributeOK right after that attribute's read.
     */
    String _tip;
    boolean _tip_ok;
    String _tip_partener;
    long _tip_partener_f;
    boolean _tip_partener_ok;
    String _cota;
    long _cota_f;
    boolean _cota_ok;
    String _cuiP;
    boolean _cuiP_ok;
    String _denP;
    boolean _denP_ok;
    String _taraP;
    boolean _taraP_ok;
    String _locP;
    boolean _locP_ok;
    String _judP;
    boolean _judP_ok;
    String _strP;
    boolean _strP_ok;
    String _nrP;
    boolean _nrP_ok;
    String _blP;
    boolean _blP_ok;
    String _apP;
    boolean _apP_ok;
    String _detP;
    boolean _detP_ok;
    String _tip_document;
    long _tip_document_f;
    boolean _tip_document_ok;
    String _nrFact;
    long _nrFact_f;
    boolean _nrFact_ok;
    String _baza;
    long _baza_f;
    boolean _baza_ok;
    String _tva;
    long _tva_f;
    boolean _tva_ok;

    /**
     * aggregation casts the parent to Declaratie394, so an Op1 must be built with such a parent
     * before aggregation is called.
     */
    public Op1(ValidatorImpl validator, DataObjectRoot parent) {
        super(validator, parent, TAG_COUNT);
    }

    /**
     * Procedura de validare declaratie
     */
    public void checkTag(int idx) {
        // The reads below must keep this order, which is the order of the record's attributes.
        // After each call, _attributeOK and, for numeric reads, _integerValue are copied at once,
        // before the next call to the validator can change them.
        startValidation(idx);
        _tip = _validator.nextAttributeInList(_params._listaTipOperatie, "tip", 256, 4, 1);
        _tip_ok = _validator._attributeOK;
        _tip_partener = _validator.nextAttributeInList(_params._tipPartenerOp1, "tip_partener", 0, 1, 1);
        _tip_partener_f = _validator._integerValue;
        _tip_partener_ok = _validator._attributeOK;
        _cota = _validator.nextAttributeInList(_params._coteTVA, "cota", 0, 1, 1);
        _cota_f = _validator._integerValue;
        _cota_ok = _validator._attributeOK;
        _cuiP = _validator.nextAttribute("cuiP", 50, 4, 0);
        _cuiP_ok = _validator._attributeOK;
        _denP = _validator.nextAttribute("denP", 200, 4, 1);
        _denP_ok = _validator._attributeOK;
        _taraP = _validator.nextAttributeInList(_params._listaTari, "taraP", 256, 4, 0);
        _taraP_ok = _validator._attributeOK;
        _locP = _validator.nextAttribute("locP", 75, 4, 0);
        _locP_ok = _validator._attributeOK;
        _judP = _validator.nextAttributeInList(_params._listaJud, "judP", 256, 4, 0);
        _judP_ok = _validator._attributeOK;
        _strP = _validator.nextAttribute("strP", 75, 4, 0);
        _strP_ok = _validator._attributeOK;
        _nrP = _validator.nextAttribute("nrP", 50, 4, 0);
        _nrP_ok = _validator._attributeOK;
        _blP = _validator.nextAttribute("blP", 50, 4, 0);
        _blP_ok = _validator._attributeOK;
        _apP = _validator.nextAttribute("apP", 50, 4, 0);
        _apP_ok = _validator._attributeOK;
        _detP = _validator.nextAttribute("detP", 100, 4, 0);
        _detP_ok = _validator._attributeOK;
        // tip_document is read as a number limited to 1 through 5. Its _f value then drives which
        // Rezumat1 slot the record is added to.
        _tip_document = _validator.nextAttributeInInterval(1L, 5L, "tip_document", 0, 1, 0);
        _tip_document_f = _validator._integerValue;
        _tip_document_ok = _validator._attributeOK;
        
        // nrFact, baza and tva are read as bounded integers. Their _f values feed the cota check
        // (R232.3) and the Rezumat1 and Rezumat2 sums in aggregation.
        _nrFact = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "nrFact", 0, 1, 1);
        _nrFact_f = _validator._integerValue;
        _nrFact_ok = _validator._attributeOK;
        _baza = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "baza", 0, 1, 1);
        _baza_f = _validator._integerValue;
        _baza_ok = _validator._attributeOK;
        _tva = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "tva", 0, 1, 0);
        _tva_f = _validator._integerValue;
        _tva_ok = _validator._attributeOK;
        endValidation(idx);
    }

    /**
     * Applies the same rule to each address attribute. If the partner is not type 2, or cuiP is
     * filled, the attribute must be absent. If the partner is type 2 and has no cuiP, a missing
     * value is an error only when mandatoryCondition is true. The code becomes "R" plus errorCode,
     * for example 220 gives "R220". It relies on _denP being non-null, which aggregation makes
     * sure of before calling it.
     */
    private void validAdr(String value, String attributeName, int errorCode, boolean mandatoryCondition) {
        if (_tip_partener_f != 2 || _cuiP != null) {
            if (value != null) {
                // The messages use the first 20 characters of _denP to point to the partner.
                _validator.addError(1, "R" + Integer.toString(errorCode)
                                              , "partener: " + _denP.substring(0, Math.min(20,_denP.length()))
                                              , _validator.fillParams("daca tip_partener <> 2 sau cuiP completat atunci atributul "+attributeName+" (@0@) nu trebuie completat", new Object[]{value}));
            }
        } else {
            // With the rule's condition met, an empty optional attribute such as locP gives no
            // error. Only taraP is passed as mandatory.
            if (value == null) {
                if (mandatoryCondition) {
                    _validator.addError(1, "R" + Integer.toString(errorCode)
                                                , "partener: " + _denP.substring(0, Math.min(20,_denP.length()))
                                                , "daca tip_partener = 2 si cuiP necompletat atunci atributul "+attributeName+" este obligatoriu");
                }
            }
        }
    }
    
    /**
     * Procedura de agregare informatii
     */
    public void aggregation(int idx) {
        // choose _rezumat1 from contents
        Rezumat1 _curRezumat1 = null;
        Rezumat2 _curRezumat2 = null;
        // The cast throws ClassCastException if the parent is of any other type.
        Declaratie394 decl = (Declaratie394)_parent;
        // A missing denP was reported when read; the partner titles below then show an empty name.
        if (_denP == null) _denP = "";
        
        // evidenta partenerilor pe tip_partener
        if (_tip_partener_ok) {
            // Types 1, 3 and 4 collect distinct cuiP values in the declaration's lists, since the
            // contains check skips duplicates. Type 2 is only counted, so two type-2 records add 2
            // even with the same partner. Any other value is ignored.
            switch ((int)_tip_partener_f) {
                case 1: { if (!decl._CuiPOp1_1.contains(_cuiP)) decl._CuiPOp1_1.add(_cuiP); } break;
                case 2: { decl._CuiPOp1_2++; } break;
                case 3: { if (!decl._CuiPOp1_3.contains(_cuiP)) decl._CuiPOp1_3.add(_cuiP); } break;
                case 4: { if (!decl._CuiPOp1_4.contains(_cuiP)) decl._CuiPOp1_4.add(_cuiP); } break;
            }
            
        }

        // Every check below needs a valid tip. The R215 and R216 checks also need tip_partener,
        // R217 needs cota, and the R218 checks onward need both cota and tip_partener.
        if (_tip_ok) {
            // R112
            if (_tip.equals("L") || _tip.equals("LS") || _tip.equals("V")) {
                // Marks on the declaration that at least one Op1 had tip L, LS or V.
                decl._testR112 = true;
            }

            // index of tip in the operation list, used for Rezumat1 aggregation
            int indiceTip = 0;
            if (_tip_partener_ok) {
                // binarySearch relies on _listaTipOperatie being sorted. indiceTip is only set
                // here, so when tip_partener failed it stays 0 and Rezumat1 is never reached,
                // because that aggregation sits inside the _tip_partener_ok branch.
                indiceTip = Arrays.binarySearch(_params._listaTipOperatie, _tip);
                // The chain reports at most one R215 error. Type 1 forbids N, type 2 allows only
                // L, LS or N, and types 3 and 4 allow only L, LS or C. For example, type 3 with
                // tip A gives R215.3.
                if (_tip_partener_f == 1 && _tip.equals("N")) {
                    _validator.addError(1, "R215.1"
                                                , "partener: " + _denP.substring(0, Math.min(20,_denP.length()))
                                                , "daca tip_partener = 1 atunci tip nu poate fi 'N'");
                } else {
                    if (_tip_partener_f == 2 && !(_tip.equals("L") || _tip.equals("LS") || _tip.equals("N"))) {
                        _validator.addError(1, "R215.2"
                                                    , "partener: " + _denP.substring(0, Math.min(20,_denP.length()))
                                                    , _validator.fillParams("daca tip_partener = 2 atunci tip (@0@) trebuie sa fie unul din 'L', 'LS', 'N'", new Object[]{_tip}));
                    } else {
                        if ((_tip_partener_f == 3 || _tip_partener_f == 4) && !(_tip.equals("L") || _tip.equals("LS") || _tip.equals("C"))) {
                            _validator.addError(1, "R215.3"
                                                        , "partener: " + _denP.substring(0, Math.min(20,_denP.length()))
                                                        , _validator.fillParams("daca tip_partener = 3 sau 4 atunci tip (@0@) trebuie sa fie unul din 'L', 'LS', 'C'", new Object[]{_tip}));
                        }
                    }
                }
                // ("R: In perioada iulie - septembrie 2016, partenerul trebuie sa fie din tara (tip_partener = 1)")
                if (_tip_partener_f != 1 && decl._luna_f < 10 && decl._an_f == 2016) {
                    _validator.addError(1, "R216"
                                                , "partener: " + _denP.substring(0, Math.min(20,_denP.length()))
                                                , _validator.fillParams("in perioada iulie - septembrie 2016 nu se accepta tip_partener (@0@) <> 1", new Object[]{_tip_partener}));
                }
            }

            if (_cota_ok) {
                // Together these keep cota 0 paired exactly with tip LS, AS, N or V. Cota 0 with
                // tip L gives R217.1, and cota 9 with tip V gives R217.2. Either error clears
                // _flagTipDocumentOK, which blocks the summary sums later.
                if (_cota_f == 0 && !(_tip.equals("LS") || _tip.equals("AS") || _tip.equals("N") || _tip.equals("V"))) {
                    _validator.addError(1, "R217.1"
                                                , "partener: " + _denP.substring(0, Math.min(20,_denP.length()))
                                                , _validator.fillParams("daca cota = 0 atunci tip (@0@) trebuie sa fie unul din 'LS', 'AS', 'N', 'V'", new Object[]{_tip}));
                    _flagTipDocumentOK = false;
                } else {
                    if (_cota_f != 0 && (_tip.equals("LS") || _tip.equals("AS") || _tip.equals("N") || _tip.equals("V"))) {
                        _validator.addError(1, "R217.2"
                                                    , "partener: " + _denP.substring(0, Math.min(20,_denP.length()))
                                                    , _validator.fillParams("daca tip (@0@) este unul din 'LS', 'AS', 'N', 'V' atunci cota (@1@) trebuie sa fie egala cu 0", new Object[]{_tip, _cota}));
                        _flagTipDocumentOK = false;
                    }
                }
                if (_tip_partener_ok) {
                    // verificari simple
                    if (_tip_partener_f != 2 && _cuiP == null) {
                        _validator.addError(1, "R218.1"
                                                    , "partener: " + _denP.substring(0, Math.min(20,_denP.length()))
                                                    , _validator.fillParams("daca tip_partener (@0@) <> 2 atunci cuiP trebuie completat", new Object[]{_tip_partener}));
                    }
                    // A negative result from checkCUI counts as invalid. For type 1 the value must
                    // pass the CUI check itself.
                    if (_tip_partener_f == 1 && _validator.checkCUI(_cuiP) < 0) {
                        _validator.addError(1, "R218.2"
                                                    , "cuiP invalid"
                                                    , _validator.fillParams("daca tip_partener = 1 atunci cuiP (@0@) trebuie sa fie un CUI valid", new Object[]{_cuiP}));
                    }
                    // For type 2, a filled cuiP is rejected only when both the CUI and the NIF
                    // checks return negative.
                    if (_tip_partener_f == 2 && _cuiP != null && _validator.checkCUI(_cuiP) < 0 && _validator.checkNIF(_cuiP) < 0) {
                        _validator.addError(1, "R218.3"
                                                    , "cuiP invalid"
                                                    , _validator.fillParams("daca tip_partener = 2 atunci cuiP (@0@) trebuie sa fie un CIF (CUI, CNP sau NIF) valid", new Object[]{_cuiP}));
                    }

                    // ("Daca tip_partener <> 2, se declara doar o singura intrare pentru cvatrupla (tip_partener, cota, tip, cuiP)")
                    if (_tip_partener_f != 2) {
                        // Builds the key from tip_partener, cota padded to two digits, indiceTip
                        // and cuiP. For example, type 1, cota 9, indiceTip 3 and cuiP "X" give
                        // "1"+"0"+"9"+"3"+"X" = "1093X". A cota of 19 is not padded, so "119"
                        // follows the type. The first record with a key adds it, and any later
                        // record with the same key gets R218.4.
                        String kCuiP = Long.toString(_tip_partener_f) + (_cota_f < 10 ? "0" : "") + Long.toString(_cota_f) + Integer.toString(indiceTip) + _cuiP;
                        if (_unicitateCuiP.contains(kCuiP)) {
                            _validator.addError(1, "R218.4"
                                                        , "partener: " + _denP.substring(0, Math.min(20,_denP.length()))
                                                        , _validator.fillParams("cvatrupla (tip_partener (@0@), cota (@1@), tip (@2@), cuiP (@3@)) trebuie sa fie unica pe declaratie", new Object[]{_tip_partener, _cota, _tip, _cuiP}));
                        } else {
                            _unicitateCuiP.add(kCuiP);
                        }
                    }
                    // AdresaP validations
                    validAdr(_taraP, "taraP", 220, true);
                    validAdr(_locP, "locP", 221, false);
                    // For a type 2 partner without cuiP whose country is "RO", judP becomes
                    // required. For any other country, judP must stay empty (R222.4).
                    if (_tip_partener_f == 2 && _cuiP == null && _taraP != null && _taraP.equals("RO") && _judP == null ) {
                        _validator.addError(1, "R222.3"
                                                    , "partener: " + _denP.substring(0, Math.min(20,_denP.length()))
                                                    , _validator.fillParams("daca tip_partener = 2 si cuiP necompletat si taraP = 'RO' atunci atributul judP trebuie sa fie completat", new Object[]{_taraP}));
                    }
                    if (_taraP != null && !_taraP.equals("RO") && _judP != null) {
                        _validator.addError(1, "R222.4"
                                                    , "partener: " + _denP.substring(0, Math.min(20,_denP.length()))
                                                    , _validator.fillParams("daca taraP <> 'RO' atunci atributul judP nu trebuie completat", new Object[]{_taraP}));
                    }
                    validAdr(_judP, "judP", 222, false);                        
                    validAdr(_strP, "strP", 223, false);
                    validAdr(_nrP, "nrP", 224, false);
                    validAdr(_blP, "blP", 225, false);
                    validAdr(_apP, "apP", 226, false);
                    validAdr(_detP, "detP", 227, false);

                    // TipDocument validations
                    if (_tip_document_ok) {                            
                        // tip_document is allowed only when the partner is type 2 and tip is N,
                        // and in that case it is required. Either breach, or a failed read of
                        // tip_document, clears _flagTipDocumentOK.
                        if ((_tip_partener_f != 2 || !_tip.equals("N")) && _tip_document != null) {
                            _flagTipDocumentOK = false;
                            _validator.addError(1, "R228"
                                                        , "partener: " + _denP.substring(0, Math.min(20,_denP.length()))
                                                        , _validator.fillParams("daca tip_partener <> 2 sau tip <> 'N' atunci tip_document (@0@) nu trebuie sa fie completat", new Object[]{_tip_document}));
                        } else if (_tip_partener_f == 2 && _tip.equals("N") && _tip_document == null) {
                                _flagTipDocumentOK = false;
                                _validator.addError(1, "R228"
                                                            , "partener: " + _denP.substring(0, Math.min(20,_denP.length()))
                                                            , "daca tip_partener = 2 si tip = 'N' atunci tip_document trebuie sa fie completat");
                        }
                    } else {
                        _flagTipDocumentOK = false;
                    }

                    // tva or tvaComp validations
                    if (_tip.equals("A") || _tip.equals("L") || _tip.equals("C") || _tip.equals("AI") || _tip.equals("NA")) {
                        // tva must be present for tip A, L, C, AI or NA, and absent for every
                        // other tip.
                        if (_tva == null) {
                            _validator.addError(1, "R232.1"
                                                        , "partener: " + _denP.substring(0, Math.min(20,_denP.length()))
                                                        , "daca tip este in lista (A, L, C, AI, NA) atunci tva/comp cota forfetara trebuie sa fie completat");
                        }
                    } else {
                        if (_tva != null) {
                            _validator.addError(1, "R232.2"
                                                        , "partener: " + _denP.substring(0, Math.min(20,_denP.length()))
                                                        , _validator.fillParams("daca tip nu este in lista (A, L, C, AI) atunci tva (@0@) nu trebuie sa fie completat", new Object[]{_tva}));
                        }
                    }

                    // CheckFormula baza, cota, tva
                    long diferenta = Math.abs((_baza_f * _cota_f) / 100 - _tva_f);
                    if (diferenta > 5) {
                        // This call passes a trailing 0 argument, unlike the other addError calls.
                        _validator.addError(1, "R232.3"
                                                    , "partener: " + _denP.substring(0, Math.min(20,_denP.length()))
                                                    , _validator.fillParams("valoarea absoluta din expresia (baza * cota / 100 - tva) (@0@) nu trebuie sa depaseasca 5 RON", new Object[]{Long.toString(diferenta)}), 0);
                    }

                    // sectiuni op11 obligatorii
                    if (_tip_partener_f == 1 && (_tip.equals("C") || _tip.equals("V")) && _validator._cntOp11 == 0) {
                        _validator.addError(1, "R233.5"
                                                    , "partener: " + _denP.substring(0, Math.min(20,_denP.length()))
                                                    , "daca tip_partener = 1 si tip este in lista (C, V) atunci trebuie completata cel putin o sectiune op11");
                    }
                    // For a type 2 partner with tip N, the op11 requirement applies when cuiP is
                    // empty or exactly 13 characters long.
                    if (_tip_partener_f == 2 && _tip.equals("N") && (_cuiP == null || _cuiP.length() == 13) && _validator._cntOp11 == 0) {
                        _validator.addError(1, "R233.6"
                                                    , "partener: " + _denP.substring(0, Math.min(20,_denP.length()))
                                                    , "daca tip_partener = 2 si tip este N si partenerul este o persoana fizica atunci trebuie completata cel putin o sectiune op11");
                    }
                    // For a type 2 partner with tip NA, op11 sections are required whatever cuiP
                    // holds, and the same code and message are reported as for tip N.
                    if (_tip_partener_f == 2 && _tip.equals("NA") && _validator._cntOp11 == 0) {
                        _validator.addError(1, "R233.6"
                                                    , "partener: " + _denP.substring(0, Math.min(20,_denP.length()))
                                                    , "daca tip_partener = 2 si tip este N si partenerul este o persoana fizica atunci trebuie completata cel putin o sectiune op11");
                    }

                    // agregare in Rezumat1
                    if (_flagTipDocumentOK) {
                        int tip_d = (int)_tip_document_f;
                        // A type 2 partner with cota 0, tip LS or NA and no tip_document is sent
                        // to the Rezumat1 slot for document type 1. Otherwise the type comes from
                        // _tip_document_f, which is 0 when the attribute is absent.
                        if (_tip_partener_f == 2 && _cota_f == 0 && (_tip.equals("LS") || _tip.equals("NA")) && _tip_document == null) {
                            tip_d = 1;
                        }
                        // getIndiceRezumat1 maps the (tip_partener, cota, tip_d) triple to a slot
                        // in the static _listaRezumat1 array. An empty slot means no Rezumat1
                        // section exists for that combination, and R35 is reported. Its message
                        // adds the document part only when cota is 0 and tip_partener is 2.
                        _curRezumat1 = Rezumat1._listaRezumat1[Rezumat1.getIndiceRezumat1((int)_tip_partener_f, (int)_cota_f, tip_d)];
                        if (_curRezumat1 == null) {
                            _validator.addError(1, "R35"
                                                        , "partener: " + _denP.substring(0, Math.min(20,_denP.length()))
                                                        , _validator.fillParams("Nu exista sectiune Rezumat1 pentru (tip_partener (@0@), cota (@1@)" + ((_cota_f != 0 || _tip_partener_f != 2) ? "" : ", document_N (@2@)") + ")", new Object[]{_tip_partener, _cota, _tip_document}));
                        } else {
                            // Marks this Rezumat1 as having received at least one Op1.
                            _curRezumat1._aggOp1 = true;
                            // Counts and amounts add up per operation type, indexed by indiceTip,
                            // across every Op1 that maps to the same Rezumat1.
                            _curRezumat1._aggNrFacturi[indiceTip] = _curRezumat1._aggNrFacturi[indiceTip] + _nrFact_f;
                            _curRezumat1._aggBaza[indiceTip] = _curRezumat1._aggBaza[indiceTip] + _baza_f;
                            _curRezumat1._aggTva[indiceTip] = _curRezumat1._aggTva[indiceTip] + _tva_f;
                        }
                        // agregare in Rezumat2 pe cota (doar pentru cota nenula)
                        if (_cota_f != 0) {
                            int indiceRezumat2 = -1;
                            // A linear scan over the first _cntRezumat2 entries, where the first
                            // entry with the same cota wins. If none matches, the index stays -1
                            // and R84 is reported.
                            for (int i = 0; i < _validator._cntRezumat2; i ++) {
                                if (_validator._rezumat2[i]._cota_f == _cota_f) {
                                    indiceRezumat2 = i;
                                    _curRezumat2 = _validator._rezumat2[indiceRezumat2];
                                    break;
                                }
                            }
                            if (indiceRezumat2 < 0) {
                                _validator.addError(1, "R84"
                                                            , "partener: " + _denP.substring(0, Math.min(20,_denP.length()))
                                                            , _validator.fillParams("Nu exista sectiune Rezumat2 pentru cota = @0@ pentru agregarea valorilor din Op1", new Object[]{_cota}));
                            } else {
                                // Only L/V, A/C and AI feed Rezumat2, as groups 0, 1 and 2. Any
                                // other tip leaves grupRezumat2 at -1 and adds nothing.
                                int grupRezumat2 = -1;
                                if (_tip.equals("L") || _tip.equals("V")) {
                                    grupRezumat2 = 0;
                                } else {
                                    if (_tip.equals("A") || _tip.equals("C")) {
                                        grupRezumat2 = 1;
                                    } else {
                                        if (_tip.equals("AI")) {
                                            grupRezumat2 = 2;
                                        }
                                    }
                                }
                                if (grupRezumat2 >= 0) {
                                    // Adds to the group's counters in the Rezumat2 found for this
                                    // cota. For example, two records with cota 19 and tip L and V
                                    // both add to group 0 of the same section.
                                    _curRezumat2._aggNrFacturi[grupRezumat2] = _curRezumat2._aggNrFacturi[grupRezumat2] + _nrFact_f;
                                    _curRezumat2._aggBaza[grupRezumat2] = _curRezumat2._aggBaza[grupRezumat2] + _baza_f;
                                    _curRezumat2._aggTva[grupRezumat2] = _curRezumat2._aggTva[grupRezumat2] + _tva_f;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Procedura de initializare
     */
    public void initialization() {
        // Resets the record's fields so the same instance can read the next Op1 without values
        // left from the previous one. The flag starts true, so only errors found in aggregation
        // can block the summary sums.
        _unicitateCodPR.clear();
        _flagTipDocumentOK = true;
        _tip = null;
        _tip_ok = false;
        _tip_partener = null;
        _tip_partener_f = 0;
        _tip_partener_ok = false;
        _cota = null;
        _cota_f = 0;
        _cota_ok = false;
        _cuiP = null;
        _cuiP_ok = false;
        _denP = null;
        _denP_ok = false;
        _taraP = null;
        _taraP_ok = false;
        _locP = null;
        _locP_ok = false;
        _judP = null;
        _judP_ok = false;
        _strP = null;
        _strP_ok = false;
        _nrP = null;
        _nrP_ok = false;
        _blP = null;
        _blP_ok = false;
        _apP = null;
        _apP_ok = false;
        _detP = null;
        _detP_ok = false;
        _tip_document = null;
        _tip_document_f = 0;
        _tip_document_ok = false;
        _nrFact = null;
        _nrFact_f = 0;
        _nrFact_ok = false;
        _baza = null;
        _baza_f = 0;
        _baza_ok = false;
        _tva = null;
        _tva_f = 0;
        _tva_ok = false;
    }
}
