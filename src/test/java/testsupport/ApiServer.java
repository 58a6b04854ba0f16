package testsupport;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Paths;

import sentenceapi.SentenceApiServer;

/**
 * Runs the sentence API stand-in (stubs/sentence-api) for the app's tests: one server per JVM on a
 * free 127.0.0.1 port, serving stubs/sentence-api/data.json, and the system property api.base.url
 * pointing at it. Call start() before the app first builds Retrofit (NetworkModule keeps the base
 * URL it read). stop() takes the server down; start() or restart() bring it up on the same port.
 *
 * Robolectric loads test classes anew in each sandbox, so every call runs on the copy of this class
 * in the system class loader: all sandboxes share the one server.
 */
public final class ApiServer {

    private static HttpServer server;
    private static int port;

    private ApiServer() {
    }

    /** Starts the server if it is not running; returns the base URL. */
    public static String start() {
        return (String) onShared("startHere");
    }

    public static void stop() {
        onShared("stopHere");
    }

    public static String restart() {
        stop();
        return start();
    }

    private static synchronized String startHere() throws IOException {
        if (server == null) {
            server = SentenceApiServer.start(port, Paths.get("stubs", "sentence-api", "data.json"));
            port = server.getAddress().getPort();
            System.setProperty("api.base.url", "http://127.0.0.1:" + port + SentenceApiServer.BASE_PATH);
        }
        return System.getProperty("api.base.url");
    }

    private static synchronized Object stopHere() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        return null;
    }

    private static Object onShared(String method) {
        Class<?> shared;
        try {
            shared = Class.forName(ApiServer.class.getName(), true, ClassLoader.getSystemClassLoader());
        } catch (ClassNotFoundException e) {
            shared = ApiServer.class;
        }
        try {
            Method m = shared.getDeclaredMethod(method);
            m.setAccessible(true);
            return m.invoke(null);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
