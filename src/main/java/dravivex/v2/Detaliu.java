/*
 * Validates one Detaliu section in stages. checkTag reads eight attributes through the validator,
 * keeping each raw string, parsed number and OK flag. aggregation takes tip_partener, cota and
 * document_N from the Rezumat1 parent and reports presence and range errors. If none occurred, it
 * files a clone in the static _listaDetaliu table at the key from getIndiceDetaliu.
 * validareDetaliu compares a filed clone's values with its aggregate totals, and initialization
 * clears the attribute fields between tags.
 */
package dravivex.v2;

import dec.DECConst;

import java.util.Arrays;

public class Detaliu extends DataObjectRoot implements Cloneable
{
    /**
     * Passed to the base constructor, so the object holds exactly one validator state slot, used
     * as tag number 0.
     */
    public static final int TAG_COUNT = 1;

    public static final int ID_INT_DETALIU = 0;

    // Valorile preluate din sectiunea parinte (Rezumat1), necesare pentru validarea Detaliu
    long _tipPartener;
    long _cota;
    long _documentN;

    // Sectiunile Detaliu valide, indexate dupa cheia obtinuta cu getIndiceDetaliu
    public static Detaliu _listaDetaliu[] = new Detaliu[101];

    int _keyDetaliu;    // cheia elementului in _listaDetaliu

    boolean _flagOK;    // success in parsarea sectiunii Detaliu

    /**
     * Starts false on each filed clone; while it stays false, validareDetaliu reports R63.
     */
    public boolean _aggOp11;
    /**
     * Six-slot totals that validareDetaliu compares with this section's attributes. It reads slots
     * 1, 4 and 5 of _aggNrFacturi and _aggBaza, and slot 4 of _aggTva.
     */
    public long[] _aggNrFacturi;
    public long[] _aggBaza;
    public long[] _aggTva;


    // Atributele
    String _bun;
    long _bun_f;
    boolean _bun_ok;

    String _nrLivV;
    long _nrLivV_f;
    boolean _nrLivV_ok;

    String _bazaLivV;
    long _bazaLivV_f;
    boolean _bazaLivV_ok;

    String _nrAchizC;
    long _nrAchizC_f;
    boolean _nrAchizC_ok;

    String _bazaAchizC;
    long _bazaAchizC_f;
    boolean _bazaAchizC_ok;

    String _tvaAchizC;
    long _tvaAchizC_f;
    boolean _tvaAchizC_ok;

    String _nrN;
    long _nrN_f;
    boolean _nrN_ok;

    String _valN;
    long _valN_f;
    boolean _valN_ok;


    public Detaliu(ValidatorImpl validator, DataObjectRoot parent) {
        super(validator,parent,TAG_COUNT);
    }

    /**
     * Each nextAttribute call leaves its result in the validator's _integerValue and _attributeOK
     * fields. Both must be read before the next call overwrites them, and all reads must fall
     * between startValidation and endValidation.
     */
    public void checkTag(int tagNo) {
        startValidation(tagNo);

        // bun is checked against the goods nomenclature list taken from the parameters, not
        // against a numeric interval.
        _bun = _validator.nextAttributeInList(_params._nomenclatorBunuri,"bun",0,1,1);
        _bun_f = _validator._integerValue;
        _bun_ok = _validator._attributeOK;

        _nrLivV = _validator.nextAttributeInInterval(DECConst.LONG_0,DECConst.LONG_15,"nrLivV",0,1,0);
        _nrLivV_f = _validator._integerValue;
        _nrLivV_ok = _validator._attributeOK;

        // Count attributes use DECConst.LONG_0 as their lower bound, while amount attributes such
        // as this one use DECConst.M_LONG_15.
        _bazaLivV = _validator.nextAttributeInInterval(DECConst.M_LONG_15,DECConst.LONG_15,"bazaLivV",0,1,0);
        _bazaLivV_f = _validator._integerValue;
        _bazaLivV_ok = _validator._attributeOK;

        _nrAchizC = _validator.nextAttributeInInterval(DECConst.LONG_0,DECConst.LONG_15,"nrAchizC",0,1,0);
        _nrAchizC_f = _validator._integerValue;
        _nrAchizC_ok = _validator._attributeOK;

        _bazaAchizC = _validator.nextAttributeInInterval(DECConst.M_LONG_15,DECConst.LONG_15,"bazaAchizC",0,1,0);
        _bazaAchizC_f = _validator._integerValue;
        _bazaAchizC_ok = _validator._attributeOK;

        _tvaAchizC = _validator.nextAttributeInInterval(DECConst.M_LONG_15,DECConst.LONG_15,"tvaAchizC",0,1,0);
        _tvaAchizC_f = _validator._integerValue;
        _tvaAchizC_ok = _validator._attributeOK;

        _nrN = _validator.nextAttributeInInterval(DECConst.LONG_0,DECConst.LONG_15,"nrN",0,1,0);
        _nrN_f = _validator._integerValue;
        _nrN_ok = _validator._attributeOK;

        _valN = _validator.nextAttributeInInterval(DECConst.M_LONG_15,DECConst.LONG_15,"valN",0,1,0);
        _valN_f = _validator._integerValue;
        _valN_ok = _validator._attributeOK;

        endValidation(tagNo);
    }

    /**
     * Builds the _listaDetaliu key. For tip_partener 1, six keys are used per bun starting at bun
     * 21, and document_N is ignored. Any other tip_partener uses document_N and five keys per bun,
     * with cota ignored.
     */
    public static int getIndiceDetaliu(int tip_partener, int cota, int documentN, int bun) {
        int indiceCota;int indice;
        // indiceCota is only meaningful when cota is found in Rezumat1._coteTVA; a missing cota
        // makes binarySearch return a negative insertion point.
        indiceCota = Arrays.binarySearch(Rezumat1._coteTVA,new Long(cota));
        if(tip_partener==1)
            indice=6*(bun-21)+indiceCota;
        else {
            // Example for tip_partener 2: bun 23 with document_N 4 gives 3+66+10 = 79, and bun 35
            // with document_N 4 gives 3+81+15 = 99.
            indice=documentN-1;
            if(bun<32)
                indice+=66+5*(bun-21);
            else
                indice+=81+5*(bun-32);
        }
        return indice;
    }


    /**
     * Applies a presence rule to up to three attributes. Each checked attribute must exist when
     * tip_partener is 1 and must be absent otherwise. Errors use rule ids indexRule, indexRule+1
     * and indexRule+2, each with suffix .1 for missing or .2 for present. The tva check runs only
     * when isExistTva is true.
     */
    private void validFBT(boolean isCheckNr, String nr,
                          boolean isCheckBaza, String baza,
                          boolean isCheckTva, String tva,
                          int indexRule, String facturaAchizitie, boolean isExistTva) {

        if(isCheckNr && nr==null && _tipPartener==1) {
            _validator.addError(1,"R"+Integer.toString(indexRule)+".1","",
                    "daca tip_partener = 1 atunci nr"+facturaAchizitie+" trebuie sa existe");
            _flagOK=false;
        } else if(isCheckNr && nr!=null && _tipPartener!=1) {
            _validator.addError(1,"R"+Integer.toString(indexRule)+".2","",
                    _validator.fillParams("daca tip_partener <> 1 atunci nr"+facturaAchizitie+" (@0@) nu trebuie sa existe",
                            new Object[]{nr}));
            _flagOK=false;
        }

        if(isCheckBaza && baza==null && _tipPartener==1) {
            _validator.addError(1,"R"+Integer.toString(indexRule+1)+".1","",
                    "daca tip_partener = 1 atunci baza"+facturaAchizitie+" trebuie sa existe");
            _flagOK=false;
        } else if(isCheckBaza && baza!=null && _tipPartener!=1) {
            _validator.addError(1,"R"+Integer.toString(indexRule+1)+".2","",
                    _validator.fillParams("daca tip_partener <> 1 atunci baza"+facturaAchizitie+" (@0@) nu trebuie sa existe",
                            new Object[]{baza}));
            _flagOK=false;
        }
        if(isExistTva) {
            if(isCheckTva && tva==null && _tipPartener==1) {
                _validator.addError(1,"R"+Integer.toString(indexRule+2)+".1","",
                        "daca tip_partener = 1 atunci tva"+facturaAchizitie+" trebuie sa existe");
                _flagOK=false;
            } else if(isCheckTva && tva!=null && _tipPartener!=1) {
                _validator.addError(1,"R"+Integer.toString(indexRule+2)+".2","",
                        _validator.fillParams("daca tip_partener <> 1 atunci tva"+facturaAchizitie+" (@0@) nu trebuie sa existe",
                                new Object[]{tva}));
                _flagOK=false;
            }
        }
    }

    /**
     * Compares parsed values with the aggregate slot at index and reports rules indexRuleP,
     * indexRuleP+1 and, when isExistTva is true, indexRuleP+2. It does not clear _flagOK.
     */
    private void validTipOp( long nr, long baza, long tva, String numeCamp,
                             int indexRuleP,
                             int index, boolean isExistTva) {
        long valCalculata;

        valCalculata = _aggNrFacturi[index];
        if(nr!=valCalculata)
            _validator.addError(1,"R"+Integer.toString(indexRuleP),
                    "",
                    _validator.fillParams("in sectiunea Detaliu corespunzatoare (tip_partener=@0@, cota=@1@, document_N=@2@, bun=@3@) atributul nr"
                            +numeCamp+" (@4@) trebuie sa fie egal cu valoarea calculata (@5@)",
                            new Object[]{Long.toString(_tipPartener),Long.toString(_cota),Long.toString(_documentN),_bun,
                            Long.toString(nr), Long.toString(valCalculata)}
                    ));

        valCalculata = _aggBaza[index];
        if(baza!=valCalculata)
            _validator.addError(1,"R"+Integer.toString(indexRuleP+1),
                    "",
                    _validator.fillParams("in sectiunea Detaliu corespunzatoare (tip_partener=@0@, cota=@1@, document_N=@2@, bun=@3@) atributul baza"
                            +numeCamp+" (@4@) trebuie sa fie egal cu valoarea calculata (@5@)",
                            new Object[]{Long.toString(_tipPartener),Long.toString(_cota),Long.toString(_documentN),_bun,
                            Long.toString(baza), Long.toString(valCalculata)}
                    ));

        if(isExistTva) {
            valCalculata = _aggTva[index];
            if(tva!=valCalculata)
                _validator.addError(1,"R"+Integer.toString(indexRuleP+2),
                        "",
                        _validator.fillParams("in sectiunea Detaliu corespunzatoare (tip_partener=@0@, cota=@1@, document_N=@2@, bun=@3@) atributul tva"
                                +numeCamp+" (@4@) trebuie sa fie egal cu valoarea calculata (@5@)",
                                new Object[]{Long.toString(_tipPartener),Long.toString(_cota),Long.toString(_documentN),_bun,
                                Long.toString(tva), Long.toString(valCalculata)}
                        ));
        }
    }

    /**
     * Reads the aggregate arrays, so it must run on a clone filed by aggregation, since only those
     * get arrays in this class.
     */
    public void validareDetaliu() {

        if(!_aggOp11)
            _validator.addError(1,"R63",
                    "",
                    _validator.fillParams("sectiunea Detaliu corespunzatoare (tip_partener=@0@, cota=@1@"+
                            (_documentN==0?"":", document_N=@3@")+
                            ", bun=@2@) nu a fost solicitata de nici o sectiune Op11",
                            new Object[]{Long.toString(_tipPartener),Long.toString(_cota),_bun,Long.toString(_documentN)}
                    ));

        // Passes 0 and false for tva, so LivV yields only R68 and R69.
        validTipOp(_nrLivV_f,_bazaLivV_f, 0, "LivV", 68, 1, false);

        // The AchizC checks map to R77, R78 and R79 against slot 4.
        validTipOp(_nrAchizC_f,_bazaAchizC_f,_tvaAchizC_f, "AchizC", 77, 4, true);

        // nrN and valN share slot 5, in _aggNrFacturi and _aggBaza respectively. The messages show
        // the raw attribute strings rather than the parsed numbers.
        long valCalculata = _aggNrFacturi[5];
        if(_nrN_f!=valCalculata)
            _validator.addError(1,"R80",
                    "",
                    _validator.fillParams("in sectiunea Detaliu corespunzatoare (tip_partener=@0@, cota=@1@, document_N=@2@, bun=@3@) atributul nrN (@4@) trebuie sa fie egal cu valoarea calculata (@5@)",
                            new Object[]{Long.toString(_tipPartener),Long.toString(_cota),Long.toString(_documentN),_bun,
                            _nrN, Long.toString(valCalculata)}
                    ));

        valCalculata = _aggBaza[5];
        if(_valN_f!=valCalculata)
            _validator.addError(1,"R81",
                    "",
                    _validator.fillParams("in sectiunea Detaliu corespunzatoare (tip_partener=@0@, cota=@1@, document_N=@2@, bun=@3@) atributul valN (@4@) trebuie sa fie egal cu valoarea calculata (@5@)",
                            new Object[]{Long.toString(_tipPartener),Long.toString(_cota),Long.toString(_documentN),_bun,
                            _valN, Long.toString(valCalculata)}
                    ));
    }

    /**
     * Runs after checkTag. It resets _flagOK, and any failed rule clears it, which stops the
     * section from being filed.
     */
    public void aggregation(int tagNo) {
        // Requires the parent to be a Rezumat1; any other parent type makes this cast throw
        // ClassCastException.
        Rezumat1 rezumat1 = (Rezumat1)_parent;

        _tipPartener = rezumat1._tip_partener_f;
        _cota = rezumat1._cota_f;
        _documentN = rezumat1._document_N_f;
        _flagOK = true;

        // bun
        if(_bun_ok) {
            // Example: tip_partener 3 fails R64.1 here and skips the bun range checks below.
            if(_tipPartener!=1 && _tipPartener!=2) {
                _validator.addError(1,"R64.1","",
                        _validator.fillParams("Sectiunea Detaliu se completeaza numai pentru tip_partener (@0@) = 1 sau 2",
                                new Object[]{Long.toString(_tipPartener)}
                        ));
                _flagOK = false;
            } else {
                if(_tipPartener==1 && ( _bun_f<21 || _bun_f>31)) {
                    _validator.addError(1,"R64.2","",
                            _validator.fillParams("daca tip_partener = 1 atunci atributul bun (@0@) trebuie sa fie in intervalul 21 - 31",
                                new Object[]{Long.toString(_bun_f)}
                        ));
                        _flagOK = false;
                } else if(_tipPartener==2 && ( (_bun_f<21 || _bun_f>23) && (_bun_f<32 || _bun_f>35)) ) {
                    _validator.addError(1,"R64.3","",
                            _validator.fillParams("daca tip_partener = 2 atunci atributul bun (@0@) trebuie sa fie in intervalele 21 - 23 sau 32 - 35",
                                new Object[]{Long.toString(_bun_f)}
                        ));
                        _flagOK = false;
                }

                // A tip_partener 2 section must have cota 0 and a nonzero document_N; failing
                // either reports R63.2.
                if(_tipPartener==2 && (_cota!=0 || _documentN==0) ) {
                    _validator.addError(1,"R63.2","",
                            _validator.fillParams("daca tip_partener = 2 atunci sectiunea Detaliu exista doar pentru cota (@0@) = 0 si documentN (@1@) = 1, 2, 3, 4",
                                new Object[]{Long.toString(_cota),
                                Long.toString(_documentN)}
                        ));
                        _flagOK = false;
                }

            }
         } else
            _flagOK = false;

        // nrLivV

        if(_nrLivV_ok) {
            // LivV attributes belong only to tip_partener 1 with cota 0, and AchizC attributes
            // only to tip_partener 1 with nonzero cota. No section may therefore hold both groups.
            // Each presence check runs only when the attribute itself parsed OK.
            if(_tipPartener==1 && _cota==0) {
                if(_nrLivV==null) {
                    _validator.addError(1,"R68.1","",
                                         "daca tip_partener = 1 si cota = 0 atunci nrLivV trebuie sa existe");
                _flagOK = false;
                }
            } else {
                if(_nrLivV!=null) {
                    _validator.addError(1,"R68.2","",
                                         _validator.fillParams("daca tip_partener <> 1 sau cota <> 0 atunci nrLivV (@0@) nu trebuie sa existe",
                                            new Object[]{_nrLivV}));
                    _flagOK = false;
                }
            }
        }

        // bazaLivV

        if(_bazaLivV_ok) {
           if(_tipPartener==1 && _cota==0) {
                if(_bazaLivV==null) {
                    _validator.addError(1,"R69.1","",
                                         "daca tip_partener = 1 si cota = 0 atunci bazaLivV trebuie sa existe");
                    _flagOK = false;
                }
            } else {
                if(_bazaLivV!=null) {
                    _validator.addError(1,"R69.2","",
                                         _validator.fillParams("daca tip_partener <> 1 sau cota<> 0 atunci bazaLivV (@0@) nu trebuie sa existe",
                                            new Object[]{_bazaLivV}));
                    _flagOK = false;
                }
            }
        }

        // nrAchizC

        if(_nrAchizC_ok) {
            if(_tipPartener==1 && _cota!=0) {
                if(_nrAchizC==null) {
                    _validator.addError(1,"R77.1","",
                                         "daca tip_partener = 1 si cota <> 0 atunci nrAchizC trebuie sa existe");
                    _flagOK = false;
                }
            } else {
                if(_nrAchizC!=null) {
                    _validator.addError(1,"R77.2","",
                                        _validator.fillParams("daca tip_partener <> 1 sau cota = 0 atunci nrAchizC (@0@) nu trebuie sa existe",
                                                             new Object[]{_nrAchizC}));
                    _flagOK = false;
                }
            }
        }

        // bazaAchizC

        if(_bazaAchizC_ok) {
            if(_tipPartener==1 && _cota!=0) {
                if(_bazaAchizC==null) {
                    _validator.addError(1,"R78.1","",
                                         "daca tip_partener = 1 si cota <> 0 atunci bazaAchizC trebuie sa existe");
                    _flagOK = false;
                }
            } else {
                if(_bazaAchizC!=null) {
                    _validator.addError(1,"R78.2","",
                                         _validator.fillParams("daca tip_partener <> 1 sau cota = 0 atunci bazaAchizC (@0@) nu trebuie sa existe",
                                                              new Object[]{_bazaAchizC}));
                    _flagOK = false;
                }
            }
        }

        // tvaAchizC

        if(_tvaAchizC_ok) {
            if(_tipPartener==1 && _cota!=0) {
                if(_tvaAchizC==null) {
                    _validator.addError(1,"R79.1","",
                                         "daca tip_partener = 1 si cota <> 0 atunci tvaAchizC trebuie sa existe");
                    _flagOK = false;
                }
            } else {
                if(_tvaAchizC!=null) {
                    _validator.addError(1,"R79.2","",
                                        _validator.fillParams("daca tip_partener <> 1 sau cota = 0 atunci tvaAchizC (@0@) nu trebuie sa existe",
                                                             new Object[]{_tvaAchizC}));
                    _flagOK = false;
                }
            }
        }

        // nrN
        if(_nrN_ok) {
            // nrN and valN are required exactly when tip_partener is 2 and forbidden otherwise.
            if(_nrN==null && _tipPartener==2) {
                _validator.addError(1,"R80.1","",
                                    "daca tip_partener = 2 atunci nrN trebuie sa existe");
                _flagOK = false;
            } else if(_nrN!=null && _tipPartener!=2) {
                _validator.addError(1,"R80.2","",
                                    _validator.fillParams("daca tip_partener <> 2 atunci nrN (@0@) nu trebuie sa existe",
                                                        new Object[]{_nrN}));
                _flagOK = false;
            }
        }

        // valN
        if(_valN_ok) {
            if(_valN==null && _tipPartener==2) {
                _validator.addError(1,"R81.1","",
                                    "daca tip_partener = 2 atunci valN trebuie sa existe");
                _flagOK = false;
            } else if(_valN!=null && _tipPartener!=2) {
                _validator.addError(1,"R81.2","",
                                    _validator.fillParams("daca tip_partener <> 2 atunci valN (@0@) nu trebuie sa existe",
                                                        new Object[]{_valN}));
                _flagOK = false;
            }
        }


        // Obtin lista unica pentru Detaliu (tip_partener=@0@, cota=@1@, document_N=@2@, bun=@3@)
        // in cache
        if(_flagOK) {
            // The long values are cast to int for the key, and the cota lookup inside needs _cota
            // to be one of Rezumat1._coteTVA.
            _keyDetaliu = getIndiceDetaliu((int)_tipPartener,(int)_cota,(int)_documentN,(int)_bun_f);
            // A second section with the same key reports R63 and is not filed, so the first one
            // stays in the table.
            if(_listaDetaliu[_keyDetaliu]!=null)
                _validator.addError(1,"R63","",
                                    _validator.fillParams("Exista deja o sectiune Detaliu cu tip_partener=@0@, cota=@1@, document_N=@2@, bun=@3@",
                                                            new Object[]{Long.toString(_tipPartener),
                                                            Long.toString(_cota),
                                                            Long.toString(_documentN),
                                                            Long.toString(_bun_f)}));
            else {
                // Object.clone copies the fields shallowly, so the filed copy keeps this tag's
                // values even after initialization clears this object. The copy then gets its own
                // zeroed aggregate arrays, which are not shared with this object.
                Detaliu o = (Detaliu)clone();
                _listaDetaliu[_keyDetaliu] = o;
                o._aggNrFacturi = new long[6];
                o._aggBaza = new long[6];
                o._aggTva = new long[6];
                o._aggOp11 = false;
            }
        }

    }

    /**
     * Clears all 24 attribute fields. It does not touch _tipPartener, _cota, _documentN or
     * _flagOK, because aggregation sets those again for each tag.
     */
    public void initialization() {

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
        _tvaAchizC_ok= false;

        _nrN = null;
        _nrN_f = 0;
        _nrN_ok = false;

        _valN = null;
        _valN_f = 0;
        _valN_ok = false;
    }

    @Override
    protected Object clone() {
        try {
            return super.clone();
        } catch (Throwable t) { }
        return null;
    }

}
