/*
 * Singleton screen key for the call-support page, placed in the Jedi help scope and in
 * ContactSection. It lays out jedi_help_section, reports SUPPORT_CONTACT to analytics, and gets
 * its coordinator from the JediHelpScope component found through the view.
 */
package com.squareup.ui.help.contact;

import android.os.Parcelable;
import android.view.View;

import com.squareup.analytics.RegisterViewName;
import com.squareup.applet.help.R;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.InSection;
import com.squareup.coordinators.Coordinator;
import com.squareup.coordinators.CoordinatorProvider;
import com.squareup.dagger.Components;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.ui.help.jedi.InJediHelpScope;
import com.squareup.ui.help.jedi.JediHelpScope;

public class ContactScreen extends InJediHelpScope
    implements LayoutScreen, CoordinatorProvider, InSection {

  /**
   * The private constructor keeps this the only instance, and CREATOR is built from it through
   * forSingleton.
   */
  public static final ContactScreen INSTANCE = new ContactScreen();

  private ContactScreen() {}

  @Override public Class<?> getSection() {
    return ContactSection.class;
  }

  @Override public int screenLayout() {
    return R.layout.jedi_help_section;
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.SUPPORT_CONTACT;
  }

  public static final Parcelable.Creator<ContactScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  /**
   * Contract for supplying an action-bar config from a title; ContactCoordinator makes the same
   * call on HelpAppletScopeRunner.
   */
  public interface Runner {
    MarinActionBar.Config getActionBarConfig(String title);
  }

  @Override
  public Coordinator provideCoordinator(View view) {
    return Components.component(view, JediHelpScope.Component.class)
        .jediHelpCallUsCoordinator();
  }
}
