// Stand-in for the host program's class dec.ValidatorRoot: the host's part of a run. It keeps the
// version table, picks the row by the root's an and luna, loads the row's ValidatorImpl and
// Parameters classes by name and drives the validation, in one of three modes.
package dec;

import java.io.File;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ValidatorRoot
{
  private String _declarationName;
  private String[] _dateVersionTable;
  private List<String[]> _messages  = new ArrayList<String[]>();

  public ValidatorRoot()
  {
  }

  protected void initialize( String declarationName, String[] dateVersionTable)
  {
    _declarationName  = declarationName;
    _dateVersionTable  = dateVersionTable;
  }

  public int validate( String fileName, Info info)
  {
    return run( fileName, info, 0, null, 0);
  }

  public int extractPeriod( String fileName, Info info)
  {
    return run( fileName, info, 1, null, 0);
  }

  public int validateToDb( String fileName, Info info, Connection connection, int decId)
  {
    return run( fileName, info, 0, connection, decId);
  }

  public List<String[]> getMessages()
  {
    return _messages;
  }

  private int run( String fileName, Info info, int extractFlag, Connection connection, int decId)
  {
    _messages  = new ArrayList<String[]>();
    int row  = chooseRow( readPeriod( fileName));
    if( row < 0)
    {
      _messages.add( new String[] { "", _declarationName, "nu exista format pentru aceasta perioada", "E" });
      return 2;
    }
    String[] fields  = _dateVersionTable[row].split( " ");
    String base  = getClass().getPackage().getName();
    DECValidatorRoot impl;
    Object params;
    try
    {
      impl  = (DECValidatorRoot)Class.forName( base + ".v" + fields[2] + ".ValidatorImpl").newInstance();
      params  = Class.forName( base + ".parameters.Parameters_v" + fields[3]).newInstance();
    }
    catch( ReflectiveOperationException ex)
    {
      throw new IllegalStateException( "versiunea " + fields[1] + " nu poate fi incarcata", ex);
    }
    info._indexOfPair  = row;
    int outcome  = impl.run( fileName, info, params, extractFlag, connection, decId);
    _messages  = impl._messages;
    return outcome;
  }

  /** The key an*100+luna of the root element, or -1 when either is missing or not a number. */
  private static int readPeriod( String fileName)
  {
    final int[] key  = { -1 };
    try
    {
      SAXParserFactory factory  = SAXParserFactory.newInstance();
      factory.setNamespaceAware( true);
      factory.newSAXParser().parse( new File( fileName), new DefaultHandler()
      {
        @Override
        public void startElement( String uri, String localName, String qName, Attributes atts) throws SAXException
        {
          try
          {
            key[0]  = Integer.parseInt( atts.getValue( "", "an").trim()) * 100 + Integer.parseInt( atts.getValue( "", "luna").trim());
          }
          catch( RuntimeException ex)
          {
            key[0]  = -1;
          }
          throw new SAXException( "perioada citita");
        }
      });
    }
    catch( Exception ex)
    {
      // the root has been read, or the file is not XML: the key stays as found
    }
    return key[0];
  }

  /** The last row that starts at or before the key; the first row for an earlier period. */
  private int chooseRow( int key)
  {
    if( key < 0)
      return -1;
    int row  = 0;
    for( int i  = 0; i < _dateVersionTable.length; i++)
    {
      String from  = _dateVersionTable[i].substring( 0, 7);
      if( Integer.parseInt( from.substring( 0, 4)) * 100 + Integer.parseInt( from.substring( 5)) <= key)
        row  = i;
    }
    return row;
  }
}
