import java.io.IOException;

import rvs.roi.archive;
import rvs.roi.storeable;

/** 
 * An SDP_bw records an SDP proposal for the amount of bandwidth
 * to be used by media transmission.
 *
 */
public class SDP_bw implements storeable
{
    public String m_modifier;
    public int m_value = 0;

    /**
     * The modifier goes before the value, and store and load must keep this order.
     */
    public void stream (archive x_arc)throws IOException{
	if (x_arc.isStoring())
	{
	    x_arc.writeString(m_modifier);
	    x_arc.writeInt(m_value);
	} else
	{
	    m_modifier = x_arc.readString();
	    m_value = x_arc.readInt();
	}
    }
}
