/*
 * Dagger factory for RealCardreaderWorkflowRunnerFactory, visible only inside its module. create
 * stores the CardreaderWorkflowFactory provider, and each get() call resolves it and has
 * newInstance build a new runner factory from it, so this class never reuses an instance.
 */
package com.squareup.cardreaders

import dagger.internal.Factory
import javax.inject.Provider

internal class RealCardreaderWorkflowRunnerFactory_Factory(
  private val cardreaderWorkflowFactory: Provider<CardreaderWorkflowFactory>
) : Factory<RealCardreaderWorkflowRunnerFactory> {
  override fun get(): RealCardreaderWorkflowRunnerFactory =
      newInstance(cardreaderWorkflowFactory.get())

  companion object {
    @JvmStatic
    fun create(cardreaderWorkflowFactory: Provider<CardreaderWorkflowFactory>):
        RealCardreaderWorkflowRunnerFactory_Factory =
        RealCardreaderWorkflowRunnerFactory_Factory(cardreaderWorkflowFactory)

    @JvmStatic
    fun newInstance(cardreaderWorkflowFactory: CardreaderWorkflowFactory):
        RealCardreaderWorkflowRunnerFactory =
        RealCardreaderWorkflowRunnerFactory(cardreaderWorkflowFactory)
  }
}
