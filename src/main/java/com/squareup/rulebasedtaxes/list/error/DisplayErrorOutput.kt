/*
 * The results the error workflow emits: the user chose to go back or to retry.
 */
package com.squareup.rulebasedtaxes.list.error

sealed class DisplayErrorOutput {
  object BackFromDisplayError : DisplayErrorOutput()
  object RetryFromDisplayError : DisplayErrorOutput()
}
