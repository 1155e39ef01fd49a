package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.ControlCollection;
import com.belnevo.sfxnet.System.Web.UI.DataBindingCollection;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

import java.beans.Beans;

/**
 * Server control base class
 */
public class ServerControl extends com.belnevo.sfxnet.System.Object implements DescriptorHolder, Disposable, DataBindingProvider, ViewStateHandler {
    protected ServerControl parent;
    /**
     * Current page which hosts the control
     */
    private WebPage page;
    /**
     * Current control identifier
     */
    private String controlId;
    private boolean viewStateEnabled;
    private boolean visible;
    /**
     * Holds a ControlStage.ControlStageValue constant, which only grows during the lifecycle; the
     * checks below compare it numerically.
     */
    private int stage = ControlStage.ControlStageValue.Constructed;
    private NamedItem site;
    private ControlCollection controls = null;
    private ServerControl namingContainer = null;
    /**
     * Next automatic ID number among the controls named in this naming container.
     */
    private int idCounter;
    private EventHandler initHandler = null;
    private EventHandler loadHandler = null;
    private EventHandler preRenderHandler = null;

    protected static final String NAMING_SEPARATOR = "$";

    public ServerControl() {
        viewStateEnabled = true;
        visible = true;
        controlId = null;
        parent = null;
    }

    protected void ensureID() {
        if (namingContainer == null) {
            return;
        }
        if (controlId == null) {
            // Automatic IDs are "ctl" plus the naming container's counter, so controls under one
            // container get ctl0, ctl1 and so on. A control with no naming container gets no ID.
            controlId = "ctl" + String.valueOf(namingContainer.idCounter++);
        }
    }

    protected int getStage() {
        return stage;
    }

    protected void setStage(int n) {
        stage = n;
    }

    public ControlCollection getControls() {
        if (controls == null) {
            controls = new ControlCollection(this);
        }
        return controls;
    }

    public boolean hasControls() {
        return controls != null && controls.getCount() != 0;
    }

    public void adoptControl(ServerControl child) {
        // The child leaves its old parent's collection before it is attached here.
        if (child.parent != null && child.parent.hasControls()) {
            child.parent.getControls().remove(child);
        }

        child.parent = this;
        child.page = getPage();

        // A naming container owns the child's IDs. Otherwise the child shares this control's
        // container, if it has one.
        if (this instanceof NamingContainer) {
            child.namingContainer = this;
        } else if (this.namingContainer != null) {
            child.namingContainer = this.namingContainer;
        }

        // Catch the child up to the lifecycle stage this control has already reached
        if (stage >= ControlStage.ControlStageValue.ChildrenInitialized) {
            child.initRecursive(child.namingContainer);

            if (stage >= ControlStage.ControlStageValue.ViewStateLoaded) {
                // A late child is given null view state, so it starts without saved state.
                child.loadViewStateRecursive(null);

                if (stage >= ControlStage.ControlStageValue.Loaded) {
                    child.loadRecursive();

                    if (stage >= ControlStage.ControlStageValue.PreRendered) {
                        child.preRenderRecursive();
                    }
                }
            }
        }
    }

    /**
     * Recursively call child controls to initialize them (by calling Init)
     */
    public void initRecursive(ServerControl namingContainer) {
        // Automatic IDs are given in tree order on each request, so a control keeps its ID from
        // one request to the next.
        getNamingContainer();
        // ensureID needs the naming container resolved by the call above. It runs before the
        // children are visited, so IDs are numbered in tree order.
        ensureID();
        if (this instanceof NamingContainer) {
            namingContainer = this;
        }

        if (this.hasControls()) {
            IEnumerator enumerator = this.controls.getEnumerator();
            while (enumerator.moveNext()) {
                ServerControl child = (ServerControl) enumerator.getCurrent();

                // Children get this control's page before their own initialization.
                child.setPage(getPage());
                child.initRecursive(namingContainer);
            }
        }

        if (stage < ControlStage.ControlStageValue.Initialized) {
            // The stage is raised before onInit so that a child adopted inside onInit is
            // initialized at once by adoptControl. The guard above keeps onInit to a single call.
            stage = ControlStage.ControlStageValue.ChildrenInitialized;

            this.onInit(EventArgs.EMPTY);
            stage = ControlStage.ControlStageValue.Initialized;
        }
    }

    protected void loadViewStateRecursive(com.belnevo.sfxnet.System.Object savedState) {
        // Without a page nothing is loaded, and the stage is left unchanged.
        if (getPage() == null) {
            return;
        }

        loadViewState(savedState);

        if (hasControls()) {
            IEnumerator enumerator = controls.getEnumerator();
            while (enumerator.moveNext()) {
                ServerControl child = (ServerControl) enumerator.getCurrent();
                // Every child receives the same saved state object as this control.
                child.loadViewStateRecursive(savedState);
            }
        }

        stage = ControlStage.ControlStageValue.ViewStateLoaded;
    }

    /**
     * Recursively call child controls to load them (by calling Load)
     */
    public void loadRecursive() {
        if (stage < ControlStage.ControlStageValue.Loaded) {
            // Unlike init, load runs on this control before its children.
            this.onLoad(EventArgs.EMPTY);
        }

        if (hasControls()) {
            IEnumerator enumerator = controls.getEnumerator();
            while (enumerator.moveNext()) {
                ServerControl child = (ServerControl) enumerator.getCurrent();
                child.loadRecursive();
            }
        }

        if (stage < ControlStage.ControlStageValue.Loaded) {
            stage = ControlStage.ControlStageValue.Loaded;
        }
    }

    /**
     * Recursively call child controls to prerender them (by calling PreRender)
     */
    protected void preRenderRecursive() {
        // An invisible control skips its own prerender and its children's, yet it is still marked
        // PreRendered. Its children keep their earlier stage.
        if (isVisible()) {
            onPreRender(EventArgs.EMPTY);

            if (hasControls()) {
                IEnumerator enumerator = controls.getEnumerator();
                while (enumerator.moveNext()) {
                    ServerControl child = (ServerControl) enumerator.getCurrent();
                    child.preRenderRecursive();
                }
            }
        }

        // The stage is set after all children have been prerendered
        stage = ControlStage.ControlStageValue.PreRendered;
    }

    public void resetChild(ServerControl control) {
        // Only the links are cleared; the control stays in any collection and keeps its stage.
        control.parent = null;
        control.page = null;
        control.namingContainer = null;
        control.controlId = null;
    }

    public void ensureChildControls() {
    }

    protected FullStateStore createStateBag() {
        return new FullStateStore();
    }

    /**
     * State of a control kept between requests; nothing is stored in it yet.
     */
    public static class FullStateStore extends com.belnevo.sfxnet.System.Object {
        public FullStateStore() {
        }
    }

    /**
     * Return if the control participates in viewstate
     */
    public boolean isViewStateEnabled() {
        return this.viewStateEnabled;
    }

    /**
     * Set if the control participates in viewstate
     */
    public void setViewStateEnabled(boolean value) {
        this.viewStateEnabled = value;
    }

    /**
     * Return the server control identifier
     */
    public String getID() {
        return controlId;
    }

    /**
     * Set the server control identifier
     */
    public void setID(String value) {
        // An empty ID is stored as null, so ensureID can later assign an automatic one.
        if (value != null && value.length() == 0) {
            value = null;
        }
        this.controlId = value;
    }

    /**
     * Return the server control's client-side identifier, which is the unique identifier
     * with the naming separators replaced by '_'
     */
    public String getClientID() {
        ensureID();

        String uniqueID = getUniqueID();
        if (uniqueID == null || uniqueID.indexOf(NAMING_SEPARATOR) == -1) {
            return uniqueID;
        }

        // For example, "ctl0$btn" becomes "ctl0_btn".
        return uniqueID.replace(NAMING_SEPARATOR, "_");
    }

    /**
     * Return the control's data bound container
     */
    public ServerControl getBindingContainer() {
        return null;
    }

    public WebPage getPage() {
        // The page is taken from the parent on first need and then cached.
        if (this.page == null && this.getParent() != null) {
            this.page = this.getParent().getPage();
        }
        return this.page;
    }

    public void setPage(WebPage value) {
        page = value;
    }

    public ServerControl getParent() {
        return parent;
    }

    public NamedItem getDescriptor() {
        return this.site;
    }

    public void setDescriptor(NamedItem value) {
        this.site = value;
    }

    /**
     * Return the server control's unique identifier. This is the fully qualified,
     * hierarchical identifier (for example, parent1$parent2$myControl.)
     */
    public String getUniqueID() {
        ServerControl ndp = getNamingContainer();

        if (ndp == null) {
            return getID();
        } else {
            ensureID();

            // Root control
            if (ndp == getPage()) {
                return getID();
            } else {
                // For example, a container with unique ID "ctl0" and a child with ID "btn" give
                // "ctl0$btn". A container without an ID gives just "btn".
                String namingPrefix = ndp.getUniqueIDPrefix();

                if (namingPrefix.length() == 0) {
                    return getID();
                } else {
                    return namingPrefix + getID();
                }
            }
        }
    }

    /**
     * Return the control's nearest parent that is a naming container
     */
    public ServerControl getNamingContainer() {
        // The container is looked up once and cached. Reparenting recomputes it only where
        // adoptControl or resetChild assigns it directly.
        if (this.namingContainer == null && this.getParent() != null) {
            if (this.getParent() instanceof NamingContainer) {
                this.namingContainer = this.getParent();
            } else {
                this.namingContainer = this.getParent().getNamingContainer();
            }
        }

        return this.namingContainer;
    }

    protected String getUniqueIDPrefix() {
        String uid = getUniqueID();

        if (uid == null || uid.length() == 0) {
            return "";
        } else {
            return uid + NAMING_SEPARATOR;
        }
    }

    /**
     * Return if the control renders itself
     */
    public boolean isVisible() {
        if (!visible) {
            return false;
        }

        if (this.parent != null) {
            // A control is visible only if every ancestor is; render checks only the control's own
            // flag.
            return parent.isVisible();
        }

        return true;
    }

    // Sets the visible property for the control.
    public void setVisible(boolean value) {
        visible = value;
    }

    protected WebContext getContext() {
        WebPage page = getPage();
        // Falls back to the current context when the control is not on a page yet.
        return page != null ? page.getContext() : WebContext.current();
    }

    /**
     * Adds a parsed child object to the controls when it is a control.
     */
    @Override
    public void loadViewState3(com.belnevo.sfxnet.System.Object state) {
        // Anything that is not a control is ignored.
        ServerControl cont = state instanceof ServerControl ? (ServerControl) state : null;
        if (cont != null) {
            getControls().Add(cont);
        }
    }

    public void initialize(WebPage page) {

    }

    @Override
    public void dispose() {
        // Children and the naming container are left as they are.
        this.viewStateEnabled = false;
        this.controlId = null;
        this.visible = false;

        this.page = null;
        this.parent = null;
    }

    /**
     * Render this control to the output parameter specified.
     */
    public void render(HtmlTextWriter writer) {
        if (visible) {
            renderControl(writer);
        }
    }

    protected void renderControl(HtmlTextWriter writer) {
        renderChildren(writer);
    }

    /**
     * Render this control's children to the output parameter specified.
     */
    protected void renderChildren(HtmlTextWriter writer) {
        if (!hasControls()) {
            return;
        }
        IEnumerator enumerator = controls.getEnumerator();
        while (enumerator.moveNext()) {
            ServerControl child = (ServerControl) enumerator.getCurrent();
            child.render(writer);
        }
    }

    public String getAdapterUrl(String url) {
        return null;
    }

    public String resolveClientUrl(String relativeUrl) {
        if (relativeUrl == null) {
            throw new NullArgumentException("relativeUrl");
        }
        // Empty, rooted, backslash-rooted and scheme-bearing URLs (any ':') are returned
        // unchanged.
        if (relativeUrl.length() == 0 || relativeUrl.startsWith("/") || relativeUrl.startsWith("\\") || relativeUrl.indexOf(":") != -1) {
            return relativeUrl;
        }
        WebContext context = this.getContext();
        // Without a request there is no context path to apply.
        if (context == null || context.getRequest() == null) {
            return relativeUrl;
        }
        // Every "~" is replaced: "~/img/a.png" with context path "/app" becomes "/app/img/a.png".
        // A path without "~" is returned as given.
        return relativeUrl.replace("~", context.getRequest().getContextPath());
    }

    public boolean isCompositeControl() {
        return false;
    }

    protected void loadViewState(com.belnevo.sfxnet.System.Object savedState) {
    }

    protected com.belnevo.sfxnet.System.Object saveViewState() {
        return null;
    }

    protected void trackViewState() {
    }

    @Override
    public DataBindingCollection getDataBindings() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean isDataBound() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    protected void dataBindRecursive(boolean includeDataSourceControls) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void dataBind() {
        this.dataBindRecursive(true);
    }

    public void addDataBindingHandler(EventHandler handler) {
    }

    public void removeDataBindingHandler(EventHandler handler) {
    }

    /**
     * Return the DesignMode state of the current context.
     */
    protected boolean isDesignMode() {
        // Beans.isDesignTime is a flag for the whole JVM, not for each control.
        return Beans.isDesignTime();
    }

    public void addInitHandler(EventHandler handler) {
        initHandler = (EventHandler) Delegate.Combine(initHandler, handler);
    }

    public void removeInitHandler(EventHandler handler) {
        initHandler = (EventHandler) Delegate.Remove(initHandler, handler);
    }

    /**
     * Raises event.
     */
    protected void onInit(EventArgs e) {
        if (initHandler != null) {
            initHandler.Invoke(this, e);
        }
    }

    public void addLoadHandler(EventHandler handler) {
        loadHandler = (EventHandler) Delegate.Combine(loadHandler, handler);
    }

    public void removeLoadHandler(EventHandler handler) {
        loadHandler = (EventHandler) Delegate.Remove(loadHandler, handler);
    }

    /**
     * Raises event.
     */
    protected void onLoad(EventArgs e) {
        if (loadHandler != null) {
            loadHandler.Invoke(this, e);
        }
    }

    public void addPreRenderHandler(EventHandler handler) {
        preRenderHandler = (EventHandler) Delegate.Combine(preRenderHandler, handler);
    }

    public void removePreRenderHandler(EventHandler handler) {
        preRenderHandler = (EventHandler) Delegate.Remove(preRenderHandler, handler);
    }

    /**
     * Raises event.
     */
    protected void onPreRender(EventArgs e) {
        if (preRenderHandler != null) {
            preRenderHandler.Invoke(this, e);
        }
    }

    /**
     * Return a reference to the server control with the ID property that matches the specified parameter
     */
    public ServerControl findControl(String id) {
        if (!(this instanceof NamingContainer)) {
            // A control that is not a naming container searches from its own container, so the
            // scope is the container's subtree, not this control's.
            ServerControl ndp = getNamingContainer();
            if (ndp != null) {
                return ndp.findControl(id);
            } else {
                return null;
            }
        } else {
            // Only search the child controls if the current parent
            // is itself a naming container
            return findNamedControl(this, id);
        }
    }

    /**
     * Searches the descendants of a control that share its naming container, that is, all of them
     * except those inside a nested naming container.
     */
    private static ServerControl findNamedControl(ServerControl parent, String id) {
        // id must not be null. A direct ID match is checked before descending. A nested naming
        // container can match by its own ID, but its children are not searched.
        if (parent.hasControls()) {
            IEnumerator enumerator = parent.controls.getEnumerator();
            while (enumerator.moveNext()) {
                ServerControl child = (ServerControl) enumerator.getCurrent();
                // Some controls have null IDs
                if (child.getID() != null && id.equals(child.getID())) {
                    return child;
                }
                if (!(child instanceof NamingContainer)) {
                    ServerControl found = findNamedControl(child, id);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    public static Assembly GetAssembly() {
        return new System_Web();
    }

}
