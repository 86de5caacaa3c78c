/*
 * Conference address given by a URL, with priority defaulting to 2 and protocol name "SIP/2.0",
 * storeable to an archive.
 */
import rvs.roi.archive;

public class  CSIP_ConferenceAddress
              implements  IConferenceAddress
{
  /**
   * Null until assigned.
   */
  public String   m_url;
  int             m_priority;
  String          m_protname = "SIP/2.0";

  public  CSIP_ConferenceAddress()
  {
    super();
    m_priority = 2;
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
    if (_ar.isStoring())
    {
      // Unlike the other address classes, priority and protocol name come before the URL; reads
      // follow the same order.
      _ar.writeInt(m_priority);
      _ar.writeString(m_protname);
      _ar.writeString(m_url);
    }
    else
    {
      m_priority = _ar.readInt();
      m_protname = _ar.readString();
      m_url = _ar.readString();
    }
  }

}
