/*
 * Immutable landing-page data of a JT native ad, made Parcelable so it can be written to a Parcel
 * and rebuilt from one.
 */
package com.library.zt.ad.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 佳投原生广告的落地页信息：落地页地址，下载类广告的应用名与下载、安装回调地址
 */
public class JTNativeData implements Parcelable {
    private final String landingUrl;
    private final String appName;
    private final List<String> downloadReportUrls;
    private final List<String> installReportUrls;

    public JTNativeData(String landingUrl, String appName, List<String> downloadReportUrls, List<String> installReportUrls) {
        this.landingUrl = landingUrl;
        this.appName = appName;
        this.downloadReportUrls = downloadReportUrls;
        this.installReportUrls = installReportUrls;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: landing URL, app name,
     * download report URLs, install report URLs; changing the order on only one side mixes the
     * fields up.
     */
    protected JTNativeData(Parcel in) {
        landingUrl = in.readString();
        appName = in.readString();
        // A list written as null is read back as null, so an absent list stays absent after the
        // round trip.
        downloadReportUrls = in.createStringArrayList();
        installReportUrls = in.createStringArrayList();
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public String getAppName() {
        return appName;
    }

    public List<String> getDownloadReportUrls() {
        return downloadReportUrls;
    }

    public List<String> getInstallReportUrls() {
        return installReportUrls;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(landingUrl);
        dest.writeString(appName);
        dest.writeStringList(downloadReportUrls);
        dest.writeStringList(installReportUrls);
    }

    @Override
    public int describeContents() {
        // Zero: the contents hold no file descriptors.
        return 0;
    }

    /**
     * The Parcelable mechanism looks up this static field to rebuild instances and arrays of them.
     */
    public static final Creator<JTNativeData> CREATOR = new Creator<JTNativeData>() {
        @Override
        public JTNativeData createFromParcel(Parcel in) {
            return new JTNativeData(in);
        }

        @Override
        public JTNativeData[] newArray(int size) {
            return new JTNativeData[size];
        }
    };
}
