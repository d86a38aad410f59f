// Stand-in for the host program's class dec.DECValidatorRoot: the base of every
// dravivex.vN.ValidatorImpl. It streams the XML with SAX, makes the structural checks (element
// names, namespace, order by the precedence table, occurrences), exposes each element's attributes
// to the readers and keeps the messages of the run.
package dec;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public abstract class DECValidatorRoot
{
  public boolean _attributeOK;
  public long _integerValue;
  public Info _info;
  public int _extractValuesFlag;
  protected boolean _writeDB;
  protected int _option;

  private DECTag[] _tags;
  private final Set<Long> _precedence  = new HashSet<Long>();
  private String _namespace;
  private Object _params;
  private String _element;
  private Attributes _attributes;
  private List<String> _asked  = new ArrayList<String>();
  final List<String[]> _messages  = new ArrayList<String[]>();

  private static final Pattern INTEGER  = Pattern.compile( "-?[0-9]{1,18}");
  private static final Pattern EMAIL  = Pattern.compile( "[^@\\s]+@[^@\\s]+");
  private static final int[] KEY_CUI  = { 7, 5, 3, 2, 1, 7, 5, 3, 2 };
  private static final int[] KEY_NIF  = { 2, 7, 9, 1, 4, 6, 3, 5, 8, 2, 7, 9 };

  public DECValidatorRoot()
  {
  }

  protected void init( DECTag[] tags, long[] precedenceTable, String namespace)
  {
    _tags  = tags;
    _namespace  = namespace;
    for( long p : precedenceTable)
      _precedence.add( p);
  }

  // ------------------------------------------------------------------
  // precedence table: kind of the current event, its tag, the previous event's tag
  // ------------------------------------------------------------------
  private static long pair( int kind, int tag, int prev)
  {
    return ((long)kind << 40) | ((long)tag << 20) | prev;
  }

  protected static long start( int tag)                  { return pair( 0, tag, 0); }
  protected static long startStart( int tag, int prev)   { return pair( 1, tag, prev); }
  protected static long startEnd( int tag, int prev)     { return pair( 2, tag, prev); }
  protected static long endEnd( int tag, int prev)       { return pair( 3, tag, prev); }
  protected static long endStart( int tag, int prev)     { return pair( 4, tag, prev); }

  // ------------------------------------------------------------------
  // callbacks
  // ------------------------------------------------------------------
  public abstract void initializareDocument();
  public abstract int validareStartTag( int id);
  public abstract int validareEndTag( int id);
  public abstract void finalizareDocument( Info info);
  protected abstract DECDbAccessRoot getDbAccess();
  protected abstract void endDeclaratie( int outcome);

  public Object getParams()
  {
    return _params;
  }

  // ------------------------------------------------------------------
  // one run: the host's order (database mode when connection is not null)
  // ------------------------------------------------------------------
  int run( String fileName, Info info, Object params, int extractFlag, Connection connection, int decId)
  {
    _params  = params;
    _info  = info;
    _extractValuesFlag  = extractFlag;
    _writeDB  = false;
    if( connection != null)
    {
      String msg  = getDbAccess().connectDB( connection);
      if( msg != null)
      {
        addError( 1, "", "conectare baza de date", msg);
        return outcome();
      }
      _writeDB  = true;
      _info._decId  = decId;
      _option  = 0;
    }
    initializareDocument();
    boolean complete  = parse( fileName);
    if( complete || _extractValuesFlag == 2)
      finalizareDocument( info);
    int outcome  = outcome();
    if( connection != null)
      endDeclaratie( outcome);
    return outcome;
  }

  int outcome()
  {
    int outcome  = 0;
    for( String[] m : _messages)
      outcome  = Math.max( outcome, "E".equals( m[3]) ? 2 : 1);
    return outcome;
  }

  /** Returns true when the parse reached the root end without a structural error. */
  private boolean parse( String fileName)
  {
    final long[] previous  = { -1, -1 };     // kind (0 start, 1 end) and tag of the previous event
    final List<int[]> counts  = new ArrayList<int[]>();   // occurrences per open parent
    try
    {
      SAXParserFactory factory  = SAXParserFactory.newInstance();
      factory.setNamespaceAware( true);
      factory.newSAXParser().parse( new File( fileName), new DefaultHandler()
      {
        @Override
        public void startElement( String uri, String localName, String qName, Attributes atts) throws SAXException
        {
          int id  = tagOf( uri, localName);
          long rule  = previous[0] < 0 ? start( id) : previous[0] == 0 ? startStart( id, (int)previous[1]) : startEnd( id, (int)previous[1]);
          checkOrder( rule, localName);
          if( !counts.isEmpty())
          {
            int n  = ++counts.get( counts.size() - 1)[id];
            if( _tags[id]._maxOcc > 0 && n > _tags[id]._maxOcc)
              stop( localName, "elementul apare de mai mult de " + _tags[id]._maxOcc + " ori");
          }
          counts.add( new int[_tags.length]);
          previous[0]  = 0;
          previous[1]  = id;
          _element  = localName;
          _attributes  = atts;
          validareStartTag( id);
          _attributes  = null;
          if( _extractValuesFlag == 2)
            throw new Stop();
        }

        @Override
        public void endElement( String uri, String localName, String qName) throws SAXException
        {
          int id  = tagOf( uri, localName);
          checkOrder( previous[0] == 0 ? endStart( id, (int)previous[1]) : endEnd( id, (int)previous[1]), localName);
          int[] children  = counts.remove( counts.size() - 1);
          if( counts.isEmpty())
          {
            for( DECTag t : _tags)
              if( t._minOcc > 0 && t._id != id && children[t._id] == 0)
                stop( t._name, "elementul obligatoriu lipseste");
          }
          previous[0]  = 1;
          previous[1]  = id;
          validareEndTag( id);
        }
      });
      return true;
    }
    catch( Stop ex)
    {
      return false;
    }
    catch( SAXParseException ex)
    {
      addError( 1, "", "XML", "linia " + ex.getLineNumber() + ": " + ex.getMessage());
    }
    catch( SAXException | IOException | ParserConfigurationException ex)
    {
      addError( 1, "", "XML", ex.toString());
    }
    return false;
  }

  private static class Stop extends SAXException
  {
  }

  private void stop( String title, String message) throws Stop
  {
    addError( 1, "", title, message);
    throw new Stop();
  }

  private int tagOf( String uri, String localName) throws Stop
  {
    for( DECTag t : _tags)
    {
      if( t._name.equals( localName))
      {
        if( !_namespace.equals( uri))
          stop( localName, "spatiul de nume '" + uri + "' difera de '" + _namespace + "'");
        return t._id;
      }
    }
    stop( localName, "element necunoscut");
    return -1;
  }

  private void checkOrder( long rule, String localName) throws Stop
  {
    if( !_precedence.contains( rule))
      stop( localName, "elementul nu este permis in aceasta pozitie");
  }

  // ------------------------------------------------------------------
  // attributes
  // ------------------------------------------------------------------
  public void initializeAtribList( Object cached)
  {
    _asked  = new ArrayList<String>();
  }

  public Object finalizeAttribCheck()
  {
    for( int i  = 0; _attributes != null && i < _attributes.getLength(); i++)
    {
      // attributes of other namespaces (xsi:schemaLocation, ...) are not the element's own
      if( _attributes.getURI( i).isEmpty() && !_asked.contains( _attributes.getLocalName( i)))
        addError( 1, "", _element + "." + _attributes.getLocalName( i), "atribut necunoscut");
    }
    return _asked;
  }

  /** Common part of the readers: null when absent, else the text; sets the fields for text. */
  private String read( String name, int maxLen, int required)
  {
    _asked.add( name);
    _integerValue  = 0;
    String value  = _attributes == null ? null : _attributes.getValue( "", name);
    if( value == null)
    {
      _attributeOK  = required == 0;
      if( !_attributeOK)
        attributeError( name, "atribut obligatoriu lipsa");
      return null;
    }
    _attributeOK  = value.length() > 0 && (maxLen <= 0 || value.length() <= maxLen);
    if( !_attributeOK)
      attributeError( name, value.length() == 0 ? "valoare vida" : "lungimea depaseste " + maxLen + " caractere");
    return value;
  }

  private String fail( String name, String value, String message)
  {
    _attributeOK  = false;
    _integerValue  = 0;
    attributeError( name, message + " (" + value + ")");
    return value;
  }

  private void attributeError( String name, String message)
  {
    addError( 1, "", _element + "." + name, message);
  }

  public String nextAttribute( String name, int maxLen, int type, int required)
  {
    return read( name, maxLen, required);
  }

  public String nextAttributeInList( String[] list, String name, int maxLen, int type, int required)
  {
    String value  = read( name, maxLen, required);
    if( _attributeOK && value != null && Arrays.binarySearch( list, value) < 0)
      return fail( name, value, "valoarea nu este in lista admisa");
    return value;
  }

  public String nextAttributeInList( Long[] list, String name, int maxLen, int type, int required)
  {
    String value  = read( name, maxLen, required);
    if( !_attributeOK || value == null)
      return value;
    if( !INTEGER.matcher( value).matches() || Arrays.binarySearch( list, Long.valueOf( value)) < 0)
      return fail( name, value, "valoarea nu este in lista admisa");
    _integerValue  = Long.parseLong( value);
    return value;
  }

  public String nextAttributeInInterval( long min, long max, String name, int maxLen, int type, int required)
  {
    String value  = read( name, 0, required);
    if( !_attributeOK || value == null)
      return value;
    if( !INTEGER.matcher( value).matches())
      return fail( name, value, "nu este un numar intreg");
    long v  = Long.parseLong( value);
    if( v < min || v > max)
      return fail( name, value, "valoarea nu este intre " + min + " si " + max);
    _integerValue  = v;
    return value;
  }

  public String nextAttributeAsCui( String name, int required)
  {
    String value  = read( name, 0, required);
    if( _attributeOK && value != null && checkCUI( value) < 0)
      return fail( name, value, "cod de identificare fiscala invalid");
    return value;
  }

  public String nextAttributeAsCif( String name, int required)
  {
    String value  = read( name, 0, required);
    if( _attributeOK && value != null && checkCUI( value) < 0 && checkNIF( value) < 0)
      return fail( name, value, "cod de identificare fiscala invalid");
    return value;
  }

  public String nextAttributeEmail( String name, int maxLen, int required)
  {
    String value  = read( name, maxLen, required);
    if( _attributeOK && value != null && !EMAIL.matcher( value).matches())
      return fail( name, value, "adresa de e-mail invalida");
    return value;
  }

  // ------------------------------------------------------------------
  // identifiers: >= 0 valid, < 0 invalid
  // ------------------------------------------------------------------
  public int checkCUI( String s)
  {
    if( s == null || !s.matches( "[0-9]{2,10}"))
      return -1;
    String digits  = "000000000".substring( s.length() - 1) + s.substring( 0, s.length() - 1);
    int sum  = 0;
    for( int i  = 0; i < 9; i++)
      sum  += (digits.charAt( i) - '0') * KEY_CUI[i];
    int check  = sum * 10 % 11 % 10;
    return check == s.charAt( s.length() - 1) - '0' ? 0 : -1;
  }

  public int checkNIF( String s)
  {
    if( s == null || !s.matches( "[0-9]{13}"))
      return -1;
    int sum  = 0;
    for( int i  = 0; i < 12; i++)
      sum  += (s.charAt( i) - '0') * KEY_NIF[i];
    int check  = sum % 11 == 10 ? 1 : sum % 11;
    return check == s.charAt( 12) - '0' ? 0 : -1;
  }

  // ------------------------------------------------------------------
  // messages and strings
  // ------------------------------------------------------------------
  public void addError( int kind, String rule, String title, String message)
  {
    addError( kind, rule, title, message, 1);
  }

  public void addError( int kind, String rule, String title, String message, int severity)
  {
    _messages.add( new String[] { rule, title, message, severity == 0 ? "W" : "E" });
  }

  public String fillParams( String template, Object[] params)
  {
    String text  = template;
    for( int i  = 0; i < params.length; i++)
      text  = text.replace( "@" + i + "@", String.valueOf( params[i]));
    return text;
  }

  protected String adjustString( String s)
  {
    return s == null ? null : s.trim();
  }
}
