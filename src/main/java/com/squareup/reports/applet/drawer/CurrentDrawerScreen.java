/*
 * Defines a singleton reports screen for the current cash drawer shift, plus its presenter, which
 * chooses one of four view states: cash management disabled, loading, start drawer, or drawer in
 * progress. On load the presenter subscribes to the shift manager's current-shift stream and to
 * the cash-management-enabled setting, and each setting emission reruns updateCurrentDrawerScreen.
 * That method decides the state from local shift data and, when remote closing is enabled, first
 * confirms the open shift with the server. User actions (start, end, paid in/out, other drawers,
 * description edits) go through permission checks and the shift manager, then navigate with Flow.
 * Most methods call getView() directly, so a view must be attached when they run.
 */
package com.squareup.reports.applet.drawer;

import android.os.Bundle;
import android.os.Parcelable;

import com.squareup.cashdrawer.CashDrawerTracker;
import com.squareup.cashdrawershiftmanager.CashDrawerShiftManager;
import com.squareup.cashdrawershiftmanagerfactory.CashDrawerShiftManagerFactory;
import com.squareup.cashmanagement.CashManagementExtraPermissionsHolder;
import com.squareup.cashmanagement.CashManagementSettings;
import com.squareup.cashmanagement.addon.CashManagementAddOnTutorial;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.Flows;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.InSection;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.permissions.Employee;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.permissions.Permission;
import com.squareup.protos.client.cashdrawers.CashDrawerShift;
import com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent;
import com.squareup.protos.client.cashdrawers.GetCashDrawerShiftsRequest;
import com.squareup.protos.client.cashdrawers.GetCashDrawerShiftsResponse;
import com.squareup.protos.common.Money;
import com.squareup.register.widgets.WarningDialogScreen;
import com.squareup.reports.applet.InReportsAppletScope;
import com.squareup.reports.applet.R;
import com.squareup.reports.applet.ReportsAppletScope;
import com.squareup.reports.applet.ReportsAppletSectionsListPresenter;
import com.squareup.reports.applet.drawer.cashmanagementsettings.CashManagementSettingsCardScreen;
import com.squareup.server.cashmanagement.CashManagementService;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.thread.FileThread;
import com.squareup.thread.Main;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.WithComponent;
import com.squareup.user.UserToken;
import com.squareup.util.Device;
import com.squareup.util.Res;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.widgets.warning.WarningIds;

import dagger.Subcomponent;

import flow.Flow;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import kotlin.collections.SetsKt;

import mortar.ViewPresenter;

/**
 * Singleton key. The private constructor and INSTANCE make every navigation to this screen use the
 * same object.
 */
@WithComponent(CurrentDrawerScreen.Component.class)
public final class CurrentDrawerScreen extends InReportsAppletScope implements LayoutScreen,
    InSection {

  public static final CurrentDrawerScreen INSTANCE = new CurrentDrawerScreen();

  /**
   * Unparceling yields INSTANCE instead of building a new screen, so the singleton holds across
   * saved state.
   */
  public static final Parcelable.Creator<CurrentDrawerScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private CurrentDrawerScreen() {
  }

  /**
   * Ties this screen to CurrentDrawerSection through InSection.
   */
  @Override public Class<?> getSection() {
    return CurrentDrawerSection.class;
  }

  @Override public int screenLayout() {
    return R.layout.current_drawer_view;
  }

  /**
   * Subcomponent whose only member injects CurrentDrawerView.
   */
  @Subcomponent
  public interface Component {
    void inject(CurrentDrawerView view);
  }

  static class Presenter extends ViewPresenter<CurrentDrawerView> {

    /**
     * The last argument appends a suffix to the class name, giving this warning its own identity
     * string apart from other WarningDialogScreen instances.
     */
    private static final WarningDialogScreen CLOSED_REMOTELY_DIALOG = new WarningDialogScreen(
        new WarningIds(com.squareup.cashmanagement.R.string.current_drawer_closed_remotely_title,
            com.squareup.cashmanagement.R.string.current_drawer_closed_remotely_message),
        false,
        WarningDialogScreen.class.getSimpleName() + "-CLOSED_REMOTELY");

    private final Flow flow;
    private final Res res;
    private final Device device;
    private final String userToken;
    private final Scheduler fileScheduler;
    private final Scheduler mainScheduler;
    private final EmployeePermissionEnforcer employeePermissionEnforcer;
    private final Features features;
    private final ReportsAppletSectionsListPresenter reportsAppletSectionsListPresenter;
    /**
     * Package-visible. resetAndShowInProgressDrawerState hands it the shift before asking it to
     * format.
     */
    final CashDrawerDetailsPresenter detailsPresenter;
    private final CashManagementSettings cashManagementSettings;
    private final CashManagementService service;
    private final CashDrawerShiftManagerFactory cashDrawerShiftManagerFactory;
    private final CashDrawerTracker cashDrawerTracker;
    private final Formatter<Money> moneyFormatter;
    private final CashManagementExtraPermissionsHolder cashManagementExtraPermissionsHolder;
    private final EmployeeManagement employeeManagement;
    private final TutorialCore tutorialCore;
    /**
     * Set in onLoad. dropView disposes it only when the view being dropped is the one currently
     * held.
     */
    private Disposable currentShiftDisposable;

    /**
     * Only stores dependencies; no subscription starts until onLoad.
     */
    @Inject Presenter(
        Flow flow,
        Res res,
        Device device,
        @UserToken String userToken,
        @FileThread Scheduler fileScheduler,
        @Main Scheduler mainScheduler,
        EmployeePermissionEnforcer employeePermissionEnforcer,
        Features features,
        ReportsAppletSectionsListPresenter reportsAppletSectionsListPresenter,
        CashDrawerDetailsPresenter detailsPresenter,
        CashManagementSettings cashManagementSettings,
        CashManagementService service,
        CashDrawerShiftManagerFactory cashDrawerShiftManagerFactory,
        CashDrawerTracker cashDrawerTracker,
        Formatter<Money> moneyFormatter,
        CashManagementExtraPermissionsHolder cashManagementExtraPermissionsHolder,
        EmployeeManagement employeeManagement,
        TutorialCore tutorialCore) {
      this.flow = flow;
      this.res = res;
      this.device = device;
      this.userToken = userToken;
      this.fileScheduler = fileScheduler;
      this.mainScheduler = mainScheduler;
      this.employeePermissionEnforcer = employeePermissionEnforcer;
      this.features = features;
      this.reportsAppletSectionsListPresenter = reportsAppletSectionsListPresenter;
      this.detailsPresenter = detailsPresenter;
      this.cashManagementSettings = cashManagementSettings;
      this.service = service;
      this.cashDrawerShiftManagerFactory = cashDrawerShiftManagerFactory;
      this.cashDrawerTracker = cashDrawerTracker;
      this.moneyFormatter = moneyFormatter;
      this.cashManagementExtraPermissionsHolder = cashManagementExtraPermissionsHolder;
      this.employeeManagement = employeeManagement;
      this.tutorialCore = tutorialCore;
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      // Posted on every load, so returning to this screen posts the event again.
      tutorialCore.post(CashManagementAddOnTutorial.Event.REPORTS_APPLET_SHOWN.toString());

      // Captured once, so the subscriber below checks the view that existed at load time.
      final CurrentDrawerView view = getView();
      currentShiftDisposable =
          cashDrawerShiftManagerFactory.getCashDrawerShiftManager().getCurrentCashDrawerShiftOrEmpty()
              .subscribe(empty -> {
                if (view == null) {
                  return;
                }
                // Only the Empty signal is acted on here: with no current shift, the screen falls
                // back to the start-drawer state. Every other emission is ignored by this
                // subscriber.
                if (empty instanceof CashDrawerShiftManager.CurrentCashDrawerShiftOrEmpty.Empty) {
                  resetAndShowStartDrawerState();
                }
              });
      // Every emission of the enabled flag recomputes the whole screen state. disposeOnDetach ties
      // this subscription's lifetime to the view.
      Rx2Views.disposeOnDetach(view, () ->
          cashManagementSettings.cashManagementEnabled()
              .subscribe(aBoolean -> updateCurrentDrawerScreen()));

      MarinActionBar actionBar = view.getActionBar();
      // Clears the bar's previous setup before a fresh config is built and applied at the end.
      actionBar.resetConfig();
      MarinActionBar.Config.Builder config = new MarinActionBar.Config.Builder();
      // The Other Drawers button appears only when remote closing is enabled. A tap runs
      // otherDrawersClicked and its permission check.
      if (features.isEnabled(Features.Feature.REMOTELY_CLOSE_OPEN_CASH_DRAWERS)) {
        config.showSecondaryButton(this::otherDrawersClicked)
            .setSecondaryButtonTextColors(com.squareup.marin.R.color.marin_blue)
            .setSecondaryButtonTextNoGlyph(res.getString(R.string.reports_other_drawers));
      }
      // Small layouts get a back arrow that pops this screen. Larger ones keep the same title text
      // but hide the up button.
      if (device.isPhoneOrPortraitLessThan10Inches()) {
        config.setUpButtonTextBackArrow(res.getString(R.string.reports_current_drawer))
            .setUpButtonEnabled(true)
            .showUpButton(() -> Flows.goBackFrom(flow, CurrentDrawerScreen.class));
      } else {
        config.setUpButtonGlyphAndText(null, res.getString(R.string.reports_current_drawer))
            .hideUpButton();
      }
      actionBar.setConfig(config.build());
    }

    /**
     * Checks in priority order: disabled, enabled but needing a load, no local open shift, then an
     * open shift. The open shift is either confirmed with the server or shown directly.
     */
    private void updateCurrentDrawerScreen() {
      if (!cashManagementSettings.isCashManagementEnabled()) {
        getView().showCashManagementDisabledState();
        return;
      }

      // When the manager reports that cash management is enabled but still needs loading, it is
      // enabled with true and the start state is shown. The open-shift lookup below is skipped on
      // this pass.
      if (cashDrawerShiftManagerFactory.getCashDrawerShiftManager()
          .getCashManagementEnabledAndNeedsLoading()) {
        cashDrawerShiftManagerFactory.getCashDrawerShiftManager()
            .enableCashManagement(true);
        resetAndShowStartDrawerState();
        return;
      }

      final CashDrawerShift localOpenShift = cashDrawerShiftManagerFactory.getCashDrawerShiftManager()
          .getCurrentCashDrawerShift();
      // No local open shift means a drawer must be started.
      if (localOpenShift == null) {
        resetAndShowStartDrawerState();
        return;
      }

      if (features.isEnabled(Features.Feature.REMOTELY_CLOSE_OPEN_CASH_DRAWERS)) {
        requestOpenShift(localOpenShift);
      } else {
        resetAndShowInProgressDrawerState(localOpenShift);
      }
    }

    // Checks with the server whether the local open shift is still open; if it is gone, it was
    // closed remotely and is ended here as well.
    private void requestOpenShift(final CashDrawerShift localOpenShift) {
      // The loading state stays until the server answers or the view detaches.
      final CurrentDrawerView view = getView();
      view.showLoadingState();

      // Asks only for OPEN shifts whose id matches the current local shift. An empty result
      // therefore means the server no longer holds that shift open.
      GetCashDrawerShiftsRequest req = new GetCashDrawerShiftsRequest.Builder()
          .merchant_id(userToken)
          .include_state(Collections.singletonList(CashDrawerShift.State.OPEN))
          .selected_client_cash_drawer_shift_id(Collections.singletonList(
              cashDrawerShiftManagerFactory.getCashDrawerShiftManager()
                  .getCurrentCashDrawerShiftId()))
          .ignore_device_header_for_filter(false)
          .build();

      // An absent authorized value is turned into an empty shift list. It then takes the
      // closed-remotely path below, the same as a real empty answer.
      Rx2Views.disposeOnDetach(view, () -> service.getDrawerHistory(req)
          .successOrFailure()
          .map(response -> response.map(authorizedResponse -> {
            if (authorizedResponse.isPresent()) {
              return authorizedResponse.getValue();
            } else {
              return new GetCashDrawerShiftsResponse(Collections.emptyList());
            }
          }))
          .subscribe(successOrFailure -> successOrFailure.handle(r -> {
            // Empty list: show the dialog, end the local shift with the stored extra permissions,
            // then refresh the sidebar so it no longer shows an open drawer.
            if (r.cash_drawer_shifts.isEmpty()) {
              flow.set(CLOSED_REMOTELY_DIALOG);

              cashDrawerShiftManagerFactory.getCashDrawerShiftManager()
                  .endCurrentCashDrawerShift(cashManagementExtraPermissionsHolder);

              reportsAppletSectionsListPresenter.refreshIfSidebar();
            } else {
              resetAndShowInProgressDrawerState(localOpenShift);
            }
          }, failure -> {
            // On any failure the local shift is shown as still open.
            resetAndShowInProgressDrawerState(localOpenShift);
          })));
    }

    /**
     * Records whether the employee may see expected cash, opens the end-drawer screen, then asks
     * the tracker to open all cash drawers.
     */
    private void endDrawerClickedSuccess(boolean hasViewAmountInCashDrawerPermission) {
      cashManagementExtraPermissionsHolder
          .setHasViewAmountInCashDrawerPermission(hasViewAmountInCashDrawerPermission);

      flow.set(EndCurrentDrawerScreen.INSTANCE);

      cashDrawerTracker.openAllCashDrawers();
    }

    /**
     * Needs SUMMARIES_AND_REPORTS, or VIEW_CASH_DRAWER_REPORTS when granular report permissions
     * are on. Navigation happens only after access is granted.
     */
    void otherDrawersClicked() {
      Permission nonGranularPermission = Permission.SUMMARIES_AND_REPORTS;
      Permission permission = getPermission(nonGranularPermission);
      employeePermissionEnforcer.runWhenAccessGranted(permission, new EmployeePermissionEnforcer.When() {
        @Override public void success() {
          flow.set(OtherDrawersScreen.Companion.getINSTANCE());
        }
      });
    }

    /**
     * Example: with USE_REPORTS_GRANULAR_PERMISSIONS on, both OPEN_CASH_DRAWER and
     * SUMMARIES_AND_REPORTS become VIEW_CASH_DRAWER_REPORTS. With it off, the argument comes back
     * unchanged.
     */
    private Permission getPermission(Permission nonGranularPermission) {
      boolean granularPermissionsEnabled =
          features.isEnabled(Features.Feature.USE_REPORTS_GRANULAR_PERMISSIONS);
      return granularPermissionsEnabled ? Permission.VIEW_CASH_DRAWER_REPORTS : nonGranularPermission;
    }

    /**
     * Refills the starting-cash field with the formatted default on every reset, then switches
     * state.
     */
    void resetAndShowStartDrawerState() {
      getView().setStartingCashDefault(
          moneyFormatter.format(cashManagementSettings.getDefaultStartingCash()));
      getView().showStartDrawerState();
    }

    /**
     * The details presenter gets the shift before formatting. The paid in/out count is then
     * recomputed from the manager's current shift, not from this argument.
     */
    void resetAndShowInProgressDrawerState(CashDrawerShift startDrawerResponse) {
      detailsPresenter.setShift(startDrawerResponse);
      detailsPresenter.formatForCurrentDrawer();
      getView().setShiftDescription(startDrawerResponse.description);
      getView().showInProgressDrawerState();

      tutorialCore.post(CashManagementAddOnTutorial.Event.DRAWER_ALREADY_OPEN.toString());
      configurePaidInOutCount();
    }

    /**
     * Opens the settings card inside the reports applet scope.
     */
    void goToCashManagementSettingsCardScreen() {
      flow.set(new CashManagementSettingsCardScreen(ReportsAppletScope.INSTANCE));
    }

    /**
     * Creates the open shift through the manager and shows it at once as in progress. No server
     * check is made on this path.
     */
    void startCashDrawerShift(final Money startingCash) {
      tutorialCore.post(CashManagementAddOnTutorial.Event.START_DRAWER_PRESSED.toString());

      final CashDrawerShift currentOpenCashDrawerShift = cashDrawerShiftManagerFactory.getCashDrawerShiftManager()
          .createNewOpenCashDrawerShift(startingCash);
      resetAndShowInProgressDrawerState(currentOpenCashDrawerShift);
      reportsAppletSectionsListPresenter.refreshIfSidebar();
    }

    /**
     * With granular permissions, the current employee is checked directly and no prompt is shown.
     * Otherwise OPEN_CASH_DRAWER must be granted first, and the authorizing employee is checked.
     * In both paths a null employee means no expected-cash permission, but ending the drawer still
     * goes ahead.
     */
    void endDrawerClicked() {
      tutorialCore.post(CashManagementAddOnTutorial.Event.END_DRAWER_PRESSED.toString());

      if (features.isEnabled(Features.Feature.USE_REPORTS_GRANULAR_PERMISSIONS)) {
        Employee currentEmployee = employeeManagement.getCurrentEmployee();
        boolean hasPermission = currentEmployee != null
            && currentEmployee.hasAnyPermission(
            SetsKt.setOf(Permission.VIEW_EXPECTED_IN_CASH_DRAWER));
        endDrawerClickedSuccess(hasPermission);
      } else {
        employeePermissionEnforcer.runWhenAccessGranted(Permission.OPEN_CASH_DRAWER,
            new EmployeePermissionEnforcer.When() {
              @Override public void success() {
                Employee employee =
                    employeeManagement.getEmployeeByToken(getAuthorizedEmployeeToken());
                boolean hasViewAmountInCashDrawerPermission = employee != null
                    && employee.hasAnyPermission(
                    SetsKt.setOf(Permission.VIEW_EXPECTED_IN_CASH_DRAWER));
                endDrawerClickedSuccess(hasViewAmountInCashDrawerPermission);
              }
            });
      }
    }

    /**
     * Needs OPEN_CASH_DRAWER, or VIEW_CASH_DRAWER_REPORTS when granular permissions are on.
     */
    void paidInOutClicked() {
      Permission nonGranularPermission = Permission.OPEN_CASH_DRAWER;
      Permission permission = getPermission(nonGranularPermission);
      employeePermissionEnforcer.runWhenAccessGranted(permission,
          new EmployeePermissionEnforcer.When() {
            @Override public void success() {
              flow.set(PaidInOutScreen.INSTANCE);
            }
          });
    }

    /**
     * Drops the edit when no shift is current.
     */
    void saveShiftDescription(String newDescription) {
      if (cashDrawerShiftManagerFactory.getCashDrawerShiftManager().getCurrentCashDrawerShift() != null) {
        cashDrawerShiftManagerFactory.getCashDrawerShiftManager()
            .updateCurrentCashDrawerShiftDescription(newDescription);
      }
    }

    /**
     * Disposes only for the view currently held, so dropping a stale view leaves the live
     * subscription running.
     */
    @Override public void dropView(CurrentDrawerView view) {
      if (view == getView()) {
        currentShiftDisposable.dispose();
      }
      super.dropView(view);
    }

    /**
     * Counts PAID_IN and PAID_OUT events in the current shift. For example, events PAID_IN,
     * PAID_OUT, PAID_IN and one event of another type give 3. With no current shift the list is
     * empty and the count is 0.
     */
    private void configurePaidInOutCount() {
      CashDrawerShift cashDrawerShift = cashDrawerShiftManagerFactory.getCashDrawerShiftManager()
          .getCurrentCashDrawerShift();
      List<CashDrawerShiftEvent> events =
          cashDrawerShift != null ? cashDrawerShift.events : new ArrayList<>();

      int count = 0;
      for (CashDrawerShiftEvent event : events) {
        if (event.event_type == CashDrawerShiftEvent.Type.PAID_OUT
            || event.event_type == CashDrawerShiftEvent.Type.PAID_IN) {
          count = count + 1;
        }
      }

      getView().configurePaidInOutRowWithCount(count);
    }
  }
}
