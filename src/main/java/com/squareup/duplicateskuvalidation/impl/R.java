package com.squareup.duplicateskuvalidation.impl;

public final class R {
  private R() {}

  public static final class string {
    public static final int duplicate_sku_warning_item_description_multiple_variations = 2131889020;

    public static final int duplicate_sku_warning_item_description_one_of_variations = 2131889021;

    public static final int duplicate_sku_warning_item_description_only_one_variation = 2131889022;

    public static final int duplicate_sku_warning_more_then_three_skus = 2131889023;

    public static final int duplicate_sku_warning_one_sku_more_than_three_item = 2131889024;

    public static final int duplicate_sku_warning_one_sku_one_item = 2131889025;

    public static final int duplicate_sku_warning_one_sku_three_item = 2131889026;

    public static final int duplicate_sku_warning_one_sku_two_item = 2131889027;

    public static final int duplicate_sku_warning_three_skus = 2131889028;

    public static final int duplicate_sku_warning_two_skus = 2131889029;

    public static final int duplicate_sku_warning_unnamed = 2131889030;

    private string() {}
  }
}
