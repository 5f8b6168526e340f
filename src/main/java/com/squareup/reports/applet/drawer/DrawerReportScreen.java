/*
 * Defines a screen key that shows the report for one cash drawer shift, and the presenter that
 * fills it. The key carries only the shift id, which it writes to and reads back from a Parcel.
 * When the view loads, the presenter sets up the back, email and print buttons, then asks the
 * shift manager for the shift. A successful result is passed to the details presenter and filtered
 * to paid-in and paid-out events, newest first. The recycler adapter then reads those events and
 * the net total back through the presenter's getters. The shift field stays null until that
 * callback succeeds, and the getters that read it rely on the load having finished.
 */
package com.squareup.reports.applet.drawer;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.cashdrawershiftmanager.CashDrawerShiftManager;
import com.squareup.cashdrawershiftmanagerfactory.CashDrawerShiftManagerFactory;
import com.squareup.cashmanagement.CashManagementExtraPermissionsHolder;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.Flows;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.InSection;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.money.MoneyMath;
import com.squareup.protos.client.cashdrawers.CashDrawerShift;
import com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent;
import com.squareup.protos.common.Money;
import com.squareup.reports.applet.InReportsAppletScope;
import com.squareup.reports.applet.R;
import com.squareup.text.Formatter;
import com.squareup.ui.WithComponent;
import com.squareup.util.Res;
import com.squareup.util.Times;

import dagger.Subcomponent;

import flow.Flow;
import flow.path.Path;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import mortar.ViewPresenter;

@WithComponent(DrawerReportScreen.Component.class)
public final class DrawerReportScreen extends InReportsAppletScope implements LayoutScreen, InSection {

  /**
   * Rebuilds the screen by reading the single string written in doWriteToParcel, so reads here
   * must stay in the same order as the writes there.
   */
  public static final Parcelable.Creator<DrawerReportScreen> CREATOR = ContainerTreeKey.PathCreator.fromParcel(
      (in) -> new DrawerReportScreen(in.readString()));

  /**
   * The only state of this key: it picks the shift to load and is handed on to the email screen.
   */
  private final String shiftId;

  public DrawerReportScreen(String shiftId) {
    this.shiftId = shiftId;
  }

  @Override public Class<?> getSection() {
    return DrawerHistorySection.class;
  }

  /**
   * Writes just the shift id; any field added to the key must be written here and read back in
   * CREATOR in the same order.
   */
  @Override public void doWriteToParcel(Parcel dest, int flags) {
    dest.writeString(shiftId);
  }

  @Override public int screenLayout() {
    return R.layout.drawer_report_main_view;
  }

  /**
   * Depends on the screen key read from the view's context, so calls that use screen() only work
   * while a view is attached.
   */
  static class Presenter extends ViewPresenter<DrawerReportView> {
    private final Flow flow;
    private final Res res;
    private final CashDrawerShiftManagerFactory cashDrawerShiftManagerFactory;
    final CashDrawerDetailsPresenter detailsPresenter;
    private final Formatter<Money> moneyFormatter;
    private final CashManagementExtraPermissionsHolder cashManagementExtraPermissionsHolder;
    private final PaidInOutHistoryRowBinder paidInOutHistoryRowBinder;
    /**
     * Null until the first successful load, and replaced on each later success.
     */
    private CashDrawerShift shift;
    private DrawerReportRecyclerAdapter adapter;
    /**
     * Starts as an empty list in the constructor, so the adapter sees zero events before the shift
     * arrives instead of failing on null.
     */
    private List<CashDrawerShiftEvent> orderedPaidInOutEvents;
    private MarinActionBar actionBar;

    @Inject Presenter(Flow flow, Res res,
        CashDrawerShiftManagerFactory cashDrawerShiftManagerFactory,
        Formatter<Money> moneyFormatter, CashDrawerDetailsPresenter detailsPresenter,
        CashManagementExtraPermissionsHolder cashManagementExtraPermissionsHolder,
        PaidInOutHistoryRowBinder paidInOutHistoryRowBinder) {
      this.flow = flow;
      this.res = res;
      this.cashDrawerShiftManagerFactory = cashDrawerShiftManagerFactory;
      this.moneyFormatter = moneyFormatter;
      this.detailsPresenter = detailsPresenter;
      this.cashManagementExtraPermissionsHolder = cashManagementExtraPermissionsHolder;
      this.paidInOutHistoryRowBinder = paidInOutHistoryRowBinder;
      orderedPaidInOutEvents = new ArrayList<>();
    }

    /**
     * Resets the action bar before configuring it, so no buttons carry over from a previous
     * screen, and reloads the shift each time a view is taken.
     */
    @Override protected void onLoad(Bundle savedInstanceState) {
      actionBar = ActionBarView.findIn(getView());
      actionBar.resetConfig();

      actionBar.setUpButtonTextBackArrow(res.getString(R.string.drawer_history_drawer_report));
      actionBar.setUpButtonEnabled(true);
      // Hides the keyboard before going back, so it does not stay open over the previous screen.
      actionBar.showUpButton(() -> {
        getView().hideKeyboard();
        Flows.goBackFrom(flow, DrawerReportScreen.class);
      });

      actionBar.setSecondaryButtonGlyphNoText(GlyphTypeface.Glyph.ENVELOPE,
          res.getString(R.string.drawer_history_email_drawer_report));
      actionBar.showSecondaryButton(() -> flow.set(new DrawerEmailScreen(screen().shiftId)));

      actionBar.setThirdButtonGlyphNoText(GlyphTypeface.Glyph.PRINTER,
          res.getString(com.squareup.cashmanagement.R.string.cash_drawer_print_report));
      // Prints whatever shift was last loaded into the field, not a fresh copy.
      actionBar.showThirdButton(
          () -> cashDrawerShiftManagerFactory.getCashDrawerShiftManager()
              .printCashDrawerShiftReport(shift, cashManagementExtraPermissionsHolder));

      loadCashDrawerShift();
    }

    private DrawerReportScreen screen() {
      return Path.get(getView().getContext());
    }

    /**
     * Only a Success result changes state; any other result leaves the previous shift, events and
     * adapter as they were.
     */
    private void loadCashDrawerShift() {
      cashDrawerShiftManagerFactory.getCashDrawerShiftManager()
          .getCashDrawerShift(screen().shiftId, result -> {
            CashDrawerShiftManager.CashDrawerShiftResult get = result.get();
            // Built fresh on each load, so a reload replaces the old events instead of adding to
            // them.
            List<CashDrawerShiftEvent> paidInOutEvents = new ArrayList<>();
            if (get instanceof CashDrawerShiftManager.CashDrawerShiftResult.Success) {
              shift = ((CashDrawerShiftManager.CashDrawerShiftResult.Success) get).getCashDrawerShift();
              detailsPresenter.setShift(shift);
              for (CashDrawerShiftEvent event : shift.events) {
                // Keeps only cash paid in and paid out; every other event type is left out of the
                // list.
                if (event.event_type == CashDrawerShiftEvent.Type.PAID_IN
                    || event.event_type == CashDrawerShiftEvent.Type.PAID_OUT) {
                  paidInOutEvents.add(event);
                }
              }

              // Newest events first.
              Collections.sort(paidInOutEvents,
                  (e1, e2) -> Long.compare(Times.tryParseIso8601Date(e2.occurred_at.date_string).getTime(),
                      Times.tryParseIso8601Date(e1.occurred_at.date_string).getTime()));

              // Must be assigned before the adapter is built, since the adapter reads events back
              // through getPaidInOutEvent and getPaidInOutEventsSize.
              orderedPaidInOutEvents = paidInOutEvents;
              // Passes whether any paid-in or paid-out events exist. With none, the flag is false.
              adapter = createAdapter(!paidInOutEvents.isEmpty());

              // The view may be gone by the time the shift arrives.
              if (hasView()) getView().recyclerView.setAdapter(adapter);
              // Runs even when no view is attached, on the adapter that was just built.
              adapter.notifyDataSetChanged();
            }
          });
    }

    private DrawerReportRecyclerAdapter createAdapter(boolean isNonZeroPaidInOutEvents) {
      return new DrawerReportRecyclerAdapter(this, moneyFormatter, isNonZeroPaidInOutEvents,
          paidInOutHistoryRowBinder);
    }

    /**
     * Position indexes the newest-first list, so position 0 is the most recent paid-in or paid-out
     * event.
     */
    public CashDrawerShiftEvent getPaidInOutEvent(int position) {
      return orderedPaidInOutEvents.get(position);
    }

    public int getPaidInOutEventsSize() {
      return orderedPaidInOutEvents.size();
    }

    /**
     * Net paid-in total, for example 50.00 paid in and 20.00 paid out gives 30.00; it reads the
     * loaded shift, so it needs a successful load first.
     */
    public Money getPaidInOutTotal() {
      return MoneyMath.subtract(shift.cash_paid_in_money, shift.cash_paid_out_money);
    }
  }

  /**
   * Used by DrawerReportView's constructor to inject its presenter.
   */
  @Subcomponent
  public interface Component {
    void inject(DrawerReportView drawerReportView);
  }
}
