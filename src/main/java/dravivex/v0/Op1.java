/*
 * Validates one op1 element and folds its values into the parent Identificare. checkTag reads the
 * attributes through the shared validator. The op11 children of this element close before it does,
 * and their aggregation fills this object's Vc/Cc sums and code mask. aggregation then adds the
 * base and tax values into the parent totals by tip, and checks that the (cuiP, tip) pair is
 * unique. The instance is reused, so initialization must run before checkTag for each new op1.
 */
package dravivex.v0;

import dec.DECConst;

public class Op1 extends DataObjectRoot {
    public static final int TAG_COUNT = 1;
    public static final int ID_INT_OP1 = 0;

    // aggregation vars
    long _bazaVc_agg;
    /**
     * Each op11 child's aggregation fills these four sums from its bazaPR and tvaPR, into Vc when
     * tip is V and into Cc otherwise; aggregation passes them on to the Identificare totals.
     */
    long _bazaCc_agg;
    long _tvaVc_agg;
    long _tvaCc_agg;
    // aggregation mask for unique codPR check
    long _mascaCodPR;

    // attributes
    String _tip;
    /**
     * Each attribute keeps the string the validator returned and a copy of _attributeOK taken
     * right after that read; numeric attributes also keep _integerValue in their _f field.
     */
    boolean _tip_ok;
    String _cuiP;
    boolean _cuiP_ok;
    String _denP;
    boolean _denP_ok;
    String _baza;
    long _baza_f;
    boolean _baza_ok;
    String _tva;
    long _tva_f;
    boolean _tva_ok;

    public Op1(ValidatorImpl validator, DataObjectRoot parent) {
        super(validator, parent, TAG_COUNT);
    }

    public void checkTag(int idInternTag) {
        startValidation(idInternTag);
        // Attribute...
        _tip = _validator.nextAttributeInList(_params._listaTipOperatie, "tip", 256, 4, 1);
        // _attributeOK and _integerValue are single shared validator fields that every next read
        // overwrites, so each must be copied before the following attribute is read.
        _tip_ok = _validator._attributeOK;
        _cuiP = _validator.nextAttributeAsCui("cuiP", 1);
        _cuiP_ok = _validator._attributeOK;
        _denP = _validator.nextAttribute("denP", 200, 4, 1);
        _denP_ok = _validator._attributeOK;
        // baza and tva are bounded by DECConst.M_LONG_15 and DECConst.LONG_15, and their parsed
        // values come from _integerValue.
        _baza = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "baza", 0, 1, 1);
        _baza_f = _validator._integerValue;
        _baza_ok = _validator._attributeOK;
        _tva = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "tva", 0, 1, 1);
        _tva_f = _validator._integerValue;
        _tva_ok = _validator._attributeOK;
        endValidation(idInternTag);
    }

    /**
     * The cast requires the parent passed to the constructor to be an Identificare.
     */
    public void aggregation(int idInternTag) {
        Identificare parent = (Identificare) _parent;
        // listaCui
        if (_cuiP_ok && !(parent._listaCui.contains(_cuiP))) {
            parent._listaCui.add(_cuiP);
        }

        // totals per operation type, listaCuiTip
        if (_tip_ok) {
            // Any accepted tip other than L, A or V falls into the last branch.
            if (_tip.equals("L")) {
                parent._bazaL_agg += _baza_f;
                parent._tvaL_agg += _tva_f;
            } else if (_tip.equals("A")) {
                parent._bazaA_agg += _baza_f;
                parent._tvaA_agg += _tva_f;
            } else if (_tip.equals("V")) {
                parent._bazaV_agg += _baza_f;
                parent._tvaV_agg += _tva_f;
                // The Vc and Cc sums are complete here because every op11 end tag of this element
                // has already been processed.
                parent._bazaVc_agg += _bazaVc_agg;
                parent._tvaVc_agg += _tvaVc_agg;
            } else // _tip == "C"
            {
                parent._bazaC_agg += _baza_f;
                parent._tvaC_agg += _tva_f;
                parent._bazaCc_agg += _bazaCc_agg;
                parent._tvaCc_agg += _tvaCc_agg;
            }
            // _cntOp11 counts the op11 children of the current op1; the validator resets it at
            // each op1 start tag.
            if (!_tip.equals("C") && !_tip.equals("V") && _validator._cntOp11 != 0)
            {
                _validator.addError(1, "R47", "aparitie numai pentru tip in (V, C)", _validator.fillParams(
                        "operatia op1 data de (cuiP (@0@), tip (@1@)) nu poate avea descendenta op11",
                        new Object[]{_cuiP, _tip}));
            }
            if (_cuiP_ok) {
                // The key joins tip and cuiP, so tip L with cuiP 123 gives "L123". The list lives
                // on the parent, so the check spans the whole document.
                String elemCui = _tip + _cuiP;
                // A repeated pair is reported but not added again, so every later repeat is
                // reported as well.
                if (parent._listaCuiTip.contains(elemCui)) {
                    _validator.addError(1, "R43", "perechea (cuiP, tip) are aparitii multiple",
                            _validator.fillParams(
                            "perechea (cuiP (@0@), tip (@1@)) trebuie sa fie unica", new Object[]{_cuiP, _tip}));
                } else {
                    parent._listaCuiTip.add(elemCui);
                }
            }
        }
    }

    /**
     * Resets every field so the reused object keeps nothing from the previous op1. Clearing the
     * four sums and the mask here limits the op11 totals and the codPR uniqueness check to one
     * op1.
     */
    public void initialization() {
        // attr
        _tip = null;
        _tip_ok = false;
        _cuiP = null;
        _cuiP_ok = false;
        _denP = null;
        _denP_ok = false;
        _baza = null;
        _baza_f = 0L;
        _baza_ok = false;
        _tva = null;
        _tva_f = 0L;
        _tva_ok = false;
        // aggregation
        _bazaVc_agg = 0L;
        _bazaCc_agg = 0L;
        _tvaVc_agg = 0L;
        _tvaCc_agg = 0L;
        _mascaCodPR = 0L;
    }
}
