package com.cyteza.globalmls;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.cyteza.globalmls";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 29;
  public static final String VERSION_NAME = "1.5.1-release_20210928_1357";
  public static final String BASE_URL = "https://backend.example/";
  public static final String COMMON_CHANNEL_PATH = "_ah/api/common/v1/";
  public static final int BRAND_TYPE = 9;
  public static final String WEBSITE_URL = "https://www.website.example";
  public static final String CYTEZA_CHANNEL_PATH = "_ah/api/cyteza/v1/";
}
