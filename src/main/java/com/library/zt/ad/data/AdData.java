/*
 * Holds one ad as a row of the ad_data table. The row is tied to a placement by adPage and
 * adLocation, and the partner fields are used for SDK ads. Three @Ignore fields hold per-display
 * state that Room never reads or writes. isEmpty and getAdKey derive a result from the stored
 * fields; the rest are plain accessors.
 */
package com.library.zt.ad.data;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.util.Date;
import java.util.List;

/**
 * 广告内容
 */
@Entity(
        tableName = "ad_data",
        indices = {
                @Index(value = { "type", "ad_partner_key", "sort" })
        }
)
public class AdData {

    // 广告 ID
    @PrimaryKey
    private long id;
    // 所属广告位的页面
    @NonNull
    @ColumnInfo(name = "ad_page")
    private String adPage = "";
    // 所属广告位的位置
    @NonNull
    @ColumnInfo(name = "ad_location")
    private String adLocation = "";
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
    // 第三方广告 APP 密钥（用于 SDK 类型的广告）
    @ColumnInfo(name = "ad_partner_app_secret")
    private String adPartnerAppSecret;
    // 第三方广告 ID（用于 SDK 类型的广告），以逗号拼接存储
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
    private Date fire;
    // 过期时间
    private Date expire;
    // 跳转操作类型
    @ColumnInfo(name = "skip_type")
    private String skipType;
    // 页面
    private String page;
    // 跳转参数
    @ColumnInfo(name = "page_params")
    private String pageParams;

    // 当前使用的第三方广告 ID，不存入数据库
    @Ignore
    private String adPartnerCurrentAdId;
    // 状态，不存入数据库
    @Ignore
    private int status;
    // 开始时间，不存入数据库
    @Ignore
    private long startTime;

    // Room builds rows through this constructor and then the setters. Until they are set, page and
    // location stay "" and the other fields stay 0 or null.
    public AdData() {
        // 保持一个空的构造函数
    }

    // Room ignores this constructor. A null page or location becomes "" so the non-null columns
    // and isEmpty never see null.
    @Ignore
    public AdData(long id, String adPage, String adLocation, int widget, int sort, String type, String adPartnerKey, String adPartnerAppId, String adPartnerAppSecret, List<String> adPartnerAdId, String title, String imageUrl, String url, Date fire, Date expire, String skipType, String page, String pageParams) {
        this.id = id;
        // Null is replaced before the assignment, because isEmpty calls adPage.isEmpty() and would
        // throw on null.
        this.adPage = adPage == null ? "" : adPage;
        this.adLocation = adLocation == null ? "" : adLocation;
        this.adPartnerAppSecret = adPartnerAppSecret;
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

    // True when there is no id or the ad is not tied to a placement: a plain new AdData(), which
    // AdManager.selectAd returns when every source has failed.
    public boolean isEmpty() {
        // Example: id 7 with adPage "" is empty, and so is id 0 with any page; id 7 with page
        // "home" is not.
        return id == 0 || adPage.isEmpty();
    }

    @NonNull
    public String getAdPage() {
        return adPage;
    }

    // The argument must not be null: isEmpty dereferences adPage, and the column is declared NOT
    // NULL.
    public void setAdPage(@NonNull String adPage) {
        this.adPage = adPage;
    }

    @NonNull
    public String getAdLocation() {
        return adLocation;
    }

    // The argument must not be null, since ad_location is a NOT NULL column.
    public void setAdLocation(@NonNull String adLocation) {
        this.adLocation = adLocation;
    }

    public String getAdPartnerAppSecret() {
        return adPartnerAppSecret;
    }

    public void setAdPartnerAppSecret(String adPartnerAppSecret) {
        this.adPartnerAppSecret = adPartnerAppSecret;
    }

    // SDK ads are keyed by their partner key; all others by id and image, e.g. id 11 with image
    // "x.png" gives "11_x.png". The match on "SDK" is case-sensitive, and a null image yields
    // "11_null".
    public String getAdKey() {
        if ("SDK".equals(type)) {
            return adPartnerKey;
        }
        // Concatenating a long and a null String yields "null" text rather than throwing, so this
        // branch never throws.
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

    // May be null; the expire column is nullable in the version 6 table.
    public void setExpire(Date expire) {
        this.expire = expire;
    }

    public Date getFire() {
        return fire;
    }

    // May be null, like expire; the fire column has no NOT NULL constraint.
    public void setFire(Date fire) {
        this.fire = fire;
    }

    public long getId() {
        return id;
    }

    // Primary key of ad_data; an id of 0 makes isEmpty return true.
    public void setId(long id) {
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

    public String getPageParams() {
        return pageParams;
    }

    public void setPageParams(String pageParams) {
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

    // Stored in the single ad_partner_ad_id TEXT column; the list itself may be null.
    public void setAdPartnerAdId(List<String> adPartnerAdId) {
        this.adPartnerAdId = adPartnerAdId;
    }

    public String getAdPartnerCurrentAdId() {
        return adPartnerCurrentAdId;
    }

    // Not persisted, so every AdData loaded from the database starts with null here until it is
    // set.
    public void setAdPartnerCurrentAdId(String adPartnerCurrentAdId) {
        this.adPartnerCurrentAdId = adPartnerCurrentAdId;
    }

    // 状态

    public int getStatus() {
        return status;
    }

    // Not persisted; rows loaded from the database start with status 0 and startTime 0.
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
        // Includes the three non-persisted fields, so two objects built from the same row can
        // print differently once display state is set.
        return "AdData{" +
                "id=" + id +
                ", adPage='" + adPage + '\'' +
                ", adLocation='" + adLocation + '\'' +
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
