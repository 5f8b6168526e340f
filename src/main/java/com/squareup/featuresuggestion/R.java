package com.squareup.featuresuggestion;

public final class R {
  private R() {}
  public static final class string {
    public static final int suggestion_type_incorrect = 2131894473;
    public static final int suggestion_type_new_feature = 2131894474;
    public static final int suggestion_type_other = 2131894475;
    public static final int suggestion_type_product_change = 2131894476;
    private string() {}
  }
}
