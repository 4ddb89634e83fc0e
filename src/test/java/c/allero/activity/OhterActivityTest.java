/*
 * Checks what OhterActivity prints to standard output about the request it makes on start. Each
 * test swaps System.out for an in-memory stream, awaits the expected line, and restores the real
 * stream in finally, even when an assertion or wait fails.
 */
package c.allero.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import c.allero.ApiStandIn;
import c.allero.R;

@RunWith(RobolectricTestRunner.class)
public class OhterActivityTest {

    @Test
    public void placeholderTokenIsReportedAsNotActivated() {
        // No token is stored before opening, so the printed result is expected to be failed.
        ApiStandIn.server();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream originalOut = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), OhterActivity.class);
            OhterActivity activity = Robolectric.buildActivity(OhterActivity.class, intent).setup().get();

            // The second button starts disabled while the request is pending or refused.
            assertFalse(((Button) activity.findViewById(R.id.otheractivity_button2)).isEnabled());
            ApiStandIn.await(() -> out.toString().contains("BeeanActiviteData result="));
        } finally {
            System.setOut(originalOut);
        }
        assertTrue(out.toString(), out.toString().contains("BeeanActiviteData result=failed"));
    }

    @Test
    public void aServerErrorIsReportedAsAFailedRequest() throws Exception {
        // answerInTurn queues a 500 reply, so the request takes its failure branch and prints the
        // text awaited below.
        ApiStandIn.answerInTurn("500 {}");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream originalOut = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            Robolectric.buildActivity(OhterActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), OhterActivity.class)).setup();
            assertTrue(ApiStandIn.await(() -> out.toString().contains("连接失败")));
        } finally {
            System.setOut(originalOut);
        }
    }
}
