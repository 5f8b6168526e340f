package com.squareup.barcodescanner.impl;

public final class R {
  private R() {
  }
}
