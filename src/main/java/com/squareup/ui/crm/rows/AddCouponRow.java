/*
 * Builds a row from its own layout that starts hidden and exposes debounced clicks on its close
 * button as a stream; callers set the title text and subscribe to close clicks.
 */
package com.squareup.ui.crm.rows;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.crm.R;
import com.squareup.marketfont.MarketFont;
import com.squareup.marketfont.MarketTextView;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.Observable;

import kotlin.Unit;

public class AddCouponRow extends LinearLayout {

  private Observable<Unit> onCloseClicked;

  private ImageView closeButton;
  private MarketTextView title;

  public AddCouponRow(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    inflate(context, R.layout.crm_add_coupon_row, this);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    closeButton = Views.findById(this, R.id.crm_remove_add_coupon_row);
    title = Views.findById(this, R.id.crm_add_coupon_row_title);
    title.setWeight(MarketFont.Weight.BOLD);

    // The field stays null until onFinishInflate runs, so subscribe to onCloseClicked only after
    // the row has been inflated.
    onCloseClicked = Rx2Views.debouncedOnClicked(closeButton);

    // Starts GONE; nothing in this class makes it visible again.
    setVisibility(GONE);
  }

  public Observable<Unit> onCloseClicked() {
    return onCloseClicked;
  }

  public void setTitle(CharSequence value) {
    title.setText(value);
  }
}
