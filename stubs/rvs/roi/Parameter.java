// Stand-in for the outside remote-object library rvs.roi, which no registry serves.
package rvs.roi;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

/**
 * One parameter or return value of a call. Flag 0 passes the storeable value itself; flag 3 passes
 * a remote object by reference, which arrives as a client stub of its type.
 */
public class Parameter
{
  NetworkHandler  m_net;
  String          m_type;
  String          m_name;
  short           m_flag;
  public Object   m_value;

  public Parameter(NetworkHandler net, String type, String name, short flag, Object value)
  {
    m_net = net;
    m_type = type;
    m_name = name;
    m_flag = flag;
    m_value = value;
  }

  /**
   * The reference of the flag 3 value: a proxy's own, or else the one the Stub registered for the
   * type on m_net gives it.
   */
  ObjectRef
  reference()
  {
    if (m_value == null || m_value instanceof Referenceable)
    {
      return m_value == null ? null : ((Referenceable)m_value).getObjectRef();
    }
    Stub stub = m_net.getStub(m_type);
    ObjectRef ref = stub.getObjectReference(m_value);
    return ref != null ? ref : stub.register(m_value);
  }

  void
  stream(archive _ar) throws IOException, InstantiationException,
    ClassNotFoundException, IllegalAccessException
  {
    if (_ar.isStoring())
    {
      _ar.writeString(m_type);
      _ar.writeString(m_name);
      _ar.writeShort(m_flag);
      _ar.writeObject(m_flag == 3 ? reference() : (storeable)m_value);
    }
    else
    {
      m_type = _ar.readString();
      m_name = _ar.readString();
      m_flag = _ar.readShort();
      m_value = _ar.readObject();
      if (m_flag == 3 && m_value != null)
      {
        try
        {
          m_value = Class.forName(m_type + "ClientStub")
            .getConstructor(NetworkHandler.class, ObjectRef.class).newInstance(m_net, m_value);
        }
        catch (NoSuchMethodException | InvocationTargetException exc)
        {
          throw new IOException(exc);
        }
      }
    }
  }
}
