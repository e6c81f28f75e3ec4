/*
 * Lists the saved cards from ImplPreferencesHelper in a RecyclerView, with this activity as the
 * adapter's click listener. Editing opens EditActivity with the card as an extra. Deleting removes
 * the stored record first, then the list entry, then refreshes the adapter and the empty label.
 * Row clicks do nothing.
 */
package com.elvonix.businesscard.bcaie.ui.history.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.rendabex.lib_base.base.SimpleActivity;
import com.elvonix.businesscard.bcaie.bean.CardBean;
import com.elvonix.businesscard.bcaie.data.ImplPreferencesHelper;
import com.elvonix.businesscard.bcaie.databinding.ActivityHistoryBinding;
import com.elvonix.businesscard.bcaie.ui.edit.activity.EditActivity;
import com.elvonix.businesscard.bcaie.ui.history.adapter.HistoryAdapter;
import com.elvonix.businesscard.bcaie.ui.history.adapter.OnClickHistoryListener;

import java.util.List;

/**
 * The saved cards, newest first; each can be edited again or deleted.
 */
public class HistoryActivity extends SimpleActivity<ActivityHistoryBinding> implements OnClickHistoryListener {
    /**
     * Loaded once in initEventAndData. The same instance goes to the adapter and is changed here
     * on delete.
     */
    private List<CardBean> cardList;
    private HistoryAdapter historyAdapter;

    @Override
    protected ActivityHistoryBinding initViewBinding() {
        return ActivityHistoryBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initEventAndData() {
        binding.back.setOnClickListener(v -> finish());
        cardList = ImplPreferencesHelper.getInstance().getAllCardBean();
        historyAdapter = new HistoryAdapter(cardList, mActivity, this);
        binding.viewMain.setLayoutManager(new LinearLayoutManager(this));
        binding.viewMain.setAdapter(historyAdapter);
        refreshEmpty();
    }

    private void refreshEmpty() {
        // The empty label shows only when no card is left; this is checked after loading and after
        // each delete.
        binding.viewEmpty.setVisibility(cardList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClickEdit(int position, CardBean cardBean) {
        Intent intent = new Intent(mActivity, EditActivity.class);
        // The card goes whole as a Serializable extra under the key "card".
        intent.putExtra("card", cardBean);
        startActivity(intent);
    }

    @Override
    public void onClickDelete(int position, CardBean cardBean) {
        // deleteHistory takes the history id as a string, e.g. id 42 becomes "42".
        ImplPreferencesHelper.getInstance().deleteHistory(String.valueOf(cardBean.getHistoryId()));
        // Removed by identity and rebound whole, so every row's captured position is fresh again.
        cardList.remove(cardBean);
        historyAdapter.notifyDataSetChanged();
        refreshEmpty();
    }

    @Override
    public void onClickItem(int position, CardBean cardBean) {
    }
}
