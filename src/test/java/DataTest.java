/*
 * Checks that the conference data types survive being written to an archive and read back from a
 * fresh one, and exercises the helpers on the SDP and SAP types that decoded objects offer.
 * roundTrip is the single path used for every storeable, so a mismatch between an object's storing
 * and loading branches shows up as a failed field assertion.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.InetAddress;

import org.junit.Test;

import rvs.roi.archive;
import rvs.roi.storeable;

/**
 * The data types stored into and loaded out of an archive, as calls carry them.
 */
public class DataTest
{
  /**
   * Returns a new object read from the bytes, not the one passed in, so each field comparison
   * tests the encoding.
   */
  static storeable
  roundTrip(storeable object) throws Exception
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    new archive(out).writeObject(object);
    return new archive(new ByteArrayInputStream(out.toByteArray())).readObject();
  }

  /**
   * Every field is set to a value other than its default, so any field dropped by streaming would
   * fail assertMedia.
   */
  static CMedia
  media(String name)
  {
    CMedia media = new CMedia();
    media.m_media = name;
    media.m_protocol = "RTP/AVP";
    media.m_format = "0";
    media.m_confAddress = "conf.example";
    media.m_confPort = 49170;
    media.m_confTTL = 127;
    media.m_arguments = "-a";
    return media;
  }

  static void
  assertMedia(CMedia expected, Object actual)
  {
    // Compares the seven fields one by one, so a failure names the field that differs.
    CMedia media = (CMedia)actual;
    assertEquals(expected.m_media, media.m_media);
    assertEquals(expected.m_protocol, media.m_protocol);
    assertEquals(expected.m_format, media.m_format);
    assertEquals(expected.m_confAddress, media.m_confAddress);
    assertEquals(expected.m_confPort, media.m_confPort);
    assertEquals(expected.m_confTTL, media.m_confTTL);
    assertEquals(expected.m_arguments, media.m_arguments);
  }

  @Test
  public void
  membersAndMediaRoundTrip() throws Exception
  {
    CConfman1Address confman = new CConfman1Address();
    confman.m_host = "confman.example";
    confman.m_port = 5000;
    CSIP_ConferenceAddress sip = new CSIP_ConferenceAddress();
    sip.m_url = "sip:alice@example";
    SAP_ConferenceAddress sap = new SAP_ConferenceAddress();
    sap.m_key = "alice@origin:1";
    MemberTools tools = new MemberTools();
    tools.media = media("audio");
    tools.state = CMedia.TS_STOP;
    CMember alice = new CMember();
    alice.m_name = "alice";
    // Three address kinds share one Vector, which CMember writes as a single array; reading them
    // back checks that each element regains its own class.
    alice.m_addressList.addElement(confman);
    alice.m_addressList.addElement(sip);
    alice.m_addressList.addElement(sap);
    alice.m_toolList.addElement(tools);
    CMember bob = new CMember();
    bob.m_name = "bob";
    CMemberList members = new CMemberList();
    members.m_memberList.addElement(alice);
    members.m_memberList.addElement(bob);

    CMemberList back = (CMemberList)roundTrip(members);
    assertEquals(2, back.m_memberList.size());
    CMember member = (CMember)back.m_memberList.get(0);
    assertEquals("alice", member.m_name);
    CConfman1Address c = (CConfman1Address)member.m_addressList.get(0);
    assertEquals("confman.example", c.m_host);
    assertEquals(5000, c.m_port);
    // Priority and protocol name differ by address kind; the SAP kind returns 0 and null.
    assertEquals(3, c.getPriority());
    assertEquals("Confman1", c.getProtocolName());
    CSIP_ConferenceAddress s = (CSIP_ConferenceAddress)member.m_addressList.get(1);
    assertEquals("sip:alice@example", s.m_url);
    assertEquals(2, s.getPriority());
    assertEquals("SIP/2.0", s.getProtocolName());
    SAP_ConferenceAddress a = (SAP_ConferenceAddress)member.m_addressList.get(2);
    assertEquals("alice@origin:1", a.m_key);
    assertEquals(0, a.getPriority());
    assertNull(a.getProtocolName());
    MemberTools t = (MemberTools)member.m_toolList.get(0);
    assertEquals(CMedia.TS_STOP, t.state);
    assertMedia(tools.media, t.media);
    member = (CMember)back.m_memberList.get(1);
    assertEquals("bob", member.m_name);
    // bob's lists were empty, so this checks that zero-length arrays come back as empty lists.
    assertEquals(0, member.m_addressList.size() + member.m_toolList.size());

    CMediaList medias = new CMediaList();
    medias.m_mediaList.addElement(media("audio"));
    // A default CMedia checks that the initial field values round trip as well.
    medias.m_mediaList.addElement(new CMedia());
    CMediaList mediaBack = (CMediaList)roundTrip(medias);
    assertEquals(2, mediaBack.m_mediaList.size());
    assertMedia((CMedia)medias.m_mediaList.get(0), mediaBack.m_mediaList.get(0));
    assertMedia((CMedia)medias.m_mediaList.get(1), mediaBack.m_mediaList.get(1));
  }

  @Test
  public void
  sessionDescriptionRoundTrip() throws Exception
  {
    SDPSessionDescription sd = new SDPSessionDescription();
    sd.m_owner = "alice";
    // 2890844526 exceeds the int maximum of 2147483647, so the session number and the times below
    // need long fields.
    sd.m_sessionNumber = 2890844526L;
    sd.m_networkType = "IN";
    sd.m_addressType = "IP4";
    sd.m_originatorAddress = "origin.example";
    sd.m_name = "Seminar";
    sd.m_address = new SDP_address("224.2.17.12", (short) 127, (short) 1);
    SDP_bw bw = new SDP_bw();
    bw.m_modifier = "CT";
    bw.m_value = 128;
    sd.m_bandwidth = new SDP_bw[] {bw};
    SDP_time time = new SDP_time(3034423619L, 3042462419L);
    time.m_repeatInterval = 604800;
    time.m_activeDuration = 3600;
    time.m_offsetsFromStart = new int[] {0, 90000};
    sd.m_times = new SDP_time[] {time};
    SDP_zoneAdjustment zone = new SDP_zoneAdjustment();
    zone.m_adjustmentTime = 2882844526L;
    zone.m_adjustmentOffset = -3600;
    sd.m_zoneAdjustments = new SDP_zoneAdjustment[] {zone};
    // A value-less attribute stored as "" checks that empty strings survive.
    sd.m_attributes = new SDP_attr[] {new SDP_attr("recvonly", ""), new SDP_attr("tool", "sdr")};
    SDP_media audio = new SDP_media("audio", 49170, 1, "RTP/AVP");
    audio.m_formats = new String[] {"0"};
    audio.m_bandwidth = new SDP_bw[0];
    audio.m_attributes = new SDP_attr[0];
    SDP_media video = new SDP_media("video", 51372, 2, "RTP/AVP");
    video.m_formats = new String[] {"99"};
    video.m_bandwidth = new SDP_bw[] {bw};
    video.m_attributes = new SDP_attr[] {new SDP_attr("rtpmap", "99 h263-1998/90000")};
    video.m_desc = "slides";
    sd.m_media = new SDP_media[] {audio, video};

    SDPSessionDescription back = (SDPSessionDescription)roundTrip(sd);
    // The key joins owner, originator address and session number as owner@address:number.
    assertEquals("alice@origin.example:2890844526", back.genKey());
    assertEquals("IN", back.m_networkType);
    assertEquals("Seminar", back.m_name);
    // Fields never set come back null.
    assertNull(back.m_desc);
    assertNull(back.m_key);
    // With a count of 1 the address prints as address/ttl, without a trailing count.
    assertEquals("224.2.17.12/127", back.m_address.toString());
    assertEquals("CT", back.m_bandwidth[0].m_modifier);
    assertEquals(128, back.m_bandwidth[0].m_value);
    SDP_time t = back.m_times[0];
    assertEquals(3034423619L, t.m_startTime);
    assertEquals(3042462419L, t.m_stopTime);
    assertEquals(604800, t.m_repeatInterval);
    assertEquals(3600, t.m_activeDuration);
    assertArrayEquals(new int[] {0, 90000}, t.m_offsetsFromStart);
    assertEquals(2882844526L, back.m_zoneAdjustments[0].m_adjustmentTime);
    assertEquals(-3600, back.m_zoneAdjustments[0].m_adjustmentOffset);
    assertEquals("sdr", back.getAttribute("tool"));
    // A missing attribute reads as "", not null.
    assertEquals("", back.getAttribute("sendonly"));
    assertEquals(2, back.m_media.length);
    assertEquals(49170, back.m_media[0].m_port);
    // Format 0 under RTP/AVP is named from a built-in table without any rtpmap attribute.
    assertEquals("PCMU", back.m_media[0].getFormatString(0));
    SDP_media v = back.m_media[1];
    assertEquals("video", v.m_media);
    assertEquals(51372, v.m_port);
    assertEquals(2, v.m_portCount);
    assertEquals("slides", v.m_desc);
    assertEquals(128, v.m_bandwidth[0].m_value);
    // Format 99 is named from its rtpmap attribute, with the payload number stripped.
    assertEquals("h263-1998/90000", v.getFormatString(0));
  }

  @Test
  public void
  formatNamesAddressesAndTimes()
  {
    SDP_media media = new SDP_media("video", 5004, 1, "RTP/AVP");
    media.m_formats = new String[] {"31", "98", "97"};
    media.m_attributes = new SDP_attr[] {new SDP_attr("rtpmap", "98 H264/90000")};
    assertEquals("H261", media.getFormatString(0));
    // Trace: 31 comes from the built-in table, 98 from its rtpmap, and 97 has neither, so it is
    // reported as unknown with its number.
    assertEquals("H264/90000", media.getFormatString(1));
    assertEquals("unknown (97)", media.getFormatString(2));
    media.m_protocol = "udp";
    // Once the protocol is no longer RTP/AVP, the format number is returned as it stands.
    assertEquals("98", media.getFormatString(1));

    // A count above 1 is appended after an asterisk.
    assertEquals("224.2.1.1/127*3",
      new SDP_address("224.2.1.1", (short) 127, (short) 3).toString());

    SDP_time time = new SDP_time(2208988800L, 2208988800L + 3600);
    // The assertions pin the offset: a start of 2208988800 seconds maps to Java time 0, and 3600
    // seconds later maps to 3600000 ms.
    assertEquals(0L, time.getStartDate().getTime());
    assertEquals(3600000L, time.getStopDate().getTime());
  }

  @Test
  public void
  sapScopeRoundTripAndRandomAddress() throws Exception
  {
    SAP_Scope scope = new SAP_Scope();
    scope.m_baseAddr = InetAddress.getByName("224.2.128.0");
    // The mask has its top bit set, so as an int it is negative; the round trip checks that the
    // sign survives.
    scope.m_netMask = 0xfffffc00;
    scope.m_sapAddress = InetAddress.getByName("224.2.127.254");
    scope.m_port = 9875;
    scope.m_ttl = 127;
    scope.m_name = "global";

    SAP_Scope back = (SAP_Scope)roundTrip(scope);
    assertEquals(scope.m_baseAddr, back.m_baseAddr);
    assertEquals(0xfffffc00, back.m_netMask);
    assertEquals(scope.m_sapAddress, back.m_sapAddress);
    assertEquals(9875, back.m_port);
    assertEquals(127, back.m_ttl);
    assertEquals("global", back.m_name);

    // Repeated because the address is random; one draw could land in range by chance.
    for (int i = 0; i < 20; i++)
    {
      String parts[] = back.getRandomAddress().split("\\.");
      assertEquals("224", parts[0]);
      assertEquals("2", parts[1]);
      // The mask 0xfffffc00 leaves 10 host bits, so the third octet can be 128 to 131, and masking
      // it with 0xfc must give 128.
      assertEquals(128, Integer.parseInt(parts[2]) & 0xfc);
    }
  }
}
