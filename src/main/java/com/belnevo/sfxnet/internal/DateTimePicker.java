/*
 * Provides a date-time picker control that keeps only its text. Text passes through to Control.
 * Every other property getter returns a fixed default (a new Color, null, 0 or a new DateTime),
 * and each setter drops its argument. The dock-changed and close-up handler methods ignore the
 * handlers passed to them, so none is registered.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Windows.Forms.Control;

public class DateTimePicker extends Control
{
    @Override
    public Color getBackColor()
    {
        // Returns a new Color on each call, and setBackColorByUser discards its value, so a color
        // that is set is never read back.
        return new Color();
    }    
    
    @Override
    public void setBackColorByUser(Color value)
    {
    }

    public String getCustomFormat()
    {
        return null;
    }    
    
    public void setCustomFormat(String value)
    {
    }
    
    public int getDropDownWidth()
    {
        return 0;
    }    
 
    public void setDropDownWidth(int value)
    {
    }

    public com.belnevo.sfxnet.System.DateTime getMinDate()
    {
        return new com.belnevo.sfxnet.System.DateTime();
    }    
    
    public void setMinDate(com.belnevo.sfxnet.System.DateTime value)
    {
    }
    
    @Override
    public String getText()
    {
       return super.getText();
    }
    @Override
    public void setText(String value)
    {
        super.setText(value);
    }

    public com.belnevo.sfxnet.System.DateTime getMaxDate()
    {
        return new com.belnevo.sfxnet.System.DateTime();
    }    
    
    public void setMaxDate(com.belnevo.sfxnet.System.DateTime value)
    {
    }

    private EventHandler valueChangedHandler = null;
                    
    @Override
    public void addDockChanged(EventHandler value)
    {
        
    }
    @Override
    public void removeDockChanged(EventHandler value)
    {
        
    }

    private EventHandler closeUpHandler = null;
                    
    public void addCloseUpHandler(EventHandler value)
    {
        
    }
    public void removeCloseUpHandler(EventHandler value)
    {
        
    }

    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
    {
        return new com.belnevo.sfxnet.Assemblies.System_Windows_Forms();
    }    

}
