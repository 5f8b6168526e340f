/*
 * Shows an onboarding form where the user confirms a shipping name, phone number and address, and
 * hands every user action to the injected presenter. The constructor injects fields from the
 * screen's component and creates two popups and a progress view. onFinishInflate finds the
 * widgets, wires the two buttons and the postal Done key to onMailFreeReader or onHasReader, then
 * attaches this view and the three helpers to their presenters. onDetachedFromWindow detaches them
 * in reverse. The presenter drives the form through the package-private getters, setters,
 * validateAddress and the warning toggles.
 */
package com.squareup.ui.onboarding.contactless;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.squareup.address.Address;
import com.squareup.address.AddressLayout;
import com.squareup.caller.ProgressAndFailurePresenter;
import com.squareup.caller.ProgressAndFailureView;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnEditorActionListener;
import com.squareup.flowlegacy.ConfirmationPopup;
import com.squareup.flowlegacy.WarningPopup;
import com.squareup.onboardingv1legacy.impl.R;
import com.squareup.text.PhoneNumberScrubber;
import com.squareup.text.ScrubbingTextWatcher;
import com.squareup.ui.onboarding.ValidationError;
import com.squareup.ui.onboarding.postalvalidation.PostalValidator;
import com.squareup.util.Views;
import com.squareup.widgets.ResponsiveScrollView;
import com.squareup.widgets.SelectableEditText;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

public class ConfirmMagstripeAddressView extends ResponsiveScrollView implements HandlesBack {
  /**
   * These three are owned by this view. They belong to the presenter's sub-presenters only between
   * onFinishInflate and onDetachedFromWindow.
   */
  private final ProgressAndFailurePresenter.View createAddressProgressView;
  private final ConfirmationPopup confirmHaveReaderPopup;
  private final WarningPopup warningPopup;

  /**
   * Set by the inject call in the constructor, so they are already filled when onFinishInflate
   * wires listeners that use them.
   */
  @Inject ConfirmMagstripeAddressScreen.Presenter presenter;
  @Inject PhoneNumberScrubber phoneNumberScrubber;
  @Inject PostalValidator postalValidator;

  private AddressLayout addressLayout;
  private EditText shippingName;
  private SelectableEditText phone;

  public ConfirmMagstripeAddressView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Must run before onFinishInflate. The phone watcher needs phoneNumberScrubber, and every
    // listener and takeView call needs presenter.
    Components.component(context, ConfirmMagstripeAddressScreen.Component.class).inject(this);
    warningPopup = new WarningPopup(context);
    confirmHaveReaderPopup = new ConfirmationPopup(context);
    createAddressProgressView = new ProgressAndFailureView(context);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    addressLayout = (AddressLayout) Views.findById(this, R.id.shipping_address);
    // Pressing Done on the postal field has the same effect as tapping the first button. The
    // debounced listener guards against repeated presses.
    addressLayout.getPostal().setOnEditorActionListener(new DebouncedOnEditorActionListener() {
      @Override public boolean doOnEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          presenter.onMailFreeReader();
          return true;
        }
        // Any other IME action returns false, so the EditText still handles it in its default way.
        return false;
      }
    });

    shippingName = (EditText) Views.findById(this, R.id.shipping_name);

    phone = (SelectableEditText) Views.findById(this, R.id.phone_number);
    // Reformats the phone text with the injected scrubber as the user types.
    phone.addTextChangedListener(new ScrubbingTextWatcher(phoneNumberScrubber, phone));

    Views.findById(this, R.id.first_button).setOnClickListener(view -> presenter.onMailFreeReader());
    Views.findById(this, R.id.second_button).setOnClickListener(view -> presenter.onHasReader());

    // Attached only after every widget is found and wired, so the presenter can read and fill the
    // fields as soon as it receives the view.
    presenter.takeView(this);
    presenter.warningPopupPresenter.takeView(warningPopup);
    presenter.confirmHaveReaderPopupPresenter.takeView(confirmHaveReaderPopup);
    presenter.createAddressProgressPresenter.takeView(createAddressProgressView);
  }

  /**
   * Drops the helpers first and the main view last, the mirror of the order used in
   * onFinishInflate, then lets the superclass finish detaching.
   */
  @Override protected void onDetachedFromWindow() {
    presenter.createAddressProgressPresenter.dropView(createAddressProgressView);
    presenter.confirmHaveReaderPopupPresenter.dropView(confirmHaveReaderPopup);
    presenter.warningPopupPresenter.dropView(warningPopup);
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  /**
   * The id must belong to this view's hierarchy. Otherwise findViewById returns null and
   * requestFocus throws. ValidationError carries such an id.
   */
  void focusView(int viewId) {
    findViewById(viewId).requestFocus();
  }

  String getShippingName() {
    return Views.getValue(shippingName);
  }

  String getPhone() {
    return Views.getValue(phone);
  }

  void setPhone(String number) {
    phone.setText(number);
  }

  void setName(String name) {
    shippingName.setText(name);
  }

  void hideKeyboard() {
    Views.hideSoftKeyboard(this);
  }

  /**
   * Empty fields are checked before the postal code. For example, if street and postal are both
   * blank, the error names the field returned by getEmptyField and the postal precheck never runs.
   * The method returns null only when nothing is empty and no validator is present; otherwise the
   * precheck result is returned as is.
   */
  ValidationError validateAddress() {
    View emptyField = addressLayout.getEmptyField();
    if (emptyField != null) {
      return new ValidationError(com.squareup.banklinking.R.string.missing_required_info_field,
          R.string.missing_address_fields, emptyField.getId());
    } else {
      TextView postal = addressLayout.getPostal();
      if (postalValidator != null) {
        return postalValidator.precheck(postal.getText().toString(), postal.getId());
      }
    }
    return null;
  }

  Address getAddress() {
    return addressLayout.getAddress();
  }

  void setAddress(Address shippingAddress) {
    addressLayout.setAddress(shippingAddress, false);
  }

  /**
   * Shows the modified warning and hides the uncorrectable one, so at most one of the two is
   * visible after either call.
   */
  void indicateCorrection() {
    findViewById(R.id.modified_warning).setVisibility(VISIBLE);
    findViewById(R.id.uncorrectable_warning).setVisibility(GONE);
  }

  void indicateUncorrectable() {
    findViewById(R.id.uncorrectable_warning).setVisibility(VISIBLE);
    findViewById(R.id.modified_warning).setVisibility(GONE);
  }

  /**
   * Returning true reports the back press as handled, so it goes no further.
   */
  @Override public boolean onBackPressed() {
    // Back presses are always consumed on this screen.
    return true;
  }
}
