/*
 * Checks one summary element of a VAT declaration for a single rate and cross-checks its declared
 * totals against computed ones. checkTag reads the attributes in a fixed sequence through the
 * shared validator and keeps three things for each attribute: the raw string, the parsed integer
 * (_f) and an ok flag. validareRezumat2 compares the declared invoice counts, bases and VAT for L,
 * A, AI, i1 and i2 with slots 0 to 4 of the public aggregate arrays, so those arrays must be
 * filled before it runs. aggregation adds this element's bases to the parent Declaratie394 total
 * and applies the 2017 PF rules, and initialization clears every field so the instance can be
 * reused for the next element.
 */
package dravivex.v4;

import dec.DECConst;

/**
 * The "Rezumat2" class implements the
 * business rules for the "Rezumat2" object
 */

public class Rezumat2 extends DataObjectRoot {
    /**
     * Passed to the base constructor as the tag count; checkTag is written for that one tag.
     */
    public static final int TAG_COUNT = 1;
    public static final int ID_INT_REZUMAT2 = 0;

    /** internal **/
    public long[] _aggNrFacturi = new long[6];
    /**
     * Computed base amounts, one slot per operation type: validareRezumat2 passes slot 0 for L, 1
     * for A, 2 for AI, 3 for i1 and 4 for i2. This class only reads these slots and zeroes them in
     * initialization; being public, they can be written from outside the class.
     */
    public long[] _aggBaza = new long[6];
    /**
     * Computed VAT amounts, indexed by the same slot mapping as _aggBaza and compared in the same
     * way against the declared tva values.
     */
    public long[] _aggTva = new long[6];

    /** attributes **/
    String _cota;
    /**
     * Parsed numeric value of cota; validTipI1I2Op2 tests this number, not the raw string, against
     * 24 to decide whether the i1 and i2 attributes are mandatory.
     */
    long _cota_f;
    /**
     * Ok flag copied from the validator after cota is read; like the other _ok fields it is set in
     * checkTag and cleared in initialization.
     */
    boolean _cota_ok;

    /**
     * Each attribute below follows the same triple: the raw string as read, the integer left in
     * _validator._integerValue, and the _validator._attributeOK flag. All three are set by
     * checkTag and reset by initialization.
     */
    String _bazaFSLcod;
    long _bazaFSLcod_f;
    boolean _bazaFSLcod_ok;

    String _TVAFSLcod;
    long _TVAFSLcod_f;
    boolean _TVAFSLcod_ok;

    String _bazaFSL;
    long _bazaFSL_f;
    boolean _bazaFSL_ok;

    String _TVAFSL;
    long _TVAFSL_f;
    boolean _TVAFSL_ok;

    String _bazaFSA;
    long _bazaFSA_f;
    boolean _bazaFSA_ok;

    String _TVAFSA;
    long _TVAFSA_f;
    boolean _TVAFSA_ok;

    String _bazaFSAI;
    long _bazaFSAI_f;
    boolean _bazaFSAI_ok;

    String _TVAFSAI;
    long _TVAFSAI_f;
    boolean _TVAFSAI_ok;

    String _bazaBFAI;
    long _bazaBFAI_f;
    boolean _bazaBFAI_ok;

    String _TVABFAI;
    long _TVABFAI_f;
    boolean _TVABFAI_ok;

    /**
     * Declared invoice count for operation L; validTipOp1 compares it with _aggNrFacturi[0] under
     * rule R96.
     */
    String _nrFacturiL;
    long _nrFacturiL_f;
    boolean _nrFacturiL_ok;

    String _bazaL;
    long _bazaL_f;
    boolean _bazaL_ok;

    String _tvaL;
    long _tvaL_f;
    boolean _tvaL_ok;

    String _nrFacturiA;
    long _nrFacturiA_f;
    boolean _nrFacturiA_ok;

    String _bazaA;
    long _bazaA_f;
    boolean _bazaA_ok;

    String _tvaA;
    long _tvaA_f;
    boolean _tvaA_ok;

    String _nrFacturiAI;
    long _nrFacturiAI_f;
    boolean _nrFacturiAI_ok;

    String _bazaAI;
    long _bazaAI_f;
    boolean _bazaAI_ok;

    String _tvaAI;
    long _tvaAI_f;
    boolean _tvaAI_ok;

    /**
     * Optional attribute. Its raw string is passed to validTipI1I2Op2, which treats null as absent
     * when cota is not 24, while the _f value takes part in the comparison with _aggBaza[3].
     */
    String _baza_incasari_i1;
    long _baza_incasari_i1_f;
    boolean _baza_incasari_i1_ok;

    String _tva_incasari_i1;
    long _tva_incasari_i1_f;
    boolean _tva_incasari_i1_ok;

    String _baza_incasari_i2;
    long _baza_incasari_i2_f;
    boolean _baza_incasari_i2_ok;

    String _tva_incasari_i2;
    long _tva_incasari_i2_f;
    boolean _tva_incasari_i2_ok;

    /**
     * Optional PF amounts; aggregation requires both parsed values to be 0 when the parent
     * declaration's year is 2017 or later.
     */
    String _bazaL_PF;
    long _bazaL_PF_f;
    boolean _bazaL_PF_ok;

    String _tvaL_PF;
    long _tvaL_PF_f;
    boolean _tvaL_PF_ok;


    /**
     * Rezumat2 Constructor
     */

    public Rezumat2(ValidatorImpl validator,
                    DataObjectRoot parent) {
        // The parent given here becomes _parent, which aggregation casts to Declaratie394, so this
        // object must be created with a Declaratie394 parent or aggregation throws
        // ClassCastException.
        super(validator,
              parent,
              TAG_COUNT);
    }

    /** override from root **/

    public void checkTag(int tag) {
        // Opens validation for the tag; every attribute read below sits between this call and
        // endValidation, in a fixed order. The last argument of each read call is 1 where the
        // schema comment says required and 0 where it says optional.
        startValidation(tag);

        /**
            <xs:attribute form="unqualified" name="cota" use="optional"/>
         **/

        _cota = _validator.nextAttributeInList(_params._coteTVA2,
                                               "cota",
                                               0,
                                               1,
                                               0);
        // _integerValue and _attributeOK are validator fields that the read just above sets. They
        // are copied at once so each copy holds the value from this attribute's read and not from
        // the next one.
        _cota_f = _validator._integerValue;
        _cota_ok = _validator._attributeOK;

        /**
            <xs:attribute form="unqualified" name="bazaFSLcod" required="true"/>
         **/

        _bazaFSLcod = _validator.nextAttributeInInterval(DECConst.M_LONG_15,
                                                         DECConst.LONG_15,
                                                         "bazaFSLcod",
                                                         0,
                                                         1,
                                                         1);
        // Amount attributes are all bounded by DECConst.M_LONG_15 and DECConst.LONG_15. The
        // validator reports a value outside that interval through _attributeOK.
        _bazaFSLcod_f = _validator._integerValue;
        _bazaFSLcod_ok = _validator._attributeOK;

        /**
            <xs:attribute form="unqualified" name="TVAFSLcod" required="true"/>
         **/

        _TVAFSLcod = _validator.nextAttributeInInterval(DECConst.M_LONG_15,
                                                        DECConst.LONG_15,
                                                        "TVAFSLcod",
                                                        0,
                                                        1,
                                                        1);
        // Only stored here; no rule in this class reads the FSL, FSA, FSAI or BFAI values after
        // checkTag.
        _TVAFSLcod_f = _validator._integerValue;
        _TVAFSLcod_ok = _validator._attributeOK;

        /**
            <xs:attribute form="unqualified" name="bazaFSL" required="true"/>
         **/

        _bazaFSL = _validator.nextAttributeInInterval(DECConst.M_LONG_15,
                                                      DECConst.LONG_15,
                                                      "bazaFSL",
                                                      0,
                                                      1,
                                                      1);
        _bazaFSL_f = _validator._integerValue;
        _bazaFSL_ok = _validator._attributeOK;

        /**
            <xs:attribute form="unqualified" name="TVAFSL" required="true"/>
         **/

        _TVAFSL = _validator.nextAttributeInInterval(DECConst.M_LONG_15,
                                                     DECConst.LONG_15,
                                                     "TVAFSL",
                                                     0,
                                                     1,
                                                     1);
        _TVAFSL_f = _validator._integerValue;
        _TVAFSL_ok = _validator._attributeOK;

        /**
            <xs:attribute form="unqualified" name="bazaFSA" required="true"/>
         **/

        _bazaFSA = _validator.nextAttributeInInterval(DECConst.M_LONG_15,
                                                      DECConst.LONG_15,
                                                      "bazaFSA",
                                                      0,
                                                      1,
                                                      1);
        _bazaFSA_f = _validator._integerValue;
        _bazaFSA_ok = _validator._attributeOK;

        /**
            <xs:attribute form="unqualified" name="TVAFSA" required="true"/>
         **/

        _TVAFSA = _validator.nextAttributeInInterval(DECConst.M_LONG_15,
                                                     DECConst.LONG_15,
                                                     "TVAFSA",
                                                     0,
                                                     1,
                                                     1);
        _TVAFSA_f = _validator._integerValue;
        _TVAFSA_ok = _validator._attributeOK;

        /**
            <xs:attribute form="unqualified" name="bazaFSAI" required="true"/>
         **/

        _bazaFSAI = _validator.nextAttributeInInterval(DECConst.M_LONG_15,
                                                       DECConst.LONG_15,
                                                       "bazaFSAI",
                                                       0,
                                                       1,
                                                       1);
        _bazaFSAI_f = _validator._integerValue;
        _bazaFSAI_ok = _validator._attributeOK;

        /**
            <xs:attribute form="unqualified" name="TVAFSAI" required="true"/>
         **/

        _TVAFSAI = _validator.nextAttributeInInterval(DECConst.M_LONG_15,
                                                      DECConst.LONG_15,
                                                      "TVAFSAI",
                                                      0,
                                                      1,
                                                      1);
        _TVAFSAI_f = _validator._integerValue;
        _TVAFSAI_ok = _validator._attributeOK;

        /**
            <xs:attribute form="unqualified" name="bazaBFAI" required="true"/>
         **/

        _bazaBFAI = _validator.nextAttributeInInterval(DECConst.M_LONG_15,
                                                       DECConst.LONG_15,
                                                       "bazaBFAI",
                                                       0,
                                                       1,
                                                       1);
        _bazaBFAI_f = _validator._integerValue;
        _bazaBFAI_ok = _validator._attributeOK;

        /**
            <xs:attribute form="unqualified" name="TVABFAI" required="true"/>
         **/

        _TVABFAI = _validator.nextAttributeInInterval(DECConst.M_LONG_15,
                                                      DECConst.LONG_15,
                                                      "TVABFAI",
                                                      0,
                                                      1,
                                                      1);
        _TVABFAI_f = _validator._integerValue;
        _TVABFAI_ok = _validator._attributeOK;

        /**
            <xs:attribute form="unqualified" name="nrFacturiL" required="true"/>
         **/

        _nrFacturiL = _validator.nextAttributeInInterval(DECConst.LONG_0,
                                                         DECConst.LONG_15,
                                                         "nrFacturiL",
                                                         0,
                                                         1,
                                                         1);
        // Invoice counts take DECConst.LONG_0 as their lower bound instead of DECConst.M_LONG_15,
        // unlike the amount attributes around them.
        _nrFacturiL_f = _validator._integerValue;
        _nrFacturiL_ok = _validator._attributeOK;

        /**
            <xs:attribute form="unqualified" name="bazaL" required="true"/>
         **/

        _bazaL = _validator.nextAttributeInInterval(DECConst.M_LONG_15,
                                                    DECConst.LONG_15,
                                                    "bazaL",
                                                    0,
                                                    1,
                                                    1);
        // Declared base for L; it is checked against _aggBaza[0] under R97 and is also added to
        // the parent's _aggregTotalPlata_A in aggregation.
        _bazaL_f = _validator._integerValue;
        _bazaL_ok = _validator._attributeOK;

        /**
            <xs:attribute form="unqualified" name="tvaL" required="true"/>
         **/

        _tvaL = _validator.nextAttributeInInterval(DECConst.M_LONG_15,
                                                   DECConst.LONG_15,
                                                   "tvaL",
                                                   0,
                                                   1,
                                                   1);
        _tvaL_f = _validator._integerValue;
        _tvaL_ok = _validator._attributeOK;

        /**
            <xs:attribute form="unqualified" name="nrFacturiA" required="true"/>
         **/

        _nrFacturiA = _validator.nextAttributeInInterval(DECConst.LONG_0,
                                                         DECConst.LONG_15,
                                                         "nrFacturiA",
                                                         0,
                                                         1,
                                                         1);
        // Count for operation A, later compared with _aggNrFacturi[1] under R99.
        _nrFacturiA_f = _validator._integerValue;
        _nrFacturiA_ok = _validator._attributeOK;

        /**
            <xs:attribute form="unqualified" name="bazaA" required="true"/>
         **/

        _bazaA = _validator.nextAttributeInInterval(DECConst.M_LONG_15,
                                                    DECConst.LONG_15,
                                                    "bazaA",
                                                    0,
                                                    1,
                                                    1);
        _bazaA_f = _validator._integerValue;
        _bazaA_ok = _validator._attributeOK;

        /**
            <xs:attribute form="unqualified" name="tvaA" required="true"/>
         **/

        _tvaA = _validator.nextAttributeInInterval(DECConst.M_LONG_15,
                                                   DECConst.LONG_15,
                                                   "tvaA",
                                                   0,
                                                   1,
                                                   1);
        _tvaA_f = _validator._integerValue;
        _tvaA_ok = _validator._attributeOK;

        /**
            <xs:attribute form="unqualified" name="nrFacturiAI" required="true"/>
         **/

        _nrFacturiAI = _validator.nextAttributeInInterval(DECConst.LONG_0,
                                                          DECConst.LONG_15,
                                                          "nrFacturiAI",
                                                          0,
                                                          1,
                                                          1);
        // Count for operation AI, later compared with _aggNrFacturi[2] under R102.
        _nrFacturiAI_f = _validator._integerValue;
        _nrFacturiAI_ok = _validator._attributeOK;

        /**
            <xs:attribute form="unqualified" name="bazaAI" required="true"/>
         **/

        _bazaAI = _validator.nextAttributeInInterval(DECConst.M_LONG_15,
                                                     DECConst.LONG_15,
                                                     "bazaAI",
                                                     0,
                                                     1,
                                                     1);
        // Declared base for AI; besides the R103 check it is the third term of the sum that
        // aggregation adds to the parent total.
        _bazaAI_f = _validator._integerValue;
        _bazaAI_ok = _validator._attributeOK;

        /**
            <xs:attribute form="unqualified" name="tvaAI" required="true"/>
         **/

        _tvaAI = _validator.nextAttributeInInterval(DECConst.M_LONG_15,
                                                    DECConst.LONG_15,
                                                    "tvaAI",
                                                    0,
                                                    1,
                                                    1);
        _tvaAI_f = _validator._integerValue;
        _tvaAI_ok = _validator._attributeOK;

        /**
            <xs:attribute form="unqualified" name="baza_incasari_i1" use="optional"/>
         **/

        _baza_incasari_i1 = _validator.nextAttributeInInterval(DECConst.M_LONG_15,
                                                               DECConst.LONG_15,
                                                               "baza_incasari_i1",
                                                               0,
                                                               1,
                                                               0);
        // From here on the attributes are optional, so their raw strings may stay null.
        // validTipI1I2Op2 relies on that null to report a missing mandatory value.
        _baza_incasari_i1_f = _validator._integerValue;
        _baza_incasari_i1_ok = _validator._attributeOK;

        /**
            <xs:attribute form="unqualified" name="tva_incasari_i1" use="optional"/>
         **/

        _tva_incasari_i1 = _validator.nextAttributeInInterval(DECConst.M_LONG_15,
                                                              DECConst.LONG_15,
                                                              "tva_incasari_i1",
                                                              0,
                                                              1,
                                                              0);
        _tva_incasari_i1_f = _validator._integerValue;
        _tva_incasari_i1_ok = _validator._attributeOK;

        /**
            <xs:attribute form="unqualified" name="baza_incasari_i2" use="optional"/>
         **/

        _baza_incasari_i2 = _validator.nextAttributeInInterval(DECConst.M_LONG_15,
                                                               DECConst.LONG_15,
                                                               "baza_incasari_i2",
                                                               0,
                                                               1,
                                                               0);
        _baza_incasari_i2_f = _validator._integerValue;
        _baza_incasari_i2_ok = _validator._attributeOK;

        /**
            <xs:attribute form="unqualified" name="tva_incasari_i2" use="optional"/>
         **/

        _tva_incasari_i2 = _validator.nextAttributeInInterval(DECConst.M_LONG_15,
                                                              DECConst.LONG_15,
                                                              "tva_incasari_i2",
                                                              0,
                                                              1,
                                                              0);
        _tva_incasari_i2_f = _validator._integerValue;
        _tva_incasari_i2_ok = _validator._attributeOK;

        /**
            <xs:attribute form="unqualified" name="bazaL_PF" use="optional"/>
         **/

        _bazaL_PF = _validator.nextAttributeInInterval(DECConst.M_LONG_15,
                                                       DECConst.LONG_15,
                                                       "bazaL_PF",
                                                       0,
                                                       1,
                                                       0);
        // Read but not cross-checked against aggregates; aggregation is the only place these PF
        // values are tested.
        _bazaL_PF_f = _validator._integerValue;
        _bazaL_PF_ok = _validator._attributeOK;

        /**
            <xs:attribute form="unqualified" name="tvaL_PF" use="optional"/>
         **/

        _tvaL_PF = _validator.nextAttributeInInterval(DECConst.M_LONG_15,
                                                      DECConst.LONG_15,
                                                      "tvaL_PF",
                                                      0,
                                                      1,
                                                      0);
        _tvaL_PF_f = _validator._integerValue;
        _tvaL_PF_ok = _validator._attributeOK;

        // Closes the validation opened by startValidation(tag) once all attributes of the element
        // have been read.
        endValidation(tag);
    }

    /**
    ------------------------------------------------------
     i. Validari la nivel de obiect
    ------------------------------------------------------

    Pentru operatiunea L:
    R96: nrFacturiL = valoarea calculata
    R97: bazaL = valoarea calculata
    R98: tvaL = valoarea calculata

    Pentru operatiunea A:
    R99: nrFacturiA = valoarea calculata
    R100: bazaA = valoarea calculata
    R101: tvaA = valoarea calculata

    Pentru operatiunea AI:
    R102: nrFacturiAI = valoarea calculata
    R103: bazaAI = valoarea calculata
    R104: tvaAI = valoarea calculata

    Pentru i1:
    daca cota <> 24 atunci atributul baza_incasari_i1 si atributul tva_incasari_i1 sunt obligatorii
    R105: baza_incasari_i1 = valoarea calculata
    R106: tva_incasari_i1 = valoarea calculata

    Pentru i2:
    daca cota <> 24 atunci atributul baza_incasari_i2 si atributul tva_incasari_i2 sunt obligatorii
    R107: baza_incasari_i2 = valoarea calculata
    R108: tva_incasari_i2 = valoarea calculata
   */

    private void validTipOp1(long nrFacturi, long baza, long tva, String tipOp, int rNo, int idx) {
        // Checks the three declared values for one operation type against slot idx of the three
        // aggregate arrays and raises rules rNo, rNo+1 and rNo+2. Each mismatch is reported on its
        // own, so one call can add up to three errors. For L (rNo 96, idx 0), a declared
        // nrFacturiL of 5 against a computed 4 gives R96, with the message naming attribute
        // nrFacturiL, since tipOp is appended to the base name.
        long aggregate = _aggNrFacturi[idx];
         if (nrFacturi != aggregate) {
            _validator.addError(1,
                                "R"+Integer.toString(rNo),
                                "",
                                _validator.fillParams("in sectiunea Rezumat2 corespunzatoare cota=@0@ atributul nrFacturi"+tipOp+" (@1@) trebuie sa fie egal cu valoarea calculata (@2@)",
                                                      new Object[] {
                                                          _cota,
                                                          Long.toString(nrFacturi),
                                                          Long.toString(aggregate)
                                                      }));
        }

        // The local is reused for the base comparison; the rule becomes rNo+1, for example R97 for
        // L, R100 for A and R103 for AI.
        aggregate = _aggBaza[idx];
        if (baza != aggregate) {
            _validator.addError(1,
                                "R"+Integer.toString(rNo+1),
                                "",
                                _validator.fillParams("in sectiunea Rezumat2 corespunzatoare cota=@0@ atributul baza"+tipOp+" (@1@) trebuie sa fie egal cu valoarea calculata (@2@)",
                                                      new Object[] {
                                                          _cota,
                                                          Long.toString(baza),
                                                          Long.toString(aggregate)
                                                      }));
        }

        // Last of the three checks, using rule rNo+2, for example R98 for L. The messages include
        // the raw cota string so the error names the summary by rate.
        aggregate = _aggTva[idx];
        if (tva != aggregate) {
            _validator.addError(1,
                                "R"+Integer.toString(rNo+2),
                                "",
                                _validator.fillParams("in sectiunea Rezumat2 corespunzatoare cota=@0@ atributul tva"+tipOp+" (@1@) trebuie sa fie egal cu valoarea calculata (@2@)",
                                                      new Object[] {
                                                          _cota,
                                                          Long.toString(tva),
                                                          Long.toString(aggregate)
                                                      }));
        }
    }

    /**
     * Checks one receipts group (i1 or i2) against slot idx of _aggBaza and _aggTva. When the
     * parsed cota is not 24, a null raw string yields a presence error with suffix .1, for example
     * R105.1 or R106.1 for i1. The value comparisons then run in every case and yield R105 and
     * R106 on a mismatch.
     */
    private void validTipI1I2Op2(long baza, String baza_S, long tva, String tva_S, String tipOp, int rNo, int idx) {
        long aggregate;
        // The exemption depends only on the numeric value of cota being exactly 24; any other
        // parsed value makes both attributes mandatory.
        if (_cota_f != 24) {
            if (baza_S == null) {
                _validator.addError(1,
                                    "R"+Integer.toString(rNo)+".1",
                                    "",
                                    _validator.fillParams("daca cota (@0@) <> 24 atunci atributul baza_incasari_"+tipOp+" este obligatoriu",
                                                          new Object[] {
                                                              _cota
                                                          }));
            }

            if (tva_S == null) {
                _validator.addError(1,
                                    "R"+Integer.toString(rNo+1)+".1",
                                    "",
                                    _validator.fillParams("daca cota (@0@) <> 24 atunci atributul tva_incasari_"+tipOp+" este obligatoriu",
                                                          new Object[] {
                                                              _cota
                                                          }));
            }
        }

        // This comparison does not depend on the presence check above, so a missing attribute can
        // produce both the .1 error and a mismatch error for the same rule number.
        aggregate = _aggBaza[idx];
        if (baza != aggregate) {
            _validator.addError(1,
                                "R"+Integer.toString(rNo),
                                "",
                                _validator.fillParams("in sectiunea Rezumat2 corespunzatoare cota=@0@ atributul baza_incasari_"+tipOp+" (@1@) trebuie sa fie egal cu valoarea calculata (@2@)",
                                                      new Object[] {
                                                          _cota,
                                                          Long.toString(baza),
                                                          Long.toString(aggregate)
                                                      }));
        }

        // VAT check for the group, reported as rNo+1, for example R108 for i2 with rNo 107. It
        // compares against _aggTva[idx], the same slot as the base check.
        aggregate = _aggTva[idx];
        if (tva != aggregate) {
            _validator.addError(1,
                                "R"+Integer.toString(rNo+1),
                                "",
                                _validator.fillParams("in sectiunea Rezumat2 corespunzatoare cota=@0@ atributul tva_incasari_"+tipOp+" (@1@) trebuie sa fie egal cu valoarea calculata (@2@)",
                                                      new Object[] {
                                                          _cota,
                                                          Long.toString(tva),
                                                          Long.toString(aggregate)
                                                      }));
        }
    }

    /**
     * Runs all object-level cross-checks for this summary. Call it after checkTag has read the
     * attributes and after the aggregate arrays hold the computed totals; otherwise it compares
     * against zeros or stale slots. Rule numbers advance by three per operation type (96, 99, 102)
     * and by two for each receipts group (105, 107).
     */
    public void validareRezumat2() {
        /**
        * validare Rezumat 2
        */
        validTipOp1(_nrFacturiL_f, _bazaL_f, _tvaL_f, "L", 96, 0);
        // Operation A uses slot 1, so its rules are R99, R100 and R101.
        validTipOp1(_nrFacturiA_f, _bazaA_f, _tvaA_f, "A", 99, 1);
        // Operation AI uses slot 2, so its rules are R102, R103 and R104.
        validTipOp1(_nrFacturiAI_f, _bazaAI_f, _tvaAI_f, "AI", 102, 2);
        // Both the parsed values and the raw strings are passed: the strings drive the presence
        // check and the parsed values drive the comparisons. Group i1 uses slot 3 and rules R105
        // and R106.
        validTipI1I2Op2(_baza_incasari_i1_f, _baza_incasari_i1, _tva_incasari_i1_f, _tva_incasari_i1, "i1", 105, 3);
        // Group i2 uses slot 4 and rules R107 and R108, plus R107.1 and R108.1 when an attribute
        // is missing and cota is not 24.
        validTipI1I2Op2(_baza_incasari_i2_f, _baza_incasari_i2, _tva_incasari_i2_f, _tva_incasari_i2, "i2", 107, 4);
    }

    /**
     * aggregation operation
     */

    public void aggregation(int tag) {
        // Requires _parent to be a Declaratie394, since the cast throws otherwise. The total below
        // is accumulated with +=, so each call adds this element's bazaL, bazaA and bazaAI again;
        // calling aggregation twice for one element counts it twice. For example, bases 100, 50
        // and 25 add 175 to _aggregTotalPlata_A.
        Declaratie394 declaratie394 = (Declaratie394) _parent;

        /**
         Pentru pregatirea totalului total plata A:
         Se va aduna bazaL+bazaA+bazaAI 
         */
        declaratie394._aggregTotalPlata_A += _bazaL_f + _bazaA_f + _bazaAI_f;

        /**
         * Incepand cu anul 2017 atributele bazaL_PF si tvaL_PF trebuie sa fie egale cu 0
         */
        if (declaratie394._an_f >= 2017) {
            // Tests the parsed value and reports R109 on any nonzero amount. The message shows the
            // raw attribute string rather than the number.
            if (_bazaL_PF_f != 0) {
                _validator.addError(1,
                        "R"+109,
                        "",
                        _validator.fillParams("Incepand cu perioada 1.2017 atributul bazaL_PF (@0@) trebuie sa fie egal cu 0",
                                              new Object[] {
                                                  _bazaL_PF
                                              }));
            }
            // Same rule for VAT, reported as R110. Both checks run on their own, so a declaration
            // from 2017 or later with both PF values nonzero gets two errors.
            if (_tvaL_PF_f != 0) {
                _validator.addError(1,
                        "R"+110,
                        "",
                        _validator.fillParams("Incepand cu perioada 1.2017 atributul tvaL_PF (@0@) trebuie sa fie egal cu 0",
                                new Object[] {
                                      _tvaL_PF
                              }));
            }
        }
    }

    /**
     * Initilation for new iteration
     */

    public void initialization() {

        /** internal **/
        for (int i=0; i<_aggNrFacturi.length; i++) {
            // Each loop runs to the array length, so every slot is zeroed, including those that
            // validareRezumat2 does not pass as idx.
            _aggNrFacturi[i] = 0;
        }
        // Base aggregates are cleared here so the next element does not start with the previous
        // element's totals.
        for (int i=0; i<_aggBaza.length; i++) {
            _aggBaza[i] = 0;
        }
        // VAT aggregates are cleared in the same way, so all three arrays start from zero
        // together.
        for (int i=0; i<_aggTva.length; i++) {
            _aggTva[i] = 0;
        }

        /** attributes **/
        _cota = null;
        // Attribute state goes back to null, 0 and false. Resetting the strings to null matters
        // because the presence checks in validTipI1I2Op2 treat null as absent.
        _cota_f = 0;
        _cota_ok = false;

        // Every triple is cleared in the same pattern, even those that no rule in this class
        // reads.
        _bazaFSLcod = null;
        _bazaFSLcod_f = 0;
        _bazaFSLcod_ok = false;

        _TVAFSLcod = null;
        _TVAFSLcod_f = 0;
        _TVAFSLcod_ok = false;

        _bazaFSL = null;
        _bazaFSL_f = 0;
        _bazaFSL_ok = false;

        _TVAFSL = null;
        _TVAFSL_f = 0;
        _TVAFSL_ok = false;

        _bazaFSA = null;
        _bazaFSA_f = 0;
        _bazaFSA_ok = false;

        _TVAFSA = null;
        _TVAFSA_f = 0;
        _TVAFSA_ok = false;

        _bazaFSAI = null;
        _bazaFSAI_f = 0;
        _bazaFSAI_ok = false;

        _TVAFSAI = null;
        _TVAFSAI_f = 0;
        _TVAFSAI_ok = false;

        _bazaBFAI = null;
        _bazaBFAI_f = 0;
        _bazaBFAI_ok = false;

        _TVABFAI = null;
        _TVABFAI_f = 0;
        _TVABFAI_ok = false;

        _nrFacturiL = null;
        _nrFacturiL_f = 0;
        _nrFacturiL_ok = false;

        _bazaL = null;
        _bazaL_f = 0;
        _bazaL_ok = false;

        _tvaL = null;
        _tvaL_f = 0;
        _tvaL_ok = false;

        _nrFacturiA = null;
        _nrFacturiA_f = 0;
        _nrFacturiA_ok = false;

        _bazaA = null;
        _bazaA_f = 0;
        _bazaA_ok = false;

        _tvaA = null;
        _tvaA_f = 0;
        _tvaA_ok = false;

        _nrFacturiAI = null;
        _nrFacturiAI_f = 0;
        _nrFacturiAI_ok = false;

        _bazaAI = null;
        _bazaAI_f = 0;
        _bazaAI_ok = false;

        _tvaAI = null;
        _tvaAI_f = 0;
        _tvaAI_ok = false;

        // If these were not nulled, an i1 attribute from a previous element would hide its absence
        // from the mandatory check for the next element.
        _baza_incasari_i1 = null;
        _baza_incasari_i1_f = 0;
        _baza_incasari_i1_ok = false;

        _tva_incasari_i1 = null;
        _tva_incasari_i1_f = 0;
        _tva_incasari_i1_ok = false;

        _baza_incasari_i2 = null;
        _baza_incasari_i2_f = 0;
        _baza_incasari_i2_ok = false;

        _tva_incasari_i2 = null;
        _tva_incasari_i2_f = 0;
        _tva_incasari_i2_ok = false;

        // Clearing the PF values keeps the 2017 rules in aggregation from seeing a previous
        // element's amounts.
        _bazaL_PF = null;
        _bazaL_PF_f = 0;
        _bazaL_PF_ok = false;

        _tvaL_PF = null;
        _tvaL_PF_f = 0;
        _tvaL_PF_ok = false;
    }
}
