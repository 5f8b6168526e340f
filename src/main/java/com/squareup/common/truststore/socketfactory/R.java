package com.squareup.common.truststore.socketfactory;

public final class R {
  private R() {}
}
