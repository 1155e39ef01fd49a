/*
 * Checks the resource servlet in an embedded Jetty server, mapped at /app/SfxWebResourceServlet,
 * the address rendered pages use in their script tags. A resource is named either by an encoded id
 * parameter or by a type name and a resource name joined with an asterisk. The tests check content
 * types, caching headers and body bytes for scripts and images, and that missing resources, class
 * files and other kinds of file give an empty body or status 400. get sends a request and waits
 * for its status, and body reads the whole response.
 */
package com.belnevo.sfxnet.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belnevo.sfxnet.sfxUtils.WebResourceServlet;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.Arrays;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The resource servlet in Jetty, mapped where the pages look for it. */
public class WebResourceTest {

	private static Server server;
	private static String url;

	@BeforeClass
	public static void startJetty() throws Exception {
		// Listens on loopback with port 0, so a free port is chosen and read back after start.
		server = new Server(new InetSocketAddress("127.0.0.1", 0));
		ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
		context.setContextPath("/app");
		context.addServlet(new ServletHolder(new WebResourceServlet()), "/SfxWebResourceServlet");
		server.setHandler(context);
		server.start();
		url = "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort()
				+ "/app/SfxWebResourceServlet?";
	}

	@AfterClass
	public static void stopJetty() throws Exception {
		server.stop();
	}

	private static HttpURLConnection get(String query) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url + query).openConnection();
		// Reading the status forces the request, so headers are ready; body reads the content
		// later.
		connection.getResponseCode();
		return connection;
	}

	private static byte[] body(HttpURLConnection connection) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (InputStream in = connection.getInputStream()) {
			in.transferTo(bytes);
		}
		return bytes.toByteArray();
	}

	@Test
	public void scriptsAndImagesAreServedFromTheJar() throws Exception {
		// the WebForms.js URL that every page with a form emits
		HttpURLConnection script = get("id=Y29tLmJlbG5ldm8uRHVtbXl8V2ViRm9ybXMuanM1");
		assertEquals(200, script.getResponseCode());
		assertEquals("application/x-javascript", script.getContentType());
		assertEquals("public", script.getHeaderField("Cache-Control"));
		// Expires must be more than 300 days ahead; the header is parsed to milliseconds, with 0
		// if it is absent.
		assertTrue(script.getHeaderFieldDate("Expires", 0) > System.currentTimeMillis() + 300L * 24 * 3600 * 1000);
		assertTrue(new String(body(script), "UTF-8").contains("function WebForm_DoCallback("));

		HttpURLConnection named = get("com.belnevo.Dummy*WebForms.js");
		// Named by type and file, the same script comes back with a different content type than
		// when named by id.
		assertEquals("application/javascript", named.getContentType());
		assertTrue(new String(body(named), "UTF-8").contains("function WebForm_DoCallback("));

		HttpURLConnection image = get("com.belnevo.Dummy*img.spacer.gif");
		assertEquals("image/png", image.getContentType());
		// The first four bytes must match the PNG signature, in line with the image/png type.
		assertArrayEquals(new byte[] { (byte) 0x89, 'P', 'N', 'G' }, Arrays.copyOf(body(image), 4));
	}

	@Test
	public void unknownResourcesClassFilesAndBadIdsGiveNothing() throws Exception {
		assertEquals(0, body(get("com.belnevo.Dummy*Missing.js")).length);
		HttpURLConnection classFile = get("com.belnevo.Dummy*Dummy.class");
		assertEquals(0, body(classFile).length);
		// Class files are not served: the body is empty and there is no content type.
		assertNull(classFile.getContentType());
		// an id without the type|name separator, and a class file named by an id
		assertEquals(400, get("id=YWJj0").getResponseCode());
		assertEquals(400, get("id=Y29tLmJlbG5ldm8uRHVtbXl8RHVtbXkuY2xhc3M1").getResponseCode());
		// a file of another kind, named by type and by id
		assertEquals(0, body(get("javax.servlet.Servlet*LocalStrings.properties")).length);
		// Named by type, the file gives an empty body; named by id, the request gets status 400.
		assertEquals(400, get("id=amF2YXguc2VydmxldC5TZXJ2bGV0fExvY2FsU3RyaW5ncy5wcm9wZXJ0aWVz0").getResponseCode());
	}
}
