/*
 * Validates one Detaliu section. checkTag reads its eight attributes through the shared validator
 * and keeps three things for each: the raw text, its integer value and whether it parsed.
 * aggregation then takes tip_partener, cota and document_N from the parent Rezumat1 section and
 * checks which attributes may or must appear for that combination. If every rule holds, it stores
 * a copy in the static _listaDetaliu table at the slot computed by getIndiceDetaliu.
 * validareDetaliu later runs on those stored copies and compares the declared counts and amounts
 * with the totals gathered in their _agg arrays.
 */
package dravivex.v4;

import dec.DECConst;

import java.util.Arrays;

public
class Detaliu extends DataObjectRoot implements Cloneable {
  /**
   * The base class allots a single attribute-list slot, index 0.
   */
  public static final  int TAG_COUNT = 1;
  public static final  int ID_INT_DETALIU = 0;
  /**
   * Copied from the parent Rezumat1 in aggregation; these fields pick the rules that apply and the
   * table slot.
   */
  long _tipPartener;
  long _cota;
  long _documentN;
  /**
   * Shared by all instances and indexed by getIndiceDetaliu. Once a key's slot is filled, later
   * sections with the same key are reported as duplicates.
   */
  public static Detaliu[] _listaDetaliu = new Detaliu[110];
  int _keyDetaliu;
  /**
   * Set true at the start of aggregation and cleared by any failed rule; the section is stored
   * only if it is still true at the end.
   */
  boolean _flagOK;
  /**
   * False on each freshly stored copy; validareDetaliu reports R63 while it is false.
   */
  public boolean _aggOp11;
  /**
   * Six-slot totals, allocated only on stored copies. validareDetaliu compares slots 1 (LivV), 4
   * (AchizC) and 5 (N) with the declared values.
   */
  public long[] _aggNrFacturi;
  public long[] _aggBaza;
  public long[] _aggTva;
  /**
   * Each attribute has three fields: the raw text, which the rules treat as absent when null, its
   * integer value, and whether the validator accepted it.
   */
  String _bun;
  long   _bun_f;
  boolean _bun_ok;
  String _nrLivV;
  long   _nrLivV_f;
  boolean _nrLivV_ok;
  String _bazaLivV;
  long   _bazaLivV_f;
  boolean _bazaLivV_ok;
  String _nrAchizC;
  long   _nrAchizC_f;
  boolean _nrAchizC_ok;
  String _bazaAchizC;
  long   _bazaAchizC_f;
  boolean _bazaAchizC_ok;
  String _tvaAchizC;
  long   _tvaAchizC_f;
  boolean _tvaAchizC_ok;
  String _nrN;
  long   _nrN_f;
  boolean _nrN_ok;
  String _valN;
  long   _valN_f;
  boolean _valN_ok;

  public  
  Detaliu(ValidatorImpl validator, DataObjectRoot parent) {
    super(validator, parent, TAG_COUNT);
  }

  public
  void checkTag(int i) {        
    // Each next... call leaves the parsed value and the ok flag in _validator._integerValue and
    // _attributeOK. They are copied right after each call, because the next attribute overwrites
    // them. Counts are bounded from DECConst.LONG_0 and signed amounts from DECConst.M_LONG_15,
    // both up to LONG_15.
    startValidation(i);
    _bun = _validator.nextAttributeInList(_params._nomenclatorBunuri, "bun", 0, 1, 1);
    _bun_f = _validator._integerValue;
    _bun_ok = _validator._attributeOK;
    _nrLivV = _validator.nextAttributeInInterval(
                           DECConst.LONG_0, DECConst.LONG_15, "nrLivV", 0, 1,
                           0);
    _nrLivV_f = _validator._integerValue;
    _nrLivV_ok = _validator._attributeOK;
    _bazaLivV = _validator.nextAttributeInInterval(
                             DECConst.M_LONG_15, DECConst.LONG_15, "bazaLivV",
                             0, 1, 0);
    _bazaLivV_f = _validator._integerValue;
    _bazaLivV_ok = _validator._attributeOK;
    _nrAchizC = _validator.nextAttributeInInterval(
                             DECConst.LONG_0, DECConst.LONG_15, "nrAchizC", 0,
                             1, 0);
    _nrAchizC_f = _validator._integerValue;
    _nrAchizC_ok = _validator._attributeOK;
    _bazaAchizC = _validator.nextAttributeInInterval(
                               DECConst.M_LONG_15, DECConst.LONG_15,
                               "bazaAchizC", 0, 1, 0);
    _bazaAchizC_f = _validator._integerValue;
    _bazaAchizC_ok = _validator._attributeOK;
    _tvaAchizC = _validator.nextAttributeInInterval(
                              DECConst.M_LONG_15, DECConst.LONG_15, "tvaAchizC",
                              0, 1, 0);
    _tvaAchizC_f = _validator._integerValue;
    _tvaAchizC_ok = _validator._attributeOK;
    _nrN = _validator.nextAttributeInInterval(
                         DECConst.LONG_0, DECConst.LONG_15, "nrN", 0, 1, 0);
    _nrN_f = _validator._integerValue;
    _nrN_ok = _validator._attributeOK;
    _valN = _validator.nextAttributeInInterval(
                          DECConst.M_LONG_15, DECConst.LONG_15, "valN", 0, 1, 0);
    _valN_f = _validator._integerValue;
    _valN_ok = _validator._attributeOK;
    endValidation(i);
  }

  /**
   * Maps a section's key fields to its slot in _listaDetaliu. For tip_partener 1, the slot depends
   * on bun and on the position of cota found by binary search in the sorted Rezumat1._coteTVA.
   * Otherwise it depends on bun and document_N. E.g. tip_partener 1, bun 23, cota at position 2
   * gives 6*2+2 = 14; tip_partener 2, bun 33, document_N 2 gives 87+5*1+1 = 93.
   */
  public static
  int getIndiceDetaliu(int tipPartener, int cota, int documentN, int bun) {
    int index;
    int docOffset;
    index = Arrays.binarySearch(Rezumat1._coteTVA, new Long(cota));
    if (tipPartener == 1)
    {
      // one slot per VAT rate for each bun 21 - 31, then bun 36
      if (bun != 36) {
        return 6 * (bun - 21) + index;
      }
      // Bun 36 follows the eleven buns 21-31, so its slots start at 6*11 = 66.
      return 66 + index;
    }
    // Every type other than 1 uses document-based slots: five consecutive slots per bun, starting
    // at 72 for bun 21-23 and at 87 for bun 32-35.
    docOffset = documentN - 1;
    if (bun < 32) {
      return 72 + 5 * (bun - 21) + docOffset;
    }
    return 87 + 5 * (bun - 32) + docOffset;
  }


  /**
   * Checks whether nr, baza and tva are present against tip_partener: required when it is 1 and
   * forbidden otherwise, each only when its Exists flag is set, and tva only when tvaMandatory.
   * Rule ids run from indexOfRule to indexOfRule + 2, with suffix .1 for missing and .2 for
   * forbidden. Each failure clears _flagOK.
   */
  private
  void validFBT(boolean nrExists, String nr, boolean baseExists, String base,
                boolean tvaExists, String tva, int indexOfRule, String att, boolean tvaMandatory) {
    if (nrExists && nr == null && _tipPartener == 1) {
      _validator.
          addError(1, "R" + Integer.toString(indexOfRule) +".1", "",
                   "daca tip_partener = 1 atunci nr" + att + " trebuie sa existe");
      _flagOK = false;
    } else if (nrExists && nr != null && _tipPartener != 1) {
      _validator.
          addError(1, "R" + Integer.toString(indexOfRule) +".2", "",
                   _validator.fillParams(
              "daca tip_partener <> 1 atunci nr" + att +
              " (@0@) nu trebuie sa existe",
              new Object[] {nr}));
      _flagOK = false;
    }
    if (baseExists && base == null && _tipPartener == 1) {
      _validator.
          addError(1, "R" + Integer.toString(indexOfRule + 1) + ".1", "",
                   "daca tip_partener = 1 atunci baza" + att + " trebuie sa existe");
      _flagOK = false;
    } else if (baseExists && base != null && _tipPartener != 1) {
      _validator.
          addError(1, "R" + Integer.toString(indexOfRule + 1) + ".2", "",
                   _validator.fillParams(
              "daca tip_partener <> 1 atunci baza" + att +
              " (@0@) nu trebuie sa existe",
              new Object[] {base}));
      _flagOK = false;
    }
    if (tvaMandatory) {
      if (tvaExists && tva == null && _tipPartener == 1) {
        _validator.
            addError(1, "R" + Integer.toString(indexOfRule + 2) + ".1", "",
                     "daca tip_partener = 1 atunci tva" + att + " trebuie sa existe");
        _flagOK = false;
      } else if (tvaExists && tva != null && _tipPartener != 1) {
        _validator.
            addError(1, "R" + Integer.toString(indexOfRule + 2) + ".2", "",
                     _validator.fillParams(
                "daca tip_partener <> 1 atunci tva" + att +
                " (@0@) nu trebuie sa existe",
                new Object[] {tva}));
        _flagOK = false;
      }
    }
  }

  /**
   * Compares a declared count, base and, when hasTvaDed, VAT with slot indiceTip of the aggregate
   * arrays, reporting rules nrRegula, nrRegula + 1 and nrRegula + 2. E.g. the AchizC call uses
   * slot 4 and reports R77, R78 and R79.
   */
  private void validTipOp(long nr, long baza, long tva,
                          String att, int nrRegula, int indiceTip,
                          boolean hasTvaDed) {
    long c;
    c = _aggNrFacturi[indiceTip];
    if (nr != c) {
      _validator.
          addError(1, "R" + Integer.toString(nrRegula), "",
                   _validator.fillParams(
              "in sectiunea Detaliu corespunzatoare (tip_partener=@0@, cota=@1@, document_N=@2@, bun=@3@) " +
              "atributul " + "nr" + att + " (@4@)" + " trebuie sa fie egal cu valoarea calculata (@5@)",
              new Object[] {Long.toString(_tipPartener),
              Long.toString(_cota), Long.toString(_documentN), _bun,
              Long.toString(nr), Long.toString(c)}));
    }
    c = _aggBaza[indiceTip];
    if (baza != c) {
      _validator.
          addError(1, "R" + Integer.toString(nrRegula + 1), "",
                   _validator.fillParams(
              "in sectiunea Detaliu corespunzatoare (tip_partener=@0@, cota=@1@, document_N=@2@, bun=@3@) " +
              "atributul " + "baza" + att + " (@4@)" + " trebuie sa fie egal cu valoarea calculata (@5@)",
              new Object[] {Long.toString(_tipPartener),
              Long.toString(_cota), Long.toString(_documentN), _bun,
              Long.toString(baza), Long.toString(c)}));
    }
    if (hasTvaDed) {
      c = _aggTva[indiceTip];
      if (tva != c) {
        _validator.
            addError(1, "R" + Integer.toString(nrRegula + 2), "",
                     _validator.fillParams(
                "in sectiunea Detaliu corespunzatoare (tip_partener=@0@, cota=@1@, document_N=@2@, bun=@3@) " +
                "atributul " + "tva" + att + " (@4@)" + " trebuie sa fie egal cu valoarea calculata (@5@)",
                new Object[] {Long.toString(_tipPartener),
                Long.toString(_cota), Long.toString(_documentN), _bun,
                Long.toString(tva), Long.toString(c)}));
      }
    }
  }

  /**
   * Must run on a copy held in _listaDetaliu, because aggregation allocates the _agg arrays only
   * on those copies.
   */
  public void
  validareDetaliu() {
    long c;
    // The optional document_N part uses placeholder @3@ after bun's @2@, so the argument array
    // keeps bun third and document_N fourth.
    if (!_aggOp11) {
      _validator.
          addError(1, "R63", "",
                   _validator.fillParams(
              "sectiunea Detaliu corespunzatoare (tip_partener=@0@, cota=@1@" +
              (_documentN == 0 ? "" : ", document_N=@3@") +
              ", bun=@2@) " +
              "nu a fost solicitata de nici o sectiune Op11",
              new Object[] {Long.toString(_tipPartener),
              Long.toString(_cota), _bun, Long.toString(_documentN)}));
    }

    // LivV has no VAT to compare, so its tva argument is 0 and is not read.
    validTipOp(_nrLivV_f, _bazaLivV_f, 0, "LivV", 68, 1, false);
    validTipOp(_nrAchizC_f, _bazaAchizC_f, _tvaAchizC_f, "AchizC", 77, 4, true);

    // nrN and valN are compared directly rather than through validTipOp; slot 5 of the count and
    // base totals holds their computed values.
    c = _aggNrFacturi[5];
    if (_nrN_f != c) {
      _validator.
          addError(1, "R80", "",
                   _validator.fillParams(
              "in sectiunea Detaliu corespunzatoare (tip_partener=@0@, cota=@1@, document_N=@2@, bun=@3@) "
              +
              "atributul nrN (@4@) trebuie sa fie egal cu valoarea calculata (@5@)",
              new Object[] {Long.toString(_tipPartener),
              Long.toString(_cota), Long.toString(_documentN), _bun, _nrN,
              Long.toString(c)}));
    }
    c = _aggBaza[5];
    if (_valN_f != c) {
      _validator.
          addError(1, "R81", "",
                   _validator.fillParams(
              "in sectiunea Detaliu corespunzatoare (tip_partener=@0@, cota=@1@, document_N=@2@, bun=@3@) "
              +
              "atributul valN (@4@) trebuie sa fie egal cu valoarea calculata (@5@)",
              new Object[] {Long.toString(_tipPartener),
              Long.toString(_cota), Long.toString(_documentN), _bun, _valN,
              Long.toString(c)}));
    }
  }

  public
  void aggregation(int i) {
    Detaliu det;
    // The parent must be a Rezumat1; its parsed key fields decide which rules apply.
    Rezumat1 rezumat = (Rezumat1) _parent;
    _tipPartener = rezumat._tip_partener_f;
    _cota = rezumat._cota_f;
    _documentN = rezumat._document_N_f;

    _flagOK = true;

    if (_bun_ok) {
      // E.g. tip_partener 2 with bun 33 passes these checks, while tip_partener 1 with bun 33
      // fails R64.2.
      if (_tipPartener != 1 && _tipPartener != 2) {
        _validator.
            addError(1, "R64.1", "",
                     _validator.fillParams(
                "Sectiunea Detaliu se completeaza numai pentru tip_partener (@0@) " +
                "= 1 sau 2",
                new Object[] {Long.toString(_tipPartener)}));
        _flagOK = false;
      }
      else if ( (_tipPartener == 1 && (_bun_f < 21 || _bun_f > 31) &&
                 _bun_f != 36)) {
        _validator.
            addError(1, "R64.2", "",
                     _validator.fillParams(
                "daca tip_partener = 1 atunci atributul bun (@0@) " +
                "trebuie sa fie in intervalul 21 - 31",
                new Object[] {Long.toString(_bun_f)}));
        _flagOK = false;
      }
      else if ( (_tipPartener == 2 && (_bun_f < 21 || _bun_f > 23) &&
                 (_bun_f < 32 || _bun_f > 35))) {
        _validator.
            addError(1, "R64.3", "",
                     _validator.fillParams(
                "daca tip_partener = 2 atunci atributul bun (@0@) " +
                "trebuie sa fie in intervalele 21 - 23 sau 32 - 35",
                new Object[] {Long.toString(_bun_f)}));
        _flagOK = false;
      }
      // Runs even after a bun error above, so a tip_partener 2 section with nonzero cota or
      // document_N 0 is reported as well.
      if (_tipPartener == 2 && (_cota != 0 || _documentN == 0)) {
        _validator.
            addError(1, "R63.2", "",
                     _validator.fillParams(
                "daca tip_partener = 2 atunci sectiunea Detaliu exista " +
                "doar pentru cota (@0@) = 0 si documentN (@1@) = 1, 2, 3, 4",
                new Object[] {Long.toString(_cota), Long.toString(_documentN)}));
        _flagOK = false;
      }
    } else {
      // An unparsed bun also blocks storage, since the slot index depends on it.
      _flagOK = false;
    }
    // start of attribute consistency conditions processing
    if (_nrLivV_ok) {
      if (_tipPartener == 1 && _cota == 0) {
        if (_nrLivV == null) {
          _validator.
          addError(1, "R68.1", "",
                   "daca tip_partener = 1 si cota = 0 atunci nrLivV trebuie sa existe");
          _flagOK = false;
        }
      } else if (_nrLivV != null) {
        _validator.
            addError(1, "R68.2", "",
                     _validator.fillParams(
                "daca tip_partener <> 1 sau cota <> 0 atunci nrLivV (@0@) nu trebuie sa existe",
                new Object[] {_nrLivV}));
        _flagOK = false;
      }
    }
    if (_bazaLivV_ok) {
      if (_tipPartener == 1 && _cota == 0) {
        if (_bazaLivV == null) {
          _validator.
          addError(1, "R69.1", "",
                   "daca tip_partener = 1 si cota = 0 atunci bazaLivV trebuie sa existe");
          _flagOK = false;
        }
      } else if (_bazaLivV != null) {
        _validator.
            addError(1, "R69.2", "",
                     _validator.fillParams(
                "daca tip_partener <> 1 sau cota<> 0 atunci bazaLivV (@0@) nu trebuie sa existe",
                new Object[] {_bazaLivV}));
        _flagOK = false;
      }
    }
    if (_nrAchizC_ok) {
      if (_tipPartener == 1 && _cota != 0) {
        if (_nrAchizC == null) {
          _validator.
          addError(1, "R77.1", "",
                   "daca tip_partener = 1 si cota <> 0 atunci nrAchizC trebuie sa existe");
          _flagOK = false;
        }
      } else if (_nrAchizC != null) {
        _validator.
            addError(1, "R77.2", "",
                     _validator.fillParams(
                "daca tip_partener <> 1 sau cota = 0 atunci nrAchizC (@0@) nu trebuie sa existe",
                new Object[] {_nrAchizC}));
        _flagOK = false;
      }
    }
    if (_bazaAchizC_ok) {
      if (_tipPartener == 1 && _cota != 0) {
        if (_bazaAchizC == null) {
          _validator.
          addError(1, "R78.1", "",
                   "daca tip_partener = 1 si cota <> 0 atunci bazaAchizC trebuie sa existe");
          _flagOK = false;
        }
      } else if (_bazaAchizC != null) {
        _validator.
            addError(1, "R78.2", "",
                     _validator.fillParams(
                "daca tip_partener <> 1 sau cota = 0 atunci bazaAchizC (@0@) nu trebuie sa existe",
                new Object[] {_bazaAchizC}));
        _flagOK = false;
      }
    }
    if (_tvaAchizC_ok) {
      if (_tipPartener == 1 && _cota != 0) {
        if (_tvaAchizC == null) {
          _validator.
          addError(1, "R79.1", "",
                   "daca tip_partener = 1 si cota <> 0 atunci tvaAchizC trebuie sa existe");
          _flagOK = false;
        }
      } else if (_tvaAchizC != null) {
        _validator.
            addError(1, "R79.2", "",
                     _validator.fillParams(
                "daca tip_partener <> 1 sau cota = 0 atunci tvaAchizC (@0@) nu trebuie sa existe",
                new Object[] {_tvaAchizC}));
        _flagOK = false;
      }
    }
    // nrN and valN are required for tip_partener 2 and forbidden for every other type.
    if (_nrN_ok && _nrN == null && _tipPartener == 2) {
      _validator.
          addError(1, "R80.1", "",
                   "daca tip_partener = 2 atunci nrN trebuie sa existe");
      _flagOK = false;
    } else if (_nrN_ok && _nrN != null && _tipPartener != 2) {
      _validator.
          addError(1, "R80.2", "",
                   _validator.fillParams(
              "daca tip_partener <> 2 atunci nrN (@0@) nu trebuie sa existe",
              new Object[] {_nrN}));
      _flagOK = false;
    }
    if (_valN_ok && _valN == null && _tipPartener == 2) {
      _validator.
          addError(1, "R81.1", "",
                   "daca tip_partener = 2 atunci valN trebuie sa existe");
      _flagOK = false;
    } else if (_valN_ok && _valN != null && _tipPartener != 2) {
      _validator.
          addError(1, "R81.2", "",
                   _validator.fillParams(
              "daca tip_partener <> 2 atunci valN (@0@) nu trebuie sa existe",
              new Object[] {_valN}));
      _flagOK = false;
    }

    // The slot is computed only after every rule has passed, so tip_partener and bun lie within
    // the ranges checked above.
    if (_flagOK) {
      _keyDetaliu = getIndiceDetaliu( (int) _tipPartener, (int) _cota,
                                     (int) _documentN, (int) _bun_f);
      // A second section with the same key is reported and the first stored copy is kept; _flagOK
      // is not cleared here.
      if (_listaDetaliu[_keyDetaliu] != null) {
        // exista deja sectiunea
        _validator.
            addError(1, "R63", "",
                     _validator.fillParams(
                "Exista deja o sectiune Detaliu cu tip_partener=@0@, cota=@1@, document_N=@2@, bun=@3@",
                new Object[] {Long.toString(_tipPartener),
                Long.toString(_cota), Long.toString(_documentN), Long.toString(_bun_f)}));
      }
      else
      {
        // The stored copy is shallow. It keeps the current attribute values, which later
        // initialization calls on this object do not change, and gets fresh zeroed six-slot totals
        // with _aggOp11 false.
        det = _listaDetaliu[_keyDetaliu] = (Detaliu) clone();
        det._aggNrFacturi = new long[6];
        det._aggBaza = new long[6];
        det._aggTva = new long[6];
        det._aggOp11 = false;
      }
    }
  }

  /**
   * Clears only the attributes read by checkTag. The key fields, _flagOK, _keyDetaliu and the _agg
   * arrays keep their values.
   */
  public
  void initialization() {
    _bun = null;
    _bun_f = 0;
    _bun_ok = false;
    _nrLivV = null;
    _nrLivV_f = 0;
    _nrLivV_ok = false;
    _bazaLivV = null;
    _bazaLivV_f = 0;
    _bazaLivV_ok = false;
    _nrAchizC = null;
    _nrAchizC_f = 0;
    _nrAchizC_ok = false;
    _bazaAchizC = null;
    _bazaAchizC_f = 0;
    _bazaAchizC_ok = false;
    _tvaAchizC = null;
    _tvaAchizC_f = 0;
    _tvaAchizC_ok = false;
    _nrN = null;
    _nrN_f = 0;
    _nrN_ok = false;
    _valN = null;
    _valN_f = 0;
    _valN_ok = false;
  }

  /**
   * Object.clone gives a field-by-field copy, which the Cloneable declaration allows. Any
   * Throwable makes this return null.
   */
  protected
  Object clone() {
    try {
      return super.clone();
    }
    catch (Throwable t) {
      return null;
    }    
  }
}
