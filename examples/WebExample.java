import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.System.Web.HttpFileCollection;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Button;
import com.belnevo.sfxnet.System.Web.UI.WebControls.CheckBox;
import com.belnevo.sfxnet.System.Web.UI.WebControls.DropDownList;
import com.belnevo.sfxnet.System.Web.UI.WebControls.TextBox;
import com.belnevo.sfxnet.internal.CallbackHandler;
import com.belnevo.sfxnet.internal.HtmlForm;
import com.belnevo.sfxnet.internal.HtmlUrlCodec;
import com.belnevo.sfxnet.internal.ListOption;
import com.belnevo.sfxnet.internal.PostBackEventHandler;
import com.belnevo.sfxnet.internal.UploadedFile;
import com.belnevo.sfxnet.internal.WebContext;
import com.belnevo.sfxnet.internal.WebControlBase2;
import com.belnevo.sfxnet.internal.WebPage;
import com.belnevo.sfxnet.sfxUtils.WebResourceServlet;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

/**
 * Hosts a converted web page in embedded Jetty: the page at /page and the library's resources at
 * /SfxWebResourceServlet, as a web application's web.xml maps them. Usage: WebExample [port]
 * (default 8080); it listens on 127.0.0.1 and runs until stopped.
 */
public class WebExample {

	public static void main(String[] args) throws Exception {
		// With no argument the port is 8080; a non-numeric argument makes parseInt throw before
		// the server is built.
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		// Binding to the loopback address leaves the server reachable from this machine only.
		Server server = new Server(new InetSocketAddress("127.0.0.1", port));
		// SESSIONS turns on session support for this context.
		ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
		context.setContextPath("/");
		context.addServlet(new ServletHolder(new PageServlet()), "/page");
		// Registered by class, so Jetty creates the resource servlet instance itself.
		context.addServlet(WebResourceServlet.class, "/SfxWebResourceServlet");
		server.setHandler(context);
		server.start();
		System.out.println("Page at http://127.0.0.1:" + port + "/page (Ctrl+C stops)");
		// join blocks the main thread until the server stops.
		server.join();
	}

	/** The host's part: one context and one page for each request. */
	static class PageServlet extends HttpServlet {
		@Override
		protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
			// A fresh context and page are built for every request, so nothing held in these
			// objects carries over from one request to the next.
			WebContext context = WebContext.create(getServletContext(), request, response);
			new ExamplePage(context).initialize(context);
		}
	}

	/** The converted page: it builds its control tree in FrameworkInitialize. */
	static class ExamplePage extends WebPage {
		ExamplePage(WebContext context) {
			super(context);
		}

		@Override
		protected void FrameworkInitialize() {
			HtmlForm form = new HtmlForm();
			form.setID("form1");
			// The multipart encoding lets the form carry the file input that Greeting renders,
			// whose uploads getFiles then reads.
			form.setEnctype("multipart/form-data");
			getControls().Add(form);

			TextBox name = new TextBox();
			name.setID("name");
			name.setText("Ann \"<Bee>\"");
			form.getControls().Add(name);

			DropDownList colour = new DropDownList();
			colour.setID("colour");
			for (String text : new String[] { "Red", "Green", "Blue" }) {
				ListOption item = new ListOption(text);
				// Each option's value is its lower-case text, so selecting "Green" posts "green".
				item.setValue(text.toLowerCase());
				colour.getItems().Add(item);
			}
			// Index 1 preselects Green.
			colour.setSelectedIndex(1);
			form.getControls().Add(colour);

			CheckBox agree = new CheckBox();
			agree.setID("agree");
			agree.setText("Agree");
			form.getControls().Add(agree);

			Button send = new Button();
			send.setID("send");
			send.setText("Send");
			form.getControls().Add(send);

			Greeting greeting = new Greeting();
			greeting.setID("greeting");
			form.getControls().Add(greeting);
			// the button's client click posts back to the greeting control
			send.setAccessKey(getHiddenFields().getPostBackEventReference(greeting, "sent"));
		}
	}

	/**
	 * A control of the page's own: it shows the argument of the last postback and the files
	 * posted with it, and answers callbacks with a greeting.
	 */
	static class Greeting extends WebControlBase2 implements PostBackEventHandler, CallbackHandler {
		/**
		 * Shown until a postback reaches this control; it lives only as long as this request's
		 * page.
		 */
		private String message = "No postback yet.";
		private String callbackArgument;

		Greeting() {
			super(25); // div
		}

		public void raisePostBackEvent(String eventArgument) {
			// For the button's reference built in FrameworkInitialize, the argument is "sent".
			message = "Postback reached greeting with argument " + eventArgument + ".";
		}

		public void raiseCallbackEvent(String eventArgument) {
			// The argument is stored here and read by getCallbackResult, so this must run first;
			// otherwise the result reads "Hello, null!".
			callbackArgument = eventArgument;
		}

		public String getCallbackResult() {
			return "Hello, " + callbackArgument + "!";
		}

		@Override
		protected void renderContents(HtmlTextWriter writer) {
			writer.renderBeginTag("p");
			// The message is HTML-encoded because it carries text taken from the request.
			writer.writeString(HtmlUrlCodec.htmlEncode(message));
			writer.writeEndTag();

			HttpFileCollection files = getPage().getHttpRequest().getFiles();
			for (int i = 0; i < files.getCount(); i++) {
				UploadedFile file = files.getFile(i);
				// Each upload is read whole into memory and decoded as UTF-8, so binary content
				// turns into replacement characters.
				String bytes = new String(Stream.toByteArray(file.getStream()), StandardCharsets.UTF_8);
				writer.renderBeginTag("p");
				writer.writeString(HtmlUrlCodec.htmlEncode("File " + file.getFileName() + ", " + file.getContentLength() + " bytes: " + bytes));
				writer.writeEndTag();
			}

			// Attributes added before renderBeginTag are written onto that tag.
			writer.addAttribute("type", "file");
			writer.addAttribute("name", "upload");
			writer.renderBeginTag("input");
			writer.writeEndTag();

			// The callback sends the name box's current value as its argument and hands the result
			// to the greetingDone function defined in the script below.
			String callback = getPage().getHiddenFields().getCallbackReference(this,
					"document.getElementById('name').value", "greetingDone", "null", "null", true);
			writer.addAttribute("type", "button");
			writer.addAttribute("onclick", callback);
			writer.renderBeginTag("button");
			writer.writeString("Call back");
			writer.writeEndTag();

			writer.addAttribute("id", "greeting_result");
			writer.renderBeginTag("span");
			writer.writeEndTag();

			// The same callback also runs once on page load, so the span shows the greeting for
			// the initial name without a click.
			writer.writeString("<script type=\"text/javascript\">function greetingDone(result) {"
					+ " document.getElementById('greeting_result').textContent = result; }"
					+ " window.addEventListener('load', function () { " + callback + "; });</script>");
		}
	}
}
