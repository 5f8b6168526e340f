/*
 * Supplies the Preference<Long> for the last seen disputes report to dependency injection. Each
 * get() call takes a fresh RxSharedPreferences from the provider and passes it to
 * RealHandlesDisputesModule.provideLastSeenDisputesReport.
 */
package com.squareup.disputes

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class RealHandlesDisputesModule_Companion_ProvideLastSeenDisputesReportFactory(
    private val rxPrefs: Provider<RxSharedPreferences>,
) : Factory<Preference<Long>> {
    override fun get(): Preference<Long> = provideLastSeenDisputesReport(rxPrefs.get())

    companion object {
        @JvmStatic
        fun create(rxPrefs: Provider<RxSharedPreferences>) =
            RealHandlesDisputesModule_Companion_ProvideLastSeenDisputesReportFactory(rxPrefs)

        @JvmStatic
        fun provideLastSeenDisputesReport(rxPrefs: RxSharedPreferences): Preference<Long> =
            Preconditions.checkNotNull(RealHandlesDisputesModule.provideLastSeenDisputesReport(rxPrefs), "Cannot return null from a non-@Nullable" +
        " @Provides method")
    }
}
