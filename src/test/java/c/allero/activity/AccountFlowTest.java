/*
 * Drives the account screens under Robolectric against the stub server. Each test builds an
 * activity, types into its fields and clicks a button. It then waits through ApiStandIn.await for
 * the next started activity, a toast or a log line. Phones, tokens and SMS codes come from the
 * stub, while answerInTurn swaps in canned failing answers. The @Before hook points the app back
 * at the stub, so canned answers from one test do not reach the next. The "main" shared
 * preferences hold the token that the screens read and write.
 */
package c.allero.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import apistub.ApiStubServer;
import c.allero.ApiStandIn;
import c.allero.R;
import c.allero.callback.ApiService;
import c.allero.utils.auth.AuthCodec;
import com.umeng.socialize.UMShareAPI;

/** Splash, the login/register choice, log in, WeChat, register, bind WeChat, reset password. */
@RunWith(RobolectricTestRunner.class)
public class AccountFlowTest {

    /**
     * The same instance in every test, since ApiStandIn starts it only once.
     */
    private ApiStubServer server;

    @Before
    public void standIn() {
        // Also resets allero.api.url, undoing an answerInTurn from an earlier test.
        server = ApiStandIn.server();
    }

    @After
    public void signOutOfWeChat() {
        // Clears the WeChat identity that weChatLogin sets, so later tests do not sign in with it.
        UMShareAPI.setSignedInIdentity(null);
    }

    private static SharedPreferences prefs() {
        // The "main" file is where the screens keep the login token.
        return RuntimeEnvironment.getApplication().getSharedPreferences("main", Context.MODE_PRIVATE);
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // With no intent given, an explicit one for the screen is built. setup() takes the
        // activity through create, start and resume.
        return Robolectric.buildActivity(screen, intent == null ? new Intent(RuntimeEnvironment.getApplication(), screen) : intent)
                .setup().get();
    }

    /** The next screen the activity starts, once the main looper has run the answers. */
    private static Intent started(Activity activity) {
        // A one-element array lets the lambda hand back the intent it polled.
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the intent is kept as soon as
        // one with a component arrives. An intent without a component is dropped and polling goes
        // on. The result is null after five seconds.
        ApiStandIn.await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null
                && started[0].getComponent() != null);
        return started[0];
    }

    private static String next(Activity activity) {
        Intent intent = started(activity);
        // Null when nothing was started within the wait.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The latest toast's text, once a toast is shown; a ToastUtils toast keeps it in its view. */
    private static String latestToast() {
        ApiStandIn.await(() -> ShadowToast.getLatestToast() != null);
        // A toast with a custom view carries its text in R.id.text, not in the toast's own text.
        View view = ShadowToast.getLatestToast().getView();
        return view == null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) view.findViewById(R.id.text)).getText().toString();
    }

    /** Whether the screen has logged this message under its tag, once the answers have run. */
    private static boolean logged(String tag, String message) {
        // The message must match in full, and the result is false after five seconds without a
        // match.
        return ApiStandIn.await(() -> ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.equals(message)));
    }

    private static String splashAfterDelay(String token) {
        // A null token writes nothing, so the test relies on the fresh preferences Robolectric
        // gives each test.
        if (token != null) {
            prefs().edit().putString("token", token).commit();
        }
        MainActivity splash = open(MainActivity.class, null);
        // Five seconds of pumping let the token check's answer arrive; the four seconds after it
        // move past the splash delay.
        ApiStandIn.await(() -> false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return next(splash);
    }

    @Test
    public void splashRoutesByTheSavedToken() {
        assertEquals(SecondActivity.class.getName(), splashAfterDelay(null));
        // A token the stub has just issued for a registered phone opens the tabs screen.
        assertEquals(ContextActivity.class.getName(), splashAfterDelay(server.newToken("13800000001")));
        // An unknown token returns to the choice screen, and the refusal toast checked next is
        // shown.
        assertEquals(SecondActivity.class.getName(), splashAfterDelay("unknown-token"));
        assertEquals("该账号禁止登陆", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void splashGoesToTheChoiceWhenTheServerGivesNoData() throws Exception {
        // A success answer with no data field still sends the splash to the choice screen.
        ApiStandIn.answerInTurn("200 {\"result\":\"success\"}");
        assertEquals(SecondActivity.class.getName(), splashAfterDelay("some-token"));
    }

    @Test
    public void choiceScreenOpensLoginAndRegister() {
        SecondActivity choice = open(SecondActivity.class, null);
        choice.findViewById(R.id.bt_seconde_login).performClick();
        assertEquals(LoginActivity.class.getName(), next(choice));
        // next() already removed the login intent, so only the register intent is seen here.
        choice.findViewById(R.id.bt_seconde_regist).performClick();
        assertEquals(RegistActivity.class.getName(), next(choice));
    }

    @Test
    public void loginWithPhoneAndPasswordSavesTheTokenAndOpensTheTabs() {
        LoginActivity login = open(LoginActivity.class, null);
        Button button = login.findViewById(R.id.bt_login);
        type(login, R.id.edit_login_phonenumber_id, "13800000001");
        // The button stays disabled until both phone and password are filled.
        assertFalse(button.isEnabled());
        type(login, R.id.edit_text_password, "allero123");
        assertTrue(button.isEnabled());
        button.performClick();

        assertEquals(ContextActivity.class.getName(), next(login));
        assertNotNull(prefs().getString("token", null));
    }

    @Test
    public void loginRefusesAMalformedPhoneAndShowsTheServersMessageForAWrongPassword() {
        LoginActivity login = open(LoginActivity.class, null);
        // 12345678901 fails the phone rule, and the toast is read at once with no wait, so the
        // refusal comes before any answer.
        type(login, R.id.edit_login_phonenumber_id, "12345678901");
        type(login, R.id.edit_text_password, "allero123");
        login.findViewById(R.id.bt_login).performClick();
        assertEquals("手机号不符合规则，请重新输入", ShadowToast.getTextOfLatestToast());

        type(login, R.id.edit_login_phonenumber_id, "13800000001");
        type(login, R.id.edit_text_password, "wrong-password");
        login.findViewById(R.id.bt_login).performClick();
        // The server's message is shown in a custom-view toast, so the wait also needs the toast's
        // view.
        assertTrue(ApiStandIn.await(() -> ShadowToast.getLatestToast() != null
                && ShadowToast.getLatestToast().getView() != null));
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.text);
        assertEquals("密码错误", message.getText().toString());
        // After the refusal nothing has started and no token has been saved.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(prefs().getString("token", null));
    }

    @Test
    public void loginShowsANetworkErrorWhenTheServerFails() throws Exception {
        // The first call gets the salt answer and every later call gets 500, so the login after
        // the salt fetch fails.
        ApiStandIn.answerInTurn("200 {\"result\":\"success\",\"data\":{\"salt\":\"s4lt\"}}", "500 {}");
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.edit_login_phonenumber_id, "13800000001");
        type(login, R.id.edit_text_password, "allero123");
        login.findViewById(R.id.bt_login).performClick();
        assertEquals("网络连接错误", latestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    private static LoginActivity weChatLogin(String openId) {
        // Makes the WeChat sign-in return this openid.
        UMShareAPI.setSignedInIdentity(Collections.singletonMap("openid", openId));
        LoginActivity login = open(LoginActivity.class, null);
        login.findViewById(R.id.bt_img_weixin).performClick();
        // Calls the permission callback by hand with code 123 and empty arrays; the WeChat sign-in
        // goes on from there.
        login.onRequestPermissionsResult(123, new String[0], new int[0]);
        return login;
    }

    @Test
    public void weChatLogsInABoundIdAndSendsAnUnboundOneToBinding() {
        // This openid is bound in the stub, so it logs straight in.
        assertEquals(ContextActivity.class.getName(), next(weChatLogin("oWx_demo_0002")));

        // An unbound openid opens binding and passes the openid under the key LoginActivity
        // exposes.
        Intent binding = started(weChatLogin("oWx_unbound"));
        assertEquals(RegisteWechatActivity.class.getName(), binding.getComponent().getClassName());
        assertEquals("oWx_unbound", binding.getStringExtra(LoginActivity.Companion.getOpenIdKeyValue()));
    }

    @Test
    public void weChatLoginStaysWhenTheServerFails() throws Exception {
        ApiStandIn.answerInTurn("500 {}");
        weChatLogin("oWx_demo_0002");
        // With every answer a 500, nothing starts and the screen only logs its network-problem
        // message.
        assertTrue(logged("TAG_LOGIN_ACTIVITY", "注册时网络连接出问题"));
    }

    @Test
    public void registerByPhoneWithSmsCode() {
        RegistActivity regist = open(RegistActivity.class, null);
        type(regist, R.id.editText_register_phone_number, "13900000005");
        Button send = regist.findViewById(R.id.bt_registe_send_verfication_code);
        send.performClick();
        // Waits until the stub has issued a code for this phone; the test reads the code back from
        // the stub.
        assertTrue(ApiStandIn.await(() -> server.smsCode("13900000005") != null));
        // Two seconds later the send button shows a countdown instead of its label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(send.getText().toString().endsWith("秒后重新开始"));

        type(regist, R.id.editText_registe_verficition_code, server.smsCode("13900000005"));
        type(regist, R.id.editText_registe_password, "secret99");
        regist.findViewById(R.id.bt_registe_registr).performClick();
        assertEquals(ContextActivity.class.getName(), next(regist));
        assertNotNull(prefs().getString("token", null));
    }

    @Test
    public void registerRefusesAWrongSmsCode() {
        RegistActivity regist = open(RegistActivity.class, null);
        type(regist, R.id.editText_register_phone_number, "13900000007");
        regist.findViewById(R.id.bt_registe_send_verfication_code).performClick();
        assertTrue(ApiStandIn.await(() -> server.smsCode("13900000007") != null));
        // Picks whichever of the two codes differs from the real one, so the code typed is always
        // wrong.
        String wrong = server.smsCode("13900000007").equals("000000") ? "111111" : "000000";
        type(regist, R.id.editText_registe_verficition_code, wrong);
        type(regist, R.id.editText_registe_password, "secret99");
        regist.findViewById(R.id.bt_registe_registr).performClick();

        assertTrue(ApiStandIn.await(() -> "注册失败".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(regist).getNextStartedActivity());
    }

    @Test
    public void registerStaysWhenTheServerFails() throws Exception {
        // Every call gets 500: the code request and the registration both fail.
        ApiStandIn.answerInTurn("500 {}");
        RegistActivity regist = open(RegistActivity.class, null);
        type(regist, R.id.editText_register_phone_number, "13900000008");
        regist.findViewById(R.id.bt_registe_send_verfication_code).performClick();
        // The failed code request is logged, and the screen stays usable for the registration
        // attempt.
        assertTrue(logged("LOG_RegisterActivity:", "请求失败"));
        type(regist, R.id.editText_registe_verficition_code, "123456");
        type(regist, R.id.editText_registe_password, "secret99");
        regist.findViewById(R.id.bt_registe_registr).performClick();
        assertTrue(logged("LOG_RegisterActivity:", "注册时网络连接出问题"));
        assertNull(shadowOf(regist).getNextStartedActivity());
    }

    @Test
    public void bindWeChatToAPhoneWithSmsCode() {
        // The openid travels in the extra that LoginActivity's key names, as a WeChat login would
        // pass it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisteWechatActivity.class)
                .putExtra(LoginActivity.Companion.getOpenIdKeyValue(), "oWx_new_0006");
        RegisteWechatActivity bind = open(RegisteWechatActivity.class, intent);
        type(bind, R.id.editText_regist_wechat_phone_number, "13900000006");
        bind.findViewById(R.id.bt_regist_wechat_send_verfication_code).performClick();
        assertTrue(ApiStandIn.await(() -> server.smsCode("13900000006") != null));
        type(bind, R.id.editText_regist_wechat_verficition_code, server.smsCode("13900000006"));
        bind.findViewById(R.id.bt_regist_wechat_registr).performClick();

        assertEquals(ContextActivity.class.getName(), next(bind));
        // After binding, the same openid logs straight in.
        assertEquals(ContextActivity.class.getName(), next(weChatLogin("oWx_new_0006")));
    }

    private static RegisteWechatActivity binding() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisteWechatActivity.class)
                .putExtra(LoginActivity.Companion.getOpenIdKeyValue(), "oWx_new_0010");
        return open(RegisteWechatActivity.class, intent);
    }

    @Test
    public void bindingToARegisteredPhoneSaysSoOnce() {
        RegisteWechatActivity bind = binding();
        type(bind, R.id.editText_regist_wechat_phone_number, "13800000001");
        bind.findViewById(R.id.bt_regist_wechat_send_verfication_code).performClick();
        assertEquals("该手机号已经注册", latestToast());
        // Exactly one toast, so the server's message is not followed by a second one.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void bindingStaysWhenTheServerFails() throws Exception {
        ApiStandIn.answerInTurn("500 {}");
        RegisteWechatActivity bind = binding();
        type(bind, R.id.editText_regist_wechat_phone_number, "13900000010");
        type(bind, R.id.editText_regist_wechat_verficition_code, "123456");
        bind.findViewById(R.id.bt_regist_wechat_registr).performClick();
        assertTrue(logged("ACTIVITY_REGISTE_WECHAT__LOG_TAG", "请求失败"));
        assertNull(shadowOf(bind).getNextStartedActivity());
    }

    @Test
    public void resetPasswordWithSmsCodeThenLogInWithTheNewOne() throws Exception {
        UpdatePasswordActivity reset = open(UpdatePasswordActivity.class, null);
        type(reset, R.id.edit_updatepassword_phonenumber, "13800000002");
        reset.findViewById(R.id.bt_updatepassword_send_verificationcode).performClick();
        assertTrue(ApiStandIn.await(() -> server.smsCode("13800000002") != null));
        type(reset, R.id.edit_updatepassword_verificationcode, server.smsCode("13800000002"));
        type(reset, R.id.edit_updatepassword_password, "newpass77");
        reset.findViewById(R.id.bt_update_password_commit).performClick();
        assertEquals(ContextActivity.class.getName(), next(reset));

        // Calls the stub directly through the app's Retrofit to prove the new password now works.
        ApiService api = App.getInstance().getRetrofit().create(ApiService.class);
        // The login takes two steps: this call only yields the salt, and the next call sends the
        // new password as a salted MD5.
        String salt = api.loginWithPassword("202", "13800000002", "", "code").execute().body().getData().getSalt();
        String code = api.login("200", "13800000002", AuthCodec.md5Salted("newpass77", salt), "code")
                .execute().body().getResult();
        assertEquals("success", code);
    }

    @Test
    public void resetCodeForAnUnknownPhoneShowsOnlyTheServersMessage() {
        UpdatePasswordActivity reset = open(UpdatePasswordActivity.class, null);
        type(reset, R.id.edit_updatepassword_phonenumber, "13900000011");
        reset.findViewById(R.id.bt_updatepassword_send_verificationcode).performClick();
        assertEquals("手机号未注册", latestToast());
        // Only the server's message is shown, with no extra toast after it.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void resetCodeShowsANetworkErrorWhenTheServerFails() throws Exception {
        // With every answer a 500, the code request fails and the network-error toast appears.
        ApiStandIn.answerInTurn("500 {}");
        UpdatePasswordActivity reset = open(UpdatePasswordActivity.class, null);
        type(reset, R.id.edit_updatepassword_phonenumber, "13800000002");
        reset.findViewById(R.id.bt_updatepassword_send_verificationcode).performClick();
        assertEquals("网络连接错误", latestToast());
    }
}
