// Stand-in for the outside remote-object library rvs.roi, which no registry serves.
package rvs.roi;

import java.net.InetSocketAddress;

/**
 * Reference to an object held by the NetworkHandler listening at m_address, by its interface name
 * and an id.
 */
public class RoiTcpObjectRef implements ObjectRef
{
  InetSocketAddress  m_address;
  String             m_type;
  long               m_id;

  public RoiTcpObjectRef()
  {
  }

  public RoiTcpObjectRef(InetSocketAddress address, String type, long id)
  {
    m_address = address;
    m_type = type;
    m_id = id;
  }

  public String
  getType()
  {
    return m_type;
  }

  public boolean
  equals(Object o)
  {
    if (!(o instanceof RoiTcpObjectRef))
    {
      return false;
    }
    RoiTcpObjectRef r = (RoiTcpObjectRef)o;
    return m_address.equals(r.m_address) && m_type.equals(r.m_type) && m_id == r.m_id;
  }

  public int
  hashCode()
  {
    return m_address.hashCode() ^ m_type.hashCode() ^ Long.hashCode(m_id);
  }

  public void
  stream(archive _ar) throws java.io.IOException
  {
    if (_ar.isStoring())
    {
      _ar.writeString(m_address.getHostString());
      _ar.writeInt(m_address.getPort());
      _ar.writeString(m_type);
      _ar.writeLong(m_id);
    }
    else
    {
      String host = _ar.readString();
      m_address = new InetSocketAddress(host, _ar.readInt());
      m_type = _ar.readString();
      m_id = _ar.readLong();
    }
  }
}
