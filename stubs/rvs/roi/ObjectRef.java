// Stand-in for the outside remote-object library rvs.roi, which no registry serves.
package rvs.roi;

/**
 * Reference to a remote object; its type is the name of the interface it is called through.
 */
public interface ObjectRef extends storeable
{
  public String getType();
}
