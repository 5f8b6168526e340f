/*
 * Describes the business-profile settings screen as a single stateless key. It names the layout to
 * inflate, the analytics view name and PublicProfileSection as its owning section. Its
 * subcomponent injects MerchantProfileView.
 */
package com.squareup.ui.settings.merchantprofile;

import android.os.Parcelable;

import com.squareup.address.AddressLayout;
import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.InSection;
import com.squareup.settingsapplet.R;
import com.squareup.ui.WithComponent;
import com.squareup.ui.settings.InSettingsAppletScope;

import dagger.Subcomponent;

@WithComponent(MerchantProfileScreen.Component.class)
public final class MerchantProfileScreen extends InSettingsAppletScope
    implements LayoutScreen, InSection {

  /**
   * The only instance. The private constructor prevents creating any other.
   */
  public static final MerchantProfileScreen INSTANCE = new MerchantProfileScreen();

  /**
   * The parcel creator is built around INSTANCE, so no field state needs to be written to or read
   * from the parcel.
   */
  public static final Parcelable.Creator<MerchantProfileScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private MerchantProfileScreen() {
  }

  /**
   * Links the screen to PublicProfileSection, whose getInitialScreen returns INSTANCE.
   */
  @Override public Class<?> getSection() {
    return PublicProfileSection.class;
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.SETTINGS_PUBLIC_PROFILE;
  }

  @Override public int screenLayout() {
    return R.layout.merchant_profile_view;
  }

  @Subcomponent
  public interface Component extends AddressLayout.Component {
    void inject(MerchantProfileView merchantProfileView);
  }
}
