package com.squareup.protos.sparseupdates

import com.squareup.wire.Message

/** Works out the sparse update that turns one version of a message into the next. */
interface SparseUpdater {
  /**
   * The update from [previous] to [current]: [current] with the fields that kept their value left
   * out, and the names of the fields [current] no longer sets. With no [previous], all of
   * [current].
   */
  @Throws(ReflectiveOperationException::class)
  fun <Proto : Message<Proto, Builder>, Builder : Message.Builder<Proto, Builder>> calculateSparseUpdate(
    previous: Proto?,
    current: Proto
  ): SparseUpdate<Proto>

  /** The fields to send, as a message, and the names of the fields to clear. */
  data class SparseUpdate<Proto>(
    val sparseProto: Proto,
    val fieldsToClear: List<String>
  )
}
