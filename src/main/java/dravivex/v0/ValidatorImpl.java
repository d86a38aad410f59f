/*
 * Drives validation of a declaratie394 document through tag callbacks from the base validator. The
 * tag table and the precedence table set which elements may appear and in what order. Start tags
 * reset and check the data objects, and end tags aggregate them and, when _writeDB is set, write
 * them through DbAccessImpl. Data objects are created once (one Identificare, one Op1, and a pool
 * of MAX_OCC_OP11 Op11 instances) and reused for every document. The op11 counter that indexes the
 * pool is also read by Op1.
 */
package dravivex.v0;

import dec.DECDbAccessRoot;
import dec.DECTag;
import dec.DECValidatorRoot;
import dec.Info;

public class ValidatorImpl extends DECValidatorRoot {
    static final String DEC_NAMESPACE = "mfp:anaf:dgti:d394:declaratie:v1";

    static final int ID_DECLARATIE394 = 0;
    static final int ID_IDENTIFICARE = 1;
    static final int ID_IDREPREZENTANT = 2;
    static final int ID_REZUMAT = 3;
    static final int ID_OP1 = 4;
    static final int ID_OP11 = 5;

    static final int MAX_OCC_OP11 = 63;

    /**
     * The op11 entry uses MAX_OCC_OP11, the same value as the size of the _op11 pool that _cntOp11
     * indexes.
     */
    private static DECTag[] _taguri = {
        new DECTag("declaratie394", ID_DECLARATIE394, 1, 1, true),
        new DECTag("identificare", ID_IDENTIFICARE, 1, 1, false),
        new DECTag("idReprezentant", ID_IDREPREZENTANT, 0, 1, false),
        new DECTag("rezumat", ID_REZUMAT, 1, 1, false),
        new DECTag("op1", ID_OP1, 1, -1, true) ,
        new DECTag("op11", ID_OP11, 0, MAX_OCC_OP11, false)

    };

    /**
     * Each entry is built by a base-class helper from one or two tag ids; the order of the entries
     * follows the element order written in the comments.
     */
    private static long[] _tabelPrecedenta = {
            // declaratie394 - identificare - intre start-uri
            start(ID_DECLARATIE394), startStart(ID_IDENTIFICARE, ID_DECLARATIE394),
            // rezumat dupa identificare
            startEnd(ID_IDREPREZENTANT, ID_IDENTIFICARE), startEnd(ID_REZUMAT, ID_IDENTIFICARE),
            startEnd(ID_REZUMAT, ID_IDREPREZENTANT),
            // op1 dupa rezumat
            startEnd(ID_OP1, ID_REZUMAT), startEnd(ID_OP1, ID_OP1),
            // descendentul de start op11 al lui op1, ascendent al declaratiei
            startStart(ID_OP11, ID_OP1), startEnd(ID_OP11, ID_OP11), endEnd(ID_DECLARATIE394, ID_OP1),
            // idem pentru celelalte tipuri de elemente
            endStart(ID_IDENTIFICARE, ID_IDENTIFICARE), endStart(ID_IDREPREZENTANT, ID_IDREPREZENTANT),
            endStart(ID_REZUMAT, ID_REZUMAT),
            endStart(ID_OP1, ID_OP1), endEnd(ID_OP1, ID_OP11), endStart(ID_OP11, ID_OP11) };

    private DbAccessImpl _dbObj = null;

    private Identificare _identificare = null;
    private Op1 _op1 = null;
    private Op11[] _op11 = null;
    // counters
    int _cntOp1;
    int _cntOp11;
    // flags
    boolean _existsIdReprezentant; 
    boolean _existsOp11;

    public ValidatorImpl() {
        super();
        init(_taguri, _tabelPrecedenta, DEC_NAMESPACE);
    }



    /**
     * The first call builds the objects and links their parents: Op1 under Identificare, and every
     * pool slot under the single _op1. Later calls only refresh the parameters, because field
     * state is reset at start tags.
     */
    public void initializareDocument() {
        if (_identificare == null) {
            _identificare = new Identificare(this, null);
            _op1 = new Op1(this, _identificare);
            _op11 = new Op11[MAX_OCC_OP11];
            for (int i = 0; i < MAX_OCC_OP11; i++) {
                _op11[i] = new Op11(this, _op1);
            }
        } else {
            _identificare.setParams();
            _op1.setParams();
            for (int i = 0; i < MAX_OCC_OP11; i++) {
                _op11[i].setParams();
            }
        }
    }

    /**
     * Does nothing once getDbAccess has created _dbObj. Both _luna and _perioada come from
     * _identificare._luna. When _extractValuesFlag is nonzero, only the period fields are filled.
     */
    public void finalizareDocument(Info info) {
        if (_dbObj != null)
            return;
        info._tipPerioada = "L";
        info._luna = adjustString(_identificare._luna);
        info._perioada = adjustString(_identificare._luna);
        info._an = adjustString(_identificare._an);
        if (_extractValuesFlag != 0)
            return;
        info.setValue("tip_D394", adjustString(_identificare._tip_D394));
        info._numeDeclar = adjustString(_identificare._nume_declar);
        info._prenumeDeclar = adjustString(_identificare._prenume_declar);
        info._functieDeclar = adjustString(_identificare._functie_declar);
        info._cif = adjustString(_identificare._cui);
        info._denumire = adjustString(_identificare._den);
        info._adresa = adjustString(_identificare._adresa);
        info._telefon = adjustString(_identificare._telefon);
        info._fax = adjustString(_identificare._fax);
        info._mail = adjustString(_identificare._mail);
        info._sumaControl = adjustString(_identificare._totalPlata_A);
        // persoanaRep
        info.setValue("cifR", adjustString(_identificare._cifR));
        info.setValue("denR", adjustString(_identificare._denR));
        info.setValue("adresaR", adjustString(_identificare._adresaR));
        info.setValue("telefonR", adjustString(_identificare._telefonR));
        info.setValue("faxR", adjustString(_identificare._faxR));
        info.setValue("mailR", adjustString(_identificare._mailR));
        // rezumat
        info.setValue("nrCui", adjustString(_identificare._nrCui));
        info.setValue("bazaL", adjustString(_identificare._bazaL));
        info.setValue("tvaL", adjustString(_identificare._tvaL));
        info.setValue("bazaA", adjustString(_identificare._bazaA));
        info.setValue("tvaA", adjustString(_identificare._tvaA));
        info.setValue("bazaV", adjustString(_identificare._bazaV));
        info.setValue("tvaV", adjustString(_identificare._tvaV));
        info.setValue("bazaVc", adjustString(_identificare._bazaVc));
        info.setValue("tvaVc", adjustString(_identificare._tvaVc));
        info.setValue("bazaC", adjustString(_identificare._bazaC));
        info.setValue("tvaC", adjustString(_identificare._tvaC));
        info.setValue("bazaCc", adjustString(_identificare._bazaCc));
        info.setValue("tvaCc", adjustString(_identificare._tvaCc));
    }

    /**
     * Creates a new DbAccessImpl on every call and keeps it, which makes finalizareDocument return
     * early and gives endDeclaratie its target.
     */
    protected DECDbAccessRoot getDbAccess() {
        _dbObj = new DbAccessImpl();
        return _dbObj;
    }

    public int validareStartTag(int idInternTag) {

        switch (idInternTag) {
        /**
         * Startul documentului
         */
        case ID_DECLARATIE394:
            // init flags
            _existsIdReprezentant = false; 
            // init counters
            _cntOp1 = 0;
            // Initializari
            _identificare.initialization();
            // Identificare handles its four tags itself, so it receives the validator-level tag
            // id. Op1 and Op11 receive their own internal id.
            _identificare.checkTag(idInternTag);
            if (_extractValuesFlag == 1)
                _extractValuesFlag = 2;
            break;
        /**
         * Incepem validarea descendentilor
         */
        case ID_IDENTIFICARE:
        	_identificare.checkTag(idInternTag);
        	break;
        case ID_IDREPREZENTANT:
            _existsIdReprezentant = true;
            _identificare.checkTag(idInternTag); //devine un sub obiect
            break;
        case ID_REZUMAT:
            _identificare.checkTag(idInternTag);
            break;
        case ID_OP1:     
            _existsOp11 = false;
            // init counters
            _cntOp11 = 0;
            // Initializari
            _op1.initialization();
            _op1.checkTag(Op1.ID_INT_OP1);
            break;
        case ID_OP11:
            _existsOp11 = true;	
            // _cntOp11 is the index of the current child and grows only at its end tag, so the
            // third op11 uses slot 2.
            _op11[_cntOp11].initialization();
            _op11[_cntOp11].checkTag(Op11.ID_INT_OP11);
            break;
        }

        return 0;
    }

    public int validareEndTag(int idInternTag) {
        switch (idInternTag) {
        case ID_DECLARATIE394:
            _identificare.aggregation(idInternTag);
            break;
        case ID_IDENTIFICARE:
            _identificare.aggregation(idInternTag);
            break;
        case ID_IDREPREZENTANT:
            _identificare.aggregation(idInternTag);
            break;
        case ID_REZUMAT:
            _identificare.aggregation(idInternTag);
            // Identificare is written only after rezumat closes, once its aggregation has run.
            if (_writeDB) {
            	_dbObj.insertIdentificare(_identificare);
            }
            break;
        case ID_OP1:
            // The op1 is aggregated after all its children have closed. It is written before the
            // first _cntOp11 pool slots, which hold its children until this point.
            _op1.aggregation(Op1.ID_INT_OP1);
            _cntOp1++;
            if (_writeDB) {
            	_dbObj.insertOp1(_op1);
            }
            for (int i = 0; i < _cntOp11; i++) {
                if (_writeDB) {
                	_dbObj.insertOp11(_op11[i]);
                }
            }
            break;
        case ID_OP11:
            // Aggregate before incrementing, so that the same slot that was checked at the start
            // tag is used.
            _op11[_cntOp11].aggregation(Op11.ID_INT_OP11);
            _cntOp11++;
            break;
        }
        return 0;
    }

	protected void endDeclaratie(int outcome) {
		_dbObj.endDeclaratie(outcome);
	}

}
