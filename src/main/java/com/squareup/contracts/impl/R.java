package com.squareup.contracts.impl;

public final class R {
  private R() {}

  public static final class string {
    public static final int attach_a_contract = 2131886475;

    public static final int no_pdf_file_viewer_description = 2131891577;

    public static final int no_pdf_file_viewer_title = 2131891578;

    public static final int no_results_found = 2131891584;

    public static final int preview_contracts = 2131893009;

    public static final int preview_instructions = 2131893012;

    public static final int query_hint = 2131893149;

    public static final int selection_dashboard_prompt = 2131893957;

    private string() {}
  }
}
