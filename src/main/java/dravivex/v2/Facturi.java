/*
 * Validates one invoice element. checkTag reads the attributes in a fixed order through the shared
 * validator and stores, for each one, the text read, its numeric value where there is one, and its
 * OK flag. aggregation then uses those stored values to check that the amount fields are filled in
 * exactly when tip_factura is 3. initialization sets every field back to null, 0 or false, so no
 * value from an earlier element survives into the next check.
 */
package dravivex.v2;

import dec.DECConst;

public class Facturi extends DataObjectRoot
{
	/**
	 * Passed to the superclass constructor as the tag count.
	 */
	public static final int TAG_COUNT = 1;
	public static final int ID_INT_FACTURI = 0;

	/**
	 * Each attribute uses a group of fields: the raw text (null when absent), the numeric value in
	 * the _f field where there is one, and the _ok flag taken from the validator.
	 */
	String _tip_factura;
	long _tip_factura_f;
	boolean _tip_factura_ok;
	
	String _serie;
	boolean _serie_ok;
	
	String _nr;
	boolean _nr_ok;
	
	String _baza24;
	long _baza24_f;
	boolean _baza24_ok;
	
	String _baza20;
	long _baza20_f;
	boolean _baza20_ok;
	
	String _baza19;
	long _baza19_f;
	boolean _baza19_ok;
	
	String _baza9;
	long _baza9_f;
	boolean _baza9_ok;
	
	String _baza5;
	long _baza5_f;
	boolean _baza5_ok;
	
	String _tva5;
	long _tva5_f;
	boolean _tva5_ok;
	
	String _tva9;
	long _tva9_f;
	boolean _tva9_ok;
	
	String _tva19;
	long _tva19_f;
	boolean _tva19_ok;
	
	String _tva20;
	long _tva20_f;
	boolean _tva20_ok;
	
	String _tva24;
	long _tva24_f;
	boolean _tva24_ok;
	
    // Main constructor
    public Facturi(ValidatorImpl validator, DataObjectRoot parent)
    {
		super(validator, parent, TAG_COUNT);
		
    }

	@Override
	public void checkTag(int id_int)
	{
						
		// Every attribute read happens between startValidation and endValidation for the same
		// id_int.
		startValidation(id_int);
		
		
			// tip_factura: required, in range 1..4
			_tip_factura = _validator.nextAttributeInInterval
						(
							1L
							, 4L
							, "tip_factura"
							, 0
							, 1
							, 1
							);
			// The validator keeps a single _integerValue and _attributeOK for the most recent
			// read. Both must be copied right after each call, before the next nextAttribute call
			// overwrites them.
			_tip_factura_f = _validator._integerValue;
			_tip_factura_ok = _validator._attributeOK;
			// serie: optional, max length 20
			_serie = _validator.nextAttribute
						(
							"serie"
							, 20
							, 4
							, 0 
							);
			// serie has text only and no numeric copy. The same holds for nr below.
			_serie_ok = _validator._attributeOK;
			// nr: required, max length 20
			_nr = _validator.nextAttribute
						(
							"nr"
							, 20
							, 4
							, 1 
							);
			_nr_ok = _validator._attributeOK;
			// baza24: optional
			_baza24 = _validator.nextAttributeInInterval
						(
							DECConst.M_LONG_15
							, DECConst.LONG_15
							, "baza24"
							, 0
							, 1
							, 0 
							);
			// The amount fields all accept the same interval, DECConst.M_LONG_15 to
			// DECConst.LONG_15.
			_baza24_f = _validator._integerValue;
			_baza24_ok = _validator._attributeOK;
			// baza20: optional
			_baza20 = _validator.nextAttributeInInterval
						(
							DECConst.M_LONG_15
							, DECConst.LONG_15
							, "baza20"
							, 0
							, 1
							, 0 
							);
			_baza20_f = _validator._integerValue;
			_baza20_ok = _validator._attributeOK;
			// baza19: optional
			_baza19 = _validator.nextAttributeInInterval
						(
							DECConst.M_LONG_15
							, DECConst.LONG_15
							, "baza19"
							, 0
							, 1
							, 0 
							);
			_baza19_f = _validator._integerValue;
			_baza19_ok = _validator._attributeOK;
			// baza9: optional
			_baza9 = _validator.nextAttributeInInterval
						(
							DECConst.M_LONG_15
							, DECConst.LONG_15
							, "baza9"
							, 0
							, 1
							, 0 
							);
			_baza9_f = _validator._integerValue;
			_baza9_ok = _validator._attributeOK;
			// baza5: optional
			_baza5 = _validator.nextAttributeInInterval
						(
							DECConst.M_LONG_15
							, DECConst.LONG_15
							, "baza5"
							, 0
							, 1
							, 0 
							);
			_baza5_f = _validator._integerValue;
			_baza5_ok = _validator._attributeOK;
			// tva5: optional
			_tva5 = _validator.nextAttributeInInterval
						(
							DECConst.M_LONG_15
							, DECConst.LONG_15
							, "tva5"
							, 0
							, 1
							, 0 
							);
			_tva5_f = _validator._integerValue;
			_tva5_ok = _validator._attributeOK;
			// tva9: optional
			_tva9 = _validator.nextAttributeInInterval
						(
							DECConst.M_LONG_15
							, DECConst.LONG_15
							, "tva9"
							, 0
							, 1
							, 0 
							);
			_tva9_f = _validator._integerValue;
			_tva9_ok = _validator._attributeOK;
			// tva19: optional
			_tva19 = _validator.nextAttributeInInterval
						(
							DECConst.M_LONG_15
							, DECConst.LONG_15
							, "tva19"
							, 0
							, 1
							, 0 
							);
			_tva19_f = _validator._integerValue;
			_tva19_ok = _validator._attributeOK;
			// tva20: optional
			_tva20 = _validator.nextAttributeInInterval
						(
							DECConst.M_LONG_15
							, DECConst.LONG_15
							, "tva20"
							, 0
							, 1
							, 0 
							);
			_tva20_f = _validator._integerValue;
			_tva20_ok = _validator._attributeOK;
			// tva24: optional
			_tva24 = _validator.nextAttributeInInterval
						(
							DECConst.M_LONG_15
							, DECConst.LONG_15
							, "tva24"
							, 0
							, 1
							, 0 
							);
			_tva24_f = _validator._integerValue;
			_tva24_ok = _validator._attributeOK;

		// aggregation reads the fields set above, so it only gives meaningful results after this
		// method has run.
		endValidation(id_int);
    }
				
	// the amount fields must be filled in exactly when tip_factura is 3
	private void valid(String val, String field, String cod)
	{
	    // The check is skipped when tip_factura failed its own validation. A missing or
	    // out-of-range type therefore adds no amount errors. Example: tip_factura 2 with baza24
	    // "100" gives R204.1. Example: tip_factura 3 with tva5 absent gives R208.2.
	    if (_tip_factura_ok && (val != null) && (_tip_factura_f != 3))
	    {
			// Error codes are built as "R" plus the code plus a suffix, e.g. code "205A" gives
			// "R205A.1" here and "R205A.2" below.
			_validator.addError(1, "R" + cod + ".1", "", 
				_validator.fillParams("daca atributul tip_factura <> 3 atunci atributul " + field + " (@0@) nu trebuie sa fie completat", new Object[]{val}));
		}
		else if (_tip_factura_ok && (val == null) && (_tip_factura_f == 3))
		{
			// The text is fixed here, so fillParams is not needed; the absent value has nothing to
			// insert.
			_validator.addError(1, "R" + cod + ".2", "", 
				"daca atributul tip_factura = 3 atunci atributul " + field + " trebuie sa fie completat");
		}								
	}
	
    @Override
	public void aggregation(int id_int)
    {
    	// Each amount field is paired with its own error code. serie and nr are not part of this
    	// rule.
    	valid(_baza24, "baza24", "204");
    	valid(_baza20, "baza20", "205");
    	valid(_baza19, "baza19", "205A");
    	valid(_baza9, "baza9", "206");
    	valid(_baza5, "baza5", "207");
    	valid(_tva5, "tva5", "208");
    	valid(_tva9, "tva9", "209");
    	valid(_tva19, "tva19", "209A");
    	valid(_tva20, "tva20", "210");
    	valid(_tva24, "tva24", "211");
    }

    @Override
	public void initialization()
    {
		// Every value goes back to its declaration default. An attribute that is never read on a
		// later pass then counts as absent and not OK.
		_tip_factura = null;
		_tip_factura_f = 0;
		_tip_factura_ok = false;
		_serie = null;
		_serie_ok = false;
		_nr = null;
		_nr_ok = false;
		_baza24 = null;
		_baza24_f = 0;
		_baza24_ok = false;
		_baza20 = null;
		_baza20_f = 0;
		_baza20_ok = false;
		_baza19 = null;
		_baza19_f = 0;
		_baza19_ok = false;
		_baza9 = null;
		_baza9_f = 0;
		_baza9_ok = false;
		_baza5 = null;
		_baza5_f = 0;
		_baza5_ok = false;
		_tva5 = null;
		_tva5_f = 0;
		_tva5_ok = false;
		_tva9 = null;
		_tva9_f = 0;
		_tva9_ok = false;
		_tva19 = null;
		_tva19_f = 0;
		_tva19_ok = false;
		_tva20 = null;
		_tva20_f = 0;
		_tva20_ok = false;
		_tva24 = null;
		_tva24_f = 0;
		_tva24_ok = false;
    }

}
