/*
 * Converts library objects to and from bytes with standard Java object serialization, holding the
 * whole payload in memory. deserialize copies the stream into a byte array and decodes one object
 * from it. serialize encodes the object into a byte buffer and writes that buffer to the stream.
 * In both, a failure is logged at SEVERE and rethrown inside a SerializationWrapperException, and
 * an error on closing is only logged.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.IO.Stream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class JavaSerializer extends com.belnevo.sfxnet.System.Object {

  private static final long serialVersionUID = 1039314732L;

  public JavaSerializer() {
  }

  public com.belnevo.sfxnet.System.Object deserialize(
      Stream stream) {
    ByteArrayInputStream bais = null;
    ObjectInputStream ois = null;
    com.belnevo.sfxnet.System.Object obj = null;
    try {
      byte[] bytes = Stream.toByteArray(stream);
      bais = new ByteArrayInputStream(bytes);
      ois = new ObjectInputStream(bais);
      // A decoded object of another type fails this cast, and the ClassCastException is caught
      // below and wrapped like any read error.
      obj = (com.belnevo.sfxnet.System.Object) ois.readObject();
    } catch (Exception e) {
      Logger.getLogger(JavaSerializer.class.getName())
          .log(Level.SEVERE, null, e);
      throw new SerializationWrapperException(e);
    } finally {
      // Close errors are only logged, so they never replace the returned object or an exception
      // already thrown.
      try {
        if (ois != null) {
          ois.close();
        }
        if (bais != null) {
          bais.close();
        }
      } catch (IOException ex) {
        Logger.getLogger(JavaSerializer.class.getName())
            .log(Level.SEVERE, null, ex);
      }
    }
    return obj;
  }

  public void serialize(Stream stream,
      com.belnevo.sfxnet.System.Object object) {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    ObjectOutputStream oos = null;
    try {
      oos = new ObjectOutputStream(baos);
      oos.writeObject(object);
      // Flushing moves data still buffered in the object stream into baos before its bytes are
      // taken.
      oos.flush();
      byte[] bytes = baos.toByteArray();
      stream.write(com.belnevo.sfxnet.System.Byte.toShortArray(bytes), 0, bytes.length);
    } catch (IOException ex) {
      Logger.getLogger(JavaSerializer.class.getName())
          .log(Level.SEVERE, null, ex);
      throw new SerializationWrapperException(ex);
    } finally {
      try {
        baos.close();
        oos.close();
      } catch (IOException ex) {
        Logger.getLogger(JavaSerializer.class.getName())
            .log(Level.SEVERE, null, ex);
      }
    }
  }

  public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
    return new com.belnevo.sfxnet.Assemblies.mscorlib();
  }

}
