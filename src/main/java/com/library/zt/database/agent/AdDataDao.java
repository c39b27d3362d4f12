package com.library.zt.database.agent;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.library.zt.ad.data.AdData;
import com.library.zt.ad.data.AdPartner;

import java.util.List;

/**
 * 广告
 */
@Dao
public interface AdDataDao {


    /**
     * 查询广告数据
     *
     * @param adPage     页面
     * @param adLocation 广告位置
     * @param time       当前时间
     * @return 广告数据列表
     */
    @Query("SELECT * FROM ad_data WHERE ad_page = :adPage AND ad_location = :adLocation " +
            "AND widget > 0 AND ((fire = 0 AND expire = 0) OR (fire <= :time " +
            "AND expire >= :time)) ORDER BY sort ASC;")
    List<AdData> getAds(String adPage, String adLocation, long time);


    /**
     * 新增数据
     *
     * @param adDataList 广告数据
     * @return 返回数据库里插入记录的ID
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAds(List<AdData> adDataList);


    /**
     * 查询sdk平台
     *
     * @return SDK平台列表
     */
    @Query("SELECT ad_partner_key, ad_partner_app_secret, ad_partner_app_id "
            + "FROM ad_data WHERE type = 'SDK' GROUP BY ad_partner_key;")
    List<AdPartner> getSdkPartners();


    /**
     * 删除不在广告ID里面的广告数据
     *
     * @param adDataIds 广告ID
     * @return 受影响行数
     */
    @Query("DELETE FROM ad_data WHERE id NOT IN(:adDataIds);")
    int deleteNotIn(List<Long> adDataIds);


}
