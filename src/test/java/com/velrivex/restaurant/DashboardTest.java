/*
 * Drives the signed-in dashboard through its bottom tabs, the FAQ screens and logout. Each test
 * starts from a new sign-in, and reads the fragment in R.id.container to know which screen is
 * showing. The tests check tab icons and label colours, screen titles, dialogs and stored
 * preferences. They cover back navigation through the FAQ stack, a tab tapped over it, recreation
 * of the activity, loading while offline, and a server that refuses logout.
 */
package com.velrivex.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velrivex.restaurant.api.ApiService;
import com.velrivex.restaurant.api.NetworkManager;
import com.velrivex.restaurant.view.HomeScreen.DashboardActivity;
import com.velrivex.restaurant.view.Inventory.InventoryFragment;
import com.velrivex.restaurant.view.Login.SignInActivity;
import com.velrivex.restaurant.view.More.MoreFragment;
import com.velrivex.restaurant.view.OrderScreen.OrderFragment;
import com.velrivex.restaurant.view.help.FAQ.FAQDetailFragment;
import com.velrivex.restaurant.view.help.FAQ.FAQWebViewFragment;
import com.velrivex.restaurant.view.help.FAQ.FaqCategoryFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DashboardTest extends AppTestBase {
    /**
     * Set again before each test. The recreation test swaps in the rebuilt instance so that
     * shown() reads the live activity.
     */
    private DashboardActivity dashboard;

    @Before
    public void openDashboard() throws InterruptedException {
        dashboard = signInToDashboard("5550100001", "garden123");
    }

    private Fragment shown() {
        // Returns the fragment most recently added to the container, which is the one on screen.
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void assertTab(int icon, int iconDrawable, int label, int color) {
        // getCreatedFromResId tells which drawable the icon was loaded from. A selected tab has
        // its blue icon and colorPrimary label; an unselected one has the black icon and
        // black404852.
        assertEquals(iconDrawable, shadowOf(((ImageView) dashboard.findViewById(icon)).getDrawable()).getCreatedFromResId());
        assertEquals(dashboard.getResources().getColor(color), ((TextView) dashboard.findViewById(label)).getCurrentTextColor());
    }

    private void back() {
        dashboard.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The holder is null unless that row is bound, and then the click throws NullPointerException.
     */
    private void tapRow(int list, int position) {
        ((RecyclerView) shown().getView().findViewById(list)).findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String title() {
        return ((TextView) shown().getView().findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void tabsSwitchAndHighlightTheSelectedOne() {
        // The dashboard opens on Orders, using the English label stored during sign-in.
        assertTrue(shown() instanceof OrderFragment);
        assertEquals("No orders yet", ((TextView) dashboard.findViewById(R.id.tvNoOrders)).getText().toString());
        assertTab(R.id.imgvOrder, R.drawable.ic_orders_blue, R.id.tv_Orders, R.color.colorPrimary);
        // Each switch checks the new tab as selected and the previous tab as reset to black.
        click(dashboard, R.id.llInventory);
        assertTrue(shown() instanceof InventoryFragment);
        assertTab(R.id.imgvInventory, R.drawable.ic_inventory_blue, R.id.tv_Inventory, R.color.colorPrimary);
        assertTab(R.id.imgvOrder, R.drawable.ic_orders_black, R.id.tv_Orders, R.color.black404852);
        click(dashboard, R.id.llMore);
        assertTrue(shown() instanceof MoreFragment);
        assertTab(R.id.imgvMore, R.drawable.ic_more_blue, R.id.tv_More, R.color.colorPrimary);
        assertTab(R.id.imgvInventory, R.drawable.ic_inventory_black, R.id.tv_Inventory, R.color.black404852);
        assertEquals("More", ((TextView) dashboard.findViewById(R.id.tv_More)).getText().toString());
        click(dashboard, R.id.llOrder);
        assertTrue(shown() instanceof OrderFragment);
        assertTab(R.id.imgvMore, R.drawable.ic_more_black, R.id.tv_More, R.color.black404852);
    }

    @Test
    public void faqLeadsToTheWebPageAndBackPopsEachScreenBeforeAskingToExit() {
        click(dashboard, R.id.llMore);
        click(dashboard, R.id.tvFaq);
        assertTrue(shown() instanceof FaqCategoryFragment);
        assertEquals("FAQ", title());
        // The server returns four categories. Row 1 is the one titled Orders, as the next screen's
        // title shows.
        assertEquals(4, ((RecyclerView) shown().getView().findViewById(R.id.rv_faq)).getAdapter().getItemCount());
        tapRow(R.id.rv_faq, 1);
        assertTrue(shown() instanceof FAQDetailFragment);
        assertEquals("Orders", title());
        // Tapping the first question loads its page into the web view, checked by the last URL
        // loaded.
        tapRow(R.id.rv_faqdetail, 0);
        assertTrue(shown() instanceof FAQWebViewFragment);
        assertEquals("https://pages.example/static-pages/consumer_ABOUT_US.html", shadowOf((WebView) shown().getView().findViewById(R.id.webview_faq)).getLastLoadedUrl());

        // The menu image acts as back. It returns to the detail screen and keeps its title.
        shown().getView().findViewById(R.id.imgMenu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof FAQDetailFragment);
        assertEquals("Orders", title());
        back();
        assertTrue(shown() instanceof FaqCategoryFragment);
        back();
        assertTrue(shown() instanceof MoreFragment);
        // With only the tab left, back shows the exit dialog instead of finishing the activity.
        back();
        Dialog exit = latestDialog();
        assertTrue(exit.isShowing());
        assertEquals("Are you sure you want to exit the app?", ((TextView) exit.findViewById(R.id.txt_dialog_msg_)).getText().toString());
        assertEquals("Yes", ((TextView) exit.findViewById(R.id.btnOk)).getText().toString());
        // Cancel dismisses the dialog and leaves both the activity and its tab in place.
        exit.findViewById(R.id.txt_dialog_cancel).performClick();
        assertFalse(exit.isShowing());
        assertFalse(dashboard.isFinishing());
        assertTrue(shown() instanceof MoreFragment);
    }

    @Test
    public void aTabTappedOverTheFaqShowsAloneAndBackAsksToExit() {
        click(dashboard, R.id.llMore);
        click(dashboard, R.id.tvFaq);
        // A tab tapped over the FAQ replaces the stacked screens, leaving a single fragment, so
        // the first back already asks to exit.
        click(dashboard, R.id.llOrder);
        back();
        assertTrue(latestDialog().isShowing());
        assertEquals("Are you sure you want to exit the app?", ((TextView) latestDialog().findViewById(R.id.txt_dialog_msg_)).getText().toString());
        assertEquals(1, dashboard.getSupportFragmentManager().getFragments().size());
        assertTrue(shown() instanceof OrderFragment);
    }

    @Test
    public void theDashboardRecreatedOverTheFaqScreensOpensOnOrders() {
        click(dashboard, R.id.llMore);
        click(dashboard, R.id.tvFaq);
        tapRow(R.id.rv_faq, 1);
        tapRow(R.id.rv_faqdetail, 0);
        // recreate destroys and rebuilds the activity. The rebuilt dashboard opens on Orders
        // rather than restoring the FAQ web page.
        dashboard = dashboardController.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof OrderFragment);
    }

    @Test
    public void webPageOfflineShowsTheDialogAndLoadsNothing() throws InterruptedException {
        click(dashboard, R.id.llMore);
        click(dashboard, R.id.tvFaq);
        tapRow(R.id.rv_faq, 0);
        // Going offline only after the category tap means the web page screen is the first to find
        // no network.
        goOffline();
        tapRow(R.id.rv_faqdetail, 0);
        assertTrue(shown() instanceof FAQWebViewFragment);
        assertEquals("Please turn on the internet", dialogMessage());
        // A null last URL shows that the web view was never asked to load the page.
        assertNull(shadowOf((WebView) shown().getView().findViewById(R.id.webview_faq)).getLastLoadedUrl());
    }

    @Test
    public void logoutFromTheMoreTabOpensSignInWithTheUserCleared() throws Exception {
        // Read before logout because logout clears it.
        String loginLogId = prefs().getString("USER_LOGINLOGID");
        click(dashboard, R.id.llMore);
        assertEquals("Logout", ((TextView) dashboard.findViewById(R.id.tvLogout)).getText().toString());
        click(dashboard, R.id.tvLogout);
        nextStarted(dashboard, SignInActivity.class);
        assertEquals("Logged out successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("", prefs().getUserId());
        assertEquals("", prefs().getString("IS_LOGIN"));
        // Language labels survive logout, while the user id and login flag are emptied.
        assertEquals("Orders", prefs().getLanguageString("LBL_ORDERS"));
        // The server ended that login.
        assertEquals(400, NetworkManager.createRetrofit().create(ApiService.class).callLogOutApi("restaurant", "1", "", loginLogId, "offline", "", "EN").blockingFirst().code());
    }

    @Test
    public void logoutRefusedByTheServerShowsItsMessageAndStays() throws InterruptedException {
        // The server knows no restaurant with id 99, so it refuses the logout with its own
        // message.
        prefs().putString("USER_ID", "99");
        click(dashboard, R.id.llMore);
        click(dashboard, R.id.tvLogout);
        assertEquals("This restaurant is not registered", dialogMessage());
        // The refusal must also close the progress dialog that the call opened.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof ProgressDialog && dialog.isShowing());
        }
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        // Nothing is cleared: IS_LOGIN still holds "true".
        assertEquals("true", prefs().getString("IS_LOGIN"));
    }
}
