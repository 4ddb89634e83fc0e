/*
 * Checks the phone and email format rules against fixed good and bad inputs. The phone check takes
 * an application Context, which is why the class runs under Robolectric; the email check is a
 * static call that needs none.
 */
package allero.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.allero.base.FormatChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InputChecksTest {

    @Test
    public void phoneNumbersOfKnownPrefixesAndElevenDigitsPass() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(AppUtilsKt.isValidPhone(context, "13800000001"));
        assertTrue(AppUtilsKt.isValidPhone(context, "15912345678"));
        // Eleven digits but a 154 prefix fails, so the prefix is checked as well as the length.
        assertFalse(AppUtilsKt.isValidPhone(context, "15412345678"));
        assertFalse(AppUtilsKt.isValidPhone(context, "1380000000a"));
        // Twelve digits fail even though the first eleven pass above.
        assertFalse(AppUtilsKt.isValidPhone(context, "138000000011"));
    }

    @Test
    public void emailNeedsNameAtAndDottedDomain() {
        assertTrue(FormatChecker.isEmail("someone@example.com"));
        assertTrue(FormatChecker.isEmail("a.b+c@mail.example.cn"));
        // A domain without a dot fails; the next case has no at sign.
        assertFalse(FormatChecker.isEmail("someone@example"));
        assertFalse(FormatChecker.isEmail("someone.example.com"));
        assertFalse(FormatChecker.isEmail(""));
    }
}
