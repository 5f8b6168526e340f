/*
 * A singleton card screen for ending the current cash drawer shift. Its presenter first loads that
 * shift into the shared details presenter. When asked to end the drawer, it ends the shift,
 * closing it at the counted amount if one was entered, then shows the end message and dismisses
 * itself after one second. A saved "ended" flag makes a restored screen go straight to the end
 * message instead of loading the shift again. Every way out revokes the extra view-amount
 * permission and pops the flow back past this screen.
 */
package com.squareup.reports.applet.drawer;

import android.os.Bundle;
import android.os.Parcelable;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.cashdrawershiftmanager.CashDrawerShiftManager;
import com.squareup.cashdrawershiftmanagerfactory.CashDrawerShiftManagerFactory;
import com.squareup.cashmanagement.CashManagementExtraPermissionsHolder;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.Flows;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.protos.client.cashdrawers.CashDrawerShift;
import com.squareup.protos.common.Money;
import com.squareup.reports.applet.InReportsAppletScope;
import com.squareup.reports.applet.R;
import com.squareup.reports.applet.ReportsAppletSectionsListPresenter;
import com.squareup.thread.executor.MainThread;
import com.squareup.ui.WithComponent;
import com.squareup.util.Res;

import dagger.Subcomponent;

import flow.Flow;

import javax.inject.Inject;

import mortar.ViewPresenter;

@WithComponent(EndCurrentDrawerScreen.Component.class)
@CardScreen public final class EndCurrentDrawerScreen extends InReportsAppletScope
    implements LayoutScreen {
  /**
   * The constructor is private, so this is the only instance, and CREATOR is built from it so
   * unparceling yields this same key.
   */
  public static final EndCurrentDrawerScreen INSTANCE = new EndCurrentDrawerScreen();

  private EndCurrentDrawerScreen() {
  }

  public static final Parcelable.Creator<EndCurrentDrawerScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(EndCurrentDrawerScreen.INSTANCE);

  @Override public int screenLayout() {
    return R.layout.end_current_drawer_card_view;
  }

  @Subcomponent
  public interface Component {
    /**
     * Lets the view get its presenter injected through this screen's subcomponent.
     */
    void inject(EndCurrentDrawerCardView view);
  }

  static class Presenter extends ViewPresenter<EndCurrentDrawerCardView> {
    private final Flow flow;
    private final Res res;
    private final CashDrawerShiftManagerFactory cashDrawerShiftManagerFactory;
    private final ReportsAppletSectionsListPresenter reportsAppletSectionsListPresenter;
    private final MainThread mainThread;
    private final Analytics analytics;
    /**
     * Package-visible, unlike the other fields, so other code in this package can reach the
     * details shown on the card.
     */
    final CashDrawerDetailsPresenter detailsPresenter;
    private final CashManagementExtraPermissionsHolder cashManagementExtraPermissionsHolder;

    /**
     * Held as one Runnable so the reference passed to executeDelayed is the same one passed to
     * cancel; a fresh method reference each time would not match and would never be cancelled.
     */
    private final Runnable autoCloseDrawerRunnable = this::autoCloseDrawer;

    static final String DRAWER_ENDED = "current_cash_drawer_ended";
    /**
     * Set once the shift has been ended here, or restored as ended. It is written to the bundle in
     * onSave and decides whether the up button logs a manual close.
     */
    private boolean drawerEnded = false;

    @Inject Presenter(Flow flow, Res res,
        CashDrawerShiftManagerFactory cashDrawerShiftManagerFactory,
        ReportsAppletSectionsListPresenter reportsAppletSectionsListPresenter,
        MainThread mainThread, Analytics analytics,
        CashDrawerDetailsPresenter detailsPresenter,
        CashManagementExtraPermissionsHolder cashManagementExtraPermissionsHolder) {
      this.flow = flow;
      this.res = res;
      this.cashDrawerShiftManagerFactory = cashDrawerShiftManagerFactory;
      this.reportsAppletSectionsListPresenter = reportsAppletSectionsListPresenter;
      this.mainThread = mainThread;
      this.analytics = analytics;
      this.detailsPresenter = detailsPresenter;
      this.cashManagementExtraPermissionsHolder = cashManagementExtraPermissionsHolder;
    }

    @Override protected void onExitScope() {
      // Drops a pending auto-close so it cannot navigate after the scope is gone.
      mainThread.cancel(autoCloseDrawerRunnable);
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      // A null bundle, which is the first load, or a false flag takes the else branch and loads
      // the shift. A restored true flag skips loading because the shift is already over.
      if (savedInstanceState != null && savedInstanceState.getBoolean(DRAWER_ENDED)) {
        drawerEnded = true;
        getView().showEndDrawerMessage();

      } else {
        CashDrawerShift currentShift = cashDrawerShiftManagerFactory.getCashDrawerShiftManager()
            .getCurrentCashDrawerShift();

        // With no current shift, nothing is loaded into detailsPresenter.
        if (currentShift != null) {
          cashDrawerShiftManagerFactory.getCashDrawerShiftManager()
              .getCashDrawerShift(currentShift.client_cash_drawer_shift_id,
                  result -> {
                    CashDrawerShiftManager.CashDrawerShiftResult shiftResult = result.get();
                    // Only a Success result fills in the details; any other result is ignored and
                    // leaves them unset.
                    if (shiftResult
                        instanceof CashDrawerShiftManager.CashDrawerShiftResult.Success) {
                      CashDrawerShift shift =
                          ((CashDrawerShiftManager.CashDrawerShiftResult.Success) shiftResult)
                              .getCashDrawerShift();
                      detailsPresenter.setShift(shift);
                      detailsPresenter.formatForEndCurrentDrawer();
                    }
                  }
              );
        }
      }

      // Runs on both branches, so the close button is always configured.
      getView().getActionBar()
          .setConfig(new MarinActionBar.Config.Builder()
              .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X,
                  res.getString(R.string.current_drawer_end_drawer))
              .setUpButtonTextCentered(true)
              .showUpButton(() -> {
                      // Closing before the drawer was ended logs nothing.
                      if (drawerEnded) {
                        analytics.logAction(
                            RegisterActionName.CASH_MANAGEMENT_END_DRAWER_CLOSE_MANUALLY);
                      }
                      onBackPressed();
                    }
              )
              .build());
    }

    @Override protected void onSave(Bundle outState) {
      outState.putBoolean(DRAWER_ENDED, drawerEnded);
    }

    /**
     * Returns true to consume the back press. The permission is revoked before navigating, so it
     * does not outlive this screen.
     */
    public boolean onBackPressed() {
      cashManagementExtraPermissionsHolder.revokeHasViewAmountInCashDrawerPermission();
      Flows.goBackPast(flow, EndCurrentDrawerScreen.class);
      return true;
    }

    void endDrawer() {
      // A null amount means no actual drawer amount was entered. Such a shift is ended but not
      // closed.
      Money endingCash = detailsPresenter.getActualInDrawer();

      if (endingCash == null) { // No actual drawer amount was given
        cashDrawerShiftManagerFactory.getCashDrawerShiftManager()
            .endCurrentCashDrawerShift(cashManagementExtraPermissionsHolder);
      } else {
        // End the current shift, also closing it at the specified amount
        cashDrawerShiftManagerFactory.getCashDrawerShiftManager()
            .endAndCloseCurrentCashDrawerShift(endingCash, cashManagementExtraPermissionsHolder);
      }
      reportsAppletSectionsListPresenter.refreshIfSidebar();
      // Set before the animation and the delayed close, so an onSave in between keeps the ended
      // state.
      drawerEnded = true;
      getView().animateToEndDrawerMessage();
      // Schedules the automatic close 1000 ms later; onExitScope cancels it if the scope ends
      // first.
      mainThread.executeDelayed(autoCloseDrawerRunnable, 1000L);
    }

    private void autoCloseDrawer() {
      // The view may be gone by the time the delayed runnable fires. In that case nothing is
      // logged and no navigation happens.
      if (getView() != null) {
        analytics.logAction(RegisterActionName.CASH_MANAGEMENT_END_DRAWER_CLOSE_AUTOMATICALLY);
        onBackPressed();
      }
    }
  }
}
