/*
 * Defines a single-instance full-sheet screen inside the settings applet scope that shows the
 * create-or-edit success layout. Its view gets a coordinator taken from the settings applet
 * component found through that view. Data is an immutable pair of a flag and a request state.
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
public class CreateOrEditTeamPasscodeSuccessScreen extends InSettingsAppletScope implements LayoutScreen,
    CoordinatorProvider {

  public static final CreateOrEditTeamPasscodeSuccessScreen INSTANCE =
      new CreateOrEditTeamPasscodeSuccessScreen();

  /**
   * Restoring from a parcel yields INSTANCE again rather than a new object, so the screen stays a
   * single instance across state saving.
   */
  public static final Parcelable.Creator<CreateOrEditTeamPasscodeSuccessScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  @Override public int screenLayout() {
    // CreateOwnerPasscodeSuccessScreen returns this same layout, so both success screens share one
    // view hierarchy and its ids.
    return R.layout.passcodes_settings_create_or_edit_passcode_success;
  }

  @Override
  public Coordinator provideCoordinator(View view) {
    return Components.component(view,
        RealSettingsAppletScopeComponent.class).createOrEditTeamPasscodeSuccessCoordinator();
  }

  public static final class Data {
    final boolean passcodePreviouslyCreated;
    final PasscodesSettings.RequestState status;

    public Data(boolean passcodePreviouslyCreated, PasscodesSettings.RequestState status) {
      this.passcodePreviouslyCreated = passcodePreviouslyCreated;
      this.status = status;
    }
  }
}
