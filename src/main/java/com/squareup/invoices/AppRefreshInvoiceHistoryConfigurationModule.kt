/*
 * Binds AppRefreshNewButtonConfiguration as the InvoiceHistoryViewConfiguration in this Dagger
 * module.
 */
package com.squareup.invoices

import dagger.Binds
import dagger.Module

@Module
abstract class AppRefreshInvoiceHistoryConfigurationModule {
  @Binds abstract fun provideCreateNewButton(
    appRefreshNewButtonConfiguration: AppRefreshNewButtonConfiguration
  ): InvoiceHistoryViewConfiguration
}
