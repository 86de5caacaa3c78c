import java.io.IOException;

import rvs.roi.archive;
import rvs.roi.storeable;

/**
 * A SDP Session Description with its media records. Most
 * fields are public variables with public write access.
 *
 */
public class SDPSessionDescription implements storeable
{
    public int m_protocolVersion= 0;
    //o: Origin field
    public String m_owner;
    long m_sessionNumber = 0;
    long m_versionNumber = 0;
    public String m_networkType; //optional to assume "IN", only "IN" used
    public String m_addressType; //optional to assume "IP4"
    public String m_originatorAddress;
    public String m_name; // Session record name s: or s
    public String m_desc; //i:
    public String m_uri; //u:
    public String m_email; //e:
    public String m_phone; //p:
    public SDP_address m_address; //c:
    public SDP_bw m_bandwidth[]; //0 or 1 element
    public SDP_time m_times[]; //t: or t: r:
    public SDP_zoneAdjustment m_zoneAdjustments[]; // z:

    public SDP_key m_key; //maybe null - k:
    public SDP_attr m_attributes[]; //a:
    /** 1 or more elements */
    public SDP_media m_media[]; //m:

    /**
     * @return an identifyer for this session based on the owner,
     * originator address and session number of the origin field.
     */
    public String genKey()
    {
	// m_versionNumber is not part of the key, so later versions of the same session give the same
	// key.
	return
	      m_owner + "@"
	      + m_originatorAddress + ":"
	      + m_sessionNumber;
    }

    /**
     * @param x_name - an attribute name (without the "a=")
     * @return the value of the attribute or the empty string if it
     * is not present.
     */
    public String getAttribute (String x_name)
    {
	// m_attributes must not be null. With duplicate names the first match wins. An attribute whose
	// value is empty cannot be told apart from a missing one.
	for (int i = 0; i < m_attributes.length; ++i)
	    if (m_attributes[i].m_name.equals(x_name))
		return m_attributes[i].m_value;

	return "";
    }

    /**
     * Puts all fields in or loads them out of an archive.
     */
    public void stream (archive x_arc)throws IOException, InstantiationException, IllegalAccessException, ClassNotFoundException {
	// The archive holds no field names, so the store and load branches must keep identical order.
	// Each array is written as a short count followed by its elements, so every array except m_key
	// must be non-null when storing.
	if (x_arc.isStoring())
	{
	    // The int version is stored as a short and read back with readShort.
	    x_arc.writeShort((short) m_protocolVersion);
	    x_arc.writeString(m_owner);
	    x_arc.writeLong(m_sessionNumber);
	    x_arc.writeLong(m_versionNumber);
	    x_arc.writeString(m_networkType);
	    x_arc.writeString(m_addressType);
	    x_arc.writeString(m_originatorAddress);
	    x_arc.writeString(m_name);
	    x_arc.writeString(m_desc);
	    x_arc.writeString(m_uri);
	    x_arc.writeString(m_email);
	    x_arc.writeString(m_phone);
	    x_arc.writeObject(m_address);
	    x_arc.writeShort((short) m_bandwidth.length);
	    for (int i = 0; i < m_bandwidth.length; ++i)
		x_arc.writeObject(m_bandwidth[i]);
	    x_arc.writeShort((short) m_times.length);
	    for (int i = 0; i < m_times.length; ++i)
		x_arc.writeObject(m_times[i]);
	    x_arc.writeShort((short) m_zoneAdjustments.length);
	    for (int i = 0; i < m_zoneAdjustments.length; ++i)
		x_arc.writeObject(m_zoneAdjustments[i]);
	    x_arc.writeObject(m_key);
	    x_arc.writeShort((short) m_attributes.length);
	    for (int i = 0; i < m_attributes.length; ++i)
		x_arc.writeObject(m_attributes[i]);
	    x_arc.writeShort((short) m_media.length);
	    for (int i = 0; i < m_media.length; ++i)
		x_arc.writeObject(m_media[i]);
	} else
	{
	    m_protocolVersion= x_arc.readShort();
	    m_owner = x_arc.readString();
	    m_sessionNumber = x_arc.readLong();
	    m_versionNumber = x_arc.readLong();
	    m_networkType = x_arc.readString();
	    m_addressType = x_arc.readString();
	    m_originatorAddress = x_arc.readString();
	    m_name = x_arc.readString();
	    m_desc = x_arc.readString();
	    m_uri = x_arc.readString();
	    m_email = x_arc.readString();
	    m_phone = x_arc.readString();
	    m_address = (SDP_address) x_arc.readObject();
	    // A negative stored count makes the array allocation throw NegativeArraySizeException
	    // before any element is read.
	    short numHere = x_arc.readShort();
	    m_bandwidth = new SDP_bw[numHere];
	    for (int i = 0; i < numHere; ++i)
		m_bandwidth[i] = (SDP_bw) x_arc.readObject();
	    numHere = x_arc.readShort();
	    m_times = new SDP_time[numHere];
	    for (int i = 0; i < numHere; ++i)
		m_times[i] = (SDP_time) x_arc.readObject();
	    numHere = x_arc.readShort();
	    m_zoneAdjustments = new SDP_zoneAdjustment[numHere];
	    for (int i = 0; i < numHere; ++i)
		m_zoneAdjustments[i] = (SDP_zoneAdjustment) x_arc.readObject();
	    m_key = (SDP_key) x_arc.readObject();
	    numHere = x_arc.readShort();
	    m_attributes = new SDP_attr[numHere];
	    for (int i = 0; i < numHere; ++i)
		m_attributes[i] = (SDP_attr) x_arc.readObject();
	    numHere = x_arc.readShort();
	    m_media = new SDP_media[numHere];
	    for (int i = 0; i < numHere; ++i)
		m_media[i] = (SDP_media) x_arc.readObject();
	}
    }
}
