// Stand-in for the outside remote-object library rvs.roi, which no registry serves.
package rvs.roi;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Binary archive over a stream: storing when made on an OutputStream, loading when made on an
 * InputStream. Objects go by class name and are made again with their no-arg constructor.
 */
public class archive
{
  DataOutputStream  m_out;
  DataInputStream   m_in;

  public archive(OutputStream out)
  {
    m_out = new DataOutputStream(out);
  }

  public archive(InputStream in)
  {
    m_in = new DataInputStream(in);
  }

  public boolean
  isStoring()
  {
    return m_out != null;
  }

  public void
  flush() throws IOException
  {
    m_out.flush();
  }

  public void
  writeString(String s) throws IOException
  {
    // A null string goes as length -1.
    if (s == null)
    {
      m_out.writeInt(-1);
      return;
    }
    byte b[] = s.getBytes(StandardCharsets.UTF_8);
    m_out.writeInt(b.length);
    m_out.write(b);
  }

  public String
  readString() throws IOException
  {
    int len = m_in.readInt();
    if (len < 0)
    {
      return null;
    }
    byte b[] = new byte[len];
    m_in.readFully(b);
    return new String(b, StandardCharsets.UTF_8);
  }

  public void
  writeInt(int i) throws IOException
  {
    m_out.writeInt(i);
  }

  public int
  readInt() throws IOException
  {
    return m_in.readInt();
  }

  public void
  writeShort(short s) throws IOException
  {
    m_out.writeShort(s);
  }

  public short
  readShort() throws IOException
  {
    return m_in.readShort();
  }

  public void
  writeLong(long l) throws IOException
  {
    m_out.writeLong(l);
  }

  public long
  readLong() throws IOException
  {
    return m_in.readLong();
  }

  public void
  writeObject(storeable o) throws IOException, InstantiationException,
    ClassNotFoundException, IllegalAccessException
  {
    // The class name, null for no object, then the object's own fields.
    writeString(o == null ? null : o.getClass().getName());
    if (o != null)
    {
      o.stream(this);
    }
  }

  public storeable
  readObject() throws IOException, InstantiationException,
    ClassNotFoundException, IllegalAccessException
  {
    String name = readString();
    if (name == null)
    {
      return null;
    }
    storeable o = (storeable)Class.forName(name).newInstance();
    o.stream(this);
    return o;
  }

  public void
  writeObjectArray(Object a[], String className) throws IOException, InstantiationException,
    ClassNotFoundException, IllegalAccessException
  {
    // Each element carries its own class name, so className is not written.
    m_out.writeInt(a.length);
    for (int i = 0; i < a.length; i++)
    {
      writeObject((storeable)a[i]);
    }
  }

  public Object[]
  readObjectArray() throws IOException, InstantiationException,
    ClassNotFoundException, IllegalAccessException
  {
    Object a[] = new Object[m_in.readInt()];
    for (int i = 0; i < a.length; i++)
    {
      a[i] = readObject();
    }
    return a;
  }
}
