/*
 * Follows a waste-diagnostic bill from its screen to the report of its one sub-item, and from the
 * report's solve dialog to either the purchase web page or the list of service providers. A
 * separate test opens the shop page without any server. report() starts a PlatformServer without
 * signing in and returns the built report. solve() clicks a dialog choice and returns the intent
 * it started, and loadedUrl() reads the URL from the WebView held as a container's first child.
 * tearDown checks for null because the shop test never starts a server.
 */
package com.cyvomex.phone_runze.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.StandIn;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.server.shoppingmall.activity.ShopMallActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.PlatformServer;

/** A sub-item diagnostic bill, its report and the purchase page; the service providers; the shop. */
@RunWith(RobolectricTestRunner.class)
public class SubitemDiagnosticActivityTest {
    private PlatformServer mServer;

    @After
    public void tearDown() {
        if (mServer != null) mServer.stop();
        System.clearProperty("runze.baseUrl");
    }

    /**
     * Reads the text of one TextView of any activity as a String.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the report of the diagnostic bill edw-12, as its row does. */
    private DiagnosticReportActivity report() throws Exception {
        mServer = StandIn.start();
        // as TipUtil.toSubitemDiagnosticActivity builds it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubitemDiagnosticActivity.class);
        intent.putExtra(Constants.ID_INTENT, "edw-12");
        // The code extra carries the bill's month, which becomes the start of the title checked
        // two lines down.
        intent.putExtra(Constants.CODE_INTENT, "2026-12");
        // visible() lets the RecyclerView lay out its rows; getChildCount counts laid-out rows,
        // not adapter items.
        SubitemDiagnosticActivity bill = Robolectric.buildActivity(SubitemDiagnosticActivity.class, intent).setup().visible().get();
        assertEquals("2026-12浪费诊断报告", text(bill, R.id.actionbar_title_iv));
        RecyclerView rows = (RecyclerView) bill.findViewById(R.id.rv_subitem_diagnostic);
        // The bill holds a single sub-item, so row 0 is the only one to click.
        assertTrue(StandIn.waitFor(() -> rows.getChildCount() == 1));
        assertEquals("空调系统", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_subitem_name)).getText().toString());
        rows.getChildAt(0).performClick();
        // The report is built from the intent the row's click recorded, since Robolectric does not
        // start it.
        return Robolectric.buildActivity(DiagnosticReportActivity.class, shadowOf(bill).getNextStartedActivity()).setup().get();
    }

    /** Picks a way to solve the waste in the report's dialog and returns the screen it starts. */
    private static Intent solve(DiagnosticReportActivity report, int choice) {
        report.findViewById(R.id.tv_solve_now).performClick();
        // The latest dialog is the one the solve click just showed, so its choice views can be
        // found in it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(choice).performClick();
        return shadowOf(report).getNextStartedActivity();
    }

    private static String loadedUrl(Activity a) {
        ViewGroup container = (ViewGroup) a.findViewById(R.id.ll_container);
        // The WebView is reached by position, as the container's first child, rather than by id.
        return shadowOf((WebView) container.getChildAt(0)).getLastLoadedUrl();
    }

    @Test
    public void aBillLeadsToItsReportAndThePurchasePage() throws Exception {
        DiagnosticReportActivity report = report();
        assertEquals("空调系统", text(report, R.id.tv_subitem_name));
        assertEquals("周用电：", text(report, R.id.tv_subitem_electric_name));
        // The report lists one device in its device container.
        assertEquals(1, ((ViewGroup) report.findViewById(R.id.ll_device_containter)).getChildCount());

        // The purchase choice leads to the mall page whose URL carries type=2.
        MallPurchaseActivity mall = Robolectric.buildActivity(MallPurchaseActivity.class, solve(report, R.id.tv_purchase)).setup().get();
        assertEquals("https://apph5.vendor.example/mall?type=2", loadedUrl(mall));
    }

    @Test
    public void theEmcChoiceListsTheServiceProviders() throws Exception {
        // Each call to report() starts a server of its own, which tearDown stops.
        Intent emc = solve(report(), R.id.tv_emc);
        EMCActivity providers = Robolectric.buildActivity(EMCActivity.class, emc).setup().visible().get();
        assertEquals("服务商", text(providers, R.id.actionbar_title_iv));
        // The adapter's item count is used, which is the three providers the server returns.
        assertEquals(3, ((RecyclerView) providers.findViewById(R.id.rv_emc)).getAdapter().getItemCount());
    }

    @Test
    public void theShopOpensTheMallPage() {
        // No server is started here; the shop's page URL is checked without any network data.
        ShopMallActivity shop = Robolectric.buildActivity(ShopMallActivity.class).setup().get();
        assertEquals("商城", text(shop, R.id.actionbar_title_iv));
        assertEquals("https://apph5.example/mall", loadedUrl(shop));
    }
}
