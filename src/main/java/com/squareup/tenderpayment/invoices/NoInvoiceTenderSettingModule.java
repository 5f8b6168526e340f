package com.squareup.tenderpayment.invoices;

import com.squareup.tenderpayment.InvoiceTenderSetting;
import dagger.Module;
import dagger.Provides;

/** For builds where an invoice is never offered as a tender. */
@Module
public final class NoInvoiceTenderSettingModule {
  @Provides
  static InvoiceTenderSetting provideInvoiceTenderSetting() {
    return () -> false;
  }
}
