/*
 * Holds one op1 element at a time. checkTag reads its attributes into raw strings, parsed values
 * and ok flags. The Op11 children then add their totals and product-code bits into the _agg fields
 * and _mascaCodPR. At the end tag, aggregation adds everything into the parent Identificare and
 * checks rules R43 and R47, and initialization clears the per-element state before each op1.
 */
package dravivex.v1;

import dec.DECConst;

public class Op1 extends DataObjectRoot
{
  public static final int TAG_COUNT = 1;

  public static final int ID_INT_OP1 = 0;

  /**
   * Totals summed from the Op11 children: Vc for tip V, Cc for any other valid tip.
   */
  long  _bazaVc_agg;
  long  _bazaCc_agg;
  long  _tvaVc_agg;
  long  _tvaCc_agg;
  long  _mascaCodPR;

  String _tip;
  boolean _tip_ok;

  String _cuiP;
  boolean _cuiP_ok;

  String _denP;
  boolean _denP_ok;

  String _nrFact;
  long   _nrFact_f;
  boolean _nrFact_ok;

  String  _baza;
  long    _baza_f;
  boolean _baza_ok;

  String _tva;
  long   _tva_f;
  boolean _tva_ok;

  public  Op1 (ValidatorImpl validator, DataObjectRoot parent)
  {
    super (validator, parent, TAG_COUNT);
  }
  
  public void checkTag (int tagId)
  {
    startValidation (tagId);
    // Each validator call overwrites _attributeOK and _integerValue, so they are copied right
    // after the call they belong to.
    _tip = _validator.nextAttributeInList (_params._listaTipOperatie, "tip", 256, 4, 1);
    _tip_ok = _validator._attributeOK;
    _cuiP = _validator.nextAttributeAsCui ("cuiP", 1);
    _cuiP_ok = _validator._attributeOK;
    _denP = _validator.nextAttribute ("denP", 200, 4, 1);
    _denP_ok = _validator._attributeOK;
    _nrFact = _validator.nextAttributeInInterval (DECConst.LONG_0, DECConst.LONG_15, "nrFact", 0, 1, 1);
    _nrFact_f = _validator._integerValue;
    _nrFact_ok = _validator._attributeOK;
    _baza = _validator.nextAttributeInInterval (DECConst.M_LONG_15, DECConst.LONG_15, "baza", 0, 1, 1);
    _baza_f = _validator._integerValue;
    _baza_ok = _validator._attributeOK;
    _tva = _validator.nextAttributeInInterval (DECConst.M_LONG_15, DECConst.LONG_15, "tva", 0, 1, 1);
    _tva_f = _validator._integerValue;
    _tva_ok = _validator._attributeOK;
    endValidation (tagId);
  }

  public void aggregation (int tagId)
  {
	  Identificare parent = (Identificare) _parent;
	  
	  // Collects each distinct valid cuiP across all op1 elements of the document.
	  if (_cuiP_ok && !parent._listaCui.contains (_cuiP))
		  parent._listaCui.add (_cuiP);
	  if (_tip_ok)
	  {
		  if (_tip.equals ("L"))
		  {
			  parent._bazaL_agg += _baza_f;
			  parent._tvaL_agg += _tva_f;
			  parent._nrFactL_agg += _nrFact_f;
		  }
		  else if (_tip.equals ("A"))
		  {
			  parent._bazaA_agg += _baza_f;
			  parent._tvaA_agg += _tva_f;
			  parent._nrFactA_agg += _nrFact_f;
		  }
		  else if (_tip.equals ("V"))
		  {
			  parent._bazaV_agg += _baza_f;
			  parent._tvaV_agg += _tva_f;
			  parent._bazaVc_agg += _bazaVc_agg;
			  parent._tvaVc_agg += _tvaVc_agg;
			  parent._nrFactV_agg += _nrFact_f;
		  }
		  else
		  {
			  // Any valid tip other than L, A or V lands in the C totals, together with the child
			  // Cc sums.
			  parent._bazaC_agg += _baza_f;
			  parent._tvaC_agg += _tva_f;
			  parent._bazaCc_agg += _bazaCc_agg;
			  parent._tvaCc_agg += _tvaCc_agg;
			  parent._nrFactC_agg += _nrFact_f;
		  }
		  // R47: op11 children are allowed only under tip V or C. _cntOp11 still holds this op1's
		  // child count because the counter is reset only at the next op1 start.
		  if (!_tip.equals ("C") && !_tip.equals ("V") && _validator._cntOp11 != 0)
			  _validator.addError (1, "R47", "aparitie numai pentru tip in (V, C)",
				_validator.fillParams ("operatia op1 data de (cuiP (@0@), tip (@1@)) nu poate avea descendenta op11", 
				new Object [] { _cuiP, _tip }));
		  if (_cuiP_ok)
		  {
			  // The key is tip followed by cuiP (for example, tip V and cuiP 123 give V123), so
			  // the same cuiP may appear once per tip.
			  String elemCui = _tip + _cuiP;
			  if (parent._listaCuiTip.contains (elemCui))
				  _validator.addError (1, "R43", "perechea (cuiP, tip) are aparitii multiple", 
					_validator.fillParams ("perechea (cuiP (@0@), tip (@1@)) trebuie sa fie unica", 
					new Object [] { _cuiP, _tip }));
			  else
				  parent._listaCuiTip.add (elemCui);
		  }
	  }
  }

  public void initialization ()
  {
    _tip = null;
    _tip_ok = false;
    _cuiP = null;
    _cuiP_ok = false;
    _denP = null;
    _denP_ok = false;
    _baza = null;
    _baza_f = 0;
    _baza_ok = false;
    _tva = null;
    _tva_f = 0;
    _tva_ok = false;
    _bazaVc_agg = 0;
    _bazaCc_agg = 0;
    _tvaVc_agg = 0;
    _tvaCc_agg = 0;
    _mascaCodPR = 0;
  }
}
