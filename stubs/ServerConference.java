// Part of the stand-in for the conference control server (see ConfCtrlServer): a conference kept
// in memory, with a small state machine of its own.
import java.util.Hashtable;
import java.util.Vector;


/**
 * A conference made by ConfCtrlServer.create. Each step that is allowed answers true and is told
 * to the conference's user clients by statusIndication; any other answers false and changes
 * nothing.
 */
public class ServerConference
             implements Conference
{
  public final static int ST_IDLE               =0;
  public final static int ST_CALLING            =1;
  public final static int ST_ACTIVE             =2;
  public final static int ST_PAUSED             =3;
  public final static int ST_RELEASED           =4;

  public final static int ERR_DECLINED          =1;

  public final static int MA_JOIN               =1;
  public final static int MA_LEAVE              =2;

  ConfCtrlServer      m_ctrl;
  CMemberList         m_memberList;
  CMediaList          m_mediaList;
  Hashtable           m_parameters = new Hashtable();
  Hashtable           m_mediaStates = new Hashtable();
  Vector              m_userClients = new Vector();
  int                 m_state = ST_IDLE;


  public ServerConference(ConfCtrlServer ctrl, CMemberList memberList, CMediaList mediaList)
  {
    m_ctrl = ctrl;
    m_memberList = memberList;
    m_mediaList = mediaList;
  }


  /**
   * A copy, so that no lock is held while the user clients are called back.
   */
  Object[]
  userClients()
  {
    return m_userClients.toArray();
  }


  boolean
  step(int from, int to)
  {
    synchronized (this)
    {
      if (m_state != from)
      {
        return false;
      }
      m_state = to;
    }

    for (Object userClient : userClients())
    {
      ((CC_UserClient)userClient).statusIndication(to);
    }
    return true;
  }


  public void
  setParameter(String param_class,String param_value)
  {
    m_parameters.put(param_class, param_value);
  }


  public String
  getParameter(String param_class)
  {
    return (String)m_parameters.getOrDefault(param_class, "");
  }


  public void
  call()
  {
    if (!step(ST_IDLE, ST_CALLING))
    {
      return;
    }

    for (Object userClient : userClients())
    {
      ((CC_UserClient)userClient).startCallIndication(this);
    }
    for (Object userClient : m_ctrl.m_userClients.toArray())
    {
      ((CC_UserClient)userClient).callIndication(this);
    }
  }


  public boolean
  accept()
  {
    return step(ST_CALLING, ST_ACTIVE);
  }


  public boolean
  decline(String errmsg)
  {
    if (!step(ST_CALLING, ST_RELEASED))
    {
      return false;
    }

    for (Object userClient : userClients())
    {
      System.out.println("errorIndication answered "
        + ((CC_UserClient)userClient).errorIndication(ERR_DECLINED, errmsg));
    }
    return true;
  }


  public boolean
  pause()
  {
    return step(ST_ACTIVE, ST_PAUSED);
  }


  public boolean
  cont()
  {
    return step(ST_PAUSED, ST_ACTIVE);
  }


  public void
  release()
  {
    int from = m_state;

    if (from != ST_RELEASED)
    {
      step(from, ST_RELEASED);
    }
  }


  void
  memberIndication(CMember member, int action)
  {
    for (Object userClient : userClients())
    {
      ((CC_UserClient)userClient).memberIndication(member, action);
    }
  }


  public void
  memberJoin(CMember member)
  {
    m_memberList.m_memberList.addElement(member);
    memberIndication(member, MA_JOIN);
  }


  public void
  memberLeave(CMember member)
  {
    for (Object o : m_memberList.m_memberList.toArray())
    {
      if (((CMember)o).m_name.equals(member.m_name))
      {
        m_memberList.m_memberList.removeElement(o);
        memberIndication(member, MA_LEAVE);
      }
    }
  }


  public CMemberList
  getMemberList()
  {
    return m_memberList;
  }


  /**
   * Records the new state of the conference's media with the same m_media and tells the user
   * clients; TS_NA for a media the conference does not hold.
   */
  int
  mediaState(CMedia media, int state)
  {
    for (Object o : m_mediaList.m_mediaList.toArray())
    {
      CMedia held = (CMedia)o;
      if (held.m_media.equals(media.m_media))
      {
        m_mediaStates.put(held.m_media, state);
        for (Object userClient : userClients())
        {
          ((CC_UserClient)userClient).mediaIndication(held, null, state);
        }
        return state;
      }
    }
    return CMedia.TS_NA;
  }


  public int
  startMedia(CMedia media)
  {
    return mediaState(media, CMedia.TS_START);
  }


  public int
  stopMedia(CMedia media)
  {
    return mediaState(media, CMedia.TS_STOP);
  }


  public CMediaList
  getMediaList()
  {
    return m_mediaList;
  }


  public int
  crashMedia(CMedia media)
  {
    return mediaState(media, CMedia.TS_CRASH);
  }


  public int
  restartMedia(CMedia media)
  {
    return mediaState(media, CMedia.TS_RESTART);
  }


  public boolean
  registerUserClient(CC_UserClient userClient)
  {
    return ConfCtrlServer.add(m_userClients, userClient);
  }


  public boolean
  unregisterUserClient(CC_UserClient userClient)
  {
    return ConfCtrlServer.remove(m_userClients, userClient);
  }
}
