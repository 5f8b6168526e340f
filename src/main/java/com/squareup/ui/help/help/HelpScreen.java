/*
 * Singleton container key for the help screen. It names the layout, the analytics name and the
 * section, and gives the view a coordinator taken from the RealHelpAppletScopeComponent found on
 * that view. The nested Runner interface is the coordinator's only dependency for data, the action
 * bar, back presses and clicks.
 */
package com.squareup.ui.help.help;

import android.content.Context;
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
import com.squareup.ui.help.HelpAppletContent;
import com.squareup.ui.help.InHelpAppletScope;
import com.squareup.ui.help.RealHelpAppletScopeComponent;

import io.reactivex.Observable;

public class HelpScreen extends InHelpAppletScope
    implements LayoutScreen, CoordinatorProvider, InSection {

  public static final HelpScreen INSTANCE = new HelpScreen();
  /**
   * Restoring from a parcel returns the same INSTANCE, so the key stays a singleton.
   */
  public static final Parcelable.Creator<HelpScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private HelpScreen() {}

  @Override public Class<?> getSection() {
    return HelpSection.class;
  }

  @Override public int screenLayout() {
    return R.layout.help_section;
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.SUPPORT_HELP;
  }

  /**
   * The component is looked up from the view itself, so the view has to sit where that component
   * can be reached.
   */
  @Override public Coordinator provideCoordinator(View view) {
    RealHelpAppletScopeComponent component =
        Components.component(view, RealHelpAppletScopeComponent.class);
    return component.helpCoordinator();
  }

  public interface Runner {
    /**
     * Every emission replaces all of the rows shown on screen.
     */
    Observable<HelpScreenData> helpScreenData();

    MarinActionBar.Config getActionBarConfig(String title);

    void onBackPressed();

    void helpContentClicked(Context context, HelpAppletContent helpAppletContent);

    boolean appRefreshEnabled();
  }
}
