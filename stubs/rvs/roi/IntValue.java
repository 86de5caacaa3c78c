// Stand-in for the outside remote-object library rvs.roi, which no registry serves.
package rvs.roi;

/**
 * An int that goes as a call parameter or return value; a fresh one holds 0.
 */
public class IntValue implements storeable
{
  int  m_value;

  public IntValue()
  {
  }

  public IntValue(int value)
  {
    m_value = value;
  }

  public int
  value()
  {
    return m_value;
  }

  public void
  stream(archive _ar) throws java.io.IOException
  {
    if (_ar.isStoring())
    {
      _ar.writeInt(m_value);
    }
    else
    {
      m_value = _ar.readInt();
    }
  }
}
