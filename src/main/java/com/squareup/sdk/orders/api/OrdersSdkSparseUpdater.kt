/*
 * Provides the sparse-update calculator bound in the logged-in scope, and forwards every call to
 * one shared DefaultSparseUpdater instance.
 */
package com.squareup.sdk.orders.api

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.protos.sparseupdates.DefaultSparseUpdater
import com.squareup.protos.sparseupdates.SparseUpdater
import com.squareup.wire.Message

@ContributesBinding(LoggedInScope::class)
public object OrdersSdkSparseUpdater : SparseUpdater {
  // Simply delegates to the default implementation.
  private val delegate: SparseUpdater = DefaultSparseUpdater()

  /**
   * Any ReflectiveOperationException from the delegate propagates unchanged, and the annotation
   * declares it for Java callers.
   */
  @Throws(ReflectiveOperationException::class)
  override fun <Proto : Message<Proto, Builder>, Builder : Message.Builder<Proto, Builder>> calculateSparseUpdate(
    previous: Proto?,
    current: Proto
  ): SparseUpdater.SparseUpdate<Proto> = delegate.calculateSparseUpdate(previous, current)
}
