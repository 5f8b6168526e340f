/*
 * A row with one button whose label callers set. The button's debounced clicks are republished as
 * Unit events through a relay, so subscribers can attach before the view is inflated.
 */
package com.squareup.ui.crm.rows;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.crm.R;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.marketfont.MarketButton;
import com.squareup.util.Views;

import io.reactivex.Observable;

import kotlin.Unit;

public class ContactListTopRowCreateCustomer extends LinearLayout {

  private MarketButton createNewButton;
  /**
   * Created at construction, unlike the button, so onCreateNewButtonClicked can be subscribed
   * before onFinishInflate; a PublishRelay delivers only clicks made after subscription.
   */
  private final PublishRelay<Unit> onCreateNewButtonClicked = PublishRelay.create();

  public ContactListTopRowCreateCustomer(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ContactListTopRowCreateCustomer(Context context) {
    this(context, null);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    createNewButton = Views.findById(this, R.id.crm_create_new_customer);
    // DebouncedOnClickListener filters out rapid repeat taps before doClick forwards a click to
    // the relay.
    createNewButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override
      public void doClick(View v) {
        onCreateNewButtonClicked.accept(Unit.INSTANCE);
      }
    });
  }

  public void setCreateNewButtonLabel(String label) {
    createNewButton.setText(label);
  }

  public Observable<Unit> onCreateNewButtonClicked() {
    return onCreateNewButtonClicked;
  }
}
