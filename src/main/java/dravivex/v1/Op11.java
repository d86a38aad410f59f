/*
 * Holds one op11 element. checkTag reads its product code and two amounts, and aggregation adds
 * the amounts into the parent Op1 and marks the code in the parent's bit mask so that duplicates
 * are reported as R48.
 */
package dravivex.v1;

import dec.DECConst;

import java.util.Arrays;

public class Op11 extends DataObjectRoot
{
  public static final int TAG_COUNT = 1;

  public static final int ID_INT_OP11 = 0;

  String _codPR;
  boolean _codPR_ok;

  String _bazaPR;
  long   _bazaPR_f;
  boolean _bazaPR_ok;

  String _tvaPR;
  long   _tvaPR_f;
  boolean _tvaPR_ok;

  public  Op11 (ValidatorImpl validator, DataObjectRoot parent)
  {
    super (validator, parent, TAG_COUNT);
  }
  
  public void checkTag (int tagId)
  {
    startValidation (tagId);
    _codPR = _validator.nextAttributeInList (_params._listaCodProdus, "codPR", 256, 4, 1);
    _codPR_ok = _validator._attributeOK;
    _bazaPR = _validator.nextAttributeInInterval (DECConst.M_LONG_15, DECConst.LONG_15, "bazaPR", 0, 1, 1);
    _bazaPR_f = _validator._integerValue;
    _bazaPR_ok = _validator._attributeOK;
    _tvaPR = _validator.nextAttributeInInterval (DECConst.M_LONG_15, DECConst.LONG_15, "tvaPR", 0, 1, 1);
    _tvaPR_f = _validator._integerValue;
    _tvaPR_ok = _validator._attributeOK;
    endValidation (tagId);
  }

  public void aggregation (int tagId)
  {
    Op1 parent = (Op1) _parent;
    long idx;

    // Amounts go to the Vc totals for tip V and to the Cc totals for any other valid tip.
    if (parent._tip_ok)
    {
      if (parent._tip.equals ("V"))
      {
        parent._bazaVc_agg += _bazaPR_f;
        parent._tvaVc_agg += _tvaPR_f;
      }
      else
       {
        parent._bazaCc_agg += _bazaPR_f;
        parent._tvaCc_agg += _tvaPR_f;
       }
    }
    if (_codPR_ok)
    {
      // one bit per product code, to detect duplicates within the parent op1
      idx = Arrays.binarySearch(_params._listaCodProdus, _codPR);
      if (idx >= 0)
      {
        long mask = 1L << idx;
        if ((parent._mascaCodPR & mask) != 0)
          _validator.addError (1, "R48", "", 
            _validator.fillParams ("codPR (@0@) trebuie sa fie unic pt. perechea (cuiP (@1@), tip (@2@))", 
            new Object [] { _codPR, parent._cuiP, parent._tip }));
        // The bit is set even after an error; Op1.initialization clears the mask, so uniqueness
        // holds per op1.
        parent._mascaCodPR = parent._mascaCodPR | mask;
      }
    }
  }

  public void initialization ()
  {
    _codPR = null;
    _codPR_ok = false;
    _bazaPR = null;
    _bazaPR_f = 0;
    _bazaPR_ok = false;
    _tvaPR = null;
    _tvaPR_f = 0;
    _tvaPR_ok = false;
  }
}
