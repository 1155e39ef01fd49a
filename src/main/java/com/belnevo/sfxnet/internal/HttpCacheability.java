package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum HttpCacheability {
	
	/**
	 *Indicates that no caching should be performed by the server, browser, or proxy.
	 */
	NoCache(HttpCacheabilityValue.NoCache),
	
	/**
	 * The response is cacheable, but only by the requesting client and not by any intermediate systems.
	 */
	Private(HttpCacheabilityValue.Private),  
	
	/**
	 * The response is cacheable only by the server, not by any browser or proxy caches.
	 */
	Server(HttpCacheabilityValue.Server),
	
	/**
	 * Indicates that no caching should be performed by the browser or proxy and that the server should cache the response but revalidate it each time before it is served.
	 */
	ServerAndNoCache(HttpCacheabilityValue.ServerAndNoCache),
	
	/**
	 * The response is cacheable by the client and all other intermediate caches.
	 */
	Public(HttpCacheabilityValue.Public),
	
	/**
	 * The response is cached on the server and the browser. The browser can cache private data (data that has not been published, sent, uploaded, or programmatically made available to someone other than the requesting browser).
	 */
	ServerAndPrivate(HttpCacheabilityValue.ServerAndPrivate);
	
	/**
	 * Wraps the raw int behind each constant. Several constants share or overlap bit patterns, so
	 * it is not a clean flag set.
	 */
	public static class HttpCacheabilityValue extends com.belnevo.sfxnet.System.Enum
	{
		public HttpCacheabilityValue() {
			mValue = 0;
		}
	
		public HttpCacheabilityValue(int value) {
			mValue = value;
		}
	
		public HttpCacheabilityValue(HttpCacheability value) {
			assign(value.mUnderlyingValue);
		}
		
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value)
		{
			super._shallowCopyFrom(value);
			mValue = ((HttpCacheabilityValue) value).mValue;
			return this;
		}
	
		public HttpCacheabilityValue assign(HttpCacheabilityValue value) {
			return (HttpCacheabilityValue) _shallowCopyFrom(value);
		}
	
		public static HttpCacheability.HttpCacheabilityValue fromInt(int value) {
			return new HttpCacheability.HttpCacheabilityValue(value);
		}
	
		public static int toInt(HttpCacheability.HttpCacheabilityValue value) {
			return value.mValue;
		}
	
		public static int toIntFromEnum(com.belnevo.sfxnet.System.Enum value) {
		 	return toInt((HttpCacheability.HttpCacheabilityValue) value);
		}
	
		public static int toIntFromObject(com.belnevo.sfxnet.System.Object value) {
		 	return toInt((HttpCacheability.HttpCacheabilityValue) value);
		}
	
		public static HttpCacheability.HttpCacheabilityValue underlyingOf(HttpCacheability value) {
			return value.mUnderlyingValue;
		}
	
		/**
		 * Combining ORs the raw values together; for example NoCache|Private gives 3, which equals
		 * Server.
		 */
		public static HttpCacheability.HttpCacheabilityValue combine(EnumSet<HttpCacheability> values) {
			int value = 0;
			for (HttpCacheability v : values) {
				value |= v.mUnderlyingValue.mValue;
			}
			return new HttpCacheability.HttpCacheabilityValue(value);
		}
	
		@Override
		public boolean isFlags() {
		    return false;
		}
	
		public HttpCacheabilityValue copy() {
			return (HttpCacheabilityValue) _memberwiseClone();
		}
	
	
		/**
		 * Returns the first constant in declaration order with this value, so 3 always maps to
		 * Server, never ServerAndNoCache. An unmatched value throws IllegalArgumentException.
		 */
		public static HttpCacheability toEnum(HttpCacheability.HttpCacheabilityValue value) {
			for (HttpCacheability v : HttpCacheability.values()) {
		 		if (v.mUnderlyingValue.mValue == value.mValue) {
		    		return v;
		 		}
			}
		 	throw new IllegalArgumentException();
		}
	
		/**
		 * A constant is added whenever all of its bits are in the original value. For example, 3
		 * yields NoCache, Private, Server and ServerAndNoCache.
		 */
		public static EnumSet<HttpCacheability> toFlags(HttpCacheability.HttpCacheabilityValue value) {
			HttpCacheability temp[] = HttpCacheability.values();
			Arrays.sort(temp);
			EnumSet<HttpCacheability> flags = EnumSet.noneOf(HttpCacheability.class);
			int value1 = value.mValue;
			for (HttpCacheability v : temp) {
				int tempValue = v.mUnderlyingValue.mValue;
				if ((tempValue & value1) == tempValue) {
					// Subtracting from value1 has no effect on the result, because the test above
					// uses the unchanged value.
					value1 -= tempValue;
		    		flags.add(v);
		 		}
			}
		 	return flags;
		}
	
		@Override
		public java.lang.Enum<?> getEnumConstant() {
			return toEnum(this);
		}
	
		@Override
		public EnumSet<?> getFlags() {
			return toFlags(this);
		}
		
		@Override
		public com.belnevo.sfxnet.System.Enum getUnderlyingEnum() {
			return (com.belnevo.sfxnet.System.Enum)(copy());
		}
	
		@Override
		protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj) {
			if (obj == null) {
				return false;
			}
			// The class must match exactly, so a subclass instance never compares equal.
			if (!obj.getClass().equals(HttpCacheabilityValue.class)) {
				return false;
			}
			return mValue == ((HttpCacheability.HttpCacheabilityValue) obj).mValue;
		}
	
		@Override
		protected int computeHashCode() {
			return HttpCacheability.HttpCacheabilityValue.class.hashCode() + mValue; 
		}
		
		@Override
		public ValueType copyValue() {
			return copy();
		}
		
		public int mValue;
		
	    public static final int NoCache = 0x1;
	    public static final int Private = 0x2;
	    public static final int Server = 0x3;
	    /**
	     * This shares the value 3 with Server, so toEnum cannot tell the two apart.
	     */
	    public static final int ServerAndNoCache = Server;
	    public static final int Public = 0x4;
	    public static final int ServerAndPrivate = 0x5;

		public static Assembly GetAssembly() {
			return new System_Web();
		}	

	};

	HttpCacheability(int value) {
		mUnderlyingValue = new HttpCacheability.HttpCacheabilityValue(value);
	}

	public final HttpCacheability.HttpCacheabilityValue mUnderlyingValue; 
	
}
