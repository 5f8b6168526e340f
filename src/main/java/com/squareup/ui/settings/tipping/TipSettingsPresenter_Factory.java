/*
 * Builds TipSettingsPresenter instances for dependency injection from nine providers, one per
 * constructor argument. Each get() asks every provider for a value and hands the values to
 * newInstance. newInstance calls the presenter's package-private constructor, which this factory
 * can reach because it is in the same package. create wraps the providers in a new factory, and
 * newInstance serves callers that already hold the values.
 */
package com.squareup.ui.settings.tipping;

import com.squareup.analytics.Analytics;
import com.squareup.checkoutflow.settings.signaturereceipt.SignatureSettingsProvider;
import com.squareup.money.MoneyFormatter;
import com.squareup.papersignature.PaperSignatureSettings;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.ui.settings.SettingsSectionPresenter;
import com.squareup.ui.settings.SidebarRefresher;
import com.squareup.x2.BadMaybeSquareDeviceCheck;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TipSettingsPresenter_Factory implements Factory<TipSettingsPresenter> {
    /**
     * The fields are declared in a different order from the constructor parameters. Only the
     * parameter order in the constructor, get() and newInstance has to match the presenter's
     * constructor.
     */
    private final Provider<Analytics> analyticsProvider;
    private final Provider<BadMaybeSquareDeviceCheck> badMaybeSquareDeviceCheckProvider;
    private final Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider;
    private final Provider<Features> featuresProvider;
    private final Provider<MoneyFormatter> moneyFormatterProvider;
    private final Provider<PaperSignatureSettings> paperSignatureSettingsProvider;
    /**
     * Holds a Provider of SignatureSettingsProvider; get() resolves it to the
     * SignatureSettingsProvider instance the presenter receives.
     */
    private final Provider<SignatureSettingsProvider> signatureSettingsProvider;
    private final Provider<AccountStatusSettings> settingsProvider;
    private final Provider<SidebarRefresher> sidebarRefresherProvider;

    /**
     * Stores the providers without calling them, so nothing is resolved until get().
     */
    public TipSettingsPresenter_Factory(Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider, Provider<AccountStatusSettings> settingsProvider, Provider<SidebarRefresher> sidebarRefresherProvider, Provider<Features> featuresProvider, Provider<PaperSignatureSettings> paperSignatureSettingsProvider, Provider<Analytics> analyticsProvider, Provider<BadMaybeSquareDeviceCheck> badMaybeSquareDeviceCheckProvider, Provider<MoneyFormatter> moneyFormatterProvider, Provider<SignatureSettingsProvider> signatureSettingsProvider) {
        this.coreParametersProvider = coreParametersProvider;
        this.settingsProvider = settingsProvider;
        this.sidebarRefresherProvider = sidebarRefresherProvider;
        this.featuresProvider = featuresProvider;
        this.paperSignatureSettingsProvider = paperSignatureSettingsProvider;
        this.analyticsProvider = analyticsProvider;
        this.badMaybeSquareDeviceCheckProvider = badMaybeSquareDeviceCheckProvider;
        this.moneyFormatterProvider = moneyFormatterProvider;
        this.signatureSettingsProvider = signatureSettingsProvider;
    }

    /**
     * Every call creates a new presenter and resolves all nine providers again; no instance is
     * cached here.
     */
    @Override
    public TipSettingsPresenter get() {
        return newInstance(this.coreParametersProvider.get(), this.settingsProvider.get(), this.sidebarRefresherProvider.get(), this.featuresProvider.get(), this.paperSignatureSettingsProvider.get(), this.analyticsProvider.get(), this.badMaybeSquareDeviceCheckProvider.get(), this.moneyFormatterProvider.get(), this.signatureSettingsProvider.get());
    }

    public static TipSettingsPresenter_Factory create(Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider, Provider<AccountStatusSettings> settingsProvider, Provider<SidebarRefresher> sidebarRefresherProvider, Provider<Features> featuresProvider, Provider<PaperSignatureSettings> paperSignatureSettingsProvider, Provider<Analytics> analyticsProvider, Provider<BadMaybeSquareDeviceCheck> badMaybeSquareDeviceCheckProvider, Provider<MoneyFormatter> moneyFormatterProvider, Provider<SignatureSettingsProvider> signatureSettingsProvider) {
        return new TipSettingsPresenter_Factory(coreParametersProvider, settingsProvider, sidebarRefresherProvider, featuresProvider, paperSignatureSettingsProvider, analyticsProvider, badMaybeSquareDeviceCheckProvider, moneyFormatterProvider, signatureSettingsProvider);
    }

    /**
     * Arguments are passed straight through in the order the presenter's constructor declares
     * them. If that order changes, it has to change here and in get() as well.
     */
    public static TipSettingsPresenter newInstance(SettingsSectionPresenter.CoreParameters coreParameters, AccountStatusSettings settings, SidebarRefresher sidebarRefresher, Features features, PaperSignatureSettings paperSignatureSettings, Analytics analytics, BadMaybeSquareDeviceCheck badMaybeSquareDeviceCheck, MoneyFormatter moneyFormatter, SignatureSettingsProvider signatureSettingsProvider) {
        return new TipSettingsPresenter(coreParameters, settings, sidebarRefresher, features, paperSignatureSettings, analytics, badMaybeSquareDeviceCheck, moneyFormatter, signatureSettingsProvider);
    }
}
