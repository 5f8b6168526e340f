/*
 * Declares the merchant profile business-address screen as a singleton key in the settings applet
 * scope. It names the layout to inflate, its analytics view name, and PublicProfileSection as its
 * section. It also declares the Dagger subcomponent whose inject method fills in
 * MerchantProfileBusinessAddressView.
 */
package com.squareup.ui.settings.merchantprofile;

import android.os.Parcelable;

import com.squareup.address.AddressLayout;
import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.container.layer.InSection;
import com.squareup.settingsapplet.R;
import com.squareup.ui.WithComponent;
import com.squareup.ui.settings.InSettingsAppletScope;

import dagger.Subcomponent;

@WithComponent(MerchantProfileBusinessAddressScreen.Component.class)
@CardScreen
public final class MerchantProfileBusinessAddressScreen extends InSettingsAppletScope implements LayoutScreen, InSection {
  public static final MerchantProfileBusinessAddressScreen INSTANCE = new MerchantProfileBusinessAddressScreen();

  public static final Parcelable.Creator<MerchantProfileBusinessAddressScreen> CREATOR = ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  /**
   * The private constructor keeps INSTANCE as the only object this class creates, which CREATOR is
   * built from.
   */
  private MerchantProfileBusinessAddressScreen() {
  }

  @Override
  public RegisterViewName getAnalyticsName() {
    return RegisterViewName.SETTINGS_PUBLIC_PROFILE_ADDRESS;
  }

  @Override
  public Class<?> getSection() {
    return PublicProfileSection.class;
  }

  @Override
  public int screenLayout() {
    return R.layout.merchant_profile_business_address_view;
  }

  /**
   * Inherits the members of AddressLayout.Component alongside the inject method for this screen's
   * view.
   */
  @Subcomponent
  public interface Component extends AddressLayout.Component {
    void inject(MerchantProfileBusinessAddressView view);
  }
}
