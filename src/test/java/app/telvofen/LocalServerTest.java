/*
 * Base for tests whose HTTPS requests to the app's fixed URLs must be answered locally.
 * startServer loads a PKCS12 key store, serves TLS with it, and listens on the loopback port 443,
 * so the URLs reach the dispatcher unchanged. Each test starts the server once, and stopServer
 * shuts it down afterwards. keepLooping and waitFor pump the Robolectric main looper, because
 * callbacks posted there run only when it is idled.
 */
package app.telvofen;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.FileInputStream;
import java.net.InetAddress;
import java.security.KeyStore;
import java.util.function.BooleanSupplier;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;

/**
 * The app's fixed HTTPS hosts point at this machine (target/hosts); this server answers for them
 * on 127.0.0.1:443 with the certificate that the build made.
 */
public abstract class LocalServerTest {

    protected final MockWebServer server = new MockWebServer();

    protected void startServer(Dispatcher dispatcher) throws Exception {
        // The same password opens the store and its key, so it must match the one the store was
        // built with.
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream("target/test.p12")) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        // Only key managers are given, so the server presents the store's key; null trust managers
        // and a null random keep the defaults.
        ssl.init(keys.getKeyManagers(), null, null);
        // false serves TLS directly rather than as a tunnelling proxy.
        server.useHttps(ssl.getSocketFactory(), false);
        server.setDispatcher(dispatcher);
        // 443 is the port https URLs use when they name none, so the app's URLs need no rewriting.
        server.start(InetAddress.getByName("127.0.0.1"), 443);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** Runs the main looper for about a second, for answers that must not come. */
    protected static void keepLooping() throws InterruptedException {
        // 50 rounds of 20 ms give about a second; nothing is checked here because the test asserts
        // afterwards that nothing arrived.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            // The sleep lets OkHttp threads finish and post, and idle then runs what they posted.
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
