package com.library.zt.ad.data;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import app.shared.core.util.DateConverter;
import com.library.zt.database.MapConverter;
import app.bill.converter.StringListConverter;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 广告内容
 */
@Entity(
        tableName = "ad_data",
        indices = {
                @Index(value = { "ad_info_id", "sort" })
        },
        // 设置外键
        foreignKeys = {
                @ForeignKey(
                        entity = AdPlacement.class,// 主表实体
                        parentColumns = "id", // 主表中对应的列
                        childColumns = "ad_info_id" // 外键在从表中的映射变量名
                )
        }
)
public class AdData {

    // 广告 ID
    @NonNull
    @PrimaryKey
    private String id = "";
    // AdInfo 的 id
    @ColumnInfo(name = "ad_info_id", defaultValue = "0")
    private long adInfoId;
    // 样式编号
    private int widget;
    // 排序
    private int sort;
    // 广告类型，如 SDK
    private String type;
    // 第三方广告的 Key（用于 SDK 类型的广告）
    @ColumnInfo(name = "ad_partner_key")
    private String adPartnerKey;
    // 第三方广告 APP ID（用于 SDK 类型的广告）
    @ColumnInfo(name = "ad_partner_app_id")
    private String adPartnerAppId;
    // 第三方广告 ID（用于 SDK 类型的广告）
    @TypeConverters(StringListConverter.class)
    @ColumnInfo(name = "ad_partner_ad_id")
    private List<String> adPartnerAdId;
    // 标题
    private String title;
    // 图片
    @ColumnInfo(name = "image_url")
    private String imageUrl;
    // URL
    private String url;
    // 生效时间
    @TypeConverters(DateConverter.class)
    private Date fire;
    // 过期时间
    @TypeConverters(DateConverter.class)
    private Date expire;
    // 跳转操作类型
    @ColumnInfo(name = "skip_type")
    private String skipType;
    // 页面
    private String page;
    // 跳转参数
    @ColumnInfo(name = "page_params")
    @TypeConverters({ MapConverter.class })
    private Map<String, Object> pageParams;

    // 当前使用的第三方广告 ID，不存入数据库
    @Ignore
    private String adPartnerCurrentAdId;
    // 状态，不存入数据库
    @Ignore
    private int status;
    // 开始时间，不存入数据库
    @Ignore
    private long startTime;

    // No-argument constructor used by Room to build rows from the table.
    public AdData() {
        // 保持一个空的构造函数
    }

    // Room ignores this constructor. It leaves adInfoId at 0, so isEmpty is true until setAdInfoId
    // is called.
    @Ignore
    public AdData(String id, int widget, int sort, String type, String adPartnerKey, String adPartnerAppId, List<String> adPartnerAdId, String title, String imageUrl, String url, Date fire, Date expire, String skipType, String page, Map<String, Object> pageParams) {
        // A null id becomes "" so the non-null primary key and isEmpty never see null.
        if (id == null) {
            this.id = "";
        } else {
            this.id = id;
        }
        this.widget = widget;
        this.sort = sort;
        this.type = type;
        this.adPartnerKey = adPartnerKey;
        this.adPartnerAppId = adPartnerAppId;
        this.adPartnerAdId = adPartnerAdId;
        this.title = title;
        this.imageUrl = imageUrl;
        this.url = url;
        this.fire = fire;
        this.expire = expire;
        this.skipType = skipType;
        this.page = page;
        this.pageParams = pageParams;
    }

    // True when there is no id or the ad is not yet tied to an ad_info row. An ad_info_id of 0 is
    // also the column default.
    public boolean isEmpty() {
        return id.isEmpty() || adInfoId == 0;
    }

    public long getAdInfoId() {
        return adInfoId;
    }

    public void setAdInfoId(long adInfoId) {
        this.adInfoId = adInfoId;
    }

    // SDK ads are keyed by their partner key; all others by id and image, e.g. id "a1" with image
    // "x.png" gives "a1_x.png". The match on "SDK" is case-sensitive, and a null image yields
    // "a1_null".
    public String getAdKey() {
        if ("SDK".equals(type)) {
            return adPartnerKey;
        }
        return id + "_" + imageUrl;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getWidget() {
        return widget;
    }

    public void setWidget(int widget) {
        this.widget = widget;
    }

    public Date getExpire() {
        return expire;
    }

    public void setExpire(Date expire) {
        this.expire = expire;
    }

    public Date getFire() {
        return fire;
    }

    public void setFire(Date fire) {
        this.fire = fire;
    }

    @NonNull
    public String getId() {
        return id;
    }

    // Unlike the constructor, this does not replace null with "", so a null here breaks isEmpty
    // and the non-null primary key.
    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public Map<String, Object> getPageParams() {
        return pageParams;
    }

    public void setPageParams(Map<String, Object> pageParams) {
        this.pageParams = pageParams;
    }

    public String getSkipType() {
        return skipType;
    }

    public void setSkipType(String skipType) {
        this.skipType = skipType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    // 第三方广告的 Key

    public String getAdPartnerKey() {
        return adPartnerKey;
    }

    public void setAdPartnerKey(String adPartnerKey) {
        this.adPartnerKey = adPartnerKey;
    }

    // 第三方广告 App Id

    public String getAdPartnerAppId() {
        return adPartnerAppId;
    }

    public void setAdPartnerAppId(String adPartnerAppId) {
        this.adPartnerAppId = adPartnerAppId;
    }

    // 第三方广告 ID

    public List<String> getAdPartnerAdId() {
        return adPartnerAdId;
    }

    public void setAdPartnerAdId(List<String> adPartnerAdId) {
        this.adPartnerAdId = adPartnerAdId;
    }

    // Not stored in the table; like status and startTime it is lost when the row is reloaded.
    public String getAdPartnerCurrentAdId() {
        return adPartnerCurrentAdId;
    }

    public void setAdPartnerCurrentAdId(String adPartnerCurrentAdId) {
        this.adPartnerCurrentAdId = adPartnerCurrentAdId;
    }

    // 状态

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        return "AdData{" +
                "id='" + id + '\'' +
                ", adInfoId=" + adInfoId +
                ", widget=" + widget +
                ", sort=" + sort +
                ", type='" + type + '\'' +
                ", adPartnerKey='" + adPartnerKey + '\'' +
                ", adPartnerAppId='" + adPartnerAppId + '\'' +
                ", adPartnerAdId=" + adPartnerAdId +
                ", title='" + title + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", url='" + url + '\'' +
                ", fire=" + fire +
                ", expire=" + expire +
                ", skipType='" + skipType + '\'' +
                ", page='" + page + '\'' +
                ", pageParams=" + pageParams +
                ", adPartnerCurrentAdId='" + adPartnerCurrentAdId + '\'' +
                ", status=" + status +
                ", startTime=" + startTime +
                '}';
    }
}
