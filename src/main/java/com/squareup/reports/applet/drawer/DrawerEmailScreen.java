/*
 * Declares a card screen that emails the report for one cash drawer shift, identified by a shift
 * id that is written to and read back from the Parcel. Its Presenter asks the shift manager to
 * email the report, then shows a confirmation message that depends on connectivity. It keeps a
 * sent flag in the saved Bundle so the message comes back, without animation, after a restore. The
 * presenter reads the shift id from the screen found in its view's context.
 */
package com.squareup.reports.applet.drawer;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.cashdrawershiftmanagerfactory.CashDrawerShiftManagerFactory;
import com.squareup.cashmanagement.CashManagementSettings;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.Flows;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.reports.applet.BaseEmailCardPresenter;
import com.squareup.reports.applet.InReportsAppletScope;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.WithComponent;
import com.squareup.util.Res;

import dagger.Subcomponent;

import flow.Flow;
import flow.path.Path;

import io.reactivex.Scheduler;

import javax.inject.Inject;

@CardScreen
@WithComponent(DrawerEmailScreen.Component.class)
public final class DrawerEmailScreen extends InReportsAppletScope implements LayoutScreen {
  /**
   * The creator reads exactly one string, matching doWriteToParcel. Adding a field means changing
   * both, in the same order.
   */
  public static final Parcelable.Creator<DrawerEmailScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> new DrawerEmailScreen(parcel.readString()));
  private final String shiftId;

  public DrawerEmailScreen(String shiftId) {
    this.shiftId = shiftId;
  }

  @Override public void doWriteToParcel(Parcel parcel, int flags) {
    parcel.writeString(shiftId);
  }

  @Override public int screenLayout() {
    return com.squareup.reports.applet.R.layout.drawer_email_card_view;
  }

  @Subcomponent
  public interface Component {
    void inject(DrawerEmailCardView view);
  }

  public static class Presenter extends BaseEmailCardPresenter {
    /**
     * Bundle key under which onSave stores the sent flag and onLoad reads it back.
     */
    private static final String EMAIL_SENT = "cash_drawer_email_sent";
    private final Flow flow;
    private final Res res;
    private final CashManagementSettings cashManagementSettings;
    private final CashDrawerShiftManagerFactory cashDrawerShiftManagerFactory;
    private final ConnectivityMonitor connectivityMonitor;
    /**
     * Starts false on a fresh presenter. It becomes true only in sendEmail or when restored from a
     * saved Bundle.
     */
    private boolean emailSent = false;

    @Inject public Presenter(
        Flow flow,
        Res res,
        CashDrawerShiftManagerFactory cashDrawerShiftManagerFactory,
        CashManagementSettings cashManagementSettings,
        ConnectivityMonitor connectivityMonitor,
        @Main Scheduler mainScheduler,
        @Main ThreadEnforcer threadEnforcer) {
      super(mainScheduler, threadEnforcer);
      this.flow = flow;
      this.res = res;
      this.cashDrawerShiftManagerFactory = cashDrawerShiftManagerFactory;
      this.cashManagementSettings = cashManagementSettings;
      this.connectivityMonitor = connectivityMonitor;
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      // A first load with a null Bundle shows no message; only restored state can re-show it.
      if (savedInstanceState != null) {
        emailSent = savedInstanceState.getBoolean(EMAIL_SENT);
        if (emailSent) {
          // Shown without animation, and connectivity is checked again, so the restored message
          // can differ from the one shown when the email was sent.
          showEmailMessage(/* animate */ false);
        }
      }
    }

    @Override public MarinActionBar.Config getActionBarConfig() {
      return new MarinActionBar.Config.Builder()
          .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X,
              res.getString(com.squareup.reports.applet.R.string.drawer_history_email_drawer_report))
          .showUpButton(this::onBackPressed)
          .build();
    }

    @Override protected void onSave(Bundle outState) {
      outState.putBoolean(EMAIL_SENT, emailSent);
    }

    @Override public boolean onBackPressed() {
      goBack();
      // Returning true reports the back press as handled by this presenter.
      return true;
    }

    @Override public void sendEmail(String emailAddress) {
      // The flag is set before the report is requested, so it is saved as sent whatever the
      // request does afterward.
      emailSent = true;
      cashDrawerShiftManagerFactory.getCashDrawerShiftManager()
          .emailCashDrawerShiftReport(screen().shiftId, emailAddress);
      // When offline, this shows the warning glyph and offline text instead of the envelope
      // confirmation. The request has still been handed to the shift manager by this point.
      showEmailMessage(/* animate */ true);
    }

    private DrawerEmailScreen screen() {
      // Requires an attached view whose context carries this screen as its current Path.
      return (DrawerEmailScreen) Path.get(getView().getContext());
    }

    private void goBack() {
      Flows.goBackPast(flow, DrawerEmailScreen.class);
    }

    private void showEmailMessage(boolean animate) {
      if (!connectivityMonitor.isConnected()) {
        getView().showEmailMessage(com.squareup.billhistoryui.R.string.no_internet_connection,
            com.squareup.reports.applet.R.string.drawer_history_email_message_offline,
            true, GlyphTypeface.Glyph.CIRCLE_WARNING, animate);
      } else {
        getView().showEmailMessage(com.squareup.reports.applet.R.string.drawer_history_email_message,
            GlyphTypeface.Glyph.CIRCLE_ENVELOPE, animate);
      }
    }

    @Override public String getDefaultEmailRecipient() {
      // The default recipient comes from the cash management settings, not from the shift being
      // emailed.
      return cashManagementSettings.getEmailRecipient();
    }
  }
}
