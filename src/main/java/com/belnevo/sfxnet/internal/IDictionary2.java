/*
 * Declares a map from keys to values that is also a collection and enumerable of key/value pairs,
 * with keyed set, lookup, removal and a pair-based add.
 */
package com.belnevo.sfxnet.internal;

/**
 * Dictionary viewed as a collection of KeyValuePair items.
 */
public interface IDictionary2<K, V> extends com.belnevo.sfxnet.System.Collections.Generic.ICollection<com.belnevo.sfxnet.internal.KeyValuePair<K, V>>,
        com.belnevo.sfxnet.System.Collections.Generic.IEnumerable<com.belnevo.sfxnet.internal.KeyValuePair<K, V>>,
        com.belnevo.sfxnet.System.Collections.IEnumerable
{
    /**
     * A mutable pair with public fields; addPair takes this nested type, not the package-level
     * KeyValuePair that the collection holds.
     */
    static public class KeyValuePair<K, V>
    {
        public K key;
        public V value;
        public KeyValuePair(K key, V value)
        {
            this.key = key;
            this.value = value;
        }
    }

    void set(K key, V value);
    boolean containsKey(K key);
    boolean removeKey(K key);
    boolean addPair(KeyValuePair<K, V> kvpair);

}
