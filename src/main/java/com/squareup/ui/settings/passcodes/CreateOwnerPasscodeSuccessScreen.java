/*
 * Declares the single-instance full-sheet screen shown after an owner passcode is created, inside
 * the settings applet scope. It reuses the create-or-edit success layout and gets
 * CreateOwnerPasscodeSuccessCoordinator from the settings applet component found through the view.
 * Data carries only the request state the coordinator switches on.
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
public class CreateOwnerPasscodeSuccessScreen extends InSettingsAppletScope implements LayoutScreen,
    CoordinatorProvider {

  public static final CreateOwnerPasscodeSuccessScreen INSTANCE =
      new CreateOwnerPasscodeSuccessScreen();

  public static final Parcelable.Creator<CreateOwnerPasscodeSuccessScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  @Override public int screenLayout() {
    return R.layout.passcodes_settings_create_or_edit_passcode_success;
  }

  @Override
  public Coordinator provideCoordinator(View view) {
    return Components.component(view,
        RealSettingsAppletScopeComponent.class).createOwnerPasscodeSuccessCoordinator();
  }

  public static final class Data {
    /**
     * Package-private, so only code in this package reads it. The coordinator handles LOADING,
     * SUCCESS and the two failure states, and leaves the view unchanged for any other value.
     */
    final PasscodesSettings.RequestState status;

    public Data(PasscodesSettings.RequestState status) {
      this.status = status;
    }
  }
}
