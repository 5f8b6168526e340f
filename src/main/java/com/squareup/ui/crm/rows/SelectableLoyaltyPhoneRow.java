/*
 * A checkable row that shows a contact name and a phone number and also carries a string token
 * that is stored and read back unchanged. Views are bound in onFinishInflate, so every accessor
 * except the token pair needs the row to have been inflated from XML first.
 */
package com.squareup.ui.crm.rows;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.accessibility.AccessibilityScrubber;
import com.squareup.crm.R;
import com.squareup.marin.widgets.MarinCheckBox;
import com.squareup.phrase.Phrase;
import com.squareup.util.Views;

public class SelectableLoyaltyPhoneRow extends LinearLayout {

  private TextView contactName;
  private TextView phoneNumber;
  private MarinCheckBox checkBox;
  private AccessibilityScrubber piiNameScrubber;
  /**
   * A plain field with no view behind it, null until setLoyaltyAccountMappingToken is called.
   */
  private String loyaltyAccountMappingToken;

  public SelectableLoyaltyPhoneRow(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    checkBox = Views.findById(this, R.id.crm_loyalty_phone_check);
    contactName = Views.findById(this, R.id.crm_customer_display_name);
    phoneNumber = Views.findById(this, R.id.crm_loyalty_phone_number);
    piiNameScrubber = Views.findById(this, R.id.crm_customer_name_pii_wrapper);
  }

  /**
   * The position fills the index placeholder in the description, so the wrapper's spoken
   * description names the row's position.
   */
  public void setPiiNameScrubberContentDescription(int position) {
    piiNameScrubber.setContentDescription(
        Phrase.from(this, R.string.crm_customer_name_row_content_description)
            .put("index", position)
            .format());
  }

  public void setContactName(String name) {
    contactName.setText(name);
  }

  public void setPhoneNumber(String number) {
    phoneNumber.setText(number);
  }

  /**
   * Returns the view itself, so callers can change it in ways beyond setPhoneNumber.
   */
  public TextView getPhoneNumber() {
    return phoneNumber;
  }

  public void setChecked(boolean isChecked) {
    checkBox.setChecked(isChecked);
  }

  /**
   * Reads the live checkbox state, so it reflects user taps as well as setChecked calls.
   */
  public boolean getChecked() {
    return checkBox.isChecked();
  }

  public void setLoyaltyAccountMappingToken(String loyaltyAccountMappingToken) {
    this.loyaltyAccountMappingToken = loyaltyAccountMappingToken;
  }

  public String getLoyaltyAccountMappingToken() {
    return loyaltyAccountMappingToken;
  }
}
