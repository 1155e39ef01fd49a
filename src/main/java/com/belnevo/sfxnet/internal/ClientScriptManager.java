/*
 * Builds the JavaScript and HTML snippets a page needs for postbacks, callbacks, hidden fields,
 * client arrays and script includes, and holds registered snippets until the render methods write
 * them out. The register methods add to per-instance lists and maps, and each render method writes
 * one collection to an HtmlTextWriter, so a snippet appears only if it is registered before the
 * matching render call. Hidden fields are dropped after they are rendered, while script blocks,
 * arrays and startup scripts stay. Event validation tokens are HMAC-SHA256 values under a random
 * per-process key, registered as hidden fields.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.Dummy;
import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class ClientScriptManager extends com.belnevo.sfxnet.System.Object {
    private ArrayList<String> scriptBlocks = new ArrayList<String>();
    /**
     * Created on the first registerHiddenField and set back to null after renderHiddenFields, so
     * null means no fields are waiting to be rendered.
     */
    private ArrayList<String> hiddenFields;
    /**
     * Maps an array name to its element text joined with ", "; being a HashMap, the order in which
     * arrays are rendered is not fixed.
     */
    private HashMap<String, String> arrayDeclarations = new HashMap<String, String>();
    /**
     * Keyed by type full name plus key; the value is the raw script for scripts registered without
     * tags, or "" as a marker when the script went into startupScripts.
     */
    private Hashtable<String, String> registeredKeys = new Hashtable<String, String>();
    private ArrayList<String> startupScripts = new ArrayList<String>();

    /**
     * The arguments after the unique ID are inserted unquoted, so they must already be JavaScript
     * expressions; e.g. id "c1", arg "x", callbacks "cb", "ctx", "err", useAsync false give
     * WebForm_DoCallback('c1',x,cb,ctx,err,false).
     */
    public String getCallbackReference(ServerControl control, String arg, String clientCallback, String context, String clientErrorCallback, boolean useAsync) {
        if (control == null) {
            throw new NullArgumentException("Control cannot be null.");
        }
        if (!(control instanceof CallbackHandler)) {
            throw new MissingElementException("Control does not implement ICallbackEventHandler");
        }
        arg = nullToEmpty(arg);
        StringBuilder sb = new StringBuilder().append("WebForm_DoCallback('").append(control.getUniqueID()).append("',").append(arg).append(",")
                .append(clientCallback).append(",").append(context).append(",").append(clientErrorCallback).append(",").append(useAsync).append(")");
        return sb.toString();
    }

    public String getPostBackEventReference(PostBackOptions options) {
        if (options == null) {
            throw new NullArgumentException();
        }
        // Only when target, client ID, view state and focus are all unset is the short
        // __doPostBack form used; otherwise every option goes into a WebForm_PostBackOptions
        // object.
        boolean simple = com.belnevo.sfxnet.System.String.isNullOrEmpty(options.getEventTarget()) && com.belnevo.sfxnet.System.String.isNullOrEmpty(options.getClientId()) &&
                !options.isEnableViewState() && !options.isFocused();
        if (!simple) {
            StringBuilder sb = new StringBuilder();
            // Each string option passes through quoteString, so null becomes ''; with
            // causesValidation the call is wrapped in setTimeout('...',0), and autoPostBack adds a
            // javascript: prefix.
            sb.append(options.isAutoPostBack() ? "javascript:" : "").append(options.isCausesValidation() ? "setTimeout('" : "")
                    .append("WebForm_DoPostBackWithOptions(").append(" new WebForm_PostBackOptions(").append(quoteString(options.getControl().getUniqueID()))
                    .append(",").append(quoteString(options.getArgument())).append(",").append(options.isFocused())
                    .append(",").append(quoteString(options.getClientId())).append(",").append(quoteString(options.getEventTarget()))
                    .append(",").append(options.isEnableViewState()).append(",").append(options.isEnabled())
                    .append(")").append(")").append(options.isCausesValidation() ? "',0)" : "");
            return sb.toString();
        } else if (!options.isEnabled()) {
            return null;
        } else {
            String returnString = getPostBackEventReference(options.getControl(), options.getArgument());
            // The setTimeout wrap comes before the javascript: prefix, so the prefix stays
            // outermost when both flags are set.
            returnString = options.isCausesValidation() ? "setTimeout('" + returnString + "',0)" : returnString;
            returnString = options.isAutoPostBack() ? "javascript:" + returnString : returnString;
            return returnString;
        }
    }

    public String getPostBackEventReference(ServerControl control, String argument) {
        if (control == null) {
            throw new NullArgumentException("Control cannot be null.");
        }
        argument = nullToEmpty(argument);
        // For example, unique ID "btn" with a null argument gives __doPostBack('btn','').
        return "__doPostBack('" + control.getUniqueID() + "','" + argument + "')";
    }

    public String getPostBackEventReferenceWithValidation(ServerControl control, String argument, boolean registerForEventValidation) {
        if (control == null) {
            throw new NullArgumentException("Control cannot be null.");
        }
        String result = getPostBackEventReference(control, argument);
        // Registers the same control and argument pair that the reference was built from; a null
        // argument becomes empty in both places.
        if (registerForEventValidation) {
            registerEventValidation(control.getUniqueID(), argument);
        }
        return result;
    }

    public void registerEventValidation(String uniqueID, String argument) {
        uniqueID = nullToEmpty(uniqueID);
        argument = nullToEmpty(argument);
        // Each call adds another __EVENTVALIDATION field rather than replacing an earlier one.
        String token = computeValidationHash(uniqueID, argument);
        this.registerHiddenField("__EVENTVALIDATION", token);
    }

    public String GetWebResourceUrl(Type type, String resourceName) {
        return WebResourceHandler.buildResourceUrl(type, resourceName, false);
    }

    public void registerArrayDeclaration(String arrayName, String arrayValue) {
        // Repeated calls append: registering "1" then "2" under "a" stores "1, 2".
        String arrays = this.arrayDeclarations.get(arrayName);
        if (arrays != null) {
            arrays = arrays + ", " + arrayValue;
        } else {
            arrays = arrayValue;
        }
        this.arrayDeclarations.put(arrayName, arrays);
    }

    public void registerClientScriptBlock(Type type, String key, String script, boolean addScriptTags) {
        // Type and key are not used, so registering the same block twice renders it twice, unlike
        // startup scripts.
        this.scriptBlocks.add(wrapScript(script, addScriptTags));
    }

    public void registerClientScriptResource(Type type, String resourceName) {
        String url = this.GetWebResourceUrl(type, resourceName);
        this.scriptBlocks.add(scriptIncludeHtml(url));
    }

    public void registerClientScriptInclude(Type type, String key, String url) {
        // The include URL is HTML-encoded before it goes into the src attribute; resource URLs are
        // used as returned by GetWebResourceUrl.
        url = HtmlUrlCodec.htmlEncodeCopy(url);
        this.scriptBlocks.add(scriptIncludeHtml(url));
    }

    public void registerHiddenField(String hiddenFieldName, String hiddenFieldInitialValue) {
        // A null initial value renders as an empty value attribute.
        String val = "";
        if (hiddenFieldInitialValue != null) {
            val = hiddenFieldInitialValue;
        }
        if (this.hiddenFields == null) {
            this.hiddenFields = new ArrayList();
        }
        this.hiddenFields.add(hiddenFieldHtml(hiddenFieldName, val));
    }

    public boolean isStartupScriptRegistered(Type type, String key) {
        return this.registeredKeys.containsKey(getRegistrationKey(type, key));
    }

    public void registerStartupScript(Type type, String key, String script, boolean addScriptTags) {
        // The first registration of a type and key wins; later calls with that key are ignored
        // even if their script or flag differs.
        String regKey = getRegistrationKey(type, key);
        if (this.registeredKeys.containsKey(regKey)) {
            return;
        }
        // Tagged scripts are stored only in startupScripts; untagged scripts live as the map value
        // and are written as given.
        this.registeredKeys.put(regKey, addScriptTags ? "" : script);
        if (addScriptTags) {
            this.startupScripts.add(script);
        }
    }

    /**
     * Render script blocks to 'writer'
     */
    public void renderClientScriptBlocks(HtmlTextWriter writer) {
        // Blocks are written in registration order, one per line.
        for (String sb : scriptBlocks) {
            writer.writeLine(sb);
        }
    }

    /**
     * Render hidden fields to 'writer'
     */
    public void renderHiddenFields(HtmlTextWriter writer) {
        if (this.hiddenFields == null) {
            return;
        }
        for (String hiddenField : this.hiddenFields) {
            writer.writeLine(hiddenField);
        }
        // Because the list is dropped here, a second call writes nothing unless new fields were
        // registered in between.
        this.clearHiddenFields();
    }

    /**
     * Called after fields have been rendered to their HTML
     */
    private void clearHiddenFields() {
        this.hiddenFields = null;
    }

    /**
     * Render array values to 'writer'
     */
    void renderArrayDeclarations(HtmlTextWriter writer) {
        for (Map.Entry<String, String> entry : this.arrayDeclarations.entrySet()) {
            writer.writeLine(arrayDeclarationHtml(entry.getKey(), entry.getValue()));
        }
    }

    /**
     * Render startup scripts to 'writer'
     */
    public void renderStartupScripts(HtmlTextWriter writer) {
        StringBuilder startupScriptsText;

        // Scripts registered without script tags are written as they are
        for (String value : registeredKeys.values()) {
            // Values come out in Hashtable order, not registration order; empty values are the
            // markers for tagged scripts, so an untagged empty script is also skipped.
            if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(value)) {
                writer.writeLine(value);
            }
        }
        // Scripts registered with script tags are joined into a single script block
        startupScriptsText = new StringBuilder();
        for (String script : this.startupScripts) {
            startupScriptsText.append(script);
        }
        // This script element is written even when no tagged scripts were registered.
        writer.writeLine(wrapScript(startupScriptsText.toString(), true));
    }

    /**
     * Render the web forms scripts to 'writer'
     */
    void renderWebFormsScript(HtmlTextWriter writer) {
        // WebForms.js is looked up against the type of the Dummy class.
        String url = GetWebResourceUrl(Type.fromClass(Dummy.class), "WebForms.js");
        writer.writeLine(scriptIncludeHtml(url));
    }

    static String wrapScript(String script, boolean addTypeAttribute) {
        // When wrapping, the CDATA markers sit inside JavaScript comments, so characters like <
        // and & in the script stay valid in XHTML while browsers ignore the markers.
        if (!addTypeAttribute) {
            return script;
        }
        return "<script type=\"text/javascript\">\n"
                + "//<![CDATA[\n"
                + script + "\n"
                + "//]]>\n"
                + "</script>\n";
    }

    static String hiddenFieldHtml(String name, String value) {
        // Only the value is HTML-encoded; the name is used as given for both name and id.
        return "<input type=\"hidden\" name=\"" + name + "\" id=\"" + name + "\" value=\"" + HtmlUrlCodec.htmlEncodeCopy(value) + "\" />";
    }

    static String scriptIncludeHtml(String url) {
        return "<script src=\"" + url + "\" type=\"text/javascript\"></script>";
    }

    static String arrayDeclarationHtml(String name, String value) {
        // For example, name "a" and value "1, 2" give var a =  new Array(1, 2); inside a script
        // element.
        return "<script type=\"text/javascript\">\n"
                + "//<![CDATA[\n"
                + "var " + name + " =  new Array(" + value + ");\n"
                + "//]]></script>";
    }

    // Returns a javascript quoted string, if argument is null returns an empty string. Ex: "'foo'" or "''".
    private static String quoteString(String value) {
        value = nullToEmpty(value);
        return "'" + value + "'";
    }

    // Convert a null string to empty.  Otherwise return the original string
    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    // the key of the validation hash, made once per process, so that a client cannot compute it
    private static final byte[] validationKey = new byte[32];
    static {
        // The key is filled once when the class loads, so tokens from a different process will not
        // match tokens made here.
        new SecureRandom().nextBytes(validationKey);
    }

    // determines hash for validation
    private static String computeValidationHash(String uniqueID, String argument) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(validationKey, "HmacSHA256"));
            // The NUL separator keeps pairs apart: ("ab","c") and ("a","bc") hash different
            // inputs.
            byte[] inArray = mac.doFinal((uniqueID + '\0' + argument).getBytes(StandardCharsets.UTF_8));
            return ByteCodec.encode(inArray);
        } catch (GeneralSecurityException e) {
            // Checked failures from an unavailable algorithm or a rejected key are rethrown
            // unchecked.
            throw new SfxRuntimeException(e);
        }
    }

    private static String getRegistrationKey(Type type, String key) {
        // Type must not be null; a null key counts as empty, so (T, null) and (T, "") share one
        // registration.
        String assemblyName = type.getFullName();
        key = nullToEmpty(key);
        return assemblyName + key;
    }

    public static Assembly GetAssembly() {
        // A new System_Web instance is returned on each call.
        return new System_Web();
    }
}
