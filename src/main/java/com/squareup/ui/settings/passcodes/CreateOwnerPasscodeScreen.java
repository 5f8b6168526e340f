/*
 * Declares the single-instance full-sheet screen for entering a new owner passcode inside the
 * settings applet scope. It names the entry layout and gets CreateOwnerPasscodeCoordinator from
 * the settings applet component reached through the view. Its Data class is the immutable snapshot
 * the coordinator renders on each emission.
 */
package com.squareup.ui.settings.passcodes;

import android.os.Parcelable;
import android.view.View;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.FullSheet;
import com.squareup.coordinators.Coordinator;
import com.squareup.coordinators.CoordinatorProvider;
import com.squareup.dagger.Components;
import com.squareup.permissions.PasscodesSettings;
import com.squareup.settingsapplet.R;
import com.squareup.ui.settings.InSettingsAppletScope;
import com.squareup.ui.settings.RealSettingsAppletScopeComponent;

@FullSheet
public class CreateOwnerPasscodeScreen extends InSettingsAppletScope implements LayoutScreen,
    CoordinatorProvider {

  public static final CreateOwnerPasscodeScreen INSTANCE = new CreateOwnerPasscodeScreen();

  public static final Parcelable.Creator<CreateOwnerPasscodeScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  @Override public int screenLayout() {
    return R.layout.passcodes_settings_create_or_edit_passcode;
  }

  @Override
  public Coordinator provideCoordinator(View view) {
    return Components.component(view,
        RealSettingsAppletScopeComponent.class).createOwnerPasscodeCoordinator();
  }

  public static final class Data {
    public final PasscodesSettings.RequestState requestState;
    /**
     * The first entry; in the coordinator, fewer than four characters means the first-entry step
     * is shown, and four or more means the confirmation step.
     */
    public final String unsavedOwnerPasscode;
    public final String unsavedOwnerPasscodeConfirmation;
    /**
     * Only the star group reads this; the switch between steps compares against the literal 4
     * instead.
     */
    public final int expectedPasscodeLength;

    public Data(
        PasscodesSettings.RequestState requestState,
        String unsavedOwnerPasscode,
        String unsavedOwnerPasscodeConfirmation,
        int expectedPasscodeLength) {
      this.requestState = requestState;
      this.unsavedOwnerPasscode = unsavedOwnerPasscode;
      this.unsavedOwnerPasscodeConfirmation = unsavedOwnerPasscodeConfirmation;
      this.expectedPasscodeLength = expectedPasscodeLength;
    }
  }
}
