package com.squareup.crashnado;

public final class R {
  private R() {
  }
}
