package com.library.zt.agent.listener;

/**
 * 事件记录所需的应用信息
 */
public interface ConfigListener {
    /** 当前用户 id，未登录时为空 */
    String getUserId();
}
