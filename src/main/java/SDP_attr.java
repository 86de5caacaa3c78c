import java.io.IOException;

import rvs.roi.archive;
import rvs.roi.storeable;

/**
 * An SDP_attr defines an attribute. Some attributes are recommended
 * RFC SDP attributes (i.e 'rtpmap') or a different rtpmap for
 * each payload type. Others are custom to special sdp extentions
 * for different media transport methods (i.e. RTP). Attributes may
 * exist as properties ("a=flag") or with name and value ("a=name:value").
 *
 */

public class SDP_attr implements storeable
{
    public String m_name;
    public String m_value;

    /**
     * Empty strings rather than null let getAttribute call equals on m_name of a default-built
     * attribute.
     */
    public SDP_attr()
    {
	m_name = "";
	m_value = "";
    }

    public SDP_attr ( String x_name, String x_value) {
	m_name = x_name;
	m_value = x_value;
    }

    /**
     * The name is written before the value, and load reads them back in the same order.
     */
    public void stream (archive x_arc) throws IOException {
	if (x_arc.isStoring())
	{
	    x_arc.writeString(m_name);
	    x_arc.writeString(m_value);
	} else
	{
	    m_name = x_arc.readString();
	    m_value = x_arc.readString();
	}
    }
}
