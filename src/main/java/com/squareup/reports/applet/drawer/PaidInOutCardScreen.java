/*
 * A singleton card screen for paid-in/out entries that reports CurrentDrawerSection as its
 * section. Its module binds the abstract PaidInOutScreenPresenter to this screen's Presenter, so
 * the paid-in/out view gets this subclass injected. The Presenter passes the shared cash-drawer
 * and money dependencies up to the base class. On its own it only sets up the action bar's up
 * button, which hides the keyboard and then navigates back from this screen.
 */
package com.squareup.reports.applet.drawer;

import android.os.Bundle;
import android.os.Parcelable;

import com.squareup.cashdrawer.CashDrawerTracker;
import com.squareup.cashdrawershiftmanagerfactory.CashDrawerShiftManagerFactory;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.Flows;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.container.layer.InSection;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.money.PriceLocaleHelper;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.reports.applet.InReportsAppletScope;
import com.squareup.reports.applet.R;
import com.squareup.text.Formatter;
import com.squareup.ui.WithComponent;
import com.squareup.util.Res;

import dagger.Binds;
import dagger.Subcomponent;

import flow.Flow;

import javax.inject.Inject;

@WithComponent(PaidInOutCardScreen.Component.class)
@CardScreen
public final class PaidInOutCardScreen extends InReportsAppletScope implements LayoutScreen,
    InSection {
  /**
   * The constructor is private, so CREATOR restores this same instance.
   */
  public static final PaidInOutCardScreen INSTANCE = new PaidInOutCardScreen();

  private PaidInOutCardScreen() {
  }

  @Override
  public Class<?> getSection() {
    return CurrentDrawerSection.class;
  }

  @Override
  public int screenLayout() {
    return R.layout.paid_in_out_main_view;
  }

  public static final Parcelable.Creator<PaidInOutCardScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(PaidInOutCardScreen.INSTANCE);

  @dagger.Module
  public static abstract class Module {
    /**
     * Any request for PaidInOutScreenPresenter in this subcomponent is satisfied by the Presenter
     * below.
     */
    @Binds abstract PaidInOutScreenPresenter providePaidInOutScreenPresenter(Presenter presenter);
  }

  @Subcomponent(modules = Module.class)
  public interface Component extends PaidInOutView.Component {
  }

  static class Presenter extends PaidInOutScreenPresenter {
    private Flow flow;
    private Res res;
    private MarinActionBar actionBar;

    @Inject Presenter(Flow flow,
        Res res,
        CashDrawerShiftManagerFactory cashDrawerShiftManagerFactory,
        PriceLocaleHelper priceLocaleHelper,
        Formatter<Money> moneyFormatter,
        CurrencyCode currency,
        CashDrawerTracker cashDrawerTracker,
        PaidInOutHistoryRowBinder paidInOutHistoryRowBinder) {
      super(cashDrawerShiftManagerFactory, priceLocaleHelper, moneyFormatter, currency,
          cashDrawerTracker, paidInOutHistoryRowBinder);
      this.flow = flow;
      this.res = res;
    }

    @Override protected void onLoad(Bundle savedState) {
      // The action bar is looked up inside the view again on every load, so a newly attached view
      // gets its own bar configured.
      actionBar = ActionBarView.findIn(getView());
      actionBar.setUpButtonTextX(res.getString(R.string.paid_in_out));
      actionBar.setUpButtonEnabled(true);
      // The cast assumes the attached view is a PaidInOutView. The keyboard is hidden before
      // navigating away.
      actionBar.showUpButton(() -> {
        ((PaidInOutView) getView()).hideKeyboard();
        Flows.goBackFrom(flow, PaidInOutCardScreen.class);
      });
    }
  }
}
