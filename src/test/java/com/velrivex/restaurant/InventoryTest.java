/*
 * Drives the inventory screen of the dashboard against the server: listing items with prices, the
 * out-of-stock card, searching, turning item and option switches, and the categories tab.
 * openInventory signs in, opens the inventory and waits until the list has an adapter. Every other
 * helper then reads the current tab's fragment through items(), so they only work after that step.
 * row finds a text anywhere under a view and climbs to its list row, and toggle and reload wait
 * for server answers before the test looks at the results.
 */
package com.velrivex.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velrivex.restaurant.view.HomeScreen.DashboardActivity;
import com.velrivex.restaurant.view.Inventory.InventoryFragment;
import com.velrivex.restaurant.view.Inventory.Item.ItemsFragment;
import com.velrivex.restaurant.view.Inventory.Subcategory.SubcategoryFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * A tall window lets the lists lay out all their rows, which row() and find() need because a
 * RecyclerView only creates views for rows it lays out.
 */
@Config(qualifiers = "w480dp-h1400dp")
public class InventoryTest extends AppTestBase {
    /**
     * Set by openInventory; items() and the other helpers read the fragments through it.
     */
    private DashboardActivity dashboard;

    private void openInventory(String mobile, String password) throws InterruptedException {
        dashboard = signInToDashboard(mobile, password);
        click(dashboard, R.id.llInventory);
        // The list gets its adapter only after the server answers, so both the fragment's view and
        // the adapter are waited for.
        waitUntil(() -> items().getView() != null && ((RecyclerView) items().getView().findViewById(R.id.recyclerInventory)).getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns whichever tab fragment sits in the inventory's child container: the items list, or
     * the categories list after that tab is opened.
     */
    private Fragment items() {
        InventoryFragment inventory = (InventoryFragment) dashboard.getSupportFragmentManager().findFragmentById(R.id.container);
        return inventory.getChildFragmentManager().findFragmentById(R.id.inventoryContainer);
    }

    private View view(int id) {
        return items().getView().findViewById(id);
    }

    private int count(int list) {
        return ((RecyclerView) view(list)).getAdapter().getItemCount();
    }

    /**
     * Idling lets the search filter run before the caller counts rows.
     */
    private void search(String text) {
        ((EditText) view(R.id.edtSearch)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first walk that returns the first TextView whose whole text equals the given one, or
     * null when no view under the given one matches.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row that shows the text, in the view given. */
    private static View row(View in, String text) {
        View view = find(in, text);
        assertNotNull(text, view);
        // Climbs from the matched text up to the direct child of the nearest RecyclerView, which
        // is the row's item view.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Turns the row's switch and waits until the server answered. */
    private void toggle(View row) throws InterruptedException {
        row.findViewById(R.id.tbSubCategory).performClick();
        // The dialog taken right after the click is the progress dialog of the request; its
        // closing marks the server's answer.
        Dialog progress = latestDialog();
        waitUntil(() -> !progress.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the categories tab, then the items tab again, which loads the list anew. */
    private void reload() throws InterruptedException {
        // The old fragment is kept so the wait can tell the newly loaded tab from the one already
        // showing.
        Fragment old = items();
        click(dashboard, R.id.tvCategories);
        click(dashboard, R.id.tvItems);
        waitUntil(() -> items() != old && items().getView() != null && ((RecyclerView) view(R.id.recyclerInventory)).getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void itemsAreListedWithCurrencyPricesAndTheOutOfStockCard() throws InterruptedException {
        openInventory("5550100001", "garden123");
        assertTrue(items() instanceof ItemsFragment);
        // This account's list has two rows; the card below it holds one out-of-stock item.
        assertEquals(2, count(R.id.recyclerInventory));
        View korma = row(view(R.id.recyclerInventory), "Chicken Korma");
        assertEquals("$ 11.00", ((TextView) korma.findViewById(R.id.tvOrderCost)).getText().toString());
        assertEquals("$ 9.50", ((TextView) row(view(R.id.recyclerInventory), "Paneer Butter Masala").findViewById(R.id.tvOrderCost)).getText().toString());
        assertEquals(View.VISIBLE, view(R.id.CardOutOfStock).getVisibility());
        assertEquals("Out of stock (1)", ((TextView) view(R.id.tvItemCount)).getText().toString());
        assertEquals(1, count(R.id.rvOutOfStock));

        // Upper-case NAAN still finds a row, so the filter ignores case; the matching row also
        // shows the Breads heading.
        search("NAAN");
        assertEquals(1, count(R.id.recyclerInventory));
        assertNotNull(find(view(R.id.recyclerInventory), "Breads"));
        search("curr");
        assertEquals(1, count(R.id.recyclerInventory));
        // With no match the list is empty and the no-data label shows.
        search("zzz");
        assertEquals(0, count(R.id.recyclerInventory));
        assertEquals(View.VISIBLE, view(R.id.llNoData).getVisibility());
        // The clear button empties the search box, which brings back both rows and hides the
        // no-data label.
        view(R.id.imgv_clear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", ((EditText) view(R.id.edtSearch)).getText().toString());
        assertEquals(2, count(R.id.recyclerInventory));
        assertEquals(View.GONE, view(R.id.llNoData).getVisibility());
    }

    @Test
    public void itemAndOptionSwitchesReachTheServer() throws InterruptedException {
        openInventory("5550100001", "garden123");
        // Turning Chicken Korma on empties the out-of-stock card; turning Garlic Naan off puts one
        // item back into it, as the reload further down confirms.
        toggle(row(view(R.id.recyclerInventory), "Chicken Korma"));
        assertEquals(View.GONE, view(R.id.CardOutOfStock).getVisibility());
        toggle(row(view(R.id.recyclerInventory), "Garlic Naan"));
        assertEquals("Out of stock (1)", ((TextView) view(R.id.tvItemCount)).getText().toString());

        // Tapping an item opens a dialog with its options.
        row(view(R.id.recyclerInventory), "Paneer Butter Masala").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog optionsDialog = latestDialog();
        assertTrue(find(optionsDialog.getWindow().getDecorView(), "Paneer Butter Masala").isShown());
        // The dialog's content view is the root that row() searches for option rows.
        View options = optionsDialog.findViewById(android.R.id.content);
        assertEquals("$ 5.25", ((TextView) row(options, "Half").findViewById(R.id.tvOrderCost)).getText().toString());
        toggle(row(options, "Half"));
        optionsDialog.dismiss();

        // Reloading fetches the list again, so the switch states checked after it come from the
        // server, not from the taps.
        reload();
        assertTrue(((SwitchCompat) row(view(R.id.recyclerInventory), "Chicken Korma").findViewById(R.id.tbSubCategory)).isChecked());
        assertTrue(!((SwitchCompat) row(view(R.id.rvOutOfStock), "Garlic Naan").findViewById(R.id.tbSubCategory)).isChecked());
        row(view(R.id.recyclerInventory), "Paneer Butter Masala").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        options = latestDialog().findViewById(android.R.id.content);
        assertTrue(!((SwitchCompat) row(options, "Half").findViewById(R.id.tbSubCategory)).isChecked());
        assertTrue(((SwitchCompat) row(options, "Full").findViewById(R.id.tbSubCategory)).isChecked());
        latestDialog().dismiss();

        // A failed connection says so, and the switch goes back.
        server.stop();
        row(view(R.id.rvOutOfStock), "Garlic Naan").findViewById(R.id.tbSubCategory).performClick();
        assertEquals("Oops, the server has a problem", dialogMessage());
        pressDialogOk();
        assertTrue(!((SwitchCompat) row(view(R.id.rvOutOfStock), "Garlic Naan").findViewById(R.id.tbSubCategory)).isChecked());

        // Offline, a switch turned in the out-of-stock card goes back.
        goOffline();
        row(view(R.id.rvOutOfStock), "Garlic Naan").findViewById(R.id.tbSubCategory).performClick();
        assertEquals("Please turn on the internet", dialogMessage());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(!((SwitchCompat) row(view(R.id.rvOutOfStock), "Garlic Naan").findViewById(R.id.tbSubCategory)).isChecked());
    }

    @Test
    public void emptyInventoryShowsTheNoDataLabel() throws InterruptedException {
        // This account has no inventory items.
        openInventory("5550100003", "bakery123");
        assertEquals(0, count(R.id.recyclerInventory));
        assertEquals(View.VISIBLE, view(R.id.llNoData).getVisibility());
        assertEquals("No inventory yet", ((TextView) view(R.id.tvNoInventory)).getText().toString());
        assertEquals(View.GONE, view(R.id.CardOutOfStock).getVisibility());
    }

    @Test
    public void categoriesTabListsAndSearchesItsCategories() throws InterruptedException {
        openInventory("5550100001", "garden123");
        // The categories tab replaces the items fragment and shows the dashboard's own search box.
        click(dashboard, R.id.tvCategories);
        assertTrue(items() instanceof SubcategoryFragment);
        assertEquals(2, count(R.id.recyclerSubCategory));
        assertNotNull(find(view(R.id.recyclerSubCategory), "Salads"));
        assertNotNull(find(view(R.id.recyclerSubCategory), "4 piece Chicken McNuggets"));
        EditText search = dashboard.findViewById(R.id.edtSearchCategory);
        assertEquals(View.VISIBLE, search.getVisibility());
        search.setText("SAL");
        // The filter is applied after the text change, so the count is waited for rather than read
        // at once.
        waitUntil(() -> count(R.id.recyclerSubCategory) == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(find(view(R.id.recyclerSubCategory), "Salads"));
        search.setText("");
        waitUntil(() -> count(R.id.recyclerSubCategory) == 2);
    }
}
