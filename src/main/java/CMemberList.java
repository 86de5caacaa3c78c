/*
 * Storeable list of members kept in a Vector, written as a count and then an object array tagged
 * "CMember".
 */
import java.util.Vector;

import rvs.roi.archive;
import rvs.roi.storeable;

public class  CMemberList
              implements  storeable
{
  public Vector           m_memberList       = new Vector();

  public void stream(archive _ar) throws
  java.io.IOException,
  InstantiationException
  ,ClassNotFoundException
  ,IllegalAccessException 
 {
    if (_ar.isStoring())
    {
      _ar.writeInt(m_memberList.size());
      // Every element must be a CMember, or copyInto throws ArrayStoreException.
      CMember a[] = new CMember[m_memberList.size()];
      m_memberList.copyInto(a);
      _ar.writeObjectArray(a,"CMember");
    }
    else
    {
      // the stored count is skipped; the array carries its own length
      _ar.readInt();
      Object a[] = _ar.readObjectArray();
      // Reading replaces the old Vector with a new one sized to the array.
      m_memberList = new Vector(a.length);
      for (int i=0; i<a.length; i++)
        m_memberList.addElement(a[i]);
    }
  }

}
