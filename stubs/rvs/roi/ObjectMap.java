// Stand-in for the outside remote-object library rvs.roi, which no registry serves.
package rvs.roi;

import java.util.HashMap;
import java.util.Map;

/**
 * The objects a Stub serves, by their references.
 */
public class ObjectMap
{
  Map<ObjectRef, Object>  m_objects = new HashMap<ObjectRef, Object>();

  public synchronized void
  register(ObjectRef ref, Object object)
  {
    m_objects.put(ref, object);
  }

  public synchronized Object
  getObject(ObjectRef ref)
  {
    return m_objects.get(ref);
  }

  public synchronized ObjectRef
  getObjectReference(Object object)
  {
    for (Map.Entry<ObjectRef, Object> e : m_objects.entrySet())
    {
      if (e.getValue() == object)
      {
        return e.getKey();
      }
    }
    return null;
  }
}
