/*
 * Storeable pairing of one media description with an int state, written and read in that order.
 */
import rvs.roi.archive;
import rvs.roi.storeable;

public class  MemberTools
              implements  storeable
{
  public CMedia           media;
  public int              state;

  public void stream(archive _ar) throws
  java.io.IOException,
  InstantiationException
  ,ClassNotFoundException
  ,IllegalAccessException 
 {
    if (_ar.isStoring())
    {
      _ar.writeObject(media);
      _ar.writeInt(state);
    }
    else
    {
      // Whatever object is read must be a CMedia, or the cast fails.
      media = (CMedia)_ar.readObject();
      state = _ar.readInt();
    }
  }

}
