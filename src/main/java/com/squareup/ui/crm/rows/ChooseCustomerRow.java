/*
 * Shows a customer's display name and a status line in a row inflated from XML. The name sits
 * inside an accessibility scrubber whose spoken description is built from the row's position.
 */
package com.squareup.ui.crm.rows;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.accessibility.AccessibilityScrubber;
import com.squareup.crm.R;
import com.squareup.phrase.Phrase;
import com.squareup.util.Views;

public class ChooseCustomerRow extends LinearLayout {

  private AccessibilityScrubber piiNameScrubber;
  private TextView displayName;
  private TextView statusLine;

  public ChooseCustomerRow(Context context) {
    this(context, null);
  }

  public ChooseCustomerRow(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    // Child lookups happen in onFinishInflate, so the show methods only work after XML inflation.
    piiNameScrubber = Views.findById(this, R.id.crm_customer_name_pii_wrapper);
    displayName = Views.findById(this, R.id.crm_customer_display_name);
    statusLine = Views.findById(this, R.id.crm_customer_status_line);
  }

  /**
   * The string resource must contain an index placeholder, because Phrase formats the position
   * under that key as given.
   */
  public void setPiiNameScrubberContentDescription(int position) {
    piiNameScrubber.setContentDescription(
        Phrase.from(this, R.string.crm_customer_name_row_content_description)
            .put("index", position)
            .format());
  }

  public void showDisplayName(String value) {
    displayName.setText(value);
  }

  public void showStatusLine(String statusLineText) {
    statusLine.setText(statusLineText);
  }
}
