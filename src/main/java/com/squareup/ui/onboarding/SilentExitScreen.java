/*
 * Singleton onboarding screen that shows its own layout while its presenter, on load, hands
 * control to the runner's onSilentExit(). Restoring it from a parcel always yields INSTANCE, and
 * the private constructor keeps a second instance from existing.
 */
package com.squareup.ui.onboarding;

import android.os.Bundle;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.onboardingv1legacy.impl.R;
import com.squareup.ui.WithComponent;

import dagger.Subcomponent;

import javax.inject.Inject;

import mortar.ViewPresenter;

@WithComponent(SilentExitScreen.Component.class)
public class SilentExitScreen extends InLoggedInOnboardingScope implements LayoutScreen {

  public static final SilentExitScreen INSTANCE = new SilentExitScreen();
  /**
   * forSingleton makes unparcelling return INSTANCE instead of building a new screen.
   */
  public static final Parcelable.Creator<SilentExitScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private SilentExitScreen() {
  }

  @Subcomponent
  public interface Component {
    void inject(SilentExitView view);
  }

  public static class Presenter extends ViewPresenter<SilentExitView> {

    private final OnboardingActivityRunner runner;

    @SuppressWarnings("unused")
    @Inject public Presenter(OnboardingActivityRunner runner) {
      this.runner = runner;
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      // onLoad runs every time a view takes this presenter, so onSilentExit() fires again if the
      // view is rebuilt.
      runner.onSilentExit();
    }
  }

  @Override
  public int screenLayout() {
    return R.layout.onboarding_silent_exit;
  }
}
