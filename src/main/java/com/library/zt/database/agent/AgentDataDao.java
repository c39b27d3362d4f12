package com.library.zt.database.agent;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.library.zt.agent.data.AgentData;

import java.util.List;

/**
 * agent_data 数据
 */
@Dao
public interface AgentDataDao {


    /**
     * 新增数据
     *
     * @param data 数据
     * @return 返回数据库里插入记录的ID
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(AgentData data);


    /**
     * 修改数据
     *
     * @param data 数据
     * @return 受影响个数
     */
    @Update
    int update(List<AgentData> data);


    /**
     * 按状态、失败次数与时间查询可重试的数据，时间单位为毫秒，按触发时间排序
     *
     * @param type 数据类型
     * @param time 当前时间
     * @return 数据列表
     */
    @Query("SELECT * FROM agent_data WHERE type = :type AND (status = 0 OR (status == 1 AND :time >= update_time + 1000 * 60 * 2) " +
            "OR (status = 2 AND ((count = 1 AND :time >= fail_time + 1000 * 60 * 10) " +
            "OR (count = 2 AND :time >= fail_time + 1000 * 60 * 60) " +
            "OR (count = 3 AND :time >= fail_time + 1000 * 60 * 60 * 24)))) ORDER BY trigger_time;")
    List<AgentData> getRetryable(int type, long time);


    /**
     * 统计可以轮询的数据条目个数
     *
     * @param type 数据类型
     * @param time 当前时间
     * @return 条目个数
     */
    @Query("SELECT COUNT(id) FROM agent_data WHERE type = :type AND (status = 0 OR (status == 1 AND :time >= update_time + 1000 * 60 * 2) " +
            "OR (status = 2 AND ((count = 1 AND :time >= fail_time + 1000 * 60 * 10) " +
            "OR (count = 2 AND :time >= fail_time + 1000 * 60 * 60) " +
            "OR (count = 3 AND :time >= fail_time + 1000 * 60 * 60 * 24))));")
    int countRetryable(int type, long time);


    /**
     * 根据ID删除，同时删除次数大于3的数据
     *
     * @param list ID列表
     * @return 受影响行数
     */
    @Query("DELETE FROM agent_data WHERE id IN(:list) OR count > 3;")
    int deleteByIdsOrOverCount(List<String> list);


}
