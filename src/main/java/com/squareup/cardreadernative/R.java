package com.squareup.cardreadernative;

public final class R {
  private R() {
  }
}
