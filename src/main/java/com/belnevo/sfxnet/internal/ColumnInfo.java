/*
 * Describes a column through four read-write properties: a name, a title, an object value and an
 * integer size.
 */
package com.belnevo.sfxnet.internal;

public interface ColumnInfo 
{
    public String getName();
    public void setName(String value);

    public String getTitle();
    public void setTitle(String value);

    public com.belnevo.sfxnet.System.Object getValue();
    public void setValue(com.belnevo.sfxnet.System.Object value);

    public int getSize();
    public void setSize(int value);
}
