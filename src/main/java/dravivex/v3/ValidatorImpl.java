/*
 * Validates one XML declaration in the namespace below and collects its values. The constructor
 * registers a tag table and a precedence table with the base validator. initializareDocument then
 * prepares one reusable handler object per element type before each document. Start-tag and
 * end-tag events reset, check and aggregate these handlers, and when _writeDB is set they also
 * pass the handlers to the database access object. finalizareDocument copies the header values and
 * the compacted static Rezumat1._listaRezumat1 rows into an Info object, but it stops early in
 * database or extract mode.
 */
package dravivex.v3;

import dravivex.Parameters;

import dec.DECDbAccessRoot;
import dec.DECTag;
import dec.DECValidatorRoot;
import dec.Info;

/**
 * Clasa inregistreaza informatiile relative la elementele documentului.
 * <BR>Verifica regulile logice intre string-URI.
 */
public class ValidatorImpl extends DECValidatorRoot {

	/** DEC namespace */
	static final String DEC_NAMESPACE =
		"mfp:anaf:dgti:d394:declaratie:v3";

	/** Taguri cu nr maxim de aparitii */
	static final int ID_DECLARATIE394 = 0;
	/**
	 * Tag ids run from 0 to 10 in the same order as the _taguri entries, and each one is used both
	 * in the precedence table and in the switch statements of the two tag callbacks.
	 */
	static final int ID_INFORMATII = 1;
	static final int ID_REZUMAT1 = 2;
	static final int ID_DETALIU = 3;
	static final int ID_REZUMAT2 = 4;
	/**
	 * MAX_OCC_REZUMAT2 is a count, not a tag id. It is the maximum occurrence count given to the
	 * rezumat2 tag entry, and it also sizes the _rezumat2 handler array, so the valid slots are 0
	 * to 4.
	 */
	static final int MAX_OCC_REZUMAT2 = 5;
	static final int ID_SERIEFACTURI = 5;
	static final int ID_LISTA = 6;
	static final int ID_FACTURI = 7;
	static final int ID_OP1 = 8;
	static final int ID_OP11 = 9;
	static final int ID_OP2 = 10;

	/** Tabloul de taguri */
	private static DECTag _taguri[] =
		{
			new DECTag(
				"declaratie394",
				ID_DECLARATIE394,
				1,
				1,
				true),
			new DECTag(
				"informatii",
				ID_INFORMATII,
				1,
				1,
				false),
			new DECTag(
				"rezumat1",
				ID_REZUMAT1,
				0,
				-27,
				true),
			new DECTag(
				"detaliu",
				ID_DETALIU,
				0,
				-94,
				false),
			new DECTag(
				"rezumat2",
				ID_REZUMAT2,
				0,
				MAX_OCC_REZUMAT2,
				false),
			new DECTag(
				"serieFacturi",
				ID_SERIEFACTURI,
				0,
				-1,
				false),
			new DECTag(
				"lista",
				ID_LISTA,
				0,
				-1,
				false),
			new DECTag(
				"facturi",
				ID_FACTURI,
				0,
				-1,
				false),
			new DECTag(
				"op1",
				ID_OP1,
				0,
				-1,
				true),
			new DECTag(
				"op11",
				ID_OP11,
				0,
				-1,
				false),
			new DECTag(
				"op2",
				ID_OP2,
				0,
				-24,
				false)
				};

	/** Tabloul de precedenta */
	private static long[] _tabelPrecedenta =
		{
			start(ID_DECLARATIE394),
			startStart(ID_INFORMATII, ID_DECLARATIE394),
			startEnd(ID_REZUMAT1, ID_INFORMATII),
			startEnd(ID_REZUMAT1, ID_REZUMAT1),
			startStart(ID_DETALIU, ID_REZUMAT1),
			startEnd(ID_DETALIU, ID_DETALIU),
			startEnd(ID_REZUMAT2, ID_INFORMATII),
			startEnd(ID_REZUMAT2, ID_REZUMAT1),
			startEnd(ID_REZUMAT2, ID_REZUMAT2),
			startEnd(ID_SERIEFACTURI, ID_INFORMATII),
			startEnd(ID_SERIEFACTURI, ID_REZUMAT1),
			startEnd(ID_SERIEFACTURI, ID_REZUMAT2),
			startEnd(ID_SERIEFACTURI, ID_SERIEFACTURI),
			startEnd(ID_LISTA, ID_INFORMATII),
			startEnd(ID_LISTA, ID_REZUMAT1),
			startEnd(ID_LISTA, ID_REZUMAT2),
			startEnd(ID_LISTA, ID_SERIEFACTURI),
			startEnd(ID_LISTA, ID_LISTA),
			startEnd(ID_FACTURI, ID_INFORMATII),
			startEnd(ID_FACTURI, ID_REZUMAT1),
			startEnd(ID_FACTURI, ID_REZUMAT2),
			startEnd(ID_FACTURI, ID_SERIEFACTURI),
			startEnd(ID_FACTURI, ID_LISTA),
			startEnd(ID_FACTURI, ID_FACTURI),
			startEnd(ID_OP1, ID_INFORMATII),
			startEnd(ID_OP1, ID_REZUMAT1),
			startEnd(ID_OP1, ID_REZUMAT2),
			startEnd(ID_OP1, ID_SERIEFACTURI),
			startEnd(ID_OP1, ID_LISTA),
			startEnd(ID_OP1, ID_FACTURI),
			startEnd(ID_OP1, ID_OP1),
			startStart(ID_OP11, ID_OP1),
			startEnd(ID_OP11, ID_OP11),
			startEnd(ID_OP2, ID_INFORMATII),
			startEnd(ID_OP2, ID_REZUMAT1),
			startEnd(ID_OP2, ID_REZUMAT2),
			startEnd(ID_OP2, ID_SERIEFACTURI),
			startEnd(ID_OP2, ID_LISTA),
			startEnd(ID_OP2, ID_FACTURI),
			startEnd(ID_OP2, ID_OP1),
			startEnd(ID_OP2, ID_OP2),
			endEnd(ID_DECLARATIE394, ID_INFORMATII),
			endEnd(ID_DECLARATIE394, ID_REZUMAT1),
			endEnd(ID_DECLARATIE394, ID_REZUMAT2),
			endEnd(ID_DECLARATIE394, ID_SERIEFACTURI),
			endEnd(ID_DECLARATIE394, ID_LISTA),
			endEnd(ID_DECLARATIE394, ID_FACTURI),
			endEnd(ID_DECLARATIE394, ID_OP1),
			endEnd(ID_DECLARATIE394, ID_OP2),
			endStart(ID_INFORMATII, ID_INFORMATII),
			endStart(ID_REZUMAT1, ID_REZUMAT1),
			endEnd(ID_REZUMAT1, ID_DETALIU),
			endStart(ID_DETALIU, ID_DETALIU),
			endStart(ID_REZUMAT2, ID_REZUMAT2),
			endStart(ID_SERIEFACTURI, ID_SERIEFACTURI),
			endStart(ID_LISTA, ID_LISTA),
			endStart(ID_FACTURI, ID_FACTURI),
			endStart(ID_OP1, ID_OP1),
			endEnd(ID_OP1, ID_OP11),
			endStart(ID_OP11, ID_OP11),
			endStart(ID_OP2, ID_OP2)
	};

	/** Obiect conectare la baza de date */
	private DbAccessImpl _dbObj = null;

	// Elementele (tipurile) corpului documentului
	Declaratie394 _declaratie394 = null;
	/**
	 * Each element type has one handler object, reused for every occurrence of that element. It is
	 * created once by initializareDocument and reset by initialization() at each start tag.
	 */
	Rezumat1 _rezumat1 = null;
	Detaliu _detaliu = null;
	/**
	 * Only rezumat2 keeps one handler per occurrence. The current slot is _cntRezumat2, so values
	 * from earlier rezumat2 elements stay in their own objects.
	 */
	Rezumat2 _rezumat2[] = null;
	SerieFacturi _serieFacturi = null;
	Lista _lista = null;
	Facturi _facturi = null;
	Op1 _op1 = null;
	Op11 _op11 = null;
	Op2 _op2 = null;

	// Contoare de instante
	int _cntRezumat1;
	/**
	 * Each counter is incremented at the end tag of its element. _cntDetaliu and _cntOp11 are
	 * reset when their parent rezumat1 or op1 starts, and the others are reset when declaratie394
	 * starts. finalizareDocument also lowers _cntRezumat1 and then rewrites it.
	 */
	int _cntDetaliu;
	int _cntRezumat2;
	int _cntSerieFacturi;
	int _cntLista;
	int _cntFacturi;
	int _cntOp1;
	int _cntOp11;
	int _cntOp2;

	// Indicatori de element existent
	boolean _existsRezumat1;
	/**
	 * Each flag is set at the start tag of its element. _existsDetaliu and _existsOp11 are cleared
	 * when their parent starts, and the rest are cleared at the start of declaratie394.
	 */
	boolean _existsDetaliu;
	boolean _existsRezumat2;
	boolean _existsSerieFacturi;
	boolean _existsLista;
	boolean _existsFacturi;
	boolean _existsOp1;
	boolean _existsOp11;
	boolean _existsOp2;

	/** Constructor. */
	public ValidatorImpl() {
		// This registers the static tag table, precedence table and namespace with the base class.
		// The tag ids used by the callbacks only mean something once this call has run.
		super.init(_taguri, _tabelPrecedenta, DEC_NAMESPACE);
	}

	/** 
	 * Intializeaza obiectul validator.
	 */
	public void initializareDocument() {
		// Init common objects
		if (_declaratie394 == null) {
			// Allocate globals
			_declaratie394 = new Declaratie394(this, null);
			// The second constructor argument is the handler of the enclosing element. For detaliu
			// it is _rezumat1 and for op11 it is _op1, which matches the startStart entries of the
			// precedence table. Every other handler hangs off _declaratie394, which itself gets
			// null.
			_rezumat1 = new Rezumat1(this, _declaratie394);
			_detaliu = new Detaliu(this, _rezumat1);
			// Five Rezumat2 objects are created up front, one for each allowed occurrence.
			// validareStartTag indexes them directly and never allocates a new one.
			_rezumat2 = new Rezumat2[MAX_OCC_REZUMAT2];
			for (int i = 0; i < MAX_OCC_REZUMAT2; i ++)
				_rezumat2[i] = new Rezumat2(this, _declaratie394);
		    _serieFacturi = new SerieFacturi(this, _declaratie394);
			_lista = new Lista(this, _declaratie394);
			_facturi = new Facturi(this, _declaratie394);
			_op1 = new Op1(this, _declaratie394);
			_op11 = new Op11(this, _op1);
			_op2 = new Op2(this, _declaratie394);
		}
		else {
			// Reuse existing objects
			_declaratie394.setParams();
			// On later documents the existing handlers are kept and setParams is called on each of
			// them, including all MAX_OCC_REZUMAT2 rezumat2 slots.
			_rezumat1.setParams();
			_detaliu.setParams();
			for (int i = 0; i < MAX_OCC_REZUMAT2; i ++)
				_rezumat2[i].setParams();
			_serieFacturi.setParams();
			_lista.setParams();
			_facturi.setParams();
			_op1.setParams();
			_op11.setParams();
			_op2.setParams();
		}
		
		// Local objects
		Rezumat1._coteTVA = ((Parameters)this.getParams())._coteTVA;
	}

	/** 
	 * Depanseaza informatiile despre instantele tipurilor de elemente,
	 * intr-un obiect de tip Info.
	 * @param info obiect administrator al datelor din corpul documentului
	 */
	public void finalizareDocument(Info info) {
		// Terminare under DB mode
		if (_dbObj != null) {
			// _dbObj is set only by getDbAccess. Once it exists, the values have already gone to
			// the database through the tag callbacks, and Info receives nothing here, not even the
			// period fields.
			return;
		}

		// The period type is always "L", and _perioada is filled from the same _luna value as
		// _luna. These four fields are written before the extract-mode check, so they are filled
		// in both extract and full mode.
		info._tipPerioada = "L";
		info._luna = adjustString(_declaratie394._luna);
		info._perioada = adjustString(_declaratie394._luna);
		info._an = adjustString(_declaratie394._an);

		// Terminare under extract mode
		if (_extractValuesFlag != 0) {
			// Any nonzero _extractValuesFlag ends the copy here. The root start tag changes a flag
			// of 1 into 2, and both values stop at this point.
			return;
		}

		// Move single values
		info._cif = adjustString(_declaratie394._cui);
		// Each header field of _declaratie394 goes through adjustString. It is then stored either
		// in a dedicated Info field, as here, or by name through setValue.
		info._denumire = adjustString(_declaratie394._den);
		info._adresa = adjustString(_declaratie394._adresa);
		info._telefon = adjustString(_declaratie394._telefon);
		info._fax = adjustString(_declaratie394._fax);
		info._mail = adjustString(_declaratie394._mail);
		// The control sum comes from _totalPlata_A. The setValue keys that follow are the field
		// names without their leading underscore.
		info._sumaControl = adjustString(_declaratie394._totalPlata_A);
		info.setValue("tip_D394", adjustString(_declaratie394._tip_D394));
		info.setValue("sistemTVA", 
			adjustString(_declaratie394._sistemTVA));
		info.setValue("op_efectuate", 
			adjustString(_declaratie394._op_efectuate));
		info.setValue("caen", adjustString(_declaratie394._caen));
		info.setValue("cifR", adjustString(_declaratie394._cifR));
		info.setValue("denR", adjustString(_declaratie394._denR));
		info.setValue("functie_reprez", 
			adjustString(_declaratie394._functie_reprez));
		info.setValue("adresaR", adjustString(_declaratie394._adresaR));
		info.setValue("telefonR", adjustString(_declaratie394._telefonR));
		info.setValue("faxR", adjustString(_declaratie394._faxR));
		info.setValue("mailR", adjustString(_declaratie394._mailR));
		info.setValue("tip_intocmit", 
			adjustString(_declaratie394._tip_intocmit));
		info.setValue("den_intocmit", 
			adjustString(_declaratie394._den_intocmit));
		info.setValue("cif_intocmit", 
			adjustString(_declaratie394._cif_intocmit));
		info.setValue("calitate_intocmit", 
			adjustString(_declaratie394._calitate_intocmit));
		info.setValue("functie_intocmit", 
			adjustString(_declaratie394._functie_intocmit));
		info.setValue("optiune", adjustString(_declaratie394._optiune));
		info.setValue("schimb_optiune", 
			adjustString(_declaratie394._schimb_optiune));
		info.setValue("nrCui1", adjustString(_declaratie394._nrCui1));
		info.setValue("nrCui2", adjustString(_declaratie394._nrCui2));
		info.setValue("nrCui3", adjustString(_declaratie394._nrCui3));
		info.setValue("nrCui4", adjustString(_declaratie394._nrCui4));
		info.setValue("nr_BF_i1", adjustString(_declaratie394._nr_BF_i1));
		info.setValue("incasari_i1", 
			adjustString(_declaratie394._incasari_i1));
		info.setValue("incasari_i2", 
			adjustString(_declaratie394._incasari_i2));
		info.setValue("nrFacturi_terti", 
			adjustString(_declaratie394._nrFacturi_terti));
		info.setValue("nrFacturi_benef", 
			adjustString(_declaratie394._nrFacturi_benef));
		info.setValue("nrFacturi", adjustString(_declaratie394._nrFacturi));
		info.setValue("nrFacturiL_PF", 
			adjustString(_declaratie394._nrFacturiL_PF));
		info.setValue("nrFacturiLS_PF", 
			adjustString(_declaratie394._nrFacturiLS_PF));
		info.setValue("val_LS_PF", adjustString(_declaratie394._val_LS_PF));
		info.setValue("tvaDed24", adjustString(_declaratie394._tvaDed24));
		info.setValue("tvaDed20", adjustString(_declaratie394._tvaDed20));
		info.setValue("tvaDed19", adjustString(_declaratie394._tvaDed19));
		info.setValue("tvaDed9", adjustString(_declaratie394._tvaDed9));
		info.setValue("tvaDed5", adjustString(_declaratie394._tvaDed5));
		info.setValue("tvaDedAI24", 
			adjustString(_declaratie394._tvaDedAI24));
		info.setValue("tvaDedAI20", 
			adjustString(_declaratie394._tvaDedAI20));
		info.setValue("tvaDedAI19", 
			adjustString(_declaratie394._tvaDedAI19));
		info.setValue("tvaDedAI9", adjustString(_declaratie394._tvaDedAI9));
		info.setValue("tvaDedAI5", adjustString(_declaratie394._tvaDedAI5));
		info.setValue("tvaCol24", adjustString(_declaratie394._tvaCol24));
		info.setValue("tvaCol20", adjustString(_declaratie394._tvaCol20));
		info.setValue("tvaCol19", adjustString(_declaratie394._tvaCol19));
		info.setValue("tvaCol9", adjustString(_declaratie394._tvaCol9));
		info.setValue("tvaCol5", adjustString(_declaratie394._tvaCol5));
		info.setValue("incasari_ag", 
			adjustString(_declaratie394._incasari_ag));
		info.setValue("costuri_ag", 
			adjustString(_declaratie394._costuri_ag));
		info.setValue("marja_ag", adjustString(_declaratie394._marja_ag));
		info.setValue("tva_ag", adjustString(_declaratie394._tva_ag));
		info.setValue("pret_vanzare", 
			adjustString(_declaratie394._pret_vanzare));
		info.setValue("pret_cumparare", 
			adjustString(_declaratie394._pret_cumparare));
		info.setValue("marja_antic", 
			adjustString(_declaratie394._marja_antic));
		info.setValue("tva_antic", adjustString(_declaratie394._tva_antic));
		info.setValue("solicit", adjustString(_declaratie394._solicit));
		info.setValue("achizitiiPE", 
			adjustString(_declaratie394._achizitiiPE));
		info.setValue("achizitiiCR", 
			adjustString(_declaratie394._achizitiiCR));
		info.setValue("achizitiiCB", 
			adjustString(_declaratie394._achizitiiCB));
		info.setValue("achizitiiCI", 
			adjustString(_declaratie394._achizitiiCI));
		info.setValue("achizitiiA", 
			adjustString(_declaratie394._achizitiiA));
		info.setValue("achizitiiB24", 
			adjustString(_declaratie394._achizitiiB24));
		info.setValue("achizitiiB20", 
			adjustString(_declaratie394._achizitiiB20));
		info.setValue("achizitiiB19", 
			adjustString(_declaratie394._achizitiiB19));
		info.setValue("achizitiiB9", 
			adjustString(_declaratie394._achizitiiB9));
		info.setValue("achizitiiB5", 
			adjustString(_declaratie394._achizitiiB5));
		info.setValue("achizitiiS24", 
			adjustString(_declaratie394._achizitiiS24));
		info.setValue("achizitiiS20", 
			adjustString(_declaratie394._achizitiiS20));
		info.setValue("achizitiiS19", 
			adjustString(_declaratie394._achizitiiS19));
		info.setValue("achizitiiS9", 
			adjustString(_declaratie394._achizitiiS9));
		info.setValue("achizitiiS5", 
			adjustString(_declaratie394._achizitiiS5));
		info.setValue("importB", adjustString(_declaratie394._importB));
		info.setValue("acINecorp", 
			adjustString(_declaratie394._acINecorp));
		info.setValue("livrariBI", 
			adjustString(_declaratie394._livrariBI));
		info.setValue("BUN24", adjustString(_declaratie394._BUN24));
		info.setValue("BUN20", adjustString(_declaratie394._BUN20));
		info.setValue("BUN19", adjustString(_declaratie394._BUN19));
		info.setValue("BUN9", adjustString(_declaratie394._BUN9));
		info.setValue("BUN5", adjustString(_declaratie394._BUN5));
		info.setValue("valoareScutit", 
			adjustString(_declaratie394._valoareScutit));
		info.setValue("BunTI", 
			adjustString(_declaratie394._BunTI));
		info.setValue("Prest24", 
			adjustString(_declaratie394._Prest24));
		info.setValue("Prest20", 
			adjustString(_declaratie394._Prest20));
		info.setValue("Prest19", 
			adjustString(_declaratie394._Prest19));
		info.setValue("Prest9", 
			adjustString(_declaratie394._Prest9));
		info.setValue("Prest5", 
			adjustString(_declaratie394._Prest5));
		info.setValue("PrestScutit", 
			adjustString(_declaratie394._PrestScutit));
		info.setValue("LIntra", 
			adjustString(_declaratie394._LIntra));
		info.setValue("PrestIntra", 
			adjustString(_declaratie394._PrestIntra));
		info.setValue("Export", 
			adjustString(_declaratie394._Export));
		info.setValue("livINecorp", 
			adjustString(_declaratie394._livINecorp));
		info.setValue("efectuat", adjustString(_declaratie394._efectuat));

		// This flag is set only when at least one row was added into row 6. A plain move into an
		// empty row 6 keeps that row's own strings, so only a sum needs its strings rebuilt.
		boolean merged = false;

		// Fold rows 24..27 into row 6
		for (int k = 24; k < 28; k ++) {
			// The static row list is read at indexes 0 to 27, so it must hold at least 28 cells.
			// An empty cell among 24 to 27 is skipped.
			if (Rezumat1._listaRezumat1[k] == null)
				continue;

			// The first non-null row among 24 to 27 is moved into an empty slot 6, and any later
			// ones are added into it. For example, if rows 24 and 26 are present and row 6 is
			// null, row 24 moves to slot 6, row 26 is summed into it, _cntRezumat1 drops by one
			// and merged becomes true.
			if (Rezumat1._listaRezumat1[6] == null) {
				// Move the row
				Rezumat1._listaRezumat1[6] =
					Rezumat1._listaRezumat1[k];
				Rezumat1._listaRezumat1[k] = null;
				continue;
			}

			// Aggregate into row 6
			Rezumat1._listaRezumat1[6]._facturiA_f +=
				Rezumat1._listaRezumat1[k]._facturiA_f;
			// Only the numeric _f fields listed here are summed. Other fields of row 6, such as
			// _tip_partener, _cota and _document_N, keep the values of the row that already
			// occupies slot 6.
			Rezumat1._listaRezumat1[6]._facturiL_f +=
				Rezumat1._listaRezumat1[k]._facturiL_f;
			Rezumat1._listaRezumat1[6]._facturiC_f +=
				Rezumat1._listaRezumat1[k]._facturiC_f;
			Rezumat1._listaRezumat1[6]._facturiV_f +=
				Rezumat1._listaRezumat1[k]._facturiV_f;
			Rezumat1._listaRezumat1[6]._facturiAI_f +=
				Rezumat1._listaRezumat1[k]._facturiAI_f;
			Rezumat1._listaRezumat1[6]._facturiLS_f +=
				Rezumat1._listaRezumat1[k]._facturiLS_f;
			Rezumat1._listaRezumat1[6]._facturiAS_f +=
				Rezumat1._listaRezumat1[k]._facturiAS_f;
			Rezumat1._listaRezumat1[6]._facturiN_f +=
				Rezumat1._listaRezumat1[k]._facturiN_f;
			Rezumat1._listaRezumat1[6]._bazaA_f +=
				Rezumat1._listaRezumat1[k]._bazaA_f;
			Rezumat1._listaRezumat1[6]._bazaL_f +=
				Rezumat1._listaRezumat1[k]._bazaL_f;
			Rezumat1._listaRezumat1[6]._bazaC_f +=
				Rezumat1._listaRezumat1[k]._bazaC_f;
			Rezumat1._listaRezumat1[6]._bazaV_f +=
				Rezumat1._listaRezumat1[k]._bazaV_f;
			Rezumat1._listaRezumat1[6]._bazaAI_f +=
				Rezumat1._listaRezumat1[k]._bazaAI_f;
			Rezumat1._listaRezumat1[6]._bazaLS_f +=
				Rezumat1._listaRezumat1[k]._bazaLS_f;
			Rezumat1._listaRezumat1[6]._bazaAS_f +=
				Rezumat1._listaRezumat1[k]._bazaAS_f;
			Rezumat1._listaRezumat1[6]._bazaN_f +=
				Rezumat1._listaRezumat1[k]._bazaN_f;
			Rezumat1._listaRezumat1[6]._tvaA_f +=
				Rezumat1._listaRezumat1[k]._tvaA_f;
			Rezumat1._listaRezumat1[6]._tvaL_f +=
				Rezumat1._listaRezumat1[k]._tvaL_f;
			Rezumat1._listaRezumat1[6]._tvaC_f +=
				Rezumat1._listaRezumat1[k]._tvaC_f;
			Rezumat1._listaRezumat1[6]._tvaAI_f +=
				Rezumat1._listaRezumat1[k]._tvaAI_f;
			// Two counted rows become one, so the count drops by one. The move branch above leaves
			// the count unchanged because it only relocates a row.
			_cntRezumat1 --;
			Rezumat1._listaRezumat1[k] = null;
			merged = true;
		}
		// The string fields are the ones copied into Info below. After a sum they are regenerated
		// from the summed long values with Long.toString, otherwise Info would show only row 6's
		// values from before the fold.
		if (merged) {
			// Rewrite the string values of row 6
			Rezumat1._listaRezumat1[6]._facturiA =
				Long.toString(Rezumat1._listaRezumat1[6]._facturiA_f);
			Rezumat1._listaRezumat1[6]._facturiL =
				Long.toString(Rezumat1._listaRezumat1[6]._facturiL_f);
			Rezumat1._listaRezumat1[6]._facturiC =
				Long.toString(Rezumat1._listaRezumat1[6]._facturiC_f);
			Rezumat1._listaRezumat1[6]._facturiV =
				Long.toString(Rezumat1._listaRezumat1[6]._facturiV_f);
			Rezumat1._listaRezumat1[6]._facturiAI =
				Long.toString(Rezumat1._listaRezumat1[6]._facturiAI_f);
			Rezumat1._listaRezumat1[6]._facturiLS =
				Long.toString(Rezumat1._listaRezumat1[6]._facturiLS_f);
			Rezumat1._listaRezumat1[6]._facturiAS =
				Long.toString(Rezumat1._listaRezumat1[6]._facturiAS_f);
			Rezumat1._listaRezumat1[6]._facturiN =
				Long.toString(Rezumat1._listaRezumat1[6]._facturiN_f);
			Rezumat1._listaRezumat1[6]._bazaA =
				Long.toString(Rezumat1._listaRezumat1[6]._bazaA_f);
			Rezumat1._listaRezumat1[6]._bazaL =
				Long.toString(Rezumat1._listaRezumat1[6]._bazaL_f);
			Rezumat1._listaRezumat1[6]._bazaC =
				Long.toString(Rezumat1._listaRezumat1[6]._bazaC_f);
			Rezumat1._listaRezumat1[6]._bazaV =
				Long.toString(Rezumat1._listaRezumat1[6]._bazaV_f);
			Rezumat1._listaRezumat1[6]._bazaAI =
				Long.toString(Rezumat1._listaRezumat1[6]._bazaAI_f);
			Rezumat1._listaRezumat1[6]._bazaLS =
				Long.toString(Rezumat1._listaRezumat1[6]._bazaLS_f);
			Rezumat1._listaRezumat1[6]._bazaAS =
				Long.toString(Rezumat1._listaRezumat1[6]._bazaAS_f);
			Rezumat1._listaRezumat1[6]._bazaN =
				Long.toString(Rezumat1._listaRezumat1[6]._bazaN_f);
			Rezumat1._listaRezumat1[6]._tvaA =
				Long.toString(Rezumat1._listaRezumat1[6]._tvaA_f);
			Rezumat1._listaRezumat1[6]._tvaL =
				Long.toString(Rezumat1._listaRezumat1[6]._tvaL_f);
			Rezumat1._listaRezumat1[6]._tvaC =
				Long.toString(Rezumat1._listaRezumat1[6]._tvaC_f);
			Rezumat1._listaRezumat1[6]._tvaAI =
				Long.toString(Rezumat1._listaRezumat1[6]._tvaAI_f);
		}

		// Remove null cells
		Rezumat1[] _listaRezumat1 =
			new Rezumat1[_cntRezumat1];
		int k = 0;
		// Only cells 0..23 are scanned, because rows 24..27 were folded into row 6 or emptied
		// above. _cntRezumat1 also counts the sections that were never stored (a repeated one,
		// R35), so after the copy it becomes the number of non-null cells found here.
		for (int i = 0; i < 24; i ++) {
			if (Rezumat1._listaRezumat1[i] == null)
				continue;

			// k is the next free slot in the compact array. Rows keep their relative order from 0
			// to 23, and any nulls left between them disappear.
			_listaRezumat1[k ++] = Rezumat1._listaRezumat1[i];
		}
		_cntRezumat1 = k;

		// Copy as values
		String[] _tip_partener =
			new String[_cntRezumat1];
		String[] _cota =
			new String[_cntRezumat1];
		String[] _facturiL =
			new String[_cntRezumat1];
		String[] _bazaL =
			new String[_cntRezumat1];
		String[] _tvaL =
			new String[_cntRezumat1];
		String[] _facturiLS =
			new String[_cntRezumat1];
		String[] _bazaLS =
			new String[_cntRezumat1];
		String[] _facturiA =
			new String[_cntRezumat1];
		String[] _bazaA =
			new String[_cntRezumat1];
		String[] _tvaA =
			new String[_cntRezumat1];
		String[] _facturiAI =
			new String[_cntRezumat1];
		String[] _bazaAI =
			new String[_cntRezumat1];
		String[] _tvaAI =
			new String[_cntRezumat1];
		String[] _facturiAS =
			new String[_cntRezumat1];
		String[] _bazaAS =
			new String[_cntRezumat1];
		String[] _facturiV =
			new String[_cntRezumat1];
		String[] _bazaV =
			new String[_cntRezumat1];
		String[] _facturiC =
			new String[_cntRezumat1];
		String[] _bazaC =
			new String[_cntRezumat1];
		String[] _tvaC =
			new String[_cntRezumat1];
		String[] _facturiN =
			new String[_cntRezumat1];
		String[] _document_N =
			new String[_cntRezumat1];
		String[] _bazaN =
			new String[_cntRezumat1];
		// One column array is built per field, and every array has length _cntRezumat1. Index i in
		// every column comes from the same compacted row i. With no rows, every column is empty
		// and the loop does not run.
		for (int i = 0; i < _cntRezumat1; i ++) {
			_tip_partener[i] =
				adjustString(_listaRezumat1[i]._tip_partener);
			_cota[i] =
				adjustString(_listaRezumat1[i]._cota);
			_facturiL[i] =
				adjustString(_listaRezumat1[i]._facturiL);
			_bazaL[i] =
				adjustString(_listaRezumat1[i]._bazaL);
			_tvaL[i] =
				adjustString(_listaRezumat1[i]._tvaL);
			_facturiLS[i] =
				adjustString(_listaRezumat1[i]._facturiLS);
			_bazaLS[i] =
				adjustString(_listaRezumat1[i]._bazaLS);
			_facturiA[i] =
				adjustString(_listaRezumat1[i]._facturiA);
			_bazaA[i] =
				adjustString(_listaRezumat1[i]._bazaA);
			_tvaA[i] =
				adjustString(_listaRezumat1[i]._tvaA);
			_facturiAI[i] =
				adjustString(_listaRezumat1[i]._facturiAI);
			_bazaAI[i] =
				adjustString(_listaRezumat1[i]._bazaAI);
			_tvaAI[i] =
				adjustString(_listaRezumat1[i]._tvaAI);
			_facturiAS[i] =
				adjustString(_listaRezumat1[i]._facturiAS);
			_bazaAS[i] =
				adjustString(_listaRezumat1[i]._bazaAS);
			_facturiV[i] =
				adjustString(_listaRezumat1[i]._facturiV);
			_bazaV[i] =
				adjustString(_listaRezumat1[i]._bazaV);
			_facturiC[i] =
				adjustString(_listaRezumat1[i]._facturiC);
			_bazaC[i] =
				adjustString(_listaRezumat1[i]._bazaC);
			_tvaC[i] =
				adjustString(_listaRezumat1[i]._tvaC);
			_facturiN[i] =
				adjustString(_listaRezumat1[i]._facturiN);
			_document_N[i] =
				adjustString(_listaRezumat1[i]._document_N);
			_bazaN[i] =
				adjustString(_listaRezumat1[i]._bazaN);
		}

		// Now assign values to Info
		info.setValue("tip_partener", _tip_partener);
		// Each column is handed to Info under the field's name without its leading underscore. The
		// arrays are built in this method, so equal indexes across keys still describe the same
		// row.
		info.setValue("cota", _cota);
		info.setValue("facturiL", _facturiL);
		info.setValue("bazaL", _bazaL);
		info.setValue("tvaL", _tvaL);
		info.setValue("facturiLS", _facturiLS);
		info.setValue("bazaLS", _bazaLS);
		info.setValue("facturiA", _facturiA);
		info.setValue("bazaA", _bazaA);
		info.setValue("tvaA", _tvaA);
		info.setValue("facturiAI", _facturiAI);
		info.setValue("bazaAI", _bazaAI);
		info.setValue("tvaAI", _tvaAI);
		info.setValue("facturiAS", _facturiAS);
		info.setValue("bazaAS", _bazaAS);
		info.setValue("facturiV", _facturiV);
		info.setValue("bazaV", _bazaV);
		info.setValue("facturiC", _facturiC);
		info.setValue("bazaC", _bazaC);
		info.setValue("tvaC", _tvaC);
		info.setValue("facturiN", _facturiN);
		info.setValue("document_N", _document_N);
		info.setValue("bazaN", _bazaN);
	}

	/** 
	 * Returneaza interfata DBAccess.
	 * @return obiect de acces la baza de date
	 */
	protected DECDbAccessRoot getDbAccess() {
		// Each call replaces _dbObj with a new DbAccessImpl. From then on finalizareDocument
		// returns at once, and endDeclaratie has an object to forward to.
		_dbObj = new DbAccessImpl();
		return _dbObj;
	}

	/** 
	 * Functie apelata la intalnirea unui start-tag.
	 * @param tagId codul startag-ului
	 * @return 0
	 */
	public int validareStartTag(int tagId) {
		// Ids that match no case are ignored. The method returns 0 on every path.
		switch (tagId) {
			case ID_DECLARATIE394 : {
				// Begin de declaratie394
				if (_writeDB)
					_dbObj.connectDB2(_info._decId, _option);
				// Counters and flags are reset here, once per declaration, so a reused validator
				// starts each document from zero. Detaliu and op11 are reset inside their parent's
				// start instead, because they repeat within each parent.
				_existsRezumat1 = false;
				_existsRezumat2 = false;
				_existsSerieFacturi = false;
				_existsLista = false;
				_existsFacturi = false;
				_existsOp1 = false;
				_existsOp2 = false;
				_cntRezumat1 = 0;
				_cntRezumat2 = 0;
				_cntSerieFacturi = 0;
				_cntLista = 0;
				_cntFacturi = 0;
				_cntOp1 = 0;
				_cntOp2 = 0;
				// The root handler is reset before it checks the root tag. checkTag later receives
				// ID_INT_INFORMATII for the informatii start, so the same handler serves both
				// tags.
				_declaratie394.initialization();
				_declaratie394.checkTag(Declaratie394.ID_INT_DECLARATIE394);
				// An extract request of 1 is moved to 2 once the root element has begun.
				if (_extractValuesFlag == 1)
					_extractValuesFlag = 2;
				break;
			}

			case ID_INFORMATII : {
				// Begin de informatii
				_declaratie394.checkTag(Declaratie394.ID_INT_INFORMATII);
				break;
			}

			case ID_REZUMAT1 : {
				// Begin de rezumat1
				_existsRezumat1 = true;
				_existsDetaliu = false;
				_cntDetaliu = 0;
				// The handler is reset before checkTag(0), and both calls come before the two
				// inserts, so the database receives this occurrence's checked values.
				// insertRezumat1Con2 runs before insertRezumat1.
				_rezumat1.initialization();
				_rezumat1.checkTag(0);
				if (_writeDB)
					_dbObj.insertRezumat1Con2(_rezumat1);
				if (_writeDB)
					_dbObj.insertRezumat1(_rezumat1);
				break;
			}

			case ID_DETALIU : {
				// Begin de detaliu
				_existsDetaliu = true;
				_detaliu.initialization();
				_detaliu.checkTag(0);
				break;
			}

			case ID_REZUMAT2 : {
				// Begin de rezumat2
				_existsRezumat2 = true;
				// The slot is chosen by _cntRezumat2, which rises only at the rezumat2 end tag.
				// For example, the third rezumat2 uses slot 2, and its start and end both address
				// that same object.
				_rezumat2[_cntRezumat2].initialization();
				_rezumat2[_cntRezumat2].checkTag(0);
				break;
			}

			case ID_SERIEFACTURI : {
				// Begin de serieFacturi
				_existsSerieFacturi = true;
				_serieFacturi.initialization();
				_serieFacturi.checkTag(0);
				break;
			}

			case ID_LISTA : {
				// Begin de lista
				_existsLista = true;
				_lista.initialization();
				_lista.checkTag(0);
				break;
			}

			case ID_FACTURI : {
				// Begin de facturi
				_existsFacturi = true;
				_facturi.initialization();
				_facturi.checkTag(0);
				break;
			}

			case ID_OP1 : {
				// Begin de op1
				_existsOp1 = true;
				_existsOp11 = false;
				_cntOp11 = 0;
				_op1.initialization();
				_op1.checkTag(0);
				// && binds tighter than ||, so testOp1 runs when _writeDB is set and the partner
				// type is 1. It also runs when the type is 2 and _cuiP is not null. A type 2 with
				// a null _cuiP skips the test but still reaches insertOp1Con2.
				if (_writeDB && (_op1._tip_partener_f == 1 ||
					_op1._tip_partener_f == 2 && _op1._cuiP != null)) {
					_dbObj.testOp1(_op1);
				}
				if (_writeDB)
					_dbObj.insertOp1Con2(_op1);
				break;
			}

			case ID_OP11 : {
				// Begin de op11
				_existsOp11 = true;
				_op11.initialization();
				_op11.checkTag(0);
				break;
			}

			case ID_OP2 : {
				// Begin de op2
				_existsOp2 = true;
				_op2.initialization();
				_op2.checkTag(0);
				break;
			}
		}

		return 0;
	}

	/** 
	 * Functie apelata la intalnirea unui end-tag.
	 * @param tagId codul endtag-ului
	 * @return 0
	 */
	public int validareEndTag(int tagId) {
		switch (tagId) {
			case ID_DECLARATIE394 : {
				// Termini de declaratie394
				_declaratie394.aggregation(Declaratie394.ID_INT_DECLARATIE394);
				if (_writeDB)
					_dbObj.validariFinaleCon2();
				break;
			}

			case ID_INFORMATII : {
				// Termini de informatii
				_declaratie394.aggregation(Declaratie394.ID_INT_INFORMATII);
				if (_writeDB)
					_dbObj.insertDeclaratie394(_declaratie394);
				if (_writeDB)
					_dbObj.insertDeclaratie394Con2(_declaratie394);
				break;
			}

			case ID_REZUMAT1 : {
				// Termini de rezumat1
				_rezumat1.aggregation(0);
				_cntRezumat1 ++;
				break;
			}

			case ID_DETALIU : {
				// Termini de detaliu
				_detaliu.aggregation(0);
				if (_writeDB)
					_dbObj.insertDetaliuCon2(_detaliu);
				_cntDetaliu ++;
				break;
			}

			case ID_REZUMAT2 : {
				// Termini de rezumat2
				_rezumat2[_cntRezumat2].aggregation(0);
				if (_writeDB)
					_dbObj.insertRezumat2Con2(_rezumat2[_cntRezumat2]);
				_cntRezumat2 ++;
				break;
			}

			case ID_SERIEFACTURI : {
				// Termini de serieFacturi
				_serieFacturi.aggregation(0);
				if (_writeDB)
					_dbObj.insertSerieFacturiCon2(_serieFacturi);
				_cntSerieFacturi ++;
				break;
			}

			case ID_LISTA : {
				// Termini de lista
				_lista.aggregation(0);
				if (_writeDB)
					_dbObj.insertListaCon2(_lista);
				_cntLista ++;
				break;
			}

			case ID_FACTURI : {
				// Termini de facturi
				_facturi.aggregation(0);
				if (_writeDB)
					_dbObj.insertFacturiCon2(_facturi);
				_cntFacturi ++;
				break;
			}

			case ID_OP1 : {
				// Termini de op1
				_op1.aggregation(0);
				_cntOp1 ++;
				break;
			}

			case ID_OP11 : {
				// Termini de op11
				_op11.aggregation(0);
				if (_writeDB)
					_dbObj.insertOp11Con2(_op11);
				_cntOp11 ++;
				break;
			}

			case ID_OP2 : {
				// Termini de op2
				_op2.aggregation(0);
				if (_writeDB)
					_dbObj.insertOp2Con2(_op2);
				_cntOp2 ++;
				break;
			}
		}

		return 0;
	}

	/** 
	 * Transmite terminarea declaratiei obiectului de acces la baza de date.
	 * @param outcome rezultatul validarii (0 valid, 1 avertismente, 2 erori)
	 */
	protected void endDeclaratie(int outcome) {
		// The outcome (0, 1 or 2) is forwarded as it is. This relies on getDbAccess having created
		// _dbObj, since the call is made on it directly.
		_dbObj.endDeclaratie(outcome);
	}
}
