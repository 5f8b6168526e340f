/*
 * Describes the About screen of the help applet as a singleton navigation key that names its
 * analytics view, its section, its layout and where its coordinator comes from. The nested
 * Component interface exposes the coordinators for this screen and for sibling screens, and
 * LibrariesScreen looks up its coordinator through the same interface.
 */
package com.squareup.ui.help.about;

import android.os.Parcelable;
import android.view.View;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.InSection;
import com.squareup.coordinators.Coordinator;
import com.squareup.coordinators.CoordinatorProvider;
import com.squareup.dagger.Components;
import com.squareup.ui.help.InHelpAppletScope;
import com.squareup.ui.help.about.impl.R;

public final class AboutScreen
    extends InHelpAppletScope implements LayoutScreen, CoordinatorProvider, InSection {
  /**
   * Only instance, since the constructor is private. CREATOR hands back this same object when the
   * key is restored from a Parcel.
   */
  public static final AboutScreen INSTANCE = new AboutScreen();
  public static final Parcelable.Creator<AboutScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(AboutScreen.INSTANCE);

  private AboutScreen() {
  }

  @Override
  public RegisterViewName getAnalyticsName() {
    return RegisterViewName.SUPPORT_ABOUT;
  }

  @Override
  public Class<?> getSection() {
    return RealAboutSection.class;
  }

  @Override
  public int screenLayout() {
    return R.layout.about;
  }

  @Override
  public Coordinator provideCoordinator(View view) {
    // The Component is fetched from the view on each call rather than stored, so the coordinator
    // comes from whatever graph the view is attached to.
    return Components.component(view, Component.class).aboutCoordinator();
  }

  public interface Component {
    AboutCoordinator aboutCoordinator();

    LibrariesCoordinator librariesCoordinator();

    NtepCoordinator ntepCoordinator();
  }
}
