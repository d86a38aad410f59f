/*
 * Validates one Rezumat2 record of a Declaratie394 parent and reports errors to the shared
 * validator under rule codes R96 to R110, plus ".1" variants for missing incasari attributes.
 * checkTag reads each attribute into a triple of raw string, parsed number and ok flag.
 * aggregation adds the L, A and AI bases to the parent's running total and applies the rule for
 * 2017 onward. validareRezumat2 compares the declared counts, bases and VAT against the totals
 * held in the three public _agg arrays. initialization zeroes those arrays and clears every
 * triple, so one instance can be refilled for the next record.
 */
package dravivex.v2;

import dec.DECConst;

public class Rezumat2 extends DataObjectRoot
{
  public static final int ID_INT_REZUMAT2 = 0;
  /**
   * Passed to the DataObjectRoot constructor as the tag count for this object.
   */
  public static final int TAG_COUNT = 1;
  /*
    Additional aggregation fields
  */
    
  public long _aggNrFacturi[] = new long[6];
  /**
   * Slots 0 to 4 of these arrays are read by validareRezumat2 in the order L, A, AI, i1, i2, so a
   * slot's position must match the indice argument used there. This class only reads them in the
   * checks and zeroes them in initialization.
   */
  public long _aggBaza[]      = new long[6];
  public long _aggTva[]       = new long[6];
  
  public Rezumat2(ValidatorImpl validator, DataObjectRoot parent)
  {
    super(validator,parent,TAG_COUNT);
  }

  /**
   * Attributes are read in a fixed order between startValidation and endValidation for the same
   * index. Each read must be followed at once by copying the validator's fields, because the next
   * read overwrites them.
   */
  public void checkTag(int index)
  {
    startValidation(index);
  
    /* attributes */
    
    _cota                  = _validator.nextAttributeInList(_params._coteTVA2,
                                    "cota",0,1,0);
    // After each nextAttribute call, the validator holds the parsed number in _integerValue and
    // its verdict in _attributeOK. Both are copied here before the next call replaces them, and
    // the same pattern repeats for every attribute below. _cota_f is the numeric cota that
    // validTipI1I2Op2 compares with 24.
    _cota_f                = _validator._integerValue;
    _cota_ok               = _validator._attributeOK;
    // Amounts are bounded by DECConst.M_LONG_15 and DECConst.LONG_15 on both sides.
    _bazaFSLcod            = _validator.nextAttributeInInterval(DECConst.M_LONG_15,
                                                           DECConst.LONG_15,"bazaFSLcod",0,1,1);
    _bazaFSLcod_f          = _validator._integerValue;
    _bazaFSLcod_ok         = _validator._attributeOK;
    _TVAFSLcod             = _validator.nextAttributeInInterval(DECConst.M_LONG_15,
                                                           DECConst.LONG_15,"TVAFSLcod",0,1,1);
    _TVAFSLcod_f           = _validator._integerValue;
    _TVAFSLcod_ok          = _validator._attributeOK;
    _bazaFSL               = _validator.nextAttributeInInterval(DECConst.M_LONG_15,
                                                           DECConst.LONG_15,"bazaFSL",0,1,1);
    _bazaFSL_f             = _validator._integerValue;                                                       
    _bazaFSL_ok            = _validator._attributeOK;
    _TVAFSL                = _validator.nextAttributeInInterval(DECConst.M_LONG_15,
                                                           DECConst.LONG_15,"TVAFSL",0,1,1);
    _TVAFSL_f              = _validator._integerValue;
    _TVAFSL_ok             = _validator._attributeOK;
    _bazaFSA               = _validator.nextAttributeInInterval(DECConst.M_LONG_15,
                                                           DECConst.LONG_15,"bazaFSA",0,1,1);
    _bazaFSA_f             = _validator._integerValue;
    _bazaFSA_ok            = _validator._attributeOK;
    _TVAFSA                = _validator.nextAttributeInInterval(DECConst.M_LONG_15,
                                                           DECConst.LONG_15,"TVAFSA",0,1,1);
    _TVAFSA_f              = _validator._integerValue;
    _TVAFSA_ok             = _validator._attributeOK;
    _bazaFSAI              = _validator.nextAttributeInInterval(DECConst.M_LONG_15,
                                                           DECConst.LONG_15,"bazaFSAI",0,1,1);
    _bazaFSAI_f            = _validator._integerValue;
    _bazaFSAI_ok           = _validator._attributeOK;
    _TVAFSAI               = _validator.nextAttributeInInterval(DECConst.M_LONG_15,
                                                           DECConst.LONG_15,"TVAFSAI",0,1,1);
    _TVAFSAI_f             = _validator._integerValue;
    _TVAFSAI_ok            = _validator._attributeOK;
    _bazaBFAI              = _validator.nextAttributeInInterval(DECConst.M_LONG_15,
                                                           DECConst.LONG_15,"bazaBFAI",0,1,1);
    _bazaBFAI_f            = _validator._integerValue;
    _bazaBFAI_ok           = _validator._attributeOK;
    _TVABFAI               = _validator.nextAttributeInInterval(DECConst.M_LONG_15,
                                                           DECConst.LONG_15,"TVABFAI",0,1,1);
    _TVABFAI_f             = _validator._integerValue;
    _TVABFAI_ok            = _validator._attributeOK;
    // Invoice counts use DECConst.LONG_0 as the lower bound instead of the M_LONG_15 bound used
    // for amounts; the same holds for nrFacturiA and nrFacturiAI below.
    _nrFacturiL            = _validator.nextAttributeInInterval(DECConst.LONG_0,
                                                           DECConst.LONG_15,"nrFacturiL",0,1,1);
    _nrFacturiL_f          = _validator._integerValue;
    _nrFacturiL_ok         = _validator._attributeOK;
    _bazaL                 = _validator.nextAttributeInInterval(DECConst.M_LONG_15,
                                                           DECConst.LONG_15,"bazaL",0,1,1);
    _bazaL_f               = _validator._integerValue;
    _bazaL_ok              = _validator._attributeOK;
    _tvaL                  = _validator.nextAttributeInInterval(DECConst.M_LONG_15,
                                                           DECConst.LONG_15,"tvaL",0,1,1);
    _tvaL_f                = _validator._integerValue;
    _tvaL_ok               = _validator._attributeOK; 
    _nrFacturiA            = _validator.nextAttributeInInterval(DECConst.LONG_0,
                                                           DECConst.LONG_15,"nrFacturiA",0,1,1);
    _nrFacturiA_f          = _validator._integerValue;
    _nrFacturiA_ok         = _validator._attributeOK; 
    _bazaA                 = _validator.nextAttributeInInterval(DECConst.M_LONG_15,
                                                           DECConst.LONG_15,"bazaA",0,1,1);
    _bazaA_f               = _validator._integerValue;
    _bazaA_ok              = _validator._attributeOK; 
    _tvaA                  = _validator.nextAttributeInInterval(DECConst.M_LONG_15,
                                                           DECConst.LONG_15,"tvaA",0,1,1);
    _tvaA_f                = _validator._integerValue;
    _tvaA_ok               = _validator._attributeOK; 
    _nrFacturiAI            = _validator.nextAttributeInInterval(DECConst.LONG_0,
                                                           DECConst.LONG_15,"nrFacturiAI",0,1,1);
    _nrFacturiAI_f          = _validator._integerValue;
    _nrFacturiAI_ok         = _validator._attributeOK; 
    _bazaAI                 = _validator.nextAttributeInInterval(DECConst.M_LONG_15,
                                                           DECConst.LONG_15,"bazaAI",0,1,1);
    _bazaAI_f               = _validator._integerValue;
    _bazaAI_ok              = _validator._attributeOK; 
    _tvaAI                  = _validator.nextAttributeInInterval(DECConst.M_LONG_15,
                                                           DECConst.LONG_15,"tvaAI",0,1,1);
    _tvaAI_f                = _validator._integerValue;
    _tvaAI_ok               = _validator._attributeOK; 
    // The four incasari attributes pass 0 as the last argument where the other amounts pass 1.
    // Their presence is then checked separately in validTipI1I2Op2, using the raw string being
    // null.
    _baza_incasari_i1        = _validator.nextAttributeInInterval(DECConst.M_LONG_15,
                                                           DECConst.LONG_15,"baza_incasari_i1",0,1,0);
    _baza_incasari_i1_f      = _validator._integerValue;
    _baza_incasari_i1_ok     = _validator._attributeOK;
    _tva_incasari_i1         = _validator.nextAttributeInInterval(DECConst.M_LONG_15,
                                                           DECConst.LONG_15,"tva_incasari_i1",0,1,0);
    _tva_incasari_i1_f       = _validator._integerValue;
    _tva_incasari_i1_ok      = _validator._attributeOK;
    _baza_incasari_i2        = _validator.nextAttributeInInterval(DECConst.M_LONG_15,
                                                           DECConst.LONG_15,"baza_incasari_i2",0,1,0);
    _baza_incasari_i2_f      = _validator._integerValue;
    _baza_incasari_i2_ok     = _validator._attributeOK;
    _tva_incasari_i2         = _validator.nextAttributeInInterval(DECConst.M_LONG_15,
                                                           DECConst.LONG_15,"tva_incasari_i2",0,1,0);
    _tva_incasari_i2_f       = _validator._integerValue;
    _tva_incasari_i2_ok      = _validator._attributeOK; 
    // bazaL_PF and tvaL_PF are not compared with any sums; aggregation checks them only against
    // the declaration year.
    _bazaL_PF                 = _validator.nextAttributeInInterval(DECConst.M_LONG_15,
                                                           DECConst.LONG_15,"bazaL_PF",0,1,1);
    _bazaL_PF_f               = _validator._integerValue;
    _bazaL_PF_ok              = _validator._attributeOK; 
    _tvaL_PF                  = _validator.nextAttributeInInterval(DECConst.M_LONG_15,
                                                           DECConst.LONG_15,"tvaL_PF",0,1,1);
    _tvaL_PF_f                = _validator._integerValue;
    _tvaL_PF_ok               = _validator._attributeOK; 

    
    // Closes the validation started for the same index at the top of this method.
    endValidation(index);
  }

  /**
   * Checks one operation type. The declared count, base and VAT must equal slot indice of the
   * three _agg arrays, and mismatches are reported as rules recNr, recNr+1 and recNr+2. The parsed
   * _f values are compared, so a missing attribute counts as 0. Example: with tipOp "A", recNr 99
   * and indice 1, nrFacturiA 5 against _aggNrFacturi[1] of 4 raises R99, naming nrFacturiA with 5
   * and 4.
   */
  private void validTipOp1(long nrFacturi,long baza,long tva,String tipOp,int recNr,int indice)
  {
    long recomputed = _aggNrFacturi[indice];
    if (nrFacturi != recomputed)
      _validator.addError(1,"R" + Integer.toString(recNr)
                ,"",_validator.fillParams(
                "in sectiunea Rezumat2 corespunzatoare cota=@0@ "
               +"atributul nrFacturi" + tipOp + " (@1@) trebuie sa fie egal cu valoarea calculata (@2@)"
                , new Object[] {_cota,Long.toString(nrFacturi),Long.toString(recomputed)}));
    // The three checks are independent, so a count mismatch does not stop the base and VAT
    // comparisons; one record can raise all three rules.
    recomputed = _aggBaza[indice];
    if (baza != recomputed)
      _validator.addError(1,"R" + Integer.toString(recNr + 1)
                ,"",_validator.fillParams(
                "in sectiunea Rezumat2 corespunzatoare cota=@0@ "
                +"atributul baza" + tipOp + " (@1@) trebuie sa fie egal cu valoarea calculata (@2@)"
                , new Object[] {_cota,Long.toString(baza),Long.toString(recomputed)}));
    recomputed = _aggTva[indice];
    if (tva != recomputed)
      _validator.addError(1,"R" + Integer.toString(recNr + 2)
                  ,"",_validator.fillParams(
                "in sectiunea Rezumat2 corespunzatoare cota=@0@ "
                +"atributul tva" + tipOp + " (@1@) trebuie sa fie egal cu valoarea calculata (@2@)"
              , new Object[] {_cota,Long.toString(tva),Long.toString(recomputed)}));
  }
  
  /**
   * In this variant base uses rule recNr and VAT uses recNr+1. When a raw string is absent, the
   * matching presence error gets the suffix ".1", as in R105.1. The comparison with the sums still
   * runs on the _f value, which stays 0 when the attribute was missing.
   */
  private void validTipI1I2Op2(long baza,String bazaS,long tva,String tvaS,String tipOp,int recNr,int indice)
  {
    long recomputed;
    // Presence is enforced only when the numeric cota is not 24. With cota 24, a missing attribute
    // raises no error of its own, and it passes the sum check only if the matching sum is also 0.
    if (_cota_f != 24) {
        if (bazaS == null)
            _validator.addError(1,"R" + Integer.toString(recNr) + ".1"
                ,"",_validator.fillParams("daca cota (@0@) <> 24 atunci atributul baza_incasari_"+tipOp+" este obligatoriu",new Object[] {_cota}));
        if (tvaS == null)
            _validator.addError(1,"R" + Integer.toString(recNr+1) + ".1"
                ,"",_validator.fillParams("daca cota (@0@) <> 24 atunci atributul tva_incasari_"+tipOp+" este obligatoriu",new Object[] {_cota}));
    }
    // The sum checks run whether or not a presence error was raised above. Example: for i1, a
    // missing baza_incasari_i1 with _aggBaza[3] at 200 yields both R105.1 and R105, the latter
    // showing 0 against 200.
    recomputed = _aggBaza[indice];
    if (baza != recomputed)
      _validator.addError(1,"R" + Integer.toString(recNr)
                ,"",_validator.fillParams(
                "in sectiunea Rezumat2 corespunzatoare cota=@0@ "
                + "atributul baza_incasari_" + tipOp + " (@1@) trebuie sa fie egal cu valoarea calculata "
                + "(@2@)"
                , new Object[] {_cota,Long.toString(baza),Long.toString(recomputed)}));
    // VAT uses rule recNr+1, the same number as the VAT presence error, without the ".1" suffix.
    recomputed = _aggTva[indice];
    if (tva != recomputed)
      _validator.addError(1,"R" + Integer.toString(recNr + 1)
                  ,"",_validator.fillParams(
                "in sectiunea Rezumat2 corespunzatoare cota=@0@ "
               + "atributul tva_incasari_" + tipOp + " (@1@) trebuie sa fie egal cu valoarea calculata "
               + "(@2@)", 
                new Object[] {_cota,Long.toString(tva),Long.toString(recomputed)}));
  }

  /**
   * Rule numbers run back to back: L takes R96 to R98, A R99 to R101, AI R102 to R104, i1 R105 and
   * R106, i2 R107 and R108, and aggregation uses R109 and R110. This method only reads the _agg
   * arrays, so they must already hold the totals when it is called.
   */
  public void validareRezumat2()
  {
     validTipOp1 (_nrFacturiL_f, _bazaL_f, _tvaL_f, "L", 96,0);
     validTipOp1 (_nrFacturiA_f, _bazaA_f, _tvaA_f, "A", 99,1);
     validTipOp1 (_nrFacturiAI_f, _bazaAI_f, _tvaAI_f, "AI", 102,2);
     // The i1 and i2 checks receive both the parsed value, used for the sum comparison, and the
     // raw string, used only for the presence test.
     validTipI1I2Op2 (_baza_incasari_i1_f, _baza_incasari_i1, _tva_incasari_i1_f, _tva_incasari_i1, "i1", 105,3);
     validTipI1I2Op2 (_baza_incasari_i2_f, _baza_incasari_i2, _tva_incasari_i2_f, _tva_incasari_i2, "i2", 107,4);
  }
  
  /**
   * Casting _parent requires the parent to be a Declaratie394; any other parent type throws
   * ClassCastException here.
   */
  public void aggregation(int index)
  {
    Declaratie394 parent = (Declaratie394) _parent;
    // Adds this record's L, A and AI bases to the parent's running total. For example, bazaL 100,
    // bazaA 50 and bazaAI 0 add 150. Nothing in this class resets that total, so every call adds
    // again.
    parent._aggregTotalPlata_A += _bazaL_f + _bazaA_f + _bazaAI_f;
    // From year 2017 on, both PF amounts must be 0. An absent attribute has _f 0 and never fails;
    // the messages show the raw strings the record supplied.
    if (parent._an_f >= 2017) {
      if (_bazaL_PF_f != 0)
        _validator.addError(1,"R109"
                    ,"",_validator.fillParams("Incepand cu perioada 1.2017 atributul bazaL_PF (@0@) trebuie sa fie egal cu 0"
                    ,new Object[] {_bazaL_PF}));
      if (_tvaL_PF_f != 0)
        _validator.addError(1,"R110"
                    ,"",_validator.fillParams("Incepand cu perioada 1.2017 atributul tvaL_PF (@0@) trebuie sa fie egal cu 0"
                    ,new Object[] {_tvaL_PF}));
    }
  }
  
  /**
   * Returns the object to its empty state, so that values from a previous record affect neither
   * the presence tests nor the sum comparisons.
   */
  public void initialization()
  {
  
    // Every slot of the three aggregation arrays is set to 0, so the sum checks start from zero
    // rather than from whatever values a previous record left.
    for(int i = 0;i < _aggNrFacturi.length; i++)
        _aggNrFacturi[i] = 0;
        
    for(int i = 0;i < _aggBaza.length; i++)
        _aggBaza[i] = 0;
        
    for(int i = 0;i < _aggTva.length; i++)
        _aggTva[i] = 0;
        
     // Raw strings go back to null because validTipI1I2Op2 treats null as absent. Keeping an old
     // value would hide a missing attribute in the next record.
     _cota_ok           = false; 
     _cota_f            = 0;
     _cota              = null;
     _bazaFSLcod_ok      = false; 
     _bazaFSLcod_f       = 0;
     _bazaFSLcod         = null;
     _TVAFSLcod_ok       = false; 
     _TVAFSLcod_f        = 0;
     _TVAFSLcod          = null;
     _bazaFSL_ok         = false; 
     _bazaFSL_f          = 0;
     _bazaFSL            = null;
     _TVAFSL_ok          = false; 
     _TVAFSL_f           = 0;
     _TVAFSL             = null;
     _bazaFSA_ok         = false; 
     _bazaFSA_f          = 0;
     _bazaFSA            = null;
     _TVAFSA_ok          = false; 
     _TVAFSA_f           = 0;
     _TVAFSA             = null;
     _bazaFSAI_ok         = false; 
     _bazaFSAI_f          = 0;
     _bazaFSAI            = null;
     _TVAFSAI_ok          = false; 
     _TVAFSAI_f           = 0;
     _TVAFSAI             = null;
     _bazaBFAI_ok         = false; 
     _bazaBFAI_f          = 0;
     _bazaBFAI            = null;
     _TVABFAI_ok          = false; 
     _TVABFAI_f           = 0;
     _TVABFAI             = null;
     _nrFacturiL_ok       = false; 
     _nrFacturiL_f        = 0;
     _nrFacturiL          = null;
     _bazaL_ok            = false; 
     _bazaL_f             = 0;
     _bazaL               = null;
     _tvaL_ok             = false; 
     _tvaL_f              = 0;
     _tvaL                = null;
     _nrFacturiA_ok       = false; 
     _nrFacturiA_f        = 0;
     _nrFacturiA          = null;
     _bazaA_ok            = false; 
     _bazaA_f             = 0;
     _bazaA               = null;
     _tvaA_ok             = false; 
     _tvaA_f              = 0;
     _tvaA                = null;
     _nrFacturiAI_ok       = false; 
     _nrFacturiAI_f        = 0;
     _nrFacturiAI          = null;
     _bazaAI_ok            = false; 
     _bazaAI_f             = 0;
     _bazaAI               = null;
     _tvaAI_ok             = false; 
     _tvaAI_f              = 0;
     _tvaAI                = null;
     _baza_incasari_i1_ok      = false; 
     _baza_incasari_i1_f       = 0;
     _baza_incasari_i1         = null;
     _tva_incasari_i1_ok       = false; 
     _tva_incasari_i1_f        = 0;
     _tva_incasari_i1          = null;
     _baza_incasari_i2_ok      = false; 
     _baza_incasari_i2_f       = 0;
     _baza_incasari_i2         = null;
     _tva_incasari_i2_ok       = false; 
     _tva_incasari_i2_f        = 0;
     _tva_incasari_i2          = null;
     _bazaL_PF_ok            = false; 
     _bazaL_PF_f              = 0;
     _bazaL_PF                = null;
     _tvaL_PF_ok             = false; 
     _tvaL_PF_f              = 0;
     _tvaL_PF                = null;

  }

  /**
   * Each attribute keeps three fields: the raw string as read, null when absent; the parsed
   * integer taken from _integerValue, 0 after initialization; and the _attributeOK flag. Checks
   * compare the parsed values, and messages show the raw strings.
   */
  String _cota;
  long   _cota_f;
  boolean _cota_ok;
  String _bazaFSLcod;
  long   _bazaFSLcod_f;
  boolean _bazaFSLcod_ok;
  String _TVAFSLcod;
  long   _TVAFSLcod_f;
  boolean _TVAFSLcod_ok;
  String _bazaFSL;
  long   _bazaFSL_f;
  boolean _bazaFSL_ok;
  String _TVAFSL;
  long   _TVAFSL_f;
  boolean _TVAFSL_ok;
  String _bazaFSA;
  long   _bazaFSA_f;
  boolean _bazaFSA_ok;
  String _TVAFSA;
  long   _TVAFSA_f;
  boolean _TVAFSA_ok;
  String _bazaFSAI;
  long   _bazaFSAI_f;
  boolean _bazaFSAI_ok;
  String _TVAFSAI;
  long   _TVAFSAI_f;
  boolean _TVAFSAI_ok;
  String _bazaBFAI;
  long   _bazaBFAI_f;
  boolean _bazaBFAI_ok;
  String _TVABFAI;
  long   _TVABFAI_f;
  boolean _TVABFAI_ok;
  String _nrFacturiL;
  long   _nrFacturiL_f;
  boolean _nrFacturiL_ok;
  String _bazaL;
  long   _bazaL_f;
  boolean _bazaL_ok;
  String _tvaL;
  long   _tvaL_f;
  boolean _tvaL_ok;
  String _nrFacturiA;
  long   _nrFacturiA_f;
  boolean _nrFacturiA_ok;
  String _bazaA;
  long   _bazaA_f;
  boolean _bazaA_ok;
  String _tvaA;
  long   _tvaA_f;
  boolean _tvaA_ok;
  String _nrFacturiAI;
  long   _nrFacturiAI_f;
  boolean _nrFacturiAI_ok;
  String _bazaAI;
  long   _bazaAI_f;
  boolean _bazaAI_ok;
  String _tvaAI;
  long   _tvaAI_f;
  boolean _tvaAI_ok;
  String _baza_incasari_i1;
  long   _baza_incasari_i1_f;
  boolean _baza_incasari_i1_ok;
  String _tva_incasari_i1;
  long   _tva_incasari_i1_f;
  boolean _tva_incasari_i1_ok;
  String _baza_incasari_i2;
  long   _baza_incasari_i2_f;
  boolean _baza_incasari_i2_ok;
  String _tva_incasari_i2;
  long   _tva_incasari_i2_f;
  boolean _tva_incasari_i2_ok;
  String _bazaL_PF;
  long   _bazaL_PF_f;
  boolean _bazaL_PF_ok;
  String _tvaL_PF;
  long   _tvaL_PF_f;
  boolean _tvaL_PF_ok;

}
