package com.squareup.services.fake;

public final class R {
  private R() {
  }
}
