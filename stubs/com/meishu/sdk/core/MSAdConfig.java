// Stand-in for the Meishu ad SDK (com.meishu.sdk, not served): MSAdConfig.
package com.meishu.sdk.core;

public class MSAdConfig {
  final String appId;
  final CustomController customController;

  private MSAdConfig(Builder b) {
    this.appId = b.appId;
    this.customController = b.customController;
  }

  /** Lets the app hand over device values the SDK asks for. */
  public abstract static class CustomController {
    public String getOaid() {
      return null;
    }
  }

  public static class Builder {
    private String appId;
    private boolean debug;
    private CustomController customController;
    private int downloadConfirm;

    public Builder appId(String appId) {
      this.appId = appId;
      return this;
    }

    public Builder enableDebug(boolean debug) {
      this.debug = debug;
      return this;
    }

    public Builder customController(CustomController controller) {
      this.customController = controller;
      return this;
    }

    public Builder downloadConfirm(int confirm) {
      this.downloadConfirm = confirm;
      return this;
    }

    /**
     * build drops the debug and download-confirm settings, which the real SDK config passes on.
     */
    public MSAdConfig build() {
      return new MSAdConfig(this);
    }
  }
}
