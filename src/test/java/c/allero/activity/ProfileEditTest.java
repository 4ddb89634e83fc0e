/*
 * Tests the profile editor screens. Each opens with a field code under data (100 to 103 for name,
 * email, sex and birthday) and the current value under parms, sends the edit to the stub, and
 * finishes. The test then reads the value back from both the "main" preferences and the stub's
 * user info. Every test signs in with a fresh token first. The picker screens show their dialog as
 * soon as they open, and pressing its positive button sends the choice.
 */
package c.allero.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import c.allero.ApiStandIn;
import c.allero.R;
import c.allero.callback.ApiService;
import c.allero.utils.data.BeeanUserInfoData;

@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

    /**
     * A new token for every test, also written to preferences where the screens read it.
     */
    private String token;

    @Before
    public void signIn() {
        token = ApiStandIn.server().newToken("13800000002");
        prefs().edit().putString("token", token).commit();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("main", Context.MODE_PRIVATE);
    }

    private static <T extends Activity> T open(Class<T> screen, int field, String current) {
        // field is the code the screen acts on. current is always empty in these tests.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("data", field).putExtra("parms", current);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private BeeanUserInfoData.Data profile() throws Exception {
        // Reads the profile straight from the stub, independent of anything the screens stored
        // locally.
        ApiService api = App.getInstance().getRetrofit().create(ApiService.class);
        return api.getUserInfo(token, "1", "code").execute().body().getData();
    }

    private static void confirm(Dialog dialog) {
        dialog.findViewById(android.R.id.button1).performClick();
    }

    @Test
    public void nameAndEmailAreSentStoredAndFinish() throws Exception {
        EmailActivity name = open(EmailActivity.class, 100, "");
        ((EditText) name.findViewById(R.id.youxiang_new)).setText("张三");
        name.findViewById(R.id.exist_email).performClick();
        // Awaited because the screen finishes after the stub's reply, not on the click itself.
        assertTrue(ApiStandIn.await(name::isFinishing));

        EmailActivity email = open(EmailActivity.class, 101, "");
        ((EditText) email.findViewById(R.id.youxiang_new)).setText("zhang@example.com");
        email.findViewById(R.id.exist_email).performClick();
        assertTrue(ApiStandIn.await(email::isFinishing));

        assertEquals("张三", prefs().getString("xm", ""));
        assertEquals("zhang@example.com", prefs().getString("email", ""));
        assertEquals("张三", profile().getXm());
        assertEquals("zhang@example.com", profile().getEmail());
    }

    @Test
    public void emptyNameAndMalformedEmailAreRefused() throws Exception {
        // The stub's email before the attempts, used to prove that nothing was sent.
        String before = profile().getEmail();
        EmailActivity name = open(EmailActivity.class, 100, "");
        ((EditText) name.findViewById(R.id.youxiang_new)).setText("");
        name.findViewById(R.id.exist_email).performClick();
        EmailActivity email = open(EmailActivity.class, 101, "");
        ((EditText) email.findViewById(R.id.youxiang_new)).setText("zhang@example");
        email.findViewById(R.id.exist_email).performClick();
        // Runs posted main-thread work so the toast is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        // Only the latest toast is checked, and that one comes from the malformed email. The empty
        // name is shown to be refused only by its screen not finishing.
        assertEquals("输入的不是 E-mail 格式", ShadowToast.getTextOfLatestToast());
        assertFalse(name.isFinishing());
        assertFalse(email.isFinishing());
        assertNull(prefs().getString("email", null));
        assertEquals(before, profile().getEmail());
    }

    @Test
    public void sexChosenInThePickerIsSentAndStored() throws Exception {
        SexActivity sex = open(SexActivity.class, 102, "");
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        ((NumberPicker) picker.findViewById(android.R.id.input)).setValue(1);
        confirm(picker);

        assertTrue(ApiStandIn.await(sex::isFinishing));
        assertEquals("女", prefs().getString("sex", ""));
        assertEquals("女", profile().getSex());
    }

    @Test
    public void birthdayChosenInThePickerIsSentAsIsoDateAndStored() throws Exception {
        BirthdayActivity birthday = open(BirthdayActivity.class, 103, "");
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        ((DatePicker) picker.findViewById(android.R.id.input)).updateDate(1990, 2, 7);
        confirm(picker);

        assertTrue(ApiStandIn.await(birthday::isFinishing));
        assertEquals("1990-03-07", prefs().getString("birthday", ""));
        assertEquals("1990-03-07", profile().getBirthday());
    }
}
