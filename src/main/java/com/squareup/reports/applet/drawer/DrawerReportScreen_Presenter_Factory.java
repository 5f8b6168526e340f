/*
 * Dagger factory that builds DrawerReportScreen.Presenter from seven providers, one per
 * constructor argument. Each call to get pulls a value from every provider and passes them to
 * newInstance, which calls the constructor directly. Whether the same presenter comes back across
 * calls depends on how the providers and component are scoped, not on this class.
 */
package com.squareup.reports.applet.drawer;

import com.squareup.cashdrawershiftmanagerfactory.CashDrawerShiftManagerFactory;
import com.squareup.cashmanagement.CashManagementExtraPermissionsHolder;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class DrawerReportScreen_Presenter_Factory implements Factory<DrawerReportScreen.Presenter> {

    private final Provider<Flow> flowProvider;

    private final Provider<Res> resProvider;

    private final Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider;

    private final Provider<Formatter<Money>> moneyFormatterProvider;

    private final Provider<CashDrawerDetailsPresenter> detailsPresenterProvider;

    private final Provider<CashManagementExtraPermissionsHolder> cashManagementExtraPermissionsHolderProvider;

    private final Provider<PaidInOutHistoryRowBinder> paidInOutHistoryRowBinderProvider;

    /**
     * Keeps the providers without calling them; no value is requested until get runs.
     */
    public DrawerReportScreen_Presenter_Factory(Provider<Flow> flowProvider, Provider<Res> resProvider,
                                                Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider,
                                                Provider<Formatter<Money>> moneyFormatterProvider,
                                                Provider<CashDrawerDetailsPresenter> detailsPresenterProvider,
                                                Provider<CashManagementExtraPermissionsHolder> cashManagementExtraPermissionsHolderProvider,
                                                Provider<PaidInOutHistoryRowBinder> paidInOutHistoryRowBinderProvider) {
        this.flowProvider = flowProvider;
        this.resProvider = resProvider;
        this.cashDrawerShiftManagerFactoryProvider = cashDrawerShiftManagerFactoryProvider;
        this.moneyFormatterProvider = moneyFormatterProvider;
        this.detailsPresenterProvider = detailsPresenterProvider;
        this.cashManagementExtraPermissionsHolderProvider = cashManagementExtraPermissionsHolderProvider;
        this.paidInOutHistoryRowBinderProvider = paidInOutHistoryRowBinderProvider;
    }

    /**
     * Asks each provider once per call, in the constructor's argument order: flow, res, shift
     * manager factory, money formatter, details presenter, permissions holder and row binder.
     */
    @Override
    public DrawerReportScreen.Presenter get() {
        return newInstance(flowProvider.get(), resProvider.get(), cashDrawerShiftManagerFactoryProvider.get(), moneyFormatterProvider.get(), detailsPresenterProvider.get(), cashManagementExtraPermissionsHolderProvider.get(), paidInOutHistoryRowBinderProvider.get());
    }

    /**
     * Static entry point that wraps the seven providers in a new factory, with arguments in the
     * same order as the constructor.
     */
    public static DrawerReportScreen_Presenter_Factory create(Provider<Flow> flowProvider, Provider<Res> resProvider,
                                                              Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider,
                                                              Provider<Formatter<Money>> moneyFormatterProvider,
                                                              Provider<CashDrawerDetailsPresenter> detailsPresenterProvider,
                                                              Provider<CashManagementExtraPermissionsHolder> cashManagementExtraPermissionsHolderProvider,
                                                              Provider<PaidInOutHistoryRowBinder> paidInOutHistoryRowBinderProvider) {
        return new DrawerReportScreen_Presenter_Factory(flowProvider, resProvider, cashDrawerShiftManagerFactoryProvider, moneyFormatterProvider, detailsPresenterProvider, cashManagementExtraPermissionsHolderProvider, paidInOutHistoryRowBinderProvider);
    }

    /**
     * Builds a presenter from ready values without any provider, so it can also be called from
     * other generated code.
     */
    public static DrawerReportScreen.Presenter newInstance(Flow flow, Res res, CashDrawerShiftManagerFactory cashDrawerShiftManagerFactory, Formatter<Money> moneyFormatter, CashDrawerDetailsPresenter detailsPresenter, CashManagementExtraPermissionsHolder cashManagementExtraPermissionsHolder, PaidInOutHistoryRowBinder paidInOutHistoryRowBinder) {
        return new DrawerReportScreen.Presenter(flow, res, cashDrawerShiftManagerFactory, moneyFormatter, detailsPresenter, cashManagementExtraPermissionsHolder, paidInOutHistoryRowBinder);
    }
}
