/*
 * Runs one scripted conference against a conference control server, acting both as a caller of
 * ConfCtrl and Conference and as the CC_UserClient that the server calls back. main builds the
 * callback side first, then the ConfCtrl proxy, creates the conference, and steps it through join,
 * media and call states. The indication methods only print, so their output interleaves with the
 * results main prints.
 */
import java.net.InetSocketAddress;

import rvs.roi.NetworkHandler;
import rvs.roi.RoiTcpObjectRef;


/**
 * The library's example: java ConferenceExample HOST PORT [MEMBER...] runs one conference on the
 * conference control server at HOST and PORT, with a member per name given, and prints each
 * result and each indication its user client gets.
 */
public class ConferenceExample
             implements CC_UserClient
{
  public void
  statusIndication(int state)
  {
    System.out.println("statusIndication: " + state);
  }

  public void
  memberIndication(CMember member,int action)
  {
    System.out.println("memberIndication: " + member.m_name + " " + action);
  }

  public void
  mediaIndication(CMedia media,CMember member,int action)
  {
    // The member is not printed because ServerConference.mediaState passes null for it.
    System.out.println("mediaIndication: " + media.m_media + " " + action);
  }

  public void
  callIndication(Conference conference)
  {
    System.out.println("callIndication");
  }

  public void
  startCallIndication(Conference conference)
  {
    System.out.println("startCallIndication");
  }

  /**
   * ServerConference.decline prints the number returned here on the server side.
   */
  public int
  errorIndication(int error_no,String errmsg)
  {
    System.out.println("errorIndication: " + error_no + " " + errmsg);
    return 0;
  }


  /**
   * Only the name is set; the address and tool lists stay as the empty Vectors CMember starts
   * with.
   */
  static CMember
  member(String name)
  {
    CMember member = new CMember();

    member.m_name = name;
    return member;
  }


  static CMedia
  media(String name)
  {
    CMedia media = new CMedia();

    media.m_media = name;
    media.m_protocol = "RTP/AVP";
    return media;
  }


  public static void
  main(String args[]) throws Exception
  {
    // The user client listens on localhost, so that the server can call it back.
    NetworkHandler net = new NetworkHandler("localhost", 0);
    // Registered before any user client is passed out, so callbacks arriving at net reach the
    // ConferenceExample object.
    net.register("CC_UserClient", new CC_UserClientServerStub(net));
    CC_UserClient userClient = new ConferenceExample();

    // Id 0 matches ConfCtrlServer.serve, whose stub numbers objects from 0 and registers the
    // ConfCtrl first.
    ConfCtrl ctrl = new ConfCtrlClientStub(net, new RoiTcpObjectRef(
      new InetSocketAddress(args[0], Integer.parseInt(args[1])), "ConfCtrl", 0));
    System.out.println("addUserClient: " + ctrl.addUserClient(userClient));

    CMemberList members = new CMemberList();
    // Names start at args[2]; with none, the conference starts with an empty member list.
    for (int i = 2; i < args.length; i++)
    {
      members.m_memberList.addElement(member(args[i]));
    }
    // ServerConference matches media by m_media alone, so later calls could pass any CMedia named
    // audio.
    CMedia audio = media("audio");
    CMediaList medias = new CMediaList();
    medias.m_mediaList.addElement(audio);
    medias.m_mediaList.addElement(media("video"));

    Conference conference = ctrl.create(members, medias);
    // Registered before call(), so the status and startCall indications of the call reach this
    // client.
    System.out.println("registerUserClient: " + conference.registerUserClient(userClient));
    conference.setParameter("topic", "example");
    System.out.println("getParameter: " + conference.getParameter("topic"));
    // From idle this moves to calling, which tells this client statusIndication(1) and
    // startCallIndication, and callIndication through the ConfCtrl registration.
    conference.call();
    System.out.println("accept: " + conference.accept());
    conference.memberJoin(member("guest"));
    for (Object member : conference.getMemberList().m_memberList)
    {
      System.out.println("member: " + ((CMember)member).m_name);
    }
    System.out.println("startMedia: " + conference.startMedia(audio));
    System.out.println("stopMedia: " + conference.stopMedia(audio));
    System.out.println("pause: " + conference.pause());
    System.out.println("cont: " + conference.cont());
    conference.release();
    // Succeeds because the server matches user clients by object reference, not by proxy identity.
    System.out.println("removeUserClient: " + ctrl.removeUserClient(userClient));
  }
}
