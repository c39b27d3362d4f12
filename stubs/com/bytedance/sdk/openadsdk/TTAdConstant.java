// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk, not served): TTAdConstant.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
  public static final int HORIZONTAL = 2;
  public static final int VERTICAL = 1;

  public enum RitScenes {
    HOME_GET_BONUS
  }
}
