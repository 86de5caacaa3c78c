import java.util.Vector;

import rvs.roi.archive;
import rvs.roi.storeable;

public class  CMember
              implements  storeable
{
  /**
   * The name starts empty rather than null, as the strings of CMedia do.
   */
  public String           m_name             = new String();
  /**
   * Holds IConferenceAddress elements of any of its kinds.
   */
  public Vector           m_addressList      = new Vector();
  /**
   * Holds MemberTools elements.
   */
  public Vector           m_toolList         = new Vector();

  public void stream(archive _ar) throws
  java.io.IOException,
  InstantiationException
  ,ClassNotFoundException
  ,IllegalAccessException 
 {
    // Name, then each list as a count and an array, as CMemberList streams its own.
    if (_ar.isStoring())
    {
      _ar.writeString(m_name);
      _ar.writeInt(m_addressList.size());
      IConferenceAddress a[] = new IConferenceAddress[m_addressList.size()];
      m_addressList.copyInto(a);
      _ar.writeObjectArray(a,"IConferenceAddress");
      _ar.writeInt(m_toolList.size());
      MemberTools t[] = new MemberTools[m_toolList.size()];
      m_toolList.copyInto(t);
      _ar.writeObjectArray(t,"MemberTools");
    }
    else
    {
      m_name = _ar.readString();
      // the stored counts are skipped; the arrays carry their own lengths
      _ar.readInt();
      Object a[] = _ar.readObjectArray();
      m_addressList = new Vector(a.length);
      for (int i=0; i<a.length; i++)
        m_addressList.addElement(a[i]);
      _ar.readInt();
      Object t[] = _ar.readObjectArray();
      m_toolList = new Vector(t.length);
      for (int i=0; i<t.length; i++)
        m_toolList.addElement(t[i]);
    }
  }

}
