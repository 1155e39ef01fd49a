/*
 * An internal data-row type paired with the public com.belnevo.DataRow wrapper. Loading the class
 * runs Resolver.init, which registers the pairing with TypeMapper. Resolver then converts in both
 * directions: it unwraps a wrapper through reserved() and wraps an internal row by constructing a
 * new wrapper. Column values are exposed as get/set pairs by index and by name.
 */
package com.belnevo.sfxnet.System.Data;

import com.belnevo.sfxnet.Assemblies.System_Data;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeMapper;

public class DataRow extends com.belnevo.sfxnet.System.Object
{
    static
    {
        // Runs once during class initialization, so the mapping is registered before any row is
        // converted.
        Resolver.init();
    }

    /**
     * Converts between this internal DataRow and the public com.belnevo.DataRow wrapper in both
     * directions.
     */
    public static class Resolver implements ObjectResolver
    {
        /**
         * Created on the first getResolver call and reused by later calls.
         */
        private static ObjectResolver instance = null;
        public static void init()
        {
            TypeMapper.register(com.belnevo.DataRow.class, DataRow.class);
        }
        
        /**
         * Unwraps a public wrapper into its internal row through reserved(). Null maps to null,
         * and any other type throws IllegalArgumentException.
         */
        public static Object getNETObject(Object object)
        {
                if (object == null)
                        return null;
                if (object instanceof com.belnevo.DataRow)
                        return ((com.belnevo.DataRow)object).reserved();
                else
                        throw new IllegalArgumentException();
        }
    
        /**
         * The inverse of getNETObject: each call builds a new wrapper around the internal row.
         * Null maps to null, and any other type throws IllegalArgumentException.
         */
        public static Object getAPIObject(Object object)
        {
                if (object == null)
                        return null;
                if (object instanceof DataRow)
                        return new com.belnevo.DataRow((DataRow)object);
                else
                        throw new IllegalArgumentException();
        }

        /**
         * These instance methods satisfy ObjectResolver by delegating to the static converters, so
         * both call paths behave identically.
         */
        public Object getNetObject(Object object)
        {
                return getNETObject(object);
        }

        public Object getApiObject(Object object)
        {
                return getAPIObject(object);
        }

        public static ObjectResolver getResolver()
        {
                if (instance == null)
                        instance = new Resolver();
                return instance;
        }
    }

    public com.belnevo.sfxnet.System.Object getItemObject(int columnIndex) {
		return null;
	}

	public void setItemObject(int columnIndex, com.belnevo.sfxnet.System.Object item) {
	}

    public com.belnevo.sfxnet.System.Object getItemByName(String paramName) {
		return null;
	}

    public void setItemByName(String paramName, com.belnevo.sfxnet.System.Object item) {
	}


    public static Assembly GetAssembly() {
        return new System_Data();
    }
}
