/*
 * Chooses the two text rows for the customers right pane. It first picks one count from the state
 * flags, then maps that count to labels depending on whether it is missing, -1, 0, 1 or larger.
 * Multi-selection gets its own strings.
 */
package com.squareup.ui.crm.v2;

import com.squareup.crm.applet.R;
import com.squareup.util.Res;

import javax.inject.Inject;

/**
 * Pure java data selector for computing what should show in the rightpane.
 */
public class RightPaneDataRenderer {

  private final Res res;

  @Inject
  public
  RightPaneDataRenderer(Res res) {
    this.res = res;
  }

  public NoCustomerSelectedDetailCoordinator.ScreenData createRightPaneData(int totalCustomerCount,
      boolean isInMultiSelection, int selectedCustomerCount, boolean hasActiveGroupFilter,
      int filteredCustomerCount, boolean isSearchFilteringState) {
    Integer countOfInterest;
    // Precedence: multi-selection beats search, search beats the group filter, and the total count
    // is the fallback.
    if (isInMultiSelection) {
      countOfInterest = selectedCustomerCount;
    } else if (isSearchFilteringState) {
      // Search supplies no count, so null leads to an empty first row and the default many string.
      countOfInterest = null;
    } else if (hasActiveGroupFilter) {
      countOfInterest = filteredCustomerCount;
    } else {
      countOfInterest = totalCustomerCount;
    }
    if (countOfInterest == null) {
      // The many case
      return new NoCustomerSelectedDetailCoordinator.ScreenData("",
          res.getString(R.string.crm_rightpane_default_many));
    } else {
      // -1 yields two empty rows.
      if (countOfInterest == -1) {
        return new NoCustomerSelectedDetailCoordinator.ScreenData("", "");
      } else if (countOfInterest == 0) {
        // True only when the 0 is the whole-directory count. For example, with all flags false and
        // totalCustomerCount 0, it shows the empty-directory title and subtitle.
        if (!isInMultiSelection && !hasActiveGroupFilter && !isSearchFilteringState) {
          // Empty directory special case
          return new NoCustomerSelectedDetailCoordinator.ScreenData(res.getString(
              R.string.crm_empty_directory_title), res.getString(R.string.crm_empty_directory_subtitle));
        } else {
          // For example, multi-selection with 0 selected gives "0" plus the multiselect zero
          // string, and a group filter that matches 0 gives "0" plus the no-results string.
          return new NoCustomerSelectedDetailCoordinator.ScreenData(countOfInterest.toString(),
              res.getString(isInMultiSelection ? R.string.crm_rightpane_multiselect_zero
                  : R.string.crm_rightpane_default_zero_noresults));
        }
      } else if (countOfInterest == 1) {
        return new NoCustomerSelectedDetailCoordinator.ScreenData(countOfInterest.toString(),
          res.getString(isInMultiSelection ? R.string.crm_rightpane_multiselect_one
          : R.string.crm_rightpane_default_one));
      } else {
        // For example, a group filter with filteredCustomerCount 5 gives "5" plus the default many
        // string. Any count below -1 also lands here.
        return new NoCustomerSelectedDetailCoordinator.ScreenData(countOfInterest.toString(),
          res.getString(isInMultiSelection ? R.string.crm_rightpane_multiselect_many
          : R.string.crm_rightpane_default_many));
      }
    }
  }
}
