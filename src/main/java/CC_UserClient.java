/**
 * Callback interface for status, member, media, call and error notices; only errorIndication
 * returns a value, an int, to the caller.
 */
public interface CC_UserClient
{
  public void     statusIndication   (int state);
  public void     memberIndication   (CMember member,int action);
  public void     mediaIndication    (CMedia media,CMember member,int action);
  public void     callIndication     (Conference conference);
  public void     startCallIndication(Conference conference);
  public int      errorIndication    (int error_no,String errmsg);
}
