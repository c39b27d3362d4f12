// Stand-in for the XiaoMan SDK internals that the tree's MaterialTm uses (not served): RequestParams, the form fields of a request.
package com.bx.adsdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {
  private final Map<String, String> fields = new LinkedHashMap<>();

  public static RequestParams forMaterial(String placeId, String channel) {
    RequestParams params = new RequestParams();
    params.fields.put("placeId", placeId == null ? "" : placeId);
    params.fields.put("channel", channel == null ? "" : channel);
    return params;
  }

  public Map<String, String> getFields() {
    return fields;
  }
}
