/*
 * Reports either a tapped action button, by its key, or closing.
 */
package com.squareup.crm.profile

sealed class LiteContactProfileOutput {
  data class ActionButtonTapped(val actionKey: String) : LiteContactProfileOutput()
  object Closed : LiteContactProfileOutput()
}
