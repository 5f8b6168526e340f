/*
 * Vertical block that shows an item's header, name, category and description as label and value
 * rows, plus a line with a dashboard link. All children are inflated and looked up in the
 * constructor, so setContent can be called any time after construction. Each call to setContent
 * overwrites every row and rebuilds the link line.
 */
package com.squareup.ui.items;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.TextView;

import com.squareup.edititem.R;
import com.squareup.ui.LinkSpan;
import com.squareup.ui.library.edit.AttributePairRow;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;
import com.squareup.widgets.ResponsiveLinearLayout;

public class EditItemReadOnlyDetailsView extends ResponsiveLinearLayout {

  private TextView readOnlyHeader;
  private AttributePairRow readOnlyName;
  private AttributePairRow readOnlyCategory;
  private AttributePairRow readOnlyDescription;
  private MessageView dashboardLink;

  public EditItemReadOnlyDetailsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Inflating with this view as the root attaches the layout's children directly, which is why
    // the lookups right after it succeed.
    inflate(context, R.layout.edit_item_read_only_details, this);
    readOnlyHeader = Views.findById(this, R.id.read_only_details_header);
    readOnlyName = Views.findById(this, R.id.item_editing_read_only_name);
    readOnlyCategory = Views.findById(this, R.id.item_editing_read_only_category);
    readOnlyDescription = Views.findById(this, R.id.item_editing_read_only_description);
    dashboardLink = Views.findById(this, R.id.dashboard_link);
    setOrientation(VERTICAL);
  }

  /**
   * By design, this method does not attempt to format the text in any way. It is simply passed directly
   * to its respective TextView.
   */
  public void setContent(String headerText, String nameText, String categoryNameText, String descriptionText) {
    final Resources r = getResources();
    readOnlyHeader.setText(headerText);
    // The labels come from string resources; the values are shown exactly as passed.
    readOnlyName.setKeyAndValue(r.getString(R.string.item_editing_read_only_name), nameText);
    readOnlyCategory.setKeyAndValue(r.getString(R.string.item_editing_read_only_category), categoryNameText);
    readOnlyDescription.setKeyAndValue(r.getString(R.string.item_editing_read_only_description), descriptionText);

    // Built from the edit_item_details_dashboard pattern, the dashboard clickable text and the
    // items library URL resource. It depends on none of the arguments but is rebuilt on every
    // call.
    final CharSequence text = new LinkSpan.Builder(getContext())
        .pattern(R.string.edit_item_details_dashboard, "dashboard")
        .url(com.squareup.common.strings.R.string.dashboard_items_library_url)
        .clickableText(com.squareup.configure.item.R.string.dashboard)
        .asCharSequence();
    dashboardLink.setText(text);
  }
}
