/*
 * Drives the saved-card history screen under Robolectric, through the same path a person takes.
 * Each test saves cards through the editor with save(), which then launches the history screen
 * from the intent the editor started. The test then checks the list order, the row layouts, and
 * the edit and delete buttons against the preferences store. Cards saved earlier in a test stay in
 * the store for the later saves, so the order of the save() calls decides which row each card
 * lands in.
 */
package com.elvonix.businesscard.bcaie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvonix.businesscard.bcaie.bean.CardBean;
import com.elvonix.businesscard.bcaie.data.ImplPreferencesHelper;
import com.elvonix.businesscard.bcaie.ui.edit.activity.EditActivity;
import com.elvonix.businesscard.bcaie.ui.history.activity.HistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** J12–J14: the saved cards, as the editor saved them. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest extends AppTestSupport {

    /** Saves the style at that position under the given name, and gives the history it opens. */
    private static HistoryActivity save(int position, String name) throws InterruptedException {
        // Position is the 0-based index in the style list, so save(2, ...) saves style 3, which
        // the first test sees as a Card3ViewHolder row.
        EditActivity editor = editor(position);
        // Fills the name field and confirms it, so the saved card carries this name.
        type(editor, R.id.tv_name, name, R.id.tv_confirm);
        editor.findViewById(R.id.btn_save).performClick();
        // Runs the queued main-looper work, so the save and the start of the history screen finish
        // before the started intent is read.
        idle();
        // A card's history ID is the millisecond it was saved in.
        Thread.sleep(2);
        // The editor opens the history screen for a result; launching from that exact intent gives
        // the history screen the same extras the editor sent.
        return launch(HistoryActivity.class, shadowOf(editor).getNextStartedActivityForResult().intent);
    }

    /**
     * Reads the name shown in the row at that adapter position.
     */
    private static String nameAt(RecyclerView list, int position) {
        return ((TextView) itemAt(list, position).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void savedCardsShowNewestFirstInTheirOwnStyles() throws Exception {
        save(0, "First");
        // The second save is the newest, so it must take row 0 and push the first card to row 1.
        HistoryActivity history = save(2, "Second");
        RecyclerView list = history.findViewById(R.id.view_main);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, history.findViewById(R.id.view_empty).getVisibility());
        assertEquals("Second", nameAt(list, 0));
        assertEquals("First", nameAt(list, 1));
        assertEquals("Card3ViewHolder", list.getChildViewHolder(itemAt(list, 0)).getClass().getSimpleName());
        View row = itemAt(list, 0);
        // Style 3 draws its background from color_5, the same default the main list hands to the
        // editor for that style.
        assertEquals(R.drawable.color_5, shadowOf(row.findViewById(R.id.view_bg).getBackground()).getCreatedFromResId());
        assertEquals(View.VISIBLE, row.findViewById(R.id.view_edit).getVisibility());
    }

    @Test
    public void noSavedCardShowsEmptyView() {
        // No card was saved in this test, so the list is empty and only the empty view should
        // show.
        HistoryActivity history = launch(HistoryActivity.class, new Intent());
        assertEquals(View.VISIBLE, history.findViewById(R.id.view_empty).getVisibility());
        history.findViewById(R.id.back).performClick();
        assertTrue(history.isFinishing());
    }

    @Test
    public void editOpensTheEditorWithThatCard() throws Exception {
        save(0, "First");
        HistoryActivity history = save(1, "Second");
        // Row 1 holds the older card, First; its edit button must open the editor with that card,
        // not with the newest one.
        itemAt(history.findViewById(R.id.view_main), 1).findViewById(R.id.iv_edit).performClick();
        EditActivity editor = next(history, EditActivity.class);
        assertEquals("First", ((TextView) editor.findViewById(R.id.tv_name)).getText().toString());
        CardBean card = (CardBean) editor.getIntent().getSerializableExtra("card");
        // Index 1 of getAllCardBean matches row 1 of the list, because the store and the list
        // share the same newest-first order.
        assertEquals(ImplPreferencesHelper.getInstance().getAllCardBean().get(1).getHistoryId(), card.getHistoryId());
    }

    @Test
    public void deleteRemovesCardFromStoreAndList() throws Exception {
        save(0, "First");
        HistoryActivity history = save(1, "Second");
        RecyclerView list = history.findViewById(R.id.view_main);
        // Deleting row 0 removes the newest card, Second, from both the store and the adapter.
        itemAt(list, 0).findViewById(R.id.iv_delete).performClick();
        List<CardBean> left = ImplPreferencesHelper.getInstance().getAllCardBean();
        assertEquals(1, left.size());
        assertEquals("First", left.get(0).getName());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("First", nameAt(list, 0));

        // Deleting the last card must empty the store and bring back the empty view.
        itemAt(list, 0).findViewById(R.id.iv_delete).performClick();
        assertTrue(ImplPreferencesHelper.getInstance().getAllCardBean().isEmpty());
        assertEquals(View.VISIBLE, history.findViewById(R.id.view_empty).getVisibility());
    }

    @Test
    public void rowReusedForACardWithNoTextsShowsThemEmpty() throws Exception {
        // Stores a style-2 card with an empty name and no other texts directly. The sleep after it
        // keeps the next save's ID later, so that card sits below it.
        ImplPreferencesHelper.getInstance().insertHistory(new CardBean(false, 2, R.mipmap.logo_1, "", R.drawable.color_1));
        Thread.sleep(2);
        RecyclerView list = save(1, "Second").findViewById(R.id.view_main);
        // Deleting the top card makes the list reuse a row to show the textless card. Each text
        // field must then read empty and not keep the text from the deleted card.
        itemAt(list, 0).findViewById(R.id.iv_delete).performClick();
        View row = itemAt(list, 0);
        for (int id : new int[]{R.id.tv_name, R.id.tv_phone, R.id.tv_email, R.id.tv_address, R.id.tv_globe}) {
            assertEquals("", ((TextView) row.findViewById(id)).getText().toString());
        }
    }
}
