package com.squareup.android.util.impl;

/**
 * Skeleton for generated resource IDs.
 */
public final class R {
  private R() {
  }

  public static final class string {
    private string() {
    }

    public static final int build_timestamp = 2131886722;

    public static final int git_sha = 2131889835;

    public static final int riker_version = 2131893636;

    public static final int sdk_suffix = 2131893874;

    public static final int version_name_suffix = 2131895196;
  }
}
