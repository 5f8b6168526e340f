/*
 * Tells whether a spinner covers the screen; Show carries an Int text value that defaults to -1.
 */
package com.squareup.invoices.estimates.detail

sealed class SpinnerOverScreenState {

  object Hide : SpinnerOverScreenState()

  data class Show(
    val text: Int = -1
  ) : SpinnerOverScreenState()
}
