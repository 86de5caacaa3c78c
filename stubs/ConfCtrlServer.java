// Stand-in for the conference control server, a separate program that cannot be had here: it
// keeps its conferences in memory and calls the user clients back through the project's
// CC_UserClientClientStub.
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Vector;

import rvs.roi.BoolValue;
import rvs.roi.Call;
import rvs.roi.IntValue;
import rvs.roi.NetworkHandler;
import rvs.roi.ObjectMap;
import rvs.roi.ObjectRef;
import rvs.roi.Parameter;
import rvs.roi.Referenceable;
import rvs.roi.Reply;
import rvs.roi.RoiTcpObjectRef;
import rvs.roi.StringValue;
import rvs.roi.Stub;
import rvs.roi.storeable;


/**
 * The server's ConfCtrl. Usage: java ConfCtrlServer PORT [HOST]; HOST defaults to localhost.
 */
public class ConfCtrlServer
             implements ConfCtrl
{
  Vector    m_userClients = new Vector();


  public static void
  main(String args[]) throws Exception
  {
    NetworkHandler net = new NetworkHandler(args.length > 1 ? args[1] : "localhost",
      Integer.parseInt(args[0]));

    serve(net);
    System.out.println("ConfCtrl listening on " + net.getAddress());
    Thread.currentThread().join();
  }


  /**
   * Registers the Stubs for ConfCtrl and Conference on net, and a new ConfCtrl under id 0.
   */
  public static void
  serve(NetworkHandler net)
  {
    Stub stub = new ServerStub(net, ConfCtrl.class);

    net.register("ConfCtrl", stub);
    net.register("Conference", new ServerStub(net, Conference.class));
    stub.register(new ConfCtrlServer());
  }


  public boolean
  addUserClient(CC_UserClient userClient)
  {
    return add(m_userClients, userClient);
  }


  public boolean
  removeUserClient(CC_UserClient userClient)
  {
    return remove(m_userClients, userClient);
  }


  public Conference
  create(CMemberList memberList,CMediaList mediaList)
  {
    return new ServerConference(this, memberList, mediaList);
  }


  /**
   * A user client arrives as a new client stub with each call, so it is matched by its reference.
   */
  static int
  indexOf(Vector clients, CC_UserClient userClient)
  {
    ObjectRef ref = ((Referenceable)userClient).getObjectRef();

    for (int i = 0; i < clients.size(); i++)
    {
      if (((Referenceable)clients.get(i)).getObjectRef().equals(ref))
      {
        return i;
      }
    }
    return -1;
  }


  static boolean
  add(Vector clients, CC_UserClient userClient)
  {
    synchronized (clients)
    {
      if (indexOf(clients, userClient) >= 0)
      {
        return false;
      }
      clients.addElement(userClient);
      return true;
    }
  }


  static boolean
  remove(Vector clients, CC_UserClient userClient)
  {
    synchronized (clients)
    {
      int i = indexOf(clients, userClient);
      if (i < 0)
      {
        return false;
      }
      clients.removeElementAt(i);
      return true;
    }
  }


  /**
   * Answers each call with the method of the same name on the registered object. int, boolean
   * and String travel as IntValue, BoolValue and StringValue, data objects as they are, and
   * other objects (a Conference) by reference.
   */
  static class ServerStub implements Stub
  {
    ObjectMap           m_map = new ObjectMap();
    NetworkHandler      m_net;
    Class               m_type;
    long                m_objCounter = 0;


    ServerStub(NetworkHandler net, Class type)
    {
      m_net = net;
      m_type = type;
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
      Object object = m_map.getObject(call.m_ref);

      if (object == null)
      {
        return null;
      }

      for (Method method : m_type.getMethods())
      {
        if (!method.getName().equals(call.m_method))
        {
          continue;
        }

        Object args[] = new Object[method.getParameterCount()];
        for (int i = 0; i < args.length; i++)
        {
          Object value = call.getParameter(i).m_value;
          args[i] = value instanceof IntValue ? ((IntValue)value).value()
            : value instanceof BoolValue ? ((BoolValue)value).value()
            : value instanceof StringValue ? ((StringValue)value).value() : value;
        }

        Reply reply = new Reply(call.m_replyConnection, call.m_ref, call.m_trans, 0);
        try
        {
          Object value = method.invoke(object, args);
          Class type = method.getReturnType();

          if (type != void.class)
          {
            value = type == int.class ? new IntValue((Integer)value)
              : type == boolean.class ? new BoolValue((Boolean)value)
              : type == String.class ? new StringValue((String)value) : value;
            reply.m_returnValue = new Parameter(m_net, type.getName(), "",
              value instanceof storeable ? (short) 0 : (short) 3, value);
          }
        }
        catch(IllegalAccessException | InvocationTargetException exc)
        {
          exc.printStackTrace();
          return null;
        }
        return reply;
      }

      System.out.println("Unsupported method call. Method: " + m_type.getName() + "."
        + call.m_method + ".");
      return null;
    }


    public synchronized ObjectRef
    register(Object object)
    {
      ObjectRef   ref;

      try
      {
        ref = new RoiTcpObjectRef(m_net.getAddress(), m_type.getName(), m_objCounter++);
        m_map.register(ref, object);
      }
      catch(java.io.IOException exc)
      {
        exc.printStackTrace();
        return null;
      }

      return ref;
    }
  }
}
