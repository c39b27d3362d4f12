// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api, not served): KsVideoPlayConfig.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
  private final boolean showLandscape;

  private KsVideoPlayConfig(boolean showLandscape) {
    this.showLandscape = showLandscape;
  }

  public boolean isShowLandscape() {
    return showLandscape;
  }

  public static class Builder {
    private boolean showLandscape;

    public Builder showLandscape(boolean showLandscape) {
      this.showLandscape = showLandscape;
      return this;
    }

    public KsVideoPlayConfig build() {
      return new KsVideoPlayConfig(showLandscape);
    }
  }
}
