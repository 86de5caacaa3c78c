/*
 * Storeable conference address identified by a key, with priority and protocol name streamed after
 * it.
 */
import rvs.roi.archive;

public class  SAP_ConferenceAddress
              implements  IConferenceAddress
{
  public String   m_key;
  /**
   * No constructor sets defaults, so priority starts at 0 and the protocol name at null.
   */
  int             m_priority;
  String          m_protname;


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
    if (_ar.isStoring())
    {
      _ar.writeString(m_key);
      _ar.writeInt(m_priority);
      _ar.writeString(m_protname);
    }
    else
    {
      // Read order mirrors the write order: key, priority, protocol name.
      m_key = _ar.readString();
      m_priority = _ar.readInt();
      m_protname = _ar.readString();
    }
  }

}
