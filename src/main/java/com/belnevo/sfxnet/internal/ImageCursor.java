/*
 * Wraps a java.awt.Cursor that is either given directly or built from a bitmap resource named by a
 * type and a name. A resource-built cursor remembers that type and name. Serialization stores the
 * type and name instead of the cursor, and reading rebuilds the cursor from the resource; other
 * cursors are written as the Cursor object itself. getDefault creates a process-wide default on
 * first use, and setDefault replaces it.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Type;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ImageCursor extends com.belnevo.sfxnet.System.Object implements Disposable, AssemblyProvider, Serializable
{
   /**
    * Shared by every caller of getDefault until setDefault replaces it.
    */
   private static ImageCursor defaultCursor;
   private Cursor cursor;
   /**
    * Set only when the cursor was loaded from a resource; writeObject treats a non-null value as
    * the sign to store the resource instead of the cursor.
    */
   private Type resourceType;
   private String resourceName;

   public ImageCursor(Cursor cursor)
   {
       this.cursor = cursor;
   }

   public ImageCursor(Type type, String name)
   {
      try
      {
           loadCursor(type, name);
      }
      catch (Exception ex)
      {
          // Any failure while loading, such as a missing resource, leaves the default cursor and a
          // logged warning instead of an exception.
          cursor = new Cursor(Cursor.DEFAULT_CURSOR);
          Logger.getLogger("com.belnevo.sfxnet").log(Level.WARNING, name + " not found for creating Cursor. Using default cursor.");
      }
   }

   private void loadCursor(Type type, String name)
   {
       Bitmap bitmap = new Bitmap(type, name);
       // The hot spot is fixed at (16, 16) in image pixels, whatever the bitmap's size.
       cursor = Toolkit.getDefaultToolkit().createCustomCursor(bitmap.nativeImage, new Point(16, 16), name);
       resourceType = type;
       resourceName = name;
   }

   public static synchronized ImageCursor getDefault()
   {
     if (defaultCursor == null)
     {
       defaultCursor = new ImageCursor(Cursor.getDefaultCursor());
     }
     return defaultCursor;
   }

   public static void setDefault(ImageCursor cursor)
   {
       defaultCursor = cursor;
   }

   public com.belnevo.sfxnet.System.Drawing.Point getHotSpot()
   {
        return new com.belnevo.sfxnet.System.Drawing.Point();
   }

   public static com.belnevo.sfxnet.System.Drawing.Point getCurrentPosition()
   {
      return com.belnevo.sfxnet.System.Windows.Forms.Control.getLastMouseLocation();
   }

   public static void setCurrentPosition(com.belnevo.sfxnet.System.Drawing.Point p)
   {
   }

   public Size getSize()
   {
       return new Size();
   }

   public void dispose()
   {
      // After this call, getCursor returns null.
      cursor = null;
   }

   public Cursor getCursor()
   {
       return cursor;
   }

   private static final long serialVersionUID = -3615092508243352309L;
   private static final int SERIALIZATION_VERSION = 1;

   private void writeObject(ObjectOutputStream out) throws IOException
   {
           // write(int) emits only the low byte, which readObject matches with readByte.
           out.write(SERIALIZATION_VERSION);
           if (resourceType != null)
           {
               out.writeBoolean(true);
               out.writeObject(resourceType);
               out.writeObject(resourceName);
           }
           else
           {
               out.writeBoolean(false);
               out.writeObject(cursor);
           }
   }

   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
   {
         // Reads the version byte written first, so that the boolean which follows is read at the
         // right position.
         int serializationState = (int)in.readByte();
         boolean useResource = in.readBoolean();
         if (useResource)
         {
             resourceType = (Type)in.readObject();
             resourceName = (String)in.readObject();
             // Rebuilds the cursor from the resource, so the resource must be reachable at read
             // time; unlike the constructor, this path does not catch a load failure.
             loadCursor(resourceType, resourceName);
         }
         else
         {
             cursor = (Cursor)in.readObject();
         }
   }

   public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
   {
       return new com.belnevo.sfxnet.Assemblies.System_Windows_Forms();
   }
}
