/*
 * Validates the attributes of one invoice element through the shared validator, then checks how
 * the amount attributes relate to the invoice type. For each attribute, checkTag keeps three
 * things: the raw string, the numeric value taken from the validator's _integerValue, and the
 * _attributeOK flag. It reads them between startValidation and endValidation. aggregation then
 * uses those flags and values to require the ten base and VAT amounts exactly when tip_factura is
 * 3. initialization puts every field back to null, 0 or false.
 */
package dravivex.v3;

import dec.DECConst;

public class Facturi extends DataObjectRoot {

    public static final int TAG_COUNT = 1;
    public static final int ID_INT_FACTURI = 0;
    String _tip_factura;
    long _tip_factura_f;
    boolean _tip_factura_ok;
    String _serie;
    boolean _serie_ok;
    String _nr;
    boolean _nr_ok;
    String _baza24;
    long _baza24_f;
    boolean _baza24_ok;
    String _baza20;
    long _baza20_f;
    boolean _baza20_ok;
    String _baza19;
    long _baza19_f;
    boolean _baza19_ok;
    String _baza9;
    long _baza9_f;
    boolean _baza9_ok;
    String _baza5;
    long _baza5_f;
    boolean _baza5_ok;
    String _tva5;
    long _tva5_f;
    boolean _tva5_ok;
    String _tva9;
    long _tva9_f;
    boolean _tva9_ok;
    String _tva19;
    long _tva19_f;
    boolean _tva19_ok;
    String _tva20;
    long _tva20_f;
    boolean _tva20_ok;
    String _tva24;
    long _tva24_f;
    boolean _tva24_ok;

    public Facturi(ValidatorImpl validator, DataObjectRoot parent) {
        super(validator, parent, TAG_COUNT);
    }

    public void checkTag(int offset) {

        startValidation(offset);

        // <attribute name="tip_factura" type="xsd:integer" use="optional" x-title="---"/>
        _tip_factura = _validator.nextAttributeInInterval(1, 4, "tip_factura", 0, 1, 0);
        // _integerValue and _attributeOK are read straight after each validator call, before the
        // next attribute is read, so that they describe the attribute just parsed.
        _tip_factura_f = _validator._integerValue;
        _tip_factura_ok = _validator._attributeOK;
        // <attribute name="serie" type="xsd:string" use="optional" x-title="---"/>
        _serie = _validator.nextAttribute("serie", 20, 4, 0);
        _serie_ok = _validator._attributeOK;
        // <attribute name="nr" type="xsd:string" use="required" x-title="---"/>
        _nr = _validator.nextAttribute("nr", 20, 4, 1);
        _nr_ok = _validator._attributeOK;
        // <attribute name="baza24" type="xsd:integer" use="optional" x-title="---"/>
        _baza24 = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "baza24", 0, 1, 0);
        _baza24_f = _validator._integerValue;
        _baza24_ok = _validator._attributeOK;
        // <attribute name="baza20" type="xsd:integer" use="optional" x-title="---"/>
        _baza20 = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "baza20", 0, 1, 0);
        _baza20_f = _validator._integerValue;
        _baza20_ok = _validator._attributeOK;
        // <attribute name="baza19" type="xsd:integer" use="optional" x-title="---"/>
        _baza19 = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "baza19", 0, 1, 0);
        _baza19_f = _validator._integerValue;
        _baza19_ok = _validator._attributeOK;
        // <attribute name="baza9" type="xsd:integer" use="optional" x-title="---"/>
        _baza9 = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "baza9", 0, 1, 0);
        _baza9_f = _validator._integerValue;
        _baza9_ok = _validator._attributeOK;
        // <attribute name="baza5" type="xsd:integer" use="optional" x-title="---"/>
        _baza5 = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "baza5", 0, 1, 0);
        _baza5_f = _validator._integerValue;
        _baza5_ok = _validator._attributeOK;
        // <attribute name="tva5" type="xsd:integer" use="optional" x-title="---"/>
        _tva5 = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "tva5", 0, 1, 0);
        _tva5_f = _validator._integerValue;
        _tva5_ok = _validator._attributeOK;
        // <attribute name="tva9" type="xsd:integer" use="optional" x-title="---"/>
        _tva9 = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "tva9", 0, 1, 0);
        _tva9_f = _validator._integerValue;
        _tva9_ok = _validator._attributeOK;
        // <attribute name="tva19" type="xsd:integer" use="optional" x-title="---"/>
        _tva19 = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "tva19", 0, 1, 0);
        _tva19_f = _validator._integerValue;
        _tva19_ok = _validator._attributeOK;
        // <attribute name="tva20" type="xsd:integer" use="optional" x-title="---"/>
        _tva20 = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "tva20", 0, 1, 0);
        _tva20_f = _validator._integerValue;
        _tva20_ok = _validator._attributeOK;
        // <attribute name="tva24" type="xsd:integer" use="optional" x-title="---"/>
        _tva24 = _validator.nextAttributeInInterval(DECConst.M_LONG_15, DECConst.LONG_15, "tva24", 0, 1, 0);
        _tva24_f = _validator._integerValue;
        _tva24_ok = _validator._attributeOK;

        endValidation(offset);
    }

    private void valid(String c, String atr, String err) {
        // Valadiri la nivel de atribut:
        if (_tip_factura_ok && c != null && _tip_factura_f != 3) {
            // fillParams puts c in place of the @0@ placeholder, so the message shows the value
            // that should not be there.
            _validator.addError(1, "R" + err + ".1", "", _validator.fillParams("daca atributul tip_factura <> 3 atunci atributul " + atr + " (@0@) nu trebuie sa fie completat", new Object[]{c}));
        } else if (_tip_factura_ok && c == null && _tip_factura_f == 3) {
            // There is no value to show here, so the message is passed without fillParams.
            _validator.addError(1, "R" + err + ".2", "", "daca atributul tip_factura = 3 atunci atributul "+atr+" trebuie sa fie completat");
        }
    }

    /**
     * Runs the type-3 rule on each amount attribute in turn. The rule numbers are fixed per
     * attribute: baza19 and tva19 use the suffixed 205A and 209A next to 205 and 209.
     */
    public void aggregation(int offset) {
        valid(_baza24, "baza24", "204");
        valid(_baza20, "baza20", "205");
        valid(_baza19, "baza19", "205A");
        valid(_baza9, "baza9", "206");
        valid(_baza5, "baza5", "207");
        valid(_tva5, "tva5", "208");
        valid(_tva9, "tva9", "209");
        valid(_tva19, "tva19", "209A");
        valid(_tva20, "tva20", "210");
        valid(_tva24, "tva24", "211");
    }

    /**
     * Clears every field so that a reused instance starts with null strings, zero values and false
     * flags. Otherwise aggregation could act on the previous element's values.
     */
    public void initialization() {
        _tip_factura = null;
        _tip_factura_f = 0;
        _tip_factura_ok = false;
        _serie = null;
        _serie_ok = false;
        _nr = null;
        _nr_ok = false;
        _baza24 = null;
        _baza24_f = 0;
        _baza24_ok = false;
        _baza20 = null;
        _baza20_f = 0;
        _baza20_ok = false;
        _baza19 = null;
        _baza19_f = 0;
        _baza19_ok = false;
        _baza9 = null;
        _baza9_f = 0;
        _baza9_ok = false;
        _baza5 = null;
        _baza5_f = 0;
        _baza5_ok = false;
        _tva5 = null;
        _tva5_f = 0;
        _tva5_ok = false;
        _tva9 = null;
        _tva9_f = 0;
        _tva9_ok = false;
        _tva19 = null;
        _tva19_f = 0;
        _tva19_ok = false;
        _tva20 = null;
        _tva20_f = 0;
        _tva20_ok = false;
        _tva24 = null;
        _tva24_f = 0;
        _tva24_ok = false;
    }
}
