/*
 * Provides the Android view for the cash management settings card. It injects its presenter from
 * the screen's Component found through the Context, finds its action bar, and attaches to and
 * detaches from the presenter with the window lifecycle. Toggle events and requests for formatting
 * objects are forwarded to the presenter, which passes most of them on to the shared settings
 * helper.
 */
package com.squareup.reports.applet.drawer.cashmanagementsettings;

import android.content.Context;
import android.util.AttributeSet;

import com.squareup.dagger.Components;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.money.PriceLocaleHelper;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.settings.cashmanagement.CashManagementSettingsBaseView;
import com.squareup.text.Formatter;
import com.squareup.ui.HasActionBar;

import javax.inject.Inject;

public class CashManagementSettingsCardView extends CashManagementSettingsBaseView
        implements HasActionBar {
    private MarinActionBar actionBar;

    @Inject CashManagementSettingsCardScreen.Presenter presenter;

    public CashManagementSettingsCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection happens in the constructor so that presenter is set before onFinishInflate
        // uses it; this needs the Context to carry a CashManagementSettingsCardScreen.Component.
        Components.<CashManagementSettingsCardScreen.Component>component(context, CashManagementSettingsCardScreen.Component.class).inject(this);
    }
    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        // The action bar is looked up before takeView, so it is already present when the presenter
        // starts working with the view.
        this.actionBar = ActionBarView.findIn(this);
        presenter.takeView(this);
    }

    @Override protected void onDetachedFromWindow() {
        // Detaches from the presenter before the superclass detach.
        presenter.dropView(this);
        super.onDetachedFromWindow();
    }

    @Override public boolean onBackPressed() {
        // Back is handled like up: the settings are restored and the screen is left, and true is
        // always returned.
        return presenter.onUpPressed();
    }

    @Override
    public MarinActionBar getActionBar() {
        return this.actionBar;
    }

    @Override protected void enableCashManagementToggled(boolean enabled) {
        presenter.enableCashManagementToggled(enabled);
    }

    @Override protected void enableAutoEmailToggled(boolean enabled) {
        presenter.enableAutoEmailToggled(enabled);
    }

    @Override protected Formatter<Money> getMoneyFormatter() {
        return presenter.getMoneyFormatter();
    }

    @Override protected CurrencyCode getCurrencyCode() {
        return presenter.getCurrencyCode();
    }

    @Override protected PriceLocaleHelper getPriceLocaleHelper() {
        return presenter.getPriceLocaleHelper();
    }
}
