/*
 * Carries one value, an image or text, between framework objects and AWT data transfer. The first
 * constructor reads clipboard or drag data from an AWT Transferable and takes the first flavor
 * that is an image or a string. The second constructor wraps a framework value and picks its
 * flavor from the value's type. The object then serves that value to AWT through getTransferData
 * and to framework code through convertTo.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Type;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

public class DataTransferable extends com.belnevo.sfxnet.System.Object implements TypeConverter3, Transferable
{
    /**
     * Holds at most one flavor when built from a framework value, but every offered flavor when
     * built from a Transferable.
     */
    private DataFlavor[] dataFlavors;
    private com.belnevo.sfxnet.System.Object data;

    public DataTransferable(Transferable transferable) throws UnsupportedFlavorException, IOException 
    {
        dataFlavors = transferable.getTransferDataFlavors();

        for (int i = 0; i < dataFlavors.length; i++) 
        {
            DataFlavor flavor = dataFlavors[i];

            // Flavors are scanned in the source's order and the first image or string flavor wins;
            // any remaining flavors are kept in dataFlavors but never read.
            if (flavor.equals(DataFlavor.imageFlavor)) 
            {
                  data = com.belnevo.sfxnet.System.Drawing.Image.Resolver.getNETObject((java.awt.Image)transferable.getTransferData(flavor));
                  break;
            } 
            else if (flavor.equals(DataFlavor.stringFlavor)) 
            {
                  data = com.belnevo.sfxnet.System.String.wrap((String)transferable.getTransferData(flavor));
                  break;
            }            
        }
        // No usable flavor was offered, so construction fails and names the first offered flavor.
        if (data == null)
            throw new UnsupportedFlavorException(dataFlavors[0]);
    }

    public DataTransferable(String s, com.belnevo.sfxnet.System.Object data)
    {
            this.data = data;
            dataFlavors = new DataFlavor[1];
            // Bitmaps travel as images, and framework strings and TextBuilder values both travel
            // as text through ToString. Any other value gets no flavor, so getTransferData rejects
            // every request for it.
            if (data instanceof Bitmap)
            {
                    dataFlavors[0] = DataFlavor.imageFlavor;
            }
            else if (data instanceof com.belnevo.sfxnet.System.String)
            {
                    dataFlavors[0] = DataFlavor.stringFlavor;
            }
            else if (data instanceof TextBuilder)
            {
                    dataFlavors[0] = DataFlavor.stringFlavor;
            } 
            else
            {
                    dataFlavors = new DataFlavor[0];
            }
    }

    public com.belnevo.sfxnet.System.Object convertTo(Type type)
    {
            // The type argument is ignored, and the stored value is returned whatever type is
            // asked for.
            return data;
    }

    public boolean canConvertTo(Type type)
    {
            return data.GetType().sameClass(type);
    }   

   public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
   {
       return new com.belnevo.sfxnet.Assemblies.System_Windows_Forms();
   }

    @Override
    public DataFlavor[] getTransferDataFlavors() 
    {
        return dataFlavors; 
    }

    @Override
    public boolean isDataFlavorSupported(DataFlavor flavor) 
    {
        for (int i = 0; i < dataFlavors.length; i++)
        {
            if (dataFlavors[i].equals(flavor))
                return true;
        }
            
        return false;
    }

    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException 
    {
        // Only the first entry of dataFlavors is served; any other flavor gets
        // UnsupportedFlavorException.
        if (dataFlavors != null && dataFlavors.length > 0 && dataFlavors[0] != null && flavor.equals(dataFlavors[0]))
        {
            if (flavor.equals(DataFlavor.imageFlavor))
                  return ((Bitmap)data).nativeImage;
            else if (flavor.equals(DataFlavor.stringFlavor))
                  return data.ToString();
            else
                throw new IOException();
        }
        else
        {
            throw new UnsupportedFlavorException(flavor);
        }
    }    
}
