/*
 * Implements Historian.Factory by passing each create call, with its Lazy Flow and both observable
 * streams, unchanged to the delegate Historian_Factory's get. The static create wraps one such
 * adapter in a Provider, so every get returns that same instance.
 */
package com.squareup.ui.main

import com.squareup.container.ContainerTreeKey
import dagger.Lazy
import dagger.internal.InstanceFactory
import flow.Flow
import flow.History
import io.reactivex.Observable
import javax.inject.Provider

class Historian_Factory_Impl(private val delegateFactory: Historian_Factory) : Historian.Factory {
  override fun create(
    lazyFlow: Lazy<Flow>,
    nextHistory: Observable<History>,
    topOfTraversalCompleting: Observable<ContainerTreeKey>
  ): Historian {
    return delegateFactory.get(lazyFlow, nextHistory, topOfTraversalCompleting)
  }

  companion object {
    @JvmStatic
    fun create(delegateFactory: Historian_Factory): Provider<Historian.Factory> {
      return InstanceFactory.create(
              Historian_Factory_Impl(delegateFactory))
        as Provider<Historian.Factory>
    }
  }
}
