/*
 * Binds CustomReportService into the logged-in graph. Anvil merges this module into the
 * LoggedInScope component, and that component's generated Dagger code calls the provider with the
 * ServiceCreator bound under the @RetrofitAuthenticated qualifier.
 */
package anvil.register.service.com.squareup.customreport.data.service

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.customreport.data.service.CustomReportService
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn

import dagger.Module
import dagger.Provides

/**
 * This is a Kotlin object, so Dagger calls the provider directly and never creates a module
 * instance. Moving it to another scope means changing both scope annotations together.
 */
@ContributesTo(LoggedInScope::class) @Module object CustomReportServiceModule {
  /** One CustomReportService per LoggedInScope component, built by the authenticated creator. */
  @SingleIn(LoggedInScope::class) @Provides fun provideCustomReportService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): CustomReportService = serviceCreator.create(CustomReportService::class.java)
}
