// Stand-in for the outside remote-object library rvs.roi, which no registry serves.
package rvs.roi;

/**
 * A boolean that goes as a call parameter or return value; a fresh one holds false.
 */
public class BoolValue implements storeable
{
  boolean  m_value;

  public BoolValue()
  {
  }

  public BoolValue(boolean value)
  {
    m_value = value;
  }

  public boolean
  value()
  {
    return m_value;
  }

  public void
  stream(archive _ar) throws java.io.IOException
  {
    if (_ar.isStoring())
    {
      _ar.writeInt(m_value ? 1 : 0);
    }
    else
    {
      m_value = _ar.readInt() != 0;
    }
  }
}
