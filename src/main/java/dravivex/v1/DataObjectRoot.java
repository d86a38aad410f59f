/*
 * Base for objects that hold validated tag data: it keeps the validator, that validator's
 * parameters, a parent object and one attribute-list slot per tag id, which startValidation hands
 * to the validator and endValidation refills.
 */
package dravivex.v1;

import dravivex.Parameters;

public abstract class DataObjectRoot
{
  ValidatorImpl _validator;
  Parameters    _params;
  DataObjectRoot  _parent;
  Object [] _attribFullList;

  public DataObjectRoot (ValidatorImpl validator, DataObjectRoot parent, int cntTags)
  {
    _validator = validator;
    _parent = parent;
    setParams();
    // A count of zero still gets one slot, so index 0 is always valid.
    if (cntTags == 0)
      cntTags = 1;
    _attribFullList = new Object [cntTags];
    for (int i = 0; i < cntTags; i++)
      _attribFullList [i] = null;
  }

  public DataObjectRoot (ValidatorImpl validator, DataObjectRoot parent)
  {
    this (validator, parent, 1);
  }

  protected void startValidation (int idTag)
  {
    _validator.initializeAtribList (_attribFullList [idTag]);
  }
  
  protected void endValidation (int idTag)
  {
    Object obj = _validator.finalizeAttribCheck ();
    // A null result keeps the earlier list stored for this tag.
    if (obj != null)
      _attribFullList [idTag] = obj;
  }

  public void setParent (DataObjectRoot parent)
  {
	  _parent = parent;
  }
  
  public void setParams ()
  {
    _params = (Parameters) _validator.getParams ();  
    _params._indexOfPair = _validator._info._indexOfPair;
  }
}
