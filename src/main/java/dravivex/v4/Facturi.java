/*
 * Validates the attributes of one tag and then cross-checks them. checkTag reads tip_factura,
 * serie, nr and ten amount attributes (five baza, five tva) through the shared validator, in a
 * fixed order. For each attribute it keeps the raw string, the parsed integer and an ok flag.
 * aggregation relies on those fields and, through valid, requires each amount to be filled in
 * exactly when tip_factura is 3. initialization resets every field to null, 0 and false.
 */
package dravivex.v4;

import dec.DECConst;

public class Facturi extends DataObjectRoot{

public static final int TAG_COUNT = 1;
public static final int ID_INT_FACTURI = 0;

/**
 * Each attribute keeps three fields: the raw string as read (null when absent), the integer value
 * the validator parsed for it, and whether the validator accepted it.
 */
String _tip_factura;
long _tip_factura_f; 
boolean _tip_factura_ok;

String _serie;
boolean _serie_ok;

String _nr;
boolean _nr_ok;

String _baza24;
long _baza24_f; 
boolean _baza24_ok;

String _baza20;
long _baza20_f; 
boolean _baza20_ok;

String _baza19;
long _baza19_f; 
boolean _baza19_ok;

String _baza9;
long _baza9_f; 
boolean _baza9_ok;

String _baza5;
long _baza5_f; 
boolean _baza5_ok;

String _tva5;
long _tva5_f; 
boolean _tva5_ok;

String _tva9;
long _tva9_f; 
boolean _tva9_ok;

String _tva19;
long _tva19_f; 
boolean _tva19_ok;

String _tva20;
long _tva20_f; 
boolean _tva20_ok;

String _tva24;
long _tva24_f; 
boolean _tva24_ok;

public Facturi(ValidatorImpl validator, DataObjectRoot parent){
  super(validator, parent, TAG_COUNT);
}

@Override
public void checkTag(int index){ 
  // startValidation and endValidation bracket the reads for this index. Each _integerValue and
  // _attributeOK pair is copied straight after its own call, because they are fields of the shared
  // validator that the next read sets again.
  startValidation(index);
  // tip_factura must lie in 1..4, and its parsed value decides every rule that aggregation
  // applies.
  _tip_factura = _validator.nextAttributeInInterval(1L, 4L     ,"tip_factura", 0, 1, 1);
  _tip_factura_f = _validator._integerValue;
  _tip_factura_ok = _validator._attributeOK;
  
  _serie = _validator.nextAttribute("serie", 20, 4, 0);
  _serie_ok = _validator._attributeOK;
  
  _nr = _validator.nextAttribute("nr", 20, 4, 1);
  _nr_ok = _validator._attributeOK;
  
  // All ten amounts use the same DECConst bounds and the same trailing arguments, which differ
  // from tip_factura's only in the last argument.
  _baza24 = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15,"baza24", 0, 1, 0);
  _baza24_f = _validator._integerValue;
  _baza24_ok = _validator._attributeOK;
  
  _baza20 = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15,"baza20", 0, 1, 0);
  _baza20_f = _validator._integerValue;
  _baza20_ok = _validator._attributeOK;
  
  _baza19 = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15,"baza19", 0, 1, 0);
  _baza19_f = _validator._integerValue;
  _baza19_ok = _validator._attributeOK;
  
  _baza9 = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15,"baza9", 0, 1, 0);
  _baza9_f = _validator._integerValue;
  _baza9_ok = _validator._attributeOK;
  
  _baza5 = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15,"baza5", 0, 1, 0);
  _baza5_f = _validator._integerValue;
  _baza5_ok = _validator._attributeOK;
  
  _tva5 = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15,"tva5", 0, 1, 0);
  _tva5_f = _validator._integerValue;
  _tva5_ok = _validator._attributeOK;
  
  _tva9 = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15,"tva9", 0, 1, 0);
  _tva9_f = _validator._integerValue;
  _tva9_ok = _validator._attributeOK;
  
  _tva19 = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15,"tva19", 0, 1, 0);
  _tva19_f = _validator._integerValue;
  _tva19_ok = _validator._attributeOK;
  
  _tva20 = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15,"tva20", 0, 1, 0);
  _tva20_f = _validator._integerValue;
  _tva20_ok = _validator._attributeOK;
  
  _tva24 = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15,"tva24", 0, 1, 0);
  _tva24_f = _validator._integerValue;
  _tva24_ok = _validator._attributeOK;
  
  endValidation(index);
}

/**
 * Reports R<nrRegula>.1 when the value is present but tip_factura is not 3, and R<nrRegula>.2
 * when the value is absent but tip_factura is 3. Nothing is reported if tip_factura failed
 * validation, so a bad tip_factura produces no cascade of errors here.
 */
private void valid(String valoare, String name, String nrRegula){
  if (_tip_factura_ok){
    if (valoare != null && _tip_factura_f != 3){
      _validator.addError(1, "R" + nrRegula + ".1","", _validator.fillParams("daca atributul tip_factura <> 3 atunci atributul " + name + " (@0@) nu trebuie sa fie completat", 
        new Object[]{valoare}));
    }else if (valoare == null && _tip_factura_f == 3){
      _validator.addError(1, "R" + nrRegula + ".2","", "daca atributul tip_factura = 3 atunci atributul " + name + " trebuie sa fie completat");
    }
  }
}

@Override
public void aggregation(int index){ 
  // Each amount has its own rule number. For example, tip_factura 2 with baza24 "150" reports
  // R204.1, and tip_factura 3 with no tva24 reports R211.2. The numbers 205A and 209A belong to
  // baza19 and tva19.
  valid(_baza24 ,"baza24","204");
  valid(_baza20 ,"baza20","205");
  valid(_baza19 ,"baza19","205A");
  valid(_baza9  ,"baza9" ,"206");
  valid(_baza5  ,"baza5" ,"207");
  
  valid(_tva5  ,"tva5" ,"208");
  valid(_tva9  ,"tva9" ,"209");
  valid(_tva19 ,"tva19" ,"209A");
  valid(_tva20  ,"tva20" ,"210");
  valid(_tva24  ,"tva24" ,"211");
} 


@Override
public void initialization(){
  // Clearing every field means no value from an earlier read remains for the next checkTag and
  // aggregation pass.
  _tip_factura = null;
  _tip_factura_f = 0;
  _tip_factura_ok = false;
  
  _serie = null;
  _serie_ok = false;
  
  _nr = null;
  _nr_ok = false;
  
  _baza24 = null;
  _baza24_f = 0;
  _baza24_ok = false;
  
  _baza20 = null;
  _baza20_f = 0;
  _baza20_ok = false;
  
  _baza19 = null;
  _baza19_f = 0;
  _baza19_ok = false;
  
  _baza9 = null;
  _baza9_f = 0;
  _baza9_ok = false;
  
  _baza5 = null;
  _baza5_f = 0;
  _baza5_ok = false;
  
  _tva5 = null;
  _tva5_f = 0;
  _tva5_ok = false;
  
  _tva9 = null;
  _tva9_f = 0;
  _tva9_ok = false;
  
  _tva19 = null;
  _tva19_f = 0;
  _tva19_ok = false;
  
  _tva20 = null;
  _tva20_f = 0;
  _tva20_ok = false;
  
  _tva24 = null;
  _tva24_f = 0;
  _tva24_ok = false;
}


}
