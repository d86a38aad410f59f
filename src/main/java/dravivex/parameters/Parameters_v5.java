package dravivex.parameters;

import java.util.Arrays;

//=====================================================
public class Parameters_v5 extends Parameters_v3
{
  /**
   * Code lists of the formats from 2022-04 (package v4): the lists of Parameters_v3, with the
   * operation type NA (the 9-slot Rezumat1 arrays of v4) and the bun / codPR 36.
   */
  public Parameters_v5()
  {
    _listaTipOperatie  = new String[] {
      "L", "LS", "A", "AI", "AS", "V", "C", "N", "NA"
    };
    // Each list is sorted right after it is filled, so entries may be written in any order.
    // Strings sort lexically, which puts "NA" after "N".
    Arrays.sort(_listaTipOperatie);

    _nomenclatorBunuri  = new Long[] {
      21L, 22L, 23L, 24L, 25L, 26L, 27L, 28L, 29L, 30L, 31L, 32L, 33L, 34L, 35L, 36L
    };
    Arrays.sort(_nomenclatorBunuri);

    _listaCodPR  = new String[] {
      "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31", "32", "33", "34", "35", "36"
    };
    Arrays.sort(_listaCodPR);
  }
}
