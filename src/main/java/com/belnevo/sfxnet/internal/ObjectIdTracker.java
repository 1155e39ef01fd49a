package com.belnevo.sfxnet.internal;

/**
 * Hands out ids for objects, keyed by object identity.
 */
public class ObjectIdTracker extends
    com.belnevo.sfxnet.System.Object {
  /**
   * Keyed by identity, so two equal but distinct objects get different ids.
   */
  private java.util.IdentityHashMap<com.belnevo.sfxnet.System.Object, Long> // NOSONAR
      idsBySubject = new java.util.IdentityHashMap<com.belnevo.sfxnet.System.Object, Long>();

  private long nextId = 0;

  public long getId(ObjectIdEntry o) {
    // Sets firstTime on the passed entry as a second result.
    if (this.idsBySubject.containsKey(o.subject)) {
      o.firstTime = false;
      return this.idsBySubject.get(o.subject);
    }

    o.firstTime = true;
    // Pre-increment from 0 means ids start at 1: the first subject gets 1 and the next gets 2, so
    // 0 is never handed out.
    this.idsBySubject.put(o.subject, ++this.nextId);
    return this.nextId;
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
