package com.squareup.shared.catalog.android;

public final class R {

  private R() {
  }
}
