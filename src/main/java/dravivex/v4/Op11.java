/*
 * Validates one Op11 section nested under an Op1 section and adds its amounts into a matching
 * Detaliu record. checkTag must run first: it reads nrFactPR, codPR, bazaPR and tvaPR into string,
 * numeric and ok fields. aggregation then reads these together with the parent Op1's fields,
 * reports rule violations through the validator and, only if no blocking rule failed, adds the
 * values into a slot of a shared Detaliu entry. initialization clears the per-section fields so
 * the object can be reused for the next section.
 */
package dravivex.v4;

import dec.DECConst;

public class Op11 extends DataObjectRoot
{
  final public static int TAG_COUNT = 1;			// numarul de TAG-uri tratate in obiect
  final public static int ID_INT_OP11 = 0;		// ID intern pentru Op11

  // atributele obiectului
  String _nrFactPR; long _nrFactPR_f; boolean _nrFactPR_ok;
  String _codPR; boolean _codPR_ok;
  String _bazaPR; long _bazaPR_f; boolean _bazaPR_ok;
  String _tvaPR; long _tvaPR_f; boolean _tvaPR_ok;


  public Op11(ValidatorImpl validator, DataObjectRoot parent)
  {
    super(validator, parent, TAG_COUNT);
  } // constructor

  //==========================================================================
  public void checkTag(int tagID)
  {
    // se citesc si se valideaza valorile atributelor
    startValidation(tagID);

    // Each nextAttribute call overwrites _validator._integerValue and _validator._attributeOK, so
    // they are copied into this object's fields right after each read, before the next attribute
    // is read.
    _nrFactPR = _validator.nextAttributeInInterval(DECConst.LONG_0,DECConst.LONG_15, "nrFactPR", 0, 1, 1); // nrfactpr  char(15,0) 	numeric(15,0)
    _nrFactPR_f = _validator._integerValue; _nrFactPR_ok = _validator._attributeOK;

    _codPR = _validator.nextAttributeInList(_params._listaCodPR, "codPR", 256, 4, 1);
    _codPR_ok = _validator._attributeOK;

    _bazaPR = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "bazaPR", 0, 1, 1); // bazaPR  char(15,2)
    _bazaPR_f = _validator._integerValue; _bazaPR_ok = _validator._attributeOK;

    _tvaPR = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "tvaPR", 0, 1, 0); // tvaPR char(15,2)
    _tvaPR_f = _validator._integerValue; _tvaPR_ok = _validator._attributeOK;

    endValidation(tagID);
  } // checkTag

  //==========================================================================

  @Override
  public void aggregation(int tagID)
  {
    // The parent is always treated as an Op1; every rule below depends on the parent's
    // tip_partener, cota, tip and cuiP.
    final Op1 op1 = (Op1)_parent;

    boolean ok = false;
    int codPR = 0;
    // No rule is checked and nothing is aggregated unless the three parent fields were valid, so
    // ok stays false in that case.
    if (op1._tip_partener_ok && op1._cota_ok && op1._tip_ok)
    {


      // se valideaza pimul camp TIP_PARTENER
      ok = true;
      if (op1._tip_partener_f == 1 || op1._tip_partener_f == 2)
      {

      }
      else
      {
        _validator.addError(1, "R233.1", "",
          _validator.fillParams("sectiunea Op11 poate sa apara doar pentru tip_partener (@0@) = 1 sau 2", new Object[] { op1._tip_partener }));
        ok = false;
      }

      // The tip checks form one else-if chain, so at most one of R233.2, R233.3 or R233.4 is
      // reported. For example, tip_partener 2 with tip N and cota 5 gives R233.3, and the cuiP
      // length check is skipped.
      if ((op1._tip_partener_f == 1) && !op1._tip.equals("V") && !op1._tip.equals("C"))
      {
        _validator.addError(1, "R233.2", "",
          _validator.fillParams("daca tip_partener = 1 atunci sectiunea Op11 poate sa apara doar pentru tip (@0@) in lista (V, C)", new Object[] { op1._tip }));
        ok = false;
      }
      else
      if ((op1._tip_partener_f == 2) && (!op1._tip.equals("N") || op1._cota_f != 0))
      {
        _validator.addError(1, "R233.3", "",
          _validator.fillParams("daca tip_partener = 2 atunci sectiunea Op11 poate sa apara doar pentru tip (@0@) = N si cota (@1@) = 0", new Object[] { op1._tip, op1._cota }));
        ok = false;
      }
      else
      if ((op1._tip_partener_f == 2) && op1._tip.equals("N") && (op1._cuiP != null))
      {
        // For tip_partener 2 with tip N and cota 0, a non-null cuiP must be exactly 13 characters
        // long, otherwise R233.4 is raised.
        if (op1._cuiP.length() != 13)
        {
          _validator.addError(1, "R233.4", "",
            _validator.fillParams("daca tip_partener = 2 si tip = N atunci sectiunea Op11 poate sa apara doar pentru persoane fizice (cuiP=@0@)", new Object[] { op1._cuiP }));
          ok = false;
        }
      }

      // se valideaza R237.1 - prezenta atributului tvaPR
      if ((op1._tip_partener_f == 1 && op1._tip.equals("V")) || op1._tip_partener_f == 2)
      {
        // tvaPR must be absent for (tip_partener 1, tip V) or for any tip_partener 2, and present
        // in every other case. For example, tip_partener 1 with tip C requires tvaPR.
        if (_tvaPR != null)
        {
          _validator.addError(1, "R237.1", "",
            _validator.fillParams("daca tip_partener (@0@) = 1 si tip = 'V' sau daca tip_partener = 2 atunci atributul tvaPR nu trebuie sa existe", new Object[] { op1._tip_partener }));
          ok = false;
        }
      }
      else if (_tvaPR == null)
      {
        _validator.addError(1, "R237.1", "",
          _validator.fillParams("daca tip_partener (@0@) <> 2 si daca (tip_partener <> 1 sau tip <> 'V') atunci atributul tvaPR trebuie sa existe", new Object[] { op1._tip_partener }));
        ok = false;
      }

      // se valideaza R235
      if (op1._flagTipDocumentOK && _codPR_ok)
      {
        // 21 is used when codPR is not exactly two characters long, and it is kept when parsing
        // fails, because the assignment inside the try never happens.
        codPR = 21; // setare valoare standard
        if (_codPR.length() == 2)
        {
          try
          {
            codPR = Integer.parseInt(_codPR);
          }
          catch (Throwable t)
          {
            _validator.addError(1, "R235", "",
              _validator.fillParams("codPR (@0@) eronat in dictionar (eroare interna))", new Object[] { _codPR }));
            ok = false;
          }
        }

        // With tip_partener 1, codes above 31 are rejected except 36; for example, 32 fails and 36
        // passes. With tip_partener 2, 24 to 31 and 36 are rejected; for example, 24 fails and 23
        // passes.
        if ((op1._tip_partener_f == 1) && (codPR > 31) && (codPR != 36))
        {
          _validator.addError(1, "R235.1", "",
            _validator.fillParams("daca Op1.tip_partener = 1 atunci sectiunea Op11 nu poate sa apara pentru codPR (@0@) =  32, 33, 34 sau 35", new Object[] { _codPR }));
          ok = false;
        }
        else if ((op1._tip_partener_f == 2) && (codPR > 23 && codPR < 32 || codPR == 36))
        {
          _validator.addError(1, "R235.3", "",
              _validator.fillParams("daca Op1.tip_partener = 2 atunci sectiunea Op11 nu poate sa apara pentru codPR (@0@) = 24, 25, 26, 27, 28, 29, 30, 31, 36", new Object[] { _codPR }));
          ok = false;
        }


        // The uniqueness set is static on Op1 and shared by every Op11 instance, keyed on the
        // trimmed code. The first occurrence is recorded and later ones raise R235.2, but R235.2
        // does not clear ok, so a duplicate is still aggregated.
        if (Op1._unicitateCodPR.contains(_codPR.trim()))
        {
          _validator.addError(1, "R235.2", "", _validator.fillParams(
              "sectiunea Op1 data de (tip_partener (@0@), cota (@1@), tip (@2@), cuiP (@3@)) contine mai multe sectiuni Op11 cu codPR (@4@)",
                                new Object[] { op1._tip_partener, op1._cota, op1._tip, op1._cuiP, _codPR }));
        }
        else
        {
          Op1._unicitateCodPR.add(_codPR.trim());
        }


        /*   se valideaza R 35   */
        if (ok)
        {
          // The Detaliu slot is chosen from tip_partener, cota, tip_document and the numeric
          // codPR; a null entry means no Detaliu section exists for that combination.
          final Detaliu det = Detaliu._listaDetaliu[Detaliu.getIndiceDetaliu((int)op1._tip_partener_f, (int)op1._cota_f, (int)op1._tip_document_f, codPR)];
          if (det == null)
          {
            _validator.addError(1, "R35", "",
              _validator.fillParams(
                  "Nu exista sectiune Detaliu pentru (tip_partener (@0@), cota (@1@), document_N (@2@), codPR (@3@))",
                  new Object[] { op1._tip_partener, op1._cota, op1._tip_document, _codPR }));
          }
          else
          {
            // calculez pozitia in detaliu
            int index;
            // tip selects the column in the Detaliu arrays: L to 0, V to 1, A to 2, AI to 3, C to
            // 4, any other value to 5.
            if (op1._tip.equals("L"))
            {
              index = 0;
            }
            else
            if (op1._tip.equals("A"))
            {
              index = 2;
            }
            else
            if (op1._tip.equals("AI"))
            {
              index = 3;
            }
            else
            if (op1._tip.equals("V"))
            {
              index = 1;
            }
            else
            if (op1._tip.equals("C"))
            {
              index = 4;
            }
            else
            {
              index = 5;
            }

            // The flag marks that this Detaliu received at least one Op11 contribution. Each array
            // cell is a running total across all Op11 sections that map to it.
            det._aggOp11 = true;
            det._aggNrFacturi[index] += _nrFactPR_f;
            det._aggBaza[index] += _bazaPR_f;
            det._aggTva[index] += _tvaPR_f;
          } // else det = null
        }
      }
    }
  } // aggregation


  @Override
  public void initialization()
  {
    _nrFactPR = null; _nrFactPR_f = 0; _nrFactPR_ok = false;
    _codPR = null; _codPR_ok = false;
    _bazaPR = null; _bazaPR_f = 0; _bazaPR_ok = false;
    _tvaPR = null; _tvaPR_f = 0; _tvaPR_ok = false;
  }


}
