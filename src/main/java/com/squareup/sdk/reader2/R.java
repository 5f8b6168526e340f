package com.squareup.sdk.reader2;

public final class R {

  private R() {
  }

}
