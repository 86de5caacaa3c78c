/*
 * Storeable description of one media stream: its type, protocol, format, conference address, port,
 * TTL and arguments, plus five state constants numbered 0 to 4.
 */
import rvs.roi.archive;
import rvs.roi.storeable;

public class  CMedia
              implements  storeable
{
  public final static int TS_START              =0;
  public final static int TS_STOP               =1;
  public final static int TS_CRASH              =2;
  public final static int TS_RESTART            =3;
  public final static int TS_NA                 =4;

  /**
   * String fields start empty rather than null; the two int fields start at 0.
   */
  public String           m_media               =new String();
  public String           m_protocol            =new String();
  public String           m_format              =new String();
  public String           m_confAddress         =new String();
  public int              m_confPort            ;
  public int              m_confTTL             ;
  public String           m_arguments           =new String();

  public void stream(archive _ar) throws
  java.io.IOException,
  InstantiationException
  ,ClassNotFoundException
  ,IllegalAccessException 
 {
    // Seven values go out in declaration order, five strings and two ints, and the read branch
    // must take them back in that same order.
    if (_ar.isStoring())
    {
      _ar.writeString(m_media);
      _ar.writeString(m_protocol);
      _ar.writeString(m_format);
      _ar.writeString(m_confAddress);
      _ar.writeInt(m_confPort);
      _ar.writeInt(m_confTTL);
      _ar.writeString(m_arguments);
    }
    else
    {
      m_media = _ar.readString();
      m_protocol = _ar.readString();
      m_format = _ar.readString();
      m_confAddress = _ar.readString();
      m_confPort = _ar.readInt();
      m_confTTL = _ar.readInt();
      m_arguments = _ar.readString();
    }
  }

}
