/*
 * Defines the settings screen where the user picks image or text tiles, together with its
 * presenter. The screen is a singleton key whose parcel creator returns that same instance, and it
 * belongs to TileAppearanceSection. When the view loads, the presenter keeps it in step with the
 * tile type that TileAppearanceSettings emits. A tap on a type goes through maybeConfirmChange: a
 * switch to text is applied at once, while a switch to image is sent through the scope runner to a
 * confirmation dialog.
 */
package com.squareup.ui.settings.tiles;

import android.os.Bundle;
import android.os.Parcelable;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.InSection;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.model.resources.ResourceString;
import com.squareup.ui.model.resources.TextModel;
import com.squareup.ui.settings.InSettingsAppletScope;
import com.squareup.ui.settings.SettingsAppletScopeRunner;
import com.squareup.ui.settings.SettingsSectionPresenter;
import com.squareup.ui.settings.SidebarRefresher;
import com.squareup.util.rx2.Rx2Views;

import dagger.Subcomponent;

import javax.inject.Inject;

/**
 * Settings screen for choosing between image and text tiles.
 */
@WithComponent(TileAppearanceScreen.Component.class)
public final class TileAppearanceScreen extends InSettingsAppletScope
    implements LayoutScreen, InSection {

  /**
   * Private so that INSTANCE stays the only instance, which the singleton parcel creator relies
   * on.
   */
  private TileAppearanceScreen() {
  }

  public static final TileAppearanceScreen INSTANCE = new TileAppearanceScreen();

  @Override public Class<?> getSection() {
    return TileAppearanceSection.class;
  }

  public static final Parcelable.Creator<TileAppearanceScreen> CREATOR = ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.SETTINGS_TILE_APPEARANCE;
  }

  @Override public int screenLayout() {
    return com.squareup.settingsapplet.R.layout.tile_appearance_view;
  }

  @Subcomponent
  public interface Component {
    void inject(TileAppearanceView view);
  }

  public static class Presenter extends SettingsSectionPresenter<TileAppearanceView> {
    private final TileAppearanceSettings settings;
    private final SettingsAppletScopeRunner scopeRunner;
    private final TileAppearanceAnalytics analytics;
    private final SidebarRefresher sidebarRefresher;

    @Inject
    Presenter(SettingsSectionPresenter.CoreParameters coreParameters,
        final TileAppearanceSettings settings,
        final SidebarRefresher sidebarRefresher,
        final TileAppearanceAnalytics analytics,
        final SettingsAppletScopeRunner scopeRunner) {
      super(coreParameters);
      this.settings = settings;
      this.sidebarRefresher = sidebarRefresher;
      this.analytics = analytics;
      this.scopeRunner = scopeRunner;
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);

      final TileAppearanceView view = getView();

      // The subscription is disposed when the view detaches, so a reloaded view does not pile up
      // updates. Because the settings relay replays its latest config, the view gets the current
      // type as soon as it subscribes, provided the cache is already primed.
      Rx2Views.disposeOnDetach(view, () -> settings.observeTileType()
          .subscribe(view::updateViews));
    }

    @Override public Class<? extends RegisterTreeKey> screenForAssertion() {
      return TileAppearanceScreen.class;
    }

    @Override public TextModel getActionbarText() {
      return new ResourceString(TileAppearanceSection.TITLE_ID);
    }

    @Override
    protected void saveSettings() {
      // Only refreshes the sidebar so that the list entry's value text is computed again; no
      // setting is stored here.
      sidebarRefresher.refresh();
    }

    /**
     * Choosing the type that is already current does nothing. For example, in text mode, picking
     * IMAGE opens the confirmation dialog and leaves the settings unchanged until the dialog
     * answers. In image mode, picking TEXT stores it, refreshes the sidebar and logs the text
     * selection.
     */
    void maybeConfirmChange(TileAppearanceSettings.TileType type) {
      if (type == TileAppearanceSettings.TileType.IMAGE && settings.isTextTileMode()) {
        scopeRunner.confirmTileAppearanceChangedToImage();
      } else if (type == TileAppearanceSettings.TileType.TEXT && !settings.isTextTileMode()) {
        settings.set(type);
        sidebarRefresher.refresh();
        analytics.textTileSelected();
      }
    }

    void onBackPressed() {
      // Back is handled exactly like the action bar up button.
      onUpPressedAction();
    }
  }

}
