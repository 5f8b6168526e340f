package com.squareup.referrals;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.coordinators.Coordinator;
import com.squareup.coordinators.CoordinatorProvider;
import com.squareup.dagger.Components;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;

import dagger.Subcomponent;

/**
 * The referral offer: free processing for bringing another business. Shown at the end of
 * onboarding or from the help applet; {@link Style} picks how it is dismissed.
 */
@WithComponent(ReferralScreen.Component.class)
public class ReferralScreen extends RegisterTreeKey implements LayoutScreen, CoordinatorProvider {

  public enum Style {
    /** No action bar; a later button dismisses. */
    ONBOARDING,
    /** An action bar with an up button. */
    ACTION_BAR,
    /** An up button only on phones and small portrait tablets, beside a master list otherwise. */
    ACTION_BAR_MAYBE_MASTER_DETAIL
  }

  private final RegisterTreeKey parentKey;
  private final Style style;

  protected ReferralScreen(RegisterTreeKey parentKey, Style style) {
    this.parentKey = parentKey;
    this.style = style;
  }

  /** The offer as a step of onboarding, below {@code parentKey}. */
  public static ReferralScreen forOnboarding(RegisterTreeKey parentKey) {
    return new ReferralScreen(parentKey, Style.ONBOARDING);
  }

  public Style getStyle() {
    return style;
  }

  @Override public Object getParentKey() {
    return parentKey;
  }

  @Override public int screenLayout() {
    return R.layout.referral_view;
  }

  @Override public Coordinator provideCoordinator(View view) {
    return Components.component(view, Component.class).coordinator();
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    dest.writeParcelable(parentKey, flags);
    dest.writeString(style.name());
  }

  public static final Parcelable.Creator<ReferralScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(source -> {
        RegisterTreeKey parentKey =
            source.readParcelable(ReferralScreen.class.getClassLoader());
        return new ReferralScreen(parentKey, Style.valueOf(source.readString()));
      });

  @Subcomponent
  public interface Component {
    ReferralCoordinator coordinator();
  }

  /** Implemented by the components of the scopes the screen is shown in. */
  public interface ParentComponent {
    Component referral();
  }
}
