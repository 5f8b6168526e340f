package com.squareup.invoices.workflow.edit

import com.squareup.workflow1.writeUtf8WithLength
import okio.BufferedSink

private class SnapshotStateWriter(
  private val state: EditInvoiceEvent
) : (
  BufferedSink
) -> Unit {
  override fun invoke(sink: BufferedSink) {
    // Writes the state's simple class name first. Only StartDateChooser also writes its date
    // type's class name.
    sink.writeUtf8WithLength(state.javaClass.simpleName)
    when (val output = state) {
      is EditInvoiceEvent.StartDateChooser -> sink.writeUtf8WithLength(output.type.javaClass.name)
      else -> {
      }
    }
  }
}

/** Writes what restoring an edit state reads back: its kind, and a date chooser's date type. */
internal fun BufferedSink.writeEditInvoiceState(state: EditInvoiceEvent) =
  SnapshotStateWriter(state)(this)
