/*
 * Integer ids of the data-binding variables, as used by the binding mapper's name lookup.
 */
package com.youqi.miaomiao;

public class BR {
  public static final int _all = 0;

  public static final int post = 1;

  public static final int postcard = 2;
}
