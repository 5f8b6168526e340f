/*
 * Registers the CdpClient tagged @InvoicesCdpClient in the app-scoped Dagger graph, where the
 * invoices logger injects it.
 */
package com.squareup.invoices.analytics

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.cdp.CdpClient
import com.squareup.cdphelper.CdpAnalyticsFactory
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Module
import dagger.Provides

@Module
@ContributesTo(AppScope::class)
object InvoicesCdpModule {
    private const val PRODUCTION_KEY = "YOUR_INVOICES_CDP_PRODUCTION_KEY"
    private const val STAGING_KEY = "YOUR_INVOICES_CDP_STAGING_KEY"

    /**
     * Kept as one instance per app scope; the factory receives the production key first and the
     * staging key second.
     */
    @SingleIn(AppScope::class)
    @InvoicesCdpClient
    @Provides fun provideOnboardingCdpClient(factory: CdpAnalyticsFactory): CdpClient =
        factory.createClient(PRODUCTION_KEY, STAGING_KEY)
}
