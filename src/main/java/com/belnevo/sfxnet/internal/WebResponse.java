/*
 * Wraps an HttpServletResponse for writing a reply: status, headers, content type and body pass
 * through to the servlet response, while the status description and a closed flag are kept only
 * here. Text goes to a TextWriter over the servlet writer, or over a page writer injected by
 * setWriter. Bytes go to a Stream adapter over the servlet output stream. Both wrappers are
 * created on first request and reused. Status changes are refused once the response is committed,
 * and endRequest and terminate mark the response closed.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.System.IO.TextWriter;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.Writer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletResponse;

public final class WebResponse extends com.belnevo.sfxnet.System.Object {

    public HttpServletResponse response = null;
    private WebContext context;
    private Stream outputStream = null;
    /**
     * Set either by getTextWriter or by setWriter; once set, writeText goes through it instead of
     * the output stream.
     */
    private TextWriter writer = null;
    private CachePolicy headerCache = null;
    private boolean closed;
    private int statusCode = 200;
    /**
     * Kept only in this object; setStatusDescription does not pass it on to the servlet response.
     */
    private String statusDescription = "OK";

    protected WebResponse(HttpServletResponse response) {
        this.response = response;
    }

    protected WebContext getContext() {
        return context;
    }

    protected void setContext(WebContext context) {
        this.context = context;
    }

    protected WebRequest getRequest() {
        return (context != null) ? context.getRequest() : null;
    }

    public boolean isOpen() {
        return !this.closed;
    }

    public String getContentType() {
        return this.response.getContentType();
    }

    public void setContentType(String contentType) {
        this.response.setContentType(contentType);
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public void setStatusCode(int statusCode) {
        // Once the response is committed its status can no longer change, so RequestException is
        // thrown instead.
        if (this.response.isCommitted()) {
            throw new RequestException();
        }
        this.statusCode = statusCode;
        response.setStatus(this.statusCode);
    }

    public String getStatusDescription() {
        return this.statusDescription;
    }

    public void setStatusDescription(String statusDescription) {
        if (response.isCommitted()) {
            throw new RequestException();
        }
        this.statusDescription = statusDescription;
    }

    public boolean isBufferOutput() {
        return false;

    }

    public void setBuffered(boolean value) {
        return;
    }

    public TextWriter getTextWriter() {
        if (writer != null) {
            return writer;
        }
        try {
            // Any failure, such as the servlet refusing a writer after getOutputStream was used,
            // is logged and yields null; nothing is cached, so the next call tries again.
            writer = new WriterBackedTextWriter(response.getWriter());
            return writer;
        } catch (Exception e1) {
            Logger.getLogger(WebResponse.class.getName()).log(Level.SEVERE, null, e1);
            return null;
        }
    }

    public Stream getOutputStream() {
        if (outputStream != null) {
            return outputStream;
        }
        try {
            outputStream = new OutputStreamAdapter(response.getOutputStream());
            return outputStream;
        } catch (IOException ex) {
            Logger.getLogger(WebResponse.class.getName()).log(Level.SEVERE, null, ex);
            // A failure to open the servlet stream is logged and then raised as RequestException.
            throw new RequestException();
        }
    }

    public void setWriter(Writer writer) {
        this.writer = new WriterBackedTextWriter(writer);
    }

    public String getEncoding() {
        return response.getCharacterEncoding();
    }

    public void writeBytes(short[] bytes) {
        getOutputStream().write(bytes, 0, bytes.length);
    }

    public void writeText(String value) {
        try {
            // Writes through the writer in use (the servlet's or the page's), else the raw output
            // stream.
            if (writer != null) {
                writer.write(value);
                return;
            }
            response.getOutputStream().print(value);
        } catch (IOException ex) {
            Logger.getLogger(WebResponse.class.getName()).log(Level.SEVERE, null, ex);
            throw new RequestException();
        }
    }

    public CachePolicy getHeaders() {
        if (headerCache == null) {
            headerCache = new CachePolicy(response);
        }
        return headerCache;
    }

    public void addHeader(String key, String value) {
        // a header whose value is gzip is ignored
        if ("gzip".equals(value)) {
            return;
        }
        response.addHeader(key, value);
    }

    public void appendHeader(String key, String value) {
        addHeader(key, value);
    }

    public void reset() {
        Clear();
    }

    public void Clear() {
        // resetBuffer discards only buffered body content; headers and status stay as they are.
        this.response.resetBuffer();
    }

    public void endRequest() {
        closeConnection();
    }

    private void closeConnection() {
        this.closed = true;
        // The header is added before flushing because flushBuffer commits the response, after
        // which added headers have no effect; I/O errors from the flush are ignored.
        this.appendHeader("Connection", "close");
        try {
            response.flushBuffer();
        } catch (IOException e) {
            // do nothing
        }
    }

    public void terminate() {
        // Unlike endRequest, this adds no header and flushOutput does nothing, so only the closed
        // flag changes.
        this.closed = true;
        flushOutput();
    }

    public void flushOutput() {
        return;
    }

    public Stream getFilter() {
        return null;
    }

    public void setFilter(Stream value) {
        return;
    }

    public static Assembly GetAssembly() {
        return new System_Web();
    }
}
