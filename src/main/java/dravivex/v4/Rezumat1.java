/*
 * Validates one Rezumat1 summary section: it reads the section's attributes, checks which
 * invoice-count, base and VAT fields must or must not be present, and later compares the declared
 * totals with computed sums. checkTag parses each attribute through the shared validator into a
 * string, number and ok-flag triple. aggregation applies presence rules keyed on tip_partener,
 * cota and document_N, then stores a clone in the static _listaRezumat1 table at the slot from
 * getIndiceRezumat1. validareRezumat1 belongs on that stored clone, because only the clone gets
 * the accumulator arrays it reads. initialization resets the triples so one instance can parse the
 * next section.
 */
package dravivex.v4;

import dec.DECConst;

import java.util.Arrays;

public class Rezumat1 extends DataObjectRoot implements Cloneable
{
  public static final int TAG_COUNT   = 1;

  public static final int ID_INT_REZUMAT1 = 0;

  /**
   * Searched with Arrays.binarySearch, so it must be sorted ascending and filled before
   * getIndiceRezumat1 runs. The search key is boxed as Long to match the Long elements.
   */
  public static Long[] _coteTVA;

  /**
   * Static, so every Rezumat1 shares it: a second section with the same key finds the first
   * section's clone and gets R35. Slots 6*(tip-1)+cotaIndex hold the general cases, and slots 24
   * to 27 hold partner 2 at cota 0 with document_N from 2 to 5.
   */
  public static Rezumat1[] _listaRezumat1         = new Rezumat1[28];
  
  /**
   * Slot index in _listaRezumat1, set by aggregation once tip_partener and cota are valid.
   */
  int                      _keyRezumat1;
  /**
   * Starts false on each stored clone; validareRezumat1 reports R35 if it is still false then.
   */
  public boolean           _aggOp1;
  /**
   * Per operation type sums, 9 entries each, indexed by the type code's position in
   * _params._listaTipOperatie. They are allocated only on the clone stored by aggregation.
   */
  public long[]            _aggNrFacturi, _aggBaza, _aggTva;

  /**
   * Each attribute is a triple: the validator's string (null counts as absent in the presence
   * rules), its parsed integer (_f) and whether it passed its own check (_ok). A presence rule
   * skips a field whose _ok is false, so a bad value yields only its own error.
   */
  String                   _tip_partener;
  long                     _tip_partener_f;
  boolean                  _tip_partener_ok;

  String                   _cota;
  long                     _cota_f;
  boolean                  _cota_ok;

  String                   _facturiL;
  long                     _facturiL_f;
  boolean                  _facturiL_ok;

  String                   _bazaL;
  long                     _bazaL_f;
  boolean                  _bazaL_ok;

  String                   _tvaL;
  long                     _tvaL_f;
  boolean                  _tvaL_ok;

  String                   _facturiLS;
  long                     _facturiLS_f;
  boolean                  _facturiLS_ok;

  String                   _bazaLS;
  long                     _bazaLS_f;
  boolean                  _bazaLS_ok;

  String                   _facturiA;
  long                     _facturiA_f;
  boolean                  _facturiA_ok;

  String                   _bazaA;
  long                     _bazaA_f;
  boolean                  _bazaA_ok;

  String                   _tvaA;
  long                     _tvaA_f;
  boolean                  _tvaA_ok;

  String                   _facturiAI;
  long                     _facturiAI_f;
  boolean                  _facturiAI_ok;

  String                   _bazaAI;
  long                     _bazaAI_f;
  boolean                  _bazaAI_ok;

  String                   _tvaAI;
  long                     _tvaAI_f;
  boolean                  _tvaAI_ok;

  String                   _facturiAS;
  long                     _facturiAS_f;
  boolean                  _facturiAS_ok;

  String                   _bazaAS;
  long                     _bazaAS_f;
  boolean                  _bazaAS_ok;

  String                   _facturiV;
  long                     _facturiV_f;
  boolean                  _facturiV_ok;

  String                   _bazaV;
  long                     _bazaV_f;
  boolean                  _bazaV_ok;

  String                   _facturiC;
  long                     _facturiC_f;
  boolean                  _facturiC_ok;

  String                   _bazaC;
  long                     _bazaC_f;
  boolean                  _bazaC_ok;

  String                   _tvaC;
  long                     _tvaC_f;
  boolean                  _tvaC_ok;

  String                   _facturiN;
  long                     _facturiN_f;
  boolean                  _facturiN_ok;

  /**
   * document_N matters only for partner 2 at cota 0, where it selects the slot and whether the LS
   * fields must exist.
   */
  String                   _document_N;
  long                     _document_N_f;
  boolean                  _document_N_ok;

  String                   _bazaN;
  long                     _bazaN_f;
  boolean                  _bazaN_ok;

  public Rezumat1(ValidatorImpl validator, DataObjectRoot parent)
  {
    super(validator, parent, TAG_COUNT);
  }

   /**
    * Reads the attributes in a fixed sequence. After each call the validator's _integerValue and
    * _attributeOK are copied at once, because the next call overwrites them.
    */
   public void checkTag(int tagId)
   {
    startValidation(tagId);
    
    // The _f values of tip_partener and cota drive every presence rule and the slot key. Both are
    // checked against lists held in _params.
    _tip_partener = _validator.nextAttributeInList(_params._tipPartener, "tip_partener", 0, 1, 1);
    _tip_partener_f = _validator._integerValue;
    _tip_partener_ok = _validator._attributeOK;

    _cota = _validator.nextAttributeInList(_params._coteTVA, "cota", 0, 1, 1);
    _cota_f = _validator._integerValue;
    _cota_ok = _validator._attributeOK;

    // facturi counts use DECConst.LONG_0 as lower bound. The baza and tva amounts use
    // DECConst.M_LONG_15, so only the amounts accept values below LONG_0.
    _facturiL = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "facturiL", 0, 1, 0);
    _facturiL_f = _validator._integerValue;
    _facturiL_ok = _validator._attributeOK;

    _bazaL = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "bazaL", 0, 1, 0);
    _bazaL_f = _validator._integerValue;
    _bazaL_ok = _validator._attributeOK;

    _tvaL = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "tvaL", 0, 1, 0);
    _tvaL_f = _validator._integerValue;
    _tvaL_ok = _validator._attributeOK;

    _facturiLS = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "facturiLS", 0, 1, 0);
    _facturiLS_f = _validator._integerValue;
    _facturiLS_ok = _validator._attributeOK;

    _bazaLS = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "bazaLS", 0, 1, 0);
    _bazaLS_f = _validator._integerValue;
    _bazaLS_ok = _validator._attributeOK;

    _facturiA = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "facturiA", 0, 1, 0);
    _facturiA_f = _validator._integerValue;
    _facturiA_ok = _validator._attributeOK;

    _bazaA = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "bazaA", 0, 1, 0);
    _bazaA_f = _validator._integerValue;
    _bazaA_ok = _validator._attributeOK;

    _tvaA = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "tvaA", 0, 1, 0);
    _tvaA_f = _validator._integerValue;
    _tvaA_ok = _validator._attributeOK;

    _facturiAI = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "facturiAI", 0, 1, 0);
    _facturiAI_f = _validator._integerValue;
    _facturiAI_ok = _validator._attributeOK;

    _bazaAI = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "bazaAI", 0, 1, 0);
    _bazaAI_f = _validator._integerValue;
    _bazaAI_ok = _validator._attributeOK;

    _tvaAI = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "tvaAI", 0, 1, 0);
    _tvaAI_f = _validator._integerValue;
    _tvaAI_ok = _validator._attributeOK;

    _facturiAS = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "facturiAS", 0, 1, 0);
    _facturiAS_f = _validator._integerValue;
    _facturiAS_ok = _validator._attributeOK;

    _bazaAS = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "bazaAS", 0, 1, 0);
    _bazaAS_f = _validator._integerValue;
    _bazaAS_ok = _validator._attributeOK;

    _facturiV = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "facturiV", 0, 1, 0);
    _facturiV_f = _validator._integerValue;
    _facturiV_ok = _validator._attributeOK;

    _bazaV = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "bazaV", 0, 1, 0);
    _bazaV_f = _validator._integerValue;
    _bazaV_ok = _validator._attributeOK;

    _facturiC = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "facturiC", 0, 1, 0);
    _facturiC_f = _validator._integerValue;
    _facturiC_ok = _validator._attributeOK;

    _bazaC = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "bazaC", 0, 1, 0);
    _bazaC_f = _validator._integerValue;
    _bazaC_ok = _validator._attributeOK;

    _tvaC = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "tvaC", 0, 1, 0);
    _tvaC_f = _validator._integerValue;
    _tvaC_ok = _validator._attributeOK;

    _facturiN = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "facturiN", 0, 1, 0);
    _facturiN_f = _validator._integerValue;
    _facturiN_ok = _validator._attributeOK;

    // Limited to 1..5, which getIndiceRezumat1 maps to slot 6 (value 1) or slots 24 to 27 (values
    // 2 to 5).
    _document_N = _validator.nextAttributeInInterval(1L, 5L, "document_N", 0, 1, 0);
    _document_N_f = _validator._integerValue;
    _document_N_ok = _validator._attributeOK;

    _bazaN = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "bazaN", 0, 1, 0);
    _bazaN_f = _validator._integerValue;
    _bazaN_ok = _validator._attributeOK;

    endValidation(tagId);
	}

  /**
   * A null list means any partner matches. Otherwise the parsed tip_partener must equal one list
   * entry, so {1, 3, 4} accepts 3 and rejects 2.
   */
  private boolean areParteneri(int[] tipPartener)
  {
    if(tipPartener != null)
      for(int i = 0; i < tipPartener.length; i++)
        if(tipPartener[i] == _tip_partener_f)
          return true;
    return (tipPartener == null);
  }

  /**
   * Checks the facturi, baza and tva fields of one operation type against cota and partner. With
   * notZero true a field is required when cota != 0; with notZero false it is required when cota
   * == 0. A present field is rejected when the cota condition fails or the partner is not listed.
   * Codes are codR for facturi, codR+1 for baza and codR+2 for tva, with suffix .1 for missing and
   * .2 for forbidden.
   */
  private void validFBT(boolean facturiOk, String facturi, boolean bazaOk, String baza,
        							boolean tvaOk, String tva, int codR, String tip, boolean useTva,
                      boolean notZero, int[] tipPartener)
  {
    // Example: facturiA with cota 9, tip_partener 1, notZero true and no value gives R43.1. The
    // same value with tip_partener 2 gives R43.2 instead.
    if(facturiOk)
    	if(facturi == null &&
         ((_cota_f != 0 && notZero) ||
          (_cota_f == 0 && !notZero)) && areParteneri(tipPartener))
	        _validator.addError(1, "R" + Integer.toString(codR) + ".1", "", 
                "daca " + (tipPartener == null ? "" : ("tip_parteneri = " + (tipPartener.length == 1 ? "1" : "1, 3, 4") + " si ")) + 
        				"cota " + (notZero ? "<>" : "=") + " 0 atunci facturi" + tip + " trebuie sa existe");
  		else if(facturi != null &&
             ((_cota_f != 0 && !notZero) ||
            	(_cota_f == 0 && notZero) ||
              !areParteneri(tipPartener)))
  			_validator.addError(1, "R" + Integer.toString(codR) + ".2", "", 
          	_validator.fillParams("daca " + (tipPartener == null ? "" : ("tip_parteneri <> " + (tipPartener.length == 1 ? "1" : "1, 3, 4") + " sau ")) + 
          			"cota " + (!notZero ? "<>" : "=") + " 0 atunci facturi" + tip + " (@0@) nu trebuie sa existe", 
          			new Object[]{ facturi }));
  	
    // Same rule as facturi, one code higher: for type A, baza errors are R44.1 or R44.2.
    if(bazaOk)
    	if(baza == null &&
         ((_cota_f != 0 && notZero) ||
          (_cota_f == 0 && !notZero)) && areParteneri(tipPartener))
        _validator.addError(1, "R" + Integer.toString(codR + 1) + ".1", "", 
        		"daca " + (tipPartener == null ? "" : ("tip_parteneri = " + (tipPartener.length == 1 ? "1" : "1, 3, 4") + " si ")) + 
        		"cota " + (notZero ? "<>" : "=") + " 0 atunci baza" + tip + " trebuie sa existe");
      else if(baza != null &&
             ((_cota_f != 0 && !notZero) ||
              (_cota_f == 0 && notZero) ||
              !areParteneri(tipPartener)))
        _validator.addError(1, "R" + Integer.toString(codR + 1) + ".2", "", 
        	_validator.fillParams("daca " + (tipPartener == null ? "" : ("tip_parteneri <> " + (tipPartener.length == 1 ? "1" : "1, 3, 4") + " sau ")) + 
        			"cota " + (!notZero ? "<>" : "=") + " 0 atunci baza" + tip + " (@0@) nu trebuie sa existe", 
        			new Object[]{ baza }));
  	
    // Skipped when useTva is false; the LS, AS and V calls pass true and "" as tva placeholders
    // that are never read.
    if(useTva)
	    if(tvaOk)
    		if(tva == null &&
           ((_cota_f != 0 && notZero) ||
            (_cota_f == 0 && !notZero)) && areParteneri(tipPartener))
	      	_validator.addError(1, "R" + Integer.toString(codR + 2) + ".1", "", 
	      			"daca " + (tipPartener == null ? "" : ("tip_parteneri = " + (tipPartener.length == 1 ? "1" : "1, 3, 4") + " si ")) + 
	      			"cota " + (notZero ? "<>" : "=") + " 0 atunci tva" + tip + " trebuie sa existe");
	      else if(tva != null &&
               ((_cota_f != 0 && !notZero) ||
                (_cota_f == 0 && notZero) ||
                !areParteneri(tipPartener)))
	      	_validator.addError(1, "R" + Integer.toString(codR + 2) + ".2", "", 
	      		_validator.fillParams("daca " + 
	      				(tipPartener == null ? "" : ("tip_parteneri <> " + (tipPartener.length == 1 ? "1" : "1, 3, 4") + " sau ")) + 
	      				"cota " + (!notZero ? "<>" : "=") + " 0 atunci tva" + tip + " (@0@) nu trebuie sa existe", 
	      				new Object[]{ tva }));
  }
  
  /**
   * facturiN, document_N and bazaN must exist exactly when tip_partener is 2 and cota is 0, and
   * must be absent otherwise.
   */
  private void validN(boolean facturiNOk, String facturiN, int codR, String paramN)
  {
    // Example: tip_partener 1 with bazaN present gives R62.2, and tip_partener 2 at cota 0 without
    // it gives R62.1.
    if(facturiNOk)
	    if(_tip_partener_f == 2 && _cota_f == 0 && facturiN == null)
	      _validator.addError(1, "R" + Integer.toString(codR) + ".1", "", 
	      	"daca tip_partener = 2 si cota = 0 atunci " + paramN + " trebuie sa existe");
	    else if((_tip_partener_f != 2 || _cota_f != 0) && facturiN != null)
	      _validator.addError(1, "R" + Integer.toString(codR) + ".2", "", 
	      	_validator.fillParams("daca tip_partener <> 2 sau cota <> 0 atunci " + paramN + " (@0@) nu trebuie sa existe", 
	      						new Object[]{ facturiN }));
  }

  /**
   * Runs after checkTag on the parsed fields. The presence rules run only when cota is valid,
   * since every rule compares _cota_f. Registration then needs both tip_partener and cota to be
   * valid.
   */
  public void aggregation(int tagId)
  {
  	if(_cota_ok)
    {
      // The list lengths also choose the partner text in validFBT's messages.
      int[] tipPartener1 = new int[]{ 1 };
      int[] tipPartener134 = new int[]{ 1, 3, 4 };

      // L fields are required for any partner when cota != 0 and forbidden at cota 0 (R38 to R40).
      validFBT(_facturiL_ok, _facturiL, _bazaL_ok, _bazaL, _tvaL_ok, _tvaL, 38, "L", true, true, null);
      // For partner type 2 at cota 0, the LS fields follow document_N instead of cota. Only
      // document_N=1 requires them. When document_N failed its own check, the generic rule
      // applies. An LS field whose own parse failed is skipped, as in validFBT.
      if(_tip_partener_f == 2 && _cota_f == 0 && _document_N_ok)
      {
      	if(_facturiLS_ok && _facturiLS == null && _document_N_f == 1)
	        _validator.addError(1, "R41.1", "", 
	        	"daca tip_partener = 2, cota = 0 si document_N = 1 atunci facturiLS trebuie sa existe");
	      else if(_facturiLS_ok && _facturiLS != null && _document_N_f != 1)
	        _validator.addError(1, "R41.2", "", 
	        	_validator.fillParams("daca tip_partener = 2, cota = 0 si document_N <> 1 atunci facturiLS (@0@) nu trebuie sa existe", 
	        			new Object[]{ _facturiLS }));

      	if(_bazaLS_ok && _bazaLS == null && _document_N_f == 1)
	        _validator.addError(1, "R42.1", "", 
	        	"daca tip_partener = 2, cota = 0 si document_N = 1 atunci bazaLS trebuie sa existe");
      	else if(_bazaLS_ok && _bazaLS != null && _document_N_f != 1)
	        _validator.addError(1, "R42.2", "", 
	        	_validator.fillParams("daca tip_partener = 2, cota = 0 si document_N <> 1 atunci bazaLS (@0@) nu trebuie sa existe", 
	        			new Object[]{ _bazaLS }));
      }
      else
      {
      	// With notZero false, LS is required at cota 0 and forbidden otherwise, with no tva check
      	// (R41, R42).
      	validFBT(_facturiLS_ok, _facturiLS, _bazaLS_ok, _bazaLS, true, "", 41, "LS", false, false, null);
      }

      // A and AI apply only to partner 1 at a nonzero cota; any other partner must leave them out.
      validFBT(_facturiA_ok, _facturiA, _bazaA_ok, _bazaA, _tvaA_ok, _tvaA, 43, "A", true, true, tipPartener1);
      validFBT(_facturiAI_ok, _facturiAI, _bazaAI_ok, _bazaAI, _tvaAI_ok, _tvaAI, 46, "AI", true, true, tipPartener1);
      // AS and V apply to partner 1 at cota 0 and have no tva field (R49/R50 and R53/R54).
      validFBT(_facturiAS_ok, _facturiAS, _bazaAS_ok, _bazaAS, true, "", 49, "AS", false, false, tipPartener1);
      validFBT(_facturiV_ok, _facturiV, _bazaV_ok, _bazaV, true, "", 53, "V", false, false, tipPartener1);
      // C applies to partners 1, 3 or 4 at a nonzero cota (R56 to R58).
      validFBT(_facturiC_ok, _facturiC, _bazaC_ok, _bazaC, _tvaC_ok, _tvaC, 56, "C", true, true, tipPartener134);
      // validN compares _tip_partener_f, so it needs a valid tip_partener. Codes are R59, R60 and
      // R62; R61 is used only by validareRezumat1 for the tva of N.
      if(_tip_partener_ok)
      {
	      validN(_facturiN_ok, _facturiN, 59, "facturiN");
	      validN(_document_N_ok, _document_N, 60, "document_N");
	      validN(_bazaN_ok, _bazaN, 62, "bazaN");
      }
    }

  	// Without a valid tip_partener and cota, or for partner type 2 at cota 0 without a valid
  	// document_N (R60.1 or its own error), there is no slot; the attribute's error stands alone.
  	if(!_tip_partener_ok || !_cota_ok || (_tip_partener_f == 2 && _cota_f == 0 && _document_N_f == 0))
  		return;
  	// Example: tip_partener 3 with cota at index 2 of _coteTVA gives 6*2+2 = 14.
  	_keyRezumat1 = getIndiceRezumat1((int) _tip_partener_f, (int) _cota_f, (int) _document_N_f);
    
    // Reuses code R35, also used by validareRezumat1 for a section no Op1 section asked for.
    if(_listaRezumat1[_keyRezumat1] != null)
      _validator.addError(1, "R35", "", 
      	_validator.fillParams("Exista deja o sectiune Rezumat1 cu tip_partener=@0@, cota=@1@, document_N=@2@", 
      			new Object[]{ _tip_partener, _cota, Long.toString(_document_N_f) }));
    else
    {
      // The slot keeps a clone rather than this instance. The clone gets its own zeroed sums and
      // _aggOp1 false, and validareRezumat1 later reads these.
      Rezumat1 rez = _listaRezumat1[_keyRezumat1] = (Rezumat1) this.clone();
      rez._aggNrFacturi = new long[9];
      rez._aggBaza = new long[9];
      rez._aggTva = new long[9];
      rez._aggOp1 = false;
    }
  }
  
  /**
   * Maps a section key to a slot in _listaRezumat1. General case: 6*(tip-1) plus the cota's index
   * in _coteTVA. Partner 2 at cota 0 is placed by document_N instead, and the cota index is not
   * used.
   */
  public static int getIndiceRezumat1(int tipPartenerVal, int cota, int document_N)
  {
  	int tipPartener = tipPartenerVal - 1;
    int cotaIndice = Arrays.binarySearch(_coteTVA, new Long(cota));
    if(cota == 0 && tipPartenerVal == 2)
    {
    	int document_N_Indice = document_N - 1;
    	// Without this branch, document_N 1 would give 23+0 = 23, the same slot as partner 4 at
    	// cota index 5 (6*3+5). Value 1 goes to slot 6, the slot the general formula would give
    	// partner 2 at cota index 0.
    	if(document_N == 1)
    		return	6 + 0;
    	// Example: document_N 3 gives 23+2 = 25, and document_N 5 gives 27, the last of the 28
    	// slots.
    	return 23 + document_N_Indice;
    }
    return 0 + 6 * tipPartener + cotaIndice;
  }
  
  /**
   * A count of 0 keeps the baza code at codR+1.
   */
  private void validTipOp(long facturi, long baza, long tva, String tipOp, int codR)
  {
  	validTipOp(facturi, baza, tva, tipOp, codR, 0);
  }

  /**
   * Compares the declared facturi, baza and tva of one operation type with the sums accumulated on
   * this clone. A differing value gives codR, the baza code or codR+2. The message shows
   * document_N only when that attribute was present.
   */
  private void validTipOp(long facturi, long baza, long tva, String tipOp, int codR, int count)
  {
  	// _listaTipOperatie is searched with binarySearch, so it must be sorted, and its positions
  	// match the indices of the three sum arrays.
  	int dbIndex = Arrays.binarySearch(_params._listaTipOperatie, tipOp);
    long aggFacturi = _aggNrFacturi[dbIndex];
    if(facturi != aggFacturi)
      _validator.addError(1, "R" + Integer.toString(codR), "", 
      	_validator.fillParams("in sectiunea Rezumat1 corespunzatoare (tip_partener=@0@, cota=@1@" + 
      			(_document_N == null ? "" : ", document_N=@2@") + ") atributul facturi" + tipOp + 
      			" (@3@) trebuie sa fie egal cu valoarea calculata (@4@)", 
      			new Object[]{ _tip_partener, _cota, _document_N, Long.toString(facturi), Long.toString(aggFacturi) }));
  	// A nonzero count replaces the +1 offset: N passes 3, so bazaN reports R62 and not R60, which
  	// is document_N's code.
  	long aggBaza = _aggBaza[dbIndex];
    if(baza != aggBaza)
      _validator.addError(1, "R" + Integer.toString(codR + (count == 0 ? 1 : count)), "", 
      	_validator.fillParams("in sectiunea Rezumat1 corespunzatoare (tip_partener=@0@, cota=@1@" + 
      			(_document_N == null ? "" : ", document_N=@2@") + ") atributul baza" + tipOp + 
      			" (@3@) trebuie sa fie egal cu valoarea calculata (@4@)", 
      			new Object[]{ _tip_partener, _cota, _document_N, Long.toString(baza), Long.toString(aggBaza) }));
    // Types without a tva field are called with tva 0, so any nonzero tva sum for them gives
    // codR+2.
    long aggTva = _aggTva[dbIndex];
    if(tva != aggTva)
      _validator.addError(1, "R" + Integer.toString(codR + 2), "", 
      	_validator.fillParams("in sectiunea Rezumat1 corespunzatoare (tip_partener=@0@, cota=@1@" + 
      			(_document_N == null ? "" : ", document_N=@2@") + ") atributul tva" + tipOp + 
      			" (@3@) trebuie sa fie egal cu valoarea calculata (@4@)", 
      			new Object[]{ _tip_partener, _cota, _document_N, Long.toString(tva), Long.toString(aggTva) }));
  }

  /**
   * Call only on a clone stored by aggregation, after the sums and _aggOp1 have been set; on
   * another instance the sum arrays were not allocated here.
   */
  public void validareRezumat1()
  {
  	if(!_aggOp1)
  		_validator.addError(1, "R35", "", 
	  		_validator.fillParams("sectiunea Rezumat1 corespunzatoare (tip_partener=@0@, cota=@1@, document_N=@2@) nu a fost solicitata de nici o sectiune Op1",
	  				new Object[]{ _tip_partener, _cota, _document_N }));
  	validTipOp(_facturiL_f, _bazaL_f, _tvaL_f, "L", 38);
  	validTipOp(_facturiLS_f, _bazaLS_f, 0, "LS", 41);
  	validTipOp(_facturiA_f, _bazaA_f, _tvaA_f, "A", 43);
  	validTipOp(_facturiAI_f, _bazaAI_f, _tvaAI_f, "AI", 46);
  	validTipOp(_facturiAS_f, _bazaAS_f, 0, "AS", 49);
  	validTipOp(_facturiV_f, _bazaV_f, 0, "V", 53);
  	validTipOp(_facturiC_f, _bazaC_f, _tvaC_f, "C", 56);
  	// N has no tva attribute, so 0 is compared with its tva sum (R61).
  	validTipOp(_facturiN_f, _bazaN_f, 0, "N", 59, 3);
  }

  /**
   * Clears every attribute triple before the next section is parsed. _keyRezumat1, _aggOp1 and the
   * sum arrays are left as they are.
   */
  public void initialization()
  {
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
  }
  
  /**
   * Uses super.clone(), made possible by Cloneable. Any Throwable yields null rather than being
   * rethrown.
   */
  protected Object clone()
  {
		try
	  {
	    return super.clone();
	  }
	  catch (Throwable e)
	  {
	    return null;
	  }
	}
}
