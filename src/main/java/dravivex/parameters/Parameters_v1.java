/*
 * Fills the second parameter set with the same declaration-type and operation-type letters as the
 * first and a twelve-code product list, sorting each array after filling it.
 */
package dravivex.parameters;

import dravivex.Parameters;

import java.util.Arrays;

//=====================================================
public class Parameters_v1 extends Parameters
{
  public Parameters_v1()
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
    // A, L, C, V sorts to A, C, L, V.
    Arrays.sort(_listaTipOperatie);

    // Lista BIC 'relevante' conf. Nomenclator
    // 10011100 10011900 10019110 10019120 10019900 1002 1003 1005 1201 1205 120600 121291

    _listaCodProdus  = new String[12];
    _listaCodProdus[0] = "10011100";
    _listaCodProdus[1] = "10011900";
    _listaCodProdus[2] = "10019110";
    _listaCodProdus[3] = "10019120";
    _listaCodProdus[4] = "10019900";
    _listaCodProdus[5] = "1002";
    _listaCodProdus[6] = "1003";
    _listaCodProdus[7] = "1005";
    _listaCodProdus[8] = "1201";
    _listaCodProdus[9] = "1205";
    _listaCodProdus[10] = "120600";
    _listaCodProdus[11]  = "121291";
    // Sorting compares strings, not numbers, so four-digit codes sit among eight-digit ones:
    // 10019900 precedes 1002 because its fourth character, 1, comes before 2. The list is already
    // in this order.
    Arrays.sort(_listaCodProdus);
  }
}
