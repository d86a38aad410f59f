/*
 * Validates one SerieFacturi record. checkTag reads tip, which must lie in 1 to 4, then serieI,
 * nrI, nrF and den, and a cui; after each read it copies the validator's ok flag. aggregation runs
 * only when tip parsed correctly: it counts the record under the parent Declaratie394's counter
 * for that tip and applies rules R118 and R119 to den and cui. initialization clears every field
 * for the next record.
 */
package dravivex.v2;

public class SerieFacturi extends DataObjectRoot
{
  public static final int ID_INT_SERIEFACTURI = 0;
  public static final int TAG_COUNT = 1;
  
  public SerieFacturi(ValidatorImpl validator, DataObjectRoot parent)
  {
    super(validator,parent,TAG_COUNT);
  }
  
  /**
   * Each _ok copy must directly follow its read, because the validator keeps only the latest
   * result.
   */
  public void checkTag(int index)
  {
    startValidation(index);
  
    /* attributes */
    
     _tip         = _validator.nextAttributeInInterval(1L,4L,"tip",0,1,1);
     _tip_f       = _validator._integerValue;  
     _tip_ok      = _validator._attributeOK;
     _serieI      = _validator.nextAttribute("serieI",20,
                                                             4,0);
     _serieI_ok   = _validator._attributeOK;
     _nrI         = _validator.nextAttribute("nrI",20,4,1);
     _nrI_ok      = _validator._attributeOK;
     _nrF         = _validator.nextAttribute("nrF",20,
                                                             4,0);
     _nrF_ok      = _validator._attributeOK;
     _den         = _validator.nextAttribute("den",100,
                                                             4,0);
     _den_ok      = _validator._attributeOK;
     _cui         = _validator.nextAttributeAsCui("cui",0);
     _cui_ok      = _validator._attributeOK;                                                            
    
    endValidation(index);
  }
  
  /**
   * Applies to tip 3 and 4, where attr must be present, and to tip 1 and 2, where it must be
   * absent. An out-of-range tip triggers neither branch. cod is the rule number.
   */
  private void valid(String attr,String attrName,int cod)
  {
    // Only tip values 1 to 4 fall into either branch. With tip 3, a missing den yields R118; with
    // tip 1, a present den yields R118 showing its value.
    if (attr == null && (_tip_f == 3 || _tip_f == 4))
        _validator.addError(1,"R" + Integer.toString(cod),""
         ,"daca atributul tip este 3 sau 4 atunci atributul " + attrName + " nu trebuie sa fie nul");
    else if (attr != null && (_tip_f == 1 || _tip_f == 2))
        _validator.addError(1,"R" + Integer.toString(cod),""
         ,_validator.fillParams(
          "daca atributul tip este 1 sau 2 atunci atributul " + attrName + " (@0@) nu trebuie sa existe"
         , new Object[] {attr}));
  }
  public void aggregation(int index)
  {
    Declaratie394 parent = (Declaratie394) _parent;
    
    // An invalid tip skips both the counting and the den and cui checks, so no R118 or R119 is
    // raised for that record.
    if (_tip_ok) {
       if (_tip_f == 1)
        parent._serieFacturiTip1++;
      else if (_tip_f == 2)
        parent._serieFacturiTip2++;
      else if (_tip_f == 3)
        parent._serieFacturiTip3++;
      else if (_tip_f == 4)
        parent._serieFacturiTip4++;
      valid(_den,"den",118);
      valid(_cui,"cui",119);
    }
  }
  
  public void initialization()
  {
    // The strings go back to null so that valid sees absent attributes as absent in the next
    // record.
    _tip              = null; 
    _tip_f            = 0;
    _tip_ok           = false; 
    _serieI           = null; 
    _serieI_ok        = false; 
    _nrI              = null; 
    _nrI_ok           = false; 
    _nrF              = null; 
    _nrF_ok           = false; 
    _den              = null; 
    _den_ok           = false; 
    _cui              = null; 
    _cui_ok           = false; 
  }

  String _tip;
  long   _tip_f;
  boolean _tip_ok;
  String _serieI;
  boolean _serieI_ok;
  String _nrI;
  boolean _nrI_ok;
  String _nrF;
  boolean _nrF_ok;
  String _den;
  boolean _den_ok;
  String _cui;
  boolean _cui_ok;
  
}
