/*
 * Validates one Lista element's five required attributes and enforces that each caen, cota and
 * operat combination appears once. checkTag checks caen and cota against lists from _params, and
 * operat and the amounts against numeric ranges, keeping string, value and ok flag for each.
 * aggregation builds a key from the three identifying values and records it in a static set,
 * reporting R193.1 on a repeat. initialization resets the per-element fields but not the set.
 */
package dravivex.v3;

import dec.DECConst;

import java.util.HashSet;
import java.util.Set;

public class Lista extends DataObjectRoot {

    public static final int TAG_COUNT = 1;
    public static final int ID_INT_LISTA = 0;
    /**
     * Static, so one set is shared by every Lista instance. Keys are only added here, never
     * removed, and build up for as long as the class is loaded.
     */
    public static Set<String> _unicitateLista = new HashSet<>();
    String _caen;
    long _caen_f;
    boolean _caen_ok;
    String _cota;
    long _cota_f;
    boolean _cota_ok;
    String _operat;
    long _operat_f;
    boolean _operat_ok;
    String _valoare;
    long _valoare_f;
    boolean _valoare_ok;
    String _tva;
    long _tva_f;
    boolean _tva_ok;

    public Lista(ValidatorImpl validator, DataObjectRoot parent) {
        super(validator, parent, TAG_COUNT);
    }

    public void checkTag(int offset) {
        startValidation(offset);

        // <attribute name="caen" type="xsd:string" use="required" x-title="---"/>
        _caen = _validator.nextAttributeInList(_params._listaCaen, "caen", 0, 1, 1);
        _caen_f = _validator._integerValue;
        _caen_ok = _validator._attributeOK;
        // <attribute name="cota" type="xsd:string" use="required" x-title="---"/>
        _cota = _validator.nextAttributeInList(_params._coteTVA2, "cota", 0, 1, 1);
        _cota_f = _validator._integerValue;
        _cota_ok = _validator._attributeOK;
        // <attribute name="operat" type="xsd:integer" use="required" x-title="---"/>
        _operat = _validator.nextAttributeInInterval(1, 2, "operat", 0, 1, 1);
        _operat_f = _validator._integerValue;
        _operat_ok = _validator._attributeOK;
        // <attribute name="valoare" type="xsd:integer" use="required" x-title="---"/>
        _valoare = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "valoare", 0, 1, 1);
        _valoare_f = _validator._integerValue;
        _valoare_ok = _validator._attributeOK;
        // <attribute name="tva" type="xsd:integer" use="required" x-title="---"/>
        _tva = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "tva", 0, 1, 1);
        _tva_f = _validator._integerValue;
        _tva_ok = _validator._attributeOK;

        endValidation(offset);
    }

    public void aggregation(int offset) {
        // Valadiri la nivel de atribut:
        //(caen, cota si operat) trebuie  sa fie unice pe întreaga declaraţie
        String cheie;
        // The key is only built when all three parts validated, so an element with a bad caen,
        // cota or operat is neither checked for duplicates nor recorded.
        if (_caen_ok && _cota_ok && _operat_ok) {
            // cota and operat enter the key as their numeric values, and caen as its string. For
            // example, caen "4711", cota 19 and operat 1 give "4711|19|1".
            cheie = _caen + "|" + Long.toString(_cota_f) + "|" + Long.toString(_operat_f);
            // The first element with a given key is recorded, and each later one with the same key
            // gets R193.1.
            if (_unicitateLista.contains(cheie)) {
                _validator.addError(1, "R193.1", "", _validator.fillParams("sectiunea Lista pentru caen (@0@) cota (@1@) si operat (@2@) nu este unica", new Object[]{_caen, _cota, _operat}));
            } else {
                _unicitateLista.add(cheie);
            }
        }
    }

    public void initialization() {

        _caen = null;
        _caen_f = 0;
        _caen_ok = false;
        _cota = null;
        _cota_f = 0;
        _cota_ok = false;
        _operat = null;
        _operat_f = 0;
        _operat_ok = false;
        _valoare = null;
        _valoare_f = 0;
        _valoare_ok = false;
        _tva = null;
        _tva_f = 0;
        _tva_ok = false;
    }
}
