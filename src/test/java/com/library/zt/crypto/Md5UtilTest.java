package com.library.zt.crypto;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Md5UtilTest {
  @Test
  public void hashesToLowercaseHexWithLeadingZeros() {
    // the ad user id is the md5 of the device's unique id: 32 lowercase hex digits, zeros kept
    assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Util.md5("abc"));
    assertEquals("d41d8cd98f00b204e9800998ecf8427e", Md5Util.md5(""));
  }
}
