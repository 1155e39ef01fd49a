/*
 * Groups the fonts installed in the local graphics environment by family name into a static table
 * that is built once when the class loads, and serves lookups, style checks and font metrics from
 * that table. Instances made by name share the table entry's font list rather than owning one.
 * fromFont either adds an unseen font to an entry's list or appends a new entry by swapping in a
 * longer array. Metrics are read from a 1024 point derived font and scaled by the vertical DPI of
 * a new Graphics. Custom serialization writes a version byte ahead of the fields, so streams with
 * the older flag format can still be read.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Drawing.FontStyle;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.font.TextAttribute;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class FontFamily extends AbstractObject implements Disposable, Serializable
{
    private static final long serialVersionUID = -7305535221152136666L;
    /**
     * Filled by initFamilies from the static block before any constructor runs; fromFont replaces
     * it when a new family is added.
     */
    private static FontFamily[] families = null;
    /**
     * Set by getSansSerif on its first call and returned on later calls.
     */
    private static FontFamily sansSerif = null;

    private String mName;
    private List<Font> fonts = null;
    /**
     * Bit set from computeFlags: 1 when a font carries a weight attribute, 2 for posture, and 4
     * and 8 always.
     */
    private int styleFlags;

    static
    {
        initFamilies();
    }

    public FontFamily(String name, List<Font> fonts, int flags) 
    {
        this.mName = name;
        this.fonts = fonts;
        this.styleFlags = flags;
    }
   
    /**
     * Matches names ignoring case and takes the table entry's stored name, so "sansserif" yields
     * the entry's own spelling; the first match in table order wins.
     */
    public FontFamily(String name) 
    {
        //get font from list
        boolean foundf = false;

        for (int i = 0; i < families.length; i++) 
        {
            if (families[i].mName.equalsIgnoreCase(name)) 
            {
                this.mName = families[i].mName;
                // The list is shared, not copied, so fonts that fromFont later adds to the entry
                // appear here too.
                this.fonts = families[i].fonts;
                this.styleFlags = families[i].styleFlags;
                foundf = true;
                break;
            }                
        }
        if(!foundf)
        {
            // Thrown when no installed family matches, for example a family name that is not
            // installed.
            throw new InvalidArgumentException(name + " specifies a font that is not installed");
        }  
    }

    /**
     * Unlike getSansSerif, this builds a new instance on every call.
     */
    public static FontFamily getMonoSpace() 
    {
        return new FontFamily(Font.MONOSPACED);
    }
    
    public static FontFamily getSansSerif() 
    {
        if(sansSerif != null) {
            return sansSerif;
        }

        sansSerif = new FontFamily("SansSerif");
        return sansSerif; 
    }
    
    public static FontFamily[] getFamilies() {
        return families;
    }        
    
    public String getName() { return mName; }
    
    /**
     * Drops this object's references only; the font list is shared with the families table and
     * every other instance of the family, so it is not cleared. Any later use of this object
     * throws NullPointerException.
     */
    public void dispose() 
    {
        fonts = null;
        mName = null;
    }

    /**
     * With a vertical DPI of 96 the factor is 96/72 = 1.333, so an ascent of 900 from the 1024
     * point font returns 1200; the int cast truncates toward zero.
     */
    public int getAscent2(int fontStyle)
    {
        Font font = getFontForStyle(fontStyle);
        // the ascent is taken from the line metrics of 'X'
        Graphics g = new Graphics();

        double pixelToPoint = g.getVerticalDpi()/72.0;
        java.awt.font.LineMetrics lm = font.getLineMetrics("X", g.nativeGraphics.getFontRenderContext());
        return (int)(lm.getAscent()*pixelToPoint);
    }

    /**
     * Same scaling as getAscent2, applied to the descent of 'X'.
     */
    public int getDescent2(int fontStyle)
    {
        Font font = getFontForStyle(fontStyle);
        Graphics g = new Graphics();
        double pixelToPoint = g.getVerticalDpi()/72.0;

        java.awt.font.LineMetrics lm = font.getLineMetrics("X", g.nativeGraphics.getFontRenderContext());
        return (int)(lm.getDescent()*pixelToPoint);
    }
    
    /**
     * Starts from the first font, so the list must hold at least one. For style 1 or 2, the last
     * bold or italic font in list order replaces it, and any other style value keeps the first
     * font.
     */
    private Font getFontForStyle(int fontStyle)
    {
        Font f = fonts.get(0);
        Iterator<Font> it;
        for (it = fonts.iterator(); it.hasNext();) 
        {
            Font font = it.next();
            switch (fontStyle) 
            {
                case 1: // bold
                    if (font.isBold()) 
                        f = font;
                    break;
                
                case 2: // italic
                    if (font.isItalic()) 
                        f = font;
                    break;
                
                default:
                    break;
            }
        }
        // metrics are measured on a 1024 point version of the font
        f = f.deriveFont((float)1024.0);
        return f;
    }
    
    /**
     * Tests for any shared bit, so a combined style such as 3 passes when only one of bold or
     * italic is present.
     */
    public boolean hasStyle(int style)
    {
        // the regular style is always available
        if (style == 0)
            return true;

        return (styleFlags & style) != 0;
    }
    
    private static void initFamilies() 
    {
        // Keyed by the family name each font reports; the HashMap's iteration order sets the order
        // of the families table.
        Map<String, List<Font> > fontGroups = new HashMap<String, List<Font> >();    
        
        Font[] fontArray = GraphicsEnvironment.getLocalGraphicsEnvironment().getAllFonts();

        for (int i = 0; i < fontArray.length; i++)             
        {
            String fn = fontArray[i].getFamily();
            List<Font> group = fontGroups.get(fn);
            if(group == null)
            {
                group = new ArrayList<Font>();
                fontGroups.put(fn, group);
            }
            group.add(fontArray[i]);            
        }        
        
        families = new FontFamily[fontGroups.size()];
        int cnt = 0;
        for (String fn : fontGroups.keySet()) 
        {
            List<Font> group = fontGroups.get(fn);
            families[cnt++] = new FontFamily(fn, group, computeFlags(group));
        }
    }

    private static int computeFlags(List<Font> fonts)
    {
        int flags = 0;
        for (Font f : fonts)
        {
            // Only the presence of the attribute key is tested, not its value.
            if (f.getAttributes().containsKey(TextAttribute.WEIGHT))
            {
                flags |= 1;
            }
            if (f.getAttributes().containsKey(TextAttribute.POSTURE))
            {
                flags |= 2;
            }
        }
        // underline and strikeout are always available
        return flags | 4 | 8;
    }

    /**
     * Matches family names case-sensitively, unlike the name constructor. A font equal to one
     * already listed returns that family unchanged; otherwise the font is appended to the shared
     * list while holding that list's lock.
     */
    public static FontFamily fromFont(Font font)
    {
      for (int i = 0; i < families.length; i++)
      {
        if (families[i].getName().equals(font.getFamily()))
        {
          synchronized (families[i].fonts)
          {
            Iterator<Font> iter = families[i].fonts.iterator();
            while (iter.hasNext())
            {
              Font f = iter.next();
              if (f.equals(font))
                return families[i];
            }
            families[i].fonts.add(font);
          }
          return families[i];
        }
      }
      //add font family
      String fontName = font.getFamily();
      // No family matched, so a one-font family is built and the table is replaced by a copy one
      // element longer that holds it at the end.
      ArrayList<Font>fonts = new ArrayList<>();
      fonts.add(font);
      int flags = FontFamily.computeFlags(fonts);
      FontFamily[] newFamilies = new FontFamily[families.length+1];
      System.arraycopy(families, 0, newFamilies, 0, families.length);
      FontFamily fontFamily = new FontFamily(fontName, fonts, flags);
      newFamilies[newFamilies.length-1] = fontFamily;

      families = newFamilies;
      return fontFamily;
    }


    private void writeObject(ObjectOutputStream out) throws IOException
    {
      // Version 2 writes the style flags as a plain int; readObject uses this byte to choose how
      // to read them back.
      byte currentVersion = 2;
      out.writeByte(currentVersion);
      out.writeObject(fonts);
      out.writeObject(mName);
      out.writeInt(styleFlags);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      byte version = in.readByte();
      fonts = (List<Font>) in.readObject();
      mName = (String) in.readObject();
      // versions before 2 wrote style flags as a FontStyle
      if (version >= 2)
        styleFlags = in.readInt();
      else
        styleFlags = ((FontStyle.Underlying)in.readObject()).mValue;
    }

    public static Assembly GetAssembly() {
        return new System_Drawing();
    }
}
