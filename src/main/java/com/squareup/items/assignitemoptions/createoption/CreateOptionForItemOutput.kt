/*
 * Result of the create-option flow: canceled, or an option created.
 */
package com.squareup.items.assignitemoptions.createoption

sealed class CreateOptionForItemOutput {
  object Canceled : CreateOptionForItemOutput()
  object Created : CreateOptionForItemOutput()
}
