/*
 * Painter built from a ComponentHost. It exposes a static canPaint check, paint over a Graphics
 * rectangle and getColor by index. The constructor keeps nothing from the host.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class RectanglePainter extends com.belnevo.sfxnet.System.Object{
	public RectanglePainter(ComponentHost componentHost){
	}

	/**
	 * Returns false for any host, including null.
	 */
	static public boolean canPaint(ComponentHost componentHost){
		return false;
	}

	public void paint(Graphics gdi, Rectangle rectangle){
	}

	/**
	 * Returns a new Color for every index; no range check applies.
	 */
	public Color getColor(int index){
		return new Color();
	}

	static public Assembly GetAssembly(){
		return new System_Windows_Forms();
	}
}
