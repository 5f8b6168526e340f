package com.squareup.sdk.reader2.cardreader

import com.squareup.workflow1.Workflow

/** Listens to the card reader for swipes, inserts and dips, and outputs what it saw. */
interface ReadCardWorkflow : Workflow<ReadCardProps, ReadCardOutput, ReadCardRendering>

/** [readDips]: whether inserting a card starts reading it. */
data class ReadCardProps(val readDips: Boolean)

/** Whether a card sits in the reader. */
sealed class ReadCardRendering {
  object CardInsertedRendering : ReadCardRendering()

  object CardNotInsertedRendering : ReadCardRendering()
}
