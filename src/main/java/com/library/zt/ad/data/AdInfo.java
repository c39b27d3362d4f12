/*
 * Room entity for table ad_info, keyed by the page and location pair, so there is one row per
 * slot. Room builds rows through the no-argument constructor and the setters; the five-argument
 * constructor is marked @Ignore and is only for code that creates entries itself. items is not
 * stored and stays null until setItems is called.
 */
package com.library.zt.ad.data;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import java.util.List;

/**
 * 广告位：页面与位置，展示概率，以及当次选出的广告（不存入数据库）
 */
@Entity(tableName = "ad_info", primaryKeys = {"page", "location"})
public class AdInfo {
    // Defaults to the empty string so the non-null key columns hold a value even before setPage
    // runs; location does the same.
    @NonNull
    private String page = "";
    @NonNull
    private String location = "";
    @ColumnInfo(name = "page_name")
    private String pageName;
    @ColumnInfo(name = "location_name")
    private String locationName;
    private int probability;
    @Ignore
    private List<AdData> items;

    public AdInfo() {
    }

    @Ignore
    public AdInfo(@NonNull String page, @NonNull String location, String pageName, String locationName, int probability) {
        this.page = page;
        this.location = location;
        this.pageName = pageName;
        this.locationName = locationName;
        this.probability = probability;
    }

    @NonNull
    public String getPage() {
        return page;
    }

    public void setPage(@NonNull String page) {
        this.page = page;
    }

    @NonNull
    public String getLocation() {
        return location;
    }

    public void setLocation(@NonNull String location) {
        this.location = location;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public int getProbability() {
        return probability;
    }

    public void setProbability(int probability) {
        this.probability = probability;
    }

    public List<AdData> getItems() {
        return items;
    }

    public void setItems(List<AdData> items) {
        this.items = items;
    }
}
