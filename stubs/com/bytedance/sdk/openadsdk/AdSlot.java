// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk, not served): AdSlot, the request for one ad placement.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
  private final String codeId;
  private final int orientation;

  private AdSlot(Builder b) {
    this.codeId = b.codeId;
    this.orientation = b.orientation;
  }

  public String getCodeId() {
    return codeId;
  }

  public int getOrientation() {
    return orientation;
  }

  public static class Builder {
    private String codeId;
    private int width;
    private int height;
    private boolean supportDeepLink;
    private int orientation = TTAdConstant.VERTICAL;

    public Builder setCodeId(String codeId) {
      this.codeId = codeId;
      return this;
    }

    /**
     * build() drops the width, height and deep-link flag, unlike Pangle's AdSlot, which carries
     * them into the slot.
     */
    public Builder setImageAcceptedSize(int width, int height) {
      this.width = width;
      this.height = height;
      return this;
    }

    public Builder setSupportDeepLink(boolean support) {
      this.supportDeepLink = support;
      return this;
    }

    public Builder setOrientation(int orientation) {
      this.orientation = orientation;
      return this;
    }

    public AdSlot build() {
      return new AdSlot(this);
    }
  }
}
