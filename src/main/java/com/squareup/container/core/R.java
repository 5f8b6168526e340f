package com.squareup.container.core;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int container_transparent = 0x7f0600be;

    private color() {
    }
  }

  public static final class id {
    public static final int blank_layout = 0x7f0a02d1;

    private id() {
    }
  }

  public static final class layout {
    public static final int transparent_container = 0x7f0d062d;

    private layout() {
    }
  }
}
