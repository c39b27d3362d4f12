// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api, not served): SdkConfig.
package com.kwad.sdk.api;

public class SdkConfig {
  final String appId;
  final String appName;

  private SdkConfig(Builder b) {
    this.appId = b.appId;
    this.appName = b.appName;
  }

  public static class Builder {
    private String appId;
    private String appName;
    private boolean showNotification;
    private boolean debug;

    public Builder appId(String appId) {
      this.appId = appId;
      return this;
    }

    public Builder appName(String appName) {
      this.appName = appName;
      return this;
    }

    public Builder showNotification(boolean show) {
      this.showNotification = show;
      return this;
    }

    public Builder debug(boolean debug) {
      this.debug = debug;
      return this;
    }

    /**
     * build keeps only the app id and name, so the notification and debug flags are ignored here,
     * unlike the real SDK.
     */
    public SdkConfig build() {
      return new SdkConfig(this);
    }
  }
}
