/*
 * Settings-applet card screen that asks for microphone permission for the audio card reader. The
 * screen is one shared instance, and unparceling restores that same instance. Its layout inflates
 * into AudioPermissionScreenView, which the Component injects. While its scope lives, the
 * Presenter listens to the system permission presenter: a grant stops the audio reader's event
 * override, if there is a reader, and closes the card, while a microphone denial refreshes the
 * button label. The card also closes when the audio reader's state stream completes.
 */
package com.squareup.ui.systempermissions;

import android.os.Bundle;
import android.os.Parcelable;

import com.squareup.cardreader.CardReaderHubUtils;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.mortar.MortarScopes;
import com.squareup.systempermissions.SystemPermission;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.settings.InSettingsAppletScope;
import com.squareup.ui.settings.SettingsCardPresenter;
import com.squareup.ui.settings.paymentdevices.CardReaderOracle;
import com.squareup.ui.settings.paymentdevices.CardReaderOracleFilters;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.Subcomponent;

import flow.Flow;

import io.reactivex.internal.functions.Functions;

import javax.inject.Inject;

import mortar.MortarScope;

/**
 * Allows merchants to grant Audio permission.
 */
@CardScreen
@WithComponent(AudioPermissionScreen.Component.class)
public class AudioPermissionScreen extends InSettingsAppletScope implements LayoutScreen {
  public static AudioPermissionScreen INSTANCE = new AudioPermissionScreen();
  /**
   * Unparceling always returns INSTANCE, so the identity of the screen survives a save and
   * restore.
   */
  public static final Parcelable.Creator<AudioPermissionScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private AudioPermissionScreen() {}

  @Override public int screenLayout() {
    return com.squareup.settingsapplet.R.layout.audio_permission_screen_view;
  }

  @Subcomponent public interface Component {
    void inject(AudioPermissionScreenView view);
  }

  public static class Presenter extends SettingsCardPresenter<AudioPermissionScreenView>
      implements SystemPermissionsPresenter.PermissionListener {
    private final SystemPermissionsPresenter systemPermissionsPresenter;
    private final CardReaderOracle cardReaderOracle;
    private final Res res;
    private final CardReaderHubUtils cardReaderHubUtils;

    @Inject public Presenter(
        Device device,
        Flow flow,
        SystemPermissionsPresenter systemPermissionsPresenter,
        CardReaderHubUtils cardReaderHubUtils,
        CardReaderOracle cardReaderOracle,
        Res res) {
      super(device, flow);

      this.systemPermissionsPresenter = systemPermissionsPresenter;
      this.cardReaderOracle = cardReaderOracle;
      this.res = res;
      this.cardReaderHubUtils = cardReaderHubUtils;

    }

    /**
     * Runs for any granted permission, whatever its requestCode or type. When maybeGetAudioReader
     * returns null, the override step is skipped but the card still closes.
     */
    @Override public void onGranted(int requestCode, SystemPermission systemPermission) {
      CardReaderInfo cardReaderInfo = cardReaderHubUtils.maybeGetAudioReader();
      if (cardReaderInfo != null) {
        cardReaderOracle.stopEventOverrideForReader(cardReaderInfo);
      }
      closeCard();
    }

    @Override public void onDenied(int requestCode, SystemPermission systemPermission) {
      // The label is refreshed only while a view is attached, and only for microphone denials.
      // After a denial, getButtonText may switch to the settings label.
      if (hasView()) {
        if (systemPermission == SystemPermission.MICROPHONE) {
          getView().setButtonText(getButtonText());
        }
      }
    }

    @Override
    public Class<? extends RegisterTreeKey> screenForAssertion() {
      return AudioPermissionScreen.class;
    }

    @Override public void onEnterScope(MortarScope scope) {
      // Added on scope entry and removed in onExitScope, so grants and denials are handled only
      // while the scope lives.
      systemPermissionsPresenter.addPermissionListener(this);
      // Closes the card once the audio reader's state stream completes.
      MortarScopes.disposeOnExit(scope, cardReaderOracle.readerStates()
          .compose(CardReaderOracleFilters.filterByReaderAddress(CardReaderInfo.AUDIO_READER_ADDRESS))
          .subscribe(Functions.emptyConsumer(), e -> {
            throw new RuntimeException(e.getMessage());
          }, this::closeCard));
    }

    @Override public void onExitScope() {
      systemPermissionsPresenter.removePermissionListener(this);
    }

    @Override public String getActionbarText() {
      return res.getString(com.squareup.cardreader.ui.R.string.card_readers);
    }

    @Override public void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      AudioPermissionScreenView view = getView();
      // The action bar config comes from the SettingsCardPresenter base and is applied before
      // setupLayout fills the button and explanation.
      MarinActionBar.Config.Builder actionbarConfig = buildActionbarConfig();
      view.getActionBar().setConfig(actionbarConfig.build());
      view.setupLayout(getButtonText());
    }

    void askForMicPermission() {
      systemPermissionsPresenter.requestPermission(SystemPermission.MICROPHONE);
    }

    private int getButtonText() {
      // Example: if the microphone can still be requested directly, the label is the microphone
      // text from PermissionMessages. Otherwise it is the system-settings button label.
      return systemPermissionsPresenter.canAskDirectly(SystemPermission.MICROPHONE)
          ? PermissionMessages.buttonText(SystemPermission.MICROPHONE)
          : com.squareup.utilities.R.string.system_permission_settings_button;
    }
  }
}
