/*
 * Settings screen for editing the device's name, which is held as a string preference, together
 * with the presenter that loads and saves it. The screen is a singleton key in the settings applet
 * scope, shown with the device name layout under the device section, and its subcomponent injects
 * the presenter into the view. On load the presenter copies the stored name into the view. It
 * writes the trimmed field text back when up or the keyboard's Done is pressed.
 */
package com.squareup.ui.settings.devicename;

import android.os.Bundle;
import com.squareup.http.useragent.DeviceNamePII;
import android.os.Parcelable;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.InSection;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.model.resources.ResourceString;
import com.squareup.ui.model.resources.TextModel;
import com.squareup.ui.settings.InSettingsAppletScope;
import com.squareup.ui.settings.SettingsSectionPresenter;
import com.squareup.ui.settings.SidebarRefresher;
import com.squareup.util.Views;

import dagger.Subcomponent;

import flow.Flow;

import javax.inject.Inject;

@WithComponent(DeviceNameScreen.Component.class)
public final class DeviceNameScreen extends InSettingsAppletScope implements LayoutScreen, InSection {
  public static final DeviceNameScreen INSTANCE = new DeviceNameScreen();
  /**
   * Unparceling yields the same INSTANCE, so the screen carries no state of its own.
   */
  public static final Parcelable.Creator<DeviceNameScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private DeviceNameScreen() {
  }

  /**
   * Ties the screen to DeviceSection, whose initial screen is this INSTANCE.
   */
  @Override public Class<?> getSection() {
    return DeviceSection.class;
  }

  @Override public int screenLayout() {
    return com.squareup.settingsapplet.R.layout.device_name_view;
  }

  @Subcomponent
  public interface Component {
    void inject(DeviceNameView deviceNameView);
  }

  static class Presenter extends SettingsSectionPresenter<DeviceNameView> {
    private final Preference<String> deviceNameSetting;
    private final SidebarRefresher sidebarRefresher;
    private final Flow flow;

    @Inject Presenter(SettingsSectionPresenter.CoreParameters coreParameters,
        @DeviceNamePII Preference<String> deviceNameSetting, SidebarRefresher sidebarRefresher) {
      super(coreParameters);
      this.deviceNameSetting = deviceNameSetting;
      this.sidebarRefresher = sidebarRefresher;
      this.flow = coreParameters.getFlow();
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      // Focus and the keyboard are requested only on a first load, when there is no saved state,
      // and only on phones or portrait screens under 10 inches. A restored screen does not pop the
      // keyboard again.
      if (savedInstanceState == null && getDevice().isPhoneOrPortraitLessThan10Inches()) {
        getView().requestInitialFocus();
      }

      // The stored value is pushed into the view on every load, whether or not it is a restore.
      String deviceName = deviceNameSetting.get();
      getView().setDeviceNameValue(deviceName);
    }

    @Override public Class<? extends RegisterTreeKey> screenForAssertion() {
      return DeviceNameScreen.class;
    }

    @Override public TextModel getActionbarText() {
      return new ResourceString(DeviceSection.TITLE_ID);
    }

    @Override protected void saveSettings() {
      // Trimming stores " Front " as "Front". An all-blank entry becomes the empty string, which
      // DeviceSection.ListEntry shows as having no name.
      deviceNameSetting.set(getView().getDeviceNameValue().trim());
    }

    /**
     * Saves before anything else, so the name is stored even when the view is already gone; the
     * hasView guard covers that case for the keyboard call.
     */
    @Override protected boolean onUpPressed() {
      saveSettings();
      if (hasView()) {
        Views.hideSoftKeyboard(getView());
      }
      return false;
    }

    /**
     * Hides the keyboard, then hands navigation to onUpPressedAction. Returning true tells the
     * caller the back press was handled here.
     */
    boolean onBackPressed() {
      if (hasView()) {
        Views.hideSoftKeyboard(getView());
      }

      onUpPressedAction();
      return true;
    }

    /**
     * Done saves the name, then refreshes the sidebar so it can show the new name.
     */
    void onDoneKeyPressed() {
      saveSettings();
      sidebarRefresher.refresh();
      if (hasView()) {
        Views.hideSoftKeyboard(getView());
      }
      // Only on phones or small portrait screens does Done also navigate up; on larger layouts the
      // screen stays open after saving.
      if (getDevice().isPhoneOrPortraitLessThan10Inches()) {
        onUpPressedAction();
      }
    }
  }
}
