/*
 * Validates one list line. caen and cota must come from the parameter lists, operat must be 1 or
 * 2, and valoare and tva are required amounts. The values checkTag stores are used by aggregation,
 * which reports a line whose caen, cota and operat combination has already appeared. It keeps the
 * combinations seen so far in a static set shared by all instances. initialization resets the
 * per-line fields only; it leaves that set alone.
 */
package dravivex.v2;

import dec.DECConst;

import java.util.HashSet;
import java.util.Set;

public class Lista extends DataObjectRoot
{
	public static final int TAG_COUNT = 1;
	public static final int ID_INT_LISTA = 0;
	
	/**
	 * Static, so the set is shared by every Lista instance; Declaratie394.initialization clears it
	 * before each document.
	 */
	public static Set<String> _unicitateLista = new HashSet<String>();
	String _caen;
	long _caen_f;
	boolean _caen_ok;
	
	String _cota;
	long _cota_f;
	boolean _cota_ok;
	
	String _operat;
	long _operat_f;
	boolean _operat_ok;
	
	String _valoare;
	long _valoare_f;
	boolean _valoare_ok;
	
	String _tva;
	long _tva_f;
	boolean _tva_ok;
	
    // Main constructor
    public Lista(ValidatorImpl validator, DataObjectRoot parent)
    {
		super(validator, parent, TAG_COUNT);
		
    }

	@Override
	public void checkTag(int id_int)
	{
						
		startValidation(id_int);
		
		
			// caen: required, from the CAEN list
			_caen = _validator.nextAttributeInList
						( _params._listaCaen
						  , "caen"
						  , 0
						  , 1
						  , 1
						  );
			_caen_f = _validator._integerValue;
			_caen_ok = _validator._attributeOK;
			// cota: required, from the VAT rate list
			_cota = _validator.nextAttributeInList
						( _params._coteTVA2
						  , "cota"
						  , 0
						  , 1
						  , 1
						  );
			_cota_f = _validator._integerValue;
			_cota_ok = _validator._attributeOK;
			// operat: required, in range 1..2
			_operat = _validator.nextAttributeInInterval
						(
							1L
							, 2L
							, "operat"
							, 0
							, 1
							, 1
							);
			_operat_f = _validator._integerValue;
			_operat_ok = _validator._attributeOK;
			// valoare: required
			_valoare = _validator.nextAttributeInInterval
						(
							DECConst.M_LONG_15
							, DECConst.LONG_15
							, "valoare"
							, 0
							, 1
							, 1
							);
			_valoare_f = _validator._integerValue;
			_valoare_ok = _validator._attributeOK;
			// tva: required
			_tva = _validator.nextAttributeInInterval
						(
							DECConst.M_LONG_15
							, DECConst.LONG_15
							, "tva"
							, 0
							, 1
							, 1
							);
			_tva_f = _validator._integerValue;
			_tva_ok = _validator._attributeOK;

		endValidation(id_int);
    }
				
    @Override
	public void aggregation(int id_int)
    {
    	//unicitate lista pe caen/cota/operat
    	String key;
    	// The uniqueness check runs only when all three key fields passed validation. A line with
    	// any invalid key field is neither checked nor recorded.
    	if (_caen_ok && _cota_ok && _operat_ok)
    	{
    		// caen enters the key as its read text, while cota and operat enter as their numeric
    		// values. Example: caen "4711", cota 19, operat 1 gives "4711|19|1".
    		key = _caen + "|"+ Long.toString(_cota_f) + "|" + Long.toString(_operat_f);
    		// Only the first occurrence of a key is added. Every later line with the same key is
    		// reported as R193.1, and the error message shows the raw text of the three
    		// attributes.
    		if (_unicitateLista.contains(key))
    		{
				_validator.addError(1, "R193.1", "", 
					_validator.fillParams("sectiunea Lista pentru caen (@0@) cota (@1@) si operat (@2@) nu este unica", new Object[]{_caen, _cota, _operat}));
    		}
			else
				_unicitateLista.add(key);
    	}
    }

    @Override
	public void initialization()
    {
		// Only the per-line fields are reset here; _unicitateLista keeps its keys.
		_caen = null;
		_caen_f = 0;
		_caen_ok = false;
		_cota = null;
		_cota_f = 0;
		_cota_ok = false;
		_operat = null;
		_operat_f = 0;
		_operat_ok = false;
		_valoare = null;
		_valoare_f = 0;
		_valoare_ok = false;
		_tva = null;
		_tva_f = 0;
		_tva_ok = false;
    }

}
