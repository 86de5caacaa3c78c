import java.io.IOException;
import java.util.Date;

import rvs.roi.archive;
import rvs.roi.storeable;

public class SDP_time implements storeable
{
    /**
     * Start and stop are seconds since 1900, as the constructor documents.
     */
    long m_startTime;
    long m_stopTime;
    int m_repeatInterval; //0 disables the rest (or repeat never)
    int m_activeDuration; //0 disables the rest
    int m_offsetsFromStart[];

    /**
     * An empty offsets array, not null, lets stream write a count of 0.
     */
    public SDP_time()
    {
	m_startTime = 0;
	m_stopTime = 0;
	m_repeatInterval = 0; //0 disables the rest (or repeat never)
	m_activeDuration = 0; //0 disables the rest
	m_offsetsFromStart = new int[0];
    }

    /**
     * @param x_startTime - seconds since Jan 1, 1900.
     * @param x_stopTime - seconds since Jan 1, 1900.
     */
    public SDP_time (long x_startTime, long x_stopTime)
    {
	m_startTime = x_startTime;
	m_stopTime = x_stopTime;
	m_repeatInterval = 0; //0 disables the rest (or repeat never)
	m_activeDuration = 0; //0 disables the rest
	m_offsetsFromStart = new int[0];
    }
    
    /** @return the start time as a Date object. */
    public Date getStartDate()
    {
	//seconds from 1900 to 1970: 60*60*24*(365*70+17) = 2208988800L
	return new Date (1000L * (m_startTime - 2208988800L));
    }

    /** @return the stop time as a Date object. */
    public Date getStopDate()
    {
	// Date wants milliseconds since 1970, hence the offset and the factor 1000, e.g. 2208988800
	// maps to Date value 0. A stored 0 gives a negative Date value.
	return new Date (1000L * (m_stopTime - 2208988800L));
    }

    /**
     * The offsets go as a short count followed by one int each, and load reads them in the same
     * order.
     */
    public void stream (archive x_arc) throws IOException {
	if (x_arc.isStoring())
	{
	    x_arc.writeLong(m_startTime);
	    x_arc.writeLong(m_stopTime);
	    x_arc.writeInt(m_repeatInterval);
	    x_arc.writeInt(m_activeDuration);
	    x_arc.writeShort((short) m_offsetsFromStart.length);
	    for (int i = 0; i < m_offsetsFromStart.length; ++i)
		x_arc.writeInt(m_offsetsFromStart[i]);
	} else
	{
	    m_startTime = x_arc.readLong();
	    m_stopTime = x_arc.readLong();
	    m_repeatInterval = x_arc.readInt();
	    m_activeDuration = x_arc.readInt();
	    short numHere = x_arc.readShort();
	    m_offsetsFromStart = new int[numHere];
	    for (int i = 0; i < numHere; ++i)
		m_offsetsFromStart[i] = x_arc.readInt();
	}
    }

}
