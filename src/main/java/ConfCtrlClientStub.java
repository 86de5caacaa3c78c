/*
 * Proxy that forwards ConfCtrl calls over a NetworkHandler to a remote object and unpacks each
 * Reply. Registration calls carry the user client with flag 3 and return a BoolValue; create sends
 * both lists and casts the returned value to Conference. On IOException each method prints the
 * error and returns a fallback: a default BoolValue's value or null.
 */
import rvs.roi.BoolValue;
import rvs.roi.Call;
import rvs.roi.NetworkHandler;
import rvs.roi.ObjectRef;
import rvs.roi.Parameter;
import rvs.roi.Referenceable;
import rvs.roi.Reply;


public class  ConfCtrlClientStub
              implements  Referenceable,ConfCtrl
{
  ObjectRef  m_ref;
  NetworkHandler  m_net;

  public  ConfCtrlClientStub(NetworkHandler net, ObjectRef ref)
  {
    m_ref = ref;
    m_net = net;
  }

  public ObjectRef  getObjectRef()
  {
    return m_ref;
  }

  public boolean
  addUserClient(CC_UserClient userClient)
  {
    Call  call = new Call(m_ref, 0, "addUserClient", 1);

    call.setParameter(0, new Parameter(m_net, "CC_UserClient", "userClient",
      (short) 3, userClient));

    try
    {
      Reply reply = m_net.send(call);

      // Fails with ClassCastException if the reply's return value is not a BoolValue.
      return ((BoolValue)reply.m_returnValue.m_value).value();
    }
    catch(java.io.IOException exc)
    {
      System.out.println("IOException while send.");
      exc.printStackTrace();
    }

    return new BoolValue().value();
  }




  public boolean
  removeUserClient(CC_UserClient userClient)
  {
    Call  call = new Call(m_ref, 0, "removeUserClient", 1);

    call.setParameter(0, new Parameter(m_net, "CC_UserClient", "userClient",
      (short) 3, userClient));

    try
    {
      Reply reply = m_net.send(call);

      return ((BoolValue)reply.m_returnValue.m_value).value();
    }
    catch(java.io.IOException exc)
    {
      System.out.println("IOException while send.");
      exc.printStackTrace();
    }

    return new BoolValue().value();
  }




  public Conference
  create(CMemberList memberList,CMediaList mediaList)
  {
    Call  call = new Call(m_ref, 0, "create", 2);

    call.setParameter(0, new Parameter(m_net, "CMemberList", "memberList",
      (short) 0, memberList));
    // The two-parameter count in the Call matches these indices 0 and 1.
    call.setParameter(1, new Parameter(m_net, "CMediaList", "mediaList",
      (short) 0, mediaList));

    try
    {
      Reply reply = m_net.send(call);

      return (Conference)reply.m_returnValue.m_value;
    }
    catch(java.io.IOException exc)
    {
      System.out.println("IOException while send.");
      exc.printStackTrace();
    }

    // Callers must handle null, returned only when the send failed.
    return null;
  }
}
