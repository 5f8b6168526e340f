/*
 * Android view for the offline settings page. It holds the enable switch, the limit section with
 * its editable amount and hint, and the help message, and passes user events to the presenter. It
 * injects itself through the screen's component when constructed, looks up its children and
 * attaches to the presenter once inflation finishes, and detaches when it leaves the window. The
 * presenter fills every field through the package-level setters; the view keeps no settings state
 * of its own.
 */
package com.squareup.ui.settings.offline;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.dagger.Components;
import com.squareup.money.PriceLocaleHelper;
import com.squareup.noho.NohoActionBar;
import com.squareup.settingsapplet.R;
import com.squareup.text.Scrubber;
import com.squareup.ui.HasNohoActionBar;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;
import com.squareup.widgets.SelectableEditText;
import com.squareup.widgets.list.ToggleButtonRow;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

public class StoreAndForwardSettingsView extends LinearLayout
    implements HandlesBack, HasNohoActionBar {

  @Inject PriceLocaleHelper priceLocaleHelper;
  @Inject StoreAndForwardSettingsScreen.Presenter presenter;

  private ToggleButtonRow storeAndForwardEnabledSwitch;
  private View transactionLimitSection;
  private MessageView hintMessage;
  private SelectableEditText transactionLimit;
  private TextView limitHint;

  public StoreAndForwardSettingsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection runs in the constructor so that presenter is set before onFinishInflate uses it.
    Components.component(context,
        StoreAndForwardSettingsScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    storeAndForwardEnabledSwitch = Views.findById(this, R.id.enable_store_and_forward);
    // Each checked change goes to the presenter, along with this view, so it can save and react to
    // the new state.
    storeAndForwardEnabledSwitch.setOnCheckedChangeListener(
        (buttonView, isChecked) -> presenter.onEnabledToggled(this, isChecked));
    hintMessage = Views.findById(this, R.id.offline_payments_hint);

    transactionLimitSection = Views.findById(this, R.id.transaction_limit_section);
    transactionLimit = Views.findById(this, R.id.transaction_limit);
    limitHint = Views.findById(this, R.id.transaction_limit_hint);

    // Called last, after every child is found, so the presenter can use all of them once it starts
    // working with the view.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // Drops the view before the parent detaches it, undoing the takeView made in onFinishInflate.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  /**
   * Shows the minimum amount as hint while the field has focus, and the no-limit text otherwise.
   */
  void initializeFocusListener(final String minAmount, final String noLimit) {
    transactionLimit.setOnFocusChangeListener(
        (view, hasFocus) -> transactionLimit.setHint(hasFocus ? minAmount : noLimit));
  }

  void initializeMaxAmountScrubber(Scrubber maxAmountScrubber) {
    // Each call adds another scrubber to the field's configuration. The presenter calls this only
    // once, on the first settings emission.
    priceLocaleHelper.configure(transactionLimit).addScrubber(maxAmountScrubber);

  }

  void setStoreAndForwardEnabled(boolean enabled, boolean animate) {
    storeAndForwardEnabledSwitch.setChecked(enabled, animate);
  }

  void setTransactionLimitSectionVisible(boolean visible) {
    Views.setVisibleOrGone(transactionLimitSection, visible);
  }

  void setTransactionLimit(String limit) {
    transactionLimit.setText(limit);
  }

  CharSequence getTransactionLimit() {
    return transactionLimit.getText();
  }

  void setLimitHint(int id) {
    limitHint.setText(id);
  }

  void setHintMessage(CharSequence message) {
    hintMessage.setText(message);
  }

  /**
   * Always reports the back press as handled once the presenter's back action has run.
   */
  @Override public boolean onBackPressed() {
    presenter.onBackPressed();
    return true;
  }

  @Override public NohoActionBar getActionBar() {
    return NohoActionBar.findIn(this);
  }
}
