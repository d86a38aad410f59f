/*
 * Validates one Rezumat1 section and then cross-checks its declared totals against aggregated
 * values. checkTag reads each attribute through the shared validator into a text, number and ok
 * triple. aggregation applies presence rules that depend on cota, tip_partener and document_N,
 * then registers a clone of the section in the static _listaRezumat1 table at the slot given by
 * getIndiceRezumat1, reporting R35 when that slot is already taken. Each registered clone starts
 * with zeroed aggregation arrays and _aggOp1 false. validareRezumat1, run on a registered clone,
 * raises R35 when _aggOp1 is still false and compares each declared facturi, baza and tva with the
 * matching array entries.
 */
package dravivex.v3;

import dec.DECConst;

import java.util.Arrays;

public class Rezumat1 extends DataObjectRoot implements Cloneable {

  /**
   * Passed to the DataObjectRoot constructor as the tag count for this section.
   */
  public static final int TAG_COUNT = 1;
  
  public static final int 
    ID_INT_REZUMAT1 = 0;

  
  /**
   * Must be sorted ascending, because getIndiceRezumat1 locates a cota in it with
   * Arrays.binarySearch; the position found there picks the slot within a partner's block of six.
   */
  public static Long[] _coteTVA;

  /**
   * One slot per combination of tip_partener, cota and document_N, shared by every instance. The
   * size of 28 covers the highest index getIndiceRezumat1 returns, 23 + (5 - 1) = 27, for
   * tip_partener 2, cota 0 and document_N 5.
   */
  public static Rezumat1[] _listaRezumat1 = new Rezumat1[28];

  /**
   * Slot in _listaRezumat1 that aggregation computed for this section.
   */
  int _keyRezumat1;

  /**
   * Reset to false when a clone is registered; validareRezumat1 raises R35 if it is still false.
   */
  public boolean _aggOp1;
  /**
   * The three aggregation arrays are allocated with length 8 at registration and are indexed by
   * the position of an operation type in _params._listaTipOperatie.
   */
  public long[] _aggNrFacturi;
  public long[] _aggBaza;
  public long[] _aggTva;

  /**
   * Each attribute is kept as a triple: its raw text (the rules treat null as absent), the numeric
   * value the validator parsed, and whether the validator accepted it. The presence rules in
   * aggregation test the text, while validareRezumat1 compares the number.
   */
  String _tip_partener;
  long _tip_partener_f;
  boolean _tip_partener_ok;
  String _cota;
  long _cota_f;
  boolean _cota_ok;
  String _facturiL;
  long _facturiL_f;
  boolean _facturiL_ok;
  String _bazaL;
  long _bazaL_f;
  boolean _bazaL_ok;
  String _tvaL;
  long _tvaL_f;
  boolean _tvaL_ok;
  String _facturiLS;
  long _facturiLS_f;
  boolean _facturiLS_ok;
  String _bazaLS;
  long _bazaLS_f;
  boolean _bazaLS_ok;
  String _facturiA;
  long _facturiA_f;
  boolean _facturiA_ok;
  String _bazaA;
  long _bazaA_f;
  boolean _bazaA_ok;
  String _tvaA;
  long _tvaA_f;
  boolean _tvaA_ok;
  String _facturiAI;
  long _facturiAI_f;
  boolean _facturiAI_ok;
  String _bazaAI;
  long _bazaAI_f;
  boolean _bazaAI_ok;
  String _tvaAI;
  long _tvaAI_f;
  boolean _tvaAI_ok;
  String _facturiAS;
  long _facturiAS_f;
  boolean _facturiAS_ok;
  String _bazaAS;
  long _bazaAS_f;
  boolean _bazaAS_ok;
  String _facturiV;
  long _facturiV_f;
  boolean _facturiV_ok;
  String _bazaV;
  long _bazaV_f;
  boolean _bazaV_ok;
  String _facturiC;
  long _facturiC_f;
  boolean _facturiC_ok;
  String _bazaC;
  long _bazaC_f;
  boolean _bazaC_ok;
  String _tvaC;
  long _tvaC_f;
  boolean _tvaC_ok;
  String _facturiN;
  long _facturiN_f;
  boolean _facturiN_ok;
  String _document_N;
  long _document_N_f;
  boolean _document_N_ok;
  String _bazaN;
  long _bazaN_f;
  boolean _bazaN_ok;

  // Constructor
  public Rezumat1 (ValidatorImpl validator, 
                   DataObjectRoot parent) {
    // TAG_COUNT sizes the per-tag bookkeeping in the base class; no attribute is read here, which
    // happens in checkTag.
    super (validator, parent, TAG_COUNT);
    
  } // Constructor

  /**
   * Reads the attributes in a fixed order between startValidation and endValidation. After each
   * nextAttribute call, _integerValue and _attributeOK are copied at once, because the same
   * validator fields serve every attribute.
   */
  public void checkTag (int tagID) {
    startValidation (tagID);

    // tip_partener and cota must be members of the lists held in _params; their numeric values
    // drive every presence rule and the slot index.
    _tip_partener = _validator.nextAttributeInList (_params._tipPartener,
                                                    "tip_partener",
                                                    0, 1, 1);
    _tip_partener_f = _validator._integerValue;
    _tip_partener_ok = _validator._attributeOK;
    _cota = _validator.nextAttributeInList (_params._coteTVA,
                                            "cota", 0, 1, 1);
    _cota_f = _validator._integerValue;
    _cota_ok = _validator._attributeOK;

    // Counts of facturi are bounded below by DECConst.LONG_0, while the baza and tva amounts below
    // are bounded by DECConst.M_LONG_15 and may be negative.
    _facturiL = _validator.nextAttributeInInterval (DECConst.LONG_0, 
                                                    DECConst.LONG_15,
                                                    "facturiL", 
                                                    0, 1, 0);
    _facturiL_f = _validator._integerValue;
    _facturiL_ok = _validator._attributeOK;
    _bazaL = _validator.nextAttributeInInterval (DECConst.M_LONG_15, 
                                                    DECConst.LONG_15,
                                                    "bazaL", 
                                                    0, 1, 0);
    _bazaL_f = _validator._integerValue;
    _bazaL_ok = _validator._attributeOK;
    _tvaL = _validator.nextAttributeInInterval (DECConst.M_LONG_15, 
                                                    DECConst.LONG_15,
                                                    "tvaL", 
                                                    0, 1, 0);
    _tvaL_f = _validator._integerValue;
    _tvaL_ok = _validator._attributeOK;
    _facturiLS = _validator.nextAttributeInInterval (DECConst.LONG_0, 
                                                    DECConst.LONG_15,
                                                    "facturiLS", 
                                                    0, 1, 0);
    _facturiLS_f = _validator._integerValue;
    _facturiLS_ok = _validator._attributeOK;
    _bazaLS = _validator.nextAttributeInInterval (DECConst.M_LONG_15, 
                                                    DECConst.LONG_15,
                                                    "bazaLS", 
                                                    0, 1, 0);
    _bazaLS_f = _validator._integerValue;
    _bazaLS_ok = _validator._attributeOK;
    _facturiA = _validator.nextAttributeInInterval (DECConst.LONG_0, 
                                                    DECConst.LONG_15,
                                                    "facturiA", 
                                                    0, 1, 0);
    _facturiA_f = _validator._integerValue;
    _facturiA_ok = _validator._attributeOK;
    _bazaA = _validator.nextAttributeInInterval (DECConst.M_LONG_15, 
                                                    DECConst.LONG_15,
                                                    "bazaA", 
                                                    0, 1, 0);
    _bazaA_f = _validator._integerValue;
    _bazaA_ok = _validator._attributeOK;
    _tvaA = _validator.nextAttributeInInterval (DECConst.M_LONG_15, 
                                                    DECConst.LONG_15,
                                                    "tvaA", 
                                                    0, 1, 0);
    _tvaA_f = _validator._integerValue;
    _tvaA_ok = _validator._attributeOK;
    _facturiAI = _validator.nextAttributeInInterval (DECConst.LONG_0, 
                                                    DECConst.LONG_15,
                                                    "facturiAI", 
                                                    0, 1, 0);
    _facturiAI_f = _validator._integerValue;
    _facturiAI_ok = _validator._attributeOK;
    _bazaAI = _validator.nextAttributeInInterval (DECConst.M_LONG_15, 
                                                    DECConst.LONG_15,
                                                    "bazaAI", 
                                                    0, 1, 0);
    _bazaAI_f = _validator._integerValue;
    _bazaAI_ok = _validator._attributeOK;
    _tvaAI = _validator.nextAttributeInInterval (DECConst.M_LONG_15, 
                                                    DECConst.LONG_15,
                                                    "tvaAI", 
                                                    0, 1, 0);
    _tvaAI_f = _validator._integerValue;
    _tvaAI_ok = _validator._attributeOK;
    _facturiAS = _validator.nextAttributeInInterval (DECConst.LONG_0, 
                                                    DECConst.LONG_15,
                                                    "facturiAS", 
                                                    0, 1, 0);
    _facturiAS_f = _validator._integerValue;
    _facturiAS_ok = _validator._attributeOK;
    _bazaAS = _validator.nextAttributeInInterval (DECConst.M_LONG_15, 
                                                    DECConst.LONG_15,
                                                    "bazaAS", 
                                                    0, 1, 0);
    _bazaAS_f = _validator._integerValue;
    _bazaAS_ok = _validator._attributeOK;
    _facturiV = _validator.nextAttributeInInterval (DECConst.LONG_0, 
                                                    DECConst.LONG_15,
                                                    "facturiV", 
                                                    0, 1, 0);
    _facturiV_f = _validator._integerValue;
    _facturiV_ok = _validator._attributeOK;
    _bazaV = _validator.nextAttributeInInterval (DECConst.M_LONG_15, 
                                                    DECConst.LONG_15,
                                                    "bazaV", 
                                                    0, 1, 0);
    _bazaV_f = _validator._integerValue;
    _bazaV_ok = _validator._attributeOK;
    _facturiC = _validator.nextAttributeInInterval (DECConst.LONG_0, 
                                                    DECConst.LONG_15,
                                                    "facturiC", 
                                                    0, 1, 0);
    _facturiC_f = _validator._integerValue;
    _facturiC_ok = _validator._attributeOK;
    _bazaC = _validator.nextAttributeInInterval (DECConst.M_LONG_15, 
                                                    DECConst.LONG_15,
                                                    "bazaC", 
                                                    0, 1, 0);
    _bazaC_f = _validator._integerValue;
    _bazaC_ok = _validator._attributeOK;
    _tvaC = _validator.nextAttributeInInterval (DECConst.M_LONG_15, 
                                                    DECConst.LONG_15,
                                                    "tvaC", 
                                                    0, 1, 0);
    _tvaC_f = _validator._integerValue;
    _tvaC_ok = _validator._attributeOK;
    _facturiN = _validator.nextAttributeInInterval (DECConst.LONG_0, 
                                                    DECConst.LONG_15,
                                                    "facturiN", 
                                                    0, 1, 0);
    _facturiN_f = _validator._integerValue;
    _facturiN_ok = _validator._attributeOK;
    // document_N is limited to 1..5. Value 1 maps to slot 6 and values 2..5 map to slots 24..27 in
    // getIndiceRezumat1.
    _document_N = _validator.nextAttributeInInterval (1L, 
                                                    5L,
                                                    "document_N", 
                                                    0, 1, 0);
    _document_N_f = _validator._integerValue;
    _document_N_ok = _validator._attributeOK;
    _bazaN = _validator.nextAttributeInInterval (DECConst.M_LONG_15, 
                                                     DECConst.LONG_15,
                                                    "bazaN", 
                                                    0, 1, 0);
    _bazaN_f = _validator._integerValue;
    _bazaN_ok = _validator._attributeOK;


    // Closes the validation opened by startValidation for the same tagID.
    endValidation (tagID);

  } // checkTag


  /**
   * A null list means no partner filter, so any tip_partener matches. Otherwise the method returns
   * true only when _tip_partener_f equals an entry. For example, with {1, 3, 4}, tip_partener 3
   * matches and 2 does not.
   */
  private boolean areParteneri (int[] parteneri) {

    if (parteneri == null) return true;
    for (int i = 0; i < parteneri.length; i++)
      if (parteneri[i] == _tip_partener_f)
        return true;
    return false;
  } // areParteneri

  /**
   * Checks the presence of one facturi/baza/tva group against cota. With cota0 true, the fields
   * are required when cota is not 0 and forbidden when it is 0; with cota0 false the reverse
   * holds. A non-null partner list adds the condition that tip_partener is in it. Rule codes are
   * ruleOffset, +1 and +2, each with suffix .1 for missing and .2 for present but not allowed. The
   * has* flags skip a field that failed its own check.
   */
  private void validFBT (boolean hasFacturi, String facturi, 
                         boolean hasBaza, String baza, 
                         boolean hasTva, String tva, 
                         int ruleOffset, String type, 
                         boolean hasTva2,
                         boolean cota0, int[] listaParteneri) {

    // Worked case for A (offset 43, cota0 true, list {1}): tip_partener 1 with a nonzero cota and
    // no facturiA gives R43.1, and tip_partener 2 with facturiA present gives R43.2. The message
    // prints "1" for a one-entry list and "1, 3, 4" otherwise, so changing the partner arrays also
    // requires changing this text.
    if (hasFacturi && facturi == null && 
        ((_cota_f != 0L && cota0) || (_cota_f == 0L && !cota0)) && 
        areParteneri(listaParteneri))
      _validator.addError (1, "R" + Integer.toString(ruleOffset) + ".1", "", 
                           "daca " + 
                           (listaParteneri == null ? 
                            "" : "tip_parteneri = " + 
                            (listaParteneri.length == 1 ? "1" : 
                             "1, 3, 4") + " si ") + 
                           "cota " + 
                           (cota0 ? "<>" : "=") + " 0 atunci " + 
                           "facturi" + type + " trebuie sa existe");
    else if (hasFacturi && facturi != null && 
             ((_cota_f != 0L && !cota0) || 
              (_cota_f == 0L && cota0)  || 
              !areParteneri (listaParteneri))) 
      _validator.addError (1, "R" + Integer.toString(ruleOffset) + ".2", "", 
                           _validator.fillParams ("daca " + 
                                                  (listaParteneri == null ?
                                                   "" : "tip_parteneri <> " + 
                                                   (listaParteneri.length == 1 ? "1" :
                                                    "1, 3, 4") + " sau ") + 
                                                  "cota " + 
                                                  (!cota0 ? "<>" : "=") + 
                                                  " 0 atunci " + 
                                                  "facturi" + type + 
                                                  " (@0@) nu trebuie sa " +
                                                  "existe", 
                                                  new Object[] {facturi}));
    // Same rule as for facturi, applied to baza under code ruleOffset + 1.
    if (hasBaza && baza == null && 
        ((_cota_f != 0L && cota0) || (_cota_f == 0L && !cota0)) && 
        areParteneri(listaParteneri))
      _validator.addError (1, "R" + Integer.toString(ruleOffset + 1) + ".1", "", 
                           "daca " + 
                           (listaParteneri == null ? 
                            "" : "tip_parteneri = " + 
                            (listaParteneri.length == 1 ? "1" : 
                             "1, 3, 4") + " si ") + 
                           "cota " + 
                           (cota0 ? "<>" : "=") + " 0 atunci " + 
                           "baza" + type + " trebuie sa existe");
    else if (hasBaza && baza != null && 
             ((_cota_f != 0L && !cota0) || 
              (_cota_f == 0L && cota0)  || 
              !areParteneri (listaParteneri))) 
      _validator.addError (1, "R" + Integer.toString(ruleOffset + 1) + ".2", "", 
                           _validator.fillParams ("daca " + 
                                                  (listaParteneri == null ?
                                                   "" : "tip_parteneri <> " + 
                                                   (listaParteneri.length == 1 ? "1" :
                                                    "1, 3, 4") + " sau ") + 
                                                  "cota " + 
                                                  (!cota0 ? "<>" : "=") + 
                                                  " 0 atunci " + 
                                                  "baza" + type + 
                                                  " (@0@) nu trebuie sa " +
                                                  "existe", 
                                                  new Object[] {baza}));

    // hasTva2 is false for the LS, AS and V groups, which pass "" as tva, so no tva rule is raised
    // for them.
    if (hasTva2)
      if (hasTva && tva == null && 
          ((_cota_f != 0L && cota0) || (_cota_f == 0L && !cota0)) && 
          areParteneri(listaParteneri))
        _validator.addError (1, "R" + Integer.toString(ruleOffset + 2) + ".1", "", 
                             "daca " + 
                             (listaParteneri == null ? 
                              "" : "tip_parteneri = " + 
                              (listaParteneri.length == 1 ? "1" : 
                               "1, 3, 4") + " si ") + 
                             "cota " + 
                             (cota0 ? "<>" : "=") + " 0 atunci " + 
                             "tva" + type + " trebuie sa existe");
      else if (hasTva && tva != null && 
               ((_cota_f != 0L && !cota0) || 
                (_cota_f == 0L && cota0)  || 
                !areParteneri (listaParteneri))) 
        _validator.addError (1, "R" + Integer.toString(ruleOffset + 2) + ".2", "", 
                             _validator.fillParams ("daca " + 
                                                    (listaParteneri == null ?
                                                     "" : "tip_parteneri <> " + 
                                                     (listaParteneri.length == 1 ? "1" :
                                                      "1, 3, 4") + " sau ") + 
                                                    "cota " + 
                                                    (!cota0 ? "<>" : "=") + 
                                                    " 0 atunci " + 
                                                    "tva" + type + 
                                                    " (@0@) nu trebuie sa " +
                                                    "existe", 
                                                    new Object[] {tva}));
  }

  /**
   * Presence rule for the N fields: the field must exist when tip_partener is 2 and cota is 0
   * (code .1), and must not exist in any other combination (code .2). hasFieldN skips a field that
   * failed its own check.
   */
  private void validN (boolean hasFieldN, String valueN, int ruleOffset, 
                       String fieldN) {

    if (hasFieldN && _tip_partener_f == 2 && _cota_f == 0 && valueN == null) 
      _validator.addError (1, "R" + Integer.toString(ruleOffset) + ".1", "", 
                           "daca tip_partener = 2 si cota = 0 atunci " + 
                          fieldN + " trebuie sa existe");
    else if (hasFieldN && (_tip_partener_f != 2 || _cota_f != 0) && 
             valueN != null)
      _validator.addError (1, "R" + Integer.toString(ruleOffset) + ".2", "", 
                           _validator.fillParams ("daca tip_partener <> 2 sau " +
                                                  "cota <> 0 atunci " + 
                                                  fieldN + " (@0@) nu " +
                                                  "trebuie sa existe",
                                                  new Object[] {valueN}));
  }

  // aggregarea sectiunii
  public void aggregation(int tagID) {
    // All presence rules depend on cota. Without a valid cota they are skipped, and the section is
    // not registered below.
    if (_cota_ok) {
      // Only partner 1 may fill the A, AI, AS and V groups; partners 1, 3 and 4 may fill the C
      // group.
      int[] parteneri_L = {1};
      int[] parteneri_C = {1, 3, 4};

      // No partner filter for L: facturiL, bazaL and tvaL (R38 to R40) are required when cota is
      // not 0 and forbidden when cota is 0.
      validFBT (_facturiL_ok, _facturiL, _bazaL_ok, _bazaL,
                _tvaL_ok, _tvaL, 38, "L", true, true, null);
      // For tip_partener 2 with cota 0, the LS fields depend on document_N rather than on cota.
      // They are required when document_N = 1 and forbidden otherwise. If document_N is not valid,
      // the general rule R41/R42 is used instead. An LS field that failed its own check is skipped.
      if (_tip_partener_f == 2 && _cota_f == 0 && 
          _document_N_ok) {
          // Required only for document_N 1. For example, document_N 3 with facturiLS present gives
          // R41.2.
          if (_facturiLS_ok && _facturiLS == null && _document_N_f == 1)
            _validator.addError (1, "R41.1", "", 
                                 "daca tip_partener = 2, cota = 0 si " + 
                                 "document_N = 1 atunci facturiLS " +
                                 "trebuie sa existe");
          else if (_facturiLS_ok && _facturiLS != null && _document_N_f != 1)
            _validator.addError (1, "R41.2", "", 
                                 _validator.fillParams ("daca tip_partener = " + 
                                                        "2, cota = 0 si " + 
                                                        "document_N <> 1 " +
                                                        "atunci facturiLS " + 
                                                        "(@0@) nu trebuie " + 
                                                        "sa existe", 
                                                        new Object[] {_facturiLS}));
          // This uses the same document_N rule as facturiLS.
          if (_bazaLS_ok && _bazaLS == null && _document_N_f == 1)
            _validator.addError (1, "R42.1", "", 
                                 "daca tip_partener = 2, cota = 0 si " + 
                                 "document_N = 1 atunci bazaLS trebuie " +
                                 "sa existe");
          else if (_bazaLS_ok && _bazaLS != null && _document_N_f != 1)
            _validator.addError (1, "R42.2", "", 
                                 _validator.fillParams ("daca tip_partener = " + 
                                                        "2, cota = 0 si " + 
                                                        "document_N <> 1 " +
                                                        "atunci bazaLS " + 
                                                        "(@0@) nu trebuie " + 
                                                        "sa existe", 
                                                        new Object[] {_bazaLS}));
      } else 
        validFBT (_facturiLS_ok, _facturiLS, _bazaLS_ok, _bazaLS,
                  true, "", 41, "LS", false, false, null);
      // A (R43 to R45) and AI (R46 to R48) are required for partner 1 with a nonzero cota. AS
      // (R49, R50) and V (R53, R54) below are required for partner 1 with cota 0.
      validFBT (_facturiA_ok, _facturiA, _bazaA_ok, _bazaA,
                _tvaA_ok, _tvaA, 43, "A", true, true, parteneri_L);
      validFBT (_facturiAI_ok, _facturiAI, _bazaAI_ok, _bazaAI,
                _tvaAI_ok, _tvaAI, 46, "AI", true, true, parteneri_L);
      validFBT (_facturiAS_ok, _facturiAS, _bazaAS_ok, _bazaAS,
                true, "", 49, "AS", false, false, parteneri_L);
      validFBT (_facturiV_ok, _facturiV, _bazaV_ok, _bazaV,
                true, "", 53, "V", false, false, parteneri_L);
      // C (R56 to R58) applies the nonzero-cota rule to partners 1, 3 and 4.
      validFBT (_facturiC_ok, _facturiC, _bazaC_ok, _bazaC,
                _tvaC_ok, _tvaC, 56, "C", true, true, parteneri_C);
      // The N rules compare _tip_partener_f with 2, so they run only when tip_partener was
      // accepted.
      if (_tip_partener_ok) {
        // Rule codes 59, 60 and 62 here match the codes validTipOp reports for facturiN and bazaN
        // through its optorder of 3.
        validN (_facturiN_ok, _facturiN, 59, "facturiN");
        validN (_document_N_ok, _document_N, 60, "document_N");
        validN (_bazaN_ok, _bazaN, 62, "bazaN");
      } // if _tip_partener_ok

    } // if _cota_ok
    
    // A section whose cota or tip_partener failed its own check, or with tip_partener 2 and cota 0
    // but no valid document_N (R60.1 or its own error), has no slot and is not registered.
    if (!_tip_partener_ok || !_cota_ok || (_tip_partener_f == 2 && _cota_f == 0 && _document_N_f == 0)) return;
    // Reached only with a valid tip_partener and cota, so the numeric values used for the index
    // come from accepted attributes.
    _keyRezumat1 = getIndiceRezumat1 ((int) _tip_partener_f, (int) _cota_f, 
                                      (int) _document_N_f);
    
    // A second section with the same tip_partener, cota and document_N lands in the same slot. It
    // is reported as R35 and not stored, so the first section keeps the slot.
    if (_listaRezumat1[_keyRezumat1] != null) 
      _validator.addError (1, "R35", "", 
                           _validator.fillParams ("Exista deja o " +
                                                  "sectiune Rezumat1 " +
                                                  "cu tip_partener=@0@, " +
                                                  "cota=@1@, " +
                                                  "document_N=@2@", 
                                                  new Object[] {_tip_partener, 
                                                  _cota, Long.toString(_document_N_f)}));
    else { 
      // A clone is stored rather than this object, so calling initialization on this object later
      // does not clear the registered values. Object.clone is shallow, so the aggregation arrays
      // are replaced with new ones for the clone.
      Rezumat1 r1 = _listaRezumat1[_keyRezumat1] = (Rezumat1) clone ();
      r1._aggNrFacturi = new long[8];
      r1._aggBaza = new long[8];
      r1._aggTva = new long[8];
      r1._aggOp1 = false;
    }
  }
  
  /**
   * Lays out the slots as six per partner: for example, tip_partener 3 with the cota at position 2
   * of _coteTVA gives 6 * 2 + 2 = 14. Tip_partener 2 with cota 0 is split by document instead:
   * document 1 gives 6 and document 4 gives 23 + 3 = 26.
   */
  public static int getIndiceRezumat1 (int tip_partener, int cota, int document) {
    int part = tip_partener - 1;
    // Arrays.binarySearch gives a defined position only because _coteTVA is sorted; cota is boxed
    // to Long to compare against the Long entries.
    int cotaInd = Arrays.binarySearch (Rezumat1._coteTVA, new Long(cota));
    if (cota == 0 && tip_partener == 2) {
      int docInd = document - 1;
    
      if (document == 1) return 6;
      else return 23 + docInd; 
    } else return 6 * part + cotaInd;
  }

  /**
   * Default form, where baza is reported under ruleOffset + 1.
   */
  private void validTipOp (long facturi, long baza, long tva,  
                          String tipOp, int ruleOffset) {
    validTipOp (facturi, baza, tva, tipOp, ruleOffset, 0);
  }

  /**
   * Compares the declared facturi, baza and tva of one operation type with the aggregated entries
   * at that type's index. The codes are ruleOffset, then ruleOffset + optorder (or + 1 when
   * optorder is 0), then ruleOffset + 2.
   */
  private void validTipOp (long facturi, long baza, long tva,  
                          String tipOp, int ruleOffset, int optorder) {
    // _params._listaTipOperatie must be sorted for binarySearch; the same index is used for all
    // three aggregation arrays.
    int index = Arrays.binarySearch (_params._listaTipOperatie, tipOp);

    // The aggregation arrays exist only on clones registered by aggregation, so this must run on
    // such a clone.
    long val = _aggNrFacturi[index];
    if (facturi != val)
      _validator.addError (1, "R" + Integer.toString(ruleOffset), "", 
                           _validator.fillParams ("in sectiunea Rezumat1 " + 
                                                  "corespunzatoare " + 
                                                  "(tip_partener=@0@, " + 
                                                  "cota=@1@" + 
                                                  (_document_N == null ? "" :
                                                   ", document_N=@2@") + 
                                                  ") atributul facturi" + 
                                                  tipOp + " (@3@) trebuie " + 
                                                  "sa fie egal cu " + 
                                                  "valoarea calculata (@4@)", 
                                                  new Object[]{_tip_partener, _cota, 
                                                  _document_N, Long.toString(facturi), 
                                                  Long.toString(val)}));
    val = _aggBaza[index];
    if (baza != val)
      _validator.addError (1, "R" + Integer.toString(ruleOffset + (optorder == 0 ? 1 : optorder)),
                           "", 
                           _validator.fillParams ("in sectiunea Rezumat1 " + 
                                                  "corespunzatoare " + 
                                                  "(tip_partener=@0@, " + 
                                                  "cota=@1@" + 
                                                  (_document_N == null ? "" :
                                                   ", document_N=@2@") + 
                                                  ") atributul baza" + 
                                                  tipOp + " (@3@) trebuie " + 
                                                  "sa fie egal cu " + 
                                                  "valoarea calculata (@4@)", 
                                                  new Object[]{_tip_partener, _cota, 
                                                  _document_N, Long.toString(baza), 
                                                  Long.toString(val)}));
    val = _aggTva[index];
    if (tva != val)
      _validator.addError (1, "R" + Integer.toString(ruleOffset + 2), "", 
                           _validator.fillParams ("in sectiunea Rezumat1 " + 
                                                  "corespunzatoare " + 
                                                  "(tip_partener=@0@, " + 
                                                  "cota=@1@" + 
                                                  (_document_N == null ? "" :
                                                   ", document_N=@2@") + 
                                                  ") atributul tva" + 
                                                  tipOp + " (@3@) trebuie " + 
                                                  "sa fie egal cu " + 
                                                  "valoarea calculata (@4@)", 
                                                  new Object[]{_tip_partener, _cota, 
                                                  _document_N, Long.toString(tva), 
                                                  Long.toString(val)}));
  }

  /**
   * Intended for the registered clones in _listaRezumat1, whose aggregation arrays were allocated
   * by aggregation. The _f values compared here are 0 for attributes that were absent, so an
   * absent group must also aggregate to 0.
   */
  public void validareRezumat1() {
    if (!_aggOp1)
      _validator.addError (1, "R35", "", 
                           _validator.fillParams ("sectiunea Rezumat1 " + 
                                                  "corespunzatoare " + 
                                                  "(tip_partener=@0@, " + 
                                                  "cota=@1@, " +
                                                  "document_N=@2@) nu a " +
                                                  "fost solicitata de " + 
                                                  "nici o sectiune Op1",
                                                  new Object[] {_tip_partener, _cota,
                                                                _document_N}));

    validTipOp (_facturiL_f, _bazaL_f, _tvaL_f, "L", 38);
    // The LS, AS, V and N groups have no tva attribute, so 0 is passed and R43, R51, R55 or R61 is
    // raised only if the aggregated tva for that type is nonzero.
    validTipOp (_facturiLS_f, _bazaLS_f, 0, "LS", 41); 
    validTipOp (_facturiA_f, _bazaA_f, _tvaA_f, "A", 43);
    validTipOp (_facturiAI_f, _bazaAI_f, _tvaAI_f, "AI", 46);
    validTipOp (_facturiAS_f, _bazaAS_f, 0, "AS", 49);
    validTipOp (_facturiV_f, _bazaV_f, 0, "V", 53);
    validTipOp (_facturiC_f, _bazaC_f, _tvaC_f, "C", 56);
    // With optorder 3, N reports R59 for facturi, R62 for baza and R61 for tva.
    validTipOp (_facturiN_f, _bazaN_f, 0, "N", 59, 3);
  }

  //Initializare
  public void initialization() {

    // Restores every attribute triple to absent, zero and not accepted before the next section is
    // read. _keyRezumat1, _aggOp1 and the aggregation arrays are left as they are.
    _tip_partener = null;
    _tip_partener_f = 0;
    _tip_partener_ok = false;
    _cota = null;
    _cota_f = 0;
    _cota_ok = false;
    _facturiL = null;
    _facturiL_f = 0;
    _facturiL_ok = false;
    _bazaL = null;
    _bazaL_f = 0;
    _bazaL_ok = false;
    _tvaL = null;
    _tvaL_f = 0;
    _tvaL_ok = false;
    _facturiLS = null;
    _facturiLS_f = 0;
    _facturiLS_ok = false;
    _bazaLS = null;
    _bazaLS_f = 0;
    _bazaLS_ok = false;
    _facturiA = null;
    _facturiA_f = 0;
    _facturiA_ok = false;
    _bazaA = null;
    _bazaA_f = 0;
    _bazaA_ok = false;
    _tvaA = null;
    _tvaA_f = 0;
    _tvaA_ok = false;
    _facturiAI = null;
    _facturiAI_f = 0;
    _facturiAI_ok = false;
    _bazaAI = null;
    _bazaAI_f = 0;
    _bazaAI_ok = false;
    _tvaAI = null;
    _tvaAI_f = 0;
    _tvaAI_ok = false;
    _facturiAS = null;
    _facturiAS_f = 0;
    _facturiAS_ok = false;
    _bazaAS = null;
    _bazaAS_f = 0;
    _bazaAS_ok = false;
    _facturiV = null;
    _facturiV_f = 0;
    _facturiV_ok = false;
    _bazaV = null;
    _bazaV_f = 0;
    _bazaV_ok = false;
    _facturiC = null;
    _facturiC_f = 0;
    _facturiC_ok = false;
    _bazaC = null;
    _bazaC_f = 0;
    _bazaC_ok = false;
    _tvaC = null;
    _tvaC_f = 0;
    _tvaC_ok = false;
    _facturiN = null;
    _facturiN_f = 0;
    _facturiN_ok = false;
    _document_N = null;
    _document_N_f = 0;
    _document_N_ok = false;
    _bazaN = null;
    _bazaN_f = 0;
    _bazaN_ok = false;
  } // initialization

  /**
   * A shallow copy through Object.clone, which is permitted because the class implements
   * Cloneable. Every Throwable is caught, and the method then returns null.
   */
  @Override
  protected Object clone() {
    try {
      return super.clone();
    } catch (Throwable e) {
      return null;
    } // catch
  } // clone

} // class Rezumat1
