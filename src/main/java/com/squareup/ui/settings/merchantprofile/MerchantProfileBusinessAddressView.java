/*
 * Renders the business-address edit form: a mobile-business toggle, help text, an address layout
 * and a save button. It passes user actions to MerchantProfileBusinessAddressPresenter, which is
 * injected in the constructor from the screen's subcomponent. Child views are looked up and wired
 * in onAttachedToWindow before takeView, and dropView runs on detach before the superclass call.
 * The presenter pushes saved data back through setMobileBusinessContent and setAddress.
 */
package com.squareup.ui.settings.merchantprofile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.squareup.address.Address;
import com.squareup.address.AddressLayout;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.settingsapplet.R;
import com.squareup.ui.HasActionBar;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;
import com.squareup.widgets.list.ToggleButtonRow;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

public class MerchantProfileBusinessAddressView extends LinearLayout implements HandlesBack, HasActionBar {
  @Inject MerchantProfileBusinessAddressPresenter presenter;

  private MessageView helpText;

  private ToggleButtonRow mobileBusiness;

  private AddressLayout addressLayout;

  private View saveButton;

  public MerchantProfileBusinessAddressView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The context must carry the screen's component for this lookup; presenter is set only by this
    // call.
    Components.<MerchantProfileBusinessAddressScreen.Component>component(context, MerchantProfileBusinessAddressScreen.Component.class).inject(this);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    getActionBar().setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, getResources().getString(R.string.merchant_profile_business_address_title));
    getActionBar().showUpButton(() -> presenter.onCloseButtonTapped());

    helpText = Views.findById(this, R.id.public_profile_address_help_text);
    mobileBusiness = Views.findById(this, R.id.public_profile_edit_mobile_business);
    mobileBusiness.setOnCheckedChangeListener((button, checked) -> setMobileBusinessContent(checked));
    addressLayout = Views.findById(this, R.id.public_profile_edit_address);

    saveButton = Views.findById(this, R.id.public_profile_address_save_button);
    // The click reads the toggle and the address layout at tap time and passes both to the
    // presenter's onSave.
    saveButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override
      public void doClick(View v) {
        presenter.onSave(mobileBusiness.isChecked(), addressLayout.getAddress());
      }
    });

    // Brings the help text and address visibility in line with the toggle's starting state before
    // takeView hands this view to the presenter.
    setMobileBusinessContent(mobileBusiness.isChecked());
    presenter.takeView(this);
  }

  boolean isBusinessAddressSet() {
    return addressLayout.isSet();
  }

  void setAddress(Address address) {
    addressLayout.setAddress(address, false);
  }

  /**
   * Checked means a mobile business: the address layout is set to GONE, taking no space, and the
   * help text switches to the mobile variant. Unchecked shows the address layout and the
   * business-address subheading.
   */
  void setMobileBusinessContent(boolean isChecked) {
    mobileBusiness.setChecked(isChecked);
    helpText.setText(isChecked ? R.string.merchant_profile_mobile_business_help_text : com.squareup.onboardingv1legacy.R.string.business_address_subheading);
    addressLayout.setVisibility(isChecked ? GONE : VISIBLE);
  }

  @Override
  protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override
  public boolean onBackPressed() {
    return presenter.onBackPressed();
  }

  @Override
  public MarinActionBar getActionBar() {
    return ActionBarView.findIn(this);
  }
}
