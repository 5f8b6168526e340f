/*
 * Declares the business-address onboarding step as a stateless singleton screen key that names its
 * layout and analytics view, plus the Dagger subcomponent that injects BusinessAddressView.
 */
package com.squareup.ui.onboarding;

import android.os.Parcelable;

import com.squareup.address.AddressLayout;
import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.onboardingv1legacy.impl.R;
import com.squareup.ui.WithComponent;

import dagger.Subcomponent;

@WithComponent(BusinessAddressScreen.Component.class)
public class BusinessAddressScreen extends InLoggedInOnboardingScope implements LayoutScreen {
  public static final BusinessAddressScreen INSTANCE = new BusinessAddressScreen();

  /**
   * Built from INSTANCE, because the screen has no fields to write into or read back from a
   * parcel.
   */
  public static final Parcelable.Creator<BusinessAddressScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.ACTIVATION_BUSINESS_ADDRESS;
  }

  @Override public int screenLayout() {
    return R.layout.business_address_view;
  }

  /**
   * Extends AddressLayout.Component, so the bindings it declares are also available to the address
   * form inside the view.
   */
  @Subcomponent
  public interface Component extends AddressLayout.Component {
    void inject(BusinessAddressView view);
  }
}
