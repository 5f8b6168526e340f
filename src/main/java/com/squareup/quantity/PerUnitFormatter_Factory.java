/*
 * Dagger factory for PerUnitFormatter that takes a money formatter provider and a locale provider,
 * and builds a new formatter on each get call.
 */
package com.squareup.quantity;

import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class PerUnitFormatter_Factory implements Factory<PerUnitFormatter> {
    private final Provider<Locale> localeProvider;
    private final Provider<Formatter<Money>> moneyFormatterProvider;

    public PerUnitFormatter_Factory(Provider<Formatter<Money>> moneyFormatterProvider, Provider<Locale> localeProvider) {
        this.moneyFormatterProvider = moneyFormatterProvider;
        this.localeProvider = localeProvider;
    }

    @Override
    public PerUnitFormatter get() {
        // The money formatter is resolved here, but the Locale Provider is passed on unresolved,
        // so no Locale is fetched when the formatter is constructed.
        return newInstance(this.moneyFormatterProvider.get(), this.localeProvider);
    }

    public static PerUnitFormatter_Factory create(Provider<Formatter<Money>> moneyFormatterProvider, Provider<Locale> localeProvider) {
        return new PerUnitFormatter_Factory(moneyFormatterProvider, localeProvider);
    }

    public static PerUnitFormatter newInstance(Formatter<Money> moneyFormatter, Provider<Locale> localeProvider) {
        return new PerUnitFormatter(moneyFormatter, localeProvider);
    }
}
