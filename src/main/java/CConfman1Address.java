/*
 * Address holding a host and port, with a priority defaulting to 3 and protocol name "Confman1",
 * that can write itself to or read itself from an archive.
 */
import rvs.roi.archive;

public class  CConfman1Address
              implements  IConferenceAddress
{
  /**
   * Host and port are unset until assigned; they start null and 0.
   */
  public String   m_host;
  public int      m_port;
  int             m_priority;
  String          m_protname = "Confman1";


  public  CConfman1Address()
  {
    super();
    m_priority = 3;
  }


  public int
  getPriority()
  {
    return m_priority;
  }

  public String
  getProtocolName()
  {
    return m_protname;
  }

  public void
  setPriority(int priority)
  {
    m_priority = priority;
  }

  public void
  setProtocolName(String protname)
  {
    m_protname = protname;
  }

  public void stream(archive _ar) throws
  java.io.IOException,
  InstantiationException
  ,ClassNotFoundException
  ,IllegalAccessException 
 {
    // Reads must follow the write order exactly: host, port, priority, protocol name.
    if (_ar.isStoring())
    {
      _ar.writeString(m_host);
      _ar.writeInt(m_port);
      _ar.writeInt(m_priority);
      _ar.writeString(m_protname);
    }
    else
    {
      m_host = _ar.readString();
      m_port = _ar.readInt();
      m_priority = _ar.readInt();
      m_protname = _ar.readString();
    }
  }

}
