package c.allero.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apistub.ApiStubServer;
import c.allero.R;

@RunWith(RobolectricTestRunner.class)
public class OhterActivityTest {

    private ApiStubServer server;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream originalOut;

    @Before
    public void startServer() {
        server = ApiStubServer.start(0);
        System.setProperty("allero.api.url", server.baseUrl());
        originalOut = System.out;
        System.setOut(new PrintStream(out, true));
    }

    @After
    public void stopServer() {
        System.setOut(originalOut);
        System.clearProperty("allero.api.url");
        server.stop();
    }

    @Test
    public void placeholderTokenIsReportedAsNotActivated() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OhterActivity.class);
        OhterActivity activity = Robolectric.buildActivity(OhterActivity.class, intent).setup().get();

        assertFalse(((Button) activity.findViewById(R.id.otheractivity_button2)).isEnabled());
        for (int i = 0; i < 100 && !out.toString().contains("BeeanActiviteData result="); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(out.toString(), out.toString().contains("BeeanActiviteData result=failed"));
    }
}
