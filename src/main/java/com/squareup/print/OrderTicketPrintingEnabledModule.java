/*
 * Binds OrderTicketPrintingSettings to the implementation whose enabled() returns true.
 */
package com.squareup.print;

import dagger.Binds;
import dagger.Module;

/** Order tickets are printed: {@link OrderTicketPrintingSettings.OrderTicketPrintingEnabled}. */
@Module
public abstract class OrderTicketPrintingEnabledModule {
  @Binds abstract OrderTicketPrintingSettings bindOrderTicketPrintingSettings(
      OrderTicketPrintingSettings.OrderTicketPrintingEnabled enabled);
}
