/*
 * Writes HTTP caching headers straight onto the servlet response it was built with. It sets a
 * Cache-Control value chosen from a cacheability code, a Last-Modified time that only moves later
 * and an Expires time that only moves earlier. The vary-by-custom and vary-by-header objects are
 * created on first request and then kept for the life of the policy. The no-argument constructor
 * leaves the response null, so the header setters need an instance built with a response.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.DateTime;

import javax.servlet.http.HttpServletResponse;

public final class CachePolicy extends com.belnevo.sfxnet.System.Object {
	/**
	 * The expiry starts one year ahead, in UTC, so setExpires can only pull it earlier than that.
	 */
	private DateTime expires = DateTime.getNow().addYears(1).toUtc();
	private VaryByCustom varyByCustom = null;
	private VaryByHeaders varyByHeaders = null;
	private DateTime lastModified = DateTime.MinValue; 
	/**
	 * Tells whether lastModified has been recorded yet, so the first setLastModified call takes
	 * its value unconditionally.
	 */
	private boolean lastModifiedSet = false;
	private HttpServletResponse response;
	
	CachePolicy() {
		
	}
	
	
	CachePolicy(HttpServletResponse resp) {
		response = resp;
	}
	
	public void setCacheability(int cacheability) {
		response.setHeader("Cache-Control", cacheabilityHeader(cacheability));
	}
	
    /**
     * Only NoCache (1) and Public (4) map to header text; any other code, such as Private (2),
     * throws ArgumentOutOfRangeException.
     */
    private String cacheabilityHeader(int cacheability) {
        String strval = null;
        switch(cacheability) {
            case HttpCacheability.HttpCacheabilityValue.NoCache:
                strval = "no-cache";
                break;
            case HttpCacheability.HttpCacheabilityValue.Public:
                strval = "public";
                break;
            default:
                throw new ArgumentOutOfRangeException("cacheability");
        }
        return strval;
    }
	
	public void setRevalidation(boolean revalidation) {
	}
	
	public void setLastModified(DateTime value) {
		
		DateTime utcTime = value.toUtc();
		// Later calls keep the latest time: setting noon and then ten o'clock leaves noon in the
		// header.
		if (!lastModifiedSet || DateTime.greaterThan(utcTime, lastModified)) {
			lastModified = utcTime;
			lastModifiedSet = true;
		}
		response.setHeader("Last-Modified", HtmlUrlCodec.formatRfc1123(lastModified));
	}

	public void setServerCaching(boolean value) {
		
	}
	
	public void setExpires(DateTime value) {
        DateTime utcTime = value.toUtc();
        // Keeps the earlier of the new and current expiry; the header is rewritten either way with
        // the kept value.
        if (value != null && DateTime.lessThan(utcTime, expires)) {
            expires = utcTime;
        }
        response.setHeader("Expires", HtmlUrlCodec.formatRfc1123(expires));
	}
	
	public VaryByCustom getVaryByCustom() {
		if (varyByCustom == null) {
			varyByCustom = new VaryByCustom();
		}
		return varyByCustom;
	}
	
	public VaryByHeaders getVaryByHeaders() {
		if (varyByHeaders == null) {
			varyByHeaders = new VaryByHeaders();
		}
		return varyByHeaders;
	}

}
