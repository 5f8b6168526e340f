package com.squareup.checkoutflow.core.orderbillfallback.impl;

public final class R {
  private R() {
  }
}
