/*
 * Validates the caen, cota, operat, valoare and tva attributes of one tag, storing the raw string,
 * the parsed integer and an ok flag for each. aggregation then rejects a repeated caen/cota/operat
 * combination. It does this with a static set shared by every Lista object.
 */
package dravivex.v4;

import dec.DECConst;

import java.util.HashSet;
import java.util.Set;

public class Lista extends DataObjectRoot{

public static final int TAG_COUNT = 1;
public static final int ID_INT_LISTA = 0;

String _caen;
long _caen_f;
boolean _caen_ok;

String _cota;
long _cota_f;
boolean _cota_ok;

String _operat;
long _operat_f;
boolean _operat_ok;

String _valoare;
long _valoare_f;
boolean _valoare_ok;

String _tva;
long _tva_f;
boolean _tva_ok;

public Lista(ValidatorImpl validator, DataObjectRoot parent){
  super(validator, parent, TAG_COUNT);
}

@Override
public void checkTag(int index){
  startValidation(index);
  // caen and cota must appear in lists held by _params. aggregation builds its key from the raw
  // caen string but from the parsed integer for cota.
  _caen = _validator.nextAttributeInList(_params._listaCaen, "caen",  0, 1, 1);
  _caen_f = _validator._integerValue;
  _caen_ok = _validator._attributeOK;
  
  _cota = _validator.nextAttributeInList(_params._coteTVA2, "cota",  0, 1, 1);
  _cota_f  = _validator._integerValue;
  _cota_ok  = _validator._attributeOK;

  _operat = _validator.nextAttributeInInterval(1L, 2L     ,"operat", 0, 1, 1);
  _operat_f  = _validator._integerValue;
  _operat_ok  = _validator._attributeOK;
  
  _valoare = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15     ,"valoare", 0, 1, 1);
  _valoare_f  = _validator._integerValue;
  _valoare_ok  = _validator._attributeOK;
  
  _tva = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15     ,"tva", 0, 1, 1);
  _tva_f  = _validator._integerValue;
  _tva_ok  = _validator._attributeOK;

  endValidation(index);
}

/**
 * Being static, this set is shared by all Lista objects and holds one key per accepted triple;
 * initialization does not clear it.
 */
public static Set<String> _unicitateLista = new HashSet<String>();

@Override
public void aggregation(int index){
  // Only fully valid triples are checked and recorded, so a row with any failed part neither
  // reports R193.1 nor takes a slot. For example, caen "0111", cota 19 and operat 1 give the key
  // "0111|19|1". A later row with the same three values then reports R193.1.
  if (_caen_ok && _cota_ok && _operat_ok){
    String s = _caen + '|' + Long.toString(_cota_f) + '|' + Long.toString(_operat_f);
    if (_unicitateLista.contains(s)){
      // The message quotes the raw attribute strings rather than the parsed numbers.
      _validator.addError(1, "R193.1","", _validator.fillParams("sectiunea Lista pentru caen (@0@) cota (@1@) si operat (@2@) nu este unica", new Object[]{_caen, _cota, _operat}));
    }else{
      _unicitateLista.add(s);
    }
  }
}

@Override
public void initialization(){
  _caen = null;
  _caen_f  = 0;
  _caen_ok  = false;
  
  _cota = null;
  _cota_f  = 0;
  _cota_ok  = false;
  
  _operat = null;
  _operat_f  = 0;
  _operat_ok  = false;
  
  _valoare = null;
  _valoare_f  = 0;
  _valoare_ok  = false;
  
  _tva = null;
  _tva_f  = 0;
  _tva_ok  = false;
}


}
