package com.belnevo.sfxnet.internal;

/**
 * Hands out ids for objects, keyed by their internal hash code.
 */
public class ObjectIdTracker extends
    com.belnevo.sfxnet.System.Object {
  private java.util.HashMap<Integer, Long> // NOSONAR
      idsByHash = new java.util.HashMap<Integer, Long>();

  private long nextId = 0;

  public long getId(ObjectIdEntry o) {
    int oHash = hashOf(o.subject);
    if (this.idsByHash.containsKey(oHash)) {
      o.firstTime = false;
      return this.idsByHash.get(oHash);
    }

    o.firstTime = true;
    this.idsByHash.put(oHash, ++this.nextId);
    return this.nextId;
  }

  private static int hashOf(com.belnevo.sfxnet.System.Object useObject) { // NOSONAR
    return useObject.InternalGetHashCode();
  }

  /**
   * Retrieves the assembly of the mscorlib class library.
   */
  public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() { // NOSONAR
    return new com.belnevo.sfxnet.Assemblies.mscorlib();
  }

  public static class ObjectIdEntry {

    /**
     * The subject object.
     */
    public com.belnevo.sfxnet.System.Object subject;
    /**
     * Set to true if the subject had no id yet.
     */
    public boolean firstTime;

    /**
     * Initializing constructor.
     */
    public ObjectIdEntry(com.belnevo.sfxnet.System.Object subject,
        boolean firstTime) {
      this.subject = subject;
      this.firstTime = firstTime;
    }

  }
}
