/*
 * Two-case state: None, or Error holding the message to show.
 */
package com.squareup.ui.market.core.components.error

public sealed class ErrorState {
  public object None : ErrorState()
  public class Error(public val errorMessage: String) : ErrorState()
}
