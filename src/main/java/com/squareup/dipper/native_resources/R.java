package com.squareup.dipper.native_resources;

public final class R {
  private R() {}
}
