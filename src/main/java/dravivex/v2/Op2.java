/*
 * Validates one Op2 element of a Declaratie394 and spreads its amounts into the Rezumat2 sections
 * and the totals of the declaration. checkTag reads the operation type, month, counts and the
 * per-rate bases and VAT amounts. aggregation then checks the month range and uniqueness against a
 * static set. It also checks the nrAMEF and nrBF rules for types I1 and I2 and the total against
 * the sum of the amounts. It adds each rate's amounts into the Rezumat2 entry whose cota matches,
 * and adds nrBF and total into the declaration counters. Messages labelled "atentie" are passed to
 * the addError overload with an extra 0 argument. All other messages are passed with four
 * arguments.
 */
package dravivex.v2;

import dec.DECConst;

import java.util.HashSet;
import java.util.Set;

// XML
public class Op2 extends DataObjectRoot {
	public static final int TAG_COUNT = 1;
	public static final int ID_INT_OP2 = 0;
	
	/**
	 * The key is tip_op2 followed by the month digits, for example "I1" and month 3 give "I13".
	 * The set is static, so it spans every Op2 instance.
	 */
	public static Set<String> _unicitateOp2 = new HashSet<String>(); // tip_op2+luna
	
	// Atribute
	String _tip_op2; boolean _tip_op2_ok;
	String _luna; long _luna_f; boolean _luna_ok;
	String _nrAMEF; long _nrAMEF_f; boolean _nrAMEF_ok;
	String _nrBF; long _nrBF_f; boolean _nrBF_ok;
	String _total; long _total_f; boolean _total_ok;
	String _baza20; long _baza20_f; boolean _baza20_ok;
	String _baza9; long _baza9_f; boolean _baza9_ok;
	String _baza5; long _baza5_f; boolean _baza5_ok;
	String _TVA20; long _TVA20_f; boolean _TVA20_ok;
	String _TVA9; long _TVA9_f; boolean _TVA9_ok;
	String _TVA5; long _TVA5_f; boolean _TVA5_ok;
	String _baza19; long _baza19_f; boolean _baza19_ok;
	String _TVA19; long _TVA19_f; boolean _TVA19_ok;

	// Constructor
	public Op2(ValidatorImpl validator, DataObjectRoot parent) {
		super(validator, parent, Op2.TAG_COUNT);
	}
	
	// XML parse
	@Override
	public void checkTag(int index) {
		startValidation(index);
		_tip_op2 = _validator.nextAttributeInList(_params._tipOperatie, "tip_op2", 256, 4, 1); _tip_op2_ok = _validator._attributeOK;
		_luna = _validator.nextAttributeInInterval(1L, 12L, "luna", 0, 1, 1); _luna_f = _validator._integerValue; _luna_ok = _validator._attributeOK;
		// nrAMEF and nrBF are read with a last argument of 0, while the amounts use 1. aggregation
		// tests these two for null when the type is I2.
		_nrAMEF = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_4, "nrAMEF", 0, 1, 0); _nrAMEF_f = _validator._integerValue; _nrAMEF_ok = _validator._attributeOK;
		_nrBF = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "nrBF", 0, 1, 0); _nrBF_f = _validator._integerValue; _nrBF_ok = _validator._attributeOK;
		_total = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "total", 0, 1, 1); _total_f = _validator._integerValue; _total_ok = _validator._attributeOK;
		_baza20 = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "baza20", 0, 1, 1); _baza20_f = _validator._integerValue; _baza20_ok = _validator._attributeOK;
		_baza9 = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "baza9", 0, 1, 1); _baza9_f = _validator._integerValue; _baza9_ok = _validator._attributeOK;
		_baza5 = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "baza5", 0, 1, 1); _baza5_f = _validator._integerValue; _baza5_ok = _validator._attributeOK;
		_TVA20 = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "TVA20", 0, 1, 1); _TVA20_f = _validator._integerValue; _TVA20_ok = _validator._attributeOK;
		_TVA9 = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "TVA9", 0, 1, 1); _TVA9_f = _validator._integerValue; _TVA9_ok = _validator._attributeOK;
		_TVA5 = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "TVA5", 0, 1, 1); _TVA5_f = _validator._integerValue; _TVA5_ok = _validator._attributeOK;
		_baza19 = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "baza19", 0, 1, 1); _baza19_f = _validator._integerValue; _baza19_ok = _validator._attributeOK;
		_TVA19 = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "TVA19", 0, 1, 1); _TVA19_f = _validator._integerValue; _TVA19_ok = _validator._attributeOK;
		endValidation(index);
	}

	/**
	 * Reports err_no when either amount is positive and the base does not exceed the VAT. For
	 * example, base 100 with VAT 100 fails, and 0 with 0 passes.
	 */
	private void testBaza(String cota, long baza, long tva, int err_no) {
		if (((baza > 0) || (tva > 0)) && (baza <= tva)) {
			_validator.addError(1, "R" + Integer.toString(err_no), "", _validator.fillParams("Daca baza"+cota+" (@0@) sau TVA"+cota+" (@1@) sunt nenule atunci trebuie sa avem baza"+cota+" > TVA"+cota, 
					new Object[] { Long.toString(baza), Long.toString(tva) }));
		}
	}

	/**
	 * Skipped when both the base and the VAT attribute are absent. Otherwise the amounts are added
	 * into column type of the first Rezumat2 entry with the same cota.
	 */
	private void aggregI1I2(String sBaza, String sTva, long baza, long tva, long cota, int type, int errNo) {
		if ((sBaza != null) || (sTva != null)) {
			int idx = -1;
			// A linear search over the first _cntRezumat2 entries, which stops at the first match.
			for (int i = 0; i < _validator._cntRezumat2; i++) {
				if (_validator._rezumat2[i]._cota_f == cota) {
					idx = i;
					break;
				}
			}
			if (idx < 0) {
				// Reports two codes at once: errNo 246 gives "R246, R249".
				_validator.addError(1, "R" + Integer.toString(errNo) + ", R" + Integer.toString(errNo + 3), "", 
					_validator.fillParams("Nu exista sectiune Rezumat2 pentru cota = @0@ pentru agregarea valorilor din Op2", new Object[] { Long.toString(cota) }));
			} else {
				_validator._rezumat2[idx]._aggBaza[type] += baza;
				_validator._rezumat2[idx]._aggTva[type] += tva;
			}
		}
	}
	
	@Override
	public void aggregation(int index) {
		Declaratie394 declaratie = (Declaratie394) _parent;

		long aggBaza = 0;

		if (_luna_ok) {
			// The month must lie between the declaration's _lunaMin and its own month. Uniqueness
			// is only checked for an in-range month.
			if ((_luna_f < declaratie._lunaMin) || (_luna_f > declaratie._luna_f)) {
				_validator.addError(1, "R242.1", "", _validator.fillParams("atributul luna (@0@) trebuie sa fie in intervalul @1@ - @2@", new Object[] { _luna, Long.toString(declaratie._lunaMin), Long.toString(declaratie._luna_f) }));
			} else if (_tip_op2_ok) {
				String key = _tip_op2 + Long.toString(_luna_f);
				if (_unicitateOp2.contains(key)) {
					_validator.addError(1, "R242.2", "", _validator.fillParams("sectiunea Op2 pentru luna (@0@) si tip_op2 = @1@ nu este unica", new Object[] { _luna, _tip_op2 }));
				} else {
					_unicitateOp2.add(key);
				}
			}
		}
		if (_tip_op2_ok) {
			if (_nrAMEF_ok) {
				if ((_tip_op2.equals("I1")) && (_nrAMEF_f <= 0)) {
					_validator.addError(1, "R243.1", "", "daca tip_op2 = 'I1' atunci nrAMEF trebuie sa fie completat si > 0");
				} else if ((_tip_op2.equals("I2")) && (_nrAMEF != null)) {
					_validator.addError(1, "R243.2", "", _validator.fillParams("daca tip_op2 = 'I2' atunci nrAMEF (@0@) nu trebuie sa fie completat", new Object[] { _nrAMEF }));
				}
				// This branch only runs when both counts are non-zero, so the division below never
				// divides by zero.
				if ((_nrBF_f != 0) && (_nrAMEF_f != 0)) {
					if (_nrBF_f <= _nrAMEF_f) {
						_validator.addError(1, "R243.3", "", _validator.fillParams("atentie, avem nrBF (@0@) <= nrAMEF (@1@)", new Object[] { _nrBF, _nrAMEF }), 0);
					}
					// Integer division: nrBF 30001 with nrAMEF 2 gives k=15000, which is no
					// warning, while nrBF 30002 gives 15001, which is a warning.
					long k = _nrBF_f / _nrAMEF_f;
					if (k > 15000) {
						_validator.addError(1, "R243.4", "", _validator.fillParams("atentie, avem nrBf / nrAMEF (@0@) > 15000", new Object[] { Long.toString(k) }), 0);
					}
				}
			}
			if (_nrBF_ok) {
				if ((_tip_op2.equals("I1")) && (_nrBF_f <= 0)) {
					_validator.addError(1, "R244.1", "", "daca tip_op2 = 'I1' atunci nrBF trebuie sa fie completat si > 0");
				} else if ((_tip_op2.equals("I2")) && (_nrBF != null)) {
					_validator.addError(1, "R244.2", "", _validator.fillParams("daca tip_op2 = 'I2' atunci nrBF (@0@) nu trebuie sa fie completat", new Object[] { _nrBF }));
				}
			}
			
			// Example: baza20 1000 with TVA20 200 and every other amount 0 needs total 1200,
			// otherwise R246 is reported as a warning.
			aggBaza = (_baza20_f + _baza19_f + _baza9_f + _baza5_f + _TVA20_f + _TVA19_f + _TVA9_f + _TVA5_f);
			if (aggBaza != _total_f) {
				_validator.addError(1, "R246", "", _validator.fillParams("atentie, avem total (@0@) <> baza20 + baza19 + baza9 + baza5 + TVA20 + TVA19 + TVA9 + TVA5 (@1@)", new Object[] { _total, Long.toString(aggBaza) }), 0);
			}
			
			// Agregare in Rezumat2
			int type = 4;
			// Column 3 of the Rezumat2 arrays holds I1 amounts. Every other type, not only I2,
			// goes to column 4.
			if (_tip_op2.equals("I1")) type = 3;
			// Each rate has its own error number, which is also used by testBaza below: 20→246,
			// 9→247, 5→248, 19→252.
			aggregI1I2(_baza20, _TVA20, _baza20_f, _TVA20_f, 20, type, 246);
			aggregI1I2(_baza9, _TVA9, _baza9_f, _TVA9_f, 9, type, 247);
			aggregI1I2(_baza5, _TVA5, _baza5_f, _TVA5_f, 5, type, 248);
			aggregI1I2(_baza19, _TVA19, _baza19_f, _TVA19_f, 19, type, 252);

			// Only I1 adds to the nrBF counter. Any other type adds its total to the I2 receipts.
			if (_tip_op2.equals("I1")) { // I1
				declaratie._aggreg_nr_BF_i1 += _nrBF_f;
				declaratie._aggreg_incasari_i1 += _total_f;
			} else { // I2
				declaratie._aggreg_incasari_i2 += _total_f;
			}
		}
		
		// These checks run even when tip_op2 failed to parse.
		testBaza("20", _baza20_f, _TVA20_f, 246);
		testBaza("9", _baza9_f, _TVA9_f, 247);
		testBaza("5", _baza5_f, _TVA5_f, 248);
		testBaza("19", _baza19_f, _TVA19_f, 252);

		// aggBaza is reused here for the bases alone. For example, bases summing to 1000 pass with
		// total 1200 and give R245.2 with total 900. A zero sum or a zero total gives R245.1
		// instead.
		aggBaza = (_baza20_f + _baza19_f + _baza9_f + _baza5_f);
		if ((aggBaza == 0) || (_total_f == 0)) {
			_validator.addError(1, "R245.1", "", _validator.fillParams("atributul total (@0@) si suma baza20 + baza19 + baza9 + baza5 (@1@) nu pot fi egale cu zero", new Object[] { _total, Long.toString(aggBaza) }));
		} else {
			if (_total_f < aggBaza) {
				_validator.addError(1, "R245.2", "", _validator.fillParams("trebuie sa avem relatia: total (@0@) >= baza20 + baza19 + baza9 + baza5 (@1@)", new Object[] { _total, Long.toString(aggBaza) }));
			}
		}
	}

	// Initializare campuri
	@Override
	public void initialization() {
		// The amounts reset to 0, so an absent attribute adds nothing to the sums in aggregation.
		_tip_op2 = null; _tip_op2_ok = false;
		_luna = null; _luna_f = 0; _luna_ok = false;
		_nrAMEF = null; _nrAMEF_f = 0; _nrAMEF_ok = false;
		_nrBF = null; _nrBF_f = 0; _nrBF_ok = false;
		_total = null; _total_f = 0; _total_ok = false;
		_baza20 = null; _baza20_f = 0; _baza20_ok = false;
		_baza9 = null; _baza9_f = 0; _baza9_ok = false;
		_baza5 = null; _baza5_f = 0; _baza5_ok = false;
		_TVA20 = null; _TVA20_f = 0; _TVA20_ok = false;
		_TVA9 = null; _TVA9_f = 0; _TVA9_ok = false;
		_TVA5 = null; _TVA5_f = 0; _TVA5_ok = false;
		_baza19 = null; _baza19_f = 0; _baza19_ok = false;
		_TVA19 = null; _TVA19_f = 0; _TVA19_ok = false;
	}
}
