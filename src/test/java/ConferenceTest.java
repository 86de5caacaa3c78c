/*
 * Drives ConfCtrlServer and ServerConference over real sockets in one JVM, checking both the
 * values returned through the client stubs and the callbacks that arrive at registered Recorder
 * clients. startServer runs once and sets the shared static handles every test uses. Each test
 * makes its own conference, so conference state does not carry between tests, but user clients
 * added to s_ctrl stay until removed.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import rvs.roi.Call;
import rvs.roi.NetworkHandler;
import rvs.roi.ObjectRef;
import rvs.roi.Referenceable;
import rvs.roi.RoiTcpObjectRef;

/**
 * The stand-in server in this JVM, with the client joined as ConferenceExample joins it.
 */
public class ConferenceTest
{
  static InetSocketAddress  s_server;
  static NetworkHandler     s_net;
  /**
   * Proxy to the ConfCtrl that serve registers under id 0.
   */
  static ConfCtrl           s_ctrl;

  /**
   * A user client that records what it is told.
   */
  static class Recorder implements CC_UserClient
  {
    List<String>  m_seen = Collections.synchronizedList(new ArrayList<String>());
    /**
     * References of the conferences handed to callIndication and startCallIndication, kept so they
     * can be compared with the caller's own reference.
     */
    List<ObjectRef>  m_conferences = Collections.synchronizedList(new ArrayList<ObjectRef>());

    public void statusIndication(int state) { m_seen.add("status " + state); }
    public void memberIndication(CMember member, int action) { m_seen.add(member.m_name + " " + action); }
    public void mediaIndication(CMedia media, CMember member, int action) { m_seen.add(media.m_media + " " + action); }
    public void callIndication(Conference conference) { m_seen.add("call"); m_conferences.add(((Referenceable)conference).getObjectRef()); }
    public void startCallIndication(Conference conference) { m_seen.add("start"); m_conferences.add(((Referenceable)conference).getObjectRef()); }
    /**
     * The returned 7 only shows up in the line the server prints in decline.
     */
    public int errorIndication(int error_no, String errmsg) { m_seen.add("error " + error_no + " " + errmsg); return 7; }

    void
    assertSeen(String... seen)
    {
      // Comparing and then clearing means each call checks only what arrived since the previous
      // one; called with no names it asserts that nothing arrived.
      assertEquals(Arrays.asList(seen), m_seen);
      m_seen.clear();
    }
  }

  @BeforeClass
  public static void
  startServer() throws Exception
  {
    NetworkHandler server = new NetworkHandler("localhost", 0);
    ConfCtrlServer.serve(server);
    s_server = server.getAddress();
    // A second handler, so callbacks go to an address of their own rather than to the server's.
    s_net = new NetworkHandler("localhost", 0);
    // Without this registration the server's callbacks to Recorder objects would have no stub to
    // dispatch to.
    s_net.register("CC_UserClient", new CC_UserClientServerStub(s_net));
    s_ctrl = new ConfCtrlClientStub(s_net, new RoiTcpObjectRef(s_server, "ConfCtrl", 0));
  }

  /**
   * Every conference made here holds audio then video, whatever names are given.
   */
  static Conference
  create(String... names)
  {
    CMemberList members = new CMemberList();
    for (String name : names)
    {
      members.m_memberList.addElement(ConferenceExample.member(name));
    }
    CMediaList medias = new CMediaList();
    medias.m_mediaList.addElement(ConferenceExample.media("audio"));
    medias.m_mediaList.addElement(ConferenceExample.media("video"));
    return s_ctrl.create(members, medias);
  }

  /**
   * Each name is followed by a space, so alice and bob give "alice bob " and an empty list gives
   * "".
   */
  static String
  names(CMemberList members)
  {
    String names = "";
    for (Object member : members.m_memberList)
    {
      names += ((CMember)member).m_name + " ";
    }
    return names;
  }

  @Test
  public void
  createListsAndParameters()
  {
    Conference conference = create("alice", "bob");
    assertEquals("alice bob ", names(conference.getMemberList()));
    CMediaList medias = conference.getMediaList();
    assertEquals("video", ((CMedia)medias.m_mediaList.get(1)).m_media);
    conference.setParameter("topic", "weekly");
    assertEquals("weekly", conference.getParameter("topic"));
    // An unset parameter comes back as "" through getOrDefault, not null.
    assertEquals("", conference.getParameter("agenda"));
  }

  @Test
  public void
  membersJoinAndLeave()
  {
    Conference conference = create("alice");
    Recorder recorder = new Recorder();
    assertTrue(conference.registerUserClient(recorder));
    conference.memberJoin(ConferenceExample.member("bob"));
    // memberLeave matches by m_name, so a fresh CMember named alice removes the held one.
    conference.memberLeave(ConferenceExample.member("alice"));
    assertEquals("bob ", names(conference.getMemberList()));
    recorder.assertSeen("bob " + ServerConference.MA_JOIN, "alice " + ServerConference.MA_LEAVE);

    assertTrue(conference.unregisterUserClient(recorder));
    // After unregistering, joins still change the list but send the recorder nothing.
    conference.memberJoin(ConferenceExample.member("carol"));
    assertEquals("bob carol ", names(conference.getMemberList()));
    recorder.assertSeen();
  }

  @Test
  public void
  mediaStates()
  {
    Conference conference = create();
    Recorder recorder = new Recorder();
    conference.registerUserClient(recorder);
    CMedia audio = ConferenceExample.media("audio");
    assertEquals(CMedia.TS_START, conference.startMedia(audio));
    assertEquals(CMedia.TS_STOP, conference.stopMedia(audio));
    assertEquals(CMedia.TS_CRASH, conference.crashMedia(ConferenceExample.media("video")));
    assertEquals(CMedia.TS_RESTART, conference.restartMedia(ConferenceExample.media("video")));
    // data is not among the conference's media, so TS_NA comes back and no indication is sent,
    // leaving four entries.
    assertEquals(CMedia.TS_NA, conference.startMedia(ConferenceExample.media("data")));
    // The numbers are the state values each mediaIndication carried, in call order.
    recorder.assertSeen("audio 0", "audio 1", "video 2", "video 3");
  }

  @Test
  public void
  callStatesAndUserClients()
  {
    Recorder ctrlClient = new Recorder();
    Recorder client = new Recorder();
    assertTrue(s_ctrl.addUserClient(ctrlClient));
    // A second add of the same client is refused because it carries the same object reference.
    assertFalse(s_ctrl.addUserClient(ctrlClient));
    Conference conference = create("alice");
    assertTrue(conference.registerUserClient(client));
    assertFalse(conference.registerUserClient(client));

    conference.call();
    ctrlClient.assertSeen("call");
    client.assertSeen("status 1", "start");
    ObjectRef ref = ((Referenceable)conference).getObjectRef();
    assertEquals(ref, ctrlClient.m_conferences.get(0));
    assertEquals(ref, client.m_conferences.get(0));
    assertTrue(conference.accept());
    // cont only leaves the paused state; the conference is active here, so it fails without a
    // status indication.
    assertFalse(conference.cont());
    assertTrue(conference.pause());
    assertTrue(conference.cont());
    conference.release();
    assertFalse(conference.accept());
    // Trace: accept 2, pause 3, cont 2, release 4; the failed cont and the accept after release
    // add nothing.
    client.assertSeen("status 2", "status 3", "status 2", "status 4");

    Conference declined = create("bob");
    declined.registerUserClient(client);
    // Declining needs the calling state; this conference is still idle.
    assertFalse(declined.decline("early"));
    declined.call();
    assertTrue(declined.decline("busy"));
    client.assertSeen("status 1", "start", "status 4", "error 1 busy");

    assertTrue(s_ctrl.removeUserClient(ctrlClient));
    assertFalse(s_ctrl.removeUserClient(ctrlClient));
  }

  @Test
  public void
  errorPathsGiveDefaults() throws Exception
  {
    // Binding and closing a socket yields a local port with no listener, so every call below fails
    // to connect.
    ServerSocket closed = new ServerSocket(0);
    InetSocketAddress nobody = new InetSocketAddress("localhost", closed.getLocalPort());
    closed.close();
    ConfCtrl ctrl = new ConfCtrlClientStub(s_net, new RoiTcpObjectRef(nobody, "ConfCtrl", 0));
    // Failed calls come back as the type's default: false, null, "" or 0.
    assertFalse(ctrl.addUserClient(new Recorder()));
    assertNull(ctrl.create(new CMemberList(), new CMediaList()));
    Conference conference = new ConferenceClientStub(s_net, new RoiTcpObjectRef(nobody, "Conference", 0));
    assertEquals("", conference.getParameter("topic"));
    assertEquals(0, conference.startMedia(new CMedia()));
    assertNull(conference.getMemberList());
    // Id 999 was never registered on the server, so its stub finds no object and accept reads as
    // false.
    Conference unknown = new ConferenceClientStub(s_net, new RoiTcpObjectRef(s_server, "Conference", 999));
    assertFalse(unknown.accept());

    CC_UserClientServerStub stub = new CC_UserClientServerStub(s_net);
    ObjectRef ref = stub.register(new Recorder());
    // Id 99 is not registered, so the stub returns no reply.
    assertNull(stub.methodCall(new Call(new RoiTcpObjectRef(s_net.getAddress(), "CC_UserClient", 99), 0, "statusIndication", 0)));
    // A method name the interface lacks also yields no reply.
    assertNull(stub.methodCall(new Call(ref, 0, "hangUp", 0)));
    assertNull(new CC_UserClientServerStub(new NetworkHandler()).register(new Recorder()));
  }
}
