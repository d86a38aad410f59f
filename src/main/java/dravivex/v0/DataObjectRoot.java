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
  public DataObjectRoot( ValidatorImpl validator, DataObjectRoot parent, int attribCount)
  {
    _validator  = validator;
    _parent  = parent;
    // Runs before the attribute list is built and needs the validator already assigned.
    setParams();
    // Forces at least one slot, so direction 0 is always a valid index even when zero attributes
    // are requested.
    if( attribCount == 0) attribCount++;
    _attribFullList  = new Object[attribCount];
    for( int i  = 0; i < attribCount; i++)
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
  protected void startValidation( int direction)
  {
    _validator.initializeAtribList( _attribFullList[direction]);
  }

  //------------------------------------------------------
  protected void endValidation( int direction)
  {
    // A null result keeps the earlier attributes for that direction instead of clearing them.
    Object newAttributes = _validator.finalizeAttribCheck();
    if( newAttributes != null)
    {
      _attribFullList[ direction]  = newAttributes;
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
    // Writes into the shared parameters object, so every data object on this validator sees the
    // latest pair index.
    _params._indexOfPair  = _validator._info._indexOfPair;
  }

}
