/*
 * Stores a float matrix, normally 5x5, with accessors for the diagonal and last-row entries and a
 * helper that returns a transposed leading block. Serialization writes a version byte followed by
 * the raw element array.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

final public class Matrix5 extends com.belnevo.sfxnet.System.Object implements Serializable
{
    /**
     * Sets the first four diagonal entries to 1 and leaves every other entry at 0, including M44
     * at [4][4].
     */
    public Matrix5()
    {
        elements = new float[rowCount][columnCount];
        elements[0][0] = elements[1][1] = elements[2][2] = elements[3][3] = 1.0f;
    }

    /**
     * Clips the input to at most 5 rows and 5 columns, taking the column count from the first row.
     * A 3x7 array gives a 3x5 matrix, and an empty outer array throws.
     */
    public Matrix5(float[][] array)
    {
        int length = array.length > rowCount ? rowCount : array.length;
        int size = array[0].length > columnCount ? columnCount : array[0].length;
        this.elements = new float[length][size];
        for (int i = 0; i < length; i++)
            for (int j = 0; j < size; j++)
                this.elements[i][j] = array[i][j];
    }

    public float getElement(int m, int n)
    {
        return elements[m][n];
    }

    public float getM00()
    {
        return elements[0][0];
    }

    public void setM00(float value)
    {
        elements[0][0] = value;
    }

    public float getM11()
    {
        return elements[1][1];
    }

    public void setM11(float value)
    {
        elements[1][1] = value;
    }

    public float getM22()
    {
        return elements[2][2];
    }

    public void setM22(float value)
    {
        elements[2][2] = value;
    }

    public float getM33()
    {
        return elements[3][3];
    }

    public void setM33(float value)
    {
        elements[3][3] = value;
    }

    /**
     * The row-4 getters and setters need at least 5 rows and columns, which the default
     * constructor provides but the array constructor may not.
     */
    public float getM40()
    {
        return elements[4][0];
    }

    public void setM40(float value)
    {
        elements[4][0] = value;
    }

    public float getM41()
    {
        return elements[4][1];
    }

    public void setM41(float value)
    {
        elements[4][1] = value;
    }

    public float getM42()
    {
        return elements[4][2];
    }

    public void setM42(float value)
    {
        elements[4][2] = value;
    }

    public float getM44()
    {
        return elements[4][4];
    }

    public void setM44(float value)
    {
        elements[4][4] = value;
    }

    /**
     * When the matrix already has size rows and size or size+1 columns, the whole matrix is
     * transposed. Otherwise the first size+1 rows and size columns are copied and then transposed,
     * which needs at least size+1 rows. For a default 5x5 matrix and size 4, the result is 4x5.
     */
    public float[][] getTransposedSubmatrix(int size)
    {
        if (elements.length == size && (elements[0].length == size || elements[0].length == size + 1))
            return transpose(elements);
        int columnsCount = elements[0].length == size ? elements[0].length : size;
        float[][] result = new float[size + 1][columnsCount];
        for (int i = 0; i < size + 1; i++)
            for (int j = 0; j < columnsCount; j++)
                result[i][j] = elements[i][j];
        return transpose(result);
    }

    private static float[][] transpose(float[][] _this)
    {
        float[][] result = new float[_this[0].length][_this.length];

        for(int i = 0; i < _this[0].length; ++i)
            for(int j = 0; j < _this.length; ++j)
                result[i][j] = _this[j][i];

        return result;
    }
    public static Assembly GetAssembly()
    {
        return new System_Drawing();
    }

    private float[][] elements;
    private static int rowCount = 5;
    private static int columnCount = 5;
    private static final long serialVersionUID = 847867640331094789L;

    private void writeObject(ObjectOutputStream s) throws IOException
    {
        s.writeByte(1);
        s.writeObject(elements);
    }

    /**
     * Consumes the version byte written by writeObject before reading the array, keeping the
     * stream aligned.
     */
    private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException
    {
        int version = 0;
        version = s.readByte();
        elements = (float[][]) s.readObject();
    }
}
