package com.library.zt.database.agent;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.library.zt.ad.data.AdInfo;

import java.util.List;

/**
 * 广告
 */
@Dao
public interface AdInfoDao {


    /**
     * 新增多条广告数据
     *
     * @param adInfoList 广告数据列表
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<AdInfo> adInfoList);


    /**
     * 查询广告的概率
     *
     * @param page     页面
     * @param location 广告模块
     * @return 广告信息，无则为null
     */
    @Query("SELECT * FROM ad_info WHERE probability > 0 AND page = :page AND location = :location LIMIT 1;")
    AdInfo getAdInfo(String page, String location);


    /**
     * 删除不在页面组合的广告数据
     *
     * @param pageLocationList 页面组合值
     * @return 受影响行数
     */
    @Query("DELETE FROM ad_info WHERE (page||'_'||location) NOT IN(:pageLocationList);")
    int deleteNotIn(List<String> pageLocationList);


}
