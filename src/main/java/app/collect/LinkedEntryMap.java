/*
 * An insertion-ordered map built as a doubly linked list of immutable key/value nodes. putNode
 * appends at the tail, find walks from the head comparing keys with equals, and remove unlinks a
 * node only after telling every registered iterator so each can move its cursor off it. iterator()
 * gives a ForwardIterator bounded by the tail at creation time, while iteratorWithListener gives a
 * ModifiableIterator that follows the live list. Both kinds are kept in a weak-keyed map, so they
 * stop receiving removal calls once nothing else holds them. equals compares entries pairwise in
 * order; hashCode sums entry hashes.
 */
package app.collect;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class LinkedEntryMap<K, V> implements Iterable<Map.Entry<K, V>> {

    public Node<K, V> head;
    public Node<K, V> tail;
    // live iterators, told about every removed node
    public final WeakHashMap<RemoveListener<K, V>, Boolean> iterators = new WeakHashMap<>();
    /**
     * Number of linked nodes; putNode raises it and remove lowers it only when the key was found.
     */
    public int size = 0;

    /**
     * Linear scan from the head; it returns the first node whose key equals k, or null when none
     * does. putIfAbsent and remove both reach nodes through this method, so an override changes
     * how they look up.
     */
    public Node<K, V> find(K k) {
        Node<K, V> node = head;
        while (node != null && !node.key.equals(k)) node = node.next;
        return node;
    }

    /**
     * Registering the iterator is what lets remove adjust its cursor; the map holds it weakly, so
     * dropping the iterator also drops the registration.
     */
    public LinkedEntryMap<K, V>.ModifiableIterator iteratorWithListener() {
        ModifiableIterator modifiableIterator = new ModifiableIterator();
        iterators.put(modifiableIterator, false);
        return modifiableIterator;
    }

    /**
     * Appends without checking for an existing key, so callers that need unique keys must check
     * first, as putIfAbsent does. On an empty list the new node becomes both head and tail.
     */
    public Node<K, V> putNode(K key, V v) {
        Node<K, V> node = new Node<>(key, v);
        ++size;
        if (tail == null)
            head = tail = node;
        else {
            tail.next = node;
            node.prev = tail;
            tail = node;
        }
        return node;
    }

    /**
     * When the key exists, its stored value is returned and left unchanged, since nodes are
     * immutable; otherwise the pair is appended and null is returned.
     */
    public V putIfAbsent(K k, V v) {
        Node<K, V> node = find(k);
        if (node != null)
            return node.value;
        putNode(k, v);
        return null;
    }

    public V remove(K key) {
        Node<K, V> node = find(key);
        if (node == null)
            return null;
        --size;
        // Listeners run before unlinking so they can still follow node.prev and node.next to step
        // past the removed node.
        if (!iterators.isEmpty()) {
            for (LinkedEntryMap.RemoveListener <K, V> iter : iterators.keySet())
                iter.onNodeRemoved(node);
        }
        // For the list A,B,C, removing A makes B the head and clears B.prev; removing C makes B
        // the tail and clears B.next; removing B joins A and C directly.
        if (node.prev != null)
            node.prev.next = node.next;
        else
            head = node.next;

        if (node.next != null)
            node.next.prev = node.prev;
        else
            tail = node.prev;

        // Links are cleared only after listeners have run, so the detached node no longer points
        // into the list.
        node.next = null;
        node.prev = null;
        return node.value;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // Any LinkedEntryMap qualifies, including the indexed subclass; because entries are
        // compared in order, two maps holding the same pairs in different orders are unequal.
        if (!(o instanceof LinkedEntryMap)) return false;
        LinkedEntryMap obj = (LinkedEntryMap) o;
        if (size != obj.size) return false;
        // Each call to iterator() also registers a new iterator in the weak listener map.
        Iterator<Map.Entry<K, V>> iterator = iterator();
        Iterator otherIterator = obj.iterator();
        while (iterator.hasNext() && otherIterator.hasNext()) {
            Map.Entry<K, V> next = iterator.next();
            Object next2 = otherIterator.next();
            if (next == null && next2 != null || next != null && !next.equals(next2))
                return false;
        }
        return !(iterator.hasNext() || otherIterator.hasNext());
    }

    @Override
    public int hashCode() {
        // Summing is order-independent, so maps that equals accepts (same pairs, same order)
        // always get the same hash code.
        int h = 0;
        Iterator<Map.Entry<K, V>> i = iterator();
        while (i.hasNext())
            h += i.next().hashCode();
        return h;
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        // The end bound is fixed now: with A,B present, an iterator made before C is appended
        // yields A and B and then stops. On an empty list head is null, so hasNext is false at
        // once.
        ForwardIterator<K, V> forwardIterator = new ForwardIterator<>(head, tail);
        iterators.put(forwardIterator, false);
        return forwardIterator;
    }

    @Override
    public String toString() {
        // Produces text such as "[a=1, b=2]", with a separator only between entries.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[");
        Iterator<Map.Entry<K, V>> i = iterator();
        while (i.hasNext()) {
            stringBuilder.append(i.next().toString());
            if (i.hasNext())
                stringBuilder.append(", ");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * A list cell that is also a Map.Entry; key and value are final, so changing a value means
     * removing and re-adding the key, which moves it to the tail.
     */
    public static class Node<K, V> implements Map.Entry<K, V> {
        public final K key;
        public final V value;
        public Node<K, V> next;
        public Node<K, V> prev;

        public Node(K k, V v) {
            key = k;
            value = v;
        }

        @Override
        public V setValue(V v) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof Node)) return false;
            Node node = (Node) o;
            // Equal only to another Node with equal key and equal value, matching the xor-based
            // hashCode below.
            return key.equals(node.key) && value.equals(node.value);
        }

        @Override
        public K getKey() {
            return key;
        }

        @Override
        public V getValue() {
            return value;
        }

        @Override
        public int hashCode() {
            return key.hashCode() ^ value.hashCode();
        }

        @Override
        public String toString() {
            return key + "=" + value;
        }
    }

    /**
     * Callback a map invokes on each registered iterator just before a node is unlinked.
     */
    public static abstract class RemoveListener<K, V> {
        public abstract void onNodeRemoved(Node<K, V> result);
    }

    /**
     * Walks from a start node to an inclusive end node, with subclasses choosing the direction;
     * next is the node to return next, and end is the last one to return.
     */
    public static abstract class BidirectionalIterator<K, V> extends RemoveListener<K, V> implements Iterator<Map.Entry<K, V>> {
        public Node<K, V> next;
        public Node<K, V> end;

        public BidirectionalIterator(Node<K, V> start, Node<K, V> expectEnd) {
            end = expectEnd;
            next = start;
        }

        @Override
        public boolean hasNext() {
            return next != null;
        }

        @Override
        public Map.Entry<K, V> next() {
            Node<K, V> node = next;
            // After returning the end node the cursor becomes null, which ends iteration; an end
            // of null ends it after the current node.
            next = node == end || end == null ? null : getNext(node);
            return node;
        }

        @Override
        public void onNodeRemoved(Node<K, V> node) {
            // Removing the only node still to be visited clears both fields so hasNext turns
            // false; the two checks below then compare against null and change nothing.
            if (end == node && node == next) {
                next = null;
                end = null;
            }
            // Removing the end pulls the bound one step back: forward over A,B,C with next at A,
            // removing C makes B the last node returned.
            if (end == node)
                end = getPrevious(end);
            // Removing the pending node moves the cursor to its successor, which is still readable
            // because unlinking happens after notification; with next at B in A,B,C, removing B
            // leaves next at C.
            if (next == node)
                next = next == end || end == null ? null : getNext(next);
        }

        public abstract Node<K, V> getNext(Node<K, V> node);

        public abstract Node<K, V> getPrevious(Node<K, V> node);
    }

    /**
     * Walks toward the head: getNext follows prev, and getPrevious follows next, the direction
     * back toward the start of this walk.
     */
    public static class BackwardIterator<K, V> extends BidirectionalIterator<K, V> {
        public BackwardIterator(Node<K, V> start, Node<K, V> expectEnd) {
            super(start, expectEnd);
        }

        @Override
        public Node<K, V> getNext(Node<K, V> node) {
            return node.prev;
        }

        @Override
        public Node<K, V> getPrevious(Node<K, V> node) {
            return node.next;
        }
    }

    /**
     * Walks toward the tail: getNext follows next, and getPrevious follows prev.
     */
    public static class ForwardIterator<K, V> extends BidirectionalIterator<K, V> {
        public ForwardIterator(Node<K, V> start, Node<K, V> expectEnd) {
            super(start, expectEnd);
        }

        @Override
        public Node<K, V> getNext(Node<K, V> node) {
            return node.next;
        }

        @Override
        public Node<K, V> getPrevious(Node<K, V> node) {
            return node.prev;
        }
    }

    /**
     * Reads the map's live head and links, so nodes appended during iteration are visited. current
     * is the last node returned, and atStart means nothing is held yet.
     */
    public class ModifiableIterator extends RemoveListener<K, V> implements Iterator<Map.Entry<K, V>> {
        public Node<K, V> current;
        public boolean atStart = true;

        @Override
        public void onNodeRemoved(Node<K, V> node) {
            // When the held node is removed, the cursor steps back to its predecessor so the next
            // call resumes at the removed node's successor; in A,B,C with B held, removing B moves
            // current to A, and next() then gives C. With no predecessor, atStart is set and
            // next() restarts at the new head.
            if (node == current) {
                current = current.prev;
                atStart = current == null;
            }
        }

        @Override
        public boolean hasNext() {
            // Before the first step anything in the list counts; afterwards there must be a node
            // after the one held.
            if (atStart)
                return head != null;
            return current != null && current.next != null;
        }

        @Override
        public Map.Entry<K, V> next() {
            if (atStart) {
                atStart = false;
                current = head;
            } else {
                // Once current is null outside the start state, there is nothing to follow and
                // null is returned.
                current = current != null ? current.next : null;
            }
            return current;
        }
    }
}
