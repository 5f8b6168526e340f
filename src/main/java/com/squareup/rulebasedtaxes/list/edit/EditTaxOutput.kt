/*
 * Closed set of outcomes for editing a tax, where three carry the affected Tax and going back
 * carries none.
 */
package com.squareup.rulebasedtaxes.list.edit

import com.squareup.rulebasedtaxes.list.Tax

sealed class EditTaxOutput {
  data class CreateFromEditTax(val tax: Tax) : EditTaxOutput()
  data class SaveFromEditTax(val tax: Tax) : EditTaxOutput()
  data class DeleteFromEditTax(val tax: Tax) : EditTaxOutput()
  object BackFromEditTax : EditTaxOutput()
}
