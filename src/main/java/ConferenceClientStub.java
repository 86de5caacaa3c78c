/*
 * Proxy that turns every Conference method into a remote Call on the object named by an ObjectRef
 * and sent through a NetworkHandler. Each method builds the Call with its name and parameter
 * count, fills parameters by index, sends it and, if the method returns something, casts the
 * Reply's return value to BoolValue, IntValue, StringValue or a list type. Methods returning void
 * ignore the reply. When send throws IOException the error is printed and a fallback is returned:
 * a default-constructed value, or null for the list getters.
 */
import rvs.roi.BoolValue;
import rvs.roi.Call;
import rvs.roi.IntValue;
import rvs.roi.NetworkHandler;
import rvs.roi.ObjectRef;
import rvs.roi.Parameter;
import rvs.roi.Referenceable;
import rvs.roi.Reply;
import rvs.roi.StringValue;


/**
 * Stateless apart from the reference and handler set in the constructor.
 */
public class  ConferenceClientStub
              implements  Referenceable,Conference
{
  ObjectRef  m_ref;
  NetworkHandler  m_net;

  public  ConferenceClientStub(NetworkHandler net, ObjectRef ref)
  {
    m_ref = ref;
    m_net = net;
  }

  public ObjectRef  getObjectRef()
  {
    return m_ref;
  }

  public void
  setParameter(String param_class,String param_value)
  {
    // Count 2 matches the parameters set at indices 0 and 1.
    Call  call = new Call(m_ref, 0, "setParameter", 2);

    // The parameters go out named "type" and "value", not param_class and param_value.
    call.setParameter(0, new Parameter(m_net, "String", "type",
      (short) 0, new StringValue(param_class)));
    call.setParameter(1, new Parameter(m_net, "String", "value",
      (short) 0, new StringValue(param_value)));

    try
    {
      m_net.send(call);
    }
    catch(java.io.IOException exc)
    {
      System.out.println("IOException while send.");
      exc.printStackTrace();
    }
  }




  public String
  getParameter(String param_class)
  {
    Call  call = new Call(m_ref, 0, "getParameter", 1);

    call.setParameter(0, new Parameter(m_net, "String", "type",
      (short) 0, new StringValue(param_class)));

    try
    {
      Reply reply = m_net.send(call);

      // The reply must carry a StringValue; any other type fails the cast.
      return ((StringValue)reply.m_returnValue.m_value).value();
    }
    catch(java.io.IOException exc)
    {
      System.out.println("IOException while send.");
      exc.printStackTrace();
    }

    // Only reached after an IOException; returns what a default StringValue holds.
    return new StringValue().value();
  }




  public void
  call()
  {
    // A call with no arguments: count 0 and no setParameter calls.
    Call  call = new Call(m_ref, 0, "call", 0);

    try
    {
      // The reply, if any, is discarded; call reports nothing back.
      m_net.send(call);
    }
    catch(java.io.IOException exc)
    {
      System.out.println("IOException while send.");
      exc.printStackTrace();
    }
  }




  public boolean
  accept()
  {
    Call  call = new Call(m_ref, 0, "accept", 0);

    try
    {
      Reply reply = m_net.send(call);

      // The accept result comes back as a BoolValue in the reply's return value.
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
  decline(String errmsg)
  {
    Call  call = new Call(m_ref, 0, "decline", 1);

    // The message is sent under the name "reason".
    call.setParameter(0, new Parameter(m_net, "String", "reason",
      (short) 0, new StringValue(errmsg)));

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

    // After an IOException this returns a default BoolValue's value, and only the printed stack
    // trace shows the send failed.
    return new BoolValue().value();
  }




  public boolean
  pause()
  {
    Call  call = new Call(m_ref, 0, "pause", 0);

    try
    {
      // pause and cont share this shape: no arguments, boolean result from the reply.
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




  public boolean
  cont()
  {
    Call  call = new Call(m_ref, 0, "cont", 0);

    try
    {
      Reply reply = m_net.send(call);

      // Only IOException is caught; a reply without a BoolValue raises a runtime exception that
      // escapes this method.
      return ((BoolValue)reply.m_returnValue.m_value).value();
    }
    catch(java.io.IOException exc)
    {
      System.out.println("IOException while send.");
      exc.printStackTrace();
    }

    return new BoolValue().value();
  }




  public void
  release()
  {
    Call  call = new Call(m_ref, 0, "release", 0);

    try
    {
      // release returns nothing, so the reply is not read.
      m_net.send(call);
    }
    catch(java.io.IOException exc)
    {
      System.out.println("IOException while send.");
      exc.printStackTrace();
    }
  }




  public void
  memberJoin(CMember member)
  {
    Call  call = new Call(m_ref, 0, "memberJoin", 1);

    // The member is passed as the object itself with flag 0, in contrast to the flag 3 used for
    // user clients.
    call.setParameter(0, new Parameter(m_net, "CMember", "member",
      (short) 0, member));

    try
    {
      m_net.send(call);
    }
    catch(java.io.IOException exc)
    {
      System.out.println("IOException while send.");
      exc.printStackTrace();
    }
  }




  public void
  memberLeave(CMember member)
  {
    Call  call = new Call(m_ref, 0, "memberLeave", 1);

    call.setParameter(0, new Parameter(m_net, "CMember", "member",
      (short) 0, member));

    try
    {
      // Same single-argument shape as memberJoin under a different method name.
      m_net.send(call);
    }
    catch(java.io.IOException exc)
    {
      System.out.println("IOException while send.");
      exc.printStackTrace();
    }
  }




  public CMemberList
  getMemberList()
  {
    Call  call = new Call(m_ref, 0, "getMemberList", 0);

    try
    {
      Reply reply = m_net.send(call);

      // The returned value is cast straight to CMemberList.
      return (CMemberList)reply.m_returnValue.m_value;
    }
    catch(java.io.IOException exc)
    {
      System.out.println("IOException while send.");
      exc.printStackTrace();
    }

    // Null here means the send failed.
    return null;
  }




  public int
  startMedia(CMedia media)
  {
    Call  call = new Call(m_ref, 0, "startMedia", 1);

    call.setParameter(0, new Parameter(m_net, "CMedia", "media",
      (short) 0, media));

    try
    {
      Reply reply = m_net.send(call);

      // Media operations return their int result through an IntValue in the reply.
      return ((IntValue)reply.m_returnValue.m_value).value();
    }
    catch(java.io.IOException exc)
    {
      System.out.println("IOException while send.");
      exc.printStackTrace();
    }

    // Default IntValue's value after an IOException.
    return new IntValue().value();
  }




  public int
  stopMedia(CMedia media)
  {
    Call  call = new Call(m_ref, 0, "stopMedia", 1);

    call.setParameter(0, new Parameter(m_net, "CMedia", "media",
      (short) 0, media));

    try
    {
      // stopMedia returns the remote int unchanged; its meaning is left to the callee.
      Reply reply = m_net.send(call);

      return ((IntValue)reply.m_returnValue.m_value).value();
    }
    catch(java.io.IOException exc)
    {
      System.out.println("IOException while send.");
      exc.printStackTrace();
    }

    return new IntValue().value();
  }




  public int
  restartMedia(CMedia media)
  {
    // Same request shape as startMedia and stopMedia; only the method name differs.
    Call  call = new Call(m_ref, 0, "restartMedia", 1);

    call.setParameter(0, new Parameter(m_net, "CMedia", "media",
      (short) 0, media));

    try
    {
      Reply reply = m_net.send(call);

      return ((IntValue)reply.m_returnValue.m_value).value();
    }
    catch(java.io.IOException exc)
    {
      System.out.println("IOException while send.");
      exc.printStackTrace();
    }

    return new IntValue().value();
  }




  public CMediaList
  getMediaList()
  {
    Call  call = new Call(m_ref, 0, "getMediaList", 0);

    try
    {
      Reply reply = m_net.send(call);

      // Cast to CMediaList, paired with getMemberList's cast to CMemberList.
      return (CMediaList)reply.m_returnValue.m_value;
    }
    catch(java.io.IOException exc)
    {
      System.out.println("IOException while send.");
      exc.printStackTrace();
    }

    // Null is returned only after an IOException.
    return null;
  }




  public int
  crashMedia(CMedia media)
  {
    Call  call = new Call(m_ref, 0, "crashMedia", 1);

    call.setParameter(0, new Parameter(m_net, "CMedia", "media",
      (short) 0, media));

    try
    {
      Reply reply = m_net.send(call);

      // Int result taken from the reply's IntValue, as for the other media calls.
      return ((IntValue)reply.m_returnValue.m_value).value();
    }
    catch(java.io.IOException exc)
    {
      System.out.println("IOException while send.");
      exc.printStackTrace();
    }

    return new IntValue().value();
  }




  public boolean
  registerUserClient(CC_UserClient userClient)
  {
    Call  call = new Call(m_ref, 0, "registerUserClient", 1);

    // The user client goes with flag 3, the same as in ConfCtrlClientStub.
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




  public boolean
  unregisterUserClient(CC_UserClient userClient)
  {
    Call  call = new Call(m_ref, 0, "unregisterUserClient", 1);

    // Mirror of registerUserClient under the name "unregisterUserClient".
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

    // Default BoolValue's value when the send failed.
    return new BoolValue().value();
  }
}
