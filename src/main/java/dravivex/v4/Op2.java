/*
 * Validates the Op2 sections of a Declaratie394 and folds their per-rate bases and VAT into the
 * validator's Rezumat2 entries and into totals on the declaration. checkTag reads thirteen
 * attributes into string, numeric and ok fields. aggregation, run afterwards, checks the month
 * range and month uniqueness, the nrAMEF and nrBF rules, and the total against the sum of the
 * amounts. It then distributes the amounts by rate through aggregI1I2 and checks each base against
 * its VAT with testBaza. The static _unicitateOp2 set is shared by all instances; initialization
 * resets only the instance fields.
 */
package dravivex.v4;

import dec.DECConst;

import java.util.HashSet;
import java.util.Set;

public class Op2 extends DataObjectRoot
{
  final public static int TAG_COUNT = 1;          // numarul de TAG-uri tratate in obiect
  final public static int ID_INT_OP2 = 0;    // ID intern pentru Op2
  /**
   * Holds tip_op2 concatenated with the month number. For example, tip I1 and month 3 give the key
   * I13; a second section with the same key raises R242.2.
   */
  public static Set<String> _unicitateOp2 = new HashSet<String>();

  // atributele obiectului
  String _tip_op2; boolean _tip_op2_ok;
  String _luna; long _luna_f; boolean _luna_ok;
  String _nrAMEF; long _nrAMEF_f; boolean _nrAMEF_ok;
  String _nrBF; long _nrBF_f; boolean _nrBF_ok;
  String _total; long _total_f; boolean _total_ok;
  String _baza20; long _baza20_f; boolean _baza20_ok;
  String _baza9; long _baza9_f; boolean _baza9_ok;
  String _baza5; long _baza5_f; boolean _baza5_ok;
  String _TVA20; long _TVA20_f; boolean _TVA20_ok;
  String _TVA9; long _TVA9_f; boolean _TVA9_ok;
  String _TVA5; long _TVA5_f; boolean _TVA5_ok;
  String _baza19; long _baza19_f; boolean _baza19_ok;
  String _TVA19; long _TVA19_f; boolean _TVA19_ok;

  public Op2(ValidatorImpl validator, DataObjectRoot parent)
  {
    super(validator, parent, TAG_COUNT);
  } // constructor

  //==========================================================================
  public void checkTag(int tagID)
  {
    // se citesc si se valideaza valorile atributelor
    startValidation(tagID);

    // The read order matters because each call replaces _validator._integerValue and _attributeOK,
    // which are copied immediately after each read.
    _tip_op2 = _validator.nextAttributeInList(_params._tipOperatie, "tip_op2", 256, 4, 1);
    _tip_op2_ok = _validator._attributeOK;

    _luna = _validator.nextAttributeInInterval(1L, 12L, "luna", 0, 1, 1);
    _luna_f = _validator._integerValue; _luna_ok = _validator._attributeOK;

    _nrAMEF = _validator.nextAttributeInInterval(DECConst.LONG_0,DECConst.LONG_4, "nrAMEF", 0, 1, 0);
    _nrAMEF_f = _validator._integerValue; _nrAMEF_ok = _validator._attributeOK;

    _nrBF = _validator.nextAttributeInInterval(DECConst.LONG_0,DECConst.LONG_15, "nrBF", 0, 1, 0);
    _nrBF_f = _validator._integerValue; _nrBF_ok = _validator._attributeOK;

    _total = _validator.nextAttributeInInterval(DECConst.LONG_0,DECConst.LONG_15, "total", 0, 1, 1);
    _total_f = _validator._integerValue; _total_ok = _validator._attributeOK;

    _baza20 = _validator.nextAttributeInInterval(DECConst.LONG_0,DECConst.LONG_15, "baza20", 0, 1, 1);
    _baza20_f = _validator._integerValue; _baza20_ok = _validator._attributeOK;

    _baza9 = _validator.nextAttributeInInterval(DECConst.LONG_0,DECConst.LONG_15, "baza9", 0, 1, 1);
    _baza9_f = _validator._integerValue; _baza9_ok = _validator._attributeOK;

    _baza5 = _validator.nextAttributeInInterval(DECConst.LONG_0,DECConst.LONG_15, "baza5", 0, 1, 1);
    _baza5_f = _validator._integerValue; _baza5_ok = _validator._attributeOK;

    _TVA20 = _validator.nextAttributeInInterval(DECConst.LONG_0,DECConst.LONG_15, "TVA20", 0, 1, 1);
    _TVA20_f = _validator._integerValue; _TVA20_ok = _validator._attributeOK;

    _TVA9 = _validator.nextAttributeInInterval(DECConst.LONG_0,DECConst.LONG_15, "TVA9", 0, 1, 1);
    _TVA9_f = _validator._integerValue; _TVA9_ok = _validator._attributeOK;

    _TVA5 = _validator.nextAttributeInInterval(DECConst.LONG_0,DECConst.LONG_15, "TVA5", 0, 1, 1);
    _TVA5_f = _validator._integerValue; _TVA5_ok = _validator._attributeOK;

    _baza19 = _validator.nextAttributeInInterval(DECConst.LONG_0,DECConst.LONG_15, "baza19", 0, 1, 1);
    _baza19_f = _validator._integerValue; _baza19_ok = _validator._attributeOK;

    _TVA19 = _validator.nextAttributeInInterval(DECConst.LONG_0,DECConst.LONG_15, "TVA19", 0, 1, 1);
    _TVA19_f = _validator._integerValue; _TVA19_ok = _validator._attributeOK;


    endValidation(tagID);
  } // checkTag

  //==========================================================================
  private void testBaza(String indice, long baza, long tva, int nrRegula)
  {
    //Daca baza{i} (@0@) sau TVA{i} (@1@) sunt nenule atunci trebuie sa avem baza{i} > TVA{i}
    if ((baza > 0 || tva > 0) && baza <= tva)
    {
      // Reports when either value is positive and the base does not exceed the VAT. For example,
      // base 100 with VAT 100 fails, base 0 with VAT 5 fails, and 0 with 0 passes.
      _validator.addError(1, "R" + Integer.toString(nrRegula), "",
        _validator.fillParams("Daca baza" + indice + " (@0@) sau TVA" + indice + " (@1@) sunt nenule atunci trebuie sa avem baza" + indice + " > TVA" + indice,
            new Object[] { Long.toString(baza), Long.toString(tva) }));
    }
  }

  //==========================================================================
  private void aggregI1I2(String baza, String tva, long bazaI, long tvaI, long cota, int index, int reguIni)
  {
    // A rate whose base and VAT are both absent contributes nothing and is not looked up.
    if (baza == null && tva == null)
    {
      return;
    }

    // se cauta cota Rezumat2
    int ind = -1;
    // Linear search over the first _cntRezumat2 entries for the first one whose cota equals the
    // rate.
    for (int i = 0; i < _validator._cntRezumat2; i++)
    {
      if (_validator._rezumat2[i]._cota_f == cota)
      {
        ind = i;
        break;
      }
    }

    if (ind < 0) // Rezumat2 pentru cota nu exita
    {
      // Reports two rule codes, the initial one and the one three higher. For example, 246 gives
      // R246 and R249.
      _validator.addError(1, "R" + Integer.toString(reguIni) + ", R" + Integer.toString(reguIni+3)
          , "",
        _validator.fillParams("Nu exista sectiune Rezumat2 pentru cota = @0@ pentru agregarea valorilor din Op2",
                              new Object[] { Long.toString(cota) }));

    }
    else
    {
      // index is 3 for I1 and 4 for any other tip_op2, so the two kinds accumulate in separate
      // columns of the same Rezumat2 entry.
      _validator._rezumat2[ind]._aggBaza[index] += bazaI;
      _validator._rezumat2[ind]._aggTva[index] += tvaI;
    }
  }

  //==========================================================================
  public void aggregation(int tagID)
  {
    final Declaratie394 decl = (Declaratie394)_parent;

    String s;
    long q;

    if (_luna_ok)
    {
      // The month must lie between the declaration's _lunaMin and _luna_f inclusive; only then is
      // uniqueness checked.
      if ((_luna_f >= decl._lunaMin) && (_luna_f <= decl._luna_f))
      {
        if (_tip_op2_ok)
        {
          //luna trebuie sa fie unica pentru fiecare tip_op2
          s = _tip_op2 + Long.toString(_luna_f);
          if (_unicitateOp2.contains(s))
          {
            _validator.addError(1, "R242.2", "", _validator.fillParams(
                "sectiunea Op2 pentru luna (@0@) si tip_op2 = @1@ nu este unica",
                                    new Object[] { _luna, _tip_op2 }));
          }
          else
          {
            _unicitateOp2.add(s);
          }
        }
      }
      else
      {
        _validator.addError(1, "R242.1", "", _validator.fillParams("atributul luna (@0@) trebuie sa fie in intervalul @1@ - @2@",
                                                new Object[] { _luna, Long.toString(decl._lunaMin), Long.toString(decl._luna_f) }));
      }
    }

    if (_tip_op2_ok)
    {
      // The R243 checks run only when nrAMEF read as valid. I1 needs nrAMEF greater than 0, and I2
      // needs it absent.
      if (_nrAMEF_ok)
      {
        /* se valideaza R243.1 */
        if (_tip_op2.equals("I1") && _nrAMEF_f <= 0)
        {
          _validator.addError(1, "R243.1", "", "daca tip_op2 = 'I1' atunci nrAMEF trebuie sa fie completat si > 0");
        }
        else if (_tip_op2.equals("I2") && !(_nrAMEF == null))
        {
          _validator.addError(1, "R243.2", "", _validator.fillParams(
              "daca tip_op2 = 'I2' atunci nrAMEF (@0@) nu trebuie sa fie completat", new Object[] { _nrAMEF }));
        }

        /* se valideaza R243.3 */
        if (_nrBF_f != 0 && _nrAMEF_f != 0)
        {
          // nrBF is used here without checking _nrBF_ok. Both values must be nonzero for this
          // block, which also keeps the division below from dividing by zero.
          if (_nrBF_f <= _nrAMEF_f)
          {
            _validator.addError(1, "R243.3", "",
              _validator.fillParams("atentie, avem nrBF (@0@) <= nrAMEF (@1@)", new Object[] { _nrBF, _nrAMEF }),0);
          }

          /* se valideaza R243.4 */

          q = _nrBF_f / _nrAMEF_f;
          // Integer division truncates, so nrBF 30001 with nrAMEF 2 gives 15000 and no warning,
          // while 30002 gives 15001 and triggers R243.4.
          if (q > 15000)
          {
            _validator.addError(1, "R243.4", "", _validator.fillParams("atentie, avem nrBf / nrAMEF (@0@) > 15000",
                                                    new Object[] { Long.toString(q) }),0);
          }

        } // (nrBF <> 0 && nrAMEF != 0)
      } // nr_AMEF_ok

      if (_nrBF_ok)
      {
        if (_tip_op2.equals("I1") && _nrBF_f <= 0)
        {
          _validator.addError(1, "R244.1", "", "daca tip_op2 = 'I1' atunci nrBF trebuie sa fie completat si > 0");
        }
        else if (_tip_op2.equals("I2") && !(_nrBF == null))
        {
          _validator.addError(1, "R244.2", "", _validator.fillParams(
              "daca tip_op2 = 'I2' atunci nrBF (@0@) nu trebuie sa fie completat", new Object[] { _nrBF }));
        }

      }

      // Sums all four bases and all four VAT amounts. For example, baza20 100, TVA20 20 and
      // everything else 0 must match total 120.
      q = _baza20_f + _baza19_f + _baza9_f + _baza5_f + _TVA20_f + _TVA19_f + _TVA9_f + _TVA5_f;
      if (q != _total_f)
      {
        _validator.addError(1, "R246", "",
                            _validator.fillParams("atentie, avem total (@0@) <> baza20 + baza19 + baza9 + baza5 + TVA20 + TVA19 + TVA9 + TVA5 (@1@)",
                                                  new Object[] { _total, Long.toString(q) }),0);
      }

      // se date pentru aggregare

      int iagg;
      // Any tip_op2 other than I1 is aggregated as the I2 column and the I2 totals below.
      if (_tip_op2.equals("I1"))
      {
        iagg = 3;
      }
      else
      {
        iagg = 4;
      }

      // Each rate is passed with its own rule number, which also feeds the error codes reported
      // when no Rezumat2 entry is found.
      aggregI1I2(_baza20, _TVA20, _baza20_f, _TVA20_f, 20, iagg, 246);
      aggregI1I2(_baza9, _TVA9, _baza9_f, _TVA9_f, 9, iagg, 247);
      aggregI1I2(_baza5, _TVA5, _baza5_f, _TVA5_f, 5, iagg, 248);
      aggregI1I2(_baza19, _TVA19, _baza19_f, _TVA19_f, 19, iagg, 252);

      // Only I1 sections add their nrBF to the declaration, while both kinds add their total to
      // separate accumulators.
      if (_tip_op2.equals("I1"))
      {
        decl._aggreg_nr_BF_i1 += _nrBF_f;
        decl._aggreg_incasari_i1 += _total_f;
      }
      else
      {
        decl._aggreg_incasari_i2 += _total_f;
      }
    }

    /* se valideaza cazurile:
     * Daca baza{i} (@0@) sau TVA{i} (@1@) sunt nenule atunci trebuie sa avem baza{i} > TVA{i} */

    /* se verificca bazele ... */
    testBaza("20", _baza20_f, _TVA20_f, 246);
    // The base-versus-VAT checks and the R245 checks run even when tip_op2 was invalid.
    testBaza("9", _baza9_f, _TVA9_f, 247);
    testBaza("5", _baza5_f, _TVA5_f, 248);
    testBaza("19", _baza19_f, _TVA19_f, 252);

    long aggBaza= _baza20_f + _baza19_f + _baza9_f + _baza5_f;
    // A zero base sum or a zero total is reported as R245.1 and skips R245.2. For example, bases
    // summing to 100 with total 90 give R245.2.
    if (aggBaza == 0 || _total_f == 0)
    {
      _validator.addError(1, "R245.1", "", _validator.fillParams(
                          "atributul total (@0@) si suma baza20 + baza19 + baza9 + baza5 (@1@) nu pot fi egale cu zero",
                                                                 new Object[]{_total, Long.toString(aggBaza)}));
    }
    else
    if (_total_f < aggBaza)
    {
      _validator.addError(1, "R245.2", "", _validator.fillParams(
          "trebuie sa avem relatia: total (@0@) >= baza20 + baza19 + baza9 + baza5 (@1@)",
                                                               new Object[]{_total, Long.toString(aggBaza)}));
    }

  } // aggregation

  //==========================================================================
  @Override
  public void initialization()
  {
    // se initializeaza elementele care tin de comportarea obiectului
    _tip_op2 = null; _tip_op2_ok = false;
    // Only instance fields are reset; the static _unicitateOp2 set keeps its entries.
    _luna = null; _luna_f = 0; _luna_ok = false;
    _nrAMEF = null; _nrAMEF_f = 0; _nrAMEF_ok = false;
    _nrBF = null; _nrBF_f = 0; _nrBF_ok = false;
    _total = null; _total_f = 0; _total_ok = false;
    _baza20 = null; _baza20_f = 0; _baza20_ok = false;
    _baza9 = null; _baza9_f = 0; _baza9_ok = false;
    _baza5 = null; _baza5_f = 0; _baza5_ok = false;
    _TVA20 = null; _TVA20_f = 0; _TVA20_ok = false;
    _TVA9 = null; _TVA9_f = 0; _TVA9_ok = false;
    _TVA5 = null; _TVA5_f = 0; _TVA5_ok = false;
    _baza19 = null; _baza19_f = 0; _baza19_ok = false;
    _TVA19 = null; _TVA19_f = 0; _TVA19_ok = false;
  }


}
