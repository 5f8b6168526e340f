/*
 * Builds SalesReportPrintPayloadFactory objects for Dagger from ten providers: resources, the
 * Application context, the sales print formatter, money and number formatters, a percentage change
 * formatter, a name-or-translation-type formatter, gift card settings, Features and a Locale
 * provider. The constructor and create only store the providers. On each get(), nine of them are
 * resolved to values and the Locale Provider is passed through unchanged. newInstance then hands
 * all ten to the SalesReportPrintPayloadFactory constructor in a fixed order. Calling newInstance
 * directly builds a payload factory from values already at hand.
 */
package com.squareup.salesreport.printing;

import android.app.Application;

import com.squareup.customreport.data.util.NameOrTranslationTypeFormatter;
import com.squareup.giftcard.GiftCardSettings;
import com.squareup.protos.common.Money;
import com.squareup.salesreport.print.SalesPrintFormatter;
import com.squareup.salesreport.util.PercentageChangeFormatter;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class SalesReportPrintPayloadFactory_Factory
        implements Factory<SalesReportPrintPayloadFactory> {
    /**
     * localeProvider is the only field handed to the built object as a Provider. The other nine
     * are unwrapped in get().
     */
    private final Provider<Res> resProvider;
    private final Provider<Application> appContextProvider;
    private final Provider<SalesPrintFormatter> printFormatterProvider;
    /**
     * Money and Number formatters are separate dependencies with separate providers, even though
     * both are Formatter instances.
     */
    private final Provider<Formatter<Money>> moneyFormatterProvider;
    private final Provider<Formatter<Number>> numberFormatterProvider;
    private final Provider<PercentageChangeFormatter> percentageChangeFormatterProvider;
    private final Provider<NameOrTranslationTypeFormatter> nameOrTranslationTypeFormatterProvider;
    private final Provider<GiftCardSettings> giftCardSettingsProvider;
    private final Provider<Features> featuresProvider;
    private final Provider<Locale> localeProvider;

    /**
     * Stores each provider without checking it. A null provider surfaces only as a
     * NullPointerException when get() calls it.
     */
    public SalesReportPrintPayloadFactory_Factory(
            Provider<Res> resProvider,
            Provider<Application> appContextProvider,
            Provider<SalesPrintFormatter> printFormatterProvider,
            Provider<Formatter<Money>> moneyFormatterProvider,
            Provider<Formatter<Number>> numberFormatterProvider,
            Provider<PercentageChangeFormatter> percentageChangeFormatterProvider,
            Provider<NameOrTranslationTypeFormatter> nameOrTranslationTypeFormatterProvider,
            Provider<GiftCardSettings> giftCardSettingsProvider,
            Provider<Features> featuresProvider,
            Provider<Locale> localeProvider) {
        this.resProvider = resProvider;
        this.appContextProvider = appContextProvider;
        this.printFormatterProvider = printFormatterProvider;
        this.moneyFormatterProvider = moneyFormatterProvider;
        this.numberFormatterProvider = numberFormatterProvider;
        this.percentageChangeFormatterProvider = percentageChangeFormatterProvider;
        this.nameOrTranslationTypeFormatterProvider = nameOrTranslationTypeFormatterProvider;
        this.giftCardSettingsProvider = giftCardSettingsProvider;
        this.featuresProvider = featuresProvider;
        this.localeProvider = localeProvider;
    }

    /**
     * Each call resolves nine providers, in argument order, and creates a new
     * SalesReportPrintPayloadFactory. If any provider throws, the call fails before construction.
     * Whether the formatters and settings are shared between results depends on what their
     * providers return.
     */
    @Override
    public SalesReportPrintPayloadFactory get() {
        return newInstance(resProvider.get(), appContextProvider.get(), printFormatterProvider.get(),
                moneyFormatterProvider.get(), numberFormatterProvider.get(),
                percentageChangeFormatterProvider.get(), nameOrTranslationTypeFormatterProvider.get(),
                giftCardSettingsProvider.get(), featuresProvider.get(), localeProvider);
    }

    /**
     * Static form of the constructor, taking the same ten providers in the same order.
     */
    public static SalesReportPrintPayloadFactory_Factory create(
            Provider<Res> resProvider,
            Provider<Application> appContextProvider,
            Provider<SalesPrintFormatter> printFormatterProvider,
            Provider<Formatter<Money>> moneyFormatterProvider,
            Provider<Formatter<Number>> numberFormatterProvider,
            Provider<PercentageChangeFormatter> percentageChangeFormatterProvider,
            Provider<NameOrTranslationTypeFormatter> nameOrTranslationTypeFormatterProvider,
            Provider<GiftCardSettings> giftCardSettingsProvider,
            Provider<Features> featuresProvider,
            Provider<Locale> localeProvider) {
        return new SalesReportPrintPayloadFactory_Factory(resProvider, appContextProvider,
                printFormatterProvider, moneyFormatterProvider, numberFormatterProvider,
                percentageChangeFormatterProvider, nameOrTranslationTypeFormatterProvider,
                giftCardSettingsProvider, featuresProvider, localeProvider);
    }

    /**
     * The argument order here is the order the SalesReportPrintPayloadFactory constructor uses,
     * and get() passes values in that same order. Reordering one list without the others would
     * hand dependencies to the wrong parameters wherever two neighbouring types happen to match.
     */
    public static SalesReportPrintPayloadFactory newInstance(
            Res res,
            Application appContext,
            SalesPrintFormatter printFormatter,
            Formatter<Money> moneyFormatter,
            Formatter<Number> numberFormatter,
            PercentageChangeFormatter percentageChangeFormatter,
            NameOrTranslationTypeFormatter nameOrTranslationTypeFormatter,
            GiftCardSettings giftCardSettings,
            Features features,
            Provider<Locale> localeProvider) {
        return new SalesReportPrintPayloadFactory(res, appContext, printFormatter, moneyFormatter,
                numberFormatter, percentageChangeFormatter, nameOrTranslationTypeFormatter,
                giftCardSettings, features, localeProvider);
    }
}
