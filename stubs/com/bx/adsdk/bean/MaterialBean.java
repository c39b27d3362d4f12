// Stand-in for the XiaoMan SDK's MaterialBean (not served; beside the tree's ResponsBean): one ad
// material as the material API returns it (JSON, read with Gson).
package com.bx.adsdk.bean;

public class MaterialBean {
  public String materialPath;
  public String placeMaterialId;
  public String materialId;
  /** The material's name, as the material API returns it. */
  public String title;
}
