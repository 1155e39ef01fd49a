/*
 * Tests component-model and platform helpers. These are property descriptors built with
 * attributes, conversion of a value to text, starting OS commands, a preference store, the
 * environment newline, configuration lookups, and a reader-writer lock with timeouts. The process
 * tests run commands against files in a JUnit temporary folder. The preference test is skipped
 * unless both java.util.prefs root properties are set.
 */
package com.belnevo.sfxnet.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.belnevo.sfxnet.System.Attribute;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.ComponentModel.AttributeCollection;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.TypeConverter;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ConfigurationTree;
import com.belnevo.sfxnet.internal.DescriptionAttribute;
import com.belnevo.sfxnet.internal.EnvironmentHelper;
import com.belnevo.sfxnet.internal.ExecutionException;
import com.belnevo.sfxnet.internal.PreferenceStore;
import com.belnevo.sfxnet.internal.Process;
import com.belnevo.sfxnet.internal.ReaderWriterLock;
import com.belnevo.sfxnet.internal.RegistryRoots;
import com.belnevo.sfxnet.internal.SystemException;
import com.belnevo.sfxnet.internal.TypeDescriptorHelper;
import com.belnevo.sfxnet.internal.WrappedException;

import java.io.File;

import org.junit.Assume;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ComponentTest {

	/**
	 * Supplies the getSize getter that the descriptor lookup works on; the test reads descriptor 0
	 * and expects it to carry the attribute passed in.
	 */
	public static class Gauge extends com.belnevo.sfxnet.System.Object {
		public int getSize() {
			return 1;
		}
	}

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void aPropertyDescriptorKeepsItsAttributes() {
		DescriptionAttribute description = new DescriptionAttribute("size");
		// The attribute passed to getProperties comes back through the descriptor's attribute
		// collection as the same instance, which assertSame checks.
		PropertyDescriptor size = TypeDescriptorHelper
				.getProperties(Type.fromClass(Gauge.class), new Attribute[] { description }).getDescriptor(0);
		AttributeCollection attributes = size.getAttributes();
		assertEquals(1, attributes.getCount());
		IEnumerator e = attributes.getEnumerator();
		assertTrue(e.moveNext());
		assertSame(description, e.getCurrent());
	}

	@Test
	public void aTypeConverterTurnsAnInt32IntoText() {
		// Converting the Int32 value 5 to the String wrapper type gives the text "5".
		Object text = new TypeConverter().convertTo(Int32.fromInt(5), Type.fromClass(com.belnevo.sfxnet.System.String.class));
		assertEquals("5", com.belnevo.sfxnet.System.String.fromObject((com.belnevo.sfxnet.System.Object) text));
	}

	@Test
	public void aStartedProcessRunsItsCommand() throws Exception {
		File file = new File(tmp.getRoot(), "touched");
		// startFile does not wait for the command to finish, so the loop below polls up to 100
		// times at 50 ms each, about 5 seconds, for the file to appear.
		Process.startFile("touch " + file.getPath());
		for (int i = 0; i < 100 && !file.exists(); i++) {
			Thread.sleep(50);
		}
		assertTrue(file.exists());
	}

	@Test
	public void aPreferenceValueIsReadBack() {
		// The test run puts both preference roots under target/; without them nothing is written.
		String systemRoot = System.getProperty("java.util.prefs.systemRoot");
		Assume.assumeTrue(systemRoot != null && System.getProperty("java.util.prefs.userRoot") != null);
		// java.util.prefs falls back to java.home when this directory is missing.
		new File(systemRoot, ".systemPrefs").mkdirs();
		// Opens a child node under the current-user root by a backslash-separated path; the value
		// written is then read back as a String wrapper.
		PreferenceStore key = RegistryRoots.CurrentUser.openChild("Software\\ComponentTest", 0);
		key.putValue("color", com.belnevo.sfxnet.System.String.wrap("blue"));
		assertEquals("blue", com.belnevo.sfxnet.System.String.fromObject(key.getString("color")));
	}

	@Test
	public void theEnvironmentAndConfigurationAnswer() {
		// The newline is asserted to be a single line feed.
		assertEquals("\n", EnvironmentHelper.getNewLine());
		// A missing section returns null rather than throwing, whether its name is plain or
		// slash-separated.
		assertNull(new ConfigurationTree().getSection("missing"));
		assertNull(new ConfigurationTree().getSection("missing/section"));
	}

	@Test
	public void processesAndLocksRefuseWhatTheyCannotDo() throws InterruptedException {
		// startFile throws SystemException for a command that does not exist, and a disposed
		// Process throws ExecutionException on start.
		assertThrows(SystemException.class, () -> Process.startFile(tmp.getRoot().getPath() + "/no-such-command"));
		Process disposed = new Process();
		disposed.dispose();
		assertThrows(ExecutionException.class, () -> disposed.start());

		final ReaderWriterLock lock = new ReaderWriterLock();
		// The writer thread takes the write lock and ends without releasing it, and join ensures
		// the lock is held before the main thread tries. Both the read request and the write
		// request then time out after 50 ms and surface as WrappedException.
		Thread writer = new Thread(() -> lock.acquireWriteLock(1000));
		writer.start();
		writer.join();
		assertThrows(WrappedException.class, () -> lock.acquireReadLock(50));
		assertThrows(WrappedException.class, () -> lock.acquireWriteLock(50));
	}
}
