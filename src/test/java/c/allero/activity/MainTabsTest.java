/*
 * Drives the main tabbed screen and the screens it opens under Robolectric, against a stub API
 * server. It covers the project list, its empty case, the settings tab, the after-sales list, and
 * the profile with log out. Each test signs in by writing a token minted by the stub into the
 * "main" shared preferences before opening a screen, because the screens read it from there as
 * they start. Lists are awaited until the stub's reply fills them. Rows are tapped only after a
 * forced layout so their view holders exist, and navigation is checked by reading the next started
 * intent off the activity's shadow.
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
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import apistub.ApiStubServer;
import c.allero.ApiStandIn;
import c.allero.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import c.allero.callback.ApiService;
import c.allero.utils.auth.AuthCodec;
import android.support.design.widget.BottomNavigationView;

/** The project list, the settings tab, the after-sales list, the profile and log out. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    private ApiStubServer server;

    /**
     * Runs before every test, so each test has a stub server to mint tokens and SMS codes from.
     */
    @Before
    public void standIn() {
        server = ApiStandIn.server();
    }

    /**
     * Tests write to these preferences directly and read back from them what the screens stored,
     * such as the phone the settings tab saves.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("main", Context.MODE_PRIVATE);
    }

    private void signIn(String phone) {
        // commit writes synchronously, so the token is settled before the next screen opens and
        // reads it.
        prefs().edit().putString("token", server.newToken(phone)).commit();
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // setup takes the activity from create through resume, and visible attaches its views to a
        // window so they can be measured and clicked.
        return Robolectric.buildActivity(screen).setup().visible().get();
    }

    /**
     * Each call consumes one intent from the shadow's queue. It returns the class name for
     * explicit intents, the action for intents without a component (as with the dial intent), or
     * null when nothing was started.
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    /**
     * The same list id serves both the main tab and the after-sales screen. The wait ends once the
     * adapter exists and holds at least one row, meaning the reply has been bound.
     */
    private static RecyclerView loadedList(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.frag_second_recy);
        ApiStandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    private static void tapRow(RecyclerView list, int position) {
        // Without a layout pass the RecyclerView has no view holders, so
        // findViewHolderForAdapterPosition would return null and the click would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void pull(View view) {
        // Drags down from y 10 to y 300 over 150 ms and then releases, which is enough for the
        // refresh layout to start refreshing, as the test asserts.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 150, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 100, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 100, 300, 0));
    }

    @Test
    public void projectListLoadsExpandsOpensAPointAndRefreshes() {
        signIn("13800000001");
        ContextActivity tabs = open(ContextActivity.class);
        // The first dialog on opening is the loading dialog, and it must still be showing before
        // the list has loaded.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(ShadowDialog.getShownDialogs().contains(loading));

        RecyclerView list = loadedList(tabs);
        // The collapsed row count, used later to tell expanded from collapsed.
        int rows = list.getAdapter().getItemCount();
        // The dialog is only expected to be gone once the main looper has run two seconds of
        // posted work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(loading.isShowing());
        assertEquals(View.INVISIBLE, tabs.findViewById(R.id.frag_show_tishi).getVisibility());

        // Tapping row 0 expands its group and adds child rows. Row 1 is then its first child,
        // whose tap opens the air point screen. Tapping row 0 again collapses the list back to the
        // original count.
        tapRow(list, 0);
        assertTrue(list.getAdapter().getItemCount() > rows);
        tapRow(list, 1);
        assertEquals(ItemKongqiActivity.class.getName(), next(tabs));
        tapRow(list, 0);
        assertEquals(rows, list.getAdapter().getItemCount());

        // a pull reloads the list, which comes back collapsed
        tapRow(list, 0);
        SmartRefreshLayout refresh = tabs.findViewById(R.id.up_upload);
        pull(refresh);
        assertTrue(refresh.isRefreshing());
        // Both conditions are awaited together, so a list that reloads but stays expanded, or a
        // refresh that never ends, fails the test.
        assertTrue(ApiStandIn.await(() -> list.getAdapter().getItemCount() == rows && !refresh.isRefreshing()));
    }

    @Test
    public void anEmptyProjectListShowsTheHotline() throws Exception {
        // The account is created through the app's own API client, so the stub holds a user with
        // no projects. register triggers an SMS code, which server.smsCode reads back for
        // registerWithPassword to consume along with the salted password hash.
        ApiService api = App.getInstance().getRetrofit().create(ApiService.class);
        api.register("101", "13900000009", "code").execute();
        String token = api.registerWithPassword("100", "13900000009", AuthCodec.md5Salted("secret99", "s4lt"),
                server.smsCode("13900000009"), "code", "s4lt").execute().body().getData().getToken();
        prefs().edit().putString("token", token).commit();
        ContextActivity tabs = open(ContextActivity.class);
        View hotline = tabs.findViewById(R.id.frag_show_tishi);
        // With no projects the hotline view becomes visible, and tapping it starts a dial intent
        // rather than an explicit activity.
        assertTrue(ApiStandIn.await(() -> hotline.getVisibility() == View.VISIBLE));
        hotline.performClick();
        Intent dial = shadowOf(tabs).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    private ContextActivity settingsTab(String phone) {
        // Switches the bottom navigation to the notifications item, which hosts the settings. It
        // then waits until that fragment has inflated and shows the phone from the account reply;
        // the null check covers the time before inflation.
        signIn(phone);
        ContextActivity tabs = open(ContextActivity.class);
        ((BottomNavigationView) tabs.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_notifications);
        ApiStandIn.await(() -> tabs.findViewById(R.id.text_phone_number) != null
                && phone.equals(((TextView) tabs.findViewById(R.id.text_phone_number)).getText().toString()));
        return tabs;
    }

    @Test
    public void settingsShowTheAccountAndOpenWebsiteProfileAndAfterSales() {
        ContextActivity tabs = settingsTab("13800000001");
        assertEquals("13800000001", ((TextView) tabs.findViewById(R.id.text_phone_number)).getText().toString());
        // Showing the account also stores its phone in preferences.
        assertEquals("13800000001", prefs().getString("iphone", ""));
        // This account has the after-sales right in the stub, so the row is visible; the test
        // below uses an account without it.
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.after_sales).getVisibility());
        tabs.findViewById(R.id.home_guanwang).performClick();
        assertEquals(WebActivity.class.getName(), next(tabs));
        tabs.findViewById(R.id.setssss).performClick();
        assertEquals(UserInfoActivity.class.getName(), next(tabs));
        tabs.findViewById(R.id.after_sales).performClick();
        assertEquals(AftersalesActivity.class.getName(), next(tabs));

        // WebActivity is opened directly, because next only reports the intent and does not start
        // the screen.
        WebActivity web = open(WebActivity.class);
        assertEquals(web.getString(R.string.official_site), shadowOf(firstWebView(web)).getLastLoadedUrl());
    }

    private static WebView firstWebView(Activity activity) {
        // Expects the WebView to be the first child of the content frame; the cast throws
        // otherwise.
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        return (WebView) content.getChildAt(0);
    }

    @Test
    public void afterSalesRowIsHiddenWithoutTheRight() {
        ContextActivity tabs = settingsTab("13800000002");
        assertEquals(View.GONE, tabs.findViewById(R.id.after_sales).getVisibility());
    }

    @Test
    public void afterSalesListOpensTheAfterSalesPointScreens() {
        signIn("13800000001");
        AftersalesActivity afterSales = open(AftersalesActivity.class);
        RecyclerView list = loadedList(afterSales);
        // Expanding row 0 makes row 1 its first child, which opens the after-sales point screen.
        tapRow(list, 0);
        tapRow(list, 1);
        assertEquals(ItemKongqiAftersalesActivity.class.getName(), next(afterSales));
    }

    @Test
    public void leavingTheAfterSalesListBeforeItsReplyEndsQuietly() {
        signIn("13800000001");
        // The screen is never made visible and is torn down straight after resume, before the list
        // request has been answered.
        ActivityController<AftersalesActivity> screen = Robolectric.buildActivity(AftersalesActivity.class).create().start().resume();
        Dialog loading = ShadowDialog.getLatestDialog();
        screen.pause().stop().destroy();
        // the reply arrives after the list is gone; it only ends the loading dialog
        assertTrue(ApiStandIn.await(() -> {
            // Each poll runs a second of main-looper work, so the reply's callback posted to the
            // main thread gets a chance to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return !loading.isShowing();
        }));
    }

    @Test
    public void profileShowsStoredValuesOpensEditorsAndLogsOut() {
        // These are the fields the profile reads from preferences. The token only needs to be
        // non-null so that log out has something to clear.
        prefs().edit().putString("xm", "张三").putString("iphone", "13800000001").putString("email", "z@example.com")
                .putString("sex", "男").putString("birthday", "1990-03-07").putString("token", "t").commit();
        // A SecondActivity is opened underneath so log out can be shown to finish it as well.
        SecondActivity below = open(SecondActivity.class);
        UserInfoActivity profile = open(UserInfoActivity.class);
        assertEquals("张三", ((TextView) profile.findViewById(R.id.nameView)).getText().toString());
        assertEquals("13800000001", ((TextView) profile.findViewById(R.id.numberView)).getText().toString());
        assertEquals("1990-03-07", ((TextView) profile.findViewById(R.id.birthdayView)).getText().toString());

        profile.findViewById(R.id.openXm).performClick();
        Intent edit = shadowOf(profile).getNextStartedActivity();
        assertEquals(EmailActivity.class.getName(), edit.getComponent().getClassName());
        // The name row sends 100 as its field code and its current value under parms;
        // ProfileEditTest opens the same editor with 101 for email.
        assertEquals(100, edit.getIntExtra("data", 0));
        assertEquals("张三", edit.getStringExtra("parms"));
        profile.findViewById(R.id.openSex).performClick();
        assertEquals(SexActivity.class.getName(), next(profile));

        // Log out removes the token, finishes both screens, and starts a fresh SecondActivity.
        profile.findViewById(R.id.existUser).performClick();
        assertNull(prefs().getString("token", null));
        assertTrue(profile.isFinishing() && below.isFinishing());
        assertEquals(SecondActivity.class.getName(), next(profile));
    }
}
