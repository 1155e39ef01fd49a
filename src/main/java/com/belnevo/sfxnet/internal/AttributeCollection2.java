/*
 * Stores a control's HTML attributes in a Hashtable keyed by wrapped strings. Any key equal to
 * "style", ignoring case, is routed instead to a CssStyleCollection that is created on first use
 * and given the same table. Reads, writes and removals all branch on that key. The two rendering
 * methods walk the table's keys, fetch each value through getAttribute, and hand the non-null
 * pairs to an HtmlTextWriter, either written encoded at once or queued with addAttribute.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Collections.Hashtable;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

/**
 * Attribute collection of a control; the "style" attribute is kept in a separate style collection
 */
public final class AttributeCollection2 extends com.belnevo.sfxnet.System.Object {
    private static final String styleKey = "style";
    private Hashtable attributes;
    private CssStyleCollection style;

    public AttributeCollection2() {
        this.attributes = new Hashtable();
    }

    public int getCount() {
        return this.attributes.getCount();
    }

    /**
     * A null key throws NullPointerException here, as in setAttribute and removeAttribute, because
     * equalsIgnoreCase is called on the key itself. Reading "style" creates the style collection
     * if it does not exist yet.
     */
    public String getAttribute(String key) {
        if (key.equalsIgnoreCase(styleKey)) {
            return this.getStyle().getValue();
        }
        return com.belnevo.sfxnet.System.String.fromObject(this.attributes.getValue(com.belnevo.sfxnet.System.String.wrap(key)));
    }

    public void addAttribute(String key, String value) {
        this.setAttribute(key, value);
    }

    public ICollection getKeys() {
        return this.attributes.getKeys();
    }

    public void setAttribute(String key, String value) {
        if (key.equalsIgnoreCase(styleKey)) {
            this.getStyle().setValue(value);
        } else {
            com.belnevo.sfxnet.System.String keyString = com.belnevo.sfxnet.System.String.wrap(key);
            // An existing entry is removed before the add, so setting "title" to "a" and then to
            // "b" leaves "b" stored.
            if (this.attributes.containsKey(keyString)) {
                this.attributes.remove4(keyString);
            }
            this.attributes.add(keyString, com.belnevo.sfxnet.System.String.wrap(value));
        }
    }

    public void removeAttribute(String key) {
        // Before the style collection exists, a "style" key falls through to the else branch and
        // is removed from the table like any other key.
        if (this.style != null && key.equalsIgnoreCase(styleKey)) {
            this.style.Clear();
        } else {
            this.attributes.remove4(com.belnevo.sfxnet.System.String.wrap(key));
        }
    }

    public void addAttributesToRender(HtmlTextWriter htmlTextWriter) {
        IEnumerator enumerator = this.getKeys().getEnumerator();
        while (enumerator.moveNext()) {
            String key = com.belnevo.sfxnet.System.String.fromObject(enumerator.getCurrent());
            String value = this.getAttribute(key);
            // Entries whose key or value comes back null are skipped rather than written.
            if (key != null && value != null) {
                htmlTextWriter.writeAttributeEncoded(key, value, true);
            }
        }
    }

    /**
     * Add attributes to writer instead of directly writing them
     */
    public void renderAttributes(HtmlTextWriter writer) {
        IEnumerator enumerator = this.getKeys().getEnumerator();
        while (enumerator.moveNext()) {
            String key = com.belnevo.sfxnet.System.String.fromObject(enumerator.getCurrent());
            String value = this.getAttribute(key);
            if (key != null && value != null) {
                writer.addAttribute(key, value);
            }
        }
    }

    /**
     * The style collection is created on first use
     */
    public CssStyleCollection getStyle() {
        if (this.style == null) {
            this.style = new CssStyleCollection(this.attributes);
        }
        return this.style;
    }

    public static Assembly GetAssembly() {
        return new System_Web();
    }
}
