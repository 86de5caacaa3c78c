// Stand-in for the outside remote-object library rvs.roi, which no registry serves.
package rvs.roi;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Hashtable;

/**
 * Sends calls over TCP, one connection a call. A handler made with a host and a port also listens
 * there and hands each incoming call to the Stub registered for the type of the called reference.
 */
public class NetworkHandler implements Runnable
{
  String                     m_host;
  ServerSocket               m_server;
  Hashtable<String, Stub>    m_stubs = new Hashtable<String, Stub>();

  /**
   * A handler that only sends.
   */
  public NetworkHandler()
  {
  }

  /**
   * A handler that listens on host and port; port 0 takes any free port.
   */
  public NetworkHandler(String host, int port) throws IOException
  {
    m_host = host;
    m_server = new ServerSocket(port, 50, InetAddress.getByName(host));
    start(this);
  }

  public InetSocketAddress
  getAddress() throws IOException
  {
    if (m_server == null)
    {
      throw new IOException("NetworkHandler does not listen.");
    }
    return new InetSocketAddress(m_host, m_server.getLocalPort());
  }

  public void
  register(String type, Stub stub)
  {
    m_stubs.put(type, stub);
  }

  public Stub
  getStub(String type)
  {
    return m_stubs.get(type);
  }

  /**
   * Throws IOException when the connection fails or the far side has no answer for the call.
   */
  public Reply
  send(Call call) throws IOException
  {
    InetSocketAddress address = ((RoiTcpObjectRef)call.m_ref).m_address;

    try (Socket s = new Socket(address.getHostString(), address.getPort()))
    {
      archive out = new archive(new BufferedOutputStream(s.getOutputStream()));
      call.stream(out, this);
      out.flush();

      archive in = new archive(new BufferedInputStream(s.getInputStream()));
      if (in.readInt() == 0)
      {
        throw new IOException("No answer to " + call.m_ref.getType() + "." + call.m_method + ".");
      }
      Reply reply = new Reply(null, call.m_ref, call.m_trans, 0);
      reply.stream(in, this);
      return reply;
    }
    catch (InstantiationException | ClassNotFoundException | IllegalAccessException exc)
    {
      throw new IOException(exc);
    }
  }

  public void
  run()
  {
    try
    {
      while (true)
      {
        Socket s = m_server.accept();
        start(() -> serve(s));
      }
    }
    catch (IOException exc)
    {
      exc.printStackTrace();
    }
  }

  /**
   * Answers one call; 0 goes back when no Stub, object or method takes it.
   */
  void
  serve(Socket s)
  {
    try (s)
    {
      Call call = new Call(null, 0, null, 0);
      call.m_replyConnection = s;
      call.stream(new archive(new BufferedInputStream(s.getInputStream())), this);

      Stub stub = getStub(call.m_ref.getType());
      Reply reply = stub == null ? null : stub.methodCall(call);

      archive out = new archive(new BufferedOutputStream(s.getOutputStream()));
      out.writeInt(reply == null ? 0 : 1);
      if (reply != null)
      {
        reply.stream(out, this);
      }
      out.flush();
    }
    catch (Exception exc)
    {
      exc.printStackTrace();
    }
  }

  static void
  start(Runnable r)
  {
    // Daemon threads, so that a program ends when its main thread does.
    Thread t = new Thread(r);
    t.setDaemon(true);
    t.start();
  }
}
