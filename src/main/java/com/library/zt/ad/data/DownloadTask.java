/*
 * One app download: icon URL and title are fixed when the task is made, while file stays null
 * until setFile records the downloaded file.
 */
package com.library.zt.ad.data;

import java.io.File;

/**
 * 一次应用下载：通知栏的图标与标题，下载完成后的文件
 */
public class DownloadTask {
    private final String iconUrl;
    private final String title;
    private File file;

    public DownloadTask(String iconUrl, String title) {
        this.iconUrl = iconUrl;
        this.title = title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
