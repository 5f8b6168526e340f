package com.squareup.tenderpayment;

import dagger.Module;

/**
 * The payment workflow bindings of the point-of-sale main activity: the tender payment, buyer
 * checkout and seller cash workflows that every payment flow shares.
 */
@Module(includes = CommonPaymentWorkflowModule.class)
public abstract class PosPaymentWorkflowModule {
}
