package dravivex.v3;

/*
SerieFacturi: seriile de facturi, cu tipul 1..4.
Pentru tip 3 sau 4 atributele den si cui sunt obligatorii, pentru tip 1 sau 2 nu trebuie sa existe.
*/
public class SerieFacturi extends DataObjectRoot {
	public static final int TAG_COUNT = 1;
	public static final int ID_INT_SERIEFACTURI = 0;

//Tipul informatiei privind seria facturilor (1..4)
	String _tip; long _tip_f; boolean _tip_ok;

//Serie facturi
	String _serieI; boolean _serieI_ok;

	String _nrI; boolean _nrI_ok;

	String _nrF; boolean _nrF_ok;

	String _den; boolean _den_ok;

	String _cui; boolean _cui_ok;

	
	public SerieFacturi( ValidatorImpl validator, DataObjectRoot parent) {
		super( validator, parent, TAG_COUNT);
	}

	public void checkTag( final int internalID) {
		startValidation( internalID );
		
		// Tipul informatiei privind seria facturilor
		_tip = _validator.nextAttributeInInterval( 1L, 4L, "tip", 0, 1, 1);
		_tip_f = _validator._integerValue;
		_tip_ok = _validator._attributeOK;

		// Serie facturi
		_serieI = _validator.nextAttribute( "serieI", 20, 4, 0); 
		_serieI_ok = _validator._attributeOK;
		
		_nrI = _validator.nextAttribute( "nrI", 20, 4, 1);
		_nrI_ok = _validator._attributeOK;

		_nrF = _validator.nextAttribute( "nrF", 20, 4, 0);
		_nrF_ok = _validator._attributeOK;

		_den = _validator.nextAttribute( "den", 100, 4, 0);
		_den_ok = _validator._attributeOK;
		
		// cui is read with its own CUI-specific check, not the plain length check used for the
		// other attributes.
		_cui = _validator.nextAttributeAsCui( "cui", 0);
		_cui_ok = _validator._attributeOK;

		endValidation( internalID );
	}
	
	/**
	 * Presence depends on tip: for 3 or 4 the value is required, for 1 or 2 it must be absent.
	 * Both cases report under the same rule code.
	 */
	private void valid( final String str, final String name, final int row) {
		if (null == str && (3 == _tip_f || 4 == _tip_f))
			_validator.addError( 1, "R" + Integer.toString( row), "", "daca atributul tip este 3 sau 4 atunci atributul " + name + " nu trebuie sa fie nul");
		else if (null != str && (1 == _tip_f || 2 == _tip_f))
			_validator.addError( 1, "R" + Integer.toString( row), "", _validator.fillParams( "daca atributul tip este 1 sau 2 atunci atributul " + name + " (@0@) nu trebuie sa existe", new Object[] { str}));
	}
	
	// numara seriile pe tip in declaratie si valideaza den si cui
	public void aggregation( final int index) {
		final Declaratie394 declaratie = (Declaratie394) _parent;

		// An invalid tip stops both the counting and the den/cui checks, so a single range error
		// is reported instead of follow-on errors.
		if (!_tip_ok)
			return;

		if (1 == _tip_f)
			declaratie._serieFacturiTip1++;
		else if (2 == _tip_f)
			declaratie._serieFacturiTip2++;
		else if (3 == _tip_f)
			declaratie._serieFacturiTip3++;
		else if (4 == _tip_f)
			declaratie._serieFacturiTip4++;

		// den is checked under R118 and cui under R119.
		valid( _den, "den", 118);
		valid( _cui, "cui", 119);

	}

	public void initialization() {
		// Tipul informatiei privind seria facturilor
		_tip = null; _tip_f = 0; _tip_ok = false;

		// Serie facturi
		_serieI = null; _serieI_ok = false;

		_nrI = null; _nrI_ok = false;

		_nrF = null; _nrF_ok = false;
		
		_den = null; _den_ok = false;	

		_cui = null; _cui_ok = false;	
	}
}
