package com.squareup.development.drawer;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int development_drawer_content=0x7f0a06eb;

    private id() {
    }
  }
}
