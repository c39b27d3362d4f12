/*
 * Immutable pair of error code and message, set once in the constructor and only read afterwards.
 */
package com.library.zt.ad.data;

/**
 * 广告无法展示的原因：错误码与说明
 */
public class AdError2 {
    private final int code;
    private final String message;

    public AdError2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
