// Stand-in for the outside remote-object library rvs.roi, which no registry serves.
package rvs.roi;

/**
 * A proxy for a remote object, which knows the reference it calls.
 */
public interface Referenceable
{
  public ObjectRef getObjectRef();
}
