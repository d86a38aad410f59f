// Stand-in for the host program's class dec.DECConst: the numeric bounds the plug-in reads.
package dec;

public class DECConst
{
  public static final long LONG_0 = 0L;
  public static final long LONG_4 = 9999L;
  public static final long LONG_10 = 9999999999L;
  public static final long LONG_13 = 9999999999999L;
  public static final long LONG_15 = 999999999999999L;
  public static final long M_LONG_15 = -999999999999999L;
}
