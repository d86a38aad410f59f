// Stand-in for the host program's class dec.DECDbAccessRoot: the base of every DbAccessImpl.
// It keeps the connection and reads the (message, level) pair each stored function returns.
package dec;

import java.sql.CallableStatement;
import java.sql.Connection;

public class DECDbAccessRoot
{
  protected Connection _connection;

  public String connectDB( Connection connection)
  {
    _connection  = connection;
    return null;
  }

  protected String establishResults( CallableStatement cs, String what)
  {
    String message;
    int level;
    try
    {
      message  = cs.getString( 1);
      level  = cs.getInt( 2);
    }
    catch( Throwable ex)
    {
      message  = ex.toString();
      level  = 4;
    }
    return establishResults( message, level, what);
  }

  protected String establishResults( String message, int level, String what)
  {
    // Levels 0 (ok) and 1 (notice) are not logged.
    if( level > 1)
      LogTrace.log( "eroare " + what + ": " + message, 2);
    return message;
  }
}
