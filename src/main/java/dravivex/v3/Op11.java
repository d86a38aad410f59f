package dravivex.v3;

import dec.DECConst;

//===============================================================================================
// Sectiunea: Op11
public class Op11 extends DataObjectRoot
{
  //-------------------------------------------------------------------------------------------------------
  // Explicatie:
  //    Se completeaza cu datele privind partenerii din cadrul livrarilor efectuate de o persoana impozabila pentru care
  //    nu a intocmit documente legale, operatiuni pentru care a aplicat regimul taxarii inverse. Aceste informatii se obtin
  //    pe baza documentelor justificative de achizitie.

  //-------------------------------------------------------------------------------------------------------
  // Date: int Op11.xml
  public static final int TAG_COUNT = 1;

  public static final int ID_INT_OP11 = 0;
  //-------------------------------------------------------------------------------------------------------
  // Data: Op11.nrFactPR
  //  Se completeaza cu numarul total al documentelor justificative de achizitie pentru care s-a aplicat taxarea inversa
  //  in cadrul operatiunilor pentru care persoana impozabila nu a emis documente legale.
  String _nrFactPR;
  long   _nrFactPR_f;
  boolean _nrFactPR_ok;

  // Data: Op11.codPR
  //  Se completeaza cu codul atribuit potrivit clasificarii operatiunilor care privesc schimbul de bunuri si servicii
  //  pe teritoriul National (cod numeric cu 2 caractere).
  String _codPR;
  boolean _codPR_ok;

  // Data: Op11.bazaPR
  //  Se completeaza cu valoarea totala a echivalentului in lei, fara TVA al operatiunilor prestate, achizitionate
  //  de persoana impozabila de la alti parteneri si in legatura cu care persoana impozabila nu a emis documente legale.
  String _bazaPR;
  long   _bazaPR_f;
  boolean _bazaPR_ok;

  // Data: Op11.tvaPR
  //  Se completeaza cu valoarea totala a echivalentului in lei a TVA aferenta operatiunilor prestate, achizitionate
  //  de persoana impozabila de la alti parteneri si in legatura cu care persoana impozabila nu a emis documente legale.
  String _tvaPR;
  long   _tvaPR_f;
  boolean _tvaPR_ok;

  public Op11(ValidatorImpl validator, DataObjectRoot parent)
  {
    super(validator, parent, TAG_COUNT);
  }

  //****************************************************************************************************************
  // virtual
  public void checkTag(int tagId)
  {
    // startValidation opens this tag before any attribute is read, and endValidation closes it
    // once all attributes have been read.
    startValidation(tagId);

    //     <Data type='int' ext='nrFactPR' minInclusive='0' maxInclusive='15' mandatory='yes' />
    _nrFactPR = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15,
                                          "nrFactPR", 0, 1, 1);
    // _integerValue and _attributeOK describe only the most recent attribute read, so they must be
    // copied here before the next attribute is read.
    _nrFactPR_f  = _validator._integerValue;
    _nrFactPR_ok = _validator._attributeOK;

    //     <Data type='string' ext='codPR' mandatory='yes' >
    //       <StringList>Op1.codPR</StringList >
    //     </Data>
    _codPR = _validator.nextAttributeInList(_params._listaCodPR,
                                          "codPR", 256, 4, 1);
    _codPR_ok = _validator._attributeOK;

    //     <Data type='int' ext='bazaPR' mandatory='yes' minInclusive='-15' maxInclusive='15' />
    _bazaPR = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15,
                                          "bazaPR", 0, 1, 1);
    _bazaPR_f = _validator._integerValue;
    _bazaPR_ok = _validator._attributeOK;

//     <Data type='int' ext='tvaPR' minInclusive='-15' maxInclusive='15' mandatory='no' />
    _tvaPR = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15,
                                          "tvaPR", 0, 1, 0);
    _tvaPR_f = _validator._integerValue;
    _tvaPR_ok = _validator._attributeOK;

    endValidation(tagId);
  }

  //****************************************************************************************************************
  //optional
  public void aggregation(int tagId)
  {
    // Op11 is only handled as a child of Op1; the cast relies on that, and every rule below reads
    // the parent's fields.
    Op1 parent = (Op1)_parent;

    int valid = 1;
    // The partner rules are checked only when tip_partener, cota and tip were all read correctly
    // on the parent, so _tip can be compared without a null check.
    if (parent._tip_partener_ok && parent._cota_ok && parent._tip_ok)
    {
      //---------------------------------------------------------------------------------------------------------
      // R233
      //   sectiunea Op11 poate sa apara doar pentru tip_partener = 1 sau 2
      //       .  tip_partener = 1  =>  tip in lista (V, C)
      //       .  tip_partener = 2  =>  tip = 'N' si cota = 0, iar cuiP (daca exista) are 13 caractere
      if ((parent._tip_partener_f != 1) && (parent._tip_partener_f != 2))
      {
        _validator.addError(1, "R233.1", "",
                            _validator.fillParams("sectiunea Op11 poate sa apara doar pentru tip_partener (@0@) = 1 sau 2",
                                                  new Object[]{parent._tip_partener}));
        valid = 0;
      }
      else
      {
        // Each branch of R233 is reached only when the previous one did not fire, so at most one
        // R233 error is reported per section.
        if ((parent._tip_partener_f == 1) && (!parent._tip.equals("V")) && (!parent._tip.equals("C")))
        {
          _validator.addError(1, "R233.2", "",
                              _validator.fillParams("daca tip_partener = 1 atunci sectiunea Op11 poate sa apara doar pentru tip (@0@) in lista (V, C)",
                                                    new Object[]{parent._tip}));
          valid = 0;
        }
        else
        {
          if ((parent._tip_partener_f == 2) && ((!parent._tip.equals("N")) || (parent._cota_f != 0)))

          {
            _validator.addError(1, "R233.3", "",
                                _validator.fillParams("daca tip_partener = 2 atunci sectiunea Op11 poate sa apara doar pentru tip (@0@) = N si cota (@1@) = 0",
                                                      new Object[]{parent._tip, parent._cota}));
            valid = 0;
          }
          else
          {

            // A cuiP that is absent passes this check; only a cuiP that is present with a length
            // other than 13 is rejected.
            if  ((parent._tip_partener_f  == 2) &&
                (parent._tip.equals("N")) &&
                (parent._cuiP != null) &&
                (parent._cuiP.length() != 13))
            {
              _validator.addError(1, "R233.4", "",
                                  _validator.fillParams("daca tip_partener = 2 si tip = N atunci sectiunea Op11 poate sa apara doar pentru persoane fizice (cuiP=@0@)",
                                                        new Object[]{parent._cuiP}));
              valid = 0;
            }
          }
        }
      }

      //---------------------------------------------------------------------------------------------------------
      // R237
      //    daca (tip_partener = 1 si tip = 'V') sau  tip_partener = 2)
      //           atunci atributul tvaPR nu trebuie sa existe
      //       altfel atributul tvaPR trebuie sa existe
      if ((parent._tip_partener_f == 1) && (parent._tip.equals("V")) || (parent._tip_partener_f == 2))
      {
        // The test above groups as (tip_partener = 1 and tip = V) or tip_partener = 2, because &&
        // binds tighter than ||. In that case tvaPR must be absent; in every other case it must be
        // present.
        if (_tvaPR != null)
        {
          _validator.addError(1, "R237.1", "",
                _validator.fillParams("daca tip_partener (@0@) = 1 si tip = 'V' sau daca tip_partener = 2 atunci atributul tvaPR nu trebuie sa existe",
                                      new Object[]{parent._tip_partener}));
          valid = 0;
        }
      }
      else if (_tvaPR == null)
      {
        _validator.addError(1, "R237.1", "",
                            _validator.fillParams("daca tip_partener (@0@) <> 2 si daca (tip_partener <> 1 sau tip <> 'V') atunci atributul tvaPR trebuie sa existe",
                                                  new Object[]{parent._tip_partener}));
        valid = 0;
      }

      //---------------------------------------------------------------------------------------------
      // R235
      //   cheia primara
      //       daca (tip_partener = 1 si Op11.codPR > 31)
      //               sau (tip_partener = 2 si  Op11.codPR > 23 si  Op11.codPR < 32)
      //           atunci eroare
      if ((parent._flagTipDocumentOK) && (_codPR_ok))
      {
        // valoare implicita cand codPR nu are 2 caractere
        int codNumber = 21;
        // A codPR that is not two characters long keeps the value 21. That value passes both the
        // R235.1 test (above 31) and the R235.3 test (24 to 31).
        if (_codPR.length() == 2)
        {
          try
          {
            // If parsing fails, codNumber stays 21 and valid is cleared, so this section adds
            // nothing to Detaliu.
            codNumber = Integer.parseInt(_codPR);
          }
          catch (Throwable e)
          {
            _validator.addError(1, "R235", "",
                                _validator.fillParams("codPR (@0@) eronat in dictionar (eroare interna))",
                                new Object[]{_codPR}));
            valid = 0;
          }
        }
        if ((parent._tip_partener_f == 1) && (codNumber > 31))
        {
           _validator.addError(1, "R235.1", "",
                               _validator.fillParams("daca Op1.tip_partener = 1 atunci sectiunea Op11 nu poate sa apara pentru codPR (@0@) = 32, 33, 34 sau 35",
                                                     new Object[]{_codPR}));
           valid = 0;
        }
        else if ((parent._tip_partener_f == 2) && (codNumber > 23) && (codNumber < 32))
        {
          _validator.addError(1, "R235.3", "",
                              _validator.fillParams("daca Op1.tip_partener = 2 atunci sectiunea Op11 nu poate sa apara pentru codPR (@0@) = 24, 25, 26, 27, 28, 29, 30, 31",
                                                    new Object[]{_codPR}));
          valid = 0;
        }
        // The set is static, and its key is the trimmed codPR alone. Any code already added to
        // Op1._unicitateCodPR is reported as a duplicate. R235.2 does not clear valid, so a
        // duplicate is still totalled.
        if (Op1._unicitateCodPR.contains(_codPR.trim()))
        {
          _validator.addError(1, "R235.2", "",
                              _validator.fillParams("sectiunea Op1 data de (tip_partener (@0@), cota (@1@), tip (@2@), cuiP (@3@)) contine mai multe sectiuni Op11 cu codPR (@4@)",
                               new Object[]{parent._tip_partener, parent._cota, parent._tip, parent._cuiP, _codPR}));
        }
        else
          Op1._unicitateCodPR.add(_codPR.trim());

        //---------------------------------------------------------------------------------------------
        // R35  pentru codPR trebuie sa existe sectiunea Detaliu (cheia primara)
        //      (Op1.tip_partener, Op1.cota, Op1.document_N, Op11.codPR)
        if (valid != 0)
        {
          // The Detaliu slot is found from the key (tip_partener, cota, tip_document, codNumber).
          // A null slot means no Detaliu section declared that key.
          Detaliu detaliu = Detaliu._listaDetaliu[Detaliu.getIndiceDetaliu((int)parent._tip_partener_f, (int)parent._cota_f, (int)parent._tip_document_f, codNumber)];
          if (detaliu == null)
          {
            _validator.addError(1, "R35", "",
                                _validator.fillParams("Nu exista sectiune Detaliu pentru (tip_partener (@0@), cota (@1@), document_N (@2@), codPR (@3@))",
                                                         new Object[]{parent._tip_partener, parent._cota, parent._tip_document, _codPR}));
          }
          else
          {
            // totalizare pe tip
            int tipIndex;
            // Each tip goes to its own total slot: L=0, V=1, A=2, AI=3, C=4, and any other tip
            // goes to 5.
            if (parent._tip.equals("L")) tipIndex = 0;  else
            if (parent._tip.equals("A")) tipIndex = 2;  else
            if (parent._tip.equals("AI")) tipIndex = 3; else
            if (parent._tip.equals("V")) tipIndex = 1;  else
            if (parent._tip.equals("C")) tipIndex = 4;  else
                                         tipIndex = 5;
            // This marks the Detaliu as having received Op11 totals.
            detaliu._aggOp11 = true;

            detaliu._aggNrFacturi[tipIndex] += _nrFactPR_f;
            detaliu._aggBaza[tipIndex]      += _bazaPR_f;
            // When tvaPR is absent, _tvaPR_f is 0 from initialization, so this line adds nothing.
            detaliu._aggTva[tipIndex]       += _tvaPR_f;
          }
        }
      }
    }
  }

  //****************************************************************************************************************
  //optional
  public void initialization()
  {
    // Every field is reset before a section is read, so attributes that are absent read as null or
    // 0 and no value carries over from the previous Op11.
    _nrFactPR = null;
    _nrFactPR_f = 0;
    _nrFactPR_ok = false;

    _codPR = null;
    _codPR_ok = false;

    _bazaPR = null;
    _bazaPR_f = 0;
    _bazaPR_ok = false;

    _tvaPR = null;
    _tvaPR_f = 0;
    _tvaPR_ok = false;

  }

}
