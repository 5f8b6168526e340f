package com.squareup.workflow.pos.mosaic;

public final class R {

  private R() {}

  public static final class id {
    private id() {}

    public static final int mosaic_binding_root = 2131364946;
  }
}
