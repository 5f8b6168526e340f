/*
 * Defines the shared settings screen and its presenter. The screen is a single-instance layout
 * screen in the settings applet that names its section, analytics view name and layout. Its
 * Component injects SharedSettingsView, which receives the Presenter. The presenter supplies the
 * action bar title from the section's title string. When the view reports a click on the dashboard
 * link, the presenter logs the tap and opens the link URL in a viewer activity.
 */
package com.squareup.ui.settings.sharedsettings;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.View;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.InSection;
import com.squareup.settingsapplet.R;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.model.resources.ResourceString;
import com.squareup.ui.model.resources.TextModel;
import com.squareup.ui.settings.InSettingsAppletScope;
import com.squareup.ui.settings.SettingsSectionPresenter;
import com.squareup.util.Res;

import dagger.Subcomponent;

import javax.inject.Inject;

@WithComponent(SharedSettingsScreen.Component.class)
public final class SharedSettingsScreen extends InSettingsAppletScope implements LayoutScreen,
    InSection {
  /**
   * The private constructor makes this the only instance, and CREATOR is built from it for
   * Parcelable use.
   */
  public static final SharedSettingsScreen INSTANCE = new SharedSettingsScreen();
  public static final Parcelable.Creator<SharedSettingsScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  @Override public Class<?> getSection() {
    return SharedSettingsSection.class;
  }

  private SharedSettingsScreen() {
  }

  @Override
  public RegisterViewName getAnalyticsName() {
    return RegisterViewName.SETTINGS_SHARED_SETTINGS;
  }

  @Override public int screenLayout() {
    return R.layout.shared_settings_view;
  }

  @Subcomponent
  public interface Component {
    void inject(SharedSettingsView view);
  }

  public static class Presenter extends SettingsSectionPresenter<SharedSettingsView> {

    private final Res res;
    private SharedSettingsAnalytics analytics;

    @Inject Presenter(
        CoreParameters params, Res res, SharedSettingsAnalytics analytics) {
      super(params);
      this.res = res;
      this.analytics = analytics;
    }

    @Override
    public Class<? extends RegisterTreeKey> screenForAssertion() {
      return SharedSettingsScreen.class;
    }

    @Override
    public TextModel getActionbarText() {
      return new ResourceString(SharedSettingsSection.TITLE_ID);
    }

    @Override
    protected void saveSettings() {
      // No need to do anything.
    }

    /**
     * Logs the tap first. It then reads the URL from a string resource and starts an ACTION_VIEW
     * intent from the clicked view's context. Nothing checks that an app can handle the intent, so
     * Android's startActivity throws ActivityNotFoundException if none can.
     */
    void onDashboardLinkClicked(View v) {
      analytics.dashboardLinkClicked();
      Uri dashboardUri = Uri.parse(
          res.getString(R.string.shared_settings_empty_state_dashboard_link));
      Intent browserIntent =
          new Intent(Intent.ACTION_VIEW, dashboardUri);
      v.getContext().startActivity(browserIntent);
    }
  }
}
