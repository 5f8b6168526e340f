// Stand-in for the workflow library before 1.0 (com.squareup.workflow): its Snapshot, which is
// the same bytes-of-state as the workflow1 Snapshot, and RenderingAndSnapshot, a rendering with
// the snapshot of the workflow that rendered it.
package com.squareup.workflow

/** The serialized state of a workflow; the workflow1 class serves both. */
typealias Snapshot = com.squareup.workflow1.Snapshot

/** A rendering of a root workflow and the snapshot of its state when it rendered. */
data class RenderingAndSnapshot<out RenderingT>(
  val rendering: RenderingT,
  val snapshot: Snapshot
)
