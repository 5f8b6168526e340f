/*
 * Declares the logged-in Dagger component and its module, which supply a catalog Localizer, the
 * logged-in services that join the Scoped set, the bus registrants, and a temporary photo
 * directory. The Scoped set and the bus-services list are both built from injected instances.
 * PaymentNotifier appears in both, so it takes part in both mechanisms. The temp-directory
 * provider touches the file system and throws at provision time if the directory cannot be made.
 */
package com.squareup;

import android.app.Application;

import com.squareup.api.ApiValidationLoggedInComponent;
import com.squareup.badbus.BadBusRegistrant;
import com.squareup.crossplatform.i18n.LocalizerImpl;
import com.squareup.dagger.ForScope;
import com.squareup.dagger.LoggedInScope;
import com.squareup.invoicesappletapi.InvoiceUnitCache;
import com.squareup.jailkeeper.CogsJailKeeper;
import com.squareup.jailkeeper.CogsJailKeeperModule;
import com.squareup.loyalty.RealLoyaltyEventPublisherModule;
import com.squareup.loyalty.RealMissedLoyaltyEnqueuerModule;
import com.squareup.merchantprofile.MerchantProfileModule;
import com.squareup.money.Cents;
import com.squareup.money.ForTaxPercentage;
import com.squareup.payment.CrmBillPaymentListener;
import com.squareup.payment.Transaction;
import com.squareup.payment.ledger.LedgerUploaderRunner;
import com.squareup.payment.pending.PaymentNotifier;
import com.squareup.permissions.EmployeeCacheUpdater;
import com.squareup.print.HardwarePrintersAnalyticsLogger;
import com.squareup.print.PrinterScoutsProvider;
import com.squareup.print.TicketAutoIdentifiers;
import com.squareup.shared.i18n.Localizer;
import com.squareup.text.Formatter;
import com.squareup.text.LongForm;
import com.squareup.text.MediumForm;
import com.squareup.text.MediumFormNoYear;
import com.squareup.text.ShortForm;
import com.squareup.text.TimeFormat;
import com.squareup.text.WholeNumberPercentage;
import com.squareup.tickets.TicketCountsCache;
import com.squareup.ui.PaymentActivity;
import com.squareup.ui.main.LogoutOnSessionExpiredModule;
import com.squareup.ui.onboarding.CommonOnboardingActivityComponent;
import com.squareup.ui.onboarding.OnboardingLoggedInComponent;
import com.squareup.util.Percentage;
import com.squareup.util.Cache;
import com.squareup.util.Res;
import com.squareup.util.TempPhotoDir;

import dagger.Provides;
import dagger.multibindings.ElementsIntoSet;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import mortar.Scoped;
import com.squareup.text.ShortFormNoYear;

public interface PosLoggedInComponent extends CommonLoggedInComponent, OnboardingLoggedInComponent, PaymentActivity.LoggedInComponent, ApiValidationLoggedInComponent {
    /**
     * Exposes the onboarding activity component, which is built from this logged-in graph.
     */
    CommonOnboardingActivityComponent onboardingActivity();

    @dagger.Module(includes = {CogsJailKeeperModule.class, CommonJailKeeperModule.class, LogoutOnSessionExpiredModule.class, MerchantProfileModule.class, RealLoyaltyEventPublisherModule.class, RealMissedLoyaltyEnqueuerModule.class})
    abstract class Module {
        // Builds the catalog Localizer from the app's package name and the injected formats and
        // formatters. Many parameters share a type, so only their qualifiers decide which format
        // ends up in each slot.
        @Provides @com.squareup.catalog.CatalogLocalizer
        public static Localizer provideCatalogLocalizerFactory(Res res, @ShortForm DateFormat shortDateFormat, @ShortFormNoYear DateFormat shortYearlessDateFormat, @MediumForm DateFormat mediumDateFormat, @MediumFormNoYear DateFormat mediumYearlessDateFormat, @LongForm DateFormat longDateFormat, @TimeFormat DateFormat timeFormat, Formatter<Percentage> percentageFormatter, @com.squareup.text.ForPercentage Formatter<Percentage> discountPercentageFormatter, @WholeNumberPercentage Formatter<Percentage> wholePercentageFormatter, @ForTaxPercentage Formatter<Percentage> taxPercentageFormatter, Formatter<com.squareup.protos.common.Money> moneyFormatter, @com.squareup.money.Shorter Formatter<com.squareup.protos.common.Money> shortMoneyFormatter, @Cents Formatter<com.squareup.protos.common.Money> centsMoneyFormatter, Application application) {
            // Arguments are positional. Swapping two DateFormat or two Formatter<Percentage>
            // values here still compiles, but the output would use the wrong style.
            return new LocalizerImpl(res, application.getPackageName(), shortDateFormat, shortYearlessDateFormat, mediumDateFormat, mediumYearlessDateFormat, longDateFormat, timeFormat, percentageFormatter, discountPercentageFormatter, wholePercentageFormatter, taxPercentageFormatter, moneyFormatter, shortMoneyFormatter, centsMoneyFormatter);
        }

        // @ElementsIntoSet adds every element of the returned set to the logged-in-scope Scoped
        // set, so eight services join through one method.
        @ForScope(LoggedInScope.class)
        @Provides
        @ElementsIntoSet
        static Set<Scoped> provideAdditionalServicesAsSet(PaymentNotifier paymentNotifier, TicketCountsCache ticketCountsCache, HardwarePrintersAnalyticsLogger hardwarePrintersAnalyticsLogger, InvoiceUnitCache invoiceUnitCache, CogsJailKeeper cogsJailKeeper, EmployeeCacheUpdater employeeCacheUpdater, CrmBillPaymentListener crmBillPaymentListener, LedgerUploaderRunner ledgerUploaderRunner) {
            // A HashSet collapses entries that are equal, so an instance supplied twice counts
            // once.
            return new HashSet(Arrays.asList(new Scoped[]{paymentNotifier, ticketCountsCache, hardwarePrintersAnalyticsLogger, invoiceUnitCache, cogsJailKeeper, employeeCacheUpdater, crmBillPaymentListener, ledgerUploaderRunner}));
        }

        @Provides
        static LoggedInScopeRunner.AdditionalBusServices provideAdditionalBusServices(PrinterScoutsProvider printerScouts, Transaction transaction, PaymentNotifier paymentNotifier, TicketAutoIdentifiers ticketAutoIdentifiers) {
            // Copying into an ArrayList makes the list growable. The list from Arrays.asList has a
            // fixed size, and addAll on it would throw UnsupportedOperationException.
            List services = new ArrayList(Arrays.asList(new BadBusRegistrant[]{transaction, paymentNotifier, ticketAutoIdentifiers}));
            // Printer scouts are read once, when this binding is provided. Scouts that become
            // available later are not in this list.
            services.addAll(printerScouts.availableScouts());
            // The lambda returns the same captured list on every call, so every caller of this
            // instance sees one shared list.
            return () -> services;
        }

        @Provides @TempPhotoDir
        static File provideTempPhotoDirectory(@Cache File file) {
            // Names a photo-temp subdirectory inside the injected cache directory, for example
            // cache/photo-temp.
            File dir = new File(file, "photo-temp");
            // mkdirs returns false when the directory already exists, so its result is ignored and
            // isDirectory decides success.
            dir.mkdirs();
            if (dir.isDirectory()) {
                return dir;
            }
            // Reached when creation failed or when photo-temp exists as something other than a
            // directory. The exists flag in the message separates the two cases: true means a
            // non-directory is in the way.
            throw new RuntimeException(String.format("Failed to create temp photo directory (exists=%s): %s", new Object[]{Boolean.valueOf(dir.exists()), dir}));
        }
    }
}
