/*
 * Receives incoming Calls for registered CC_UserClient objects and runs them locally. register
 * gives each object a TCP object reference built from the handler's address and a running counter,
 * and stores the pair in an ObjectMap. methodCall looks the target up by the call's reference,
 * picks the branch by method name, unpacks parameters by index, invokes the object and answers
 * with a Reply; only errorIndication attaches a return value. Unknown targets or method names
 * yield null.
 */
import rvs.roi.Call;
import rvs.roi.IntValue;
import rvs.roi.NetworkHandler;
import rvs.roi.ObjectMap;
import rvs.roi.ObjectRef;
import rvs.roi.Parameter;
import rvs.roi.Reply;
import rvs.roi.RoiTcpObjectRef;
import rvs.roi.StringValue;
import rvs.roi.Stub;



public class CC_UserClientServerStub implements Stub
{
  /**
   * Maps object references to the local objects register has stored; methodCall reads from it.
   */
  ObjectMap           m_map;
  NetworkHandler      m_net;
  /**
   * Next object id; post-incremented in register, so the first object gets 0 and the second 1.
   */
  long                m_objCounter = 0;


  public CC_UserClientServerStub(NetworkHandler net)
  {
    m_net = net;
    m_map = new ObjectMap();
  }


  public ObjectMap
  getObjectMap()
  {
    return m_map;
  }


  public ObjectRef
  getObjectReference(Object object)
  {
    return m_map.getObjectReference(object);
  }


  public Reply
  methodCall(Call call)
  {
    Reply               reply;
    String              methodName = call.m_method;
    CC_UserClient       object;

    // Objects registered here must implement CC_UserClient, since the lookup result is cast
    // without a check.
    object = (CC_UserClient)m_map.getObject(call.m_ref);
    if(object == null)
    {
      return null;
    }

    if(methodName.equals("callIndication"))
    {
      Conference par_conference;

      par_conference = (Conference)(call.getParameter(0).m_value);
      object.callIndication(par_conference);
      // The reply copies the call's reply connection, reference and transaction id; void methods
      // send it with no return value.
      reply = new Reply(call.m_replyConnection, call.m_ref, call.m_trans, 0);
      return reply;
    }

    if(methodName.equals("startCallIndication"))
    {
      Conference par_conference;

      par_conference = (Conference)(call.getParameter(0).m_value);
      object.startCallIndication(par_conference);
      reply = new Reply(call.m_replyConnection, call.m_ref, call.m_trans, 0);
      return reply;
    }

    if(methodName.equals("memberIndication"))
    {
      CMember par_member;
      int par_action;

      par_member = (CMember)(call.getParameter(0).m_value);
      // Parameter indices mirror the client stub: member at 0, action at 1.
      par_action = ((IntValue)call.getParameter(1).m_value).value();
      object.memberIndication(par_member,par_action);
      reply = new Reply(call.m_replyConnection, call.m_ref, call.m_trans, 0);
      return reply;
    }

    if(methodName.equals("mediaIndication"))
    {
      CMedia par_media;
      CMember par_member;
      int par_action;

      par_media = (CMedia)(call.getParameter(0).m_value);
      par_member = (CMember)(call.getParameter(1).m_value);
      par_action = ((IntValue)call.getParameter(2).m_value).value();
      object.mediaIndication(par_media,par_member,par_action);
      reply = new Reply(call.m_replyConnection, call.m_ref, call.m_trans, 0);
      return reply;
    }

    if(methodName.equals("statusIndication"))
    {
      int par_state;

      par_state = ((IntValue)call.getParameter(0).m_value).value();
      object.statusIndication(par_state);
      reply = new Reply(call.m_replyConnection, call.m_ref, call.m_trans, 0);
      return reply;
    }

    if(methodName.equals("errorIndication"))
    {
      int return_value;
      int par_error_no;
      String par_errmsg;

      par_error_no = ((IntValue)call.getParameter(0).m_value).value();
      par_errmsg = ((StringValue)call.getParameter(1).m_value).value();
      return_value = object.errorIndication(par_error_no,par_errmsg);
      reply = new Reply(call.m_replyConnection, call.m_ref, call.m_trans, 0);
      // Wrapped as an IntValue because the client stub casts the return value to IntValue.
      reply.m_returnValue = new Parameter(m_net, "int", "",
              (short) 0, new IntValue(return_value));
      return reply;
    }

    System.out.println("Unsupported method call. Method: CC_UserClient."+ methodName+"."); 
    return null;
  }


  public ObjectRef
  register(Object object)
  {
    ObjectRef   ref;

    try
    {
      // m_net.getAddress() runs before the counter increments, so if it throws, the id is not used
      // up.
      ref = new RoiTcpObjectRef(m_net.getAddress(), "CC_UserClient", m_objCounter++);
      m_map.register(ref, object);
    }
    catch(java.io.IOException exc)
    {
      System.out.println("IO Exception while registering.");
      exc.printStackTrace();
      // Registration failure is reported by a null reference, not an exception.
      return null;
    }

    return ref;
  }
}
