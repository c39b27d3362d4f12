// Stand-in for the Meishu ad SDK (com.meishu.sdk, not served): AdPlatformError.
package com.meishu.sdk.core.loader;

public class AdPlatformError {
  private final Integer code;
  private final String message;

  public AdPlatformError(String message, Integer code) {
    this.message = message;
    this.code = code;
  }

  public Integer getCode() {
    return code;
  }

  public String getMessage() {
    return message;
  }
}
