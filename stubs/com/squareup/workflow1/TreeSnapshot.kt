// Stand-in for the workflow library (com.squareup.workflow1): TreeSnapshot, the snapshots of a
// whole tree of running workflows, and RenderingAndSnapshot, what the runtime emits.
package com.squareup.workflow1

import okio.Buffer
import okio.ByteString

/** A workflow's [Snapshot] and those of its children, by the key each child was rendered under. */
class TreeSnapshot internal constructor(
  val workflowSnapshot: Snapshot?,
  val childTreeSnapshots: Map<String, TreeSnapshot>
) {
  /** All of the tree's bytes, for [parse]. */
  fun toByteString(): ByteString = Buffer().also { write(it) }.readByteString()

  private fun write(sink: Buffer) {
    val bytes = workflowSnapshot?.bytes
    sink.writeBooleanAsInt(bytes != null)
    if (bytes != null) sink.writeByteStringWithLength(bytes)
    sink.writeInt(childTreeSnapshots.size)
    childTreeSnapshots.forEach { (key, child) ->
      sink.writeUtf8WithLength(key)
      child.write(sink)
    }
  }

  override fun equals(other: Any?): Boolean =
    other is TreeSnapshot && other.toByteString() == toByteString()

  override fun hashCode(): Int = toByteString().hashCode()

  companion object {
    /** The tree read back from what [toByteString] wrote. */
    fun parse(bytes: ByteString): TreeSnapshot = read(Buffer().write(bytes))

    /** A tree of one workflow's snapshot, with no children. */
    fun forRootOnly(rootSnapshot: Snapshot?): TreeSnapshot = TreeSnapshot(rootSnapshot, emptyMap())

    private fun read(source: Buffer): TreeSnapshot {
      val snapshot = if (source.readBooleanFromInt()) {
        Snapshot.of(source.readByteStringWithLength())
      } else {
        null
      }
      val children = LinkedHashMap<String, TreeSnapshot>()
      repeat(source.readInt()) {
        val key = source.readUtf8WithLength()
        children[key] = read(source)
      }
      return TreeSnapshot(snapshot, children)
    }
  }
}

/** A rendering of the root workflow and the snapshot of the tree that rendered it. */
class RenderingAndSnapshot<out RenderingT>(
  val rendering: RenderingT,
  val snapshot: TreeSnapshot
) {
  operator fun component1(): RenderingT = rendering
  operator fun component2(): TreeSnapshot = snapshot
}
