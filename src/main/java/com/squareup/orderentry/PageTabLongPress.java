/*
 * Analytics action event logged under the edit-favorites-page-name action. It records whether the
 * page already had a name and whether the press came from edit mode.
 */
package com.squareup.orderentry;

import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.event.v1.ActionEvent;

class PageTabLongPress extends ActionEvent {
  final boolean page_already_has_name;
  final boolean from_edit_mode;
  PageTabLongPress(boolean pageAlreadyHasName, boolean fromEditMode) {
    super(RegisterActionName.EDIT_FAVORITES_PAGE_NAME);
    this.page_already_has_name = pageAlreadyHasName;
    this.from_edit_mode = fromEditMode;
  }
}
