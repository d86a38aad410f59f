/*
 * Validates one VAT declaration's root element and its "informatii" element, then runs the
 * cross-checks that tie those attributes to the rest of the document. checkTag reads each
 * attribute through the shared _validator and keeps three things per attribute: the raw string,
 * the parsed number and an OK flag. aggregation then applies the rules and reports each failure
 * through _validator.addError. The root case also drives validation of the Rezumat1, Detaliu and
 * Rezumat2 entries, and compares declared counts and totals with counters held in package-visible
 * and static fields; apart from the totalPlata_A sum, this class only reads and resets those
 * counters. checkTag for index 0 must run before index 1, and aggregation for index 1 before index
 * 0, because each later step reads values the earlier one set.
 */
package dravivex.v3;

import dec.DECConst;

import java.util.HashSet;
import java.util.Set;

/**
 * Holds the state of one declaration while it is checked: attribute values from checkTag, plus
 * counters that the rules in aggregation compare against. Many counters are static, so every
 * instance shares them until initialization clears them.
 */
public class Declaratie394 extends
		DataObjectRoot {
	/**
	 * Passed to the base constructor; it matches the two tag indices, 0 and 1, that checkTag and
	 * aggregation switch on.
	 */
	public static final int TAG_COUNT = 2;

	/**
	 * Index of the root element: checkTag reads the identification and signatory attributes, and
	 * aggregation runs the document-wide rules.
	 */
	public static final int ID_INT_DECLARATIE394 = 0;
	/**
	 * Index of the informatii element: checkTag reads the summary counts and amounts, and
	 * aggregation adds to the R17 sum and applies the 2017 rules.
	 */
	public static final int ID_INT_INFORMATII = 1;

	// first month of the reporting period
	long _lunaMin;

	// variables used for identification of 'serieFacturi'
	long _serieFacturiTip1;
	/**
	 * Counts of invoice series by type, read only by aggregation and zeroed by initialization. A
	 * nonzero type 2 with a zero type 1 raises R112.2, and types 4, 3 and 2 must be nonzero
	 * exactly when nrFacturi_terti, nrFacturi_benef and nrFacturi are positive (R129, R130, R131).
	 */
	long _serieFacturiTip2;
	long _serieFacturiTip3;
	long _serieFacturiTip4;

	/**
	 * Read only by R112.1 and reset to false by initialization; when set, it alone makes R112.1
	 * demand a positive invoice count.
	 */
	boolean _testR112; // 'true' if operations of type L, LS or V exist (rule R112.1)

	// partners used for the "nrCuiX" verification
	public static Set<String> _CuiPOp1_1 = new HashSet<String>(); // partner codes of type '1'
	/**
	 * Unlike types 1, 3 and 4, type 2 partners are tallied as a plain number and not as a set of
	 * codes, so repeats are not merged. nrCui2 is compared with it at severity 0, and its message
	 * leaves out the word for distinct.
	 */
	static long _CuiPOp1_2; // number of partners of type '2'
	/**
	 * The code sets are public and static, so one set per type is shared by every instance. Their
	 * sizes give the distinct partner counts compared with nrCui1, nrCui3 and nrCui4 under R122,
	 * R124 and R125.
	 */
	public static Set<String> _CuiPOp1_3 = new HashSet<String>(); // partner codes of type '3'
	public static Set<String> _CuiPOp1_4 = new HashSet<String>(); // partner codes of type '4'

	// aggregations of op2 fields
	long _aggreg_nr_BF_i1;
	/**
	 * Each sum is compared one to one by validValori: nr_BF_i1 under R126, incasari_i1 under R127
	 * and incasari_i2 under R128. Any difference, even 1, is reported.
	 */
	long _aggreg_incasari_i1;
	long _aggreg_incasari_i2;

	// aggregation for verification of 'totalPlata_A'
	long _aggregTotalPlata_A;

	/**
	 * Each attribute has a raw string as read, a numeric value copied from
	 * _validator._integerValue and an OK flag copied from _attributeOK. validTva and validSolicit
	 * treat a null string as an attribute that is not present.
	 */
	String _luna;
	/**
	 * Month 1 to 12. It drives the R04 month checks, the start-month computation in the informatii
	 * case and the date gates on the series and Op2 rules.
	 */
	long _luna_f;
	boolean _luna_ok;

	/**
	 * Year 2016 to 2100. The rules compare it with 2016 and 2017 to choose which checks apply,
	 * together with luna for the October 2016 cut-off.
	 */
	String _an;
	long _an_f;
	boolean _an_ok;

	/**
	 * The declaration type is kept only as a string and compared with "L", "T", "S" and "A", so it
	 * has no numeric field. It must be in _params._listaTipD394.
	 */
	String _tip_D394;
	boolean _tip_D394_ok;

	/**
	 * When it parsed, 0 forbids and any other value requires each of the ten tvaDed and tvaCol
	 * attributes passed to validTva.
	 */
	String _sistemTVA;
	long _sistemTVA_f;
	boolean _sistemTVA_ok;

	/**
	 * Gates most of the root aggregation: the section-count, partner, value, TVA, solicit and R17
	 * checks run only when this parsed. Its value 0 forbids sections and series.
	 */
	String _op_efectuate;
	long _op_efectuate_f;
	boolean _op_efectuate_ok;

	String _cui;
	boolean _cui_ok;

	String _caen;
	boolean _caen_ok;

	String _den;
	boolean _den_ok;

	String _adresa;
	boolean _adresa_ok;

	String _telefon;
	boolean _telefon_ok;

	String _fax;
	boolean _fax_ok;

	String _mail;
	boolean _mail_ok;

	/**
	 * Its numeric value must equal _aggregTotalPlata_A exactly, or R17 fires; the raw string is
	 * what the error message shows.
	 */
	String _totalPlata_A;
	long _totalPlata_A_f;
	boolean _totalPlata_A_ok;

	String _cifR;
	boolean _cifR_ok;

	String _denR;
	boolean _denR_ok;

	String _functie_reprez;
	boolean _functie_reprez_ok;

	String _adresaR;
	boolean _adresaR_ok;

	String _telefonR;
	boolean _telefonR_ok;

	String _faxR;
	boolean _faxR_ok;

	String _mailR;
	boolean _mailR_ok;

	/**
	 * 0 requires cif_intocmit to pass checkCUI, and 1 requires it to pass checkNIF. It also
	 * decides whether calitate_intocmit and functie_intocmit must be filled or must stay empty
	 * (R30, R31).
	 */
	String _tip_intocmit;
	long _tip_intocmit_f;
	boolean _tip_intocmit_ok;

	String _den_intocmit;
	boolean _den_intocmit_ok;

	/**
	 * The rules pass the raw string, not the numeric value, to checkNIF or checkCUI.
	 */
	String _cif_intocmit;
	long _cif_intocmit_f;
	boolean _cif_intocmit_ok;

	String _calitate_intocmit;
	boolean _calitate_intocmit_ok;

	String _functie_intocmit;
	boolean _functie_intocmit_ok;

	/**
	 * optiune and schimb_optiune meet only in R33, which rejects schimb_optiune 1 together with
	 * optiune 0.
	 */
	String _optiune;
	long _optiune_f;
	boolean _optiune_ok;

	String _schimb_optiune;
	long _schimb_optiune_f;
	boolean _schimb_optiune_ok;

	/**
	 * Each nrCuiN is compared with a partner count for its type. The informatii aggregation also
	 * adds it, with the other three, to _aggregTotalPlata_A.
	 */
	String _nrCui1;
	long _nrCui1_f;
	boolean _nrCui1_ok;

	String _nrCui2;
	long _nrCui2_f;
	boolean _nrCui2_ok;

	String _nrCui3;
	long _nrCui3_f;
	boolean _nrCui3_ok;

	String _nrCui4;
	long _nrCui4_f;
	boolean _nrCui4_ok;

	/**
	 * Must equal _aggreg_nr_BF_i1; a mismatch is reported as R126.
	 */
	String _nr_BF_i1;
	long _nr_BF_i1_f;
	boolean _nr_BF_i1_ok;

	String _incasari_i1;
	long _incasari_i1_f;
	boolean _incasari_i1_ok;

	String _incasari_i2;
	long _incasari_i2_f;
	boolean _incasari_i2_ok;

	/**
	 * nrFacturi_terti, nrFacturi_benef and nrFacturi meet R112.1 when any of them is above 0. Each
	 * must be positive exactly when its series type (4, 3 and 2 respectively) has a nonzero
	 * counter.
	 */
	String _nrFacturi_terti;
	long _nrFacturi_terti_f;
	boolean _nrFacturi_terti_ok;

	String _nrFacturi_benef;
	long _nrFacturi_benef_f;
	boolean _nrFacturi_benef_ok;

	String _nrFacturi;
	long _nrFacturi_f;
	boolean _nrFacturi_ok;

	/**
	 * From 2017 on, this value, nrFacturiLS_PF and val_LS_PF must be 0 (R132, R133, R134). A
	 * positive value here also makes R112.1 require an invoice count.
	 */
	String _nrFacturiL_PF;
	long _nrFacturiL_PF_f;
	boolean _nrFacturiL_PF_ok;

	String _nrFacturiLS_PF;
	long _nrFacturiLS_PF_f;
	boolean _nrFacturiLS_PF_ok;

	String _val_LS_PF;
	long _val_LS_PF_f;
	boolean _val_LS_PF_ok;

	/**
	 * Whether each of the five tvaDed values and the five tvaCol values is present is tied to
	 * sistemTVA by validTva.
	 */
	String _tvaDed24;
	long _tvaDed24_f;
	boolean _tvaDed24_ok;

	String _tvaDed20;
	long _tvaDed20_f;
	boolean _tvaDed20_ok;

	String _tvaDed19;
	long _tvaDed19_f;
	boolean _tvaDed19_ok;

	String _tvaDed9;
	long _tvaDed9_f;
	boolean _tvaDed9_ok;

	String _tvaDed5;
	long _tvaDed5_f;
	boolean _tvaDed5_ok;

	String _tvaDedAI24;
	long _tvaDedAI24_f;
	boolean _tvaDedAI24_ok;

	String _tvaDedAI20;
	long _tvaDedAI20_f;
	boolean _tvaDedAI20_ok;

	String _tvaDedAI19;
	long _tvaDedAI19_f;
	boolean _tvaDedAI19_ok;

	String _tvaDedAI9;
	long _tvaDedAI9_f;
	boolean _tvaDedAI9_ok;

	String _tvaDedAI5;
	long _tvaDedAI5_f;
	boolean _tvaDedAI5_ok;

	String _tvaCol24;
	long _tvaCol24_f;
	boolean _tvaCol24_ok;

	String _tvaCol20;
	long _tvaCol20_f;
	boolean _tvaCol20_ok;

	String _tvaCol19;
	long _tvaCol19_f;
	boolean _tvaCol19_ok;

	String _tvaCol9;
	long _tvaCol9_f;
	boolean _tvaCol9_ok;

	String _tvaCol5;
	long _tvaCol5_f;
	boolean _tvaCol5_ok;

	String _incasari_ag;
	long _incasari_ag_f;
	boolean _incasari_ag_ok;

	String _costuri_ag;
	long _costuri_ag_f;
	boolean _costuri_ag_ok;
	String _marja_ag;
	long _marja_ag_f;
	boolean _marja_ag_ok;
	String _tva_ag;
	long _tva_ag_f;
	boolean _tva_ag_ok;

	String _pret_vanzare;
	long _pret_vanzare_f;
	boolean _pret_vanzare_ok;

	String _pret_cumparare;
	long _pret_cumparare_f;
	boolean _pret_cumparare_ok;

	String _marja_antic;
	long _marja_antic_f;
	boolean _marja_antic_ok;

	String _tva_antic;
	long _tva_antic_f;
	boolean _tva_antic_ok;

	/**
	 * When it parsed, 0 forbids and any other value requires each of the 36 attributes passed to
	 * validSolicit, rule ids 156 to 191.
	 */
	String _solicit;
	long _solicit_f;
	boolean _solicit_ok;

	/**
	 * Each of these flags accepts only 0 or 1 on reading. validSolicit looks only at whether the
	 * raw string is present, not at which value it holds.
	 */
	String _achizitiiPE;
	long _achizitiiPE_f;
	boolean _achizitiiPE_ok;

	String _achizitiiCR;
	long _achizitiiCR_f;
	boolean _achizitiiCR_ok;

	String _achizitiiCB;
	long _achizitiiCB_f;
	boolean _achizitiiCB_ok;

	String _achizitiiCI;
	long _achizitiiCI_f;
	boolean _achizitiiCI_ok;

	String _achizitiiA;
	long _achizitiiA_f;
	boolean _achizitiiA_ok;

	String _achizitiiB24;
	long _achizitiiB24_f;
	boolean _achizitiiB24_ok;

	String _achizitiiB20;
	long _achizitiiB20_f;
	boolean _achizitiiB20_ok;

	String _achizitiiB19;
	long _achizitiiB19_f;
	boolean _achizitiiB19_ok;

	String _achizitiiB9;
	long _achizitiiB9_f;
	boolean _achizitiiB9_ok;

	String _achizitiiB5;
	long _achizitiiB5_f;
	boolean _achizitiiB5_ok;

	String _achizitiiS24;
	long _achizitiiS24_f;
	boolean _achizitiiS24_ok;

	String _achizitiiS20;
	long _achizitiiS20_f;
	boolean _achizitiiS20_ok;

	String _achizitiiS19;
	long _achizitiiS19_f;
	boolean _achizitiiS19_ok;

	String _achizitiiS9;
	long _achizitiiS9_f;
	boolean _achizitiiS9_ok;

	String _achizitiiS5;
	long _achizitiiS5_f;
	boolean _achizitiiS5_ok;

	String _importB;
	long _importB_f;
	boolean _importB_ok;

	String _acINecorp;
	long _acINecorp_f;
	boolean _acINecorp_ok;

	String _livrariBI;
	long _livrariBI_f;
	boolean _livrariBI_ok;

	String _BUN24;
	long _BUN24_f;
	boolean _BUN24_ok;

	String _BUN20;
	long _BUN20_f;
	boolean _BUN20_ok;

	String _BUN19;
	long _BUN19_f;
	boolean _BUN19_ok;

	String _BUN9;
	long _BUN9_f;
	boolean _BUN9_ok;

	String _BUN5;
	long _BUN5_f;
	boolean _BUN5_ok;

	String _valoareScutit;
	long _valoareScutit_f;
	boolean _valoareScutit_ok;

	String _BunTI;
	long _BunTI_f;
	boolean _BunTI_ok;

	String _Prest24;
	long _Prest24_f;
	boolean _Prest24_ok;

	String _Prest20;
	long _Prest20_f;
	boolean _Prest20_ok;

	String _Prest19;
	long _Prest19_f;
	boolean _Prest19_ok;

	String _Prest9;
	long _Prest9_f;
	boolean _Prest9_ok;

	String _Prest5;
	long _Prest5_f;
	boolean _Prest5_ok;

	String _PrestScutit;
	long _PrestScutit_f;
	boolean _PrestScutit_ok;

	String _LIntra;
	long _LIntra_f;
	boolean _LIntra_ok;

	String _PrestIntra;
	long _PrestIntra_f;
	boolean _PrestIntra_ok;

	String _Export;
	long _Export_f;
	boolean _Export_ok;

	String _livINecorp;
	long _livINecorp_f;
	boolean _livINecorp_ok;

	String _efectuat;
	long _efectuat_f;
	boolean _efectuat_ok;

	/**
	 * Has no OK flag; R6a tests the numeric value alone, requiring it to be 0 when op_efectuate is
	 * 0.
	 */
	String _prsAfiliat;
	long _prsAfiliat_f;

	/**
	 * Passes TAG_COUNT, which matches the two tag indices handled by checkTag and aggregation.
	 */
	public Declaratie394(
			ValidatorImpl validator,
			DataObjectRoot parent) {
		super(
				validator,
				parent,
				TAG_COUNT);
	}

	// validation and field assigment routine
	public void checkTag(
			int idx ) {

		// idx selects which element's attributes to read. Any index other than the two constants
		// matches no case and does nothing.
		switch (idx) {
		case ID_INT_DECLARATIE394:
			// validation of mandatory attributes
			startValidation(idx);
			// Each read through the validator is followed at once by copies of _integerValue and
			// _attributeOK. Those validator fields hold only the latest result, and the next read
			// replaces them.
			_luna = _validator.nextAttributeInInterval(
					1,
					12,
					"luna",
					0,
					1,
					1);
			_luna_f = _validator._integerValue;
			_luna_ok = _validator._attributeOK;

			_an = _validator.nextAttributeInInterval(
					2016,
					2100,
					"an",
					0,
					1,
					1);
			_an_f = _validator._integerValue;
			_an_ok = _validator._attributeOK;

			// In value-extraction mode only luna and an are read. The method returns before the
			// remaining attributes and before endValidation for this tag.
			if (_validator._extractValuesFlag == 1)
				return;

			// The value must be one of _params._listaTipD394. The sizes 256 and 4 are passed
			// through to the validator unchanged.
			_tip_D394 = _validator.nextAttributeInList(
					_params._listaTipD394,
					"tip_D394",
					256,
					4,
					1);
			_tip_D394_ok = _validator._attributeOK;

			_sistemTVA = _validator.nextAttributeInInterval(
					0,
					1,
					"sistemTVA",
					0,
					1,
					1);
			_sistemTVA_f = _validator._integerValue;
			_sistemTVA_ok = _validator._attributeOK;

			_op_efectuate = _validator.nextAttributeInInterval(
					0,
					1,
					"op_efectuate",
					0,
					1,
					1);
			_op_efectuate_f = _validator._integerValue;
			_op_efectuate_ok = _validator._attributeOK;

			// cui goes through the CUI-specific reader, and cifR below through the CIF-specific
			// one, instead of a plain interval or list check.
			_cui = _validator.nextAttributeAsCui(
					"cui",
					1);
			_cui_ok = _validator._attributeOK;

			// The CAEN code must appear in _params._coduriCaen.
			_caen = _validator.nextAttributeInList(
					_params._coduriCaen,
					"caen",
					4,
					4,
					1);
			_caen_ok = _validator._attributeOK;

			_den = _validator.nextAttribute(
					"den",
					200,
					4,
					1);
			_den_ok = _validator._attributeOK;

			_adresa = _validator.nextAttribute(
					"adresa",
					1000,
					4,
					1);
			_adresa_ok = _validator._attributeOK;

			_telefon = _validator.nextAttribute(
					"telefon",
					15,
					4,
					1);
			_telefon_ok = _validator._attributeOK;

			_fax = _validator.nextAttribute(
					"fax",
					15,
					4,
					0);
			_fax_ok = _validator._attributeOK;

			_mail = _validator.nextAttribute(
					"mail",
					200,
					4,
					0);
			_mail_ok = _validator._attributeOK;

			// Signed amount bounded by DECConst.M_LONG_15 and DECConst.LONG_15. Its numeric value
			// is what R17 compares with the aggregate.
			_totalPlata_A = _validator.nextAttributeInInterval(
					DECConst.M_LONG_15,
					DECConst.LONG_15,
					"totalPlata_A",
					0,
					1,
					1);
			_totalPlata_A_f = _validator._integerValue;
			_totalPlata_A_ok = _validator._attributeOK;

			_cifR = _validator.nextAttributeAsCif(
					"cifR",
					0);
			_cifR_ok = _validator._attributeOK;

			_denR = _validator.nextAttribute(
					"denR",
					200,
					4,
					1);
			_denR_ok = _validator._attributeOK;

			_functie_reprez = _validator.nextAttribute(
					"functie_reprez",
					100,
					4,
					1);
			_functie_reprez_ok = _validator._attributeOK;

			_adresaR = _validator.nextAttribute(
					"adresaR",
					1000,
					4,
					1);
			_adresaR_ok = _validator._attributeOK;

			_telefonR = _validator.nextAttribute(
					"telefonR",
					15,
					4,
					0);
			_telefonR_ok = _validator._attributeOK;

			_faxR = _validator.nextAttribute(
					"faxR",
					15,
					4,
					0);
			_faxR_ok = _validator._attributeOK;

			_mailR = _validator.nextAttribute(
					"mailR",
					200,
					4,
					0);
			_mailR_ok = _validator._attributeOK;

			_tip_intocmit = _validator.nextAttributeInInterval(
					0,
					1,
					"tip_intocmit",
					0,
					1,
					1);
			_tip_intocmit_f = _validator._integerValue;
			_tip_intocmit_ok = _validator._attributeOK;

			_den_intocmit = _validator.nextAttribute(
					"den_intocmit",
					75,
					4,
					1);
			_den_intocmit_ok = _validator._attributeOK;

			// Read as a number between DECConst.LONG_0 and DECConst.LONG_13. aggregation later
			// checks the raw text again as CUI or NIF, depending on tip_intocmit.
			_cif_intocmit = _validator.nextAttributeInInterval(
					DECConst.LONG_0,
					DECConst.LONG_13,
					"cif_intocmit",
					0,
					1,
					1);
			_cif_intocmit_f = _validator._integerValue;
			_cif_intocmit_ok = _validator._attributeOK;

			_calitate_intocmit = _validator.nextAttribute(
					"calitate_intocmit",
					75,
					4,
					0);
			_calitate_intocmit_ok = _validator._attributeOK;

			_functie_intocmit = _validator.nextAttribute(
					"functie_intocmit",
					75,
					4,
					0);
			_functie_intocmit_ok = _validator._attributeOK;

			_optiune = _validator.nextAttributeInInterval(
					0,
					1,
					"optiune",
					0,
					1,
					1);
			_optiune_f = _validator._integerValue;
			_optiune_ok = _validator._attributeOK;

			// The minimum and the maximum are both 1, so 1 is the only value that passes the range
			// check.
			_schimb_optiune = _validator.nextAttributeInInterval(
					1,
					1,
					"schimb_optiune",
					0,
					1,
					0);
			_schimb_optiune_f = _validator._integerValue;
			_schimb_optiune_ok = _validator._attributeOK;

			// Only the numeric value is kept; this attribute has no OK flag field.
			_prsAfiliat = _validator.nextAttributeInInterval(
					0,
					1,
					"prsAfiliat",
					0,
					1,
					1);
			_prsAfiliat_f = _validator._integerValue;

			// Closes the startValidation opened for the same index at the top of this case.
			endValidation(idx);
			break;
		// Informatii attributes; the start-month step at the end also reads _tip_D394 and _luna_f,
		// which the root case filled.
		case ID_INT_INFORMATII:
			startValidation(idx);

			// Counts have the lower bound DECConst.LONG_0. Amounts such as incasari_i1, val_LS_PF
			// and the TVA fields use DECConst.M_LONG_15 as the lower bound, so they may be
			// negative.
			_nrCui1 = _validator.nextAttributeInInterval(
					DECConst.LONG_0,
					DECConst.LONG_15,
					"nrCui1",
					0,
					1,
					1);
			_nrCui1_f = _validator._integerValue;
			_nrCui1_ok = _validator._attributeOK;

			_nrCui2 = _validator.nextAttributeInInterval(
					DECConst.LONG_0,
					DECConst.LONG_15,
					"nrCui2",
					0,
					1,
					1);
			_nrCui2_f = _validator._integerValue;
			_nrCui2_ok = _validator._attributeOK;

			_nrCui3 = _validator.nextAttributeInInterval(
					DECConst.LONG_0,
					DECConst.LONG_15,
					"nrCui3",
					0,
					1,
					1);
			_nrCui3_f = _validator._integerValue;
			_nrCui3_ok = _validator._attributeOK;

			_nrCui4 = _validator.nextAttributeInInterval(
					DECConst.LONG_0,
					DECConst.LONG_15,
					"nrCui4",
					0,
					1,
					1);
			_nrCui4_f = _validator._integerValue;
			_nrCui4_ok = _validator._attributeOK;

			_nr_BF_i1 = _validator.nextAttributeInInterval(
					DECConst.LONG_0,
					DECConst.LONG_15,
					"nr_BF_i1",
					0,
					1,
					1);
			_nr_BF_i1_f = _validator._integerValue;
			_nr_BF_i1_ok = _validator._attributeOK;

			// Compared in aggregation with the Op2 aggregate for type I1 (R127); incasari_i2 is
			// compared with the aggregate for I2 (R128).
			_incasari_i1 = _validator.nextAttributeInInterval(
					DECConst.M_LONG_15,
					DECConst.LONG_15,
					"incasari_i1",
					0,
					1,
					1);
			_incasari_i1_f = _validator._integerValue;
			_incasari_i1_ok = _validator._attributeOK;

			_incasari_i2 = _validator.nextAttributeInInterval(
					DECConst.M_LONG_15,
					DECConst.LONG_15,
					"incasari_i2",
					0,
					1,
					1);
			_incasari_i2_f = _validator._integerValue;
			_incasari_i2_ok = _validator._attributeOK;

			_nrFacturi_terti = _validator.nextAttributeInInterval(
					DECConst.LONG_0,
					DECConst.LONG_15,
					"nrFacturi_terti",
					0,
					1,
					1);
			_nrFacturi_terti_f = _validator._integerValue;
			_nrFacturi_terti_ok = _validator._attributeOK;

			_nrFacturi_benef = _validator.nextAttributeInInterval(
					DECConst.LONG_0,
					DECConst.LONG_15,
					"nrFacturi_benef",
					0,
					1,
					1);
			_nrFacturi_benef_f = _validator._integerValue;
			_nrFacturi_benef_ok = _validator._attributeOK;

			_nrFacturi = _validator.nextAttributeInInterval(
					DECConst.LONG_0,
					DECConst.LONG_15,
					"nrFacturi",
					0,
					1,
					1);
			_nrFacturi_f = _validator._integerValue;
			_nrFacturi_ok = _validator._attributeOK;

			_nrFacturiL_PF = _validator.nextAttributeInInterval(
					DECConst.LONG_0,
					DECConst.LONG_15,
					"nrFacturiL_PF",
					0,
					1,
					0);
			_nrFacturiL_PF_f = _validator._integerValue;
			_nrFacturiL_PF_ok = _validator._attributeOK;

			_nrFacturiLS_PF = _validator.nextAttributeInInterval(
					DECConst.LONG_0,
					DECConst.LONG_15,
					"nrFacturiLS_PF",
					0,
					1,
					0);
			_nrFacturiLS_PF_f = _validator._integerValue;
			_nrFacturiLS_PF_ok = _validator._attributeOK;

			_val_LS_PF = _validator.nextAttributeInInterval(
					DECConst.M_LONG_15,
					DECConst.LONG_15,
					"val_LS_PF",
					0,
					1,
					0);
			_val_LS_PF_f = _validator._integerValue;
			_val_LS_PF_ok = _validator._attributeOK;

			_tvaDed24 = _validator.nextAttributeInInterval(
					DECConst.M_LONG_15,
					DECConst.LONG_15,
					"tvaDed24",
					0,
					1,
					0);
			_tvaDed24_f = _validator._integerValue;
			_tvaDed24_ok = _validator._attributeOK;

			_tvaDed20 = _validator.nextAttributeInInterval(
					DECConst.M_LONG_15,
					DECConst.LONG_15,
					"tvaDed20",
					0,
					1,
					0);
			_tvaDed20_f = _validator._integerValue;
			_tvaDed20_ok = _validator._attributeOK;

			_tvaDed19 = _validator.nextAttributeInInterval(
					DECConst.M_LONG_15,
					DECConst.LONG_15,
					"tvaDed19",
					0,
					1,
					0);
			_tvaDed19_f = _validator._integerValue;
			_tvaDed19_ok = _validator._attributeOK;

			_tvaDed9 = _validator.nextAttributeInInterval(
					DECConst.M_LONG_15,
					DECConst.LONG_15,
					"tvaDed9",
					0,
					1,
					0);
			_tvaDed9_f = _validator._integerValue;
			_tvaDed9_ok = _validator._attributeOK;

			_tvaDed5 = _validator.nextAttributeInInterval(
					DECConst.M_LONG_15,
					DECConst.LONG_15,
					"tvaDed5",
					0,
					1,
					0);
			_tvaDed5_f = _validator._integerValue;
			_tvaDed5_ok = _validator._attributeOK;

			_tvaDedAI24 = _validator.nextAttributeInInterval(
					DECConst.M_LONG_15,
					DECConst.LONG_15,
					"tvaDedAI24",
					0,
					1,
					1);
			_tvaDedAI24_f = _validator._integerValue;
			_tvaDedAI24_ok = _validator._attributeOK;

			_tvaDedAI20 = _validator.nextAttributeInInterval(
					DECConst.M_LONG_15,
					DECConst.LONG_15,
					"tvaDedAI20",
					0,
					1,
					1);
			_tvaDedAI20_f = _validator._integerValue;
			_tvaDedAI20_ok = _validator._attributeOK;

			_tvaDedAI19 = _validator.nextAttributeInInterval(
					DECConst.M_LONG_15,
					DECConst.LONG_15,
					"tvaDedAI19",
					0,
					1,
					1);
			_tvaDedAI19_f = _validator._integerValue;
			_tvaDedAI19_ok = _validator._attributeOK;

			_tvaDedAI9 = _validator.nextAttributeInInterval(
					DECConst.M_LONG_15,
					DECConst.LONG_15,
					"tvaDedAI9",
					0,
					1,
					1);
			_tvaDedAI9_f = _validator._integerValue;
			_tvaDedAI9_ok = _validator._attributeOK;

			_tvaDedAI5 = _validator.nextAttributeInInterval(
					DECConst.M_LONG_15,
					DECConst.LONG_15,
					"tvaDedAI5",
					0,
					1,
					1);
			_tvaDedAI5_f = _validator._integerValue;
			_tvaDedAI5_ok = _validator._attributeOK;

			_tvaCol24 = _validator.nextAttributeInInterval(
					DECConst.M_LONG_15,
					DECConst.LONG_15,
					"tvaCol24",
					0,
					1,
					0);
			_tvaCol24_f = _validator._integerValue;
			_tvaCol24_ok = _validator._attributeOK;

			_tvaCol20 = _validator.nextAttributeInInterval(
					DECConst.M_LONG_15,
					DECConst.LONG_15,
					"tvaCol20",
					0,
					1,
					0);
			_tvaCol20_f = _validator._integerValue;
			_tvaCol20_ok = _validator._attributeOK;

			_tvaCol19 = _validator.nextAttributeInInterval(
					DECConst.M_LONG_15,
					DECConst.LONG_15,
					"tvaCol19",
					0,
					1,
					0);
			_tvaCol19_f = _validator._integerValue;
			_tvaCol19_ok = _validator._attributeOK;

			_tvaCol9 = _validator.nextAttributeInInterval(
					DECConst.M_LONG_15,
					DECConst.LONG_15,
					"tvaCol9",
					0,
					1,
					0);
			_tvaCol9_f = _validator._integerValue;
			_tvaCol9_ok = _validator._attributeOK;

			_tvaCol5 = _validator.nextAttributeInInterval(
					DECConst.M_LONG_15,
					DECConst.LONG_15,
					"tvaCol5",
					0,
					1,
					0);
			_tvaCol5_f = _validator._integerValue;
			_tvaCol5_ok = _validator._attributeOK;

			_incasari_ag = _validator.nextAttributeInInterval(
					DECConst.M_LONG_15,
					DECConst.LONG_15,
					"incasari_ag",
					0,
					1,
					0);
			_incasari_ag_f = _validator._integerValue;
			_incasari_ag_ok = _validator._attributeOK;

			_costuri_ag = _validator.nextAttributeInInterval(
					DECConst.M_LONG_15,
					DECConst.LONG_15,
					"costuri_ag",
					0,
					1,
					0);
			_costuri_ag_f = _validator._integerValue;
			_costuri_ag_ok = _validator._attributeOK;

			_marja_ag = _validator.nextAttributeInInterval(
					DECConst.M_LONG_15,
					DECConst.LONG_15,
					"marja_ag",
					0,
					1,
					0);
			_marja_ag_f = _validator._integerValue;
			_marja_ag_ok = _validator._attributeOK;

			_tva_ag = _validator.nextAttributeInInterval(
					DECConst.M_LONG_15,
					DECConst.LONG_15,
					"tva_ag",
					0,
					1,
					0);
			_tva_ag_f = _validator._integerValue;
			_tva_ag_ok = _validator._attributeOK;

			_pret_vanzare = _validator.nextAttributeInInterval(
					DECConst.M_LONG_15,
					DECConst.LONG_15,
					"pret_vanzare",
					0,
					1,
					0);
			_pret_vanzare_f = _validator._integerValue;
			_pret_vanzare_ok = _validator._attributeOK;

			_pret_cumparare = _validator.nextAttributeInInterval(
					DECConst.M_LONG_15,
					DECConst.LONG_15,
					"pret_cumparare",
					0,
					1,
					0);
			_pret_cumparare_f = _validator._integerValue;
			_pret_cumparare_ok = _validator._attributeOK;

			_marja_antic = _validator.nextAttributeInInterval(
					DECConst.M_LONG_15,
					DECConst.LONG_15,
					"marja_antic",
					0,
					1,
					0);
			_marja_antic_f = _validator._integerValue;
			_marja_antic_ok = _validator._attributeOK;

			_tva_antic = _validator.nextAttributeInInterval(
					DECConst.M_LONG_15,
					DECConst.LONG_15,
					"tva_antic",
					0,
					1,
					0);
			_tva_antic_f = _validator._integerValue;
			_tva_antic_ok = _validator._attributeOK;

			// solicit decides, through validSolicit, whether the 36 flag attributes that follow
			// must be present or absent.
			_solicit = _validator.nextAttributeInInterval(
					0,
					1,
					"solicit",
					0,
					1,
					1);
			_solicit_f = _validator._integerValue;
			_solicit_ok = _validator._attributeOK;

			_achizitiiPE = _validator.nextAttributeInInterval(
					0,
					1,
					"achizitiiPE",
					0,
					1,
					0);
			_achizitiiPE_f = _validator._integerValue;
			_achizitiiPE_ok = _validator._attributeOK;

			_achizitiiCR = _validator.nextAttributeInInterval(
					0,
					1,
					"achizitiiCR",
					0,
					1,
					0);
			_achizitiiCR_f = _validator._integerValue;
			_achizitiiCR_ok = _validator._attributeOK;

			_achizitiiCB = _validator.nextAttributeInInterval(
					0,
					1,
					"achizitiiCB",
					0,
					1,
					0);
			_achizitiiCB_f = _validator._integerValue;
			_achizitiiCB_ok = _validator._attributeOK;

			_achizitiiCI = _validator.nextAttributeInInterval(
					0,
					1,
					"achizitiiCI",
					0,
					1,
					0);
			_achizitiiCI_f = _validator._integerValue;
			_achizitiiCI_ok = _validator._attributeOK;

			_achizitiiA = _validator.nextAttributeInInterval(
					0,
					1,
					"achizitiiA",
					0,
					1,
					0);
			_achizitiiA_f = _validator._integerValue;
			_achizitiiA_ok = _validator._attributeOK;

			_achizitiiB24 = _validator.nextAttributeInInterval(
					0,
					1,
					"achizitiiB24",
					0,
					1,
					0);
			_achizitiiB24_f = _validator._integerValue;
			_achizitiiB24_ok = _validator._attributeOK;

			_achizitiiB20 = _validator.nextAttributeInInterval(
					0,
					1,
					"achizitiiB20",
					0,
					1,
					0);
			_achizitiiB20_f = _validator._integerValue;
			_achizitiiB20_ok = _validator._attributeOK;

			_achizitiiB19 = _validator.nextAttributeInInterval(
					0,
					1,
					"achizitiiB19",
					0,
					1,
					0);
			_achizitiiB19_f = _validator._integerValue;
			_achizitiiB19_ok = _validator._attributeOK;

			_achizitiiB9 = _validator.nextAttributeInInterval(
					0,
					1,
					"achizitiiB9",
					0,
					1,
					0);
			_achizitiiB9_f = _validator._integerValue;
			_achizitiiB9_ok = _validator._attributeOK;

			_achizitiiB5 = _validator.nextAttributeInInterval(
					0,
					1,
					"achizitiiB5",
					0,
					1,
					0);
			_achizitiiB5_f = _validator._integerValue;
			_achizitiiB5_ok = _validator._attributeOK;

			_achizitiiS24 = _validator.nextAttributeInInterval(
					0,
					1,
					"achizitiiS24",
					0,
					1,
					0);
			_achizitiiS24_f = _validator._integerValue;
			_achizitiiS24_ok = _validator._attributeOK;

			_achizitiiS20 = _validator.nextAttributeInInterval(
					0,
					1,
					"achizitiiS20",
					0,
					1,
					0);
			_achizitiiS20_f = _validator._integerValue;
			_achizitiiS20_ok = _validator._attributeOK;

			_achizitiiS19 = _validator.nextAttributeInInterval(
					0,
					1,
					"achizitiiS19",
					0,
					1,
					0);
			_achizitiiS19_f = _validator._integerValue;
			_achizitiiS19_ok = _validator._attributeOK;

			_achizitiiS9 = _validator.nextAttributeInInterval(
					0,
					1,
					"achizitiiS9",
					0,
					1,
					0);
			_achizitiiS9_f = _validator._integerValue;
			_achizitiiS9_ok = _validator._attributeOK;

			_achizitiiS5 = _validator.nextAttributeInInterval(
					0,
					1,
					"achizitiiS5",
					0,
					1,
					0);
			_achizitiiS5_f = _validator._integerValue;
			_achizitiiS5_ok = _validator._attributeOK;

			_importB = _validator.nextAttributeInInterval(
					0,
					1,
					"importB",
					0,
					1,
					0);
			_importB_f = _validator._integerValue;
			_importB_ok = _validator._attributeOK;

			_acINecorp = _validator.nextAttributeInInterval(
					0,
					1,
					"acINecorp",
					0,
					1,
					0);
			_acINecorp_f = _validator._integerValue;
			_acINecorp_ok = _validator._attributeOK;

			_livrariBI = _validator.nextAttributeInInterval(
					0,
					1,
					"livrariBI",
					0,
					1,
					0);
			_livrariBI_f = _validator._integerValue;
			_livrariBI_ok = _validator._attributeOK;

			_BUN24 = _validator.nextAttributeInInterval(
					0,
					1,
					"BUN24",
					0,
					1,
					0);
			_BUN24_f = _validator._integerValue;
			_BUN24_ok = _validator._attributeOK;

			_BUN20 = _validator.nextAttributeInInterval(
					0,
					1,
					"BUN20",
					0,
					1,
					0);
			_BUN20_f = _validator._integerValue;
			_BUN20_ok = _validator._attributeOK;

			_BUN19 = _validator.nextAttributeInInterval(
					0,
					1,
					"BUN19",
					0,
					1,
					0);
			_BUN19_f = _validator._integerValue;
			_BUN19_ok = _validator._attributeOK;

			_BUN9 = _validator.nextAttributeInInterval(
					0,
					1,
					"BUN9",
					0,
					1,
					0);
			_BUN9_f = _validator._integerValue;
			_BUN9_ok = _validator._attributeOK;

			_BUN5 = _validator.nextAttributeInInterval(
					0,
					1,
					"BUN5",
					0,
					1,
					0);
			_BUN5_f = _validator._integerValue;
			_BUN5_ok = _validator._attributeOK;

			_valoareScutit = _validator.nextAttributeInInterval(
					0,
					1,
					"valoareScutit",
					0,
					1,
					0);
			_valoareScutit_f = _validator._integerValue;
			_valoareScutit_ok = _validator._attributeOK;

			_BunTI = _validator.nextAttributeInInterval(
					0,
					1,
					"BunTI",
					0,
					1,
					0);
			_BunTI_f = _validator._integerValue;
			_BunTI_ok = _validator._attributeOK;

			_Prest24 = _validator.nextAttributeInInterval(
					0,
					1,
					"Prest24",
					0,
					1,
					0);
			_Prest24_f = _validator._integerValue;
			_Prest24_ok = _validator._attributeOK;

			_Prest20 = _validator.nextAttributeInInterval(
					0,
					1,
					"Prest20",
					0,
					1,
					0);
			_Prest20_f = _validator._integerValue;
			_Prest20_ok = _validator._attributeOK;

			_Prest19 = _validator.nextAttributeInInterval(
					0,
					1,
					"Prest19",
					0,
					1,
					0);
			_Prest19_f = _validator._integerValue;
			_Prest19_ok = _validator._attributeOK;

			_Prest9 = _validator.nextAttributeInInterval(
					0,
					1,
					"Prest9",
					0,
					1,
					0);
			_Prest9_f = _validator._integerValue;
			_Prest9_ok = _validator._attributeOK;

			_Prest5 = _validator.nextAttributeInInterval(
					0,
					1,
					"Prest5",
					0,
					1,
					0);
			_Prest5_f = _validator._integerValue;
			_Prest5_ok = _validator._attributeOK;

			_PrestScutit = _validator.nextAttributeInInterval(
					0,
					1,
					"PrestScutit",
					0,
					1,
					0);
			_PrestScutit_f = _validator._integerValue;
			_PrestScutit_ok = _validator._attributeOK;

			_LIntra = _validator.nextAttributeInInterval(
					0,
					1,
					"LIntra",
					0,
					1,
					0);
			_LIntra_f = _validator._integerValue;
			_LIntra_ok = _validator._attributeOK;

			_PrestIntra = _validator.nextAttributeInInterval(
					0,
					1,
					"PrestIntra",
					0,
					1,
					0);
			_PrestIntra_f = _validator._integerValue;
			_PrestIntra_ok = _validator._attributeOK;

			_Export = _validator.nextAttributeInInterval(
					0,
					1,
					"Export",
					0,
					1,
					0);
			_Export_f = _validator._integerValue;
			_Export_ok = _validator._attributeOK;

			_livINecorp = _validator.nextAttributeInInterval(
					0,
					1,
					"livINecorp",
					0,
					1,
					0);
			_livINecorp_f = _validator._integerValue;
			_livINecorp_ok = _validator._attributeOK;

			// efectuat is the last of the 36 attributes that validSolicit checks, with rule id
			// 191.
			_efectuat = _validator.nextAttributeInInterval(
					0,
					1,
					"efectuat",
					0,
					1,
					0);
			_efectuat_f = _validator._integerValue;
			_efectuat_ok = _validator._attributeOK;

			// first month of the period covered by the declaration type
			if (_tip_D394_ok && _luna_ok) {
				// Start month of the period. "L" keeps the declared month, so luna 7 gives 7.
				if (_tip_D394.equals("L")) {
					_lunaMin = _luna_f;
				} else if (_tip_D394.equals("T")) {
					// "T" rounds down to the first month of the quarter by integer division: luna
					// 5 gives (5 - 1) / 3 = 1, times 3 gives 3, plus 1 gives 4.
					_lunaMin = (_luna_f - 1) / 3;
					_lunaMin *= 3;
					_lunaMin += 1;
				} else if (_tip_D394.equals("S")) {
					// "S" does the same with six-month blocks: luna 12 gives 11 / 6 = 1, times 6
					// gives 6, plus 1 gives 7, while luna 6 gives 0 * 6 + 1 = 1.
					_lunaMin = (_luna_f - 1) / 6;
					_lunaMin *= 6;
					_lunaMin += 1;
				} else {
					// "A" and any other type start at month 1. If either tip_D394 or luna failed
					// to parse, _lunaMin keeps its earlier value.
					_lunaMin = 1;
				}
			}

			endValidation(idx);
			break;
		}
	}

	// aggregation & rules routine
	public void aggregation(
			int idx ) {

		int i;

		// Case 0 runs every document-wide rule. Case 1 only adds to the R17 sum and applies the
		// 2017 zero rules, so it must run before case 0 for R17 to see the full sum.
		switch (idx) {
		case ID_INT_DECLARATIE394:
			// The month rules run only when both the type and the month parsed. They read the
			// numeric month and show the raw string in the message.
			if (_tip_D394_ok && _luna_ok) {
				// Rejects "T" for months 1, 4, 7 and 10, the first month of each quarter.
				if (_tip_D394.equals("T")
						&& (_luna_f == 1 || _luna_f == 4 || _luna_f == 7 || _luna_f == 10)) {
					_validator.addError(
							1,
							"R04.1",
							"tip_D394 = 'T' si luna <> (02, 03, 05, 06, 08, 09, 11, 12)",
							_validator.fillParams(
									"daca tip_D394 = 'T' atunci luna (@0@) trebuie sa fie una din (02, 03, 05, 06, 08, 09, 11, 12)",
									new Object[] { _luna }));
				}
				// "S" accepts only months 6 and 12, and "A" below only 12. "L" has no month rule
				// here.
				if (_tip_D394.equals("S")
						&& !(_luna_f == 6 || _luna_f == 12)) {
					_validator.addError(
							1,
							"R04.2",
							"tip_D394 = 'S' si luna <> (06, 12)",
							_validator.fillParams(
									"daca tip_D394 = 'S' atunci luna (@0@) trebuie sa fie una din (06, 12)",
									new Object[] { _luna }));
				}
				if (_tip_D394.equals("A")
						&& !(_luna_f == 12)) {
					_validator.addError(
							1,
							"R04.3",
							"tip_D394 = 'A' si luna <> 12",
							_validator.fillParams(
									"daca tip_D394 = 'A' atunci luna (@0@) trebuie sa fie = 12",
									new Object[] { _luna }));
				}
			}

			// checks "cifIntocmit" & "functie_intocmit" & "calitate_intocmit"
			if (_cif_intocmit_ok && _tip_intocmit_ok) {
				// checkNIF and checkCUI signal failure with a negative result. The else-if means
				// at most one of R29.1 and R29.2 is raised.
				if (_tip_intocmit_f == 1
						&& _validator.checkNIF(_cif_intocmit) < 0) {
					_validator.addError(
							1,
							"R29.1",
							"tip_intocmit = 1 si CNP/NIF eronat",
							_validator.fillParams(
									"daca tip_intocmit = 1 atunci cif_intocmit (@0@) trebuie sa fie CIF sau NIF",
									new Object[] { _cif_intocmit }));
				} else if (_tip_intocmit_f == 0
						&& _validator.checkCUI(_cif_intocmit) < 0) {
					_validator.addError(
							1,
							"R29.2",
							"tip_intocmit = 0 si CUI eronat",
							_validator.fillParams(
									"daca tip_intocmit = 0 atunci cif_intocmit (@0@) trebuie sa fie CUI",
									new Object[] { _cif_intocmit }));
				}
				// R30 needs calitate_intocmit when tip is 0, or when tip is 1 and functie_intocmit
				// is empty. A tip 1 entry with both fields empty therefore gets both R30 and
				// R31.2.
				if ((_tip_intocmit_f == 0 || (_tip_intocmit_f == 1 && (_functie_intocmit == null || _functie_intocmit.length() == 0)))
						&& (_calitate_intocmit == null || _calitate_intocmit.length() == 0)) {
					_validator
							.addError(
									1,
									"R30",
									"",
									"daca tip_intocmit = 0 sau (tip_intocmit = 1 si functie_intocmit necompletata) atunci calitate_intocmit trebuie sa fie completata");
				}
				// R31.1 forbids functie_intocmit for tip 0. R31.2 is tested only when R31.1 did
				// not fire, and only for tip 1.
				if (_tip_intocmit_f == 0
						&& _functie_intocmit != null
						&& _functie_intocmit.length() > 0) {
					_validator.addError(
							1,
							"R31.1",
							"tip_intocmit = 0 si functie_intocmit completata",
							_validator.fillParams(
									"daca tip_intocmit = 0 atunci functie_intocmit (@0@) nu trebuie sa fie completata",
									new Object[] { _functie_intocmit }));
				} else if (_tip_intocmit_f == 1
						&& (_calitate_intocmit == null || _calitate_intocmit.length() == 0)
						&& (_functie_intocmit == null || _functie_intocmit.length() == 0)) {
					_validator
							.addError(
									1,
									"R31.2",
									"",
									"daca tip_intocmit = 1 si calitate_intocmit necompletata atunci functie_intocmit trebuie sa fie completata");
				}
			}

			// verification for 'schimb_optiune'
			if (_schimb_optiune_ok && _optiune_ok
					&& _schimb_optiune_f == 1 && _optiune_f == 0) {
				// Fires only when both attributes parsed, schimb_optiune is 1 and optiune is 0.
				_validator
						.addError(
								1,
								"R33",
								"",
								"daca schimb_optiune = 1 atunci optiune trebuie sa fie 1 (permite consultarea)");
			}

			// invoice series checks apply from 10.2016 onwards
			if (_an_f > 2016
					|| _luna_f >= 10) {
				// Date gate example: an 2016 with luna 9 skips all series checks, while an 2016
				// with luna 10 and any month of 2017 or later runs them. R112.1 then requires one
				// of the three invoice counts above 0 when _testR112 is set or a PF invoice count
				// is positive.
				if ((_testR112
						|| _nrFacturiL_PF_f > 0
						|| _nrFacturiLS_PF_f > 0)
						&& _nrFacturi_f <= 0
						&& _nrFacturi_benef_f <= 0
						&& _nrFacturi_terti_f <= 0) {
					_validator
							.addError(
									1,
									"R112.1",
									"",
									_validator
											.fillParams(
													"daca exista operatii de tip L, LS sau V sau daca nrFacturiL_PF (@0@) > 0 sau daca nrFacturiLS_PF (@1@) > 0 atunci cel putin unul din atributele nrFacturi (@2@) sau nrFacturi_benef (@3@) sau nrFacturi_terti (@4@) trebuie sa fie strict pozitive",
													new Object[] {
															_nrFacturiL_PF,
															_nrFacturiLS_PF,
															_nrFacturi,
															_nrFacturi_benef,
															_nrFacturi_terti }));
				}

				// serie facturi (tip 1)
				if (_serieFacturiTip1 == 0
						&& _serieFacturiTip2 != 0) {
					// A nonzero type 2 series counter with a zero type 1 counter raises R112.2.
					// Both counters appear in the message as decimal numbers.
					_validator
							.addError(
									1,
									"R112.2",
									"",
									_validator
											.fillParams(
													"daca exista serieFacturi cu tip 2 (@0@) atunci trebuie sa existe cel putin o serieFacturi cu tip 1 (@1@)",
													new Object[] {
															Long.toString(_serieFacturiTip2),
															Long.toString(_serieFacturiTip1) }));
				}

				// serie facturi (tip 4)
				if ((_nrFacturi_terti_f > 0 && _serieFacturiTip4 == 0)
						|| (_nrFacturi_terti_f <= 0 && _serieFacturiTip4 != 0)) {
					// Two-way check: nrFacturi_terti 3 with no type 4 series, or 0 with a type 4
					// series, raises R129. The cases 3 with a series and 0 without both pass.
					_validator
							.addError(
									1,
									"R129",
									"",
									_validator
											.fillParams(
													"nrFacturi_terti (@0@) > 0 daca si numai daca exista serieFacturi cu tip 4 (@1@)",
													new Object[] {
															_nrFacturi_terti,
															Long.toString(_serieFacturiTip4) }));
				}

				// serie facturi (tip 3)
				if ((_nrFacturi_benef_f > 0 && _serieFacturiTip3 == 0)
						|| (_nrFacturi_benef_f <= 0 && _serieFacturiTip3 != 0)) {
					// The same two-way check for nrFacturi_benef and the type 3 series counter,
					// reported as R130.
					_validator
							.addError(
									1,
									"R130",
									"",
									_validator
											.fillParams(
													"nrFacturi_benef (@0@) > 0 daca si numai daca exista serieFacturi cu tip 3 (@1@)",
													new Object[] {
															_nrFacturi_benef,
															Long.toString(_serieFacturiTip3) }));
				}

				// serie facturi (tip 2)
				if ((_nrFacturi_f > 0 && _serieFacturiTip2 == 0)
						|| (_nrFacturi_f <= 0 && _serieFacturiTip2 != 0)) {
					// The same two-way check for nrFacturi and the type 2 series counter, reported
					// as R131.
					_validator
							.addError(
									1,
									"R131",
									"",
									_validator
											.fillParams(
													"nrFacturi (@0@) > 0 daca si numai daca exista serieFacturi cu tip 2 (@1@)",
													new Object[] {
															_nrFacturi,
															Long.toString(_serieFacturiTip2) }));
				}
			}

			// Runs the per-entry rules of each non-null slot in the static Rezumat1 list.
			// initialization nulls every slot, so entries from an earlier document are not
			// revalidated.
			for (i = 0; i < Rezumat1._listaRezumat1.length; i++) {
				if (Rezumat1._listaRezumat1[i] != null) {
					Rezumat1._listaRezumat1[i].validareRezumat1();
				}
			}

			// The same for the static Detaliu list; empty slots are skipped.
			for (i = 0; i < Detaliu._listaDetaliu.length; i++) {
				if (Detaliu._listaDetaliu[i] != null) {
					Detaliu._listaDetaliu[i].validareDetaliu();
				}
			}

			// Rezumat2 entries come from the validator's array up to _cntRezumat2. Only that many
			// slots are visited, and none of them is null-checked.
			for (i = 0; i < _validator._cntRezumat2; i++) {
				_validator._rezumat2[i].validareRezumat2();
			}

			// verificari pt. atributul op_efectuate
			if (_op_efectuate_ok) {
				// The -1 mode limits these to the absent-when-op_efectuate-is-0 case. The ids come
				// out as R35.1 and R84.1, with the section count in the message.
				validAparitii(
						_validator._cntRezumat1,
						"Rezumat1",
						35,
						-1);
				validAparitii(
						_validator._cntRezumat2,
						"Rezumat2",
						84,
						-1);

				// With op_efectuate 0, any serieFacturi section raises R112.3, and the message
				// reports how many appeared.
				if (_op_efectuate_f == 0
						&& _validator._cntSerieFacturi > 0) {
					_validator
							.addError(
									1,
									"R112.3",
									"",
									_validator
											.fillParams(
													"daca atributul op_efectuate = 0 atunci sectiunea serieFacturi nu trebuie sa apara (a aparut de @0@ ori)",
													new Object[] { Long.toString(_validator._cntSerieFacturi) }));
				}
				// R6a
				if (_op_efectuate_f == 0
						&& _prsAfiliat_f > 0) {
					// With op_efectuate 0, prsAfiliat must not be positive.
					_validator
							.addError(
									1,
									"R6a",
									"operatiuni cu pers afiliate",
									_validator
											.fillParams(
													"daca atributul op_efectuate = 0 atunci prsAfiliat nu poate fi 1",
													new Object[] { Long.toString(_validator._cntSerieFacturi) }));
				}

				validAparitii(
						_validator._cntLista,
						"Lista",
						193,
						-1);
				validAparitii(
						_validator._cntFacturi,
						"Facturi",
						200,
						-1);
				validAparitii(
						_validator._cntOp1,
						"Op1",
						214,
						-1);
				// For an 2016 with luna below 10, any Op2 section raises R240.1 directly and the
				// generic count check is skipped. Otherwise validAparitii applies, and it also
				// reports under R240.1.
				if (_an_f == 2016
						&& _luna_f < 10
						&& _validator._cntOp2 > 0) {
					_validator.addError(
							1,
							"R240.1",
							"",
							"in perioada iulie - septembrie 2016 nu se admit sectiuni op2");
				} else {
					validAparitii(
							_validator._cntOp2,
							"Op2",
							240,
							-1);
				}

				// verifica "nrCuiX" & nrBF_i1
				validNumarParteneri(
						_CuiPOp1_1.size(),
						(int) _nrCui1_f,
						"nrCui1",
						"1",
						122,
						1);
				// Type 2 compares the plain counter, cast to int, and passes severity 0 where the
				// other three types pass 1.
				validNumarParteneri(
						(int) _CuiPOp1_2,
						(int) _nrCui2_f,
						"nrCui2",
						"2",
						123,
						0);
				validNumarParteneri(
						_CuiPOp1_3.size(),
						(int) _nrCui3_f,
						"nrCui3",
						"3",
						124,
						1);
				validNumarParteneri(
						_CuiPOp1_4.size(),
						(int) _nrCui4_f,
						"nrCui4",
						"4",
						125,
						1);
				// The number of receipts declared for I1 must equal the Op2 aggregate under R126.
				// The two incasari checks below follow under R127 and R128.
				validValori(
						_aggreg_nr_BF_i1,
						_nr_BF_i1_f,
						"nr_BF_i1",
						"nrBF",
						"I1",
						126);

				// verifica "incasari_iX"
				validValori(
						_aggreg_incasari_i1,
						_incasari_i1_f,
						"incasari_i1",
						"total",
						"I1",
						127);
				validValori(
						_aggreg_incasari_i2,
						_incasari_i2_f,
						"incasari_i2",
						"total",
						"I2",
						128);

				// TVA presence rules. The id is a string so that ids with a suffix such as 135A
				// give R135A.1 or R135A.2.
				validTva(
						_tvaDed24,
						"tvaDed24",
						"135");
				validTva(
						_tvaDed19,
						"tvaDed19",
						"135A");
				validTva(
						_tvaDed20,
						"tvaDed20",
						"136");
				validTva(
						_tvaDed9,
						"tvaDed9",
						"137");
				validTva(
						_tvaDed5,
						"tvaDed5",
						"138");
				validTva(
						_tvaCol24,
						"tvaCol24",
						"143");
				validTva(
						_tvaCol19,
						"tvaCol19",
						"143A");
				validTva(
						_tvaCol20,
						"tvaCol20",
						"144");
				validTva(
						_tvaCol9,
						"tvaCol9",
						"145");
				validTva(
						_tvaCol5,
						"tvaCol5",
						"146");

				// verificari pentru atributul solicit
				validSolicit(
						_achizitiiPE,
						"achizitiiPE",
						156);
				// The solicit rule ids run from 156 to 191 in the same order as the attributes are
				// read in checkTag.
				validSolicit(
						_achizitiiCR,
						"achizitiiCR",
						157);
				validSolicit(
						_achizitiiCB,
						"achizitiiCB",
						158);
				validSolicit(
						_achizitiiCI,
						"achizitiiCI",
						159);
				validSolicit(
						_achizitiiA,
						"achizitiiA",
						160);
				validSolicit(
						_achizitiiB24,
						"achizitiiB24",
						161);
				validSolicit(
						_achizitiiB20,
						"achizitiiB20",
						162);
				validSolicit(
						_achizitiiB19,
						"achizitiiB19",
						163);
				validSolicit(
						_achizitiiB9,
						"achizitiiB9",
						164);
				validSolicit(
						_achizitiiB5,
						"achizitiiB5",
						165);
				validSolicit(
						_achizitiiS24,
						"achizitiiS24",
						166);
				validSolicit(
						_achizitiiS20,
						"achizitiiS20",
						167);
				validSolicit(
						_achizitiiS19,
						"achizitiiS19",
						168);
				validSolicit(
						_achizitiiS9,
						"achizitiiS9",
						169);
				validSolicit(
						_achizitiiS5,
						"achizitiiS5",
						170);
				validSolicit(
						_importB,
						"importB",
						171);
				validSolicit(
						_acINecorp,
						"acINecorp",
						172);
				validSolicit(
						_livrariBI,
						"livrariBI",
						173);
				validSolicit(
						_BUN24,
						"BUN24",
						174);
				validSolicit(
						_BUN20,
						"BUN20",
						175);
				validSolicit(
						_BUN19,
						"BUN19",
						176);
				validSolicit(
						_BUN9,
						"BUN9",
						177);
				validSolicit(
						_BUN5,
						"BUN5",
						178);
				validSolicit(
						_valoareScutit,
						"valoareScutit",
						179);
				validSolicit(
						_BunTI,
						"BunTI",
						180);
				validSolicit(
						_Prest24,
						"Prest24",
						181);
				validSolicit(
						_Prest20,
						"Prest20",
						182);
				validSolicit(
						_Prest19,
						"Prest19",
						183);
				validSolicit(
						_Prest9,
						"Prest9",
						184);
				validSolicit(
						_Prest5,
						"Prest5",
						185);
				validSolicit(
						_PrestScutit,
						"PrestScutit",
						186);
				validSolicit(
						_LIntra,
						"LIntra",
						187);
				validSolicit(
						_PrestIntra,
						"PrestIntra",
						188);
				validSolicit(
						_Export,
						"Export",
						189);
				validSolicit(
						_livINecorp,
						"livINecorp",
						190);
				validSolicit(
						_efectuat,
						"efectuat",
						191);

				// rule #17
				if (_totalPlata_A_f != _aggregTotalPlata_A) {
					// The equality is exact. For example, a declared 120 against an accumulated
					// 118 raises R17, with both numbers shown. The check runs only when
					// op_efectuate parsed.
					_validator
							.addError(
									1,
									"R17",
									"",
									_validator
											.fillParams(
													"atributul totalPlata_A (@0@) trebuie sa fie egal cu Suma(informatii.nrCui<i>) + Suma(rezumat2.baza[L + A + AI]) (@1@)",
													new Object[] {
															_totalPlata_A,
															Long.toString(_aggregTotalPlata_A) }));
				}
			}

			break;
		case ID_INT_INFORMATII:
			// Adds the four nrCui values to the R17 sum; for example 2, 0, 1 and 3 add 6. Because
			// it only adds, initialization must zero the sum between documents.
			_aggregTotalPlata_A += _nrCui1_f + _nrCui2_f + _nrCui3_f + _nrCui4_f;

			// From year 2017, nrFacturiL_PF, nrFacturiLS_PF and val_LS_PF must each be 0. Each
			// nonzero value raises its own rule, R132 to R134.
			if (_an_f >= 2017) {
				if (_nrFacturiL_PF_f != 0) {
					_validator
							.addError(
									1,
									"R132",
									"",
									_validator
											.fillParams(
													"Incepand cu perioada 1.2017 atributul nrFacturiL_PF (@0@) trebuie sa fie egal cu 0",
													new Object[] { _nrFacturiL_PF }));
				}
				if (_nrFacturiLS_PF_f != 0) {
					_validator
							.addError(
									1,
									"R133",
									"",
									_validator
											.fillParams(
													"Incepand cu perioada 1.2017 atributul nrFacturiLS_PF (@0@) trebuie sa fie egal cu 0",
													new Object[] { _nrFacturiLS_PF }));
				}
				if (_val_LS_PF_f != 0) {
					_validator
							.addError(
									1,
									"R134",
									"",
									_validator
											.fillParams(
													"Incepand cu perioada 1.2017 atributul val_LS_PF (@0@) trebuie sa fie egal cu 0",
													new Object[] { _val_LS_PF }));
				}
			}

			break;
		}
	}

	/**
	 * Reports a mismatch between a declared nrCuiN and the partner count for its type. The rule id
	 * is "R" plus the number, so 122 gives R122. Example: nrCui1 of 5 against 4 distinct type 1
	 * codes raises R122 showing 5 and 4. severity goes to addError as its last argument.
	 */
	private void validNumarParteneri(
			int referenceValue,
			int fieldValue,
			String fieldName,
			String opType,
			int rule,
			int severity ) {
		// Equal counts, including both zero, raise nothing.
		if (referenceValue == fieldValue)
			return;

		// Every type except "2" gets the word for distinct in the message, since only type 2 is a
		// raw tally.
		_validator
				.addError(
						1,
						new StringBuilder()
								.append("R")
								.append(Integer.toString(rule))
								.toString(),
						"",
						_validator
								.fillParams(
										new StringBuilder()
												.append("atributul ")
												.append(fieldName)
												.append(" (@0@) trebuie sa fie egal cu numarul de parteneri ")
												.append(
														!opType
																.equals("2") ? "distincti "
																: "")
												.append("de tip ")
												.append(opType)
												.append(" (@1@)")
												.toString(),
										new Object[] {
												Long.toString(fieldValue),
												Integer.toString(referenceValue) }),
						severity);
	}

	private void validValori(
			long aggregate,
			long fieldValue,
			String fieldName,
			String aggregName,
			String opType,
			int rule ) {
		if (aggregate == fieldValue)
			return;

		_validator
				.addError(
						1,
						new StringBuilder()
								.append("R")
								.append(Integer.toString(rule))
								.toString(),
						"",
						_validator
								.fillParams(
										new StringBuilder()
												.append("atributul ")
												.append(fieldName)
												.append(" (@0@) trebuie sa fie egal cu valoarea agregata din atributul ")
												.append(aggregName)
												.append(" din Op2 pt. tip_op2 = ")
												.append(opType)
												.append(" (@1@)")
												.toString(),
										new Object[] {
												Long.toString(fieldValue),
												Long.toString(aggregate) }));
	}

	/**
	 * Ties whether a TVA attribute is present to sistemTVA. Example: sistemTVA 0 with tvaCol19
	 * present gives R143A.1, and sistemTVA 1 with tvaDed24 absent gives R135.2. If sistemTVA
	 * failed to parse, neither fires.
	 */
	private void validTva(
			String fieldValue,
			String fieldName,
			String fieldId ) {
		if (_sistemTVA_ok
				&& fieldValue != null
				&& _sistemTVA_f == 0) {
			_validator.addError(
					1,
					new StringBuilder()
							.append("R")
							.append(fieldId)
							.append(".1")
							.toString(),
					"",
					_validator
							.fillParams(
									new StringBuilder()
											.append("daca atributul sistemTVA = 0 atunci atributul ")
											.append(fieldName)
											.append(" (@0@) nu trebuie sa fie completat")
											.toString(),
									new Object[] { fieldValue }));
		} else if (_sistemTVA_ok
				&& fieldValue == null
				&& _sistemTVA_f != 0) {
			// The .2 message has no placeholder, because there is no value to show when the
			// attribute is absent.
			_validator.addError(
					1,
					new StringBuilder()
							.append("R")
							.append(fieldId)
							.append(".2")
							.toString(),
					"",
					new StringBuilder()
							.append("daca atributul sistemTVA = 1 atunci atributul ")
							.append(fieldName)
							.append(" trebuie sa fie completat")
							.toString());
		}
	}

	/**
	 * The same presence rule as validTva, keyed on solicit and a numeric id. Example: solicit 0
	 * with BUN9 present gives R177.1, and solicit 1 with Export absent gives R189.2.
	 */
	private void validSolicit(
			String fieldValue,
			String fieldName,
			int fieldId ) {
		if (_solicit_ok
				&& fieldValue != null
				&& _solicit_f == 0) {
			_validator.addError(
					1,
					new StringBuilder()
							.append("R")
							.append(Integer.toString(fieldId))
							.append(".1")
							.toString(),
					"",
					_validator
							.fillParams(
									new StringBuilder()
											.append("daca atributul solicit = 0 atunci atributul ")
											.append(fieldName)
											.append(" (@0@) nu trebuie sa fie completat")
											.toString(),
									new Object[] { fieldValue }));
		} else if (_solicit_ok
				&& fieldValue == null
				&& _solicit_f != 0) {
			_validator.addError(
					1,
					new StringBuilder()
							.append("R")
							.append(Integer.toString(fieldId))
							.append(".2")
							.toString(),
					"",
					new StringBuilder()
							.append("daca atributul solicit = 1 atunci atributul ")
							.append(fieldName)
							.append(" trebuie sa fie completat")
							.toString());
		}
	}

	/**
	 * fieldValue is the number of times the section appeared. The id is "R" plus fieldId plus ".1"
	 * or ".2", so Op1 with 214 gives R214.1.
	 */
	private void validAparitii(
			int fieldValue,
			String fieldName,
			int fieldId,
			int mod ) {
		// A negative mod checks only that a section is absent when op_efectuate = 0 (rule .1). A
		// positive mod checks only that it is present when op_efectuate <> 0 (rule .2). Zero
		// checks both. Every call here passes -1, so only the .1 branch can fire.
		if (mod <= 0 && _op_efectuate_f == 0 && fieldValue > 0) {
			_validator
					.addError(
							1,
							new StringBuilder()
									.append("R")
									.append(Integer.toString(fieldId))
									.append(".1")
									.toString(),
							"",
							_validator
									.fillParams(
											new StringBuilder()
													.append("daca atributul op_efectuate = 0 atunci sectiunea ")
													.append(fieldName)
													.append(" nu trebuie sa apara (a aparut de @0@ ori)")
													.toString(),
											new Object[] { Long.toString(fieldValue) }));
		} else if (mod >= 0 && _op_efectuate_f != 0 && fieldValue == 0) {
			// The .2 message needs no count, since the section appeared zero times.
			_validator
					.addError(
							1,
							new StringBuilder()
									.append("R")
									.append(Integer.toString(fieldId))
									.append(".2")
									.toString(),
							"",
							new StringBuilder()
									.append("daca atributul op_efectuate <> 0 atunci sectiunea ")
									.append(fieldName)
									.append(" trebuie sa apara cel putin odata")
									.toString());
		}
	}

	/**
	 * Resets everything for a new document. Static lists and sets outlive any one instance, so
	 * without this, partners, series and aggregates from the previous document would leak into the
	 * next one's checks.
	 */
	public void initialization() {
		int i;

		// Nulls every slot of the static Rezumat1 and Detaliu lists, so the loops in aggregation
		// skip them until new entries are stored.
		for (i = 0; i < Rezumat1._listaRezumat1.length; i++) {
			Rezumat1._listaRezumat1[i] = null;
		}

		for (i = 0; i < Detaliu._listaDetaliu.length; i++) {
			Detaliu._listaDetaliu[i] = null;
		}

		// Empties the static sets Op1._unicitateCuiP, Op2._unicitateOp2 and Lista._unicitateLista,
		// which are kept across instances.
		Op1._unicitateCuiP.clear();
		Op2._unicitateOp2.clear();
		Lista._unicitateLista.clear();

		// Must restart at 0, since the informatii aggregation only ever adds to it before R17
		// compares.
		_aggregTotalPlata_A = 0;

		// The partner code sets and the type 2 counter are static, so clearing them here stops one
		// document's partners from counting toward the next one's nrCui checks.
		_CuiPOp1_1.clear();
		_CuiPOp1_2 = 0;
		_CuiPOp1_3.clear();
		_CuiPOp1_4.clear();

		_aggreg_nr_BF_i1 = 0;
		_aggreg_incasari_i1 = 0;
		_aggreg_incasari_i2 = 0;

		// Zeroing the series counters means a document without series passes the R129 to R131
		// checks when its invoice counts are also 0.
		_serieFacturiTip1 = 0;
		_serieFacturiTip2 = 0;
		_serieFacturiTip3 = 0;
		_serieFacturiTip4 = 0;

		_testR112 = false;

		// Every attribute returns to null, 0 and false, so any rule that tests an OK flag stays
		// quiet until checkTag reads that attribute again.
		_luna = null;
		_luna_f = 0;
		_luna_ok = false;
		_an = null;
		_an_f = 0;
		_an_ok = false;
		_tip_D394 = null;
		_tip_D394_ok = false;
		_sistemTVA = null;
		_sistemTVA_f = 0;
		_sistemTVA_ok = false;
		_op_efectuate = null;
		_op_efectuate_f = 0;
		_op_efectuate_ok = false;
		_cui = null;
		_cui_ok = false;
		_caen = null;
		_caen_ok = false;
		_den = null;
		_den_ok = false;
		_adresa = null;
		_adresa_ok = false;
		_telefon = null;
		_telefon_ok = false;
		_fax = null;
		_fax_ok = false;
		_mail = null;
		_mail_ok = false;
		_totalPlata_A = null;
		_totalPlata_A_f = 0;
		_totalPlata_A_ok = false;
		_cifR = null;
		_cifR_ok = false;
		_denR = null;
		_denR_ok = false;
		_functie_reprez = null;
		_functie_reprez_ok = false;
		_adresaR = null;
		_adresaR_ok = false;
		_telefonR = null;
		_telefonR_ok = false;
		_faxR = null;
		_faxR_ok = false;
		_mailR = null;
		_mailR_ok = false;
		_tip_intocmit = null;
		_tip_intocmit_f = 0;
		_tip_intocmit_ok = false;
		_den_intocmit = null;
		_den_intocmit_ok = false;
		_cif_intocmit = null;
		_cif_intocmit_f = 0;
		_cif_intocmit_ok = false;
		_calitate_intocmit = null;
		_calitate_intocmit_ok = false;
		_functie_intocmit = null;
		_functie_intocmit_ok = false;
		_optiune = null;
		_optiune_f = 0;
		_optiune_ok = false;
		_schimb_optiune = null;
		_schimb_optiune_f = 0;
		_schimb_optiune_ok = false;
		_nrCui1 = null;
		_nrCui1_f = 0;
		_nrCui1_ok = false;
		_nrCui2 = null;
		_nrCui2_f = 0;
		_nrCui2_ok = false;
		_nrCui3 = null;
		_nrCui3_f = 0;
		_nrCui3_ok = false;
		_nrCui4 = null;
		_nrCui4_f = 0;
		_nrCui4_ok = false;
		_nr_BF_i1 = null;
		_nr_BF_i1_f = 0;
		_nr_BF_i1_ok = false;
		_incasari_i1 = null;
		_incasari_i1_f = 0;
		_incasari_i1_ok = false;
		_incasari_i2 = null;
		_incasari_i2_f = 0;
		_incasari_i2_ok = false;
		_nrFacturi_terti = null;
		_nrFacturi_terti_f = 0;
		_nrFacturi_terti_ok = false;
		_nrFacturi_benef = null;
		_nrFacturi_benef_f = 0;
		_nrFacturi_benef_ok = false;
		_nrFacturi = null;
		_nrFacturi_f = 0;
		_nrFacturi_ok = false;
		_nrFacturiL_PF = null;
		_nrFacturiL_PF_f = 0;
		_nrFacturiL_PF_ok = false;
		_nrFacturiLS_PF = null;
		_nrFacturiLS_PF_f = 0;
		_nrFacturiLS_PF_ok = false;
		_val_LS_PF = null;
		_val_LS_PF_f = 0;
		_val_LS_PF_ok = false;
		_tvaDed24 = null;
		_tvaDed24_f = 0;
		_tvaDed24_ok = false;
		_tvaDed20 = null;
		_tvaDed20_f = 0;
		_tvaDed20_ok = false;
		_tvaDed19 = null;
		_tvaDed19_f = 0;
		_tvaDed19_ok = false;
		_tvaDed9 = null;
		_tvaDed9_f = 0;
		_tvaDed9_ok = false;
		_tvaDed5 = null;
		_tvaDed5_f = 0;
		_tvaDed5_ok = false;
		_tvaDedAI24 = null;
		_tvaDedAI24_f = 0;
		_tvaDedAI24_ok = false;
		_tvaDedAI20 = null;
		_tvaDedAI20_f = 0;
		_tvaDedAI20_ok = false;
		_tvaDedAI19 = null;
		_tvaDedAI19_f = 0;
		_tvaDedAI19_ok = false;
		_tvaDedAI9 = null;
		_tvaDedAI9_f = 0;
		_tvaDedAI9_ok = false;
		_tvaDedAI5 = null;
		_tvaDedAI5_f = 0;
		_tvaDedAI5_ok = false;
		_tvaCol24 = null;
		_tvaCol24_f = 0;
		_tvaCol24_ok = false;
		_tvaCol20 = null;
		_tvaCol20_f = 0;
		_tvaCol20_ok = false;
		_tvaCol19 = null;
		_tvaCol19_f = 0;
		_tvaCol19_ok = false;
		_tvaCol9 = null;
		_tvaCol9_f = 0;
		_tvaCol9_ok = false;
		_tvaCol5 = null;
		_tvaCol5_f = 0;
		_tvaCol5_ok = false;
		_incasari_ag = null;
		_incasari_ag_f = 0;
		_incasari_ag_ok = false;
		_costuri_ag = null;
		_costuri_ag_f = 0;
		_costuri_ag_ok = false;
		_marja_ag = null;
		_marja_ag_f = 0;
		_marja_ag_ok = false;
		_tva_ag = null;
		_tva_ag_f = 0;
		_tva_ag_ok = false;
		_pret_vanzare = null;
		_pret_vanzare_f = 0;
		_pret_vanzare_ok = false;
		_pret_cumparare = null;
		_pret_cumparare_f = 0;
		_pret_cumparare_ok = false;
		_marja_antic = null;
		_marja_antic_f = 0;
		_marja_antic_ok = false;
		_tva_antic = null;
		_tva_antic_f = 0;
		_tva_antic_ok = false;
		// solicit becomes not-OK here, which disables every validSolicit branch until it is read
		// again.
		_solicit = null;
		_solicit_f = 0;
		_solicit_ok = false;
		_achizitiiPE = null;
		_achizitiiPE_f = 0;
		_achizitiiPE_ok = false;
		_achizitiiCR = null;
		_achizitiiCR_f = 0;
		_achizitiiCR_ok = false;
		_achizitiiCB = null;
		_achizitiiCB_f = 0;
		_achizitiiCB_ok = false;
		_achizitiiCI = null;
		_achizitiiCI_f = 0;
		_achizitiiCI_ok = false;
		_achizitiiA = null;
		_achizitiiA_f = 0;
		_achizitiiA_ok = false;
		_achizitiiB24 = null;
		_achizitiiB24_f = 0;
		_achizitiiB24_ok = false;
		_achizitiiB20 = null;
		_achizitiiB20_f = 0;
		_achizitiiB20_ok = false;
		_achizitiiB19 = null;
		_achizitiiB19_f = 0;
		_achizitiiB19_ok = false;
		_achizitiiB9 = null;
		_achizitiiB9_f = 0;
		_achizitiiB9_ok = false;
		_achizitiiB5 = null;
		_achizitiiB5_f = 0;
		_achizitiiB5_ok = false;
		_achizitiiS24 = null;
		_achizitiiS24_f = 0;
		_achizitiiS24_ok = false;
		_achizitiiS20 = null;
		_achizitiiS20_f = 0;
		_achizitiiS20_ok = false;
		_achizitiiS19 = null;
		_achizitiiS19_f = 0;
		_achizitiiS19_ok = false;
		_achizitiiS9 = null;
		_achizitiiS9_f = 0;
		_achizitiiS9_ok = false;
		_achizitiiS5 = null;
		_achizitiiS5_f = 0;
		_achizitiiS5_ok = false;
		_importB = null;
		_importB_f = 0;
		_importB_ok = false;
		_acINecorp = null;
		_acINecorp_f = 0;
		_acINecorp_ok = false;
		_livrariBI = null;
		_livrariBI_f = 0;
		_livrariBI_ok = false;
		_BUN24 = null;
		_BUN24_f = 0;
		_BUN24_ok = false;
		_BUN20 = null;
		_BUN20_f = 0;
		_BUN20_ok = false;
		_BUN19 = null;
		_BUN19_f = 0;
		_BUN19_ok = false;
		_BUN9 = null;
		_BUN9_f = 0;
		_BUN9_ok = false;
		_BUN5 = null;
		_BUN5_f = 0;
		_BUN5_ok = false;
		_valoareScutit = null;
		_valoareScutit_f = 0;
		_valoareScutit_ok = false;
		_BunTI = null;
		_BunTI_f = 0;
		_BunTI_ok = false;
		_Prest24 = null;
		_Prest24_f = 0;
		_Prest24_ok = false;
		_Prest20 = null;
		_Prest20_f = 0;
		_Prest20_ok = false;
		_Prest19 = null;
		_Prest19_f = 0;
		_Prest19_ok = false;
		_Prest9 = null;
		_Prest9_f = 0;
		_Prest9_ok = false;
		_Prest5 = null;
		_Prest5_f = 0;
		_Prest5_ok = false;
		_PrestScutit = null;
		_PrestScutit_f = 0;
		_PrestScutit_ok = false;
		_LIntra = null;
		_LIntra_f = 0;
		_LIntra_ok = false;
		_PrestIntra = null;
		_PrestIntra_f = 0;
		_PrestIntra_ok = false;
		_Export = null;
		_Export_f = 0;
		_Export_ok = false;
		_livINecorp = null;
		_livINecorp_f = 0;
		_livINecorp_ok = false;
		// The last reset; _lunaMin and the _prsAfiliat fields are not among those reset here.
		_efectuat = null;
		_efectuat_f = 0;
		_efectuat_ok = false;
	}
}
