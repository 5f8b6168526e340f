/*
 * Declares the full-sheet passcode entry screen as a singleton key in the settings applet scope.
 * It names its layout and obtains its coordinator from the RealSettingsAppletScopeComponent
 * attached to the view. The nested Data class is the immutable snapshot the coordinator renders on
 * each emission.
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
public class CreateOrEditTeamPasscodeScreen extends InSettingsAppletScope implements LayoutScreen,
    CoordinatorProvider {
  public static final CreateOrEditTeamPasscodeScreen INSTANCE = new CreateOrEditTeamPasscodeScreen();

  /**
   * The creator is built from INSTANCE, the only instance this class makes.
   */
  public static final Parcelable.Creator<CreateOrEditTeamPasscodeScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(CreateOrEditTeamPasscodeScreen.INSTANCE);

  @Override public int screenLayout() {
    return R.layout.passcodes_settings_create_or_edit_passcode;
  }

  @Override public Coordinator provideCoordinator(View view) {
    return Components.component(view, RealSettingsAppletScopeComponent.class)
        .createOrEditTeamPasscodeCoordinator();
  }

  public static final class Data {

    /**
     * Chooses between the create and edit titles and picks the wording of the success header.
     */
    final boolean passcodePreviouslyCreated;

    /**
     * Holds the digits entered but not yet saved; the coordinator shows one per box and refuses to
     * save while there are fewer than four.
     */
    final String unsavedTeamPasscode;

    final int expectedPasscodeLength;

    final PasscodesSettings.RequestState requestState;

    public Data(
        boolean passcodePreviouslyCreated,
        String unsavedTeamPasscode,
        int expectedPasscodeLength,
        PasscodesSettings.RequestState requestState
    ) {
      this.passcodePreviouslyCreated = passcodePreviouslyCreated;
      this.unsavedTeamPasscode = unsavedTeamPasscode;
      this.expectedPasscodeLength = expectedPasscodeLength;
      this.requestState = requestState;
    }
  }
}
