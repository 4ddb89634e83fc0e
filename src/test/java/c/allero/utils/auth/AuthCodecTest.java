/*
 * Tests AuthCodec's request code and salted hash; decoding goes through the private static
 * authCode method, which the test reaches by reflection.
 */
package c.allero.utils.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthCodecTest {

    private static String decode(String code, String key) throws Exception {
        Method authCode = AuthCodec.class.getDeclaredMethod("authCode", String.class, String.class,
                AuthCodec.AuthMode.class, int.class);
        authCode.setAccessible(true);
        // The receiver is null because authCode is static; Decode mode is passed with 0 as the
        // last argument.
        return (String) authCode.invoke(null, code, key, AuthCodec.AuthMode.Decode, 0);
    }

    @Test
    public void requestCodeCarriesTheIdUnderItsKeyOnly() throws Exception {
        String code = AuthCodec.encodeLogged("SECRET_KEY", "ACMEAIR");
        assertNotEquals("", code);
        assertEquals("ACMEAIR", decode(code, "SECRET_KEY"));
        // Decoding under a different key must not give the id back.
        assertNotEquals("ACMEAIR", decode(code, "OTHER_KEY"));
    }

    @Test
    public void saltedPasswordIsMd5OfMd5AndSalt() {
        // The exact digest is pinned, so any change in how password and salt are combined breaks
        // the test; changing one letter of the salt must change the digest too.
        assertEquals("168c1f2b2abf721e785adc30edde0a0f", AuthCodec.md5Salted("allero123", "s4lt"));
        assertNotEquals(AuthCodec.md5Salted("allero123", "s4lt"), AuthCodec.md5Salted("allero123", "salt"));
    }
}
