/*
 * Base class for XML data objects checked through a ValidatorImpl. Each instance keeps one
 * attribute-state slot per tag number. startValidation hands that slot to the validator, and
 * endValidation stores whatever finalizeAttribCheck returns. Subclasses supply checkTag,
 * aggregation and initialization. The constructor calls setParams, so the validator passed in must
 * already be non-null.
 */
package dravivex.v2;

import dravivex.Parameters;

public abstract class DataObjectRoot {
    ValidatorImpl _validator;   // Validatorul
    Parameters _params;         // Obiectul de parametrii
    DataObjectRoot _parent;     // Elementul parinte in ierarhia elementelor XML (sectiune de date, element XML in sectiunea de date, etc.)
    /**
     * One validator state object per tag number, indexed by the tagNo given to startValidation and
     * endValidation.
     */
    Object[] _attribFullList;

    public DataObjectRoot(ValidatorImpl validator, DataObjectRoot parent, int attribSize) {
        _validator = validator;
        _parent = parent;
        setParams();

        // A size of 0 is raised to 1, so index 0 always exists; the loop then sets every slot to
        // null.
        if(attribSize==0) attribSize=1;
        _attribFullList=new Object[attribSize];
        for(int i=0;i<attribSize;i++) _attribFullList[i]=null;
    }

    public DataObjectRoot(ValidatorImpl validator, DataObjectRoot parent) {
        this(validator,parent,1);
    }

    protected void startValidation(int tagNo) {
        _validator.initializeAtribList(_attribFullList[tagNo]);
    }

    protected void endValidation(int tagNo) {
        Object obj = _validator.finalizeAttribCheck();
        // A null result leaves the earlier slot value in place instead of clearing it.
        if(obj!=null) _attribFullList[tagNo]=obj;
    }

    public abstract void checkTag(int tagNo);

    public abstract void aggregation(int tagNo);

    public abstract void initialization();

    public void setParent(DataObjectRoot newParent) {
        _parent = newParent;
    }

    public void setParams() {
        _params = (Parameters)_validator.getParams();
        // Copies the pair index from the validator's info into the parameters object before any
        // subclass check uses it.
        _params._indexOfPair = _validator._info._indexOfPair;
    }

}
