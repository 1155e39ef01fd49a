/*
 * Creates an instance of a Type by finding a constructor whose parameter types match the runtime
 * types of the given arguments, then invoking it. invoke and invokeDefault both pass through
 * invokeWithBinder. invokeWithBinder uses fixed binding flags for value types and the caller's
 * flags and binder for all other types. The remaining methods either throw or return the owning
 * assembly.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

public final class Activator extends com.belnevo.sfxnet.System.Object
{
    public static com.belnevo.sfxnet.System.Object invoke(Type type, com.belnevo.sfxnet.System.Object []args)
    {
        return  Activator.invokeWithBinder(type,
                20, // Instance|Public
                (Binder)null,
                args,
                (CultureInfo) null,
                (com.belnevo.sfxnet.System.Object []) null);
    }
    
    public static com.belnevo.sfxnet.System.Object invokeDefault(Type type)
    {
        return invoke(type, (com.belnevo.sfxnet.System.Object[]) null);
    }

    public static com.belnevo.sfxnet.System.Object invokeWithBinder(Type type, 
					       int bindingAttr, 
					       Binder binder, 
					       com.belnevo.sfxnet.System.Object []args, 
					       CultureInfo culture,
					       com.belnevo.sfxnet.System.Object []activationAttributes) 
    {
        // Checked before anything else, so a null type fails with NullArgumentException rather
        // than a later null dereference.
        if(type == null)
        {
            throw new NullArgumentException("Type cannot be null!");
        }
		
        Object local_r = null;

	// the argument types select the constructor
	Type []argsTypes= null;
  	// A null args array and an empty one both give an empty type list, so invokeDefault looks up a
  	// constructor with no parameters.
  	if((args == null) || (args.length == 0))
	    argsTypes = new Type[0];
	else
	    argsTypes = new Type[args.length];

		
	// Every element of args must be non-null, because its runtime type is read with GetType; a
	// null element throws NullPointerException here.
	for (int i = 0; i < argsTypes.length; i++) {
	    argsTypes[i] = args[i].GetType();
	}
		
        RuntimeConstructor ctr = null; 


        // Value types ignore both bindingAttr and binder, and always search with flags 2 and no
        // binder.
        if (type.isValueType()) {
          ctr = type.getConstructorByFlags(2, null, argsTypes,null);
        } else {
          ctr = type.getConstructorByFlags(bindingAttr,binder,argsTypes,null);
        }


	// The caller's args array, which may be null, is passed to the constructor as it is.
	com.belnevo.sfxnet.System.Object obj = ctr.invoke(args);		
	return obj;
    }

    public static 	com.belnevo.sfxnet.System.Object throwUnsupported() 
    {
	throw new MissingElementException();
    }
    
    /**
     * Both parameters are ignored, and every call throws ExternalFailure.
     */
    public static 	com.belnevo.sfxnet.System.Object invokeUnsupported(Type type, String name)
    {
        throw new ExternalFailure();
    }
    
	  private static final long 	serialVersionUID			= -348296674L;
    
    public static Assembly GetAssembly()
    {
        return new mscorlib();
    }
}
