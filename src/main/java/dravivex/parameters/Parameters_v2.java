/*
 * Fills the third parameter set with the same letter lists as before and eleven product codes,
 * most of them four digits long, sorting each array after filling it.
 */
package dravivex.parameters;

import dravivex.Parameters;

import java.util.Arrays;

//=====================================================
public class Parameters_v2 extends Parameters
{
  public Parameters_v2()
  {
    _listaTipD394  = new String[4];
    _listaTipD394[0] = "L";
    _listaTipD394[1] = "T";
    _listaTipD394[2] = "S";
    _listaTipD394[3] = "A";
    Arrays.sort(_listaTipD394);

    _listaTipOperatie  = new String[4];
    _listaTipOperatie[0] = "A";
    _listaTipOperatie[1] = "L";
    _listaTipOperatie[2] = "C";
    _listaTipOperatie[3] = "V";
    Arrays.sort(_listaTipOperatie);

    // Lista BIC 'relevante' conf. Nomenclator
    // 1001 1002 1003 1004 1005 1201 1205 120400 120600 121291 10086000

    _listaCodProdus  = new String[11];
    _listaCodProdus[0] = "1001";
    _listaCodProdus[1] = "1002";
    _listaCodProdus[2] = "1003";
    _listaCodProdus[3] = "1004";
    _listaCodProdus[4] = "1005";
    _listaCodProdus[5] = "1201";
    _listaCodProdus[6] = "1205";
    _listaCodProdus[7] = "120400";
    _listaCodProdus[8] = "120600";
    _listaCodProdus[9] = "121291";
    _listaCodProdus[10]  = "10086000";
    // Here sorting moves entries: 10086000 goes from index 10 to index 5, right after 1005, and
    // 120400 lands before 1205 because 4 precedes 5. The result is 1001 to 1005, 10086000, 1201,
    // 120400, 1205, 120600, 121291.
    Arrays.sort(_listaCodProdus);
  }
}
