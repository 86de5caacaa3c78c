/**
 * Registers and removes user-client callbacks and creates conferences from member and media lists.
 */
public interface ConfCtrl
{
  public boolean addUserClient(CC_UserClient userClient);
  public boolean removeUserClient(CC_UserClient userClient);
  public Conference create(CMemberList memberList,CMediaList mediaList);
}
