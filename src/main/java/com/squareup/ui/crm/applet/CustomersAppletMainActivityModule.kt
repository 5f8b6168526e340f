/*
 * Adds the customers translator to the multibound set of ClientActionTranslator, so it is
 * consulted together with every other translator in that set.
 */
package com.squareup.ui.crm.applet

import com.squareup.clientactiontranslation.ClientActionTranslator
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

/**
 * Dagger module for an applet's [MainActivity] component.
 */
@Module
abstract class CustomersAppletMainActivityModule {
  @Binds @IntoSet
  abstract fun bindsBalanceAppletClientTranslator(
    balanceAppletClientActionTranslator: CustomersAppletClientActionTranslator
  ): ClientActionTranslator
}
