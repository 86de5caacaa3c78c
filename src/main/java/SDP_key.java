/*
 * Holds a key method and key string, written to and read back from an archive in that order.
 */
import java.io.IOException;

import rvs.roi.archive;
import rvs.roi.storeable;

public class SDP_key implements storeable
{
    String m_method;
    String m_key;

    public void stream (archive x_arc) throws IOException {
	if (x_arc.isStoring())
	{
	    x_arc.writeString(m_method);
	    x_arc.writeString(m_key);
	} else
	{
	    m_method = x_arc.readString();
	    m_key = x_arc.readString();
	}
    }
}
