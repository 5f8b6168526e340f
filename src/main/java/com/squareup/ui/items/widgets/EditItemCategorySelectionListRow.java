/*
 * Checkable text row for the category picker, created through the static inflate helper and filled
 * by setContent.
 */
package com.squareup.ui.items.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.squareup.edititem.R;
import com.squareup.marketfont.MarketCheckedTextView;
import com.squareup.util.Views;

/** Widget for rows in the category selection popup. */
public class EditItemCategorySelectionListRow extends MarketCheckedTextView {

  public static EditItemCategorySelectionListRow inflate(ViewGroup parent) {
    // The cast requires the layout's root view to be this class; any other root throws
    // ClassCastException.
    return (EditItemCategorySelectionListRow) Views.inflate(
        R.layout.edit_item_category_selection_list_row, parent);
  }

  public EditItemCategorySelectionListRow(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setContent(String categoryName, boolean checked) {
    setText(categoryName);
    // Text and check state are set together so that a reused row shows only the new category's
    // state.
    setChecked(checked);
  }
}
