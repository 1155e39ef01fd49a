/*
 * Describes a window class whose properties hold nothing. Each getter returns a fixed value: a
 * null name, zero byte counts and style, and a new IntPtr handle. Each setter discards its
 * argument, so a value that is set is never read back.
 */
package com.belnevo.sfxnet.internal;

public class NativeWindowClass extends com.belnevo.sfxnet.System.Object {

  public String getClassName() {
   return null;
  }
  
  public void setClassName(String value) {
  }

  public int getClassExtraBytes() {
   return 0;
  }
  
  public void setClassExtraBytes(int value) {
  }

  public int getWindowExtraBytes() {
   return 0;
  }
  
  public void setWindowExtraBytes(int value) {
  }

  public com.belnevo.sfxnet.System.IntPtr getHandle() {
   return new com.belnevo.sfxnet.System.IntPtr();
  }
  
  public void setHandle(com.belnevo.sfxnet.System.IntPtr value) {
  }

  public int getStyle() {
   return 0;
  }
  
  public void setStyle(int value) {
  }

  public NativeWindowClass() {}
  
  public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
  {
    return new com.belnevo.sfxnet.Assemblies.System_Windows_Forms();
  }
}
