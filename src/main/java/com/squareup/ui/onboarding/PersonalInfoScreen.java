/*
 * Marks the onboarding screen that shows the personal info layout, in a first-try or a retry form,
 * and carries that flag through parcels and into the screen name.
 */
package com.squareup.ui.onboarding;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.address.AddressLayout;
import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.onboardingv1legacy.impl.R;
import com.squareup.ui.WithComponent;

@WithComponent(PersonalInfoScreen.Component.class)
public class PersonalInfoScreen extends InLoggedInOnboardingScope implements LayoutScreen {
  /**
   * The constructor is private, so these two factories are the only way to build the screen:
   * firstTry passes false and retry passes true.
   */
  public static PersonalInfoScreen firstTry() {
    return new PersonalInfoScreen(false);
  }

  public static PersonalInfoScreen retry() {
    return new PersonalInfoScreen(true);
  }

  private final boolean isRetry;

  private PersonalInfoScreen(boolean isRetry) {
    this.isRetry = isRetry;
  }

  @Override public String getName() {
    // Puts the flag in the name, so a retry screen's name ends in {isRetry=true} and differs from
    // the first-try screen's name.
    return super.getName() + "{isRetry=" + isRetry + "}";
  }

  @Override
  protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    // Written after the superclass data as 1 or 0; CREATOR reads back this single int and treats
    // only 1 as a retry, so the two sides must stay in step.
    dest.writeInt(isRetry ? 1 : 0);
  }

  public static final Parcelable.Creator<PersonalInfoScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(
          source -> new PersonalInfoScreen(source.readInt() == 1));

  @Override
  public RegisterViewName getAnalyticsName() {
    return RegisterViewName.ACTIVATION_PERSONAL;
  }

  @Override
  public int screenLayout() {
    return R.layout.personal_info_view;
  }

  /**
   * Extends the address layout's component with injection for PersonalInfoView, which calls inject
   * on it from its constructor.
   */
  public interface Component extends AddressLayout.Component {
    void inject(PersonalInfoView view);
  }
}
