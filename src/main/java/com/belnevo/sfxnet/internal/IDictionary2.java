package com.belnevo.sfxnet.internal;

/**
 * Dictionary viewed as a collection of KeyValueEntry items.
 */
public interface IDictionary2<K, V> extends com.belnevo.sfxnet.System.Collections.Generic.ICollection<KeyValueEntry<K, V>>,
        com.belnevo.sfxnet.System.Collections.Generic.IEnumerable<KeyValueEntry<K, V>>,
        com.belnevo.sfxnet.System.Collections.IEnumerable
{
    /**
     * Plain mutable holder; fields are public and unchecked.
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

    void put(K key, V value);
    boolean containsKey(K key);
    boolean removeKey(K key);
    boolean addPair(KeyValuePair<K, V> kvpair);

}
