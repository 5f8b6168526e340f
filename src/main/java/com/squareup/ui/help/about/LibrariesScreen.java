/*
 * Describes the open-source libraries screen of the help applet as a singleton navigation key. It
 * reports its analytics name, its section, its layout and how to obtain its coordinator.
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

public final class LibrariesScreen
    extends InHelpAppletScope implements LayoutScreen, CoordinatorProvider, InSection {
  public static final LibrariesScreen INSTANCE = new LibrariesScreen();
  public static final Parcelable.Creator<LibrariesScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(LibrariesScreen.INSTANCE);

  private LibrariesScreen() {
  }

  @Override
  public RegisterViewName getAnalyticsName() {
    return RegisterViewName.SUPPORT_LIBRARIES;
  }

  @Override
  public Class<?> getSection() {
    // Returns the same section class as AboutScreen, so both screens belong to the About section.
    return RealAboutSection.class;
  }

  @Override
  public int screenLayout() {
    return R.layout.libraries;
  }

  @Override
  public Coordinator provideCoordinator(View view) {
    // Reuses AboutScreen.Component instead of declaring its own, since that interface already
    // exposes librariesCoordinator().
    return Components.component(view, AboutScreen.Component.class).librariesCoordinator();
  }
}
