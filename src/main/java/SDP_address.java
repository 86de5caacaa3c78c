/*
 * Holds one SDP connection address as network type, address type, address text, ttl and address
 * count, streams those five fields through an archive in one fixed order, and renders them as
 * slash-separated text that omits default values.
 */
import java.io.IOException;

import rvs.roi.archive;
import rvs.roi.storeable;

/**
 * An SDP_address contains an address definition for media including
 * decimal addresses and ttls.
 *
 */

public class SDP_address implements storeable
{
    public String m_netType; //optional to assume "IN", only "IN" used
    public String m_addressType; //optional to assume "IP4"
    public String m_address;
    public short m_ttl; //0 to 255
    public short m_addressCnt; //>=1

    public SDP_address ()
    {
	m_ttl = 0;
	m_addressCnt = 0;
    }

    public SDP_address (String x_address, short x_addressCnt) {
	m_netType = "IN";
	m_addressType = "IP4";
	m_address = x_address;
	m_ttl = 0;
	m_addressCnt = x_addressCnt;
    }

    public SDP_address (
	    String x_address,
	    short x_ttl,
	    short x_addressCnt) {
	m_netType = "IN";
	m_addressType = "IP4";
	m_address = x_address;
	m_ttl = x_ttl;
	m_addressCnt = x_addressCnt;
    }

    /**
     * Loading must read fields in the same order as storing writes them, so any new field has to
     * be added to both branches at the same position.
     */
    public void stream (archive x_arc) throws IOException {
	if (x_arc.isStoring())
	{
	    x_arc.writeString(m_netType);
	    x_arc.writeString(m_addressType);
	    x_arc.writeString(m_address);
	    x_arc.writeShort (m_ttl);
	    x_arc.writeShort (m_addressCnt);
	} else
	{
	    m_netType = x_arc.readString();
	    m_addressType = x_arc.readString();
	    m_address = x_arc.readString();
	    m_ttl = x_arc.readShort ();
	    m_addressCnt = x_arc.readShort ();
	}
    }

    public String toString()
    {
	String s;
	s = m_address + "/" + m_ttl;
	if (!m_addressType.equals("IP4"))
	{
	    s += "/" + m_addressType;
	}

	if (!m_netType.equals("IN"))
	{
	    s += "/" + m_netType;
	}

	if (m_addressCnt != 1)
	{
	    s += "*" + m_addressCnt;
	}

	return s;
    }
}
