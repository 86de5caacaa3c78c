import java.io.IOException;

import rvs.roi.archive;
import rvs.roi.storeable;

public class SDP_zoneAdjustment implements storeable
{
    /** time of the adjustment in seconds. */
    public long m_adjustmentTime;
    /** offset for this adjustment in seconds. */
    public long m_adjustmentOffset;

    /**
     * The time is written before the offset, both as longs, and load reads them back in the same
     * order.
     */
    public void stream (archive x_arc)throws IOException {
	if (x_arc.isStoring())
	{
	    x_arc.writeLong(m_adjustmentTime);
	    x_arc.writeLong(m_adjustmentOffset);
	} else
	{
	    m_adjustmentTime = x_arc.readLong();
	    m_adjustmentOffset = x_arc.readLong();
	}
    }

}
