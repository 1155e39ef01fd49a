package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

   /**
 	* Encapsulates a Brush that uses an Image to fill the interior of a shape.
    */
   public  final  class TextureBrush extends Brush implements Copyable, Disposable, Serializable
   {
      
   /**
 	* Constructor.  Instantiates an instance of this class.
    */
      public TextureBrush()
      {
      }
   
   /**
 	* Constructor.  Instantiates an instance of this class.
    * 
    * @param bitmap An {@code Image} that represents the image with which to fill the interior of a shape.
    */
      public TextureBrush(Image bitmap)
      {
         // Uses the default wrap mode 0.
         this(bitmap, WRAP_MODE);
      }
   
   /**
 	* Constructor.  Instantiates a  {@code TextureBrush} with the specified 
     * {@code Image} and wrap mode.
     * 
     * @param image An {@code Image} used to fill the interior of the shape.
     * @param wrapMode The wrap mode, kept for serialization.
    */
     public TextureBrush(Image image, int wrapMode)
      {
         // Assumes nativeImage is a BufferedImage, and any other type throws ClassCastException.
         // The anchor rectangle spans the whole image, so the texture tiles at its natural size.
         texturePaint = new java.awt.TexturePaint((BufferedImage) image.nativeImage, 
        		 										new Rectangle(0, 0, image.getWidth(), image.getHeight()));
     	 this.wrapMode = wrapMode;
      }
   
   /**
 	* Creates a copy of this object.
 	* 
 	* @return An object to be used as the clone of this object.
    */
      @Override
      public com.belnevo.sfxnet.System.Object Clone()
      {
    	// The clone shares the same image but keeps the default wrapMode instead of this one's,
    	// and it fails with NullPointerException after dispose.
    	TextureBrush clone = new TextureBrush();
    	clone.texturePaint = new java.awt.TexturePaint(texturePaint.getImage(), texturePaint.getAnchorRect());
	    return clone;
      }
   
   /**
 	* Releases all resources used by this object.
    */
      @Override
      public void dispose()
      {
         // After this call, getPaint returns null.
         texturePaint = null;
      }
   

      @Override
      public Paint getPaint()
      {
    	 return texturePaint;
      }
      
	/**
 	 * Returns the assembly this class belongs to.
 	 * 
 	 * @return the System.Drawing assembly
 	 */
	public static Assembly GetAssembly()
	{
		return new System_Drawing();
	}
      
    /**
     * Only the version byte and the wrap mode are written, because texturePaint is transient. A
     * deserialized brush has no paint until one is assigned.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException 
    {
    	// write the stream version as a byte
    	oos.writeByte(1);

    	oos.writeInt(wrapMode);
    }
    
    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException 
    {
    	// check the stream version encoded as a byte
    	byte byteVer = ois.readByte();
    	
    	// Version 1 or higher reads the wrap mode, and version 0 or a negative byte falls back to
    	// the default.
    	if (byteVer > 0) // read the wrap mode
    	{
        	wrapMode = ois.readInt();
    	}
    	else // version 0, wrap mode is 0
    	{
    		wrapMode = WRAP_MODE;
    	}
    }  
    
// ============================== Fields =====================================

    private transient TexturePaint texturePaint;  
    private static final int WRAP_MODE = 0;
    private transient int wrapMode = WRAP_MODE;
    /**
     * Changing this id breaks reading of brushes serialized earlier.
     */
    private static final long serialVersionUID = -8106668751272725877L;
}
