/*
 * Holds the lookup lists of allowed codes that a version subclass fills, plus a pair index that
 * DataObjectRoot.setParams overwrites from the validator's info.
 */
package dravivex;

//-------------------------------------------------------
public abstract class Parameters
{
  public static final String DECLARATION_name  = "d394";

  public Long[] _tipPartener;
  public Long[] _tipPartenerOp1;
  public Long[] _nomenclatorBunuri;
  public Long[] _listaCaen;
  public Long[] _coteTVA;
  public Long[] _coteTVA2;
  public String[] _listaTipD394;
  public String[] _listaTipOperatie;
  public String[] _listaCodProdus; // Lista BIC 'relevante' de inclus la raport
  public String[] _listaTari;
  public String[] _listaJud;
  public String[] _coduriCaen;
  public String[] _listaCodPR;
  public String[] _tipOperatie;

  /**
   * The subclasses here leave this alone; its value comes from setParams.
   */
  public int _indexOfPair;
}
