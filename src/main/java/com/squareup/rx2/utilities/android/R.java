package com.squareup.rx2.utilities.android;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int tag_attached_disposables = 2131366587;

    private id() {
    }
  }
}
