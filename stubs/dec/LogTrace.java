// Stand-in for the host program's class dec.LogTrace: prints log lines to standard error.
package dec;

public class LogTrace
{
  public static void log( String message, int level)
  {
    System.err.println( "[" + level + "] " + message);
  }
}
