package com.squareup.cardreader.ui.api

/**
 * Chooses how the reader code shows some of its errors: as a warning built from parameters (the
 * default) or as a stand-alone warning screen.
 */
interface DipperUiErrorDisplayTypeSelector {
  enum class DisplayType {
    DEFAULT,
    CONCRETE_WARNING_SCREEN
  }

  /** How to ask the buyer to use the chip instead of swiping. */
  val useChipCardDisplayType: DisplayType

  /** Every error shown the default way. */
  object UseDefaultDisplayType : DipperUiErrorDisplayTypeSelector {
    override val useChipCardDisplayType: DisplayType = DisplayType.DEFAULT
  }
}
