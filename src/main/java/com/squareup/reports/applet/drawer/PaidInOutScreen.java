/*
 * Defines the paid in/out screen as a single navigation key without fields. It shows
 * paid_in_out_main_view inside the current drawer section. Its dagger module binds the abstract
 * PaidInOutScreenPresenter to the nested Presenter, so code that asks for the base type gets this
 * one. The Presenter adds only the action bar: its up button hides the keyboard and goes back from
 * this screen, while the events and totals come from the base class.
 */
package com.squareup.reports.applet.drawer;

import android.os.Bundle;
import android.os.Parcelable;

import com.squareup.cashdrawer.CashDrawerTracker;
import com.squareup.cashdrawershiftmanagerfactory.CashDrawerShiftManagerFactory;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.Flows;
import com.squareup.container.LayoutScreen;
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

@WithComponent(PaidInOutScreen.Component.class)
public final class PaidInOutScreen extends InReportsAppletScope implements LayoutScreen, InSection {
    /**
     * There is one shared instance, and CREATOR is built from it with forSingleton, so restoring
     * the key from a parcel needs no saved fields.
     */
    public static final PaidInOutScreen INSTANCE = new PaidInOutScreen();
    public static final Parcelable.Creator<PaidInOutScreen> CREATOR = ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

    private PaidInOutScreen() {}

    @Override public int screenLayout() {
        return R.layout.paid_in_out_main_view;
    }

    @Override public Class<?> getSection() {
        return CurrentDrawerSection.class;
    }

    @dagger.Module
    public
    static abstract class Module {
        /**
         * Binds the base type, so anything that injects PaidInOutScreenPresenter receives this
         * screen's Presenter.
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

        @Inject
        Presenter(Flow flow, Res res, CashDrawerShiftManagerFactory cashDrawerShiftManagerFactory,
                  PriceLocaleHelper priceLocaleHelper, Formatter<Money> moneyFormatter, CurrencyCode currency,
                  CashDrawerTracker cashDrawerTracker, PaidInOutHistoryRowBinder paidInOutHistoryRowBinder) {
            super(cashDrawerShiftManagerFactory, priceLocaleHelper, moneyFormatter, currency,
                    cashDrawerTracker, paidInOutHistoryRowBinder);

            this.flow = flow;
            this.res = res;
        }

        /**
         * Runs each time the view loads, so the action bar is looked up again in the current view.
         */
        @Override
        protected void onLoad(Bundle savedInstanceState) {
            actionBar = ActionBarView.findIn(getView());
            actionBar.setUpButtonTextBackArrow(res.getString(R.string.paid_in_out));
            actionBar.setUpButtonEnabled(true);
            actionBar.showUpButton(() -> {
                // The keyboard is hidden before going back, so it does not stay open over the
                // previous screen.
                getView().hideKeyboard();
                Flows.goBackFrom(flow, PaidInOutScreen.class);
            });
        }
    }
}
