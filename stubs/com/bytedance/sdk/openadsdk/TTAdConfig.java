// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk, not served): TTAdConfig.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
  private final String appId;
  private final String appName;
  private final boolean debug;

  private TTAdConfig(Builder b) {
    this.appId = b.appId;
    this.appName = b.appName;
    this.debug = b.debug;
  }

  public String getAppId() {
    return appId;
  }

  public static class Builder {
    private String appId;
    private String appName;
    private boolean debug;
    private boolean useTextureView;
    private int titleBarTheme;
    private boolean allowShowNotify;
    private boolean supportMultiProcess;
    private String[] needClearTaskReset = new String[0];
    private int[] directDownloadNetworkType = new int[0];

    public Builder appId(String appId) {
      this.appId = appId;
      return this;
    }

    public Builder useTextureView(boolean useTextureView) {
      this.useTextureView = useTextureView;
      return this;
    }

    public Builder appName(String appName) {
      this.appName = appName;
      return this;
    }

    public Builder debug(boolean debug) {
      this.debug = debug;
      return this;
    }

    public Builder titleBarTheme(int theme) {
      this.titleBarTheme = theme;
      return this;
    }

    public Builder allowShowNotify(boolean allow) {
      this.allowShowNotify = allow;
      return this;
    }

    public Builder supportMultiProcess(boolean support) {
      this.supportMultiProcess = support;
      return this;
    }

    public Builder needClearTaskReset(String... activities) {
      this.needClearTaskReset = activities;
      return this;
    }

    public Builder directDownloadNetworkType(int... types) {
      this.directDownloadNetworkType = types;
      return this;
    }

    /**
     * Only the app id, name and debug flag reach the config; the other builder options are
     * dropped, whereas Pangle's TTAdConfig carries them to the SDK.
     */
    public TTAdConfig build() {
      return new TTAdConfig(this);
    }
  }
}
