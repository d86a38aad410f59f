// Stand-in for the host program's class dec.Info: the values of one run that the plug-in fills.
package dec;

import java.util.LinkedHashMap;
import java.util.Map;

public class Info
{
  public String _tipPerioada;
  public String _luna;
  public String _perioada;
  public String _an;
  public String _cif;
  public String _denumire;
  public String _adresa;
  public String _telefon;
  public String _fax;
  public String _mail;
  public String _sumaControl;
  public String _numeDeclar;
  public String _prenumeDeclar;
  public String _functieDeclar;
  public int _indexOfPair;
  public int _decId;

  private final Map<String, Object> _values  = new LinkedHashMap<String, Object>();

  public void setValue( String key, String value)
  {
    _values.put( key, value);
  }

  public void setValue( String key, String[] values)
  {
    _values.put( key, values);
  }

  public Map<String, Object> getValues()
  {
    return _values;
  }
}
