/*
 * Results the tax list reports to its parent: create a tax, edit a given tax, or go back.
 */
package com.squareup.rulebasedtaxes.list.display

import com.squareup.rulebasedtaxes.list.Tax

sealed class DisplayTaxesOutput {
  object CreateFromDisplayTaxes : DisplayTaxesOutput()
  data class EditFromDisplayTaxes(
    val tax: Tax
  ) : DisplayTaxesOutput()

  object BackFromDisplayTaxes : DisplayTaxesOutput()
}
