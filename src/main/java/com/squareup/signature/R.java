package com.squareup.signature;

public final class R {
  private R() { }

  public static final class anim {
    private anim() { }

    public static final int clear_signature = 2130771996;
  }

  public static final class dimen {
    private dimen() { }

    public static final int signature_stroke_width = 2131166915;
  }
}
