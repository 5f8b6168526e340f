package com.squareup.tenderpayment;

import com.squareup.ui.tender.RealTenderPaymentResultHandler;
import dagger.Binds;
import dagger.Module;

/**
 * The payment workflow bindings of the point-of-sale main activity: the tender payment, buyer
 * checkout and seller cash workflows that every payment flow shares.
 */
@Module(includes = CommonPaymentWorkflowModule.class)
public abstract class PosPaymentWorkflowModule {
  @Binds
  abstract TenderPaymentResultHandler provideTenderPaymentResultHandler(
      RealTenderPaymentResultHandler impl
  );
}
