/*
 * Fills the first parameter set with four declaration-type letters, four operation-type letters
 * and eleven product codes, sorting each array in place after filling it.
 */
package dravivex.parameters;

import dravivex.Parameters;

import java.util.Arrays;

//=====================================================
public class Parameters_v0 extends Parameters
{
  public Parameters_v0()
  {
    _listaTipD394  = new String[4];
    _listaTipD394[0] = "L";
    _listaTipD394[1] = "T";
    _listaTipD394[2] = "S";
    _listaTipD394[3] = "A";
    // Sorting turns L, T, S, A into A, L, S, T, so the indexes no longer match the assignments
    // above.
    Arrays.sort(_listaTipD394);

    _listaTipOperatie  = new String[4];
    _listaTipOperatie[0] = "A";
    _listaTipOperatie[1] = "L";
    _listaTipOperatie[2] = "C";
    _listaTipOperatie[3] = "V";
    Arrays.sort(_listaTipOperatie);

    //Codurile BIC 'relevante' conf. Nomenclatorului

    _listaCodProdus  = new String[11];
    _listaCodProdus[0] = "10011000";
    _listaCodProdus[1] = "10019010";
    _listaCodProdus[2] = "10019091";
    _listaCodProdus[3] = "10019099";
    _listaCodProdus[4] = "10020000";
    _listaCodProdus[5] = "100300";
    _listaCodProdus[6] = "1005";
    _listaCodProdus[7] = "120100";
    _listaCodProdus[8] = "1205";
    _listaCodProdus[9] = "120600";
    _listaCodProdus[10]  = "121291";
    // The codes are already assigned in string order, for example 100300 before 1005, so this sort
    // leaves every index as written.
    Arrays.sort(_listaCodProdus);
  }
}
