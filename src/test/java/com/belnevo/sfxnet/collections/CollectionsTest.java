/*
 * Tests the collection wrappers: ArrayList, Hashtable, Queue, Stack, the generic List and
 * Dictionary, NameValueCollection, ListDictionary, StringCollection and ReadOnlyCollection. The
 * tests cover ordering, lookup, removal and the exceptions each type throws for a bad index or a
 * null key. Values go in boxed as Int32 or String wrappers and are unwrapped to Java values for
 * the assertions. Each test builds its own collections, so no state is shared between tests.
 */
package com.belnevo.sfxnet.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Collections.Hashtable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Queue;
import com.belnevo.sfxnet.System.Collections.Stack;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Collections.ObjectModel.ReadOnlyCollection;
import com.belnevo.sfxnet.System.Collections.Specialized.ListDictionary;
import com.belnevo.sfxnet.System.Collections.Specialized.NameValueCollection;
import com.belnevo.sfxnet.System.Collections.Specialized.StringCollection;
import com.belnevo.sfxnet.internal.ArgumentOutOfRangeException;
import com.belnevo.sfxnet.internal.Comparer;
import com.belnevo.sfxnet.internal.IndexRangeException;
import com.belnevo.sfxnet.internal.KeyNotFoundException;
import com.belnevo.sfxnet.internal.KeyValueEntry;
import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.NotSupportedException;
import com.belnevo.sfxnet.internal.NullArgumentException;
import com.belnevo.sfxnet.internal.ObjectComparer;
import com.belnevo.sfxnet.internal.StringComparerBase;
import com.belnevo.sfxnet.internal.TypedEnumerator;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class CollectionsTest {

	/**
	 * Reads the element at index as an Int32 wrapper and unwraps it to an int; the cast fails with
	 * ClassCastException if that element is not an Int32.
	 */
	private static int at(ArrayList list, int index) {
		return Int32.unwrapInt((Int32) list.getItemObject(index));
	}

	@Test
	public void arrayListIsSortedWithAComparerAndSearched() {
		ArrayList list = new ArrayList();
		list.add3(Int32.fromInt(1));
		list.add3(Int32.fromInt(3));
		list.add3(Int32.fromInt(2));
		// Passing the arguments to the object comparer in swapped order reverses the order, so
		// sorting 1, 3, 2 gives 3, 2, 1.
		Comparer descending = (x, y) -> ObjectComparer.comparer.compare(y, x);
		list.sort(descending);
		assertEquals(3, at(list, 0));
		assertEquals(1, at(list, 2));
		// binarySearch must be given the same descending comparer the list was sorted with; with
		// it, the value 2 is found at index 1 of 3, 2, 1.
		assertEquals(1, list.binarySearch(Int32.fromInt(2), descending));
		// The no-argument sort uses ascending natural order and undoes the descending sort, giving
		// 1, 2, 3.
		list.sort();
		assertEquals(1, at(list, 0));
		assertEquals(3, at(list, 2));
	}

	@Test
	public void hashtableIsEnumeratedByEntry() {
		Hashtable table = new Hashtable();
		table.add(String.wrap("a"), Int32.fromInt(1));
		table.add(String.wrap("b"), Int32.fromInt(2));
		// The entries are collected into a map so that the assertions do not depend on the order
		// in which the hashtable enumerates them.
		Map<java.lang.String, Integer> seen = new HashMap<>();
		// Each step of the dictionary enumerator yields a KeyValueEntry, through both the typed
		// getCurrentItem and the untyped getCurrent.
		TypedEnumerator e = table.getDictionaryEnumerator();
		while (e.moveNext()) {
			KeyValueEntry entry = e.getCurrentItem();
			assertTrue(e.getCurrent() instanceof KeyValueEntry);
			seen.put(String.fromObject(entry.getKey()), Int32.unwrapInt((Int32) entry.getValue()));
		}
		assertEquals(2, seen.size());
		assertEquals(Integer.valueOf(1), seen.get("a"));
		assertEquals(Integer.valueOf(2), seen.get("b"));
	}

	@Test
	public void queueIsFirstInFirstOutAndStackLastInFirstOut() {
		Queue queue = new Queue();
		queue.enqueue(String.wrap("first"));
		queue.enqueue(String.wrap("second"));
		// The enumerator starts at the head of the queue, which is the item enqueued first; it is
		// read before dequeue changes the queue.
		IEnumerator e = queue.getEnumerator();
		assertTrue(e.moveNext());
		assertEquals("first", String.fromObject(e.getCurrent()));
		assertEquals("first", String.fromObject(queue.dequeue()));
		assertEquals(1, queue.getCount());

		Stack stack = new Stack();
		stack.push(String.wrap("first"));
		stack.push(String.wrap("second"));
		// Stack enumeration starts at the top, which is the item pushed last.
		e = stack.getEnumerator();
		assertTrue(e.moveNext());
		assertEquals("second", String.fromObject(e.getCurrent()));
		assertEquals("second", String.fromObject(stack.pop()));
		// peek returns the new top without removing it.
		assertEquals("first", String.fromObject(stack.peek()));
	}

	/**
	 * Reverses natural order. It must stay public and keep this name, because the MethodDelegate
	 * in the next test finds it by name on this instance.
	 */
	public int compareDescending(Integer x, Integer y) {
		return y.compareTo(x);
	}

	@Test
	public void genericListIsSortedWithAComparisonDelegate() {
		List<Integer> list = new List<Integer>(new Integer[] { 2, 3, 1 });
		// The delegate calls compareDescending on this test object, which turns 2, 3, 1 into 3, 2,
		// 1.
		list.sort(new MethodDelegate<Integer>(this, "compareDescending"));
		assertEquals(Integer.valueOf(3), list.get(0));
		assertEquals(Integer.valueOf(2), list.get(1));
		assertEquals(Integer.valueOf(1), list.get(2));
	}

	@Test
	public void dictionaryAddsGetsRemovesAndRejectsAMissingKey() {
		Dictionary<java.lang.String, Integer> dictionary = new Dictionary<java.lang.String, Integer>();
		dictionary.add("a", 1);
		// set on a key that is not yet present adds it, so the count reaches 2 together with the
		// added "a".
		dictionary.set("b", 2);
		assertEquals(Integer.valueOf(1), dictionary.get("a"));
		assertEquals(2, dictionary.getCount());
		assertTrue(dictionary.removeKey("a"));
		assertFalse(dictionary.containsKey("a"));
		// get on a removed key throws KeyNotFoundException instead of returning null; a null
		// result only comes from a stored null value.
		try {
			dictionary.get("a");
			fail();
		} catch (KeyNotFoundException expected) {
		}
		// a key stored with a null value is present
		dictionary.set("n", null);
		assertNull(dictionary.get("n"));

		// the default string comparer ignores case, in its hash as in its equality
		Dictionary<java.lang.String, Integer> ignoringCase = new Dictionary<java.lang.String, Integer>(StringComparerBase.getCurrent());
		ignoringCase.add("Key", 1);
		assertTrue(ignoringCase.containsKey("KEY"));
		assertEquals(0, StringComparerBase.getCurrent().compare(String.wrap("Key"), String.wrap("KEY")));
	}

	@Test
	public void nameValueCollectionJoinsTheValuesOfNamesDifferingInCase() {
		NameValueCollection values = new NameValueCollection();
		values.addValue("k", "a");
		values.addValue("K", "b");
		// "k" and "K" count as one name, whose values are joined with a comma in the order they
		// were added.
		assertEquals("a,b", values.getValue("k"));
		assertEquals(1, values.getCount());
		// An unknown name gives null, not an empty string.
		assertNull(values.getValue("missing"));
	}

	@Test
	public void listDictionaryAndStringCollection() {
		ListDictionary dictionary = new ListDictionary();
		dictionary.add(String.wrap("x"), Int32.fromInt(1));
		dictionary.add(String.wrap("y"), Int32.fromInt(2));
		// A freshly wrapped "y" finds the entry that was added under a different wrapper instance,
		// so lookup compares by value, not by identity.
		assertEquals(2, Int32.unwrapInt((Int32) dictionary.getValue(String.wrap("y"))));
		assertTrue(dictionary.contains3(String.wrap("x")));
		dictionary.remove4(String.wrap("x"));
		assertFalse(dictionary.contains3(String.wrap("x")));
		// After "x" is removed, only "y" remains among the keys.
		assertEquals(1, dictionary.getKeys().getCount());
		// setting an unknown key adds it
		dictionary.setValue(String.wrap("z"), Int32.fromInt(3));
		assertEquals(3, Int32.unwrapInt((Int32) dictionary.getValue(String.wrap("z"))));

		StringCollection strings = new StringCollection();
		strings.add2("one");
		strings.add2("two");
		assertTrue(strings.contains2("two"));
		// Removing "one" moves "two" to index 0.
		strings.remove2("one");
		assertEquals(1, strings.getCount());
		assertEquals("two", String.fromObject(strings.getItemObject(0)));
	}

	@Test
	public void readOnlyCollectionRefusesToAdd() {
		// The read-only view wraps a one-element list; both the generic add and the object-typed
		// add3 must throw NotSupportedException and leave the count at 1.
		ReadOnlyCollection<Integer> readOnly = new ReadOnlyCollection<Integer>(new List<Integer>(new Integer[] { 7 }));
		assertEquals(Integer.valueOf(7), readOnly.get(0));
		try {
			readOnly.add(8);
			fail();
		} catch (NotSupportedException expected) {
		}
		try {
			readOnly.add3(Int32.fromInt(8));
			fail();
		} catch (NotSupportedException expected) {
		}
		assertEquals(1, readOnly.getCount());
	}

	@Test
	public void indexOutOfRangeAndNullKeyAreRefused() {
		ArrayList list = new ArrayList();
		list.add3(Int32.fromInt(1));
		try {
			list.getItemObject(1);
			fail();
		} catch (IndexRangeException expected) {
		}
		List<Integer> generic = new List<Integer>(new Integer[] { 1 });
		try {
			generic.get(1);
			fail();
		} catch (ArgumentOutOfRangeException expected) {
		}
		try {
			new Hashtable().add(null, Int32.fromInt(1));
			fail();
		} catch (NullArgumentException expected) {
		}
		try {
			new Dictionary<java.lang.String, Integer>().get(null);
			fail();
		} catch (NullArgumentException expected) {
		}
		try {
			// The null key is refused even though the value is null as well.
			new ListDictionary().add(null, null);
			fail();
		} catch (NullArgumentException expected) {
		}
	}
}
