/*
 * Validates one op11 element and merges it into its parent Op1. checkTag reads codPR, bazaPR and
 * tvaPR through the shared validator. aggregation adds the amounts into the parent's Vc or Cc
 * sums, and it marks codPR in the parent's bit mask so that a repeated code within the same op1 is
 * reported.
 */
package dravivex.v0;

import dec.DECConst;

import java.util.Arrays;

public class Op11 extends DataObjectRoot {
    public static final int TAG_COUNT = 1;
    public static final int ID_INT_OP11 = 0;

    // attributes
    String _codPR;
    boolean _codPR_ok;
    String _bazaPR;
    long _bazaPR_f;
    boolean _bazaPR_ok;
    String _tvaPR;
    long _tvaPR_f;
    boolean _tvaPR_ok;

    public Op11(ValidatorImpl validator, DataObjectRoot parent) {
        super(validator, parent, TAG_COUNT);
    }

    public void checkTag(int idInternTag) {

        startValidation(idInternTag);

        // Attribute...
        _codPR = _validator.nextAttributeInList(_params._listaCodProdus, "codPR", 256, 4, 1);
        _codPR_ok = _validator._attributeOK;
        _bazaPR = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "bazaPR", 0, 1, 1);
        _bazaPR_f = _validator._integerValue;
        _bazaPR_ok = _validator._attributeOK;
        _tvaPR = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "tvaPR", 0, 1, 1);
        _tvaPR_f = _validator._integerValue;
        _tvaPR_ok = _validator._attributeOK;

        endValidation(idInternTag);
    }

    public void aggregation(int idInternTag) {
        Op1 parent = (Op1) _parent;

        // V/C totals on the parent op1
        if (parent._tip_ok) {
            if (parent._tip.equals("V")) {
                parent._bazaVc_agg += _bazaPR_f;
                parent._tvaVc_agg += _tvaPR_f;
            } else {
                parent._bazaCc_agg += _bazaPR_f;
                parent._tvaCc_agg += _tvaPR_f;

            }
        }
        // R48 multiplu
        if (_codPR_ok) {
            // Arrays.binarySearch needs _listaCodProdus sorted. It returns the code's index, or a
            // negative value when the code is absent, and then the code is not tracked.
            long x = Arrays.binarySearch(_params._listaCodProdus, _codPR);
            if (x >= 0) {
                // The index becomes a single bit; index 3 gives 1L << 3 = 8.
                x = 1L << x;
                // The bit is already set when an earlier op11 of this same op1 used the same
                // codPR.
                if ((parent._mascaCodPR & x) != 0L) {
                    _validator.addError(1, "R48", "", _validator.fillParams(
                            "codPR (@0@) trebuie sa fie unic pt. perechea (cuiP (@1@), tip (@2@))",
                            new Object[]{_codPR, parent._cuiP, parent._tip}));
                }
                parent._mascaCodPR |= x;
            }
        }

    }

    /**
     * Clears the previous child's values, because pool slots are reused from one op1 to the next.
     */
    public void initialization() {
        // attr
        _codPR = null;
        _codPR_ok = false;
        _bazaPR = null;
        _bazaPR_f = 0L;
        _bazaPR_ok = false;
        _tvaPR = null;
        _tvaPR_f = 0L;
        _tvaPR_ok = false;
    }
}
