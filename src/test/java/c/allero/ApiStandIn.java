/*
 * Lets the app tests reach one of two local HTTP servers by rewriting the allero.api.url system
 * property. server() starts the stub server once and points the property at it. answerInTurn()
 * points it at a second server that replays queued status-and-body answers. Whichever of the two
 * was called last decides where requests go. await() pumps the Robolectric main looper in 20 ms
 * steps, so callbacks posted by those requests run while the test waits.
 */
package c.allero;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.function.BooleanSupplier;

import apistub.ApiStubServer;

/**
 * The API stand-in, started once for the test run on a free loopback port, with the app pointed at
 * it through the allero.api.url setting; a server that gives fixed answers, as a server in trouble
 * would; and a wait that runs the main looper while an answer travels.
 */
public final class ApiStandIn {

    /**
     * Started on the first server() call and kept for every later test in the same JVM.
     */
    private static ApiStubServer server;
    private static HttpServer fixed;
    /**
     * Shared by answerInTurn() and the HTTP handler thread, so every access synchronizes on the
     * deque itself.
     */
    private static final Deque<String> answers = new ArrayDeque<>();

    private ApiStandIn() {
    }

    public static synchronized ApiStubServer server() {
        if (server == null) {
            server = ApiStubServer.start(0);
        }
        // Set on every call, not only the first, so it undoes an earlier answerInTurn().
        System.setProperty("allero.api.url", server.baseUrl());
        return server;
    }

    /**
     * Points the app at a server that gives its calls these answers in turn, each "status body";
     * the last one repeats. ApiStandIn.server() points the app back at the stand-in.
     */
    public static synchronized void answerInTurn(String... given) throws IOException {
        if (fixed == null) {
            // Port 0 lets the OS pick a free port. Later calls reuse this server and only replace
            // its answers.
            fixed = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            fixed.createContext("/", ex -> {
                String answer;
                synchronized (answers) {
                    // Polls while more than one answer is left and peeks at the last. Queuing "200
                    // a" and "500 {}" gives 200 a to the first call and 500 {} to every call after
                    // it.
                    answer = answers.size() > 1 ? answers.poll() : answers.peek();
                }
                // An answer is a three-digit status, one separator character, then the body, so
                // "500 {}" sends status 500 with body {}.
                byte[] body = answer.substring(4).getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                // The length given is the UTF-8 byte count, which differs from the character count
                // for non-ASCII bodies.
                ex.sendResponseHeaders(Integer.parseInt(answer.substring(0, 3)), body.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(body);
                }
            });
            fixed.start();
        }
        synchronized (answers) {
            // Clearing first drops answers left over from an earlier test.
            answers.clear();
            answers.addAll(Arrays.asList(given));
        }
        System.setProperty("allero.api.url", "http://127.0.0.1:" + fixed.getAddress().getPort() + "/");
    }

    /** Runs the main looper until the condition holds, for five seconds at most. */
    public static boolean await(BooleanSupplier condition) {
        // The condition is checked at least once, even when it already holds before the deadline.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // Runs the tasks already posted to the main looper, such as response callbacks, before
            // the condition is tested.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            // Passing () -> false always ends here, so callers use it as a fixed five-second pump.
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and reports failure rather than waiting on.
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }
}
