/*
 * Dagger module with two bindings. It adds OrderEntryClientActionTranslator to the set of
 * ClientActionTranslator instances, and it supplies RealOpenTicketsHomeScreenRedirectStep wherever
 * OpenTicketsHomeScreenRedirectStep is requested.
 */
package com.squareup.orderentry;

import com.squareup.clientactiontranslation.ClientActionTranslator;
import com.squareup.ui.main.OpenTicketsHomeScreenRedirectStep;
import com.squareup.ui.main.RealOpenTicketsHomeScreenRedirectStep;

import dagger.Binds;
import dagger.multibindings.IntoSet;

@dagger.Module
public abstract class OrderEntryAppletModule {

  @Binds @IntoSet abstract ClientActionTranslator bindOrderEntryClientActionTranslator(
      OrderEntryClientActionTranslator translator);

  @Binds abstract OpenTicketsHomeScreenRedirectStep provideOpenTicketsHomeScreenRedirectStep(
      RealOpenTicketsHomeScreenRedirectStep step);
}
