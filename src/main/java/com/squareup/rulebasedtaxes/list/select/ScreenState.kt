/*
 * Four fixed modes of the selection screen, each a singleton.
 */
package com.squareup.rulebasedtaxes.list.select

sealed class ScreenState {
  object SelectItems : ScreenState()
  object SelectServices : ScreenState()
  object FilterByCategory : ScreenState()
  object ShowError : ScreenState()
}
