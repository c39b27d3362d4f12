/*
 * Fixed build constants: a non-debug release build's identifier, its version code and name, and an
 * API base address string.
 */
package app.di;

public final class AppBuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.example.petbook";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 167;

  public static final String VERSION_NAME = "1.6.7";

  public static final String  BASE_URL = "https://api.backend.example/api/";
}
