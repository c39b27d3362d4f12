// Stand-in for the XiaoMan SDK internals that the tree's MaterialTm uses (not served): ApiConfig, where the material API
// lives. The host is a setting (system property xmsdk.host), on this machine by default.
package com.bx.adsdk;

public class ApiConfig {
  public static String host = System.getProperty("xmsdk.host", "http://localhost:8080");
  public static String materialApi = "/api/material/get";
}
