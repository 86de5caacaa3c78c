// Stand-in for the outside remote-object library rvs.roi, which no registry serves.
package rvs.roi;

/**
 * A String that goes as a call parameter or return value; a fresh one holds the empty string.
 */
public class StringValue implements storeable
{
  String  m_value = "";

  public StringValue()
  {
  }

  public StringValue(String value)
  {
    m_value = value;
  }

  public String
  value()
  {
    return m_value;
  }

  public void
  stream(archive _ar) throws java.io.IOException
  {
    if (_ar.isStoring())
    {
      _ar.writeString(m_value);
    }
    else
    {
      m_value = _ar.readString();
    }
  }
}
