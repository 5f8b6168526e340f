/*
 * Shows the business-address step, where a checkable group of three options controls the address
 * form. One option copies the personal address into the form and locks it, one hides the form for
 * a mobile business, and one clears the form for entry by hand. The constructor injects the
 * presenter, and onFinishInflate looks up the children and wires the listeners. On attach, the
 * view sets the form's visibility and then gives itself and its warning popup to the presenter; on
 * detach it drops both in reverse order. The presenter reads the user's choice and the address
 * back through the query methods, and it is told to advance when Go is pressed in the postal
 * field.
 */
package com.squareup.ui.onboarding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.CountryCode;
import com.squareup.address.Address;
import com.squareup.address.AddressLayout;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnEditorActionListener;
import com.squareup.flowlegacy.WarningPopup;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.marketfont.MarketCheckedTextView;
import com.squareup.onboardingv1legacy.impl.R;
import com.squareup.util.Views;
import com.squareup.widgets.CheckableGroup;
import com.squareup.widgets.MessageView;

import javax.inject.Inject;

public class BusinessAddressView extends LinearLayout {
  @Inject BusinessAddressPresenter presenter;
  /**
   * Created once per view; presenter.warningPopupPresenter holds it only between attach and
   * detach.
   */
  private final WarningPopup warningPopup;

  private CheckableGroup addressTypeGroup;
  private MarketCheckedTextView businessAddressSameAsHomeCheckbox;
  private MarketCheckedTextView businessAddressMobileCheckbox;
  private MarketCheckedTextView businessAddressDifferentAsHomeCheckbox;
  private View businessAddressMobileLabel;
  private View businessAddressLabel;
  private AddressLayout businessAddress;

  public BusinessAddressView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injects in the constructor so that presenter is set before onAttachedToWindow uses it; the
    // context must supply BusinessAddressScreen.Component.
    Components.component(context, BusinessAddressScreen.Component.class).inject(this);
    warningPopup = new WarningPopup(context);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    ((MessageView) Views.findById(this, R.id.title)).setText(R.string.business_address_heading);

    ((MessageView) Views.findById(this, R.id.subtitle))
        .setText(com.squareup.onboardingv1legacy.R.string.business_address_subheading);

    addressTypeGroup =
        (CheckableGroup) Views.findById(this, R.id.business_address_same_as_home_group);

    businessAddressSameAsHomeCheckbox =
        (MarketCheckedTextView) Views.findById(this, R.id.business_address_same_as_home);

    businessAddressMobileCheckbox =
        (MarketCheckedTextView) Views.findById(this, R.id.business_address_mobile_business);

    businessAddressDifferentAsHomeCheckbox =
        (MarketCheckedTextView) Views.findById(this, R.id.business_address_different_as_home);

    businessAddressMobileLabel =
        Views.findById(this, R.id.business_address_mobile_business_label);

    // Hides the mobile label first so it shows only while the mobile option is checked; an id
    // matching none of the three options leaves the form's visibility as it was.
    addressTypeGroup.setOnCheckedChangeListener((group, checkedId, isChecked) -> {
      businessAddressMobileLabel.setVisibility(GONE);
      if (checkedId == businessAddressSameAsHomeCheckbox.getId()) {
        prefillAddressForm();
      } else if (checkedId == businessAddressMobileCheckbox.getId()) {
        businessAddressMobileLabel.setVisibility(VISIBLE);
        hideAddressForm();
      } else if (checkedId == businessAddressDifferentAsHomeCheckbox.getId()) {
        clearAddressForm();
      }
    });

    businessAddressLabel = Views.findById(this, R.id.business_address_label);

    businessAddress = (AddressLayout) Views.findById(this, R.id.business_info_business_address);
    // Only the postal field gets the Go action, so pressing Go in that field submits the step.
    bindAdvanceOnDone(businessAddress.getPostal());
  }

  /**
   * Runs on every attach, so a view that is attached again recomputes the form's visibility from
   * whichever option is checked.
   */
  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    // The address form is only shown when a different business address is chosen.
    if (addressTypeGroup.getCheckedId() == businessAddressDifferentAsHomeCheckbox.getId()) {
      showAddressForm();
    } else {
      hideAddressForm();
    }

    // The view is handed to the presenter before the popup, and onDetachedFromWindow releases them
    // in the opposite order before calling super.
    presenter.takeView(this);
    presenter.warningPopupPresenter.takeView(warningPopup);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.warningPopupPresenter.dropView(warningPopup);
    presenter.dropView(this);

    super.onDetachedFromWindow();
  }

  public void focusBusinessAddress() {
    businessAddress.requestFocus();
  }

  /**
   * Both queries compare the checked id, so when nothing is checked both return false.
   */
  boolean isMobileBusiness() {
    return addressTypeGroup.getCheckedId() == businessAddressMobileCheckbox.getId();
  }

  boolean isSameAsPersonal() {
    return addressTypeGroup.getCheckedId() == businessAddressSameAsHomeCheckbox.getId();
  }

  public boolean isBusinessAddressSet() {
    return businessAddress.isSet();
  }

  /**
   * Sets the IME action of the given field to Go and advances when it is pressed.
   */
  private void bindAdvanceOnDone(final EditText view) {
    // Sets the keyboard's action key to Go so that the listener below receives IME_ACTION_GO.
    view.setImeOptions(EditorInfo.IME_ACTION_GO);
    view.setOnEditorActionListener(new DebouncedOnEditorActionListener() {
      @Override public boolean doOnEditorAction(TextView v, int actionId, KeyEvent event) {
        // Hides the keyboard before advancing; other actions return false so the default editor
        // handling still runs.
        if (actionId == EditorInfo.IME_ACTION_GO) {
          Views.hideSoftKeyboard(view);
          presenter.onAdvanced();
          return true;
        }
        return false;
      }
    });
  }

  public MarinActionBar getActionBar() {
    return ActionBarView.findIn(this);
  }

  public Address getBusinessAddress() {
    return businessAddress.getAddress();
  }

  /**
   * Hides the form and disables it before copying presenter.getPersonalAddress() in, so the copied
   * address cannot be edited.
   */
  private void prefillAddressForm() {
    hideAddressForm();
    businessAddress.disableAddress();
    businessAddress.setAddress(presenter.getPersonalAddress());
  }

  private void clearAddressForm() {
    showAddressForm();
    // Reads the country before the address is cleared and writes it back afterwards, so clearing
    // keeps the user's country while emptying the other fields.
    CountryCode country = businessAddress.getCountry();
    businessAddress.setAddress(null);
    // Manual city entry is hidden only for the US; for other countries the layout keeps its
    // current state.
    if (country == CountryCode.US) {
      businessAddress.hideManualCityEntry();
    }
    businessAddress.setCountry(country);
    // Re-enables the form, which prefillAddressForm may have disabled, then moves focus there so
    // the user can type at once.
    businessAddress.enableAddress();
    businessAddress.requestFocus();
  }

  private void showAddressForm() {
    businessAddressLabel.setVisibility(VISIBLE);
    businessAddress.setVisibility(VISIBLE);
  }

  private void hideAddressForm() {
    businessAddressLabel.setVisibility(GONE);
    businessAddress.setVisibility(GONE);
  }
}
