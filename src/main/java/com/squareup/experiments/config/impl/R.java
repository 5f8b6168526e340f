package com.squareup.experiments.config.impl;

public final class R {
  private R() {
  }
}
