package dravivex.v3;

import dec.DECConst;

import java.util.HashSet;
import java.util.Set;

//===============================================================================================
// Sectiunea: Op2
public class Op2 extends DataObjectRoot
{
  //-------------------------------------------------------------------------------------------------------
  // Date: int Op2.xml
  public static final int TAG_COUNT = 1;

  /**
   * Each field group keeps the raw text (null when absent), the parsed number (_f) and the
   * validity flag (_ok).
   */
  public static final int ID_INT_OP2 = 0;

  //cheia primara pentru Op2
  public static Set<String> _unicitateOp2 = new HashSet<String>();

  //-------------------------------------------------------------------------------------------------------
  // Data: Op2.tip_op2
  //  Se completeaza cu tipul de decont detinut de persoana impozabila.
  //    I1
  //    I2
  String _tip_op2;
  boolean _tip_op2_ok;

  // Data: Op2.luna
  //  Se completeaza cu luna in care s-a efectuat inregistrarea AMEF/a facturilor (in cazul platitorilor de impozit pe
  //  profit) ori a elementelor prevazute la pct. 5.2 lit. d) din normele de aplicare a Codului fiscal, astfel cum
  //  a fost aprobat prin H.G. nr. 44/2004, cu modificarile si completarile ulterioare.
  //  Atentie, informatiile inregistrate la AMEF pana la data de 31 decembrie inclusiv se declara in cursul lunii ianuarie,
  //  iar cele inregistrate incepand cu data de 01 ianuarie, se declara in cursul lunii februarie.
  String _luna;
  long   _luna_f;
  boolean _luna_ok;

  // Data: Op2.nrAMEF
  //  Se completeaza cu numarul total al AMEF-uri utilizate in perioada de raportare.
  //    Daca tip_op2 = "I1"  se completeaza obligatoriu, cu exceptia situatiilor in care persoana impozabila
  //                           este scutita de la utilizarea AMEF.
  //    Daca tip_op2 = "I2"  nu se completeaza.
  //                     0 - 9999
  String _nrAMEF;
  long   _nrAMEF_f;
  boolean _nrAMEF_ok;

  // Data: Op2.nrBF
  //  Se completeaza cu numarul total al casieriilor care au fost inregistrate la AMEF in perioada de raportare.
  //    Daca tip_op2 = "I1"  se completeaza obligatoriu, cu exceptia situatiilor in care persoana impozabila
  //                           este scutita de la utilizarea AMEF.
  //    Daca tip_op2 = "I2"  nu se completeaza.
  String _nrBF;
  long   _nrBF_f;
  boolean _nrBF_ok;

  // Data: Op2.total
  //  Se completeaza cu valoarea totala a incasarilor, in lei, inregistrate in cursul perioadei de raportare, care cuprinde
  //  valoarea incasarilor reprezentand baza de impozitare care a intervenit la calculul TVA, precum si TVA aferenta incasarilor.
  //  Valoarea se completeaza inclusiv cu TVA.
  String _total;
  long   _total_f;
  boolean _total_ok;

  // Data: Op2.baza20
  //   Se completeaza cu valoarea totala a echivalentului in lei, fara TVA, a incasarilor pentru care a intervenit TVA calculata
  //   la cota standard de 20%.
  String _baza20;
  long   _baza20_f;
  boolean _baza20_ok;

  // Data: Op2.baza9
  //  Se completeaza cu valoarea totala a echivalentului in lei fara TVA a incasarilor pentru care a intervenit TVA calculata la cota redusa de 9
  String _baza9;
  long   _baza9_f;
  boolean _baza9_ok;

  // Data: Op2.baza5
  //  Se completeaza cu valoarea totala a echivalentului in lei fara TVA a incasarilor  pentru care a intervenit
  //  TVA calculata la cota redusa de 5%.
  String _baza5;
  long   _baza5_f;
  boolean _baza5_ok;

  // Data: Op2.TVA20
  //  Se completeaza cu valoarea totala a echivalentului in lei a TVA aferenta incasarilor pentru care a intervenit TVA
  //  calculata la cota standard de 20%.
  String _TVA20;
  long   _TVA20_f;
  boolean _TVA20_ok;

  // Data: Op2.TVA9
  //  Se completeaza cu valoarea totala a echivalentului in lei a TVA aferenta incasarilor pentru care a intervenit TVA
  //  calculata la cota redusa de 9%.
  String _TVA9;
  long   _TVA9_f;
  boolean _TVA9_ok;

  // Data: Op2.TVA5
  //  Se completeaza cu valoarea totala a echivalentului in lei a TVA aferenta incasarilor pentru care a intervenit TVA
  //  calculata la cota redusa de 5%.
  String _TVA5;
  long   _TVA5_f;
  boolean _TVA5_ok;

  // Data: Op2.baza19
  //  Se completeaza cu valoarea totala a echivalentului in lei fara TVA a incasarilor pentru care a intervenit TVA calculata la cota standard de 19%.
  String _baza19;
  long   _baza19_f;
  boolean _baza19_ok;

  // Data: Op2.TVA19
  //  Se completeaza cu valoarea totala a echivalentului in lei a TVA aferenta incasarilor pentru care a intervenit TVA
  //  calculata la cota standard de 19%.
  String _TVA19;
  long   _TVA19_f;
  boolean _TVA19_ok;

  public Op2(ValidatorImpl validator, DataObjectRoot parent)
  {
    super(validator, parent, TAG_COUNT);
  }

  //****************************************************************************************************************
  // virtual
  public void checkTag(int tagId)
  {
    // startValidation opens this tag before any attribute is read, and endValidation closes it
    // after the last one.
    startValidation(tagId);

    //    <Data type='string' ext='tip_op2' mandatory='yes'>
    //      <EnumList> I1 I2</EnumList>
    //    </Data>
    _tip_op2 = _validator.nextAttributeInList(_params._tipOperatie,
                                          "tip_op2", 256, 4, 1);
    _tip_op2_ok = _validator._attributeOK;

    //    'Luna in care s-a efectuat înregistrarea AMEF/a facturilor'
    //    <Data type='int' ext='luna' mandatory='yes' minimum='1'  maximum='12'/>
    _luna = _validator.nextAttributeInInterval(1, 12,
                                          "luna", 0, 1, 1);
    // _integerValue and _attributeOK hold the result of the latest read only. Each pair is copied
    // right after its own call.
    _luna_f  = _validator._integerValue;
    _luna_ok = _validator._attributeOK;

 //   <Data type='int' ext='nrAMEF' minimum='0' maximum='9999' mandatory='no' />
    _nrAMEF = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_4,
                                          "nrAMEF", 0, 1, 0);
    _nrAMEF_f  = _validator._integerValue;
    _nrAMEF_ok = _validator._attributeOK;



    //<Data type='int' ext='nrBF' minimum='0' maximum='999999999999999' mandatory='no' />
    _nrBF = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15,
                                          "nrBF", 0, 1, 0);
    _nrBF_f  = _validator._integerValue;
    _nrBF_ok = _validator._attributeOK;

    //<Data type='int' ext='total' minimum='0' maximum='999999999999999' mandatory='yes' />
    _total = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15,
                                          "total", 0, 1, 1);
    _total_f  = _validator._integerValue;
    _total_ok = _validator._attributeOK;


//      <Data type='int' ext='baza20' minimum='0' maximum='999999999999999' mandatory='yes' />
    _baza20 = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15,
                                          "baza20", 0, 1, 1);
    _baza20_f  = _validator._integerValue;
    _baza20_ok = _validator._attributeOK;

     //  <Data type='int' ext='baza9' minimum='0' maximum='999999999999999' mandatory='yes' />
    _baza9 = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15,
                                          "baza9", 0, 1, 1);
    _baza9_f  = _validator._integerValue;
    _baza9_ok = _validator._attributeOK;

//      <Data type='int' ext='baza5' minimum='0' maximum='999999999999999' mandatory='yes' />
    _baza5 = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15,
                                          "baza5", 0, 1, 1);
    _baza5_f  = _validator._integerValue;
    _baza5_ok = _validator._attributeOK;


//      <Data type='int' ext='TVA20' minimum='0' maximum='999999999999999' mandatory='yes' />
    _TVA20 = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15,
                                          "TVA20", 0, 1, 1);
    _TVA20_f  = _validator._integerValue;
    _TVA20_ok = _validator._attributeOK;


 //  <Data type='int' ext='TVA9' minimum='0' maximum='999999999999999' mandatory='yes' />
    _TVA9 = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15,
                                          "TVA9", 0, 1, 1);
    _TVA9_f  = _validator._integerValue;
    _TVA9_ok = _validator._attributeOK;

    //  <Data type='int' ext='TVA5' minimum='0' maximum='999999999999999' mandatory='yes' />
    _TVA5 = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15,
                                          "TVA5", 0, 1, 1);
    _TVA5_f  = _validator._integerValue;
    _TVA5_ok = _validator._attributeOK;

    //  <Data type='int' ext='baza19' minimum='0' maximum='999999999999999' mandatory='yes' />
    _baza19 = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15,
                                          "baza19", 0, 1, 1);
    _baza19_f  = _validator._integerValue;
    _baza19_ok = _validator._attributeOK;

    //  <Data type='int' ext='TVA19' minimum='0' maximum='999999999999999' mandatory='yes' />
    _TVA19 = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15,
                                          "TVA19", 0, 1, 1);
    _TVA19_f  = _validator._integerValue;
    _TVA19_ok = _validator._attributeOK;

    endValidation(tagId);
  }

  //************************************************************************************
  // Testeaza:  !=  0   atunci trebuie sa avem baza > TVA
  private void testBaza(String cota, long bazaVal, long TVAVal,int nrRegula)
  {
    // The check applies only when either the base or the VAT is positive. For example, base 100
    // with VAT 20 passes, while base 0 with VAT 5 fails and so does base 20 with VAT 20.
    if ((bazaVal > 0l ) || (TVAVal > 0l))
    {
      if (bazaVal <= TVAVal)
      {
        _validator.addError(1, "R" + Integer.toString(nrRegula), "",
                            _validator.fillParams("Daca baza" + cota + " (@0@) sau TVA" + cota + " (@1@) sunt nenule atunci trebuie sa avem baza" + cota + " > TVA" + cota,
                                                  new Object[]{Long.toString(bazaVal), Long.toString(TVAVal)}));
      }
    }
  }

  //************************************************************************************
  // Actualizeaza agregatul
  private void aggregI1I2(String baza, String TVA, long bazaVal, long TVAVal, long cota, int tipIndex, int nrRegula)
  {
    // Nothing is added when both the base and the VAT attributes are absent.
    if ((baza != null) || (TVA != null))
    {
      //Caut cota
      int indiceRezumat2 = -1;
      // The first Rezumat2 whose cota equals the given rate is used.
      for(int i = 0; i < _validator._cntRezumat2; i++)
      {
        if (_validator._rezumat2[i]._cota_f == cota)
        {
          indiceRezumat2 = i;
          break;
        }
      }
      if (indiceRezumat2 < 0)
      {
        // The error names two rules, nrRegula and nrRegula+3. For example, 246 gives "R246, R249".
        _validator.addError(1, "R" + Integer.toString(nrRegula) + ", R" + Integer.toString(nrRegula+3), "",
                             _validator.fillParams("Nu exista sectiune Rezumat2 pentru cota = @0@ pentru agregarea valorilor din Op2",
                                                   new Object[]{Long.toString(cota)}));
        return;
      }

      Rezumat2 rez2 = _validator._rezumat2[indiceRezumat2];

      //update aggregate
      rez2._aggBaza[tipIndex] += bazaVal;  //baza de impozitare
      // The slot tipIndex keeps I1 totals (3) apart from I2 totals (4) within the same cota.
      rez2._aggTva[tipIndex]+= TVAVal;
    }

  }

  //****************************************************************************************************************
  //optional
  public void aggregation(int tagId)
  {
    Declaratie394 parent = (Declaratie394)_parent;

    //---------------------------------------------------------------------------------------------------
    // R242.1
    //      atributul luna trebuie sa fie cuprins in intervalul Declaratie394.lunaMin - Declaratie394.luna
     if (_luna_ok)
     {
       // The month must lie between the declaration's lunaMin and its luna. Uniqueness is checked
       // only for a month inside that range.
       if ((_luna_f >= parent._lunaMin) && (_luna_f <= parent._luna_f))
       {  //R242.2 unicitate
          if (_tip_op2_ok)
          {
            // The key joins tip_op2 and the month. For example, I1 with month 3 gives "I13". Both
            // types are two characters long, so two different pairs cannot produce the same key.
            String cheie = _tip_op2 + Long.toString(_luna_f);
            // _unicitateOp2 is static, so the check covers every Op2 already added to it.
            if (_unicitateOp2.contains(cheie))
            {
              _validator.addError(1, "R242.2", "",
                               _validator.fillParams("sectiunea Op2 pentru luna (@0@) si tip_op2 = @1@ nu este unica",
                                                     new Object[]{_luna, _tip_op2}));
            }
            else
              _unicitateOp2.add(cheie);
          }
      }
       else
       {
         _validator.addError(1, "R242.1", "",
                             _validator.fillParams("atributul luna (@0@) trebuie sa fie in intervalul @1@ - @2@",
                                                   new Object[]{_luna, Long.toString(parent._lunaMin), Long.toString(parent._luna_f)}));
       }
     }
    //---------------------------------------------------------------------------------------------------
    // R243.1
    //     daca tip_op2 = "I1"    atunci nrAMEF este obligatoriu completat si >0
    // R243.2
    //     altfel (daca tip_op2 = "I2")    atunci nrAMEF nu trebuie completat
    if (_tip_op2_ok)
    {
     // tipIndex later selects the Rezumat2 slot: 3 for I1, 4 otherwise.
     int tipIndex = 0;
      if (_nrAMEF_ok)
      {
        // The nrAMEF rules run only when nrAMEF was read correctly.
        if (_tip_op2.equals("I1") && (_nrAMEF_f <= 0))
        {
          _validator.addError(1, "R243.1", "", "daca tip_op2 = 'I1' atunci nrAMEF trebuie sa fie completat si > 0");
        }
        else
        {
          if (_tip_op2.equals("I2") && (_nrAMEF != null))
          {
            _validator.addError(1, "R243.2", "",
                                _validator.fillParams("daca tip_op2 = 'I2' atunci nrAMEF (@0@) nu trebuie sa fie completat",
                                         new Object[]{_nrAMEF}));
          }
        }
        // verificare nrBF > nrAMEF
        if (( _nrBF_f != 0) && (_nrAMEF_f != 0))
        {
          // The guard above ensures neither value is 0, which keeps the division below from
          // failing.
          if (_nrBF_f <= _nrAMEF_f)
            _validator.addError(1, "R243.3", "",
                                _validator.fillParams("atentie, avem nrBF (@0@) <= nrAMEF (@1@)",
                                                      new Object[]{_nrBF, _nrAMEF}), 0);
          // This is integer division. For example, 45001 / 3 gives 15000, which gives no warning.
          long raportBF = _nrBF_f / _nrAMEF_f;
          if (raportBF > 15000)
            _validator.addError(1, "R243.4", "",
                                _validator.fillParams("atentie, avem nrBf / nrAMEF (@0@) > 15000",
                                                      new Object[]{Long.toString(raportBF)}), 0);

        }
      }

      if (_nrBF_ok)
      {
        //---------------------------------------------------------------------------------------------------
        //R244.1
        //      daca tip_op2 = "I1"    atunci nrBF este obligatoriu completat si >0
        //      altfel (daca tip_op2 = "I2")    atunci nrBF nu trebuie completat
       if (_tip_op2.equals("I1") && (_nrBF_f <= 0))
        {
         _validator.addError(1, "R244.1", "", "daca tip_op2 = 'I1' atunci nrBF trebuie sa fie completat si > 0");
       }
        else if (_tip_op2.equals("I2") && (_nrBF != null))
        {
          _validator.addError(1, "R244.2", "",
                              _validator.fillParams("daca tip_op2 = 'I2' atunci nrBF (@0@) nu trebuie sa fie completat",
                                       new Object[]{_nrBF}));
        }
      }

     //---------------------------------------------------------------------------------------------------
     // R246
     //        totalul trebuie sa fie egal cu:   baza20 + baza19 + baza9 + baza5 + TVA20 + TVA19 + TVA9 + TVA5
     long totalCalculat = _baza20_f + _baza19_f + _baza9_f + _baza5_f +
                _TVA20_f + _TVA19_f + _TVA9_f + _TVA5_f;

     // Every term absent from the sum counts as 0. For example, baza20 100 plus TVA20 20 with
     // total 120 passes.
     if (totalCalculat != _total_f)
     {
       _validator.addError(1, "R246", "",
                           _validator.fillParams("atentie, avem total (@0@) <> baza20 + baza19 + baza9 + baza5 + TVA20 + TVA19 + TVA9 + TVA5 (@1@)",
                                                 new Object[]{_total, Long.toString(totalCalculat)}), 0);

     }

     //---------------------------------------------------------------------------------------------------------------
     // Totalizari pentru  Rezumat2
     if (_tip_op2.equals("I1"))
       tipIndex = 3;
     else
       tipIndex = 4;

     // The rule numbers passed in appear in the Rezumat2 error text when no section exists for
     // that rate.
     aggregI1I2(_baza20, _TVA20, _baza20_f, _TVA20_f, 20, tipIndex, 246);
     aggregI1I2(_baza9, _TVA9, _baza9_f, _TVA9_f, 9, tipIndex, 247);
     aggregI1I2(_baza5, _TVA5, _baza5_f, _TVA5_f, 5, tipIndex, 248);
     aggregI1I2(_baza19, _TVA19, _baza19_f, _TVA19_f, 19, tipIndex, 252);


     // Only I1 adds to the BF count; both I1 and I2 add their total to their own receipts sum.
     if (_tip_op2.equals("I1"))
     {
       parent._aggreg_nr_BF_i1 += _nrBF_f;
       parent._aggreg_incasari_i1 += _total_f;
     }
     else
       parent._aggreg_incasari_i2 += _total_f;
   }

    //---------------------------------------------------------------------------------------------------------
    // R246, R247, R248, R252   baza nenula => baza > TVA
    testBaza("20", _baza20_f, _TVA20_f, 246);
    testBaza("9", _baza9_f, _TVA9_f, 247);
    testBaza("5", _baza5_f, _TVA5_f, 248);
    testBaza("19", _baza19_f, _TVA19_f, 252);

    //---------------------------------------------------------------------------------------------------------
    // R245.1
    //    baza20+baza19+baza9+baza5 si total trebuie sa fie nenule
    // R245.2
    //    total >= baza20+baza19+baza9+baza5
    long aggBaza = _baza20_f + _baza19_f + _baza9_f + _baza5_f;
    // Either sum being zero is an error under R245.1, and the comparison under R245.2 is then
    // skipped.
    if ((aggBaza == 0) || (_total_f == 0))
    {
      _validator.addError(1, "R245.1", "",
                          _validator.fillParams("atributul total (@0@) si suma baza20 + baza19 + baza9 + baza5 (@1@) nu pot fi egale cu zero",
                                                new Object[]{_total, Long.toString(aggBaza)}));
    }
    else
    {
      if (_total_f < aggBaza)
      {
        _validator.addError(1, "R245.2", "",
                            _validator.fillParams("trebuie sa avem relatia: total (@0@) >= baza20 + baza19 + baza9 + baza5 (@1@)",
                                                  new Object[]{_total, Long.toString(aggBaza)}));
      }
    }
  }

  /**
   * Every field is reset before a section is read, so attributes that are absent read as null or 0
   * in the rules and totals above.
   */
  public void initialization()
  {
    _tip_op2 = null;
    _tip_op2_ok = false;
    _luna = null;
    _luna_f = 0;
    _luna_ok = false;
    _nrAMEF = null;
    _nrAMEF_f = 0;
    _nrAMEF_ok = false;
    _nrBF=null;
    _nrBF_f = 0;
    _nrBF_ok = false;
    _total = null;
    _total_f = 0;
    _total_ok = false;
    _baza20 = null;
    _baza20_f = 0;
    _baza20_ok = false;
    _baza9 = null;
    _baza9_f = 0;
    _baza9_ok = false;
    _baza5 = null;
    _baza5_f = 0;
    _baza5_ok = false;
    _TVA20 = null;
    _TVA20_f = 0;
    _TVA20_ok = false;
    _TVA9 = null;
    _TVA9_f = 0;
    _TVA9_ok = false;
    _TVA5=null;
    _TVA5_f = 0;
    _TVA5_ok = false;
    _baza19 = null;
    _baza19_f = 0;
    _baza19_ok = false;
    _TVA19 = null;
    _TVA19_f = 0;
    _TVA19_ok = false;
  }
}
