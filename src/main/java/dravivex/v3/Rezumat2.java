package dravivex.v3;

import dec.DECConst;

/*
Rezumat2: totalurile pe cota de TVA; valorile declarate se compara cu valorile calculate
(_aggNrFacturi, _aggBaza, _aggTva).
*/
public class Rezumat2 extends DataObjectRoot {
	public static final int TAG_COUNT = 1;
	public static final int ID_INT_REZUMAT2 = 0;

	/**
	 * Indexed by cc_roff: 0 = L, 1 = A, 2 = AI, 3 = i1, 4 = i2; slot 5 is never read or written in
	 * this class except by the reset in initialization. Values are filled from outside this class
	 * and compared against the declared attributes in validareRezumat2.
	 */
	public long[] _aggNrFacturi = new long[6];
	public long[] _aggBaza = new long[6];
	public long[] _aggTva = new long[6];
	
//Cota de TVA
	String _cota; long _cota_f; boolean _cota_ok;

	/**
	 * Each attribute is kept as three fields: the raw string as read (null when absent), its
	 * integer value and whether it passed the range check. Later checks use the _f value, so an
	 * absent attribute compares as 0.
	 */
	String _bazaFSLcod; long _bazaFSLcod_f; boolean _bazaFSLcod_ok;

	String _TVAFSLcod; long _TVAFSLcod_f; boolean _TVAFSLcod_ok;

	String _bazaFSL; long _bazaFSL_f; boolean _bazaFSL_ok;

	String _TVAFSL; long _TVAFSL_f; boolean _TVAFSL_ok;

	String _bazaFSA; long _bazaFSA_f; boolean _bazaFSA_ok;

	String _TVAFSA; long _TVAFSA_f; boolean _TVAFSA_ok;

	String _bazaFSAI; long _bazaFSAI_f; boolean _bazaFSAI_ok;

	String _TVAFSAI; long _TVAFSAI_f; boolean _TVAFSAI_ok;

	String _bazaBFAI; long _bazaBFAI_f; boolean _bazaBFAI_ok;

	String _TVABFAI; long _TVABFAI_f; boolean _TVABFAI_ok;

	String _nrFacturiL; long _nrFacturiL_f; boolean _nrFacturiL_ok;

	String _bazaL; long _bazaL_f; boolean _bazaL_ok;

	String _tvaL; long _tvaL_f; boolean _tvaL_ok;

	String _nrFacturiA; long _nrFacturiA_f; boolean _nrFacturiA_ok;

	String _bazaA; long _bazaA_f; boolean _bazaA_ok;

	String _tvaA; long _tvaA_f; boolean _tvaA_ok;

	String _nrFacturiAI; long _nrFacturiAI_f; boolean _nrFacturiAI_ok;

	String _bazaAI; long _bazaAI_f; boolean _bazaAI_ok;

	String _tvaAI; long _tvaAI_f; boolean _tvaAI_ok;

	String _baza_incasari_i1; long _baza_incasari_i1_f; boolean _baza_incasari_i1_ok;

	String _tva_incasari_i1; long _tva_incasari_i1_f; boolean _tva_incasari_i1_ok;
	
	String _baza_incasari_i2; long _baza_incasari_i2_f; boolean _baza_incasari_i2_ok;
	
	String _tva_incasari_i2; long _tva_incasari_i2_f; boolean _tva_incasari_i2_ok;

	String _bazaL_PF; long _bazaL_PF_f; boolean _bazaL_PF_ok;
	
	String _tvaL_PF; long _tvaL_PF_f; boolean _tvaL_PF_ok;

	
	public Rezumat2( ValidatorImpl validator, DataObjectRoot parent) {
		super( validator, parent, TAG_COUNT);
	}

	/**
	 * Reads the attributes in a fixed order through the shared validator; after each call the
	 * value and OK flag are taken from _validator._integerValue and _attributeOK, so they must be
	 * copied before the next read overwrites them.
	 */
	public void checkTag( final int internalID) {
		startValidation( internalID );
		
		// Cota de TVA
		_cota = _validator.nextAttributeInList( _params._coteTVA2, "cota", 0, 1, 0);
		// Copied right after the read because the next nextAttribute call overwrites _integerValue
		// and _attributeOK.
		_cota_f = _validator._integerValue;
		_cota_ok = _validator._attributeOK;

		// Baza impozabila determinata in cazul aplicarii regimului special de scutire a intreprinderilor
		_bazaFSLcod = _validator.nextAttributeInInterval( DECConst.M_LONG_15, DECConst.LONG_15, "bazaFSLcod", 0, 1, 1);
		_bazaFSLcod_f = _validator._integerValue;
		_bazaFSLcod_ok = _validator._attributeOK;

		// TVA aferent bazei impozabile determinata in cazul aplicarii regimului special de scutire a intreprinderilor
		_TVAFSLcod = _validator.nextAttributeInInterval( DECConst.M_LONG_15, DECConst.LONG_15, "TVAFSLcod", 0, 1, 1);
		_TVAFSLcod_f = _validator._integerValue;
		_TVAFSLcod_ok = _validator._attributeOK;

		// Baza impozabila pentru celelalte facturi avand ca operatiune livrarea de bunuri / servicii considerate a fi livrate...
		_bazaFSL = _validator.nextAttributeInInterval( DECConst.M_LONG_15, DECConst.LONG_15, "bazaFSL", 0, 1, 1);
		_bazaFSL_f = _validator._integerValue;
		_bazaFSL_ok = _validator._attributeOK;

		// TVA aferent bazei impozabile pentru celelalte facturi avand ca operatiune livrarea de bunuri / servicii considerate a fi livrate..
		_TVAFSL = _validator.nextAttributeInInterval( DECConst.M_LONG_15, DECConst.LONG_15, "TVAFSL", 0, 1, 1);
		_TVAFSL_f = _validator._integerValue;
		_TVAFSL_ok = _validator._attributeOK;

		// Baza impozabila aferenta facturilor emise – Bunuri si servicii acordate in regim de scutire
		_bazaFSA = _validator.nextAttributeInInterval( DECConst.M_LONG_15, DECConst.LONG_15, "bazaFSA", 0, 1, 1);
		_bazaFSA_f = _validator._integerValue;
		_bazaFSA_ok = _validator._attributeOK;

		// TVA aferent bazei impozabile aferenta facturilor emise – Bunuri si servicii acordate in regim de scutire
		_TVAFSA = _validator.nextAttributeInInterval( DECConst.M_LONG_15, DECConst.LONG_15, "TVAFSA", 0, 1, 1);
		_TVAFSA_f = _validator._integerValue;
		_TVAFSA_ok = _validator._attributeOK;

		// Baza impozabila aferenta operatiunilor de livrare de bunuri / prestari de servicii taxabile efectuate in regim de taxare inversa
		_bazaFSAI = _validator.nextAttributeInInterval( DECConst.M_LONG_15, DECConst.LONG_15, "bazaFSAI", 0, 1, 1);
		_bazaFSAI_f = _validator._integerValue;
		_bazaFSAI_ok = _validator._attributeOK;

		// TVA aferent bazei impozabile aferente operatiunilor de livrare de bunuri / prestari de servicii taxabile efectuate in regim de taxare inversa
		_TVAFSAI = _validator.nextAttributeInInterval( DECConst.M_LONG_15, DECConst.LONG_15, "TVAFSAI", 0, 1, 1);
		_TVAFSAI_f = _validator._integerValue;
		_TVAFSAI_ok = _validator._attributeOK;

		// Baza impozabila aferenta operatiunilor de livrare de bunuri / prestari de servicii taxabile scutite fara drept de deducere
		_bazaBFAI = _validator.nextAttributeInInterval( DECConst.M_LONG_15, DECConst.LONG_15, "bazaBFAI", 0, 1, 1);
		_bazaBFAI_f = _validator._integerValue;
		_bazaBFAI_ok = _validator._attributeOK;

		// TVA aferent bazei impozabile aferente operatiunilor de livrare de bunuri / prestari de servicii taxabile scutite fara drept de deducere.
		_TVABFAI = _validator.nextAttributeInInterval( DECConst.M_LONG_15, DECConst.LONG_15, "TVABFAI", 0, 1, 1);
		_TVABFAI_f = _validator._integerValue;
		_TVABFAI_ok = _validator._attributeOK;

		// Numar de facturi L
		_nrFacturiL = _validator.nextAttributeInInterval( DECConst.LONG_0, DECConst.LONG_15, "nrFacturiL", 0, 1, 1);
		_nrFacturiL_f = _validator._integerValue;
		_nrFacturiL_ok = _validator._attributeOK;

		// Baza impozabila aferenta facturilor primite pentru livrare de bunuri si servicii
		_bazaL = _validator.nextAttributeInInterval( DECConst.M_LONG_15, DECConst.LONG_15, "bazaL", 0, 1, 1);
		_bazaL_f = _validator._integerValue;
		_bazaL_ok = _validator._attributeOK;

		// TVA aferent bazei impozabile aferenta facturilor primite pentru livrare de bunuri si servicii
		_tvaL = _validator.nextAttributeInInterval( DECConst.M_LONG_15, DECConst.LONG_15, "tvaL", 0, 1, 1);
		_tvaL_f = _validator._integerValue;
		_tvaL_ok = _validator._attributeOK;

		// Numar facturi primite pentru achizitii
		_nrFacturiA = _validator.nextAttributeInInterval( DECConst.LONG_0, DECConst.LONG_15, "nrFacturiA", 0, 1, 1);
		_nrFacturiA_f = _validator._integerValue;
		_nrFacturiA_ok = _validator._attributeOK;

		// Baza impozabila aferenta facturilor primite pentru achizitii
		_bazaA = _validator.nextAttributeInInterval( DECConst.M_LONG_15, DECConst.LONG_15, "bazaA", 0, 1, 1);
		_bazaA_f = _validator._integerValue;
		_bazaA_ok = _validator._attributeOK;

		// TVA aferent bazei impozabile aferenta facturilor primite pentru achizitii
		_tvaA = _validator.nextAttributeInInterval( DECConst.M_LONG_15, DECConst.LONG_15, "tvaA", 0, 1, 1);
		_tvaA_f = _validator._integerValue;
		_tvaA_ok = _validator._attributeOK;

		// Numar facturi primite pentru operatiunile de livrare bunuri / prestari servicii taxabile efectuate in regim de taxare inversa
		_nrFacturiAI = _validator.nextAttributeInInterval( DECConst.LONG_0, DECConst.LONG_15, "nrFacturiAI", 0, 1, 1);
		_nrFacturiAI_f = _validator._integerValue;
		_nrFacturiAI_ok = _validator._attributeOK;

		// Baza impozabila aferenta facturilor primite pentru operatiunile de livrare bunuri / prestari servicii taxabile efectuate in regim de taxare inversa
		_bazaAI = _validator.nextAttributeInInterval( DECConst.M_LONG_15, DECConst.LONG_15, "bazaAI", 0, 1, 1);
		_bazaAI_f = _validator._integerValue;
		_bazaAI_ok = _validator._attributeOK;

		// TVA aferent bazei impozabila aferenta facturilor primite pentru operatiunile de livrare bunuri / prestari servicii taxabile efectuate in regim de taxare inversa
		_tvaAI = _validator.nextAttributeInInterval( DECConst.M_LONG_15, DECConst.LONG_15, "tvaAI", 0, 1, 1);
		_tvaAI_f = _validator._integerValue;
		_tvaAI_ok = _validator._attributeOK;

		// Baza impozabila pentru care exigibilitatea TVA intervine la incasare - pentru subventii care nu au caracter compensatoriu
		_baza_incasari_i1 = _validator.nextAttributeInInterval( DECConst.M_LONG_15, DECConst.LONG_15, "baza_incasari_i1", 0, 1, 0);
		_baza_incasari_i1_f = _validator._integerValue;
		_baza_incasari_i1_ok = _validator._attributeOK;

		// TVA aferent bazei impozabile pentru care exigibilitatea TVA intervine la incasare - pentru subventii care nu au caracter compensatoriu
		_tva_incasari_i1 = _validator.nextAttributeInInterval( DECConst.M_LONG_15, DECConst.LONG_15, "tva_incasari_i1", 0, 1, 0);
		_tva_incasari_i1_f = _validator._integerValue;
		_tva_incasari_i1_ok = _validator._attributeOK;

		// Baza impozabila pentru care exigibilitatea TVA intervine la incasare - pentru orice alte operatiuni taxabile decat cele prevazute la lit. i1
		_baza_incasari_i2 = _validator.nextAttributeInInterval( DECConst.M_LONG_15, DECConst.LONG_15, "baza_incasari_i2", 0, 1, 0);
		_baza_incasari_i2_f = _validator._integerValue;
		_baza_incasari_i2_ok = _validator._attributeOK;

		// TVA aferent bazei impozabile pentru care exigibilitatea TVA intervine la incasare - pentru orice alte operatiuni taxabile decat cele prevazute la lit. i1
		_tva_incasari_i2 = _validator.nextAttributeInInterval( DECConst.M_LONG_15, DECConst.LONG_15, "tva_incasari_i2", 0, 1, 0);
		_tva_incasari_i2_f = _validator._integerValue;
		_tva_incasari_i2_ok = _validator._attributeOK;

		// Baza impozabila aferenta operatiunilor de achizitii de bunuri si servicii de la persoane fizice fara documente legale
		_bazaL_PF = _validator.nextAttributeInInterval( DECConst.M_LONG_15, DECConst.LONG_15, "bazaL_PF", 0, 1, 0);
		_bazaL_PF_f = _validator._integerValue;
		_bazaL_PF_ok = _validator._attributeOK;

		// TVA aferent bazei impozabile aferente operatiunilor de achizitii de bunuri si servicii de la persoane fizice fara documente legale
		_tvaL_PF = _validator.nextAttributeInInterval( DECConst.M_LONG_15, DECConst.LONG_15, "tvaL_PF", 0, 1, 0);
		_tvaL_PF_f = _validator._integerValue;
		_tvaL_PF_ok = _validator._attributeOK;

		endValidation( internalID );
	}
	
	// roff: regula pentru nrFacturi (baza = roff + 1, tva = roff + 2); cc_roff: indexul in tablourile agregate
	private void validTipOp1( final long nrFc, final long baza, final long tva, final String id, final int roff, final int cc_roff) {

		// Rule codes follow roff: for L (roff 96) nrFacturi is R96, baza R97 and tva R98; A uses
		// R99..R101 and AI R102..R104.
		final long _nrFc = _aggNrFacturi[cc_roff];
		if (nrFc != _nrFc)
			_validator.addError( 1, "R" + Integer.toString( roff), "", _validator.fillParams( "in sectiunea Rezumat2 corespunzatoare cota=@0@ atributul nrFacturi" + id + " (@1@) trebuie sa fie egal cu valoarea calculata (@2@)", new Object[] { _cota, Long.toString( nrFc), Long.toString( _nrFc)}));
		
		final long _baza = _aggBaza[cc_roff];
		if (baza != _baza)
			_validator.addError( 1, "R" + Integer.toString( roff + 1), "", _validator.fillParams( "in sectiunea Rezumat2 corespunzatoare cota=@0@ atributul baza" + id + " (@1@) trebuie sa fie egal cu valoarea calculata (@2@)", new Object[] { _cota, Long.toString( baza), Long.toString( _baza)}));

		final long _tva = _aggTva[cc_roff];
		if (tva != _tva)
			_validator.addError( 1, "R" + Integer.toString( roff + 2), "", _validator.fillParams( "in sectiunea Rezumat2 corespunzatoare cota=@0@ atributul tva" + id + " (@1@) trebuie sa fie egal cu valoarea calculata (@2@)", new Object[] { _cota, Long.toString( tva), Long.toString( _tva)}));
	}
	
	// pentru cota <> 24 atributele baza_incasari_ si tva_incasari_ sunt obligatorii
	private void validTipI1I2Op2( final long baza, final String baza_id, final long tva, final String tva_id, final String id, final int roff, final int cc_roff) {
		// The presence check uses the raw string id, not the value: a missing attribute has id
		// null and value 0. With cota 24 a missing attribute is only checked through its value, so
		// it passes when the computed total is also 0.
		if (_cota_f != 24) {
			if (null == baza_id)
				_validator.addError( 1, "R" + Integer.toString( roff) + ".1", "", _validator.fillParams( "daca cota (@0@) <> 24 atunci atributul baza_incasari_" + id + " este obligatoriu", new Object[] { _cota}));
			if (null == tva_id)
				_validator.addError( 1, "R" + Integer.toString( roff + 1) + ".1", "", _validator.fillParams( "daca cota (@0@) <> 24 atunci atributul tva_incasari_" + id + " este obligatoriu", new Object[] { _cota}));
		}
		
		final long _baza = _aggBaza[cc_roff];
		if (baza != _baza)
			_validator.addError( 1, "R" + Integer.toString( roff), "", _validator.fillParams( "in sectiunea Rezumat2 corespunzatoare cota=@0@ atributul baza_incasari_" + id + " (@1@) trebuie sa fie egal cu valoarea calculata (@2@)", new Object[] { _cota, Long.toString( baza), Long.toString( _baza)}));

		final long _tva = _aggTva[cc_roff];
		if (tva != _tva)
			_validator.addError( 1, "R" + Integer.toString( roff + 1), "", _validator.fillParams( "in sectiunea Rezumat2 corespunzatoare cota=@0@ atributul tva_incasari_" + id + " (@1@) trebuie sa fie egal cu valoarea calculata (@2@)", new Object[] { _cota, Long.toString( tva), Long.toString( _tva)}));
	}

	/**
	 * Must run after the aggregate arrays are filled and after checkTag; each call reports every
	 * mismatching attribute, not just the first.
	 */
	public void validareRezumat2() {
		validTipOp1( _nrFacturiL_f, _bazaL_f, _tvaL_f, "L", 96, 0);
		validTipOp1( _nrFacturiA_f, _bazaA_f, _tvaA_f, "A", 99, 1);
		validTipOp1( _nrFacturiAI_f, _bazaAI_f, _tvaAI_f, "AI", 102, 2);

		// i1 uses R105/R106 and i2 R107/R108, so the codes follow on without gaps after AI's
		// R102..R104.
		validTipI1I2Op2( _baza_incasari_i1_f, _baza_incasari_i1, _tva_incasari_i1_f, _tva_incasari_i1, "i1", 105, 3);
		validTipI1I2Op2( _baza_incasari_i2_f, _baza_incasari_i2, _tva_incasari_i2_f, _tva_incasari_i2, "i2", 107, 4);
	}
	
	// adauga bazele L, A, AI la totalul declaratiei si verifica atributele PF incepand cu 2017
	public void aggregation( final int index) {
		// Assumes the parent is always a Declaratie394; any other parent throws
		// ClassCastException.
		final Declaratie394 declaratie = (Declaratie394) _parent;
		// Adds L + A + AI bases, e.g. 100 + 50 + 25 adds 175. Absent attributes add 0 because
		// their _f value stays 0.
		declaratie._aggregTotalPlata_A += _bazaL_f + _bazaA_f + _bazaAI_f;

		// From 2017 on (e.g. _an_f 2017 or 2018), bazaL_PF and tvaL_PF must be 0. An absent
		// attribute has value 0 and passes; the message then shows the raw string, which is null.
		if (declaratie._an_f >= 2017) {
			if (_bazaL_PF_f != 0)
				_validator.addError( 1, "R109", "", _validator.fillParams( "Incepand cu perioada 1.2017 atributul bazaL_PF (@0@) trebuie sa fie egal cu 0", new Object[] { _bazaL_PF}));

			if (_tvaL_PF_f != 0)
				_validator.addError( 1, "R110", "", _validator.fillParams( "Incepand cu perioada 1.2017 atributul tvaL_PF (@0@) trebuie sa fie egal cu 0", new Object[] { _tvaL_PF}));
		}
	}

	/**
	 * Resets all state so one instance can be reused for the next Rezumat2 element; without it,
	 * totals and values from an earlier element would carry over into the checks.
	 */
	public void initialization() {
		// Clears all six slots, including the unused index 5.
		for (int i = 0; i < _aggNrFacturi.length; i++)
			_aggNrFacturi[i] = 0;
		for (int i = 0; i < _aggBaza.length; i++)
			_aggBaza[i] = 0;
		for (int i = 0; i < _aggTva.length; i++)
			_aggTva[i] = 0;
		// Cota de TVA
		_cota = null; _cota_f = 0; _cota_ok = false;

		// Baza impozabila determinata in cazul aplicarii regimului special de scutire a intreprinderilor
		_bazaFSLcod = null; _bazaFSLcod_f = 0; _bazaFSLcod_ok = false;

		// TVA aferent bazei impozabile determinata in cazul aplicarii regimului special de scutire a intreprinderilor
		_TVAFSLcod = null; _TVAFSLcod_f = 0; _TVAFSLcod_ok = false;

		// Baza impozabila pentru celelalte facturi avand ca operatiune livrarea de bunuri / servicii considerate a fi livrate...
		_bazaFSL = null; _bazaFSL_f = 0; _bazaFSL_ok = false;

		// TVA aferent bazei impozabile pentru celelalte facturi avand ca operatiune livrarea de bunuri / servicii considerate a fi livrate..
		_TVAFSL = null; _TVAFSL_f = 0; _TVAFSL_ok = false;

		// Baza impozabila aferenta facturilor emise – Bunuri si servicii acordate in regim de scutire
		_bazaFSA = null; _bazaFSA_f = 0; _bazaFSA_ok = false;

		// TVA aferent bazei impozabile aferenta facturilor emise – Bunuri si servicii acordate in regim de scutire
		_TVAFSA = null; _TVAFSA_f = 0; _TVAFSA_ok = false;

		// Baza impozabila aferenta operatiunilor de livrare de bunuri / prestari de servicii taxabile efectuate in regim de taxare inversa
		_bazaFSAI = null; _bazaFSAI_f = 0; _bazaFSAI_ok = false;

		// TVA aferent bazei impozabile aferente operatiunilor de livrare de bunuri / prestari de servicii taxabile efectuate in regim de taxare inversa
		_TVAFSAI = null; _TVAFSAI_f = 0; _TVAFSAI_ok = false;

		// Baza impozabila aferenta operatiunilor de livrare de bunuri / prestari de servicii taxabile scutite fara drept de deducere
		_bazaBFAI = null; _bazaBFAI_f = 0; _bazaBFAI_ok = false;

		// TVA aferent bazei impozabile aferente operatiunilor de livrare de bunuri / prestari de servicii taxabile scutite fara drept de deducere.
		_TVABFAI = null; _TVABFAI_f = 0; _TVABFAI_ok = false;

		// Numar de facturi L
		_nrFacturiL = null; _nrFacturiL_f = 0; _nrFacturiL_ok = false;

		// Baza impozabila aferenta facturilor primite pentru livrare de bunuri si servicii
		_bazaL = null; _bazaL_f = 0; _bazaL_ok = false;

		// TVA aferent bazei impozabile aferenta facturilor primite pentru livrare de bunuri si servicii
		_tvaL = null; _tvaL_f = 0; _tvaL_ok = false;

		// Numar facturi primite pentru achizitii
		_nrFacturiA = null; _nrFacturiA_f = 0; _nrFacturiA_ok = false;

		// Baza impozabila aferenta facturilor primite pentru achizitii
		_bazaA = null; _bazaA_f = 0; _bazaA_ok = false;

		// TVA aferent bazei impozabile aferenta facturilor primite pentru achizitii
		_tvaA = null; _tvaA_f = 0; _tvaA_ok = false;

		// Numar facturi primite pentru operatiunile de livrare bunuri / prestari servicii taxabile efectuate in regim de taxare inversa
		_nrFacturiAI = null; _nrFacturiAI_f = 0; _nrFacturiAI_ok = false;

		// Baza impozabila aferenta facturilor primite pentru operatiunile de livrare bunuri / prestari servicii taxabile efectuate in regim de taxare inversa
		_bazaAI = null; _bazaAI_f = 0; _bazaAI_ok = false;

		// TVA aferent bazei impozabila aferenta facturilor primite pentru operatiunile de livrare bunuri / prestari servicii taxabile efectuate in regim de taxare inversa
		_tvaAI = null; _tvaAI_f = 0; _tvaAI_ok = false;

		// Baza impozabila pentru care exigibilitatea TVA intervine la incasare - pentru subventii care nu au caracter compensatoriu
		_baza_incasari_i1 = null; _baza_incasari_i1_f = 0; _baza_incasari_i1_ok = false;

		// TVA aferent bazei impozabile pentru care exigibilitatea TVA intervine la incasare - pentru subventii care nu au caracter compensatoriu
		_tva_incasari_i1 = null; _tva_incasari_i1_f = 0; _tva_incasari_i1_ok = false;

		// Baza impozabila pentru care exigibilitatea TVA intervine la incasare - pentru orice alte operatiuni taxabile decat cele prevazute la lit. i1
		_baza_incasari_i2 = null; _baza_incasari_i2_f = 0; _baza_incasari_i2_ok = false;

		// TVA aferent bazei impozabile pentru care exigibilitatea TVA intervine la incasare - pentru orice alte operatiuni taxabile decat cele prevazute la lit. i1
		_tva_incasari_i2 = null; _tva_incasari_i2_f = 0; _tva_incasari_i2_ok = false;

		// Baza impozabila aferenta operatiunilor de achizitii de bunuri si servicii de la persoane fizice fara documente legale
		_bazaL_PF = null; _bazaL_PF_f = 0; _bazaL_PF_ok = false;

		// TVA aferent bazei impozabile aferente operatiunilor de achizitii de bunuri si servicii de la persoane fizice fara documente legale
		_tvaL_PF = null; _tvaL_PF_f = 0; _tvaL_PF_ok = false;

	}
}
