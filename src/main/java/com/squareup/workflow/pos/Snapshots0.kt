@file:JvmName("Snapshots0")

package com.squareup.workflow.pos

import com.squareup.workflow1.Snapshot

/** This snapshot as the snapshot type of the workflow library before 1.0, which holds the same bytes. */
fun Snapshot.asSnapshot0(): com.squareup.workflow.Snapshot = this
