package com.squareup.ui.crm.v2;

import com.squareup.crmviewcustomer.R;

/**
 * Identifies the multi-select mode that the applet is in, with the commit label, whether the
 * commit button is blue, and how many items may be selected.
 */
public enum MultiSelectMode {

  /**
   * No label resource (0), empty analytics name; minimum 1 and no maximum.
   */
  NONE(0, false, ""),
  /**
   * Arguments run label, blue, analytics name, then minimum 2 and maximum 10 selections.
   */
  MERGE(
      R.string.crm_merge_customers_label,
      true,
      "Merge Customers",
      2,
      10),

  // Delete multiple customer from Square.
  BULK_DELETE(
      com.squareup.crm.applet.R.string.crm_select_customers_delete_label,
      false,
      "Bulk Delete"),

  ADD_TO_MANUAL_GROUP(
      com.squareup.crm.applet.R.string.crm_add_to_manual_group,
      true,
      "Add To Group"),
  ADD_TO_NEWLY_CREATED_GROUP(
      com.squareup.crm.applet.R.string.crm_select_customers_add_to_group_label,
      true,
      "Add To Group"),
  ADD_TO_ANOTHER_MANUAL_GROUP(
      com.squareup.crm.applet.R.string.crm_add_to_manual_group_another,
      true,
      "Add To Group"),

  // Should allow user to remove one or more from manual group
  REMOVE_FROM_MANUAL_GROUP(
      com.squareup.crm.applet.R.string.crm_remove_from_group,
      false,
      "Remove From Group");

  /**
   * Marks no upper bound in maxSelectionAmount.
   */
  public static final int UNLIMITED = -1;

  /**
   * Fields are public and non-final; assigning one changes the single shared constant for every
   * user.
   */
  public int commitLabel;
  public boolean blue;
  public int maxSelectionAmount;
  public int minSelectionAmount;
  public String analyticsName;

  /** Sets 1 minimum and no limit to the max.
   * To customize a custom MultiSelectMode should be specified. */
  MultiSelectMode(int commitLabel, boolean blue, String analyticsName) {
    this.commitLabel = commitLabel;
    this.blue = blue;
    // The three-argument form always means at least one selection and no maximum.
    this.minSelectionAmount = 1;
    this.maxSelectionAmount = UNLIMITED;
    this.analyticsName = analyticsName;
  }

  MultiSelectMode(int commitLabel, boolean blue, String analyticsName,
      int minSelectionAmount, int maxSelectionAmount) {
    this.commitLabel = commitLabel;
    this.blue = blue;
    this.minSelectionAmount = minSelectionAmount;
    this.maxSelectionAmount = maxSelectionAmount;
    this.analyticsName = analyticsName;
  }
}
