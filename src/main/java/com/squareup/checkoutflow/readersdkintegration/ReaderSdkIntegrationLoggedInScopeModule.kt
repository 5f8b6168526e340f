/*
 * Dagger module for the logged-in scope that exposes the card reader types under the
 * @BasedOnEnvironment qualifier and adds a listener to that scope's set of Scoped objects.
 */
package com.squareup.checkoutflow.readersdkintegration

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.cardreaders.Cardreaders
import com.squareup.cdx.payment.CardreaderPayments
import com.squareup.dagger.ForScope
import com.squareup.dagger.LoggedInScope
import com.squareup.sdk.reader2.shared.BasedOnEnvironment
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import mortar.Scoped

@Module
@ContributesTo(LoggedInScope::class)
abstract class ReaderSdkIntegrationLoggedInScopeModule {
  /**
   * Binds the unqualified Cardreaders to the qualified key, so both keys resolve to one binding.
   */
  @Binds
  @BasedOnEnvironment
  abstract fun provideCardReaders(cardReaders: Cardreaders): Cardreaders

  @Binds
  @BasedOnEnvironment
  abstract fun provideCardReaderPayments(cardreaderPayments: CardreaderPayments): CardreaderPayments

  /**
   * The listener must implement Scoped to join the LoggedInScope multibound set.
   */
  @Binds
  @IntoSet
  @ForScope(LoggedInScope::class)
  abstract fun bindV2PaymentStatusListener(
    listener: V2PaymentsCardReaderListenerOverrider
  ): Scoped
}
