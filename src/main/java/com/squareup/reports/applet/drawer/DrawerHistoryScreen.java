/*
 * Declares the singleton drawer history screen and the Presenter that fills its view with two cash
 * drawer shift cursors, one for ENDED shifts and one for CLOSED shifts. On load the presenter sets
 * up the action bar for the device and shows a disabled state if cash management is off. Otherwise
 * it reuses cursors it already holds or starts two asynchronous queries. Their callbacks share a
 * counter, so the view is filled only after both return. Clicking a row opens that shift's report
 * screen, and leaving the scope closes and drops both cursors.
 */
package com.squareup.reports.applet.drawer;

import android.os.Bundle;
import android.os.Parcelable;

import com.squareup.cashdrawershiftmanagerfactory.CashDrawerShiftManagerFactory;
import com.squareup.cashmanagement.CashDrawerShiftCursor;
import com.squareup.cashmanagement.CashDrawerShiftRow;
import com.squareup.cashmanagement.CashManagementSettings;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.Flows;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.InSection;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.protos.client.cashdrawers.CashDrawerShift;
import com.squareup.reports.applet.InReportsAppletScope;
import com.squareup.reports.applet.R;
import com.squareup.text.ShortForm;
import com.squareup.text.TimeFormat;
import com.squareup.ui.WithComponent;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.Subcomponent;

import flow.Flow;

import java.text.DateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import mortar.ViewPresenter;

@WithComponent(DrawerHistoryScreen.Component.class)
public final class DrawerHistoryScreen extends InReportsAppletScope implements LayoutScreen, InSection {
  public static final DrawerHistoryScreen INSTANCE = new DrawerHistoryScreen();
  /**
   * Parceling always restores the same INSTANCE, which is why the constructor is private and the
   * screen holds no state.
   */
  public static final Parcelable.Creator<DrawerHistoryScreen> CREATOR =
      ContainerTreeKey.PathCreator.<DrawerHistoryScreen>forSingleton(INSTANCE);

  @Override public Class<?> getSection() {
    return DrawerHistorySection.class;
  }

  private DrawerHistoryScreen() {
  }

  @Subcomponent
  public interface Component {
    void inject(DrawerHistoryView view);
  }

  @Override public int screenLayout() {
    return R.layout.drawer_history_view;
  }

  static class Presenter extends ViewPresenter<DrawerHistoryView> {
    private final Flow flow;

    private final Res res;
    private final Device device;
    private final DateFormat dateFormatter;
    private final DateFormat timeFormatter;
    private final CashDrawerShiftManagerFactory cashDrawerShiftManagerFactory;
    private final CashManagementSettings cashManagementSettings;

    /**
     * The cursors outlive a single view load. They stay open until onExitScope, so a later load in
     * the same scope reuses them instead of querying again.
     */
    CashDrawerShiftCursor unclosedCursor;
    CashDrawerShiftCursor closedCursor;

    @Inject Presenter(
        Flow flow,
        Res res,
        Device device,
        @ShortForm DateFormat dateFormatter,
        @TimeFormat DateFormat timeFormatter,
        CashDrawerShiftManagerFactory cashDrawerShiftManagerFactory,
        CashManagementSettings cashManagementSettings) {
      this.flow = flow;
      this.res = res;
      this.device = device;
      this.dateFormatter = dateFormatter;
      this.timeFormatter = timeFormatter;
      this.cashDrawerShiftManagerFactory = cashDrawerShiftManagerFactory;
      this.cashManagementSettings = cashManagementSettings;
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      MarinActionBar actionBar = getView().getActionBar();
      actionBar.resetConfig();

      // Phones and portrait screens under 10 inches get a back arrow that leaves this screen.
      // Larger layouts show only the title, with no up button.
      if (device.isPhoneOrPortraitLessThan10Inches()) {
        actionBar.setUpButtonTextBackArrow(res.getString(R.string.reports_drawer_history));
        actionBar.setUpButtonEnabled(true);
        actionBar.showUpButton(() -> Flows.goBackFrom(flow, DrawerHistoryScreen.class));
      } else {
        actionBar.setUpButtonGlyphAndText(null, res.getString(R.string.reports_drawer_history));
        actionBar.hideUpButton();
      }

      // Returns before any cursor work, so no queries run while cash management is disabled.
      if (!cashManagementSettings.isCashManagementEnabled()) {
        getView().showCashManagementDisabledState();
        return;
      }

      // Queries are skipped only when both cursors are non-null.
      if (hasCursors()) {
        setCursors();
      } else {
        // Both queries must finish before the cursors are shown.
        AtomicInteger loadedCount = new AtomicInteger(0);
        // The counter is local to this load, so callbacks from an earlier load only count toward
        // their own counter.
        cashDrawerShiftManagerFactory
            .getCashDrawerShiftManager()
            .getCashDrawerShifts(CashDrawerShift.State.ENDED, result -> {
              // The result is stored even if the view has gone. It is then kept for a later load,
              // or for onExitScope to close.
              unclosedCursor = result.get();
              // Whichever callback finishes second sees the count reach 2 and fills the view, so
              // the order in which ENDED and CLOSED return does not matter.
              if (loadedCount.incrementAndGet() == 2) {
                setCursors();
              }
            });
        cashDrawerShiftManagerFactory
            .getCashDrawerShiftManager()
            .getCashDrawerShifts(CashDrawerShift.State.CLOSED, result -> {
              closedCursor = result.get();
              if (loadedCount.incrementAndGet() == 2) {
                setCursors();
              }
            });
      }
    }

    /**
     * Formats the same date twice, once with the short date format and once with the time format,
     * and places them in the shared date_format phrase under the keys date and time.
     */
    CharSequence getDateString(CashDrawerShiftRow shift) {
      Date date = shift.getDate();
      return res.phrase(com.squareup.common.strings.R.string.date_format)
          .put("date", dateFormatter.format(date))
          .put("time", timeFormatter.format(date))
          .format();
    }

    void onProgressHidden() {
      getView().showList();
    }

    void onRowClicked(String shiftId) {
      flow.set(new DrawerReportScreen(shiftId));
    }

    private void setCursors() {
      DrawerHistoryView view = getView();
      // The view may have detached while the queries ran. The cursors stay held and are used by
      // the next load that finds them.
      if (view == null) return;
      view.setCursors(unclosedCursor, closedCursor);
      view.hideSpinner();

      // The empty state is shown, after the list is set, only when both cursors are empty. For
      // example, 0 ENDED plus 0 CLOSED shows it, while 1 plus 0 shows the list alone.
      if (unclosedCursor.size() + closedCursor.size() == 0) {
        view.showNoHistoryNullState();
      }
    }

    private boolean hasCursors() {
      return closedCursor != null && unclosedCursor != null;
    }

    @Override protected void onExitScope() {
      // Each cursor is closed and nulled on its own, so exit also works when a query never
      // returned or nothing was loaded.
      if (unclosedCursor != null) {
        unclosedCursor.close();
        unclosedCursor = null;
      }
      if (closedCursor != null) {
        closedCursor.close();
        closedCursor = null;
      }
      // Superclass cleanup runs last, after both cursors are released.
      super.onExitScope();
    }
  }
}
