/*
 * Opens each after-sales screen with the Bundle that the project list's TreeHelper would build,
 * and waits for its RecyclerView grid. Each test edits one value through the popup and flips the
 * threshold switch. It checks the grid and reads back what the stub stored. Tests that write to
 * the stub restore the point's switch and values in a finally block, because the stub is shared by
 * the whole run. Grid cells are read only once their view holder is laid out.
 */
package c.allero.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.allero.base.model.ProjectInfo;
import com.allero.myrecyclerview.Erji.TreeHelper;
import com.allero.myrecyclerview.Erji.TreeItem;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Arrays;

import c.allero.ApiStandIn;
import c.allero.R;
import c.allero.air.aftersales.BeeanAftersales;
import c.allero.callback.ApiService;
import c.allero.ui.myview.popup.AftersalesAirPopup;

/**
 * The three after-sales point screens, opened as the after-sales project list opens them, against
 * the API stand-in. Each restores the point's switch and the after-sales values it saved.
 */
@RunWith(RobolectricTestRunner.class)
public class AftersalesScreensTest {

    /**
     * Issued once for a registered phone; open() saves it as the login token before each screen
     * starts.
     */
    private static String token;

    @BeforeClass
    public static void standIn() {
        token = ApiStandIn.server().newToken("13800000001");
    }

    @Test
    public void airPointShowsSwitchesAndSavesAfterSalesValues() throws IOException {
        // The finally block restores the stub even when an assertion fails.
        try {
            ItemKongqiAftersalesActivity a = open(ItemKongqiAftersalesActivity.class, "AIR1001");
            RecyclerView cells = a.findViewById(R.id.recy_frag_item_wuran_);
            // The grid has 14 cells with the threshold on, and the count drops to 7 once it is
            // switched off.
            assertTrue(ApiStandIn.await(() -> shown(cells, 14)));
            assertEquals("阈值开启", text(a, R.id.fazhikaiguan));
            // PM2.5 beside its after-sales value: the seed's "-", 5 takes 5 off
            assertEquals("PM2.5", cell(cells, 0, R.id.zhonglei));
            assertEquals("-5", cell(cells, 0, R.id.textView8));
            // An exact match: cell 1 shows cell 0's reading with the correction applied.
            assertEquals(number(cells, 0) - 5, number(cells, 1), 0);

            // Clicking a cell opens the popup that save() fills in.
            cells.findViewHolderForAdapterPosition(0).itemView.performClick();
            save(a.getPopup(), "7");
            assertTrue(ApiStandIn.await(() -> "-7".equals(cell(cells, 0, R.id.textView8))));
            assertEquals(number(cells, 0) - 7, number(cells, 1), 0);
            // The stored list is the sign, the amount and three more values the popup kept; typing
            // 7 changed only the amount.
            assertEquals(Arrays.asList("-", "7", "300", "0", "1"), now("AIR1001", "air").getAir().getData().getPm25_fz());

            // Toggles the threshold switch, which halves the grid and stores state "0".
            a.findViewById(R.id.fazhishezhi).performClick();
            assertTrue(ApiStandIn.await(() -> shown(cells, 7)));
            assertEquals("阈值关闭", text(a, R.id.fazhikaiguan));
            assertEquals("0", now("AIR1001", "air").getAir().getFz_state());

            a.findViewById(R.id.aftsales_back).performClick();
            assertTrue(a.isFinishing());
        } finally {
            // Puts back the seed: switch on, and pm25 at "-", 5, 300, 0, 1.
            restore("AIR1001", "air", "1", "pm25", "-", "5", "300", "0", "1");
        }
    }

    @Test
    public void greasePointShowsSwitchesAndSavesAfterSalesValues() throws IOException {
        try {
            ItemYouzhiAftersalesActivity a = open(ItemYouzhiAftersalesActivity.class, "PGS1001");
            RecyclerView cells = a.findViewById(R.id.rv_pgs_aftersales);
            // The grid has 16 cells with the threshold off and 32 after it is switched on.
            assertTrue(ApiStandIn.await(() -> shown(cells, 16)));
            assertEquals("阈值关闭", text(a, R.id.pgs_fazhikaiguan));
            assertEquals("瞬时流量", cell(cells, 0, R.id.zhonglei));
            assertUnit(cells, 3, "渣桶质量", "KG");
            assertUnit(cells, 5, "加热温度", "℃");

            a.findViewById(R.id.pgs_fazhishezhi).performClick();
            assertTrue(ApiStandIn.await(() -> shown(cells, 32)));
            assertEquals("阈值开启", text(a, R.id.pgs_fazhikaiguan));
            // Switching on doubles the grid, so the KG rows move to positions 6–7 and the ℃ rows
            // to 10–11.
            for (int position : new int[]{6, 7}) {
                assertUnit(cells, position, "渣桶质量", "KG");
            }
            for (int position : new int[]{10, 11}) {
                assertUnit(cells, position, "加热温度", "℃");
            }
            // Scrolls back to the top, since the unit checks scrolled away and cell 0 must be laid
            // out again.
            cells.scrollToPosition(0);
            assertTrue(ApiStandIn.await(() -> cell(cells, 0, R.id.textView8) != null));
            assertEquals("1", now("PGS1001", "pgs").getPgs().getFz_state());
            assertEquals("+0", cell(cells, 0, R.id.textView8));

            cells.findViewHolderForAdapterPosition(0).itemView.performClick();
            save(a.getFzPopup(), "1");
            assertTrue(ApiStandIn.await(() -> "+1".equals(cell(cells, 0, R.id.textView8))));
            // Compared within 0.011, not exactly as for the air point, since both numbers are
            // parsed from shown text.
            assertEquals(number(cells, 0) + 1, number(cells, 1), 0.011);
            assertEquals(Arrays.asList("+", "1", "10", "0", "0"), now("PGS1001", "pgs").getPgs().getData().getSsll_fz());

            a.findViewById(R.id.aftersales_pgs_back).performClick();
            assertTrue(a.isFinishing());
        } finally {
            // Puts back the seed: switch off, and ssll at "+", 0, 10, 0, 0.
            restore("PGS1001", "pgs", "0", "ssll", "+", "0", "10", "0", "0");
        }
    }

    @Test
    public void oilFumePointShowsSwitchesAndSavesAfterSalesValues() throws IOException {
        try {
            ItemYouyanYouzhiAftersalesActy a = open(ItemYouyanYouzhiAftersalesActy.class, "TGS2001");
            RecyclerView cells = a.findViewById(R.id.rv_tgs_aftersales);
            assertTrue(ApiStandIn.await(() -> shown(cells, 12)));
            assertEquals("阈值开启", text(a, R.id.tgs_fazhikaiguan));
            assertEquals("油烟浓度", cell(cells, 0, R.id.zhonglei));
            assertEquals("+0", cell(cells, 0, R.id.textView8));
            // A +0 correction leaves cell 1 equal to cell 0.
            assertEquals(number(cells, 0), number(cells, 1), 0);

            cells.findViewHolderForAdapterPosition(0).itemView.performClick();
            // A decimal correction, which the stub stores as the text "0.5".
            save(a.getPopupWindow(), "0.5");
            assertTrue(ApiStandIn.await(() -> "+0.5".equals(cell(cells, 0, R.id.textView8))));
            assertEquals(number(cells, 0) + 0.5, number(cells, 1), 0.011);
            assertEquals(Arrays.asList("+", "0.5", "10", "0", "0"), now("TGS2001", "tgs").getTgs().getData().getYy_fz());

            a.findViewById(R.id.tgs_fazhishezhi).performClick();
            assertTrue(ApiStandIn.await(() -> shown(cells, 6)));
            assertEquals("阈值关闭", text(a, R.id.tgs_fazhikaiguan));
            assertEquals("0", now("TGS2001", "tgs").getTgs().getFz_state());

            a.findViewById(R.id.aftersales_tgs_back).performClick();
            assertTrue(a.isFinishing());
        } finally {
            // Puts back the seed: switch on, and yy at "+", 0, 10, 0, 0.
            restore("TGS2001", "tgs", "1", "yy", "+", "0", "10", "0", "0");
        }
    }

    @Test
    public void greaseAndOilFumePointsOpenWithoutAPointAndSendNothing() {
        // Built without the Bundle that open() adds, so there is no point. The switch click leaves
        // the flow-level text empty.
        ItemYouzhiAftersalesActivity grease = Robolectric.buildActivity(ItemYouzhiAftersalesActivity.class).setup().get();
        grease.findViewById(R.id.pgs_fazhishezhi).performClick();
        assertEquals("", text(grease, R.id.aftersales_youzhi_flow_level));
        ItemYouyanYouzhiAftersalesActy oilFume = Robolectric.buildActivity(ItemYouyanYouzhiAftersalesActy.class).setup().get();
        oilFume.findViewById(R.id.tgs_fazhishezhi).performClick();
        assertEquals("", text(oilFume, R.id.aftersales_youyan_flow_level));
    }

    /** Starts the screen with the extras the after-sales list's TreeHelper gives it for the point. */
    private static <T extends Activity> T open(Class<T> screen, String mn) throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        // The screens read the token from the "main" preferences.
        app.getSharedPreferences("main", Context.MODE_PRIVATE).edit().putString("token", token).commit();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", detail(app, mn));
        // is_after_sales is put as a boxed Integer through putSerializable.
        bundle.putSerializable("is_after_sales", 1);
        return Robolectric.buildActivity(screen, new Intent(app, screen).putExtras(bundle)).setup().get();
    }

    /** The point's row detail, built by TreeHelper from the stand-in's after-sales project list. */
    private static TreeItem.ItemDetail detail(Context app, String mn) throws IOException {
        // Runs the project list fetched with the class token through TreeHelper, so the detail is
        // the one the list screen would pass.
        ProjectInfo projects = api().getProjectList(token, "1", "code", "1").execute().body();
        for (TreeItem group : new TreeHelper(new RecyclerView(app), app).loadData(projects).getItems()) {
            // Groups still loading have no children yet and are skipped.
            for (TreeItem row : group.isLoading() ? new java.util.ArrayList<TreeItem>() : group.getChildren()) {
                TreeItem.ItemDetail d = row.getDetail();
                // The mn comes from the air data, else the tgs data, else the pgs data.
                String rowMn = d.getAirData() != null ? d.getAirData().getMn()
                        : d.getTgsData() != null ? d.getTgsData().getMn() : d.getPgsData().getMn();
                if (mn.equals(rowMn)) {
                    return d;
                }
            }
        }
        // Fails the test when the stub's list holds no row with that mn.
        throw new AssertionError("no row for " + mn);
    }

    /** What the stand-in now holds for the point. */
    private static BeeanAftersales.Info now(String mn, String kind) throws IOException {
        // Used for the Info that the answer carries about the point.
        return api().updateAftersales(mn, "1", kind, "1").execute().body().getInfo();
    }

    private static void restore(String mn, String kind, String state, String flag, String... fz) throws IOException {
        // Sets the switch state first, then the five values for the named flag.
        api().updateAftersalesState(mn, "1", state).execute();
        api().getAftersalesInfo(mn, "1", "code", kind, flag, fz[0], fz[1], fz[2], fz[3], fz[4]).execute();
    }

    private static ApiService api() {
        return App.getInstance().getRetrofit().create(ApiService.class);
    }

    /** Types the correction into the popup and saves; the other four values keep what it shows. */
    private static void save(AftersalesAirPopup popup, String correction) {
        View content = popup.getContentView();
        ((EditText) content.findViewById(R.id.edit_yuzhi)).setText(correction);
        content.findViewById(R.id.bt_popup_aftersales_save).performClick();
    }

    /** Whether the grid holds that many cells and has laid out its first row. */
    private static boolean shown(RecyclerView cells, int count) {
        // Needs both the item count and a laid-out holder at position 1, since cell reads require
        // view holders.
        return cells.getAdapter() != null && cells.getAdapter().getItemCount() == count
                && cells.findViewHolderForAdapterPosition(1) != null;
    }

    /** The text of a cell as the grid shows it, or null while that cell is not laid out. */
    private static String cell(RecyclerView cells, int position, int id) {
        RecyclerView.ViewHolder holder = cells.findViewHolderForAdapterPosition(position);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /** Scrolls the cell into view and checks the name and unit it shows. */
    private static void assertUnit(RecyclerView cells, int position, String name, String unit) {
        // The scrolled cell may be laid out only after the looper runs, so the wait polls for its
        // holder.
        cells.scrollToPosition(position);
        assertTrue(ApiStandIn.await(() -> cell(cells, position, R.id.zhonglei) != null));
        assertEquals(name, cell(cells, position, R.id.zhonglei));
        assertEquals(unit, cell(cells, position, R.id.danwei_textview_wuranwu));
    }

    private static double number(RecyclerView cells, int position) {
        // Throws if the cell is not laid out or its text is not a number.
        return Double.parseDouble(cell(cells, position, R.id.shuliang_item_wuranwu));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
