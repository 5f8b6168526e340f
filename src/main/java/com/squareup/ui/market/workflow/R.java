package com.squareup.ui.market.workflow;

public final class R {
  private R() {}

  public static final class id {
    public static final int market_back_handler = 2131364830;
    public static final int market_modal_container = 2131364838;

    private id() {}
  }
}
