package com.squareup.noho

/**
 * How the action button of a [NohoActionBar] looks, as the [NohoButtonType] it is drawn with.
 */
enum class NohoActionButtonStyle(val buttonType: NohoButtonType) {
  PRIMARY(NohoButtonType.PRIMARY),
  SECONDARY(NohoButtonType.SECONDARY),
  DESTRUCTIVE(NohoButtonType.DESTRUCTIVE)
}
