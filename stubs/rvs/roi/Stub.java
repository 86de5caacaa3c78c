// Stand-in for the outside remote-object library rvs.roi, which no registry serves.
package rvs.roi;

/**
 * Server side of one interface: holds its objects and answers the calls made on them.
 */
public interface Stub
{
  public ObjectMap getObjectMap();
  public ObjectRef getObjectReference(Object object);
  public Reply methodCall(Call call);
  public ObjectRef register(Object object);
}
