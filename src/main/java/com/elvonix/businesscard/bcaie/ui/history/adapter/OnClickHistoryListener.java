/*
 * Callbacks for card actions; the adapter passes the tapped item's position and bean.
 */
package com.elvonix.businesscard.bcaie.ui.history.adapter;

import com.elvonix.businesscard.bcaie.bean.CardBean;

public interface OnClickHistoryListener {
    void onClickEdit(int position, CardBean cardBean);
    void onClickDelete(int position, CardBean cardBean);
    void onClickItem(int position, CardBean cardBean);
}
