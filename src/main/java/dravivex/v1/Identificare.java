/*
 * Validates the header, identification, representative and summary tags of a declaration and keeps
 * what was read for later cross-checks. checkTag takes one of four tag ids; each case brackets its
 * reads with startValidation and endValidation and copies the text, the integer value and the OK
 * flag from the validator into fields. aggregation then compares the stored summary values: for
 * the declaration tag against the _agg totals and the distinct entries of _listaCui, and for the
 * summary tag against totalPlata_A from the identification tag. initialization resets the
 * attribute fields, both sets and the running totals. Rule failures are reported through addError
 * with rule codes such as R02 or R15.
 */
package dravivex.v1;

import dec.DECConst;

import java.util.Set;
import java.util.TreeSet;

/**
 * declaratie/identificare.
 * 
 */
public class Identificare extends DataObjectRoot {
  
  /**
   * Passed to the parent constructor as the number of tags this object handles, matching the four
   * ids 0 to 3 that checkTag and aggregation switch on.
   */
  public static final int TAG_COUNT = 4; 
  
  // ----------------------------
  public static final int ID_INT_DECLARATIE394 = 0;
  public static final int ID_INT_IDENTIFICARE  = 1;
  public static final int ID_INT_IDREPREZENTANT = 2;
  public static final int ID_INT_REZUMAT       = 3;

 
  // ----------------------------
  // atribute
  
  Set<String> _listaCui = new TreeSet<String>();
  /**
   * Both sets are TreeSets, so a value added twice is kept once. R27 compares the size of
   * _listaCui, which is therefore a count of distinct values, with nrCui. In this class
   * _listaCuiTip is only cleared.
   */
  Set<String> _listaCuiTip = new TreeSet<String>();
  
  /**
   * Running totals that the declaration case of aggregation compares with the matching summary
   * values; for example R28 compares _bazaL_f with _bazaL_agg. In this class they are only reset
   * to 0 in initialization and read in aggregation. Because they are package-visible, other code
   * in the package can change them.
   */
  long _bazaL_agg;
  long _bazaA_agg;
  long _bazaV_agg;
  long _bazaC_agg;
  long _bazaVc_agg;
  long _bazaCc_agg;
  long _tvaL_agg;
  long _tvaA_agg;
  long _tvaV_agg;
  long _tvaC_agg;
  long _tvaVc_agg;
  long _tvaCc_agg;

  /**
   * Invoice-count totals compared by rules R40 to R43 with nrFactL, nrFactA, nrFactV and nrFactC.
   * Like the amount totals, they are never compared with an OK flag check first.
   */
  long _nrFactL_agg;
  long _nrFactA_agg;
  long _nrFactV_agg;
  long _nrFactC_agg;

  // linia:luna
  String _luna;
  /**
   * Each attribute has up to three fields: the text returned by the validator, the numeric copy
   * taken from _validator._integerValue for interval-checked attributes, and the _ok flag copied
   * from _validator._attributeOK right after the same call.
   */
  long _luna_f;
  boolean _luna_ok;
   
  // linia:an
  String _an;
  long _an_f;
  boolean _an_ok;
  
  // linia:tip_D394
  String _tip_D394;
  /**
   * tip_D394 is checked against _params._listaTipD394. R04 compares it with the letters "T", "S"
   * and "A", and only when this flag and _luna_ok are both true.
   */
  boolean _tip_D394_ok;
  
  // linia:nume_declar
  String _nume_declar;
  boolean _nume_declar_ok;
  
  // linia:prenume_declar
  String _prenume_declar;
  boolean _prenume_declar_ok;
  
  // linia:functie_declar
  String _functie_declar;
  boolean _functie_declar_ok;

  // linia:cui
  String _cui;
  boolean _cui_ok;
  
  // linia:den
  String _den;
  boolean _den_ok;
  
  // linia:adresa
  String _adresa;
  boolean _adresa_ok;
  
  // linia:telefon
  String _telefon;
  boolean _telefon_ok;

  // linia:fax
  String _fax;
  boolean _fax_ok;
  
  // linia:mail 
  String _mail;
  boolean _mail_ok;
  
  // linia:totalPlata_A
  String _totalPlata_A;
  /**
   * totalPlata_A is read in the identification tag but checked only in the summary case of
   * aggregation, where it must equal the R15 control sum.
   */
  long _totalPlata_A_f;
  boolean _totalPlata_A_ok;


  // linia:cifR;
  String _cifR;
  boolean _cifR_ok;

  // linia:denR
  String _denR;
  boolean _denR_ok;
  
  // linia:adresaR:
  String _adresaR;
  boolean _adresaR_ok;
  
  // linia:telefonR
  String _telefonR;
  boolean _telefonR_ok;
  
  // linia:faxR
  String _faxR;
  boolean _faxR_ok;
  
  // linia:mailR
  String _mailR;
  boolean _mailR_ok;
  
  // linia:nrCui
  String _nrCui;
  /**
   * nrCui is used twice: R27 checks it against the distinct count in _listaCui, and it is the
   * first term of the R15 control sum.
   */
  long _nrCui_f;
  boolean _nrCui_ok;
  
  // linia:bazaL
  String _bazaL;
  long _bazaL_f;
  boolean _bazaL_ok;
  
  // linia:tvaL
  String _tvaL;
  long _tvaL_f;
  boolean _tvaL_ok;
  
  // linia:bazaA
  String _bazaA;
  long _bazaA_f;
  boolean _bazaA_ok;
  
  // linia:tvaA
  String _tvaA;
  long _tvaA_f;
  boolean _tvaA_ok;
  
  // linia:bazaV
  String _bazaV;
  long _bazaV_f;
  boolean _bazaV_ok;
  
  // linia:tvaV
  String _tvaV;
  long _tvaV_f;
  boolean _tvaV_ok;
  
  // linia:bazaVc
  String _bazaVc;
  long _bazaVc_f;
  boolean _bazaVc_ok;
  
  // linia:tvaVc
  String _tvaVc;
  long _tvaVc_f;
  boolean _tvaVc_ok;
  
  // linia:bazaC
  String _bazaC;
  long _bazaC_f;
  boolean _bazaC_ok;
  
  // linia:tvaC
  String _tvaC;
  long _tvaC_f;
  boolean _tvaC_ok;
  
  // linia:bazaCc
  String _bazaCc;
  long _bazaCc_f;
  boolean _bazaCc_ok;
  
  // linia:tvaCc
  String _tvaCc;
  long _tvaCc_f;
  boolean _tvaCc_ok;
  
  // linia:nrFactL
  String _nrFactL;
  long _nrFactL_f;
  boolean _nrFactL_ok;
  
  // linia:nrFactA
  String _nrFactA;
  long _nrFactA_f;
  boolean _nrFactA_ok;
  
  // linia:nrFactV
  String _nrFactV;
  long _nrFactV_f;
  boolean _nrFactV_ok;
  
  // linia:nrFactC
  String _nrFactC;
  long _nrFactC_f;
  boolean _nrFactC_ok;

  // ----------------------------
  // constructor.
  
  public Identificare(ValidatorImpl validator, DataObjectRoot parent)
  {
    // The parent receives the validator, the parent object and TAG_COUNT, and checkTag reads
    // _validator from it.
    super(validator, parent, TAG_COUNT);
  }

  // ----------------------------
  // metode.

  public void checkTag(int tagId) {
    // Each case reads its attributes in a fixed sequence and copies _validator._integerValue and
    // _validator._attributeOK right after the call that set them. A later call replaces those
    // values, so reordering or merging the reads would pair a value with the wrong attribute.
    switch (tagId) {
    // The month and year are read first because, in extract mode, the case stops right after them.
    case ID_INT_DECLARATIE394:
      startValidation(tagId);
      
      // The month must fall between 1 and 12. Its integer form drives the R04 month checks below.
      _luna = _validator.nextAttributeInInterval(1L, 
          12L, "luna", 0, 
          1, 1 );
      _luna_f = _validator._integerValue; // salveaza valoare atributului
      _luna_ok = _validator._attributeOK; // ret.OK/!OK

      // The interval accepts years 2011 to 2100, but R02 below still rejects 2011. For example,
      // an=2011 passes this read with _an_ok true and is then reported under R02.
      _an   = _validator.nextAttributeInInterval(2011L, 
          2100L, "an", 0, 
          1, 1 );
      _an_f = _validator._integerValue;
      _an_ok = _validator._attributeOK;
      
      // la extragerea valorilor se preiau doar luna si an
      if (_validator._extractValuesFlag == 1) {
        // In extract mode the case leaves here: the remaining attributes are not read, no R02 or
        // R04 rule runs, and endValidation is not called for this tag.
        break;
      }
      
      // The allowed values come from _params._listaTipD394. The result is compared with "T", "S"
      // and "A" only in R04, and only when _tip_D394_ok is true.
      _tip_D394   = _validator.nextAttributeInList(_params._listaTipD394, 
          "tip_D394", 256, 4, 
          1);
      _tip_D394_ok = _validator._attributeOK;
      
      // The three declarant attributes are read the same way and kept only with their OK flags. No
      // rule in this class inspects them further.
      _nume_declar   = _validator.nextAttribute("nume_declar", 
          75, 4, 1);
      _nume_declar_ok = _validator._attributeOK;
      
      _prenume_declar   = _validator.nextAttribute("prenume_declar", 
          75, 4, 1);
      _prenume_declar_ok = _validator._attributeOK;
      
      _functie_declar   = _validator.nextAttribute("functie_declar", 
          50, 4, 1);
      _functie_declar_ok = _validator._attributeOK;
      
      // R02 
      if (_an_f < 2012) {
        // R02 tests _an_f without checking _an_ok. If the year read failed and the validator left
        // _integerValue below 2012, this error is reported as well.
        _validator.addError(1, "R02", "", 
            _validator.fillParams("nu puteti depune declaratia D394 in format " +
            		"XML pt. perioade anterioare lui 1.2012 (luna @0@, anul @1@)", 
            		new Object[]{_luna, _an} ));
        
      }
      
      // R04
      if (_tip_D394_ok && _luna_ok) {
        // r04.1
        if (_tip_D394.equals("T") && 
            (_luna_f==1 || _luna_f==4 || _luna_f==7 || _luna_f==10) 
           ) 
        {
          // For type "T", the months 1, 4, 7 and 10 fail. For example, luna=4 gives an R04.1 error
          // and luna=5 gives none. Months outside 1 to 12 have already been flagged by the
          // interval read.
          _validator.addError(1, "R04.1",
              "tip_D394 = 'T' si luna <> (02, 03, 05, 06, 08, 09, 11, 12)",
              _validator.fillParams("daca tip_D394 = 'T' atunci luna (@0@) " +
                  "trebuie sa fie una din (02, 03, 05, 06, 08, 09, 11, 12)" , 
                  new Object[]{ _luna } ));
        }
        
        // r04.2
        if (_tip_D394.equals("S") && 
            (_luna_f!=6 && _luna_f!=12)
           )
        {
          // For type "S", only months 6 and 12 pass. For example, luna=3 gives an R04.2 error and
          // luna=6 gives none.
          _validator.addError(1, "R04.2",
              "tip_D394 = 'S' si luna <> (06, 12)",
              _validator.fillParams("daca tip_D394 = 'S' atunci luna (@0@) " +
                  "trebuie sa fie una din (06, 12)" , 
                  new Object[]{ _luna } ));
        }
        
        // r04.3
        if (_tip_D394.equals("A") &&
            (_luna_f!=12)
           )
        {
          // For type "A", only month 12 passes. The three R04 tests are independent ifs, but a
          // single tip_D394 value can trigger at most one of them.
          _validator.addError(1, "R04.3",
              "tip_D394 = 'A' si luna <> 12",
              _validator.fillParams("daca tip_D394 = 'A' atunci luna (@0@) " +
                  "trebuie sa fie = 12" , 
                  new Object[]{ _luna } ));
        }
              
      }
      
      
      // Reached only outside extract mode, after the R02 and R04 rules have run.
      endValidation(tagId);
      break;
      
    // This tag holds the company identification. Only totalPlata_A from it is used again, by R15
    // in aggregation.
    case ID_INT_IDENTIFICARE:
      startValidation(tagId);
      // The cui is validated by the validator's own cui routine rather than a length or list
      // check.
      _cui   = _validator.nextAttributeAsCui("cui", 1);
      _cui_ok = _validator._attributeOK;
      
      _den   = _validator.nextAttribute("den", 
          200, 4, 1);
      _den_ok = _validator._attributeOK;
     
      _adresa   = _validator.nextAttribute("adresa", 
          1000, 4, 1);
      _adresa_ok = _validator._attributeOK;
      
      // telefon and fax pass 0 as the last argument, where the required attributes above pass 1.
      _telefon   = _validator.nextAttribute("telefon", 
          15, 4, 0);
      _telefon_ok = _validator._attributeOK;
      
      _fax   = _validator.nextAttribute("fax", 
          15, 4, 0);
      _fax_ok = _validator._attributeOK;
      
      // Email attributes use a separate validator routine with a length argument: 200 here, 80 for
      // mailR.
      _mail   = _validator.nextAttributeEmail("mail", 
          200, 0);
      _mail_ok = _validator._attributeOK;
      
      // Read with the same bounds as the summary amounts. The numeric copy is what R15 compares
      // with the control sum.
      _totalPlata_A   = _validator.nextAttributeInInterval(DECConst.M_LONG_15, 
          DECConst.LONG_15, "totalPlata_A", 0, 
          1, 1 );
      _totalPlata_A_f = _validator._integerValue;
      _totalPlata_A_ok = _validator._attributeOK;
      
      endValidation(tagId);
      break;
    
    // This tag holds the representative's details. The values are stored with their flags but are
    // not used by any rule in this class.
    case ID_INT_IDREPREZENTANT:
      startValidation(tagId);
      // cifR goes through the validator's cif routine and passes 0 as its last argument, as the
      // other optional attributes do.
      _cifR = _validator.nextAttributeAsCif("cifR", 0); 
      _cifR_ok = _validator._attributeOK;
      
      _denR = _validator.nextAttribute("denR", 
          100, 4, 1);
      _denR_ok = _validator._attributeOK;
      
      _adresaR = _validator.nextAttribute("adresaR", 
          160, 4, 1);
      _adresaR_ok = _validator._attributeOK;
      
      _telefonR = _validator.nextAttribute("telefonR", 
          15, 4, 0);
      _telefonR_ok = _validator._attributeOK;
      
      _faxR = _validator.nextAttribute("faxR", 
          15, 4, 0);
      _faxR_ok = _validator._attributeOK;
      
      _mailR = _validator.nextAttributeEmail("mailR", 
          80, 0);
      _mailR_ok = _validator._attributeOK;
      
      endValidation(tagId);
      break;
    
    // Every summary attribute is read as an interval-checked integer. Its numeric copy feeds both
    // the R15 control sum and the R27 to R43 comparisons.
    case ID_INT_REZUMAT:
      startValidation(tagId);
      // nrCui uses the bounds DECConst.LONG_0 and DECConst.LONG_10. The amounts below use
      // DECConst.M_LONG_15 and DECConst.LONG_15.
      _nrCui   = _validator.nextAttributeInInterval(DECConst.LONG_0, 
          DECConst.LONG_10, "nrCui", 0, 
          1, 1 );
      _nrCui_f = _validator._integerValue;
      _nrCui_ok = _validator._attributeOK;
      
      // Amount fields accept the range from DECConst.M_LONG_15 to DECConst.LONG_15. The same pair
      // bounds totalPlata_A.
      _bazaL   = _validator.nextAttributeInInterval(DECConst.M_LONG_15, 
          DECConst.LONG_15, "bazaL", 0, 
          1, 1 );
      _bazaL_f = _validator._integerValue;
      _bazaL_ok = _validator._attributeOK;
      
      _tvaL   = _validator.nextAttributeInInterval(DECConst.M_LONG_15, 
          DECConst.LONG_15, "tvaL", 0, 
          1, 1 );
      _tvaL_f = _validator._integerValue;
      _tvaL_ok = _validator._attributeOK;

      _bazaA   = _validator.nextAttributeInInterval(DECConst.M_LONG_15, 
          DECConst.LONG_15, "bazaA", 0, 
          1, 1 );
      _bazaA_f = _validator._integerValue;
      _bazaA_ok = _validator._attributeOK;
      
      _tvaA   = _validator.nextAttributeInInterval(DECConst.M_LONG_15, 
          DECConst.LONG_15, "tvaA", 0, 
          1, 1 );
      _tvaA_f = _validator._integerValue;
      _tvaA_ok = _validator._attributeOK;
      
      _bazaV   = _validator.nextAttributeInInterval(DECConst.M_LONG_15, 
          DECConst.LONG_15, "bazaV", 0, 
          1, 1 );
      _bazaV_f = _validator._integerValue;
      _bazaV_ok = _validator._attributeOK;
      
      _tvaV   = _validator.nextAttributeInInterval(DECConst.M_LONG_15, 
          DECConst.LONG_15, "tvaV", 0, 
          1, 1 );
      _tvaV_f = _validator._integerValue;
      _tvaV_ok = _validator._attributeOK;
      
      _bazaVc   = _validator.nextAttributeInInterval(DECConst.M_LONG_15, 
          DECConst.LONG_15, "bazaVc", 0, 
          1, 1 );
      _bazaVc_f = _validator._integerValue;
      _bazaVc_ok = _validator._attributeOK;
      
      _tvaVc   = _validator.nextAttributeInInterval(DECConst.M_LONG_15, 
          DECConst.LONG_15, "tvaVc", 0, 
          1, 1 );
      _tvaVc_f = _validator._integerValue;
      _tvaVc_ok = _validator._attributeOK;

      _bazaC   = _validator.nextAttributeInInterval(DECConst.M_LONG_15, 
          DECConst.LONG_15, "bazaC", 0, 
          1, 1 );
      _bazaC_f = _validator._integerValue;
      _bazaC_ok = _validator._attributeOK;      
      
      _tvaC   = _validator.nextAttributeInInterval(DECConst.M_LONG_15, 
          DECConst.LONG_15, "tvaC", 0, 
          1, 1 );
      _tvaC_f = _validator._integerValue;
      _tvaC_ok = _validator._attributeOK;
      
      _bazaCc   = _validator.nextAttributeInInterval(DECConst.M_LONG_15, 
          DECConst.LONG_15, "bazaCc", 0, 
          1, 1 );
      _bazaCc_f = _validator._integerValue;
      _bazaCc_ok = _validator._attributeOK;
      
      _tvaCc   = _validator.nextAttributeInInterval(DECConst.M_LONG_15, 
          DECConst.LONG_15, "tvaCc", 0, 
          1, 1 );
      _tvaCc_f = _validator._integerValue;
      _tvaCc_ok = _validator._attributeOK;
      
      // The four invoice counts use DECConst.LONG_0 as their lower bound instead of
      // DECConst.M_LONG_15. They are compared in R40 to R43 but are not part of the R15 control
      // sum.
      _nrFactL   = _validator.nextAttributeInInterval(DECConst.LONG_0, 
          DECConst.LONG_15, "nrFactL", 
          0, 1, 1 );
      _nrFactL_f = _validator._integerValue;
      _nrFactL_ok = _validator._attributeOK;

      _nrFactA   =  _validator.nextAttributeInInterval(DECConst.LONG_0, 
          DECConst.LONG_15, "nrFactA", 
          0, 1, 1 );
      _nrFactA_f = _validator._integerValue;
      _nrFactA_ok = _validator._attributeOK;
      
      _nrFactV   = _validator.nextAttributeInInterval(DECConst.LONG_0, 
          DECConst.LONG_15, "nrFactV", 
          0, 1, 1 );
      _nrFactV_f = _validator._integerValue;
      _nrFactV_ok = _validator._attributeOK;
      
      _nrFactC   = _validator.nextAttributeInInterval(DECConst.LONG_0, 
          DECConst.LONG_15, "nrFactC", 
          0, 1, 1 );
      _nrFactC_f = _validator._integerValue;
      _nrFactC_ok = _validator._attributeOK;
      
      // Closes the summary tag. The R15 check on these values happens later in
      // aggregation(ID_INT_REZUMAT), not here.
      endValidation(tagId);
      break;
    } 
  } 

    
  // ---------------------------------------------------------------
  // aggregation()
  // pentru declaratie394 sunt verificate sumele din rezumat
  
  public void aggregation(int tagId) {
    // Only the declaration and summary ids run checks. The identification and representative ids
    // match no case and do nothing.
    switch (tagId) {
    // The summary values are compared with totals held in the _agg fields and _listaCui, so those
    // totals must be complete before this case runs.
    case ID_INT_DECLARATIE394:
      // R27: pentru rezumat/nrCui
      if (_nrCui_ok && _nrCui_f != _listaCui.size()) {
        // R27 is the only rule here that is skipped when the summary value failed validation. For
        // example, nrCui=3 while _listaCui holds {"X","Y"} reports 3 against 2.
        _validator.addError(1, "R27", 
            "NUMAR TOTAL AL PERSOANELOR INREGISTRATE IN SCOPURI DE TVA " +
            "INCLUSE IN DECLARATIE - mod de calcul eronat",
            _validator.fillParams("nrCui (@0@) = numar cuiP distincte in " +
            		"tagurile op1 (@1@)", 
            		new Object[]{_nrCui, Long.toString(_listaCui.size())} ));
      }
                
      // R28: pentru rezumat/bazaL
      if (_bazaL_f != _bazaL_agg) {
        // R28 to R43 compare the numeric copies directly, without the _ok flags. For example,
        // bazaL read as 1500 with _bazaL_agg 1400 reports both values. A failed read leaves
        // whatever the validator's _integerValue held.
        _validator.addError(1, "R28",
            "VALOAREA TOTALA A BAZEI IMPOZABILE AFERENTA LIVRARILOR DE BUNURI " +
            "/ PRESTARILOR DE SERVICII EFECTUATE - mod de calcul eronat", 
            _validator.fillParams("bazaL (@0@) = Suma(op1.baza pt. " +
                "op1.tip = 'L') (@1@)" , 
                new Object[]{ _bazaL, Long.toString(_bazaL_agg) } ));
        
      }
      
      // R29: pentru rezumat/tvaL
      if (_tvaL_f != _tvaL_agg) {
        _validator.addError(1, "R29",
            "VALOAREA TOTALA A TVA AFERENTA LIVRARILOR DE BUNURI " +
            "/ PRESTARILOR DE SERVICII EFECTUATE - mod de calcul eronat", 
            _validator.fillParams("tvaL (@0@) = Suma(op1.tva pt. " +
                "op1.tip = 'L') (@1@)" , 
                new Object[]{ _tvaL, Long.toString(_tvaL_agg) } ));
        
      }
                
      // R30: pentru rezumat/bazaA
      if (_bazaA_f != _bazaA_agg) {
        _validator.addError(1, "R30",
            "VALOAREA TOTALA A BAZEI IMPOZABILE AFERENTA ACHIZITIILOR " +
            "DE BUNURI SI SERVICII EFECTUATE - mod de calcul eronat", 
            _validator.fillParams("bazaA (@0@) = Suma(op1.baza pt. " +
                "op1.tip = 'A') (@1@)" , 
                new Object[]{ _bazaA, Long.toString(_bazaA_agg) } ));
        
      }
      
      // R31: pentru rezumat/tvaA
      if (_tvaA_f != _tvaA_agg) {
        _validator.addError(1, "R31",
            "VALOAREA TOTALA A TVA AFERENTA ACHIZITIILOR " +
            "DE BUNURI SI SERVICII EFECTUATE - mod de calcul eronat", 
            _validator.fillParams("tvaA (@0@) = Suma(op1.tva pt. " +
                "op1.tip = 'A') (@1@)" , 
                new Object[]{ _tvaA, Long.toString(_tvaA_agg) } ));
        
      }
            
      // R32: pentru rezumat/bazaV
      if (_bazaV_f != _bazaV_agg) {
        _validator.addError(1, "R32",
            "VALOAREA TOTALA A BAZEI IMPOZABILE AFERENTA LIVRARILOR DE " +
            "BUNURI / PRESTARILOR DE SERVICII EFECTUATE PENTRU CARE SE " +
            "APLICA TAXAREA INVERSA - mod de calcul eronat", 
            _validator.fillParams("bazaV (@0@) = Suma(op1.baza pt. " +
                "op1.tip = 'V') (@1@)" , 
                new Object[]{ _bazaV, Long.toString(_bazaV_agg) } ));
        
      }
      
      // R33: pentru rezumat/tvaV
      if (_tvaV_f != _tvaV_agg) {
        _validator.addError(1, "R33",
            "VALOAREA TOTALA A TVA AFERENTA LIVRARILOR DE " +
            "BUNURI / PRESTARILOR DE SERVICII EFECTUATE PENTRU CARE SE " +
            "APLICA TAXAREA INVERSA - mod de calcul eronat", 
            _validator.fillParams("tvaV (@0@) = Suma(op1.tva pt. " +
                "op1.tip = 'V') (@1@)" , 
                new Object[]{ _tvaV, Long.toString(_tvaV_agg) } ));
        
      }
                        
      // R34: pentru rezumat/bazaVc
      if (_bazaVc_f != _bazaVc_agg) {
        // The Vc and Cc rules (R34, R35, R38, R39) name op11.bazaPR and op11.tvaPR in their
        // message text. The other amount rules name op1.baza or op1.tva.
        _validator.addError(1, "R34",
            "VALOAREA TOTALA A BAZEI IMPOZABILE " +
            "(V) pentru cereale si plante tehnice - " +
            "mod de calcul eronat", 
            _validator.fillParams("bazaVc (@0@) = Suma(op11.bazaPR pt. " +
                "op1.tip = 'V') (@1@)" , 
                new Object[]{ _bazaVc, Long.toString(_bazaVc_agg) } ));
        
      }
      
      // R35: pentru rezumat/tvaVc
      if (_tvaVc_f != _tvaVc_agg) {
        _validator.addError(1, "R35",
            "VALOAREA TOTALA A TVA " +
            "(V) pentru cereale si plante tehnice - " +
            "mod de calcul eronat", 
            _validator.fillParams("tvaVc (@0@) = Suma(op11.tvaPR pt. " +
                "op1.tip = 'V') (@1@)" , 
                new Object[]{ _tvaVc, Long.toString(_tvaVc_agg) } ));
        
      }
              
      // R36: pentru rezumat/bazaC
      if (_bazaC_f != _bazaC_agg) {
        _validator.addError(1, "R36",
            "VALOAREA TOTALA A BAZEI IMPOZABILE AFERENTA ACHIZITIILOR " +
            "DE BUNURI SI SERVICII EFECTUATE PENTRU CARE SE " +
            "APLICA TAXAREA INVERSA - mod de calcul eronat", 
            _validator.fillParams("bazaC (@0@) = Suma(op1.baza pt. " +
                "op1.tip = 'C') (@1@)" , 
                new Object[]{ _bazaC, Long.toString(_bazaC_agg) } ));
        
      }
      
      // R37: pentru rezumat/tvaC
      if (_tvaC_f != _tvaC_agg) {
        _validator.addError(1, "R37",
            "VALOAREA TOTALA A TVA AFERENTA ACHIZITIILOR " +
            "DE BUNURI SI SERVICII EFECTUATE PENTRU CARE SE " +
            "APLICA TAXAREA INVERSA - mod de calcul eronat", 
            _validator.fillParams("tvaC (@0@) = Suma(op1.tva pt. " +
                "op1.tip = 'C') (@1@)" , 
                new Object[]{ _tvaC, Long.toString(_tvaC_agg) } ));
        
      }
      
      // R38: pentru rezumat/bazaCc
      if (_bazaCc_f != _bazaCc_agg) {
        _validator.addError(1, "R38",
            "VALOAREA TOTALA A BAZEI IMPOZABILE " +
            "(C) pentru cereale si plante tehnice - " +
            "mod de calcul eronat", 
            _validator.fillParams("bazaCc (@0@) = Suma(op11.bazaPR pt. " +
                "op1.tip = 'C') (@1@)" , 
                new Object[]{ _bazaCc, Long.toString(_bazaCc_agg) } ));
        
      }
      
      // R39: pentru rezumat/tvaCc
      if (_tvaCc_f != _tvaCc_agg) {
        _validator.addError(1, "R39",
            "VALOAREA TOTALA A TVA " +
            "(C) pentru cereale si plante tehnice - " +
            "mod de calcul eronat", 
            _validator.fillParams("tvaCc (@0@) = Suma(op11.tvaPR pt. " +
                "op1.tip = 'C') (@1@)" , 
                new Object[]{ _tvaCc, Long.toString(_tvaCc_agg) } ));
        
      }
      
      // R40: pentru rezumat/nrFactL
      if (_nrFactL_f != _nrFactL_agg) {
        _validator.addError(1, "R40",
            "Numar facturi AFERENTE LIVRARILOR DE BUNURI / PRESTARILOR " +
            "DE SERVICII EFECTUATE - mod de calcul eronat", 
            _validator.fillParams("nrFactL (@0@) = Suma(op1.nrFact pt. " +
                "op1.tip = 'L') (@1@)" , 
                new Object[]{ _nrFactL, Long.toString(_nrFactL_agg) } ));
        
      } 
      
      // R41: pentru rezumat/nrFactA
      if (_nrFactA_f != _nrFactA_agg) {
        _validator.addError(1, "R41",
            "Numar facturi AFERENTE ACHIZITIILOR DE BUNURI SI " +
            "SERVICII EFECTUATE - mod de calcul eronat", 
            _validator.fillParams("nrFactA (@0@) = Suma(op1.nrFact pt. " +
                "op1.tip = 'A') (@1@)" , 
                new Object[]{ _nrFactA, Long.toString(_nrFactA_agg) } ));
        
      }
      
      // R42: pentru rezumat/nrFactV
      if (_nrFactV_f != _nrFactV_agg) {
        _validator.addError(1, "R42",
            "Numar facturi AFERENTE LIVRARILOR DE BUNURI / PRESTARILOR " +
            "DE SERVICII EFECTUATE PENTRU CARE SE APLICA TAXAREA INVERSA " +
            "- mod de calcul eronat", 
            _validator.fillParams("nrFactV (@0@) = Suma(op1.nrFact pt. " +
                "op1.tip = 'V') (@1@)" , 
                new Object[]{ _nrFactV, Long.toString(_nrFactV_agg) } ));
        
      }
      
      // R43: pentru rezumat/nrFactC
      if (_nrFactC_f != _nrFactC_agg) {
        _validator.addError(1, "R43",
            "Numar facturi AFERENTE ACHIZITIILOR DE BUNURI SI SERVICII EFECTUATE PENTRU CARE SE APLICA TAXAREA INVERSA - mod de calcul eronat", 
            _validator.fillParams("nrFactC (@0@) = Suma(op1.nrFact pt. op1.tip = 'C') (@1@)" , 
                new Object[]{ _nrFactC, Long.toString(_nrFactC_agg) } ));
        
      }
      
      // The summary's own control-sum check is not repeated here; it runs under ID_INT_REZUMAT.
      break;
      
    // R15 adds nrCui and the twelve amount fields; the four invoice counts are not included. For
    // example, nrCui=2, bazaL=100, tvaL=24 and zero for the rest give 126, which totalPlata_A must
    // equal.
    case ID_INT_REZUMAT:
      // suma de control
      // R15:
      long controlSum = 
        _nrCui_f + _bazaL_f + _tvaL_f + _bazaA_f + _tvaA_f + 
        _bazaV_f + _tvaV_f + _bazaC_f + _tvaC_f + _bazaVc_f + 
        _tvaVc_f + _bazaCc_f + _tvaCc_f;

      // The check runs only when totalPlata_A was read successfully in the identification tag.
      // After initialization, with that tag not yet checked, _totalPlata_A_ok is false and R15 is
      // skipped.
      if (_totalPlata_A_ok && controlSum != _totalPlata_A_f) { 
        _validator.addError(1, "R15",
            "suma de control - mod de calcul eronat", 
                _validator.fillParams("totalPlata_A (@0@) = nrCui + bazaL + " +
                		"tvaL + bazaA + tvaA + bazaV + tvaV + bazaC + tvaC + " +
                		"bazaVc + tvaVc + bazaCc + tvaCc (@1@)" , 
                    new Object[]{ _totalPlata_A, Long.toString(controlSum)} ));
      }
      
      break;
    }
  }

  
  // ---------------------------------------------------------------
  // initialization() - full datatypes.

  public void initialization() {
    // data types init.
              
    _luna = null; _luna_f = 0; _luna_ok = false;
    
    // Each text field goes back to null, each numeric copy to 0 and each flag to false. A flag
    // left true would let R15, R27 or R04 use data from a previous run.
    _an = null; _an_f = 0; _an_ok = false;
    
    _tip_D394 = null; _tip_D394_ok = false;
    
    _nume_declar = null; _nume_declar_ok = false;
    
    _prenume_declar = null; _prenume_declar_ok = false;
    
    _functie_declar = null; _functie_declar_ok = false;
    
    _cui = null; _cui_ok = false;
    
    _den = null; _den_ok = false;
    
    _adresa = null; _adresa_ok = false;
    
    _telefon = null; _telefon_ok = false;
    
    _fax = null; _fax_ok = false;
    
    _mail = null; _mail_ok = false;
    
    _totalPlata_A = null; _totalPlata_A_f = 0; _totalPlata_A_ok = false;
        
    _cifR = null; _cifR_ok = false;
    
    _denR = null; _denR_ok = false;
    
    _adresaR = null; _adresaR_ok = false;
    
    _telefonR = null; _telefonR_ok = false;
    
    _faxR = null; _faxR_ok = false;
    
    _mailR = null; _mailR_ok = false;
    
    _nrCui = null; _nrCui_f = 0; _nrCui_ok = false;
    
    _bazaL = null; _bazaL_f = 0; _bazaL_ok = false;
    
    _tvaL = null; _tvaL_f = 0; _tvaL_ok = false;
    
    _bazaA = null; _bazaA_f = 0; _bazaA_ok = false;
    
    _tvaA = null; _tvaA_f = 0; _tvaA_ok = false;
    
    _bazaV = null; _bazaV_f = 0; _bazaV_ok = false;
    
    _tvaV = null; _tvaV_f = 0; _tvaV_ok = false;
    
    _bazaVc = null; _bazaVc_f = 0; _bazaVc_ok = false;
    
    _tvaVc = null; _tvaVc_f = 0; _tvaVc_ok = false;
    
    _bazaC = null; _bazaC_f = 0; _bazaC_ok = false;
    
    _tvaC = null; _tvaC_f = 0; _tvaC_ok = false;
    
    _bazaCc = null; _bazaCc_f = 0; _bazaCc_ok = false;
    
    _tvaCc = null; _tvaCc_f = 0; _tvaCc_ok = false;
    
    // The sets are cleared in place, not replaced, so any reference to them held elsewhere still
    // sees the emptied set. Every _agg total returns to 0.
    _listaCui.clear();
    _listaCuiTip.clear();
    _bazaL_agg  = 0;
    _bazaA_agg  = 0;
    _bazaV_agg  = 0;
    _bazaC_agg  = 0;
    _bazaVc_agg = 0;
    _bazaCc_agg = 0;
    _tvaL_agg   = 0;
    _tvaA_agg   = 0;
    _tvaV_agg   = 0;
    _tvaC_agg   = 0;
    _tvaVc_agg  = 0;
    _tvaCc_agg  = 0;
    
    _nrFactL_agg = 0;
    _nrFactA_agg = 0;
    _nrFactV_agg = 0;
    _nrFactC_agg = 0;
    
    // The invoice-count fields are reset here, after the totals, rather than with the other
    // summary fields above. The order has no effect because each assignment is independent.
    _nrFactL = null; _nrFactL_f = 0; _nrFactL_ok = false;
    
    _nrFactA = null; _nrFactA_f = 0; _nrFactA_ok = false;
    
    _nrFactV = null; _nrFactV_f = 0; _nrFactV_ok = false;
    
    _nrFactC = null; _nrFactC_f = 0; _nrFactC_ok = false;
  }
}
