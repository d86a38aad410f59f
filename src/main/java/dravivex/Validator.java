/*
 * Registers the d394 declaration with the base validator, passing its name and a table that maps
 * each starting month to a version string and two indexes.
 */
package dravivex;

import dec.ValidatorRoot;

//=======================================================
public class Validator extends ValidatorRoot
{
  public static final String DECLARATION_name  = "d394";

  // one entry per declaration version: start month, version, interpretation indexes, date
  private static String[] _dateVersionTable =
  {         "2012-01 J1.0.1 0 0 2012-01-16",
            "2013-09 J1.2.1 0 1 2013-10-28",
            "2013-12 J2.0.0 1 1 2013-12-12",
            "2016-01 J2.1.0 1 2 2016-04-04",
            "2016-07 J3.2.5 2 3 2019-09-09",
            "2020-09 J5.0.0 3 3 2020-09-01",
            "2022-04 J6.0.1 4 5 2022-05-06",
            "2025-01 J7.0.0 4 6 2025-02-10",
  };

  public Validator()
  {
    // Rows run in ascending start-month order, and neither index column decreases from one row to
    // the next.
    initialize( DECLARATION_name, _dateVersionTable);
  }
}
