/*
 * Result of the change-option-values step: either Cancel, or Confirm with an optional selection of
 * variations to create, which is null by default.
 */
package com.squareup.items.assignitemoptions.changeoptionvalues

import com.squareup.items.assignitemoptions.selectvariationstocreate.SelectVariationsToCreateOutput

sealed class ChangeOptionValuesOutput {
  object Cancel : ChangeOptionValuesOutput()

  data class Confirm(val selection: SelectVariationsToCreateOutput.VariationsToCreateSelected? = null) :
      ChangeOptionValuesOutput()
}
