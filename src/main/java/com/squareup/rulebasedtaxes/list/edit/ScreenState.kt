/*
 * The closed set of screens the tax edit flow can show; each is a stateless singleton.
 */
package com.squareup.rulebasedtaxes.list.edit

sealed class ScreenState {
  object Edit : ScreenState()
  object SelectItems : ScreenState()
  object SelectServices : ScreenState()
  object Exempt : ScreenState()
  object UnsavedChanges : ScreenState()
  object CogsData : ScreenState()
}
