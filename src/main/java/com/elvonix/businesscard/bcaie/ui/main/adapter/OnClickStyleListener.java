/*
 * Callback through which CardStyleAdapter reports a tapped card and its list position.
 */
package com.elvonix.businesscard.bcaie.ui.main.adapter;

import com.elvonix.businesscard.bcaie.bean.CardBean;

public interface OnClickStyleListener {
    void onClickStyle(int position, CardBean cardBean);
}
