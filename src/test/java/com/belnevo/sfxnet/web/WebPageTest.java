/*
 * Runs a converted page end to end: a servlet in an embedded Jetty server builds a TestPage for
 * each request, and the tests send real HTTP GETs and POSTs and inspect the HTML that comes back.
 * TestPage puts a form with a text box, a drop-down and two Probe controls into the control tree
 * in FrameworkInitialize. Probe prints the postback argument, cookie count and uploaded files it
 * sees, so each response shows what the request delivered. The server starts once for the class on
 * a free loopback port and stops after all tests, and send and its helpers build the requests; the
 * last tests check rendering and parsing helpers without the server.
 */
package com.belnevo.sfxnet.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.System.IO.TextWriter;
import com.belnevo.sfxnet.System.Web.HttpBrowserCapabilities;
import com.belnevo.sfxnet.System.Web.HttpFileCollection;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.System.Web.UI.WebControls.DropDownList;
import com.belnevo.sfxnet.System.Web.UI.WebControls.TextBox;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Unit;
import com.belnevo.sfxnet.internal.CallbackHandler;
import com.belnevo.sfxnet.internal.CssStyleCollection;
import com.belnevo.sfxnet.internal.HtmlForm;
import com.belnevo.sfxnet.internal.PostBackEventHandler;
import com.belnevo.sfxnet.internal.WebContext;
import com.belnevo.sfxnet.internal.WebControlBase2;
import com.belnevo.sfxnet.internal.WebPage;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** A page run by a servlet in Jetty, as a host runs a converted page. */
public class WebPageTest {

	/**
	 * Shared by all tests in the class and set in startJetty, which JUnit runs before any test.
	 */
	private static Server server;
	private static String url;

	/** A form with a text box, a drop-down, a control with an ID and one without. */
	static class TestPage extends WebPage {
		TestPage(WebContext context) {
			super(context);
		}

		@Override
		protected void FrameworkInitialize() {
			HtmlForm form = new HtmlForm();
			form.setID("form1");
			getControls().Add(form);
			TextBox name = new TextBox();
			name.setID("name");
			// Holds a quote and a '<', so the rendered value attribute shows the escaping.
			name.setText("a\"b<c");
			form.getControls().Add(name);
			DropDownList list = new DropDownList();
			list.setID("list");
			list.getItems().Add("One");
			list.getItems().Add("Two");
			form.getControls().Add(list);
			Probe probe = new Probe();
			probe.setID("probe");
			form.getControls().Add(probe);
			// No ID is set, so the page assigns one; the automatic-ID test expects that ID to be
			// the same on every request.
			form.getControls().Add(new Probe());
		}
	}

	/** Shows its last postback argument, the number of cookies and the posted files. */
	static class Probe extends WebControlBase2 implements PostBackEventHandler, CallbackHandler {
		/**
		 * Starts as none, so a plain GET prints posted=none.
		 */
		private String posted = "none";
		private String param;

		Probe() {
			super(25);
		}

		public void raisePostBackEvent(String eventArgument) {
			posted = eventArgument;
		}

		/**
		 * Stores the callback argument for getCallbackResult, whose text the callback test expects
		 * after the 0| prefix.
		 */
		public void raiseCallbackEvent(String eventArgument) {
			param = eventArgument;
		}

		public String getCallbackResult() {
			return "got " + param;
		}

		@Override
		protected void renderContents(HtmlTextWriter writer) {
			// Reads the current request through getPage, so the output reflects the cookies and
			// files of each request.
			writer.writeString("[posted=" + posted + ";cookies=" + getPage().getHttpRequest().getCookies().getCount());
			HttpFileCollection files = getPage().getHttpRequest().getFiles();
			for (int i = 0; i < files.getCount(); i++) {
				writer.writeString(";file=" + files.getFile(i).getFileName() + ":"
						+ new String(Stream.toByteArray(files.getFile(i).getStream()), StandardCharsets.UTF_8));
			}
			writer.writeString("]");
		}
	}

	public static class PageServlet extends HttpServlet {
		@Override
		protected void service(HttpServletRequest request, HttpServletResponse response) {
			WebContext context = WebContext.create(getServletContext(), request, response);
			new TestPage(context).initialize(context);
		}
	}

	@BeforeClass
	public static void startJetty() throws Exception {
		// Port 0 lets the system pick a free port, and the port actually used is read from the
		// connector after start.
		server = new Server(new InetSocketAddress("127.0.0.1", 0));
		ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
		context.setContextPath("/app");
		context.addServlet(new ServletHolder(new PageServlet()), "/page");
		server.setHandler(context);
		server.start();
		// Built only after start, because the local port is known only then.
		url = "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/app/page";
	}

	@AfterClass
	public static void stopJetty() throws Exception {
		server.stop();
	}

	/** Status and body of a request; a null body makes a GET. */
	private static Object[] send(String contentType, byte[] body) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		if (body != null) {
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", contentType);
			// Fixed-length mode sends a Content-Length and streams the body without buffering it
			// all, so the two writes below can reach the server separately.
			connection.setFixedLengthStreamingMode(body.length);
			try (OutputStream out = connection.getOutputStream()) {
				// the body comes in two pieces, as from a slow client
				out.write(body, 0, body.length / 2);
				out.flush();
				// The pause lets the first half arrive alone, so the server has to read the body
				// in more than one read.
				Thread.sleep(50);
				out.write(body, body.length / 2, body.length - body.length / 2);
			}
		}
		int status = connection.getResponseCode();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// For status 400 and above HttpURLConnection puts the body in the error stream, and
		// getInputStream would throw.
		try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
			in.transferTo(bytes);
		}
		// Index 0 holds the status as an Integer and index 1 the body as UTF-8 text.
		return new Object[] { status, bytes.toString("UTF-8") };
	}

	private static Object[] postForm(String form) throws Exception {
		return send("application/x-www-form-urlencoded", form.getBytes(StandardCharsets.UTF_8));
	}

	private static Object[] postMultipart(String target, String fileText) throws Exception {
		// Multipart body with boundary XyZ: one field for the target, one for the argument up, and
		// a file part named upload that carries fileText as a.txt.
		String body = "--XyZ\r\nContent-Disposition: form-data; name=\"__EVENTTARGET\"\r\n\r\n" + target
				+ "\r\n--XyZ\r\nContent-Disposition: form-data; name=\"__EVENTARGUMENT\"\r\n\r\nup"
				+ "\r\n--XyZ\r\nContent-Disposition: form-data; name=\"upload\"; filename=\"a.txt\"\r\n"
				+ "Content-Type: text/plain\r\n\r\n" + fileText + "\r\n--XyZ--\r\n";
		return send("multipart/form-data; boundary=XyZ", body.getBytes(StandardCharsets.UTF_8));
	}

	@Test
	public void pageRendersAndAnswersPostbacksCallbacksAndUploads() throws Exception {
		// a GET without cookies
		Object[] get = send(null, null);
		assertEquals(200, get[0]);
		String html = (String) get[1];
		assertTrue(html.contains("<form name=\"form1\" method=\"post\" action=\"\" id=\"form1\">"));
		assertTrue(html.contains("<input type=\"hidden\" name=\"__EVENTTARGET\" id=\"__EVENTTARGET\" value=\"\" />"));
		assertTrue(html.contains("name=\"__EVENTARGUMENT\"") && html.contains("name=\"__VIEWSTATE\""));
		assertTrue(html.contains("function __doPostBack(eventTarget, eventArgument)"));
		// The same encoded id is requested directly in WebResourceTest.
		assertTrue(html.contains("<script src=\"/app/SfxWebResourceServlet?id=Y29tLmJlbG5ldm8uRHVtbXl8V2ViRm9ybXMuanM1\""));
		// the text with a quote and a '<' is escaped
		assertTrue(html.contains("<input name=\"name\" type=\"text\" value=\"a&quot;b&lt;c\" id=\"name\" />"));
		assertTrue(html.contains("<select name=\"list\" id=\"list\"><option selected=\"selected\" value=\"One\">One</option>"));
		assertTrue(html.contains("<div id=\"probe\">[posted=none;cookies=0]</div>"));

		// the postback reaches the control inside the form
		String posted = (String) postForm("__EVENTTARGET=probe&__EVENTARGUMENT=hi")[1];
		// A POST with no __VIEWSTATE still delivers the event to the control with ID probe.
		assertTrue(posted.contains("<div id=\"probe\">[posted=hi;"));

		// A callback request gets only the callback result as its body, not the page HTML.
		assertEquals("0|got x", postForm("__CALLBACKID=probe&__CALLBACKPARAM=x")[1]);

		String uploaded = (String) postMultipart("probe", "hello")[1];
		assertTrue(uploaded.contains("<div id=\"probe\">[posted=up;cookies=0;file=a.txt:hello]</div>"));

		// an empty part just before the closing boundary is read as empty
		String empty = (String) send("multipart/form-data; boundary=XyZ", ("--XyZ\r\nContent-Disposition: form-data; name=\"__EVENTTARGET\"\r\n\r\nprobe"
				+ "\r\n--XyZ\r\nContent-Disposition: form-data; name=\"__EVENTARGUMENT\"\r\n\r\n--XyZ--\r\n").getBytes(StandardCharsets.UTF_8))[1];
		// posted shows as empty rather than none, so the empty value did reach raisePostBackEvent.
		assertTrue(empty.contains("<div id=\"probe\">[posted=;cookies=0]</div>"));
	}

	@Test
	public void unknownTargetIsIgnoredAndOversizedBodyRefused() throws Exception {
		Object[] unknown = postForm("__EVENTTARGET=nobody&__EVENTARGUMENT=hi");
		assertEquals(200, unknown[0]);
		// No control has the ID nobody, so the page still renders normally and no Probe shows hi.
		assertFalse(((String) unknown[1]).contains("posted=hi"));

		// bodies over 4096 bytes are refused
		char[] big = new char[5000];
		java.util.Arrays.fill(big, 'x');
		// The 5000-character file alone goes past 4096 bytes, and the refusal shows up as status
		// 500.
		assertEquals(500, postMultipart("probe", new String(big))[0]);
	}

	@Test
	public void automaticIdsHoldAcrossRequestsAndWidthAndFontSizeRenderAsSuch() throws Exception {
		// the control without an ID gets the same one on each request, so its postback arrives
		Matcher id = Pattern.compile("<div id=\"(ctl\\d+)\">").matcher((String) send(null, null)[1]);
		assertTrue(id.find());
		// A second GET between reading the ID and posting to it shows that the ID does not depend
		// on how many requests came before.
		send(null, null);
		String posted = (String) postForm("__EVENTTARGET=" + id.group(1) + "&__EVENTARGUMENT=auto")[1];
		assertTrue(posted.contains("<div id=\"" + id.group(1) + "\">[posted=auto;"));

		TextBox box = new TextBox();
		box.setID("w");
		box.setWidth(Unit.parse("100px"));
		box.setFontSize(Unit.parse("12pt"));
		StringWriter out = new StringWriter();
		// Renders into a StringWriter wrapped as a TextWriter, with no page or server involved.
		box.render(new HtmlTextWriter(TextWriter.Resolver.getNETObject(out)));
		assertTrue(out.toString(), out.toString().contains("style=\"width:100px;font-size:12pt;\""));
		// Only width and font size were set, so no border style may appear.
		assertFalse(out.toString().contains("border-width"));

		// a value with a dot is read whole, and a repeated name keeps its last value
		CssStyleCollection style = new CssStyleCollection();
		style.setValue("color: red; font-size: 1.5em; color: blue");
		assertEquals("blue", style.getItem("color"));
		assertEquals("1.5em", style.getItem("font-size"));
	}

	@Test
	public void hyphenatedStylesFractionalUnitsAndDesktopBrowsers() {
		// Style number 37 must give the hyphenated CSS name.
		assertEquals("vertical-align", HtmlTextWriter.getStyleName(37));
		assertEquals(2.5, Unit.parse("2.5pt").getValue(), 0);
		// A blank string parses to an empty unit instead of failing.
		assertTrue(Unit.parse("  ").isEmpty());
		HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { HttpServletRequest.class },
				(proxy, method, args) -> "Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 6.1; .NET CLR 2.0.50727)");
		assertFalse(new HttpBrowserCapabilities(request).isMobile());
	}
}
