/*
 * Contract for views that load extra content from an icon id and a key.
 */
package com.cyvomex.phone_runze.data.inf;

/**
 * 更多内容数据展示抽象接口
 *
 */

public interface PopContentInterface {
    void loadData(int iconId, String key);
}
