// Stand-in for the outside remote-object library rvs.roi, which no registry serves.
package rvs.roi;

import java.io.IOException;
import java.net.Socket;

/**
 * A call of m_method on the object m_ref names, with its parameters by position.
 */
public class Call
{
  public ObjectRef  m_ref;
  public int        m_trans;
  public String     m_method;
  /**
   * The connection an incoming call arrived on; null on the calling side.
   */
  public Socket     m_replyConnection;
  Parameter         m_parameters[];

  public Call(ObjectRef ref, int trans, String method, int parameterCount)
  {
    m_ref = ref;
    m_trans = trans;
    m_method = method;
    m_parameters = new Parameter[parameterCount];
  }

  public void
  setParameter(int index, Parameter parameter)
  {
    m_parameters[index] = parameter;
  }

  public Parameter
  getParameter(int index)
  {
    return m_parameters[index];
  }

  void
  stream(archive _ar, NetworkHandler net) throws IOException, InstantiationException,
    ClassNotFoundException, IllegalAccessException
  {
    if (_ar.isStoring())
    {
      _ar.writeObject(m_ref);
      _ar.writeInt(m_trans);
      _ar.writeString(m_method);
      _ar.writeInt(m_parameters.length);
      for (int i = 0; i < m_parameters.length; i++)
      {
        m_parameters[i].stream(_ar);
      }
    }
    else
    {
      m_ref = (ObjectRef)_ar.readObject();
      m_trans = _ar.readInt();
      m_method = _ar.readString();
      m_parameters = new Parameter[_ar.readInt()];
      for (int i = 0; i < m_parameters.length; i++)
      {
        m_parameters[i] = new Parameter(net, null, null, (short) 0, null);
        m_parameters[i].stream(_ar);
      }
    }
  }
}
