/*
 * Defines the singleton loading screen key: it names the layout to inflate, the subcomponent that
 * injects LoadingView, and the presenter that view talks to. The parcel creator is built with
 * forSingleton from INSTANCE.
 */
package com.squareup.ui.onboarding;

import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.onboardingv1legacy.impl.R;
import com.squareup.ui.WithComponent;

import dagger.Subcomponent;

import javax.inject.Inject;

import mortar.ViewPresenter;

/** Shows a loading view while the activation status is fetched. */
@WithComponent(LoadingScreen.Component.class)
public class LoadingScreen extends InLoggedInOnboardingScope implements LayoutScreen {
  public static final LoadingScreen INSTANCE = new LoadingScreen();

  @Subcomponent
  public interface Component {
    void inject(LoadingView view);
  }

  public static final Parcelable.Creator<LoadingScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private LoadingScreen() {
  }

  @Override public int screenLayout() {
    return R.layout.loading_view;
  }

  public static class Presenter extends ViewPresenter<LoadingView> {
    /**
     * The view hands its FailurePopup to this presenter, which runs the status request.
     */
    final LoadingStatusPresenter serverCallPresenter;

    @Inject public Presenter(LoadingStatusPresenter serverCallPresenter) {
      this.serverCallPresenter = serverCallPresenter;
    }

    /**
     * Returning true reports the back press as handled, so it is consumed here.
     */
    boolean onBackPressed() {
      return true;
    }
  }
}
