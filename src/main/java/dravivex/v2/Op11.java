/*
 * Validates one Op11 element, which is a child of an Op1 section, and adds its invoice count, base
 * and VAT into a shared Detaliu total. checkTag reads the four attributes through the validator
 * and keeps each raw string, its integer value and its OK flag. aggregation then reads the fields
 * of the parent Op1 to apply the cross-field rules R233 to R237. It also keeps codPR unique per
 * code in a static set held by Op1. When every rule passes, it adds the values into the Detaliu
 * entry chosen by the partner type, rate, document type and code. initialization clears the fields
 * so that an absent attribute reads as null and 0.
 */
package dravivex.v2;

import dec.DECConst;

// XML
public class Op11 extends DataObjectRoot {
	public static final int TAG_COUNT = 1;
	public static final int ID_INT_OP11 = 0;

	// Atribute
	String _nrFactPR; long _nrFactPR_f; boolean _nrFactPR_ok;
	String _codPR; boolean _codPR_ok;
	String _bazaPR; long _bazaPR_f; boolean _bazaPR_ok;
	String _tvaPR; long _tvaPR_f; boolean _tvaPR_ok;

	// Constructor
	public Op11(ValidatorImpl validator, DataObjectRoot parent) {
		super(validator, parent, Op11.TAG_COUNT);
	}

	// XML parse
	@Override
	public void checkTag(int index) {
		startValidation(index);
		_nrFactPR = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "nrFactPR", 0, 1, 1); _nrFactPR_f = _validator._integerValue; _nrFactPR_ok = _validator._attributeOK;
		_codPR = _validator.nextAttributeInList(_params._listaCodPR, "codPR", 256, 4, 1); _codPR_ok = _validator._attributeOK;
		_bazaPR = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "bazaPR", 0, 1, 1); _bazaPR_f = _validator._integerValue; _bazaPR_ok = _validator._attributeOK;
		// The last argument is 0 here and 1 for the other numeric attributes, so tvaPR may be
		// null; aggregation decides through R237.1 whether it must be present or absent.
		_tvaPR = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "tvaPR", 0, 1, 0); _tvaPR_f = _validator._integerValue; _tvaPR_ok = _validator._attributeOK;
		endValidation(index);
	}

	@Override
	public void aggregation(int index) {
		// 21 passes both codPR range checks below: it is not above 31, and it is not in 24..31. A
		// code that is not two characters long therefore never triggers R235.1 or R235.3.
		int iCodPR = 21; // valoarea implicita cand codPR nu are 2 caractere sau nu e numeric
		boolean ok = true;
		Op1 op1 = ((Op1) _parent);
		// All the rules below compare against the partner type, rate and tip of the parent, so
		// they are skipped when any of these failed to parse.
		if (op1._tip_partener_ok && op1._cota_ok && op1._tip_ok) {
			// This is an else-if chain, so only the first R233 rule that fails is reported. For
			// example, tip_partener 2 with tip "N", cota 0 and a 10-character cuiP reaches R233.4.
			// A null cuiP passes that rule.
			if ((op1._tip_partener_f != 1) && (op1._tip_partener_f != 2)) {
				_validator.addError(1, "R233.1", "", _validator.fillParams("sectiunea Op11 poate sa apara doar pentru tip_partener (@0@) = 1 sau 2", new Object[] { op1._tip_partener }));
				ok = false;
			} else if ((op1._tip_partener_f == 1) && !(op1._tip.equals("V") || (op1._tip.equals("C")))) {
				_validator.addError(1, "R233.2", "", _validator.fillParams("daca tip_partener = 1 atunci sectiunea Op11 poate sa apara doar pentru tip (@0@) in lista (V, C)", new Object[] { op1._tip }));
				ok = false;
			} else if ((op1._tip_partener_f == 2) && !(op1._tip.equals("N") && (op1._cota_f == 0))) {
				_validator.addError(1, "R233.3", "", _validator.fillParams("daca tip_partener = 2 atunci sectiunea Op11 poate sa apara doar pentru tip (@0@) = N si cota (@1@) = 0", new Object[] { op1._tip, op1._cota }));
				ok = false;
			} else if ((op1._tip_partener_f == 2) && (op1._tip.equals("N")) && ((op1._cuiP != null) && (op1._cuiP.length() != 13))) {
				_validator.addError(1, "R233.4", "", _validator.fillParams("daca tip_partener = 2 si tip = N atunci sectiunea Op11 poate sa apara doar pentru persoane fizice (cuiP=@0@)", new Object[] { op1._cuiP }));
				ok = false;
			}
			// && binds tighter than ||, so this reads as (tip_partener 1 and tip "V") or
			// tip_partener 2.
			if ((op1._tip_partener_f == 1) && (op1._tip.equals("V")) ||
				(op1._tip_partener_f == 2)) {
				// atributul tvaPR nu trebuie sa existe
				if (_tvaPR != null) {
					_validator.addError(1, "R237.1", "", _validator.fillParams("daca tip_partener (@0@) = 1 si tip = 'V' sau daca tip_partener = 2 atunci atributul tvaPR nu trebuie sa existe", new Object[] { op1._tip_partener }));
					ok = false;
				}
			} else {
				// atributul tvaPR trebuie sa existe
				if (_tvaPR == null) {
					_validator.addError(1, "R237.1", "", _validator.fillParams("daca tip_partener (@0@) <> 2 si daca (tip_partener <> 1 sau tip <> 'V') atunci atributul tvaPR trebuie sa existe", new Object[] { op1._tip_partener }));
					ok = false;
				}
			}
			// The Detaliu lookup needs the document type of the parent, and the uniqueness check
			// needs a valid codPR.
			if (op1._flagTipDocumentOK && _codPR_ok) {
				// codPR trebuie sa fie unic in cadrul unei sectiuni Op1
				if (_codPR.length() == 2) {
					try {
						iCodPR = Integer.parseInt(_codPR);
					} catch (Throwable e) {
						_validator.addError(1, "R235", "", _validator.fillParams("codPR (@0@) eronat in dictionar (eroare interna))", new Object[] { _codPR }));
						ok = false;
					}
				}
				// For example, codPR "33" with tip_partener 1 gives R235.1, and "26" with
				// tip_partener 2 gives R235.3.
				if ((op1._tip_partener_f == 1) && (iCodPR > 31)) {
					_validator.addError(1, "R235.1", "", _validator.fillParams("daca Op1.tip_partener = 1 atunci sectiunea Op11 nu poate sa apara pentru codPR (@0@) = 32, 33, 34 sau 35", new Object[] { _codPR }));
					ok = false;
				} else if ((op1._tip_partener_f == 2) && (iCodPR > 23) && (iCodPR < 32)) {
					_validator.addError(1, "R235.3", "", _validator.fillParams("daca Op1.tip_partener = 2 atunci sectiunea Op11 nu poate sa apara pentru codPR (@0@) = 24, 25, 26, 27, 28, 29, 30, 31", new Object[] { _codPR }));
					ok = false;
				}
				// Trimmed codes go into the static set on Op1. A repeat reports R235.2 but, unlike
				// the other checks, leaves ok unchanged, so the entry is still aggregated.
				if (Op1._unicitateCodPR.contains(_codPR.trim())) {
					_validator.addError(1, "R235.2", "", _validator.fillParams("sectiunea Op1 data de (tip_partener (@0@), cota (@1@), tip (@2@), cuiP (@3@)) contine mai multe sectiuni Op11 cu codPR (@4@)", new Object[] { op1._tip_partener, op1._cota, op1._tip, op1._cuiP, _codPR }));
				} else {
					// adauga in lista de unicitate
					Op1._unicitateCodPR.add(_codPR.trim());
				}
				// toate conditiile sunt indeplinite
				if (ok) {
					// getIndiceDetaliu maps (tip_partener, cota, tip_document, iCodPR) to a slot
					// in the static Detaliu table. An empty slot means no Detaliu section exists
					// for that combination, and R35 is reported.
					Detaliu detaliu = Detaliu._listaDetaliu[Detaliu.getIndiceDetaliu((int)op1._tip_partener_f, (int)op1._cota_f, (int)op1._tip_document_f, iCodPR)];
					if (detaliu == null) {
						// Nu exista sectiune Detaliu pentru (tip_partener (@0@), cota (@1@), document_N (@2@), codPR (@3@))
						_validator.addError(1, "R35", "", _validator.fillParams("Nu exista sectiune Detaliu pentru (tip_partener (@0@), cota (@1@), document_N (@2@), codPR (@3@))",
								new Object[] { op1._tip_partener, op1._cota, op1._tip_document, _codPR }));
					} else {
						// The tip of the parent picks the column of the aggregate arrays: L=0,
						// V=1, A=2, AI=3, C=4, and 5 for any other value.
						int type;
						if (op1._tip.equals("L")) {
							type = 0;
						} else if (op1._tip.equals("A")) {
							type = 2;
						} else if (op1._tip.equals("AI")) {
							type = 3;
						} else if (op1._tip.equals("V")) {
							type = 1;
						} else if (op1._tip.equals("C")) {
							type = 4;
						} else {
							type = 5;
						}
						detaliu._aggOp11 = true;
						detaliu._aggNrFacturi[type] += _nrFactPR_f;
						detaliu._aggBaza[type] += _bazaPR_f;
						detaliu._aggTva[type] += _tvaPR_f;
					}
				}
			}
		}
	}

	// Initializare campuri
	@Override
	public void initialization() {
		// aggregation relies on null here to tell an absent tvaPR from a present one.
		_nrFactPR = null; _nrFactPR_f = 0; _nrFactPR_ok = false;
		_codPR = null; _codPR_ok = false;
		_bazaPR = null; _bazaPR_f = 0; _bazaPR_ok = false;
		_tvaPR = null; _tvaPR_f = 0; _tvaPR_ok = false;
	}
}
