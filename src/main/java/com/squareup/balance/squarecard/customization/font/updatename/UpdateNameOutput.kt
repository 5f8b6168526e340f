package com.squareup.balance.squarecard.customization.font.updatename

/**
 * Result of updating the name.
 */
sealed class UpdateNameOutput {
  /** Output that represents no change was made. */
  object DismissWithoutChanges : UpdateNameOutput()

  /** Output that represents a change was made to the name. */
  data class DismissWithNameChange(val name: String) : UpdateNameOutput()
}
