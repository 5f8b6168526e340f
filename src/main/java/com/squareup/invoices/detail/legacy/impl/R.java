package com.squareup.invoices.detail.legacy.impl;

public final class R {

  public static final class id {
    public static final int invoice_read_only_detail = 2131364488;

    private id() {}
  }

  public static final class layout {
    public static final int invoice_read_only_detail_view = 2131559249;

    private layout() {}
  }

  private R() {}
}
