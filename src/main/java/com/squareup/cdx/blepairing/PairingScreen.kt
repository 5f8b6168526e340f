package com.squareup.cdx.blepairing

import com.squareup.cardreaders.CardreaderIdentifier.BleCardreaderIdentifier
import com.squareup.workflow.pos.legacy.LayerRendering

/** The pairing list: searching for Bluetooth readers, then the readers found to pick from. */
data class PairingScreen(val content: Content) : LayerRendering {
  sealed class Content {
    abstract val onBackClicked: () -> Unit
    abstract val onPairingHelpClicked: () -> Unit

    /** Searching, no reader found yet. */
    data class StartPairingContent(
      override val onBackClicked: () -> Unit,
      override val onPairingHelpClicked: () -> Unit
    ) : Content()

    /** The readers found so far; [onReaderSelected] connects one. */
    data class SelectReaderContent(
      val bleCardreaderIdentifierList: List<BleCardreaderIdentifier>,
      val onReaderSelected: (BleCardreaderIdentifier) -> Unit,
      override val onBackClicked: () -> Unit,
      override val onPairingHelpClicked: () -> Unit
    ) : Content()
  }
}
