/*
 * Base for validated sections: it holds the shared validator, its Parameters, a parent section and
 * one stored attribute list per tag index. A subclass wraps its attribute reads in checkTag with
 * startValidation and endValidation for the same index.
 */
package dravivex.v4;

import dravivex.Parameters;

public
abstract class DataObjectRoot {
  ValidatorImpl  _validator;
  Parameters     _params;      
  DataObjectRoot _parent;
  Object[]      _attribFullList;
  
  /**
   * setParams reads _validator, so it must come after that assignment. A tagCount of 0 still gets
   * one slot.
   */
  public DataObjectRoot(ValidatorImpl validator, DataObjectRoot parent, int tagCount) {
    _validator = validator;
    _parent = parent;
    setParams();
    if (tagCount == 0) {
      tagCount = 1;
    }
    _attribFullList = new Object[tagCount];
    for(int i = 0; i < tagCount; i++) {                
      _attribFullList[i] = null;
    }
  }

  public DataObjectRoot(ValidatorImpl validator, DataObjectRoot parent) {
    this(validator, parent, 1);
  }

  protected void startValidation(int tagCountIndex) {
    _validator.initializeAtribList(_attribFullList[tagCountIndex]);
  }
                                                                   
  /**
   * A null result from the validator leaves the earlier list in place.
   */
  protected void endValidation(int tagCountIndex) {
    Object attribList = _validator.finalizeAttribCheck();  
    if (attribList != null) _attribFullList[tagCountIndex] = attribList;
  }


  public void setParent(DataObjectRoot parent) {
    this._parent = parent;
  }

  public void setParams() {
    this._params = (Parameters) _validator.getParams();
    this._params._indexOfPair = this._validator._info._indexOfPair;
  }        

  public abstract void checkTag(int tagCountIndex);

  public abstract void aggregation(int tagCountIndex);

  public abstract void initialization();
}
