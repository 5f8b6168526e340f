/*
 * Provides the NoCreateAccountCanceledListener object as the CreateAccountCanceledListener, so
 * every call returns that same instance.
 */
package com.squareup.loggedout

import com.squareup.loggedout.createaccount.NoCreateAccountCanceledListener
import com.squareup.ui.login.CreateAccountCanceledListener
import dagger.Module
import dagger.Provides

@Module
internal object NoCreateAccountCanceledListenerModule {
  @Provides fun provideCreateAccountCanceledListener(): CreateAccountCanceledListener {
    return NoCreateAccountCanceledListener
  }
}
