package com.elvonix.businesscard.bcaie.data;

import com.elvonix.businesscard.bcaie.bean.CardBean;

/**
 * 偏好辅助接口
 */
public interface PreferencesHelper {

    /**
     * 打印当前的 SharedPreferences 库
     */
    void printAllPreferences();

    /**
     * 添加新卡片
     *
     * @param cardBean 当前用户创建的卡片
     */
    void insertHistory(CardBean cardBean);

    /**
     * 删除当前卡片
     *
     * @param id 所要删除的项目的 ID
     */
    void deleteHistory(String id);

    /**
     * 查询当前卡片
     *
     * @param id 当前卡片的时间戳
     * @return 如果查询成功，返回指定的CardBean对象；否则返回null
     */
    CardBean queryHistory(String id);

    /**
     * 更新当前卡片
     *
     * @param cardBean 当前用户更新的卡片
     */
    void updateHistory(CardBean cardBean);

}
