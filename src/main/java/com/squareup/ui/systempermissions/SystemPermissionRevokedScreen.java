/*
 * Declares the singleton modal screen that hosts SystemPermissionRevokedView in the main activity
 * scope. It names the layout and analytics view name and defines the Dagger subcomponent that
 * injects the view. The private constructor leaves INSTANCE as the only instance, and CREATOR is
 * built from it.
 */
package com.squareup.ui.systempermissions;

import android.os.Parcelable;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.spot.ModalBodyScreen;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.InMainActivityScope;

import dagger.Subcomponent;

@WithComponent(SystemPermissionRevokedScreen.Component.class)
public final class SystemPermissionRevokedScreen extends InMainActivityScope
    implements LayoutScreen, ModalBodyScreen {
  public static final SystemPermissionRevokedScreen INSTANCE = new SystemPermissionRevokedScreen();
  public static final Parcelable.Creator<SystemPermissionRevokedScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  @Subcomponent
  public interface Component {
    /**
     * Called from SystemPermissionRevokedView's constructor, which is how its presenter and
     * formatter arrive.
     */
    void inject(SystemPermissionRevokedView view);
  }

  public interface ParentComponent {
    Component systemPermissionRevokedScreenComponent();
  }

  private SystemPermissionRevokedScreen() {
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.SYSTEM_PERMISSIONS_PERMISSION_DENIED;
  }

  @Override public int screenLayout() {
    return com.squareup.common.bootstrap.R.layout.system_permission_revoked_view;
  }

  @Override public boolean getHideMaster() {
    return true;
  }
}
