/*
 * Validates a tax declaration XML document tag by tag and collects its values, either into an Info
 * object or, through DbAccessImpl, into a database. The constructor registers the tag table, the
 * precedence table and the namespace with DECValidatorRoot. initializareDocument must run before
 * the first tag, since it builds the per-element handler objects. For each element,
 * validareStartTag calls the handler's initialization and checkTag, and validareEndTag calls its
 * aggregation, bumps a per-tag counter and, when _writeDB is set, writes the element through
 * _dbObj. finalizareDocument then reads the handlers, the counters and the static Rezumat1 tables
 * to fill the Info.
 */
package dravivex.v4;

import dravivex.Parameters;

import dec.DECDbAccessRoot;
import dec.DECTag;
import dec.DECValidatorRoot;
import dec.Info;

public class ValidatorImpl extends DECValidatorRoot {
	/**
	 * Namespace passed to init by the constructor alongside the two tables.
	 */
	static final String DEC_NAMESPACE						= "mfp:anaf:dgti:d394:declaratie:v4";
	
	/**
	 * Tag ids are the second DECTag argument in _taguri and the case labels in validareStartTag
	 * and validareEndTag. A new tag needs an entry in _taguri and cases in both switches to get a
	 * handler.
	 */
	static final int ID_DECLARATIE394					= 0;
	static final int ID_INFORMATII						= 1;
	static final int ID_REZUMAT1						= 2;
	static final int ID_DETALIU							= 3;
	static final int ID_REZUMAT2						= 4;
	/**
	 * Occurrence count, not a tag id. It has the same value as ID_SERIEFACTURI but plays no part
	 * in the switches. It sets both the fourth DECTag argument of rezumat2 and the size of
	 * _rezumat2, so those two stay in step.
	 */
	static final int MAX_OCC_REZUMAT2					= 5;
	static final int ID_SERIEFACTURI					= 5;
	static final int ID_LISTA							= 6;
	static final int ID_FACTURI							= 7;
	static final int ID_OP1								= 8;
	static final int ID_OP11							= 9;
	static final int ID_OP2								=10;

	/**
	 * Tag table handed to init. Each entry gives the element name, its id, two numeric arguments
	 * and a flag, and the ids here must match the constants above.
	 */
	private static DECTag _taguri[]	= {
			new DECTag("declaratie394",    ID_DECLARATIE394,             1,  1, true ),
			new DECTag("informatii",       ID_INFORMATII,                1,  1, false),
			new DECTag("rezumat1",         ID_REZUMAT1,                  0, -27,true ),
			new DECTag("detaliu",          ID_DETALIU,                   0, -95,false),
			new DECTag("rezumat2",         ID_REZUMAT2,                  0, MAX_OCC_REZUMAT2, false),
			new DECTag("serieFacturi",     ID_SERIEFACTURI,              0, -1,  false),
			new DECTag("lista",     	   ID_LISTA,              	     0, -1,  false),
			new DECTag("facturi",     	   ID_FACTURI,             	     0, -1,  false),
			new DECTag("op1",     		   ID_OP1,    				     0, -1,  true ),
			new DECTag("op11",     		   ID_OP11,    				     0, -1,  false),
			new DECTag("op2",     		   ID_OP2,    				     0, -24,  false),

	};

	/**
	 * Long values built by base-class helpers from one or two tag ids, grouped by the tag named
	 * first; init receives the table with _taguri. Every tag id from ID_INFORMATII to ID_OP2
	 * appears as a first argument of some start-based entry.
	 */
	private static long[] _tabelPrecedenta	= {
			start(ID_DECLARATIE394),

			startStart(ID_INFORMATII,ID_DECLARATIE394),
			startEnd(ID_REZUMAT1,ID_INFORMATII),
			startEnd(ID_REZUMAT1,ID_REZUMAT1),
			startStart(ID_DETALIU,ID_REZUMAT1),
			startEnd(ID_DETALIU,ID_DETALIU),

			startEnd(ID_REZUMAT2,ID_INFORMATII),
			startEnd(ID_REZUMAT2,ID_REZUMAT1),
			startEnd(ID_REZUMAT2,ID_REZUMAT2),

			startEnd(ID_SERIEFACTURI,ID_INFORMATII),
			startEnd(ID_SERIEFACTURI,ID_REZUMAT1),
			startEnd(ID_SERIEFACTURI,ID_REZUMAT2),
			startEnd(ID_SERIEFACTURI,ID_SERIEFACTURI),
			
			startEnd(ID_LISTA,ID_INFORMATII),
			startEnd(ID_LISTA,ID_REZUMAT1),
			startEnd(ID_LISTA,ID_REZUMAT2),
			startEnd(ID_LISTA,ID_SERIEFACTURI),
			startEnd(ID_LISTA,ID_LISTA),
			
			startEnd(ID_FACTURI,ID_INFORMATII),
			startEnd(ID_FACTURI,ID_REZUMAT1),
			startEnd(ID_FACTURI,ID_REZUMAT2),
			startEnd(ID_FACTURI,ID_SERIEFACTURI),
			startEnd(ID_FACTURI,ID_LISTA),
			startEnd(ID_FACTURI,ID_FACTURI),

			startEnd(ID_OP1,ID_INFORMATII),
			startEnd(ID_OP1,ID_REZUMAT1),
			startEnd(ID_OP1,ID_REZUMAT2),
			startEnd(ID_OP1,ID_SERIEFACTURI),
			startEnd(ID_OP1,ID_LISTA),
			startEnd(ID_OP1,ID_FACTURI),
			startEnd(ID_OP1,ID_OP1),
			
			startStart(ID_OP11,ID_OP1),
			startEnd(ID_OP11,ID_OP11),

			startEnd(ID_OP2,ID_INFORMATII),
			startEnd(ID_OP2,ID_REZUMAT1),
			startEnd(ID_OP2,ID_REZUMAT2),
			startEnd(ID_OP2,ID_SERIEFACTURI),
			startEnd(ID_OP2,ID_LISTA),
			startEnd(ID_OP2,ID_FACTURI),
			startEnd(ID_OP2,ID_OP1),
			startEnd(ID_OP2,ID_OP2),

			endEnd(ID_DECLARATIE394,ID_INFORMATII),
			endEnd(ID_DECLARATIE394,ID_REZUMAT1),
			endEnd(ID_DECLARATIE394,ID_REZUMAT2),
			endEnd(ID_DECLARATIE394,ID_SERIEFACTURI),
			endEnd(ID_DECLARATIE394,ID_LISTA),
			endEnd(ID_DECLARATIE394,ID_FACTURI),
			endEnd(ID_DECLARATIE394,ID_OP1),
			endEnd(ID_DECLARATIE394,ID_OP2),

			endStart(ID_INFORMATII,ID_INFORMATII),
			endStart(ID_REZUMAT1,ID_REZUMAT1),
			endEnd(ID_REZUMAT1,ID_DETALIU),
			endStart(ID_DETALIU,ID_DETALIU),	
			endStart(ID_REZUMAT2,ID_REZUMAT2),
			endStart(ID_SERIEFACTURI,ID_SERIEFACTURI),
			endStart(ID_LISTA,ID_LISTA),
			endStart(ID_FACTURI,ID_FACTURI),
			endStart(ID_OP1,ID_OP1),
			endEnd(ID_OP1,ID_OP11),
			endStart(ID_OP11,ID_OP11),
			endStart(ID_OP2,ID_OP2),

	};
	
	/**
	 * Set only by getDbAccess. While it is non-null, finalizareDocument returns at once.
	 * endDeclaratie and every _writeDB branch dereference it, so it must be set before any of them
	 * runs.
	 */
	private DbAccessImpl _dbObj				= null;
	
	/**
	 * Handler objects are built once and reused for every occurrence of their tag. Their fields
	 * are read by finalizareDocument and by the DbAccessImpl inserts.
	 */
	Declaratie394 _declaratie394			= null;
	Rezumat1      _rezumat1					= null;
	Detaliu       _detaliu					= null;
	/**
	 * Index _cntRezumat2 picks the slot, so every rezumat2 occurrence gets its own handler, not
	 * just the last one.
	 */
	Rezumat2[]    _rezumat2					= null;
	SerieFacturi  _serieFacturi				= null;
	Lista         _lista					= null;
	Facturi       _facturi					= null;
	Op1           _op1						= null;
	Op11          _op11						= null;	
	Op2          _op2						= null;
	
	/**
	 * Tag counters, incremented in validareEndTag. The declaratie394 start resets seven of them.
	 * _cntDetaliu and _cntOp11 are reset instead at each rezumat1 and op1 start, so they count
	 * children of the current parent only.
	 */
	int              _cntRezumat1		;
	int              _cntDetaliu		;
	int              _cntRezumat2		;
	int              _cntSerieFacturi 	;
	int              _cntLista 			;
	int 			 _cntFacturi 		;
	int 			 _cntOp1 			;
	int 			 _cntOp11 			;
	int              _cntOp2 			;
	
	/**
	 * Presence flags follow the same reset pattern as the counters: declaratie394 clears seven,
	 * while _existsDetaliu and _existsOp11 are cleared per rezumat1 and op1.
	 */
	boolean          _existsRezumat1 	;
	boolean          _existsDetaliu	 	;
	boolean          _existsRezumat2 	;
	boolean          _existsSerieFacturi;
	boolean          _existsLista 		; 
	boolean          _existsFacturi 	; 
	boolean          _existsOp1 		; 
	boolean          _existsOp11 		; 
	boolean          _existsOp2 		; 
	
	/**
	 * Registers the tags, the precedence table and the namespace before any document is read.
	 */
	public ValidatorImpl() {
		init(_taguri, _tabelPrecedenta, DEC_NAMESPACE);
	}

	/**
	 * The first call builds every handler, and later calls only call setParams on them. The
	 * handlers therefore persist across documents, and their per-occurrence state is reset by
	 * initialization in validareStartTag.
	 */
	public void initializareDocument() {
		if (_declaratie394 == null) {
        	// The second constructor argument is the parent handler: null for the root,
        	// Declaratie394 for most handlers, Rezumat1 for Detaliu and Op1 for Op11.
        	_declaratie394 = new Declaratie394(this, null);
        	_rezumat1= new Rezumat1(this, _declaratie394);
        	_detaliu= new Detaliu(this, _rezumat1);
        	// There are MAX_OCC_REZUMAT2 slots, the maximum of the rezumat2
        	// tag. validareStartTag indexes this array by _cntRezumat2, so a sixth element would
        	// go out of bounds unless the occurrence limit stops it first.
        	_rezumat2 = new Rezumat2[MAX_OCC_REZUMAT2];
        	for (int idx=0;idx<MAX_OCC_REZUMAT2;idx++) {
        		_rezumat2[idx] = new Rezumat2(this, _declaratie394);        		
        	}
        	_serieFacturi = new SerieFacturi(this, _declaratie394);
        	_lista = new Lista(this, _declaratie394);
        	_facturi = new Facturi(this, _declaratie394);
        	_op1 = new Op1(this, _declaratie394);
        	_op11 = new Op11(this, _op1);
        	_op2 = new Op2(this, _declaratie394);

        } else {
        	// This branch assumes the first call built every handler, including all
        	// MAX_OCC_REZUMAT2 Rezumat2 slots.
        	_declaratie394.setParams();
        	_rezumat1.setParams();
        	_detaliu.setParams(); 
        	for (int idx=0;idx<MAX_OCC_REZUMAT2;idx++) {
        		_rezumat2[idx].setParams();        		
        	}
        	_serieFacturi.setParams();
        	_lista.setParams();
        	_facturi.setParams();
        	_op1.setParams();
        	_op11.setParams();
        	_op2.setParams();
        }
		
		// Static field shared by all Rezumat1 instances, reassigned on every call so that each
		// document uses the current parameters. The cast requires getParams to return a Parameters
		// object.
		Rezumat1._coteTVA = ((Parameters) this.getParams())._coteTVA;
		
	}



	public void finalizareDocument(Info info) {
		// When a DbAccessImpl exists, the values go to the database and Info is left untouched.
		if (_dbObj != null)
			return;
		
		//valori default 
		info._tipPerioada = "L";
		info._luna = adjustString(_declaratie394._luna);
		info._perioada = adjustString(_declaratie394._luna);
		info._an = adjustString(_declaratie394._an);

		// validareStartTag turns a flag of 1 into 2 at the declaratie394 start. Any non-zero value
		// stops here, after the period values.
		if (_extractValuesFlag != 0)
			return;

		// Identity fields go into dedicated Info fields; the remaining scalars below use setValue
		// with keys equal to the field names without the leading underscore.
		info._cif = adjustString(_declaratie394._cui);
		info._denumire = adjustString(_declaratie394._den);
		info._adresa = adjustString(_declaratie394._adresa);
		info._telefon = adjustString(_declaratie394._telefon);
		info._fax = adjustString(_declaratie394._fax);
		info._mail = adjustString(_declaratie394._mail);
		info._sumaControl = adjustString(_declaratie394._totalPlata_A);
		
		info.setValue("tip_D394", adjustString(_declaratie394._tip_D394));
		info.setValue("sistemTVA", adjustString(_declaratie394._sistemTVA));
		info.setValue("op_efectuate", adjustString(_declaratie394._op_efectuate));
		info.setValue("caen", adjustString(_declaratie394._caen));
		info.setValue("cifR", adjustString(_declaratie394._cifR));
		info.setValue("denR", adjustString(_declaratie394._denR));
		info.setValue("functie_reprez", adjustString(_declaratie394._functie_reprez));
		info.setValue("adresaR", adjustString(_declaratie394._adresaR));
		info.setValue("telefonR", adjustString(_declaratie394._telefonR));
		info.setValue("faxR", adjustString(_declaratie394._faxR));
		info.setValue("mailR", adjustString(_declaratie394._mailR));
		info.setValue("tip_intocmit", adjustString(_declaratie394._tip_intocmit));
		info.setValue("den_intocmit", adjustString(_declaratie394._den_intocmit));
		info.setValue("cif_intocmit", adjustString(_declaratie394._cif_intocmit));
		info.setValue("calitate_intocmit", adjustString(_declaratie394._calitate_intocmit));
		info.setValue("functie_intocmit", adjustString(_declaratie394._functie_intocmit));
		info.setValue("optiune", adjustString(_declaratie394._optiune));
		info.setValue("schimb_optiune", adjustString(_declaratie394._schimb_optiune));
		info.setValue("nrCui1", adjustString(_declaratie394._nrCui1));
		info.setValue("nrCui2", adjustString(_declaratie394._nrCui2));
		info.setValue("nrCui3", adjustString(_declaratie394._nrCui3));
		info.setValue("nrCui4", adjustString(_declaratie394._nrCui4));
		info.setValue("nr_BF_i1", adjustString(_declaratie394._nr_BF_i1));
		info.setValue("incasari_i1", adjustString(_declaratie394._incasari_i1));
		info.setValue("incasari_i2", adjustString(_declaratie394._incasari_i2));
		info.setValue("nrFacturi_terti", adjustString(_declaratie394._nrFacturi_terti));
		info.setValue("nrFacturi_benef", adjustString(_declaratie394._nrFacturi_benef));
		info.setValue("nrFacturi", adjustString(_declaratie394._nrFacturi));
		info.setValue("nrFacturiL_PF", adjustString(_declaratie394._nrFacturiL_PF));
		info.setValue("nrFacturiLS_PF", adjustString(_declaratie394._nrFacturiLS_PF));
		info.setValue("val_LS_PF", adjustString(_declaratie394._val_LS_PF));
		info.setValue("tvaDed24", adjustString(_declaratie394._tvaDed24));
		info.setValue("tvaDed20", adjustString(_declaratie394._tvaDed20));
		info.setValue("tvaDed19", adjustString(_declaratie394._tvaDed19));
		info.setValue("tvaDed9", adjustString(_declaratie394._tvaDed9));
		info.setValue("tvaDed5", adjustString(_declaratie394._tvaDed5));
		info.setValue("tvaDedAI24", adjustString(_declaratie394._tvaDedAI24));
		info.setValue("tvaDedAI20", adjustString(_declaratie394._tvaDedAI20));
		info.setValue("tvaDedAI19", adjustString(_declaratie394._tvaDedAI19));
		info.setValue("tvaDedAI9", adjustString(_declaratie394._tvaDedAI9));
		info.setValue("tvaDedAI5", adjustString(_declaratie394._tvaDedAI5));
		info.setValue("tvaCol24", adjustString(_declaratie394._tvaCol24));
		info.setValue("tvaCol20", adjustString(_declaratie394._tvaCol20));
		info.setValue("tvaCol19", adjustString(_declaratie394._tvaCol19));
		info.setValue("tvaCol9", adjustString(_declaratie394._tvaCol9));
		info.setValue("tvaCol5", adjustString(_declaratie394._tvaCol5));
		info.setValue("incasari_ag", adjustString(_declaratie394._incasari_ag));
		info.setValue("costuri_ag", adjustString(_declaratie394._costuri_ag));
		info.setValue("marja_ag", adjustString(_declaratie394._marja_ag));
		info.setValue("tva_ag", adjustString(_declaratie394._tva_ag));
		info.setValue("pret_vanzare", adjustString(_declaratie394._pret_vanzare));
		info.setValue("pret_cumparare", adjustString(_declaratie394._pret_cumparare));
		info.setValue("marja_antic", adjustString(_declaratie394._marja_antic));
		info.setValue("tva_antic", adjustString(_declaratie394._tva_antic));
		info.setValue("solicit", adjustString(_declaratie394._solicit));
		info.setValue("achizitiiPE", adjustString(_declaratie394._achizitiiPE));
		info.setValue("achizitiiCR", adjustString(_declaratie394._achizitiiCR));
		info.setValue("achizitiiCB", adjustString(_declaratie394._achizitiiCB));
		info.setValue("achizitiiCI", adjustString(_declaratie394._achizitiiCI));
		info.setValue("achizitiiA", adjustString(_declaratie394._achizitiiA));
		info.setValue("achizitiiB24", adjustString(_declaratie394._achizitiiB24));
		info.setValue("achizitiiB20", adjustString(_declaratie394._achizitiiB20));
		info.setValue("achizitiiB19", adjustString(_declaratie394._achizitiiB19));
		info.setValue("achizitiiB9", adjustString(_declaratie394._achizitiiB9));
		info.setValue("achizitiiB5", adjustString(_declaratie394._achizitiiB5));
		info.setValue("achizitiiS24", adjustString(_declaratie394._achizitiiS24));
		info.setValue("achizitiiS20", adjustString(_declaratie394._achizitiiS20));
		info.setValue("achizitiiS19", adjustString(_declaratie394._achizitiiS19));
		info.setValue("achizitiiS9", adjustString(_declaratie394._achizitiiS9));
		info.setValue("achizitiiS5", adjustString(_declaratie394._achizitiiS5));
		info.setValue("importB", adjustString(_declaratie394._importB));
		info.setValue("acINecorp", adjustString(_declaratie394._acINecorp));
		info.setValue("livrariBI", adjustString(_declaratie394._livrariBI));
		info.setValue("BUN24", adjustString(_declaratie394._BUN24));
		info.setValue("BUN20", adjustString(_declaratie394._BUN20));
		info.setValue("BUN19", adjustString(_declaratie394._BUN19));
		info.setValue("BUN9", adjustString(_declaratie394._BUN9));
		info.setValue("BUN5", adjustString(_declaratie394._BUN5));
		info.setValue("valoareScutit", adjustString(_declaratie394._valoareScutit));
		info.setValue("BunTI", adjustString(_declaratie394._BunTI));
		info.setValue("Prest24", adjustString(_declaratie394._Prest24));
		info.setValue("Prest20", adjustString(_declaratie394._Prest20));
		info.setValue("Prest19", adjustString(_declaratie394._Prest19));
		info.setValue("Prest9", adjustString(_declaratie394._Prest9));
		info.setValue("Prest5", adjustString(_declaratie394._Prest5));
		info.setValue("PrestScutit", adjustString(_declaratie394._PrestScutit));
		info.setValue("LIntra", adjustString(_declaratie394._LIntra));
		info.setValue("PrestIntra", adjustString(_declaratie394._PrestIntra));
		info.setValue("Export", adjustString(_declaratie394._Export));
		info.setValue("livINecorp", adjustString(_declaratie394._livINecorp));
		info.setValue("efectuat", adjustString(_declaratie394._efectuat));
		
		// Parallel arrays, one per rezumat1 attribute: position i in every array describes the
		// same rezumat1 entry.
		String tip_partener[];
		String cota[];
		String facturiL[],bazaL[],tvaL[];
		String facturiLS[],bazaLS[];
		String facturiA[],bazaA[],tvaA[];
		String facturiAI[],bazaAI[],tvaAI[];
		String facturiAS[],bazaAS[];
		String facturiV[],bazaV[];
		String facturiC[],bazaC[],tvaC[];
		String facturiN[], documentN[], bazaN[]; 		

		// entries 24..27 are merged into entry 6
		int cnt=0;
		// Entries 24..27 of Rezumat1._listaRezumat1 are folded into entry 6. If slot 6 is empty,
		// the first non-null entry is moved there as is and no count changes. Each later entry is
		// added field by field into slot 6 and then dropped, and _cntRezumat1 goes down by one with
		// the dropped slot. Example: slots 6, 24 and 26 present with
		// _cntRezumat1 = 3 gives one move-free merge per extra slot, leaving slot 6 only and
		// _cntRezumat1 = 1.
		for(int idx=24;idx<28;idx++) {
			// Empty slots among 24..27 are skipped, so if all four are null the loop leaves slot 6
			// and the count untouched.
			if (Rezumat1._listaRezumat1[idx] == null)
				continue;
			// A lone entry is moved into slot 6 without summing, so cnt stays 0 and its string
			// fields are kept as parsed.
			if (Rezumat1._listaRezumat1[6] == null) {
				Rezumat1._listaRezumat1[6] = Rezumat1._listaRezumat1[idx];
				Rezumat1._listaRezumat1[idx] = null;
				continue;
			}
			// Sums use the numeric _f fields. For example, slot 6 with _facturiA_f = 3 and slot 25
			// with _facturiA_f = 2 leave slot 6 at 5. Only these twenty fields are merged; the
			// others, such as _cota, _tip_partener and _document_N, keep slot 6's values.
			Rezumat1._listaRezumat1[6]._facturiA_f+=Rezumat1._listaRezumat1[idx]._facturiA_f;
			Rezumat1._listaRezumat1[6]._facturiL_f+=Rezumat1._listaRezumat1[idx]._facturiL_f;
			Rezumat1._listaRezumat1[6]._facturiC_f+=Rezumat1._listaRezumat1[idx]._facturiC_f;
			Rezumat1._listaRezumat1[6]._facturiV_f+=Rezumat1._listaRezumat1[idx]._facturiV_f;
			Rezumat1._listaRezumat1[6]._facturiAI_f+=Rezumat1._listaRezumat1[idx]._facturiAI_f;
			Rezumat1._listaRezumat1[6]._facturiLS_f+=Rezumat1._listaRezumat1[idx]._facturiLS_f;
			Rezumat1._listaRezumat1[6]._facturiAS_f+=Rezumat1._listaRezumat1[idx]._facturiAS_f;
			Rezumat1._listaRezumat1[6]._facturiN_f+=Rezumat1._listaRezumat1[idx]._facturiN_f;
				
			Rezumat1._listaRezumat1[6]._bazaA_f+=Rezumat1._listaRezumat1[idx]._bazaA_f;
			Rezumat1._listaRezumat1[6]._bazaL_f+=Rezumat1._listaRezumat1[idx]._bazaL_f;
			Rezumat1._listaRezumat1[6]._bazaC_f+=Rezumat1._listaRezumat1[idx]._bazaC_f;
			Rezumat1._listaRezumat1[6]._bazaV_f+=Rezumat1._listaRezumat1[idx]._bazaV_f;
			Rezumat1._listaRezumat1[6]._bazaAI_f+=Rezumat1._listaRezumat1[idx]._bazaAI_f;
			Rezumat1._listaRezumat1[6]._bazaLS_f+=Rezumat1._listaRezumat1[idx]._bazaLS_f;
			Rezumat1._listaRezumat1[6]._bazaAS_f+=Rezumat1._listaRezumat1[idx]._bazaAS_f;
			Rezumat1._listaRezumat1[6]._bazaN_f+=Rezumat1._listaRezumat1[idx]._bazaN_f;

			Rezumat1._listaRezumat1[6]._tvaA_f+=Rezumat1._listaRezumat1[idx]._tvaA_f;
			Rezumat1._listaRezumat1[6]._tvaL_f+=Rezumat1._listaRezumat1[idx]._tvaL_f;
			Rezumat1._listaRezumat1[6]._tvaC_f+=Rezumat1._listaRezumat1[idx]._tvaC_f;
			Rezumat1._listaRezumat1[6]._tvaAI_f+=Rezumat1._listaRezumat1[idx]._tvaAI_f;

			
			// The absorbed entry no longer counts as a separate rezumat1. A moved entry is not
			// decremented because it still occupies one slot.
			_cntRezumat1--;
			Rezumat1._listaRezumat1[idx] = null;
			cnt++;
		}
		// String fields are regenerated only after at least one sum, because the Info arrays below
		// read the strings, not the _f numbers. Continuing the example, _facturiA becomes "5".
		if (cnt != 0 ) {
			Rezumat1._listaRezumat1[6]._facturiA = Long.toString(Rezumat1._listaRezumat1[6]._facturiA_f);
			Rezumat1._listaRezumat1[6]._facturiL = Long.toString(Rezumat1._listaRezumat1[6]._facturiL_f);
			Rezumat1._listaRezumat1[6]._facturiC = Long.toString(Rezumat1._listaRezumat1[6]._facturiC_f);
			Rezumat1._listaRezumat1[6]._facturiV = Long.toString(Rezumat1._listaRezumat1[6]._facturiV_f);
			Rezumat1._listaRezumat1[6]._facturiAI = Long.toString(Rezumat1._listaRezumat1[6]._facturiAI_f);
			Rezumat1._listaRezumat1[6]._facturiLS = Long.toString(Rezumat1._listaRezumat1[6]._facturiLS_f);
			Rezumat1._listaRezumat1[6]._facturiAS = Long.toString(Rezumat1._listaRezumat1[6]._facturiAS_f);
			Rezumat1._listaRezumat1[6]._facturiN = Long.toString(Rezumat1._listaRezumat1[6]._facturiN_f);

			Rezumat1._listaRezumat1[6]._bazaA = Long.toString(Rezumat1._listaRezumat1[6]._bazaA_f);
			Rezumat1._listaRezumat1[6]._bazaL = Long.toString(Rezumat1._listaRezumat1[6]._bazaL_f);
			Rezumat1._listaRezumat1[6]._bazaC = Long.toString(Rezumat1._listaRezumat1[6]._bazaC_f);
			Rezumat1._listaRezumat1[6]._bazaV = Long.toString(Rezumat1._listaRezumat1[6]._bazaV_f);
			Rezumat1._listaRezumat1[6]._bazaAI = Long.toString(Rezumat1._listaRezumat1[6]._bazaAI_f);
			Rezumat1._listaRezumat1[6]._bazaLS = Long.toString(Rezumat1._listaRezumat1[6]._bazaLS_f);
			Rezumat1._listaRezumat1[6]._bazaAS = Long.toString(Rezumat1._listaRezumat1[6]._bazaAS_f);
			Rezumat1._listaRezumat1[6]._bazaN = Long.toString(Rezumat1._listaRezumat1[6]._bazaN_f);
			
			Rezumat1._listaRezumat1[6]._tvaA = Long.toString(Rezumat1._listaRezumat1[6]._tvaA_f);
			Rezumat1._listaRezumat1[6]._tvaL = Long.toString(Rezumat1._listaRezumat1[6]._tvaL_f);
			Rezumat1._listaRezumat1[6]._tvaC = Long.toString(Rezumat1._listaRezumat1[6]._tvaC_f);
			Rezumat1._listaRezumat1[6]._tvaAI = Long.toString(Rezumat1._listaRezumat1[6]._tvaAI_f);
		}
		
		// cnt is reused as the write position into rezumat.
		cnt = 0;
		// The array is sized from _cntRezumat1, which is at least the number of non-null slots in
		// 0..23 after the merge: a rezumat1 that aggregation did not store is counted too. The
		// count is then set to the slots copied, so the lists below have no null holes.
		Rezumat1 rezumat [] = new Rezumat1[_cntRezumat1];
		// Only slots 0..23 are scanned, because the merge above has cleared 24..27.
		for (int idx=0; idx<24;idx++) {
			if (Rezumat1._listaRezumat1[idx] != null) {
				rezumat[cnt] = Rezumat1._listaRezumat1[idx];
				cnt++;
			}
		}
		_cntRezumat1 = cnt;

		// With no rezumat1 elements the count is 0 and every array is empty but non-null, so
		// setValue still receives an array.
		tip_partener = new String[_cntRezumat1];
		cota		= new String[_cntRezumat1];
		facturiL	= new String[_cntRezumat1];
		bazaL		= new String[_cntRezumat1];
		tvaL		= new String[_cntRezumat1];
		facturiLS	= new String[_cntRezumat1];
		bazaLS		= new String[_cntRezumat1];
		facturiA	= new String[_cntRezumat1];
		bazaA		= new String[_cntRezumat1];
		tvaA		= new String[_cntRezumat1];
		facturiAI	= new String[_cntRezumat1];
		bazaAI		= new String[_cntRezumat1];
		tvaAI		= new String[_cntRezumat1];
		facturiAS	= new String[_cntRezumat1];
		bazaAS		= new String[_cntRezumat1];
		facturiV	= new String[_cntRezumat1];
		bazaV		= new String[_cntRezumat1];
		facturiC	= new String[_cntRezumat1];
		bazaC		= new String[_cntRezumat1];
		tvaC		= new String[_cntRezumat1];
		facturiN	= new String[_cntRezumat1];
		documentN	= new String[_cntRezumat1];
		bazaN		= new String[_cntRezumat1];

		
		// Copies each compacted entry into the same position of every parallel array.
		for (int idx=0; idx<_cntRezumat1;idx++) {
			tip_partener[idx]	= adjustString(rezumat[idx]._tip_partener);
			cota[idx]			= adjustString(rezumat[idx]._cota);
			facturiL[idx]		= adjustString(rezumat[idx]._facturiL);
			bazaL[idx]			= adjustString(rezumat[idx]._bazaL);
			tvaL[idx]			= adjustString(rezumat[idx]._tvaL);
			facturiLS[idx]		= adjustString(rezumat[idx]._facturiLS);
			bazaLS[idx]			= adjustString(rezumat[idx]._bazaLS);
			facturiA[idx]		= adjustString(rezumat[idx]._facturiA);
			bazaA[idx]			= adjustString(rezumat[idx]._bazaA);
			tvaA[idx]			= adjustString(rezumat[idx]._tvaA);
			facturiAI[idx]		= adjustString(rezumat[idx]._facturiAI);
			bazaAI[idx]			= adjustString(rezumat[idx]._bazaAI);
			tvaAI[idx]			= adjustString(rezumat[idx]._tvaAI);
			facturiAS[idx]		= adjustString(rezumat[idx]._facturiAS);
			bazaAS[idx]			= adjustString(rezumat[idx]._bazaAS);
			facturiV[idx]		= adjustString(rezumat[idx]._facturiV);
			bazaV[idx]			= adjustString(rezumat[idx]._bazaV);
			facturiC[idx]		= adjustString(rezumat[idx]._facturiC);
			bazaC[idx]			= adjustString(rezumat[idx]._bazaC);
			tvaC[idx]			= adjustString(rezumat[idx]._tvaC);
			facturiN[idx]		= adjustString(rezumat[idx]._facturiN);
			documentN[idx]		= adjustString(rezumat[idx]._document_N);
			bazaN[idx]			= adjustString(rezumat[idx]._bazaN);
		}
		
		// Keys match the field names except "document_N", whose array variable is named documentN.
		info.setValue("tip_partener", tip_partener);
		info.setValue("cota", cota);
		info.setValue("facturiL", facturiL);
		info.setValue("bazaL", bazaL);
		info.setValue("tvaL", tvaL);
		info.setValue("facturiLS", facturiLS);
		info.setValue("bazaLS", bazaLS);
		info.setValue("facturiA", facturiA);
		info.setValue("bazaA", bazaA);
		info.setValue("tvaA", tvaA);
		info.setValue("facturiAI", facturiAI);
		info.setValue("bazaAI", bazaAI);
		info.setValue("tvaAI", tvaAI);
		info.setValue("facturiAS", facturiAS);
		info.setValue("bazaAS", bazaAS);
		info.setValue("facturiV", facturiV);
		info.setValue("bazaV", bazaV);
		info.setValue("facturiC", facturiC);
		info.setValue("bazaC", bazaC);
		info.setValue("tvaC", tvaC);
		info.setValue("facturiN", facturiN);
		info.setValue("document_N", documentN);
		info.setValue("bazaN", bazaN);
		
		
	}

	
	/**
	 * Each call creates a new DbAccessImpl and replaces the previous one. From then on
	 * finalizareDocument skips the Info output, and the _writeDB branches and endDeclaratie use
	 * this instance.
	 */
	protected DECDbAccessRoot getDbAccess() {
		_dbObj = new DbAccessImpl();
		return _dbObj;
	}


	
	/**
	 * Dispatches on the tag id and always returns 0; results are produced through the handlers'
	 * initialization and checkTag calls. Ids without a case are ignored.
	 */
	public int validareStartTag(int id) {
		switch (id) {
		case ValidatorImpl.ID_DECLARATIE394:
			// The DB connection is opened at the root start, before any insert issued by later
			// tags.
			if (_writeDB)
				_dbObj.connectDB2(_info._decId, _option);

			// Clears the per-document flags and counters because the handlers and this object
			// persist between documents.
			_existsRezumat1 		= false;
			_existsRezumat2 		= false;
			_existsSerieFacturi 	= false;
			_existsLista 			= false;
			_existsFacturi 			= false;
			_existsOp1 				= false;
			_existsOp2 				= false;
			
			_cntRezumat1 			= 0;
			_cntRezumat2 			= 0;
			_cntSerieFacturi 		= 0;
			_cntLista 				= 0;
			_cntFacturi				= 0;
			_cntOp1					= 0;
			_cntOp2 				= 0;

			// Unlike the other cases, informatii has no handler of its own: it calls checkTag on
			// _declaratie394 with a separate internal id.
			_declaratie394.initialization();
			_declaratie394.checkTag(Declaratie394.ID_INT_DECLARATIE394);
			// Turning 1 into 2 makes finalizareDocument stop after the period fields.
			if (_extractValuesFlag == 1)
				_extractValuesFlag = 2;//nu scrie valorile in info
			break;

		case ValidatorImpl.ID_INFORMATII:
			_declaratie394.checkTag(Declaratie394.ID_INT_INFORMATII);

			break;
			
		case ValidatorImpl.ID_REZUMAT1:
			// A new rezumat1 resets the detaliu counter and flag, so these count only this
			// parent's children.
			_existsRezumat1 		= true;
			_existsDetaliu 			= false;
			_cntDetaliu				= 0;
			
			_rezumat1.initialization();
			_rezumat1.checkTag(0);
			// Rezumat1 is written at its start tag, after checkTag and before its detaliu children
			// and its aggregation run, whereas most other elements are written at their end tag.
			if (_writeDB)
				_dbObj.insertRezumat1Con2(_rezumat1);

			if (_writeDB)
				_dbObj.insertRezumat1(_rezumat1);
			
			break;
			
		case ValidatorImpl.ID_DETALIU:
			_existsDetaliu 			= true;
			_detaliu.initialization();
			_detaliu.checkTag(0);

			break;
			
			
		case ValidatorImpl.ID_REZUMAT2:
			_existsRezumat2 = true;
			// Start and end of the same rezumat2 use the same slot, because _cntRezumat2 advances
			// only in validareEndTag. A sixth occurrence would index past the array.
			_rezumat2[_cntRezumat2].initialization();
			_rezumat2[_cntRezumat2].checkTag(0);

			break;
		case ValidatorImpl.ID_SERIEFACTURI:
			_existsSerieFacturi = true;
			_serieFacturi.initialization();
			_serieFacturi.checkTag(0);
			break;

		case ValidatorImpl.ID_LISTA:
			_existsLista = true;
			_lista.initialization();
			_lista.checkTag(0);
			break;
		case ValidatorImpl.ID_FACTURI:
			_existsFacturi = true;
			_facturi.initialization();
			_facturi.checkTag(0);
			break;
		case ValidatorImpl.ID_OP1:
			_existsOp1 = true;
			// The op11 counter and flag restart per op1 parent, as detaliu does under rezumat1.
			_existsOp11 = false;
			_cntOp11=0;
			
			_op1.initialization();
			_op1.checkTag(0);
			// Because && binds tighter than ||, this reads (tip == 1) || (tip == 2 && _cuiP !=
			// null). Type 1 is always tested, type 2 only with a _cuiP, and other types never.
			if (_writeDB && (_op1._tip_partener_f == 1 || _op1._tip_partener_f ==2 && _op1._cuiP != null))
				_dbObj.testOp1(_op1);
			
			// Like rezumat1, op1 is written at its start tag; its end tag only aggregates and
			// counts.
			if (_writeDB)
				_dbObj.insertOp1Con2(_op1);
			
			break;
		case ValidatorImpl.ID_OP11:
			_existsOp11 = true;
			_op11.initialization();
			_op11.checkTag(0);
			break;
		case ValidatorImpl.ID_OP2:
			_existsOp2 = true;
			_op2.initialization();
			_op2.checkTag(0);
			
			break;

		}

		return 0;
	}
	
	/**
	 * Mirrors validareStartTag and always returns 0. Most cases call aggregation, optionally write
	 * the element, and only then bump its counter, so the counter equals the number of completed
	 * occurrences.
	 */
	public int validareEndTag(int id) {
		switch (id) {
		case ValidatorImpl.ID_DECLARATIE394:
			// The final DB checks run last, after every child element has been aggregated and
			// written.
			_declaratie394.aggregation(Declaratie394.ID_INT_DECLARATIE394);
			if (_writeDB)
				_dbObj.validariFinaleCon2();

			break;
		case ValidatorImpl.ID_INFORMATII:
			// The declaration header is written when informatii closes, after its values are
			// aggregated and before any later sibling is written.
			_declaratie394.aggregation(Declaratie394.ID_INT_INFORMATII);
			
			if (_writeDB)
				_dbObj.insertDeclaratie394(_declaratie394);

			if (_writeDB)
				_dbObj.insertDeclaratie394Con2(_declaratie394);

			break;
			
		case ValidatorImpl.ID_REZUMAT1:
			_rezumat1.aggregation(0);
			// finalizareDocument sizes its rezumat array from this counter and later adjusts it
			// for merged entries.
			_cntRezumat1++;
			
			break;
			
		case ValidatorImpl.ID_DETALIU:
			_detaliu.aggregation(0);
			if (_writeDB)
				_dbObj.insertDetaliuCon2(_detaliu);
			_cntDetaliu++;
			break;
			
			
		case ValidatorImpl.ID_REZUMAT2:
			// Uses the slot that the matching start tag initialized, then advances to the next
			// one.
			_rezumat2[_cntRezumat2].aggregation(0);
			if (_writeDB)
				_dbObj.insertRezumat2Con2(_rezumat2[_cntRezumat2]);
			_cntRezumat2++;
			break;
		case ValidatorImpl.ID_SERIEFACTURI:
			_serieFacturi.aggregation(0);
			if (_writeDB)
				_dbObj.insertSerieFacturiCon2(_serieFacturi);
			_cntSerieFacturi++;
			break;
		case ValidatorImpl.ID_LISTA:
			_lista.aggregation(0);
			if (_writeDB)
				_dbObj.insertListaCon2(_lista);
			_cntLista++;
			break;
		case ValidatorImpl.ID_FACTURI:
			_facturi.aggregation(0);
			if (_writeDB)
				_dbObj.insertFacturiCon2(_facturi);
			_cntFacturi++;
			break;
		case ValidatorImpl.ID_OP1:
			// No insert here, because op1 was already written at its start tag.
			_op1.aggregation(0);
			_cntOp1++;
			break;
		case ValidatorImpl.ID_OP11:
			_op11.aggregation(0);
			if (_writeDB)
				_dbObj.insertOp11Con2(_op11);
			_cntOp11++;
			break;
		case ValidatorImpl.ID_OP2:
			_op2.aggregation(0);
			if (_writeDB)
				_dbObj.insertOp2Con2(_op2);
			_cntOp2++;
			break;

		}

		return 0;
	}

	/**
	 * Relies on getDbAccess having set _dbObj and passes the outcome straight to it.
	 */
	@Override
	protected void endDeclaratie(int outcome) {
		_dbObj.endDeclaratie(outcome);
	}
}
