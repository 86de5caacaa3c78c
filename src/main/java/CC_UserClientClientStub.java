/*
 * Turns each CC_UserClient callback into a remote Call sent through a NetworkHandler to the object
 * named by an ObjectRef. Each method builds a Call carrying the method name and parameter count,
 * wraps each argument in a Parameter at its index, and sends it. Only errorIndication reads the
 * Reply; its int comes from the return value the server stub attaches. On IOException every method
 * prints a message and stack trace instead of throwing.
 */
import rvs.roi.Call;
import rvs.roi.IntValue;
import rvs.roi.NetworkHandler;
import rvs.roi.ObjectRef;
import rvs.roi.Parameter;
import rvs.roi.Referenceable;
import rvs.roi.Reply;
import rvs.roi.StringValue;


/**
 * Proxy whose reference and network handler are fixed at construction; it keeps no other state.
 */
public class  CC_UserClientClientStub
              implements  Referenceable,CC_UserClient
{
  ObjectRef  m_ref;
  NetworkHandler  m_net;

  public  CC_UserClientClientStub(NetworkHandler net, ObjectRef ref)
  {
    m_ref = ref;
    m_net = net;
  }

  public ObjectRef  getObjectRef()
  {
    return m_ref;
  }

  public void
  statusIndication(int state)
  {
    // The last argument, 1, matches the single parameter set at index 0; the server stub reads
    // arguments by these indices.
    Call  call = new Call(m_ref, 0, "statusIndication", 1);

    call.setParameter(0, new Parameter(m_net, "int", "state",
      (short) 0, new IntValue(state)));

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
  memberIndication(CMember member,int action)
  {
    Call  call = new Call(m_ref, 0, "memberIndication", 2);

    call.setParameter(0, new Parameter(m_net, "CMember", "member",
      (short) 0, member));
    call.setParameter(1, new Parameter(m_net, "int", "action",
      (short) 0, new IntValue(action)));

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
  mediaIndication(CMedia media,CMember member,int action)
  {
    Call  call = new Call(m_ref, 0, "mediaIndication", 3);

    call.setParameter(0, new Parameter(m_net, "CMedia", "media",
      (short) 0, media));
    call.setParameter(1, new Parameter(m_net, "CMember", "member",
      (short) 0, member));
    call.setParameter(2, new Parameter(m_net, "int", "action",
      (short) 0, new IntValue(action)));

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
  callIndication(Conference conference)
  {
    Call  call = new Call(m_ref, 0, "callIndication", 1);

    // The Conference argument goes with flag 3, whereas value arguments such as ints use 0.
    call.setParameter(0, new Parameter(m_net, "Conference", "conference",
      (short) 3, conference));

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
  startCallIndication(Conference conference)
  {
    Call  call = new Call(m_ref, 0, "startCallIndication", 1);

    call.setParameter(0, new Parameter(m_net, "Conference", "conference",
      (short) 3, conference));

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




  public int
  errorIndication(int error_no,String errmsg)
  {
    Call  call = new Call(m_ref, 0, "errorIndication", 2);

    call.setParameter(0, new Parameter(m_net, "int", "error_no",
      (short) 0, new IntValue(error_no)));
    call.setParameter(1, new Parameter(m_net, "String", "errmsg",
      (short) 0, new StringValue(errmsg)));

    try
    {
      // The reply's return value must hold an IntValue, as the server stub's errorIndication
      // branch supplies; any other type fails the cast.
      Reply reply = m_net.send(call);

      return ((IntValue)reply.m_returnValue.m_value).value();
    }
    catch(java.io.IOException exc)
    {
      System.out.println("IOException while send.");
      exc.printStackTrace();
    }

    // Reached only after an IOException; the result is whatever a default-constructed IntValue
    // holds.
    return new IntValue().value();
  }
}
