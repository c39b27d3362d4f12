// Stand-in for the Umeng remote-config SDK (com.umeng.umsdk cconfig, not served): UMRemoteConfig.
// Values come from Umeng's server, which is not reachable here, so no key has a value until one is
// delivered; callers fall back to their own defaults.
package com.umeng.cconfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UMRemoteConfig {
  private static final UMRemoteConfig INSTANCE = new UMRemoteConfig();

  private final Map<String, String> values = new ConcurrentHashMap<>();

  private UMRemoteConfig() {
  }

  public static UMRemoteConfig getInstance() {
    return INSTANCE;
  }

  /** The delivered value of key, or null when none was delivered. */
  public String getConfigValue(String key) {
    return key == null ? null : values.get(key);
  }
}
