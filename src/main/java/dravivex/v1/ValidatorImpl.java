/*
 * Drives validation of one declaratie394 document. The constructor registers the tag list,
 * ordering table and namespace, and the start and end tag callbacks route each tag to a reused
 * Identificare, Op1 or pooled Op11 object. Start tags reset state and read attributes; end tags
 * aggregate totals and, when _writeDB is set, write identificare, op1 and op11 rows through
 * DbAccessImpl. finalizareDocument copies identification values into an Info, and endDeclaratie
 * passes the final outcome to the database.
 */
package dravivex.v1;

import dec.DECDbAccessRoot;
import dec.DECTag;
import dec.DECValidatorRoot;
import dec.Info;

public class ValidatorImpl extends DECValidatorRoot
{
  static final String DEC_NAMESPACE = "mfp:anaf:dgti:d394:declaratie:v2";
  
  static final int ID_DECLARATIE394 = 0;
  static final int ID_IDENTIFICARE = 1;
  static final int ID_IDREPREZENTANT = 2;
  static final int ID_REZUMAT = 3;
  static final int ID_OP1 = 4;
  static final int ID_OP11 = 5;
  
  /**
   * Serves both as the op11 occurrence limit in the tag table and as the size of the _op11 pool.
   */
  static final int MAX_OCC_OP11 = 63;


  private static DECTag [] _taguri = {
                        new DECTag ("declaratie394"      , ID_DECLARATIE394    , 1, 1, true),
                        new DECTag ("identificare"       , ID_IDENTIFICARE     , 1, 1, false),
                        new DECTag ("idReprezentant"     , ID_IDREPREZENTANT   , 0, 1, false),
                        new DECTag ("rezumat"            , ID_REZUMAT          , 1, 1, false),
                        new DECTag ("op1"                , ID_OP1              , 1, -1, true),
                        new DECTag ("op11"               , ID_OP11             , 0, MAX_OCC_OP11, false)};
  
  /**
   * Ordering constraints between tag ids, built with inherited helpers and registered together
   * with the tags in the constructor.
   */
  private static long [] _tabelPrecedenta = {
		  						start(ID_DECLARATIE394),
								startStart(ID_IDENTIFICARE, ID_DECLARATIE394),
								startEnd(ID_IDREPREZENTANT, ID_IDENTIFICARE),
								startEnd(ID_REZUMAT, ID_IDENTIFICARE), 
								startEnd(ID_REZUMAT, ID_IDREPREZENTANT),
								startEnd(ID_OP1, ID_REZUMAT), 
								startEnd(ID_OP1, ID_OP1), 
								startStart(ID_OP11, ID_OP1),
								startEnd(ID_OP11, ID_OP11),
								endEnd(ID_DECLARATIE394, ID_OP1),
								endStart(ID_IDENTIFICARE, ID_IDENTIFICARE),
								endStart(ID_IDREPREZENTANT, ID_IDREPREZENTANT),
								endStart(ID_REZUMAT, ID_REZUMAT),
								endStart(ID_OP1, ID_OP1), 
								endEnd(ID_OP1, ID_OP11),
								endStart(ID_OP11, ID_OP11)};
  
  private DbAccessImpl _dbObj = null;
  
  private Identificare _identificare = null;
  private Op1 _op1 = null;
  /**
   * Pool of reusable op11 objects indexed by _cntOp11, all with _op1 as their parent.
   */
  private Op11 [] _op11 = null;
  
  int _cntOp1;
  int _cntOp11;
  
  boolean _existsIdReprezentant;
  boolean _existsOp11;

  public ValidatorImpl ()
  {
    init (_taguri, _tabelPrecedenta, DEC_NAMESPACE);
  }

  public void initializareDocument ()
  {
  	// The objects are built for the first document only; later documents reuse them and just
  	// reload their params.
  	if (_identificare == null)
  	{
  		_identificare = new Identificare (this, null);
  		_op1 = new Op1 (this, _identificare);
  		_op11 = new Op11 [MAX_OCC_OP11];
			for (int i = 0; i < MAX_OCC_OP11; i++)
				_op11 [i] = new Op11 (this, _op1);
  	}
  	else
  	{
  		_identificare.setParams ();
  		_op1.setParams ();
			for (int i = 0; i < MAX_OCC_OP11; i++)
				_op11 [i].setParams ();
  	}
  }
  
  public void finalizareDocument (Info info)
  {
    // Nothing is copied once getDbAccess has created the database object.
    if (_dbObj != null)
      return;

    info._tipPerioada = "L";

    info._luna = adjustString (_identificare._luna);
    info._perioada = adjustString (_identificare._luna);
    info._an = adjustString (_identificare._an);
    // With a non-zero _extractValuesFlag, only the period fields above are filled.
    if (_extractValuesFlag != 0)
      return;
      
    info.setValue ("tip_D394", adjustString (_identificare._tip_D394));
    info._numeDeclar = adjustString (_identificare._nume_declar);
    info._prenumeDeclar = adjustString (_identificare._prenume_declar);
    info._functieDeclar = adjustString (_identificare._functie_declar);
    info._cif = adjustString (_identificare._cui);
    info._denumire = adjustString (_identificare._den);
    info._adresa = adjustString (_identificare._adresa);
    info._telefon = adjustString (_identificare._telefon);
    info._fax = adjustString (_identificare._fax);
    info._mail = adjustString (_identificare._mail);
    info._sumaControl = adjustString (_identificare._totalPlata_A);
    info.setValue ("cifR", adjustString (_identificare._cifR));
    info.setValue ("denR", adjustString (_identificare._denR));
    info.setValue ("adresaR", adjustString (_identificare._adresaR));
    info.setValue ("telefonR", adjustString (_identificare._telefonR));
    info.setValue ("faxR", adjustString (_identificare._faxR));
    info.setValue ("mailR", adjustString (_identificare._mailR));
    info.setValue ("nrCui", adjustString (_identificare._nrCui));
    info.setValue ("bazaL", adjustString (_identificare._bazaL));
    info.setValue ("tvaL", adjustString (_identificare._tvaL));
    info.setValue ("bazaA", adjustString (_identificare._bazaA));
    info.setValue ("tvaA", adjustString (_identificare._tvaA));
    info.setValue ("bazaV", adjustString (_identificare._bazaV));
    info.setValue ("tvaV", adjustString (_identificare._tvaV));
    info.setValue ("bazaVc", adjustString (_identificare._bazaVc));
    info.setValue ("tvaVc", adjustString (_identificare._tvaVc));
    info.setValue ("bazaC", adjustString (_identificare._bazaC));
    info.setValue ("tvaC", adjustString (_identificare._tvaC));
    info.setValue ("bazaCc", adjustString (_identificare._bazaCc));
    info.setValue ("tvaCc", adjustString (_identificare._tvaCc));
    info.setValue ("nrFactL", adjustString (_identificare._nrFactL));
    info.setValue ("nrFactA", adjustString (_identificare._nrFactA));
    info.setValue ("nrFactV", adjustString (_identificare._nrFactV));
    info.setValue ("nrFactC", adjustString (_identificare._nrFactC));
  }

  protected DECDbAccessRoot getDbAccess ()
  {
    // Keeping the instance lets the end-tag handler and endDeclaratie use the same database
    // object.
    _dbObj = new DbAccessImpl ();
    return _dbObj;
  }

  /**
   * Always returns 0.
   */
  public int validareStartTag (int tagIndex)
  {
    switch (tagIndex)
    {
      case ID_DECLARATIE394    : //--declaratie394
      	 // A new document resets the idReprezentant flag, the op1 count and the identificare state
      	 // before its attributes are read.
      	 _existsIdReprezentant = false;
	       _cntOp1 = 0;
         _identificare.initialization ();
         _identificare.checkTag (ID_DECLARATIE394);
         // An _extractValuesFlag of 1 is advanced to 2 here; other values are left unchanged.
         if (_extractValuesFlag == 1)
          _extractValuesFlag = 2;
         break;
      case ID_IDENTIFICARE     : //--identificare
         _identificare.checkTag (ID_IDENTIFICARE);
         break;
      case ID_IDREPREZENTANT   : //--idReprezentant
         _existsIdReprezentant = true;
         _identificare.checkTag (ID_IDREPREZENTANT);
         break;
      case ID_REZUMAT          : //--rezumat
         _identificare.checkTag (ID_REZUMAT);
         break;
      case ID_OP1              : //--op1
				 // Each op1 start resets the child count, so op11 slots are reused from index 0
				 // for every op1.
				 _existsOp11 = false;
				 _cntOp11 = 0;
				 _op1.initialization ();
         _op1.checkTag (Op1.ID_INT_OP1);
         break;
      case  ID_OP11            : //--op11
				 _existsOp11 = true;
				 // The slot index is not advanced until the end tag, so the start and end of one
				 // op11 use the same object.
				 _op11 [_cntOp11].initialization ();
         _op11 [_cntOp11].checkTag (Op11.ID_INT_OP11);
         break;
    }
    return 0;
  }

  public int validareEndTag (int tagIndex)
  {
    switch (tagIndex)
    {
      case ID_DECLARATIE394    : //--declaratie394
         _identificare.aggregation (ID_DECLARATIE394);
         break;
      case ID_IDENTIFICARE     : //--identificare
         _identificare.aggregation (ID_IDENTIFICARE);
         break;
      case ID_IDREPREZENTANT   : //--idReprezentant
         _identificare.aggregation (ID_IDREPREZENTANT);
         break;
      case ID_REZUMAT          : //--rezumat
         _identificare.aggregation (ID_REZUMAT);
				 // The identificare row is written after rezumat, once its aggregation has run.
				 if (_writeDB)
						_dbObj.insertIdentificare (_identificare);
         break;
      case ID_OP1              : //--op1
         // Aggregation runs before the inserts so the op1 totals include its children. The op1 row
         // is written before its op11 rows, which come from slots 0 to _cntOp11 - 1.
         _op1.aggregation (Op1.ID_INT_OP1);
         _cntOp1++;
				 if (_writeDB) 
					_dbObj.insertOp1 (_op1);
         for (int i = 0; i < _cntOp11; i++)
					if (_writeDB)
						_dbObj.insertOp11 (_op11 [i]);
         break;
      case  ID_OP11            : //--op11
         // Aggregating before incrementing targets the slot that the matching start tag filled.
         _op11 [_cntOp11].aggregation (Op11.ID_INT_OP11);
         _cntOp11++;
         break;
    }
    return 0;
  }

	protected void endDeclaratie (int outcome)
	{
		// Depends on getDbAccess having set _dbObj.
		_dbObj.endDeclaratie (outcome);
	}
}
