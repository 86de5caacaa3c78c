/*
 * Storeable list of media entries kept in a Vector, streamed as a count followed by an object
 * array.
 */
import java.util.Vector;

import rvs.roi.archive;
import rvs.roi.storeable;

public class  CMediaList
              implements  storeable
{
  public Vector           m_mediaList       = new Vector();

  public void stream(archive _ar) throws
  java.io.IOException,
  InstantiationException
  ,ClassNotFoundException
  ,IllegalAccessException 
 {
    if (_ar.isStoring())
    {
      _ar.writeInt(m_mediaList.size());
      // copyInto throws ArrayStoreException if any element is not a CMedia.
      CMedia a[] = new CMedia[m_mediaList.size()];
      m_mediaList.copyInto(a);
      _ar.writeObjectArray(a,"CMedia");
    }
    else
    {
      // the stored count is skipped; the array carries its own length
      _ar.readInt();
      Object a[] = _ar.readObjectArray();
      // Read elements are added as returned, without casting to CMedia.
      m_mediaList = new Vector(a.length);
      for (int i=0; i<a.length; i++)
        m_mediaList.addElement(a[i]);
    }
  }

}
