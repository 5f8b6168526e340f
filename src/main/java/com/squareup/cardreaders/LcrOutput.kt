package com.squareup.cardreaders

/** A reader the LCR brought up: who it is and what kind. */
data class LcrCardreader(
  val identifier: CardreaderIdentifier,
  val type: CardreaderType
)

/** What [LcrFeatureWorkflow] reports to the reader's workflow. */
sealed class LcrOutput {
  /** The reader is up: its magstripe part, and its chip part when it has one. */
  data class LcrCreated(
    val magCardreader: LcrCardreader,
    val smartCardreader: LcrCardreader?
  ) : LcrOutput()

  data class LcrFailed(val failure: LcrFailure) : LcrOutput()
}

/** What [LcrInitializationWorkflow] reports once the reader's LCR is initialized or failed. */
sealed class LcrInitOutput {
  /** A magstripe-only (R4) reader is up. */
  object MagstripeReady : LcrInitOutput()

  /** A chip reader is up, with its magstripe and chip parts. */
  data class SmartReady(
    val magIdentifier: CardreaderIdentifier,
    val smartIdentifier: CardreaderIdentifier,
    val magCardreader: LcrCardreader,
    val smartCardreader: LcrCardreader
  ) : LcrInitOutput()

  data class Failed(val failure: LcrFailure) : LcrInitOutput()
}
