/*
 * Binds the real keypad workflow and view builder to their interfaces in activity scope, so
 * injection sites that ask for the interfaces receive these implementations.
 */
package com.squareup.securetouchkeypad

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.ActivityScope
import dagger.Binds
import dagger.Module

@ContributesTo(ActivityScope::class)
@Module
abstract class SecureTouchKeypadModule {
  @Binds
  abstract fun bindSecureTouchKeypadWorkflow(
    secureTouchWorkflow: RealSecureTouchKeypadWorkflow
  ): SecureTouchKeypadWorkflow

  @Binds
  abstract fun bindSecureTouchViewFactory(
    secureTouchViewFactory: RealSecureTouchKeypadViewBuilder
  ): SecureTouchKeypadViewBuilder

  companion object
}
