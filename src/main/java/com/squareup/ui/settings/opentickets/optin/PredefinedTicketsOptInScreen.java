/*
 * Declares the card screen where the user opts in to predefined tickets, placed under
 * PredefinedTicketsOptInScope and the open tickets section, with the
 * predefined_tickets_opt_in_view layout. There is one shared INSTANCE, which CREATOR hands back on
 * restore. Component injects the view, and Presenter supplies the action bar title and reacts to
 * the view's actions. Tapping up turns predefined tickets off, and opting in sets Flow to an
 * EditTicketGroupScreen built with 0.
 */
package com.squareup.ui.settings.opentickets.optin;

import android.os.Parcelable;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.container.layer.InSection;
import com.squareup.settingsapplet.R;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.settings.SettingsCardPresenter;
import com.squareup.ui.settings.opentickets.OpenTicketsSection;
import com.squareup.ui.settings.opentickets.ticketgroups.EditTicketGroupScreen;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.Subcomponent;

import flow.Flow;

import javax.inject.Inject;

/**
 * Displays information about predefined tickets and lets the user opt in.
 */

@CardScreen
@WithComponent(PredefinedTicketsOptInScreen.Component.class)
public class PredefinedTicketsOptInScreen extends RegisterTreeKey implements LayoutScreen,
    InSection {

  /**
   * The only instance, since the constructor is private; CREATOR restores to this same object.
   */
  public static final PredefinedTicketsOptInScreen INSTANCE = new PredefinedTicketsOptInScreen();
  public static final Parcelable.Creator<PredefinedTicketsOptInScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private PredefinedTicketsOptInScreen() { }

  @Override public Object getParentKey() {
    return PredefinedTicketsOptInScope.INSTANCE;
  }

  @Override public int screenLayout() {
    return R.layout.predefined_tickets_opt_in_view;
  }

  @Override public Class<?> getSection() {
    return OpenTicketsSection.class;
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.SETTINGS_USE_PREDEFINED_TICKETS;
  }

  /**
   * Returns the superclass value unchanged.
   */
  @Override public String getNameForLogging() {
    return super.getNameForLogging();
  }

  @Subcomponent
  public interface Component {
    void inject(PredefinedTicketsOptInView view);
  }

  /**
   * Receives the view through takeView and dropView from PredefinedTicketsOptInView and reads and
   * writes OpenTicketsSettings directly.
   */
  public static class Presenter
      extends SettingsCardPresenter<PredefinedTicketsOptInView> {
    private final OpenTicketsSettings openTicketsSettings;
    private final Res res;

    @Inject Presenter(
        Device device,
        Flow flow,
        OpenTicketsSettings openTicketsSettings,
        Res res) {
      super(device, flow);
      this.openTicketsSettings = openTicketsSettings;
      this.res = res;
    }

    /**
     * Ties this presenter to PredefinedTicketsOptInScreen.
     */
    @Override public Class<? extends RegisterTreeKey> screenForAssertion() {
      return PredefinedTicketsOptInScreen.class;
    }

    @Override public String getActionbarText() {
      return res.getString(R.string.predefined_tickets_opt_in_title);
    }

    /**
     * Leaving through Up counts as declining, so the predefined tickets setting is switched off.
     */
    @Override public void onUpClicked() {
      openTicketsSettings.setPredefinedTicketsEnabled(false);
    }

    /**
     * Called from the view's debounced confirm button.
     */
    void onOptInClicked() {
      flow.set(new EditTicketGroupScreen(0));
    }
  }
}
