package com.squareup.common.truststore;

public final class R {
  private R() {}

  public static final class raw {
    private raw() {}

    public static final int truststore = 2131820558;
  }
}
