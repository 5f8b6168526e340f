/*
 * A closed set of screens the exempt-tax flow can show; each is a stateless singleton.
 */
package com.squareup.rulebasedtaxes.list.exempt

sealed class ScreenState {
  object Exempt : ScreenState()
  object DiningOptions : ScreenState()
  object SelectItems : ScreenState()
  object UnsavedChanges : ScreenState()
  object InfoRequired : ScreenState()
}
