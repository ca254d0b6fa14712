/*
 * Keeps a HashMap from key to node beside the linked list, so find, contains and putIfAbsent look
 * up in constant time; the inherited remove finds its node through the overridden find, and remove
 * then drops the key from the index too.
 */
package app.collect;

import java.util.HashMap;

public class IndexedLinkedMap<K, V> extends LinkedEntryMap<K, V> {
    public final HashMap<K, Node<K, V>> index = new HashMap<>();

    @Override
    public V remove(K key) {
        V removed = super.remove(key);
        index.remove(key);
        return removed;
    }

    public boolean contains(K key) {
        return index.containsKey(key);
    }

    @Override
    public Node<K, V> find(K key) {
        return index.get(key);
    }

    @Override
    public V putIfAbsent(K key, V v) {
        Node<K, V> e = index.get(key);
        if (e != null) return e.value;
        index.put(key, putNode(key, v));
        return null;
    }
}
