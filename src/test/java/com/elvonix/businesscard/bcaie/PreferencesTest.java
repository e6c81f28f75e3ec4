/*
 * Calls ImplPreferencesHelper directly and reads the raw "cardmaker_sp" preferences to check how
 * the data is laid out. The "history_id_list" key holds the saved IDs, and each card is stored
 * under its own ID as a key. The tests cover a full round trip, IDs the store never had, deleting
 * at both ends of the list, and getAllCardBean's newest-update-first order.
 */
package com.elvonix.businesscard.bcaie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import com.elvonix.businesscard.bcaie.bean.CardBean;
import com.elvonix.businesscard.bcaie.data.ImplPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** J15: the stored history, and its rules for missing IDs, deletion and order. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesTest extends AppTestSupport {

    /**
     * Opens the same preferences file by name, so tests can check raw keys beside the helper's
     * view.
     */
    private static SharedPreferences store() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("cardmaker_sp", Context.MODE_PRIVATE);
    }

    /**
     * Inserts count cards with styles 1 to count and names "card 0" onward. It returns their IDs
     * as strings, oldest first. The 2 ms sleep gives each card a distinct, later ID.
     */
    private static List<String> insert(int count) throws InterruptedException {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            CardBean card = new CardBean(false, i + 1, R.mipmap.logo_1, "", R.drawable.color_1);
            card.setName("card " + i);
            ImplPreferencesHelper.getInstance().insertHistory(card);
            // The ID is read after insertHistory, which sets it on the card it was passed.
            ids.add(String.valueOf(card.getHistoryId()));
            Thread.sleep(2);
        }
        return ids;
    }

    @Test
    public void cardRoundTripsThroughStoredJson() throws Exception {
        ImplPreferencesHelper helper = ImplPreferencesHelper.getInstance();
        CardBean card = new CardBean(true, 4, R.mipmap.logo_2, "logo_1.img", R.drawable.color_3);
        card.setName("Ada");
        card.setPhone("123");
        card.setEmail("ada@example.com");
        card.setPosition("London");
        card.setWebsite("ada.example.com");
        helper.insertHistory(card);
        String id = String.valueOf(card.getHistoryId());
        // With a single card, the ID list is that ID alone, with no separator.
        assertEquals(id, store().getString("history_id_list", null));

        CardBean read = helper.queryHistory(id);
        // Comparing toString output checks that every field survives the JSON round trip.
        assertEquals(card.toString(), read.toString());

        read.setWebsite("lovelace.example.com");
        // updateHistory finds the entry by the card's historyId and replaces it; the count staying
        // at 1 shows no duplicate was added.
        helper.updateHistory(read);
        assertEquals("lovelace.example.com", helper.queryHistory(id).getWebsite());
        assertEquals(1, helper.getAllCardBean().size());

        helper.deleteHistory(id);
        assertNull(helper.queryHistory(id));
        // Deleting the only card leaves the ID list key as an empty string rather than removing
        // it.
        assertEquals("", store().getString("history_id_list", null));
        assertEquals(0, helper.getAllCardBean().size());
    }

    @Test
    public void unknownIdIsNotFoundUpdatedOrDeleted() throws Exception {
        ImplPreferencesHelper helper = ImplPreferencesHelper.getInstance();
        String id = insert(1).get(0);
        // IDs come from save times in milliseconds, so "42" matches no stored card.
        assertNull(helper.queryHistory("42"));

        CardBean stranger = new CardBean();
        stranger.setHistoryId(42);
        // Updating a card whose ID is not stored must not create a new key for it.
        helper.updateHistory(stranger);
        assertNull(store().getString("42", null));

        helper.deleteHistory("42");
        // Deleting an unknown ID must leave the ID list and the stored card untouched.
        assertEquals(id, store().getString("history_id_list", null));
        assertEquals(1, helper.getAllCardBean().size());
    }

    @Test
    public void deletingFirstOrLastKeepsTheOthers() throws Exception {
        ImplPreferencesHelper helper = ImplPreferencesHelper.getInstance();
        List<String> ids = insert(3);
        // Removing the first and then the last of three IDs tests both ends of the list. Only card
        // 1 should remain, and both removed cards' keys should be gone.
        helper.deleteHistory(ids.get(0));
        helper.deleteHistory(ids.get(2));
        List<CardBean> left = helper.getAllCardBean();
        assertEquals(1, left.size());
        assertEquals("card 1", left.get(0).getName());
        assertNull(store().getString(ids.get(0), null));
        assertNull(store().getString(ids.get(2), null));
    }

    @Test
    public void allCardsComeNewestUpdateFirst() throws Exception {
        ImplPreferencesHelper helper = ImplPreferencesHelper.getInstance();
        List<String> ids = insert(3);
        CardBean oldest = helper.queryHistory(ids.get(0));
        // Setting the oldest card's update time one second ahead moves it to the top. The other
        // two keep newest-insert-first order, so card 2 comes before card 1.
        oldest.setUpdateTime(System.currentTimeMillis() + 1000);
        helper.updateHistory(oldest);
        List<CardBean> all = helper.getAllCardBean();
        assertEquals("card 0", all.get(0).getName());
        assertEquals("card 2", all.get(1).getName());
        assertEquals("card 1", all.get(2).getName());
    }
}
