package dravivex.parameters;

//=====================================================
public class Parameters_v6 extends Parameters_v5
{
  /**
   * Code lists of the formats from 2025-01 (package v4): the same lists as Parameters_v5.
   */
  public Parameters_v6()
  {
  }
}
