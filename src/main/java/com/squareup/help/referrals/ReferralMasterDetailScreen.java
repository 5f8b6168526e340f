/*
 * Defines one parcelable referral screen that lives in the help applet scope and reports the
 * referrals section as its section. It lays out referral_view and uses the action-bar,
 * maybe-master-detail style.
 */
package com.squareup.help.referrals;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.InSection;
import com.squareup.referrals.R;
import com.squareup.referrals.ReferralScreen;
import com.squareup.ui.WithComponent;
import com.squareup.ui.help.HelpAppletScope;

/**
 * Referral screen shown inside the help applet's referrals section.
 */
@WithComponent(ReferralScreen.Component.class)
public final class ReferralMasterDetailScreen extends ReferralScreen implements InSection {
  public static ReferralMasterDetailScreen INSTANCE;
  /**
   * Building the creator also assigns INSTANCE, so the single screen exists once the class is
   * initialized and the creator is handed that same object.
   */
  public static final Parcelable.Creator<ReferralMasterDetailScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(ReferralMasterDetailScreen.INSTANCE = new ReferralMasterDetailScreen());

  private ReferralMasterDetailScreen() {
    super(HelpAppletScope.INSTANCE, ReferralScreen.Style.ACTION_BAR_MAYBE_MASTER_DETAIL);
  }

  @Override
  public Class<?> getSection() {
    return ReferralsSection.class;
  }

  @Override
  public int screenLayout() {
    return R.layout.referral_view;
  }

  /**
   * Writes nothing, because the singleton screen has no state of its own to save.
   */
  @Override protected void doWriteToParcel(Parcel out, int flags) {}
}
