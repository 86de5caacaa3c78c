import java.io.IOException;

import rvs.roi.archive;
import rvs.roi.storeable;

public class SDP_media implements storeable
{
    //values:
    //audio, video, application, data, control
    public String m_media;
    public int m_port;
    public int m_portCount; //0 supresses
    //values:
    // udp  RTP/AVP  RTP/SAVP  RTP/SAVPF
    public String m_protocol;
    public String m_formats[]; //fmt list

    public SDP_address m_address; //c: maybe null - takes value from above
    public SDP_bw m_bandwidth[]; //maybe null - b: - 0 or 1 elements
    public SDP_key m_key; //k: maybe null - overrides above
    public String m_desc; //optional i:
    public SDP_attr m_attributes[];

    public SDP_media()
    {
    }

    /** Create a media element. */
    public SDP_media ( String x_media, int x_port, int x_portCount, String x_protocol) {
	m_media = x_media;
	m_port = x_port;
	m_portCount = x_portCount;
	m_protocol = x_protocol;
    }

    /**
     * Indexed by static RTP payload type; getFormatString only indexes it below 96.
     */
    static String rtpFormatNames[] =
    {
	"PCMU","1016","G721","GSM",
	"unassigned",
	"DVI4/8k","DVI4/16k","LPC","PCMA","G722","L16","L16-stereo",
	"unassigned","unassigned","MPA","G728",
	"unassigned","unassigned","unassigned","unassigned","unassigned",
	"unassigned","unassigned","unassigned","unassigned","CelB","JPEG",
	"unassigned","nv",
	"unassigned","unassigned","H261","MPV","MP2T","unassigned",
	"unassigned","unassigned","unassigned","unassigned","unassigned",
	"unassigned","unassigned","unassigned","unassigned","unassigned",
	"unassigned","unassigned","unassigned","unassigned","unassigned",
	"unassigned","unassigned","unassigned","unassigned","unassigned",
	"unassigned","unassigned","unassigned","unassigned","unassigned",
	"unassigned","unassigned","unassigned","unassigned","unassigned",
	"unassigned","unassigned","unassigned","unassigned","unassigned",
	"unassigned","unassigned",
	"reserved","reserved","reserved","reserved","reserved",
	"unassigned","unassigned","unassigned","unassigned","unassigned",
	"unassigned","unassigned","unassigned","unassigned","unassigned",
	"unassigned","unassigned","unassigned","unassigned","unassigned",
	"unassigned","unassigned","unassigned","unassigned","unassigned"
    };

    /**
     * A SDP format number for RTP/AVP media may be a payload type from 0-95
     * either as a list item in an "m=" line or in an "a=rtpmap:" line. 
     * @return the name of the format, or "unknown" with the format number
     * in "(" ")" after it. If it is some other transport protocol
     * then the format string is returned unchanged.
     */
    public String getFormatString (int x_formatNum)
    {
	// x_formatNum is an index into m_formats, not a payload type, and an index outside the array
	// throws.
	String s = m_formats[x_formatNum];
	if (m_protocol.equals("RTP/AVP"))
	{
	    // A non-numeric format is logged and named as unknown.
	    int formatNum = 0;
	    try
	    {
		formatNum = Integer.valueOf(s);
	    } catch (NumberFormatException e)
	    {
		System.err.println ("SDP_media: Format protocol number "
			+ s + " is not numeric.");
		return "unknown (" + s + ")";
	    }

	    // Numbers 0-95 come from the static table. Numbers from 96 up, and negative ones, fall
	    // through to the rtpmap search.
	    if ((formatNum >= 0) && (formatNum < 96))
		return rtpFormatNames[formatNum];

	    // Dynamic types are looked up in "rtpmap" attributes of the form "<num> <name>", e.g. "97
	    // H264/90000" for 97 returns "H264/90000". A non-numeric map number is logged and compared
	    // as 0, which never matches here because formatNum lies outside 0-95.
	    for (int i = 0; i < m_attributes.length; ++i)
	    {
		if (m_attributes[i].m_name.equals("rtpmap"))
		{
		    int spaceIndex = m_attributes[i].m_value.indexOf(' ');
		    // Values with no space, or starting with one, are skipped.
		    if (spaceIndex > 0)
		    {
			int value = 0;
			String num = m_attributes[i].m_value.substring(
				0, spaceIndex);
			try
			{
			    value = Integer.valueOf(num);
			} catch (NumberFormatException e)
			{
			    System.err.println ("SDP_media: Format map number "
				    + num + " is not numeric.");
			}
			if (value == formatNum)
			{
			    return m_attributes[i].m_value.substring(
				    spaceIndex + 1);
			}
		    }
		}
	    }

	    return "unknown (" + formatNum + ")";
	} //end if rtp

	return s;
    }

    /**
     * Store and load must keep the same order. When storing, m_formats, m_bandwidth and
     * m_attributes must be non-null, while m_address and m_key go through writeObject.
     */
    public void stream (archive x_arc)throws IOException, InstantiationException, IllegalAccessException, ClassNotFoundException {
	if (x_arc.isStoring())
	{
	    x_arc.writeString(m_media);
	    x_arc.writeShort((short) m_port);
	    x_arc.writeShort((short) m_portCount);
	    x_arc.writeString(m_protocol);
	    x_arc.writeShort((short) m_formats.length);
	    for (int i = 0; i < m_formats.length; ++i)
		x_arc.writeString(m_formats[i]);
	    x_arc.writeObject(m_address);
	    x_arc.writeShort((short) m_bandwidth.length);
	    for (int i = 0; i < m_bandwidth.length; ++i)
		x_arc.writeObject(m_bandwidth[i]);
	    x_arc.writeObject(m_key);
	    x_arc.writeString(m_desc);
	    x_arc.writeShort((short) m_attributes.length);
	    for (int i = 0; i < m_attributes.length; ++i)
		x_arc.writeObject(m_attributes[i]);
	} else
	{
	    m_media = x_arc.readString();
	    m_port = x_arc.readShort() & 0xffff;
	    m_portCount = x_arc.readShort();
	    m_protocol = x_arc.readString();
	    short numHere = x_arc.readShort();
	    m_formats = new String[numHere];
	    for (int i = 0; i < numHere; ++i)
		m_formats[i] = x_arc.readString();
	    m_address = (SDP_address) x_arc.readObject();
	    numHere = x_arc.readShort();
	    m_bandwidth = new SDP_bw[numHere];
	    for (int i = 0; i < numHere; ++i)
		m_bandwidth[i] = (SDP_bw) x_arc.readObject();
	    m_key = (SDP_key) x_arc.readObject();
	    m_desc = x_arc.readString();
	    numHere = x_arc.readShort();
	    m_attributes = new SDP_attr[numHere];
	    for (int i = 0; i < numHere; ++i)
		m_attributes[i] = (SDP_attr) x_arc.readObject();
	}
    }

}
