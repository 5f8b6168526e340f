package com.squareup.checkoutflow.emoney;

import dagger.Module;

/**
 * The e-money payment processing screen's app bindings. EmoneyPaymentProcessingViewBuilder (the
 * view builder EmoneyViewBuilder takes) is bound here once its screen and layout runner build.
 */
@Module
public abstract class EmoneyPaymentProcessingScreenModule {
}
