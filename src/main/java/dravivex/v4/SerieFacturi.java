package dravivex.v4;

/**
 * The "SerieFacturi" class implements the
 * business rules for the "SerieFacturi" object
 */

public class SerieFacturi extends DataObjectRoot {
    public static final int TAG_COUNT = 1;
    public static final int ID_INT_SERIEFACTURI = 0;

    /** attributes **/
    String _tip;
    long _tip_f;
    boolean _tip_ok;

    String _serieI;
    boolean _serieI_ok;

    String _nrI;
    boolean _nrI_ok;

    String _nrF;
    boolean _nrF_ok;

    String _den;
    boolean _den_ok;

    String _cui;
    boolean _cui_ok;


    /**
     * SerieFacturi Constructor
     */

    public SerieFacturi(ValidatorImpl validator,
                        DataObjectRoot parent) {
        super(validator,
              parent,
              TAG_COUNT);
    }

    /** override from root **/

    public void checkTag(int tag) {
        startValidation(tag);

        /**
            <xs:attribute form="unqualified" name="tip" required="true"/>
         **/

        _tip = _validator.nextAttributeInInterval(1L,
                                                  4L,
                                                  "tip",
                                                  0,
                                                  1,
                                                  1);
        _tip_f = _validator._integerValue;
        _tip_ok = _validator._attributeOK;

        /**
            <xs:attribute form="unqualified" name="serieI" use="optional"/>
         **/

        _serieI = _validator.nextAttribute("serieI",
                                           20,
                                           4,
                                           0);
        _serieI_ok = _validator._attributeOK;

        /**
            <xs:attribute form="unqualified" name="nrI" required="true"/>
         **/

        _nrI = _validator.nextAttribute("nrI",
                                        20,
                                        4,
                                        1);
        _nrI_ok = _validator._attributeOK;

        /**
            <xs:attribute form="unqualified" name="nrF" use="optional"/>
         **/

        _nrF = _validator.nextAttribute("nrF",
                                        20,
                                        4,
                                        0);
        _nrF_ok = _validator._attributeOK;

        /**
            <xs:attribute form="unqualified" name="den" use="optional"/>
         **/

        _den = _validator.nextAttribute("den",
                                        100,
                                        4,
                                        0);
        _den_ok = _validator._attributeOK;

        /**
            <xs:attribute form="unqualified" name="cui" use="optional"/>
         **/

        _cui = _validator.nextAttributeAsCui("cui",
                                             0);
        _cui_ok = _validator._attributeOK;

        endValidation(tag);
    }

    /**
     * i. Validari la nivel de obiect

     * R118: daca atributul tip este 3 sau 4 atunci atributul den trebuie sa existe,
     *       daca atributul tip este 1 sau 2 atunci atributul den nu trebuie sa existe
     * R119: daca atributul tip este 3 sau 4 atunci atributul cui trebuie sa existe,
     *       daca atributul tip este 1 sau 2 atunci atributul cui nu trebuie sa existe
     */

    private void valid(String val, String col, int rNo) {
        /**
        Required/not wanted ?
         */
        if ((val == null)&&( (_tip_f == 3)||(_tip_f == 4))) {
                _validator.addError(1,
                                    "R"+rNo,
                                    "",
                                    "daca atributul tip este 3 sau 4 atunci atributul "+col+" nu trebuie sa fie nul");
        }
        else if ((val != null)&&( (_tip_f == 1)||(_tip_f == 2))) {
                _validator.addError(1,
                                    "R"+rNo,
                                    "",
                                    _validator.fillParams("daca atributul tip este 1 sau 2 atunci atributul "+col+" (@0@) nu trebuie sa existe",
                                                          new Object[] {
                                                              val
                                                          }));
        }
    }

    /**
     * aggregation operation
     */

    public void aggregation(int tag) {
        Declaratie394 declaratie394 = (Declaratie394) _parent;

        // Both the counters and the R118 and R119 checks are skipped when tip failed validation,
        // so an out-of-range tip adds neither a count nor a den/cui error.
        if (_tip_ok) {
            // Tip is already limited to the range 1 to 4, so exactly one parent counter is
            // incremented for each valid series.
            if (_tip_f == 1)
                declaratie394._serieFacturiTip1++;
            else
                if (_tip_f == 2)
                    declaratie394._serieFacturiTip2++;
                else
                    if (_tip_f == 3)
                        declaratie394._serieFacturiTip3++;
                    else
                        if (_tip_f == 4)
                            declaratie394._serieFacturiTip4++;

            valid(_den, "den", 118);
            valid(_cui, "cui", 119);
        }
    }

    /**
     * Initilation for new iteration
     */

    public void initialization() {

        /** attributes **/
        _tip = null;
        _tip_f = 0;
        _tip_ok = false;

        _serieI = null;
        _serieI_ok = false;

        _nrI = null;
        _nrI_ok = false;

        _nrF = null;
        _nrF_ok = false;

        _den = null;
        _den_ok = false;

        _cui = null;
        _cui_ok = false;
    }
}
