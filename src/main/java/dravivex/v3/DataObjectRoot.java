package dravivex.v3;

import dravivex.Parameters;

/**
 * Base for validated tags. It holds the shared validator, its parameters, the parent tag and one
 * saved attribute list per tag index.
 */
public abstract class DataObjectRoot {

    ValidatorImpl _validator; // Pointer la structura principala de validare
    Parameters _params; // Parametrii de validare
    DataObjectRoot _parent; // Pointer la tagul parinte
    Object[] _attribFullList; // Array de attribute definite

    // Constructor de obiect d.p.d.v. al atributelor
    public DataObjectRoot(ValidatorImpl validator, DataObjectRoot parent, int tagCount)
    {
        // This must be assigned before setParams, which reads the parameters from the validator.
        _validator = validator;
        _parent = parent;
        this.setParams();
        // A count of 0 is raised to 1, so index 0 always has a slot.
        if (tagCount == 0) tagCount = 1;
        _attribFullList = new Object[tagCount];
        for (int i = 0; i < tagCount; i++)
            _attribFullList[i] = null;
    }

    // Constructor de obiect uzual (cu un singur element in array-ul de attribute)
    public DataObjectRoot(ValidatorImpl validator, DataObjectRoot parent)
    {
        this(validator, parent, 1);
    }

    protected void startValidation(int _wkIndex)
    {
        // The saved list for this index is handed to the validator, or null on the first pass.
        _validator.initializeAtribList(_attribFullList[_wkIndex]);
    }

    protected void endValidation(int _wkIndex)
    {
        // A null result keeps whatever list was already saved for this index.
        Object attribList = _validator.finalizeAttribCheck();
        if (attribList != null)
            _attribFullList[_wkIndex] = attribList;
    }

    public void setParent(DataObjectRoot validParent)
    {
        _parent = validParent;
    }

    // Se preiau parametrii de la validator
    public void setParams()
    {
        _params = (Parameters) _validator.getParams();
        // The pair index is copied from the validator's current info into the shared parameters
        // object on every construction.
        _params._indexOfPair = _validator._info._indexOfPair;
    }

    public abstract void checkTag(int _wkIndex);

    public abstract void aggregation(int _wkIndex);

    public abstract void initialization();

}
