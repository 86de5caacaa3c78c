import java.io.IOException;
import java.net.InetAddress;
import java.util.Random;

import rvs.roi.archive;
import rvs.roi.storeable;

/**
 * Holds the information needed to have some addresses (and ports)
 * assigned for multicast.
 *
 */

public class SAP_Scope implements storeable
{
    public InetAddress m_baseAddr;  //subnet base for address range (i.e. 224.2.0.0) 
    public int m_netMask = 0;       //subnet netmask (i.e. 0xff0f0000)
    public InetAddress m_sapAddress;//sap address 224.2.127.254 ot 224.0.0.255 - ittl=1 
    public short m_ttl = 0;         //Time to live (0,1,15,63,127,191,255)

    public short m_port = 0;        //multicast port number (1024-32767) (0 = not set)
    public String m_name;	    // a user friendly name.

    /**
     * Java bytes are signed, so octets above 127 arrive negative; adding 256 restores 0-255, e.g.
     * byte -2 gives "254".
     */
    String adrPart (byte x_b)
    {
	int i = x_b;
	if (i < 0)
	    i += 256;
	return Integer.toString(i);
    }

    // This has no dependencies on sdp.
    /** 
     * @return a "v4" decimal address that is like to m_baseAddr, but
     * with a random set of leaf bits (the bits outside m_netMask).
     */
    public String getRandomAddress()
    {
	byte adr[] = m_baseAddr.getAddress();
	
	int ret  = (adr[0] << 24)
	     + (0xff0000 & (adr[1] << 16))
	          + (0xff00 & (adr[2] << 8))
		      + (0xff & adr[3])
	     + (new Random().nextInt() & ~m_netMask);
	
	// The masked top byte may shift in as negative; the byte cast keeps only the low 8 bits, so
	// the sign has no effect.
	adr[0] = (byte) ((ret & 0xff000000) >> 24);
	adr[1] = (byte) ((ret & 0x00ff0000) >> 16);
	adr[2] = (byte) ((ret & 0x0000ff00) >> 8);
	adr[3] = (byte) (ret & 0x000000ff);

	return adrPart (adr[0]) + "."
		+ adrPart (adr[1]) + "."
		+ adrPart (adr[2]) + "."
		+ adrPart (adr[3]);
    }

    /**
     * Load must read fields in exactly the order they are stored. Addresses are kept as dotted
     * strings and resolved again on load.
     */
    public void	stream (archive x_arc)throws IOException{
	if (x_arc.isStoring())
	{
	    x_arc.writeString(m_baseAddr.getHostAddress());
	    x_arc.writeInt(m_netMask);
	    x_arc.writeString(m_sapAddress.getHostAddress());
	    x_arc.writeShort(m_port);
	    x_arc.writeShort(m_ttl);
	    x_arc.writeString(m_name);
	} else
	{
	    m_baseAddr = InetAddress.getByName(x_arc.readString());
	    m_netMask = x_arc.readInt();
	    m_sapAddress = InetAddress.getByName(x_arc.readString());
	    m_port = x_arc.readShort();
	    m_ttl = x_arc.readShort();
	    m_name = x_arc.readString();
	}
    }
}
