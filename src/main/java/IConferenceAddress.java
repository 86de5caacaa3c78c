/*
 * Storeable address with a priority and a protocol name, both settable.
 */
import rvs.roi.storeable;

public interface IConferenceAddress
  extends  storeable
{
  public int getPriority();
  public String getProtocolName();
  public void setPriority(int priority);
  public void setProtocolName(String protname);
}
