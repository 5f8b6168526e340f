package com.squareup.invoices

import dagger.Binds
import dagger.Module

/**
 * Module which binds [ShowCreateNewButtonConfiguration] as the [InvoiceHistoryViewConfiguration],
 * so that the create buttons of the invoice history are shown.
 */
@Module
abstract class ShowCreateButtonInvoiceHistoryConfigurationModule {
  /**
   * Any component that includes this module injects ShowCreateNewButtonConfiguration wherever
   * InvoiceHistoryViewConfiguration is requested.
   */
  @Binds
  abstract fun provideCreateNewButton(
    showCreateNewButton: ShowCreateNewButtonConfiguration
  ): InvoiceHistoryViewConfiguration
}
