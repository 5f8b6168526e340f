package com.squareup.depositschedule.impl;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int instant_deposits_could_not_load_deposit_schedule=0x7f120f88;

    private string() {
    }
  }
}
