/*
 * Dagger factory for that binding. It is a stateless singleton whose get and static provide call
 * the module's provider and throw NullPointerException with the given message on null; create
 * returns this same object.
 */
package com.squareup.loggedout

import com.squareup.ui.login.CreateAccountCanceledListener
import dagger.internal.Factory
import dagger.internal.Preconditions

object NoCreateAccountCanceledListenerModule_ProvideCreateAccountCanceledListenerFactory :
    Factory<CreateAccountCanceledListener> {
  override fun `get`(): CreateAccountCanceledListener = provideCreateAccountCanceledListener()

  @JvmStatic
  fun create():
      NoCreateAccountCanceledListenerModule_ProvideCreateAccountCanceledListenerFactory = this

  @JvmStatic
  fun provideCreateAccountCanceledListener(): CreateAccountCanceledListener =
      Preconditions.checkNotNull(
          NoCreateAccountCanceledListenerModule.provideCreateAccountCanceledListener(),
          "Cannot return null from a non-@Nullable @Provides method"
      )
}
