/*
 * Stores the user's cards in a private SharedPreferences file. Each card is saved as Gson JSON
 * under its history ID string, and one extra key holds all IDs joined by '@'. Insert gives each
 * card a time-based ID and appends that ID to the index. Update and delete act only on IDs whose
 * text appears in the index. getAllCardBean walks the index, parses each JSON and sorts the newest
 * update first. A lazily created singleton opens the file through App.getInstance(), so App must
 * exist before first use, and every write goes through apply(), which runs in the background.
 */
package com.elvonix.businesscard.bcaie.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.rendabex.lib_base.utils.XLog;
import com.elvonix.businesscard.bcaie.app.App;
import com.elvonix.businesscard.bcaie.bean.CardBean;
import com.elvonix.businesscard.bcaie.utils.GsonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class ImplPreferencesHelper implements PreferencesHelper {
    /**
     * 历史记录的ID列表
     */
    private static final String HISTORY_ID_LIST = "history_id_list";//历史记录的ID列表
    /**
     * SharedPreferences名称
     */
    private static final String SHAREDPREFERENCES_NAME = "cardmaker_sp";
    /**
     * volatile keeps another thread from seeing a partly built instance during double-checked
     * creation.
     */
    private static volatile ImplPreferencesHelper instance;
    /**
     * Assigned by the constructor, not when the class loads, so it stays null until an instance
     * exists.
     */
    private static SharedPreferences mSharedPreferences;

    public ImplPreferencesHelper() {
        mSharedPreferences = App.getInstance().getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 实现单例，双重锁定
     *
     * @return 单例
     */
    public static ImplPreferencesHelper getInstance() {
        if (instance == null) {
            synchronized (ImplPreferencesHelper.class) {
                if (instance == null) {
                    instance = new ImplPreferencesHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 打印当前的 SharedPreferences 库
     */
    @Override
    public void printAllPreferences() {
        Map<String, ?> allEntries = mSharedPreferences.getAll();
        XLog.e("全部 SharedPreferences", allEntries.toString());
    }

    /**
     * 添加新卡片
     *
     * @param cardBean 当前用户创建的卡片
     */
    @Override
    public void insertHistory(CardBean cardBean) {
        // The ID and the update time both come from this one timestamp; for example, 1234 gives
        // the ID and key "1234".
        long newTime = System.currentTimeMillis();
        // A null argument is replaced by an empty CardBean, so an entry is still written.
        if (cardBean == null) {
            cardBean = new CardBean();
        }
        cardBean.setHistoryId(newTime);
        cardBean.setUpdateTime(newTime); // 设置更新时间
        String historyIdList = mSharedPreferences.getString(HISTORY_ID_LIST, "");
        String id = String.valueOf(cardBean.getHistoryId());
        // An ID already present is not appended again; otherwise '@' goes only between IDs, so ""
        // becomes "1234" and "1234" becomes "1234@5678".
        if (!historyIdList.contains(id)) {
            historyIdList += historyIdList.isEmpty() ? "" : "@";
            historyIdList += id;
        }
        // The card JSON and the updated index are written in the same edit, so they are applied
        // together.
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        String jsonString = GsonUtil.getInstance().toJson(cardBean);
        editor.putString(id, jsonString);
        editor.putString(HISTORY_ID_LIST, historyIdList);
        editor.apply();
    }

    /**
     * 删除当前卡片
     *
     * @param id 所要删除的项目的 ID
     */
    @Override
    public void deleteHistory(String id) {
        String historyIdList = mSharedPreferences.getString(HISTORY_ID_LIST, "");
        if (historyIdList.contains(id)) {
            // Pattern.quote makes the ID match as literal text. The cleanup that follows turns
            // "12@34@56" minus "34" into "12@@56", then into "12@56".
            historyIdList = historyIdList.replaceFirst(Pattern.quote(id), "");
            historyIdList = historyIdList.replaceAll("@+", "@").trim(); // 移除多余的分隔符
            if (historyIdList.endsWith("@")) {
                historyIdList = historyIdList.substring(0, historyIdList.length() - 1); // 确保不以@结尾
            }
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.remove(id);
            editor.putString(HISTORY_ID_LIST, historyIdList);
            editor.apply();
        }
    }

    /**
     * 查询当前卡片
     *
     * @param id 当前卡片的时间戳
     * @return 如果查询成功，返回指定的CardBean对象；否则返回null
     */
    @Override
    public CardBean queryHistory(String id) {
        // Returns null when no JSON is stored under the key; a card that is found is logged before
        // it is returned.
        String jsonString = mSharedPreferences.getString(id, null);
        if (jsonString != null) {
            CardBean cardBean = GsonUtil.getInstance().fromJson(jsonString, CardBean.class);
            XLog.e("Query History", cardBean.toString()); // 打印查询到的历史记录
            return cardBean;
        } else {
            XLog.e("Query History", "No history found for ID: " + id); // 打印未找到历史记录的日志
            return null;
        }
    }

    /**
     * 更新当前卡片
     *
     * @param cardBean 当前用户创建的卡片
     */
    @Override
    public void updateHistory(CardBean cardBean) {
        // Only the card's JSON is rewritten here. The index is left as it is, and the stored
        // updateTime is whatever the caller's bean carries, which sets its place in
        // getAllCardBean's order.
        String historyIdList = mSharedPreferences.getString(HISTORY_ID_LIST, "");
        String id = String.valueOf(cardBean.getHistoryId());
        if (historyIdList.contains(id)) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            String jsonString = GsonUtil.getInstance().toJson(cardBean);
            editor.putString(id, jsonString);
            editor.apply();
        } else {
            XLog.e("Update History", "No history found for ID: " + id); // 打印未找到要更新的历史记录的日志
        }
    }

    /**
     * 获取所有卡片
     *
     * @return 所有卡片
     */
    public List<CardBean> getAllCardBean() {
        List<CardBean> cardBeans = new ArrayList<>();
        String historyIdList = mSharedPreferences.getString(HISTORY_ID_LIST, "");
        if (!TextUtils.isEmpty(historyIdList)) {
            // Empty pieces, such as one left by a leading '@', are skipped, and IDs that have no
            // stored JSON are dropped without notice.
            String[] ids = historyIdList.split("@");
            for (String id : ids) {
                if (!TextUtils.isEmpty(id)) {
                    String jsonString = mSharedPreferences.getString(id, null);
                    if (jsonString != null) {
                        CardBean cardBean = GsonUtil.getInstance().fromJson(jsonString, CardBean.class);
                        cardBeans.add(cardBean);
                    }
                }
            }
        }
        // 按照更新时间排序
        Collections.sort(cardBeans, new Comparator<CardBean>() {
            @Override
            public int compare(CardBean o1, CardBean o2) {
                // The arguments are swapped so that larger update times come first; for example,
                // times 5 and 9 sort as 9, then 5.
                return Long.compare(o2.getUpdateTime(), o1.getUpdateTime());
            }
        });

        return cardBeans;
    }

}
