/*
 * Dagger-style factory that supplies ReaderStatusInitializationWorkflowFactory instances. create
 * wraps a provider of StateLoggerFactory, and get pulls from that provider and delegates to
 * newInstance.
 */
package com.squareup.cardreaders

import dagger.internal.Factory
import javax.inject.Provider

class ReaderStatusWorkflowFactory_Factory(private val loggerFactory: Provider<StateLoggerFactory>) :
    Factory<ReaderStatusInitializationWorkflowFactory> {

  /**
   * Builds a new ReaderStatusInitializationWorkflowFactory on every call, using whatever
   * StateLoggerFactory the provider yields at that moment.
   */
  override fun get(): ReaderStatusInitializationWorkflowFactory {
    return newInstance(loggerFactory.get())
  }

  companion object {
    @JvmStatic
    fun create(loggerFactory: Provider<StateLoggerFactory>): ReaderStatusWorkflowFactory_Factory {
      return ReaderStatusWorkflowFactory_Factory(loggerFactory)
    }

    /**
     * Lets callers build the workflow factory directly from a logger factory, without a Provider.
     */
    @JvmStatic
    fun newInstance(loggerFactory: StateLoggerFactory): ReaderStatusInitializationWorkflowFactory {
      return ReaderStatusInitializationWorkflowFactory(loggerFactory)
    }
  }
}
