// Stand-in for the host program's class dec.DECTag: one element of a format, with its id
// (its index in the tag array) and its occurrence limits.
package dec;

public class DECTag
{
  final String _name;
  final int _id;
  final int _minOcc;
  final int _maxOcc;
  final boolean _hasChildren;

  public DECTag( String name, int id, int minOcc, int maxOcc, boolean hasChildren)
  {
    _name  = name;
    _id  = id;
    _minOcc  = minOcc;
    _maxOcc  = maxOcc;
    _hasChildren  = hasChildren;
  }
}
