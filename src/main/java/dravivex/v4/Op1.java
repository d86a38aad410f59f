package dravivex.v4;

import dec.DECConst;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class Op1
   extends DataObjectRoot
{
   /**
    * numar de atribute incluse in tag-ul Op1
    */
   public final static int TAG_COUNT = 1;

   /**
    * id-ul inregistrarii Op1
    */
   public final static int ID_INT_OP1 = 0;

   /**
    * Static, so the set is shared by every Op1 in the process and lasts beyond a single record. It
    * guards the R218.4 uniqueness rule; nothing in this class empties it, so whatever resets it
    * per declaration has to run before a new one is aggregated.
    */
   public static Set<String> _unicitateCuiP = new HashSet<String>();

   /**
    * Static and shared by all Op1 instances; initialization() empties it for every record read.
    */
   public static Set<String> _unicitateCodPR = new HashSet<String>();

   /**
    * flag care indica daca inregistrarea poate fi agregata in sectiunile de rezumat
    */
   boolean _flagTipDocumentOK;

   /**
    * atributul tip
    */
   String _tip;

   /**
    * flag care indica daca atributul a fost initializat cu o valoare valida
    */
   boolean _tip_ok;

   /**
    * atributul tip_partener
    */
   String _tip_partener;

   /**
    * tip_partener ca valoare numerica
    */
   long _tip_partener_f;

   /**
    * flag care indica daca atributul a fost initializat cu o valoare valida
    */
   boolean _tip_partener_ok;

   /**
    * atributul cota
    */
   String _cota;

   /**
    * cota ca valoare numerica
    */
   long _cota_f;

   /**
    * flag care indica daca atributul a fost initializat cu o valoare valida
    */
   boolean _cota_ok;

   /**
    * atributul cuiP
    */
   String _cuiP;

   /**
    * flag care indica daca atributul a fost initializat cu o valoare valida
    */
   boolean _cuiP_ok;

   /**
    * atributul denP
    */
   String _denP;

   /**
    * flag care indica daca atributul a fost initializat cu o valoare valida
    */
   boolean _denP_ok;

   /**
    * atributul taraP
    */
   String _taraP;

   /**
    * flag care indica daca atributul a fost initializat cu o valoare valida
    */
   boolean _taraP_ok;

   /**
    * atributul locP
    */
   String _locP;

   /**
    * flag care indica daca atributul a fost initializat cu o valoare valida
    */
   boolean _locP_ok;

   /**
    * atributul judP
    */
   String _judP;

   /**
    * flag care indica daca atributul a fost initializat cu o valoare valida
    */
   boolean _judP_ok;

   /**
    * atributul strP
    */
   String _strP;

   /**
    * flag care indica daca atributul a fost initializat cu o valoare valida
    */
   boolean _strP_ok;

   /**
    * atributul nrP
    */
   String _nrP;

   /**
    * flag care indica daca atributul a fost initializat cu o valoare valida
    */
   boolean _nrP_ok;

   /**
    * atributul blP
    */
   String _blP;

   /**
    * flag care indica daca atributul a fost initializat cu o valoare valida
    */
   boolean _blP_ok;

   /**
    * atributul apP
    */
   String _apP;

   /**
    * flag care indica daca atributul a fost initializat cu o valoare valida
    */
   boolean _apP_ok;

   /**
    * atributul detP
    */
   String _detP;

   /**
    * flag care indica daca atributul a fost initializat cu o valoare valida
    */
   boolean _detP_ok;

   /**
    * atributul tip_document
    */
   String _tip_document;

   /**
    * tip_document ca valoare numerica
    */
   long _tip_document_f;

   /**
    * flag care indica daca atributul a fost initializat cu o valoare valida
    */
   boolean _tip_document_ok;

   /**
    * atributul nrFact
    */
   String _nrFact;

   /**
    * nrFact ca valoare numerica
    */
   long _nrFact_f;

   /**
    * flag care indica daca atributul a fost initializat cu o valoare valida
    */
   boolean _nrFact_ok;

   /**
    * atributul baza
    */
   String _baza;

   /**
    * baza ca valoare numerica
    */
   long _baza_f;

   /**
    * flag care indica daca atributul a fost initializat cu o valoare valida
    */
   boolean _baza_ok;

   /**
    * atributul tva
    */
   String _tva;

   /**
    * tva ca valoare numerica
    */
   long _tva_f;

   /**
    * flag care indica daca atributul a fost initializat cu o valoare valida
    */
   boolean _tva_ok;

   /**
    * constructorul clasei
    *
    * @param validator    obiectul de validare global
    * @param parent       obiectul schemei (pentru inregistrarile la nivel de header) sau al inregistrarii parinte
    */
   public Op1(ValidatorImpl validator,
              DataObjectRoot parent)
   {
      // TAG_COUNT is 1, so one Op1 attribute set is read per tag.
      super(validator, parent, TAG_COUNT);
   }

   /**
    * citeste inregistrarea si aplica regulile de validare
    *
    * @param id    id-ul inregistrarii analizate
    */
   public void checkTag(int id)
   {
      // apel pre-citire
      startValidation(id);

      //attribute tip
      _tip = _validator.nextAttributeInList(
         _params._listaTipOperatie, "tip", 256, 4, 1);
      // _attributeOK and _integerValue on the validator describe only the last attribute read, so
      // they are copied right after each read before the next call overwrites them.
      _tip_ok = _validator._attributeOK;

      //attribute tip_partener
      _tip_partener = _validator.nextAttributeInList(
         _params._tipPartenerOp1, "tip_partener", 0, 1, 1);
      _tip_partener_f = _validator._integerValue;
      _tip_partener_ok = _validator._attributeOK;

      //attribute cota
      _cota = _validator.nextAttributeInList(
         _params._coteTVA, "cota", 0, 1, 1);
      _cota_f = _validator._integerValue;
      _cota_ok = _validator._attributeOK;

      //attribute cuiP
      _cuiP = _validator.nextAttribute(
         "cuiP", 50, 4, 0);
      _cuiP_ok = _validator._attributeOK;

      //attribute denP
      _denP = _validator.nextAttribute(
         "denP", 200, 4, 1);
      _denP_ok = _validator._attributeOK;

      //attribute taraP
      _taraP = _validator.nextAttributeInList(
         _params._listaTari, "taraP", 256, 4, 0);
      _taraP_ok = _validator._attributeOK;

      //attribute locP
      _locP = _validator.nextAttribute(
         "locP", 75, 4, 0);
      _locP_ok = _validator._attributeOK;

      //attribute judP
      _judP = _validator.nextAttributeInList(
         _params._listaJud, "judP", 256, 4, 0);
      _judP_ok = _validator._attributeOK;

      //attribute strP
      _strP = _validator.nextAttribute(
         "strP", 75, 4, 0);
      _strP_ok = _validator._attributeOK;

      //attribute nrP
      _nrP = _validator.nextAttribute(
         "nrP", 50, 4, 0);
      _nrP_ok = _validator._attributeOK;

      //attribute blP
      _blP = _validator.nextAttribute(
         "blP", 50, 4, 0);
      _blP_ok = _validator._attributeOK;

      //attribute apP
      _apP = _validator.nextAttribute(
         "apP", 50, 4, 0);
      _apP_ok = _validator._attributeOK;

      //attribute detP
      _detP = _validator.nextAttribute(
         "detP", 100, 4, 0);
      _detP_ok = _validator._attributeOK;

      //attribute tip_document
      _tip_document = _validator.nextAttributeInInterval(
         1L, 5L, "tip_document", 0, 1, 0);
      _tip_document_f = _validator._integerValue;
      _tip_document_ok = _validator._attributeOK;

      //attribute nrFact
      _nrFact = _validator.nextAttributeInInterval(
         DECConst.LONG_0, DECConst.LONG_15, "nrFact", 0, 1, 1);
      _nrFact_f = _validator._integerValue;
      _nrFact_ok = _validator._attributeOK;

      //attribute baza
      _baza = _validator.nextAttributeInInterval(
         DECConst.M_LONG_15, DECConst.LONG_15, "baza", 0, 1, 1);
      _baza_f = _validator._integerValue;
      _baza_ok = _validator._attributeOK;

      //attribute tva
      _tva = _validator.nextAttributeInInterval(
         DECConst.M_LONG_15, DECConst.LONG_15, "tva", 0, 1, 0);
      _tva_f = _validator._integerValue;
      _tva_ok = _validator._attributeOK;

      // apel post-citire
      endValidation(id);
   }

   /**
    * Checks one address attribute against tip_partener and cuiP and reports it under rule "R" +
    * cod. It reads _denP for the message, so it relies on denP having been read (denP is read as
    * mandatory in checkTag).
    */
   private void validAdr(String adr, String numeAtribut, int cod, boolean obligatoriu)
   {
      // Java groups && before ||, so this reads (tip_partener 2 and no cuiP) or adr missing. When
      // either holds, no "must not be filled" error is raised; an address attribute set for any
      // other partner falls into the else branch.
      if (_tip_partener_f == 2L && _cuiP == null || adr == null)
      {
         // Only an attribute called with obligatoriu = true is mandatory for a partner of type 2
         // with no cuiP; for the others a missing value is accepted.
         if (_tip_partener_f == 2L && _cuiP == null && adr == null && obligatoriu)
         {
            _validator.addError(
               1,
               "R" + Integer.toString(cod),
               "partener: " + _denP.substring(0, Math.min(20, _denP.length())),
               "daca tip_partener = 2 si cuiP necompletat atunci atributul " + numeAtribut + " este obligatoriu");
         }
      }
      else
      {
         _validator.addError(
            1,
            "R" + Integer.toString(cod),
            "partener: " + _denP.substring(0, Math.min(20, _denP.length())),
            _validator.fillParams(
               "daca tip_partener <> 2 sau cuiP completat atunci atributul " + numeAtribut + " (@0@) nu trebuie completat",
               new Object[] {adr}));
      }
   }

   /**
    * Runs after checkTag on the same record. It counts partners per tip_partener in the parent
    * Declaratie394, applies the cross-attribute rules and adds nrFact, baza and tva into the
    * matching Rezumat1 and Rezumat2 entries. The parent must be a Declaratie394 or the cast fails.
    */
   public void aggregation(int id)
   {
      Declaratie394 declaratie394;

      String _cuiPOp1_key;

      int indiceTip = 0;

      Rezumat2 _rezumat2Elem;

      // The cast assumes every Op1 is created with a Declaratie394 as parent.
      declaratie394 = (Declaratie394)_parent;
      // A missing denP has its own error; the partner titles below then show an empty name.
      _denP = _denP == null ? "" : _denP;

      if (_tip_partener_ok)
      {
         switch ((int) _tip_partener_f)
         {
            // For partner types 1, 3 and 4 each distinct cuiP is counted once; a missing cuiP is
            // stored as null once too, if the collection takes null.
            case 1 :

               if (!declaratie394._CuiPOp1_1.contains(_cuiP))
               {
                  declaratie394._CuiPOp1_1.add(_cuiP);
               }

               break;

            case 2 :

               // Type 2 partners may have no cuiP, so they are counted per record and not per
               // distinct cuiP.
               declaratie394._CuiPOp1_2++;
               break;

            case 3 :

               if (!declaratie394._CuiPOp1_3.contains(_cuiP))
               {
                  declaratie394._CuiPOp1_3.add(_cuiP);
               }

               break;

            case 4 :

               if (!declaratie394._CuiPOp1_4.contains(_cuiP))
               {
                  declaratie394._CuiPOp1_4.add(_cuiP);
               }

               break;
            default :
         }
      }

      if (_tip_ok)
      {
         if (_tip.equals("L") || _tip.equals("LS") || _tip.equals("V"))
         {
            declaratie394._testR112 = true;
         }

         if (_tip_partener_ok)
         {
            // binarySearch needs _params._listaTipOperatie sorted; the index found here also picks
            // the slot in the Rezumat1 arrays further down, so the list order fixes where each tip
            // is aggregated. A tip missing from the list gives a negative index.
            indiceTip = Arrays.binarySearch(_params._listaTipOperatie, _tip);

            if (_tip_partener_f == 1L && _tip.equals("N"))
            {
               _validator.addError(1, "R215.1", "partener: " + _denP.substring(0, Math.min(20, _denP.length())), "daca tip_partener = 1 atunci tip nu poate fi 'N'");

            }
            else if (_tip_partener_f == 2L && !_tip.equals("L") && !_tip.equals("LS") && !_tip.equals("N"))
            {
               _validator.addError(1, "R215.2", "partener: " + _denP.substring(0, Math.min(20, _denP.length())), _validator.fillParams("daca tip_partener = 2 atunci tip (@0@) trebuie sa fie unul din 'L', 'LS', 'N'", new Object[] {_tip}));
            }
            else if ((_tip_partener_f == 3L || _tip_partener_f == 4L) && !_tip.equals("L") && !_tip.equals("LS") && !_tip.equals("C"))
            {
               _validator.addError(1, "R215.3", "partener: " + _denP.substring(0, Math.min(20, _denP.length())), _validator.fillParams("daca tip_partener = 3 sau 4 atunci tip (@0@) trebuie sa fie unul din 'L', 'LS', 'C'", new Object[] {_tip}));

            }

            // Only applies to 2016 with luna below 10; any other year skips this check.
            if (_tip_partener_f != 1L && declaratie394._luna_f < 10L && declaratie394._an_f == 2016L)
            {
               _validator.addError(1, "R216", "partener: " + _denP.substring(0, Math.min(20, _denP.length())), _validator.fillParams("in perioada iulie - septembrie 2016 nu se accepta tip_partener (@0@) <> 1", new Object[] {_tip_partener}));

            }

         }
      }

      if (_tip_ok && _cota_ok)
      {
         if (_cota_f == 0L && !_tip.equals("LS") && !_tip.equals("AS") && !_tip.equals("N") && !_tip.equals("V"))
         {
            _validator.addError(1, "R217.1", "partener: " + _denP.substring(0, Math.min(20, _denP.length())), _validator.fillParams("daca cota = 0 atunci tip (@0@) trebuie sa fie unul din 'LS', 'AS', 'N', 'V'", new Object[] {_tip}));
            _flagTipDocumentOK = false;

         }
         else if (_cota_f != 0L && (_tip.equals("LS") || _tip.equals("AS") || _tip.equals("N") || _tip.equals("V")))
         {
            _validator.addError(1, "R217.2", "partener: " + _denP.substring(0, Math.min(20, _denP.length())), _validator.fillParams("daca tip (@0@) este unul din 'LS', 'AS', 'N', 'V' atunci cota (@1@) trebuie sa fie egala cu 0", new Object[] {_tip, _cota}));
            _flagTipDocumentOK = false;
         }

         if (_tip_partener_ok && _tip_ok)
         {

            // Only tip_partener 2 may leave cuiP empty; the rule checks below depend on this.
            if (_tip_partener_f != 2L && _cuiP == null)
            {
               _validator.addError(1, "R218.1", "partener: " + _denP.substring(0, Math.min(20, _denP.length())), _validator.fillParams("daca tip_partener (@0@) <> 2 atunci cuiP trebuie completat", new Object[] {_tip_partener}));
            }

            // checkCUI is called even when cuiP is null, in which case R218.1 has already been
            // reported just above.
            if (_tip_partener_f == 1L && _validator.checkCUI(_cuiP) < 0)
            {
               _validator.addError(1, "R218.2", "cuiP invalid", _validator.fillParams("daca tip_partener = 1 atunci cuiP (@0@) trebuie sa fie un CUI valid", new Object[] {_cuiP}));
            }

            if (_tip_partener_f == 2L)
            {
               if (_cuiP != null && _validator.checkCUI(_cuiP) < 0 && _validator.checkNIF(_cuiP) < 0)
               {
                  _validator.addError(1, "R218.3", "cuiP invalid", _validator.fillParams("daca tip_partener = 2 atunci cuiP (@0@) trebuie sa fie un CIF (CUI, CNP sau NIF) valid", new Object[] {_cuiP}));

               }
            }
            else
            {
               // The key joins tip_partener, cota padded to two digits, the position of tip in
               // _params._listaTipOperatie and cuiP, so each combination of the four is counted
               // once. Example: tip_partener 1, cota 9, tip at position 3, cuiP "123" gives
               // "1093123". A negative position from binarySearch still yields a key, only with a
               // minus sign inside it.
               _cuiPOp1_key = Long.toString(_tip_partener_f) + (_cota_f < 10L ? "0" : "") + Long.toString(_cota_f) + Integer.toString(indiceTip) + _cuiP;

               if (Op1._unicitateCuiP.contains(_cuiPOp1_key))
               {
                  _validator.addError(1, "R218.4", "partener: " + _denP.substring(0, Math.min(20, _denP.length())), _validator.fillParams("cvatrupla (tip_partener (@0@), cota (@1@), tip (@2@), cuiP (@3@)) trebuie sa fie unica pe declaratie", new Object[] {_tip_partener, _cota, _tip, _cuiP}));

               }
               else
               {
                  Op1._unicitateCuiP.add(_cuiPOp1_key);
               }
            }

            validAdr(_taraP, "taraP", 220, true);

            validAdr(_locP, "locP", 221, false);

            if (_tip_partener_f == 2L && _cuiP == null && _taraP != null && _taraP.equals("RO") && _judP == null)
            {
               _validator.addError(1, "R222.3", "partener: " + _denP.substring(0, Math.min(20, _denP.length())), _validator.fillParams("daca tip_partener = 2 si cuiP necompletat si taraP = 'RO' atunci atributul judP trebuie sa fie completat", new Object[] {_taraP}));
            }

            if (_taraP != null && !_taraP.equals("RO") && _judP != null)
            {
               _validator.addError(1, "R222.4", "partener: " + _denP.substring(0, Math.min(20, _denP.length())), _validator.fillParams("daca taraP <> 'RO' atunci atributul judP nu trebuie completat", new Object[] {_taraP}));
            }

            validAdr(_judP, "judP", 222, false);

            validAdr(_strP, "strP", 223, false);

            validAdr(_nrP, "nrP", 224, false);

            validAdr(_blP, "blP", 225, false);

            validAdr(_apP, "apP", 226, false);

            validAdr(_detP, "detP", 227, false);

            if (_tip_document_ok)
            {
               // tip_document is required exactly when tip_partener is 2 and tip is N, and must be
               // absent otherwise.
               if (_tip_partener_f != 2L || !_tip.equals("N"))
               {
                  if (_tip_document != null)
                  {
                     _flagTipDocumentOK = false;
                     _validator.addError(1, "R228", "partener: " + _denP.substring(0, Math.min(20, _denP.length())), _validator.fillParams("daca tip_partener <> 2 sau tip <> 'N' atunci tip_document (@0@) nu trebuie sa fie completat", new Object[] {_tip_document}));
                  }

               }
               else if (_tip_document == null)
               {
                  _flagTipDocumentOK = false;
                  _validator.addError(1, "R228", "partener: " + _denP.substring(0, Math.min(20, _denP.length())), "daca tip_partener = 2 si tip = 'N' atunci tip_document trebuie sa fie completat");

               }

            }
            else
            {
               // An invalid tip_document keeps the record out of every summary.
               _flagTipDocumentOK = false;
            }
            if (!_tip.equals("A") && !_tip.equals("L") && !_tip.equals("C") && !_tip.equals("AI") && !_tip.equals("NA") )
            {
               if (_tva != null)
               {
                  _validator.addError(1, "R232.2", "partener: " + _denP.substring(0, Math.min(20, _denP.length())), _validator.fillParams("daca tip nu este in lista (A, L, C, AI) atunci tva (@0@) nu trebuie sa fie completat", new Object[] {_tva}));
               }

            }
            else if (_tva == null)
            {
               _validator.addError(1, "R232.1", "partener: " + _denP.substring(0, Math.min(20, _denP.length())), "daca tip este in lista (A, L, C, AI, NA) atunci tva/comp cota forfetara trebuie sa fie completat");

            }

            // Amounts are whole longs and the division truncates toward zero before the difference
            // is taken. Example: baza 1001, cota 19 gives 19019 / 100 = 190; with tva 196 the gap
            // is 6 and the check fails, with tva 195 it is 5 and passes.
            long testBTva = Math.abs((_baza_f * _cota_f) / 100L - _tva_f);

            if (testBTva > 5L)
            {
               _validator.addError(1, "R232.3", "partener: " + _denP.substring(0, Math.min(20, _denP.length())) ,
                  _validator.fillParams("valoarea absoluta din expresia (baza * cota / 100 - tva) (@0@) nu trebuie sa depaseasca 5 RON", new Object[] {
                  Long.toString(testBTva)
               }), 0);
            }

            if (_tip_partener_f == 1L &&
                  (_tip.equals("C") || _tip.equals("V")) &&
                  _validator._cntOp11 == 0)
            {
               _validator.addError(1, "R233.5", "partener: " + _denP.substring(0, Math.min(20, _denP.length())),
                  "daca tip_partener = 1 si tip este in lista (C, V) atunci trebuie completata cel putin o sectiune op11");
            }

            // A cuiP of 13 characters, or none at all, counts here as a natural person.
            if (_tip_partener_f == 2L &&
                  _tip.equals("N") &&
                  (_cuiP == null || _cuiP.length() == 13) &&
                  _validator._cntOp11 == 0)
            {
               _validator.addError(1, "R233.6", "partener: " + _denP.substring(0, Math.min(20, _denP.length())),
                  "daca tip_partener = 2 si tip este N si partenerul este o persoana fizica atunci trebuie completata cel putin o sectiune op11");
            }

            if (_tip_partener_f == 2L &&
                _tip.equals("NA") &&
                _validator._cntOp11 == 0)
            {
               _validator.addError(1, "R233.6", "partener: " + _denP.substring(0, Math.min(20, _denP.length())),
                  "daca tip_partener = 2 si tip este N si partenerul este o persoana fizica atunci trebuie completata cel putin o sectiune op11");
            }

            if (_flagTipDocumentOK)
            {
               long _adjTipDocument = _tip_document_f;

               // For a type 2 partner with cota 0 and tip LS or NA, a missing tip_document is
               // aggregated as type 1 so a Rezumat1 index can still be found.
               if(_tip_partener_f == 2L && _cota_f == 0L) {
                  if(_tip.equals("LS")||_tip.equals("NA")) {
                     if (_tip_document==null) {
                        // tip_document necompletat se agrega ca tip_document = 1
                        _adjTipDocument = 1L;
                     }
                  }
               }

               // The index depends on tip_partener, cota and the adjusted tip_document; a null
               // slot in _listaRezumat1 means no matching Rezumat1 section was declared.
               Rezumat1 _rez = Rezumat1._listaRezumat1[Rezumat1.getIndiceRezumat1((int) _tip_partener_f, (int) _cota_f, (int) _adjTipDocument)];

               if (_rez == null)
               {
                  _validator.addError(1,
                     "R35",
                     "partener: " + _denP.substring(0, Math.min(20, _denP.length())),
                     _validator.fillParams(
                     "Nu exista sectiune Rezumat1 pentru (tip_partener (@0@), cota (@1@)" + (_cota_f == 0L && _tip_partener_f == 2L?", document_N (@2@)":"") + ")",
                        new Object[] {_tip_partener, _cota, _tip_document}));
               }
               else
               {
                  _rez._aggOp1 = true;
                  // indiceTip comes from the binarySearch above, so every tip reaching here
                  // has to be in _params._listaTipOperatie and the arrays must be at least as long
                  // as that list.
                  _rez._aggNrFacturi[indiceTip] += _nrFact_f;

                  _rez._aggBaza[indiceTip] += _baza_f;
                  _rez._aggTva[indiceTip] += _tva_f;
               }

               // Rezumat2 is grouped by cota, so records with cota 0 are left out of it.
               if (_cota_f != 0L)
               {
                  _rezumat2Elem = null;
                  int _rezumatIndex = -1;
                  // Linear search over the first _cntRezumat2 entries; the first entry with a
                  // matching cota wins.
                  for(int i=0;i<_validator._cntRezumat2;i++) {
                    if(_validator._rezumat2[i]._cota_f==_cota_f) {
                       _rezumat2Elem = _validator._rezumat2[i];
                       _rezumatIndex = i;
                       break;
                    }
                  }

                  if (_rezumat2Elem == null)
                  {
                     _validator.addError(1, "R84", "partener: " + _denP.substring(0, Math.min(20, _denP.length())), _validator.fillParams("Nu exista sectiune Rezumat2 pentru cota = @0@ pentru agregarea valorilor din Op1", new Object[] {_cota}));
                  }
                  else
                  {
                     int _indiceRezumatCota = -1;

                     // Slot 0 holds L and V, slot 1 holds A and C, slot 2 holds AI; any other tip
                     // is not added to Rezumat2.
                     if (_tip.equals("L") || _tip.equals("V"))
                     {
                      _indiceRezumatCota = 0;
                     }
                     else if (_tip.equals("A") || _tip.equals("C"))
                     {
                       _indiceRezumatCota = 1;
                     }
                     else if (_tip.equals("AI"))
                     {
                       _indiceRezumatCota = 2;
                     }

                     if (_indiceRezumatCota >= 0)
                     {
                        _validator._rezumat2[_rezumatIndex]._aggNrFacturi[_indiceRezumatCota] += _nrFact_f;
                    _validator._rezumat2[_rezumatIndex]._aggBaza[_indiceRezumatCota] += _baza_f;
                    _validator._rezumat2[_rezumatIndex]._aggTva[_indiceRezumatCota] += _tva_f;
                     }
                  }
               }
            }

         }
      }
   }

   /**
    * initializeaza atributele inregistrarii
    */
   public void initialization()
   {
      // This empties the shared static set each time a record is initialized, not once per
      // declaration.
      _unicitateCodPR.clear();
      // Starts true for every record; any failed tip_document, cota or tip rule below clears it
      // and stops this record from reaching Rezumat1 and Rezumat2.
      _flagTipDocumentOK = true;

      _tip = null;
      _tip_ok = false;

      _tip_partener = null;
      _tip_partener_f = 0L;
      _tip_partener_ok = false;

      _cota = null;
      _cota_f = 0L;
      _cota_ok = false;

      _cuiP = null;
      _cuiP_ok = false;

      _denP = null;
      _denP_ok = false;

      _taraP = null;
      _taraP_ok = false;

      _locP = null;
      _locP_ok = false;

      _judP = null;
      _judP_ok = false;

      _strP = null;
      _strP_ok = false;

      _nrP = null;
      _nrP_ok = false;

      _blP = null;
      _blP_ok = false;

      _apP = null;
      _apP_ok = false;

      _detP = null;
      _detP_ok = false;

      _tip_document = null;
      _tip_document_f = 0L;
      _tip_document_ok = false;

      _nrFact = null;
      _nrFact_f = 0L;
      _nrFact_ok = false;

      _baza = null;
      _baza_f = 0L;
      _baza_ok = false;

      _tva = null;
      _tva_f = 0L;
      _tva_ok = false;
   }
}
