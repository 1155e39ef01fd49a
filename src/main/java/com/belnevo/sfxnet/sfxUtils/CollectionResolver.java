/*
 * Converts collections between Java-side and .NET-style forms in both directions, through list
 * views that translate each element as it is read or written. convertToNet hands back the .NET
 * list behind one of these views, and otherwise bridges a Java list, wraps it in ListWrapper or
 * boxes an array. convertToApi does the reverse and returns the original Java list when a
 * ListWrapper comes back. Each view keeps an ObjectResolver in ResolvingListBase, which turns
 * single elements into .NET objects with toNet and back with getApiObject.
 */
package com.belnevo.sfxnet.sfxUtils;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Collections.Generic.IList;
import com.belnevo.sfxnet.internal.ObjectBoxer;
import com.belnevo.sfxnet.internal.ObjectBridge;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeMapper;

import java.util.AbstractList;
import java.util.Collection;
import java.util.List;

public final class CollectionResolver implements ObjectResolver {
	/**
	 * Created on the first getResolver call and reused after that.
	 */
	private static ObjectResolver instance = null;

	private CollectionResolver() {
	}

	public Object getNetObject(Object obj) {
		return getNETObject(obj);
	}

	public Object getApiObject(Object obj) {
		return getAPIObject(obj);
	}

	public static ObjectResolver getResolver() {
		if (instance == null) {
			instance = new CollectionResolver();
		}
		return instance;
	}
	
	public static Object convertToNet(Object obj, ObjectResolver resolver)
	{
		// The view classes are Lists themselves, so they are tested before the List branch;
		// otherwise a view would be wrapped again instead of yielding its backing .NET list.
		if (obj instanceof APIGenericCollectionWithResolver<?>)
		{
			return APIGenericCollectionWithResolver.Resolver.getNETObject(obj);
		}
		if (obj instanceof APIObjectCollectionWithResolver<?>)
		{
			return APIObjectCollectionWithResolver.Resolver.getNETObject(obj);
		}
		if (obj instanceof List<?>)
		{
			// A list class that TypeMapper maps to another type goes through ObjectBridge; only
			// lists it leaves unchanged are wrapped element by element.
			if (TypeMapper.toNetType(obj.getClass()) != obj.getClass())
			{
				return ObjectBridge.getNETObject(obj);
			}
			return ObjectBoxer.boxList(new ListWrapper<Object>((List<?>)obj, resolver));
		}		
		// A null obj reaches this test and throws NullPointerException; anything that is neither a
		// list nor an array ends in the ClassCastException.
		if (obj.getClass().isArray())
		{
			return ObjectBoxer.boxPrimitiveArray(obj);
		}
		throw new ClassCastException();
	}
	
	public static Object getNETObject(Object obj) {
		return convertToNet(obj, com.belnevo.sfxnet.System.Object.Resolver.getResolver());
	}

	public static Object convertToApi(Object obj, ObjectResolver resolver)
	{
		if (obj instanceof Array)
		{
			return Array.toApiArray((Array)obj);
		}
		if (obj instanceof IList)
		{
			if (obj instanceof com.belnevo.sfxnet.System.Collections.Generic.List)
			{
				List<?> list = com.belnevo.sfxnet.System.Collections.Generic.List.toJavaList((com.belnevo.sfxnet.System.Collections.Generic.List)obj);
				// Round trip: a Java list that went through convertToNet comes back as that same
				// list, not as a view over a view.
				if (list instanceof ListWrapper<?>) return ((ListWrapper<?>)list).list;
			}
			// Any other generic list, including a Generic.List not backed by a ListWrapper, gets a
			// live view that converts elements on each access.
			return APIGenericCollectionWithResolver.Resolver.wrap(obj, resolver);
		}
		if (obj instanceof com.belnevo.sfxnet.System.Collections.IList)
		{
			return APIObjectCollectionWithResolver.Resolver.wrap(obj, resolver);
		}
		
		throw new IllegalArgumentException();
	}

	public static Object getAPIObject(Object obj) {
		return convertToApi(obj, com.belnevo.sfxnet.System.Object.Resolver.getResolver());
	}
	
	public static class APIGenericCollectionWithResolver<T> extends ResolvingListBase<T> {

		/**
		 * The view stores no elements of its own, so its size and contents always follow this
		 * list.
		 */
		protected IList netList;
		
		protected APIGenericCollectionWithResolver(IList list, ObjectResolver resolver) {
			super(resolver);
			netList = list;
		}
		
		@Override
		public T get(int index) {
			return getApiObject(netList.get(index));
		}

		@Override
		public int size() {
			return netList.getCount();
		}

		public static class Resolver
		{
			public static Object getNETObject(Object obj)
			{
				return (com.belnevo.sfxnet.System.Object)((APIGenericCollectionWithResolver<?>)obj).netList;
			}

			public static Object getAPIObject(Object obj)
			{
				return wrap(obj, null);
			}
			
			public static Object wrap(Object obj, ObjectResolver resolver)
		    {
				return new APIGenericCollectionWithResolver<Object>(((IList)obj), resolver);
		    }
	    }

		@SuppressWarnings("unchecked")
		@Override
		public T set(int index, T element) {
			// The old element is read before it is overwritten so it can be returned, as List.set
			// requires; remove does the same.
			T prev = (T)getApiObject(netList.get(index));
			// The element is first brought to its .NET form, then unboxed before it is stored in
			// the generic list.
			netList.set(index, ObjectBoxer.unbox(toNet(element)));
			return prev;
		}

		@Override
		public void add(int index, T element) {
			netList.insert(index, ObjectBoxer.unbox(toNet(element)));
		}

		@SuppressWarnings("unchecked")
		@Override
		public T remove(int index) {
			T prev = (T)getApiObject(netList.get(index));
			netList.removeAt(index);
			return prev;
		}
	}
	
	static class APIObjectCollectionWithResolver<T> extends ResolvingListBase<T> {

		protected APIObjectCollectionWithResolver(com.belnevo.sfxnet.System.Collections.IList netObjectList, ObjectResolver resolver) {
			super(resolver);
			this.netObjectList = netObjectList;
		}
		
		protected APIObjectCollectionWithResolver(Collection<?> col, ObjectResolver resolver)
		{
			// Builds a .NET ArrayList from the Java collection; the cast is unchecked, so the
			// elements are assumed to be .NET objects.
			this(new ArrayList((Collection<com.belnevo.sfxnet.System.Object>) col), resolver);
		}

		protected com.belnevo.sfxnet.System.Collections.IList netObjectList;
		
		@Override
		public T get(int index) {
			return getApiObject(netObjectList.getItemObject(index));
		}

		@Override
		public int size() {
			return netObjectList.getCount();
		}
		
		public static class Resolver
		{
			public static Object getNETObject(Object obj)
			{
				return ((APIObjectCollectionWithResolver<?>)obj).netObjectList;
			}

			public static Object getAPIObject(Object obj)
			{
				return wrap(obj, null);
			}
			
			public static Object wrap(Object obj, ObjectResolver resolver)
		    {
				return new APIObjectCollectionWithResolver<Object>(((com.belnevo.sfxnet.System.Collections.IList)obj), resolver);
		    }
	    }

		@SuppressWarnings("unchecked")
		@Override
		public T set(int index, T element) {
			T prev = (T)getApiObject(netObjectList.getItemObject(index));
			netObjectList.setItemObject(index, toNet(element));
			return prev;
		}

		@Override
		public void add(int index, T element) {
			netObjectList.insert(index, toNet(element));
		}

		@SuppressWarnings("unchecked")
		@Override
		public T remove(int index) {
			T prev = (T)getApiObject(netObjectList.getItemObject(index));
			netObjectList.removeAt(index);
			return prev;
		}
	}
	
	static abstract class ResolvingListBase<T> extends AbstractList<T> {

		private ObjectResolver resolver;
		
		protected ResolvingListBase(ObjectResolver resolver)
		{
			this.resolver = resolver;
		}
		
		protected com.belnevo.sfxnet.System.Object toNet(Object object)
		{
			// .NET objects pass through unchanged; anything else, null included, is handed to the
			// resolver.
			if (object instanceof com.belnevo.sfxnet.System.Object) return (com.belnevo.sfxnet.System.Object)object;
			return (com.belnevo.sfxnet.System.Object)resolver.getNetObject(object);
		}
		
		@SuppressWarnings("unchecked")
		protected T getApiObject(Object object)
		{
			// Non-.NET values, including null, are returned as they are, without calling the
			// resolver.
			if (!(object instanceof com.belnevo.sfxnet.System.Object)) return (T) object;
			return (T) resolver.getApiObject(object);
		}
	}
	
	static class ListWrapper<T> extends ResolvingListBase<T>
	{
		private List list;

		protected ListWrapper(List list, ObjectResolver resolver)
		{
			super(resolver);
			this.list = list;
		}
		
		@SuppressWarnings("unchecked")
		@Override
		public T get(int index) {
			// Reads yield the .NET form of the stored element, unboxed, while set and add store
			// the API form, so the wrapped list keeps Java-side values.
			return (T) ObjectBoxer.unbox(toNet(list.get(index)));
		}

		@Override
		public int size() {
			return list.size();
		}

		@SuppressWarnings("unchecked")
		@Override
		public T set(int index, T element) {
			// list.set returns the replaced Java element, which is converted the same way get
			// converts before it is returned.
			return (T) ObjectBoxer.unbox(toNet(list.set(index, getApiObject(element))));
		}

		@SuppressWarnings("unchecked")
		@Override
		public void add(int index, T element) {
			list.add(index, getApiObject(element));
		}

		@SuppressWarnings("unchecked")
		@Override
		public T remove(int index) {
			return (T) ObjectBoxer.unbox(toNet(list.remove(index)));
		}
	}
}
