// Stand-in for the outside remote-object library rvs.roi, which no registry serves.
package rvs.roi;

import java.io.IOException;
import java.net.Socket;

/**
 * The answer to a call: m_returnValue, null for a void method. Only the return value goes back,
 * on the connection the call came in on.
 */
public class Reply
{
  public Socket     m_replyConnection;
  public ObjectRef  m_ref;
  public int        m_trans;
  public int        m_status;
  public Parameter  m_returnValue;

  public Reply(Socket replyConnection, ObjectRef ref, int trans, int status)
  {
    m_replyConnection = replyConnection;
    m_ref = ref;
    m_trans = trans;
    m_status = status;
  }

  void
  stream(archive _ar, NetworkHandler net) throws IOException, InstantiationException,
    ClassNotFoundException, IllegalAccessException
  {
    if (_ar.isStoring())
    {
      _ar.writeInt(m_returnValue == null ? 0 : 1);
      if (m_returnValue != null)
      {
        m_returnValue.stream(_ar);
      }
    }
    else if (_ar.readInt() != 0)
    {
      m_returnValue = new Parameter(net, null, null, (short) 0, null);
      m_returnValue.stream(_ar);
    }
  }
}
