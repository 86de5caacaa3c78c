/**
 * Remote conference interface: string parameters by class, call lifecycle (call, accept, decline,
 * pause, continue, release), member join and leave, media control with int results, lists, and
 * user-client registration.
 */
public interface Conference
{
  public void setParameter(String param_class,String param_value);
  public String getParameter(String param_class);
  public void call();
  public boolean accept();
  public boolean decline(String errmsg);
  public boolean pause();
  public boolean cont();
  public void release();
  public void memberJoin(CMember member);
  public void memberLeave(CMember member);
  public CMemberList getMemberList();
  public int startMedia(CMedia media);
  public int stopMedia(CMedia media);
  public CMediaList getMediaList();
  public int crashMedia(CMedia media);
  public int restartMedia(CMedia media);
  public boolean registerUserClient(CC_UserClient userClient);
  public boolean unregisterUserClient(CC_UserClient userClient);
}
