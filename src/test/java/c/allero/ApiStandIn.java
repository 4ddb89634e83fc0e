package c.allero;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import apistub.ApiStubServer;

/**
 * The API stand-in, started once for the test run on a free loopback port, with the app pointed at
 * it through the allero.api.url setting; and a wait that runs the main looper while an answer
 * travels.
 */
public final class ApiStandIn {

    private static ApiStubServer server;

    private ApiStandIn() {
    }

    public static synchronized ApiStubServer server() {
        if (server == null) {
            server = ApiStubServer.start(0);
            System.setProperty("allero.api.url", server.baseUrl());
        }
        return server;
    }

    /** Runs the main looper until the condition holds, for five seconds at most. */
    public static boolean await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }
}
