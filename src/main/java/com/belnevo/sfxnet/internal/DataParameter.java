/*
 * Holds one command parameter's settings: name, data type, source column, owner descriptor, a
 * read-only flag and a nullable flag. The constructor sets only the name and type, so the source
 * column and owner start null and both flags start false. dispose clears every reference field but
 * leaves the two booleans as they were. convert always throws, so this type cannot act as a type
 * converter.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Data;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

public class DataParameter extends NullSite implements Layoutable, Disposable, TypeConverter2 {
    private String parameterName;
    private String sourceColumn;
    private Type dataType;
    /**
     * Stored and returned through the descriptor accessors; nothing else in this class reads it.
     */
    private NamedItem owner;
    private boolean isReadOnly;
    private boolean nullable;

    public DataParameter(String name, Type type) {
        parameterName = name;
        dataType = type;
    }

    public String getParameterName() {
        return parameterName;
    }

    public void setParameterName(String value) {
        parameterName = value;
    }

    public Type getDataType() {
        return dataType;
    }

    public void setDataType(Type value) {
        dataType = value;
    }

    @Override
    public NamedItem getDescriptor() {
        return owner;
    }

    @Override
    public void setDescriptor(NamedItem value) {
        owner = value;
    }

    public String getSourceColumn() {
        return sourceColumn;
    }

    public void setSourceColumn(String value) {
        sourceColumn = value;
    }

    public boolean getReadOnly() {
        return isReadOnly;
    }

    public void setReadOnly(boolean value) {
        isReadOnly = value;
    }

    public boolean isNullable() {
        return nullable;
    }

    public void setNullable(boolean value) {
        nullable = value;
    }

    @Override
    public void dispose() {
        dataType = null;
        owner = null;
        parameterName = null;
        sourceColumn = null;
    }

    @Override
    public Object convert(Type destination) {
        // Throws for every destination type, null included.
        throw new UnsupportedOperationException("Designer services are not implemented!");
    }

    public static Assembly GetAssembly() {
        return new System_Data();
    }
}
