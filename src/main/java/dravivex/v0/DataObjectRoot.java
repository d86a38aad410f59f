/*
 * Base for data objects that keep, per tag index, the attribute state the validator returns.
 * startValidation hands a tag's stored state to the validator, and endValidation stores what
 * finalizeAttribCheck gives back, so the two are called in pairs around each tag's check. The
 * constructor reads the validator's parameters at once.
 */
package dravivex.v0;

import dravivex.Parameters;

//-------------------------------------------------------
public abstract class DataObjectRoot
{
  ValidatorImpl _validator;
  Parameters _params;
  DataObjectRoot _parent;
  Object[] _attribFullList;

  //------------------------------------------------------
  public DataObjectRoot( ValidatorImpl validator, DataObjectRoot parent, int cntTags)
  {
    _validator  = validator;
    _parent  = parent;
    // Must follow the _validator assignment, since setParams calls into it.
    setParams();
    // Forces at least one slot, so index 0 is always valid even when zero tags are requested.
    if( cntTags == 0) cntTags++;
    _attribFullList  = new Object[cntTags];
    for( int i  = 0; i < cntTags; i++)
    {
      _attribFullList[i]  = null;
    }
  }

  //-------------------------------------------------------
  public DataObjectRoot( ValidatorImpl validator, DataObjectRoot parent)
  {
    this( validator, parent, 1);
  }

  //------------------------------------------------------
  protected void startValidation( int idTag)
  {
    // idTag must be below the slot count fixed at construction; a slot not yet filled passes null.
    _validator.initializeAtribList( _attribFullList[idTag]);
  }

  //------------------------------------------------------
  protected void endValidation( int idTag)
  {
    // A null result keeps the earlier attributes for that tag instead of clearing them.
    Object newAttributes = _validator.finalizeAttribCheck();
    if( newAttributes != null)
    {
      _attribFullList[ idTag]  = newAttributes;
    }
  }

  //------------------------------------------------------
  public void setParent( DataObjectRoot parent)
  {
    _parent  = parent;
  }

  //------------------------------------------------------
  public void setParams()
  {
    _params  = (Parameters)_validator.getParams();
    // Refreshed on each setParams call from the validator's current info.
    _params._indexOfPair  = _validator._info._indexOfPair;
  }

}
