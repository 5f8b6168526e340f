/*
 * Defines the displayable failure kinds a worker can report: two singletons carrying generic
 * network and server error title and message resources, and a data class carrying any
 * caller-supplied title and message. Being sealed, every subtype is listed here, so a `when` over
 * ServiceError can be exhaustive.
 */
package com.squareup.authenticator.locationswitching.workers

import com.squareup.common.authenticator.locationswitching.impl.R
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel

internal sealed class ServiceError : Failable.Failure.DisplayableError {
  internal object NetworkError : ServiceError() {
    override val title =
      ResourceString(R.string.authenticator_generic_network_error_title)

    override val message =
      ResourceString(R.string.authenticator_generic_network_error_message)
  }

  internal object ServerError : ServiceError() {
    override val title =
      ResourceString(R.string.authenticator_generic_server_error_title)

    override val message =
      ResourceString(R.string.authenticator_generic_server_error_message)
  }

  /**
   * Unlike the two objects, Warning takes its text from the caller, and as a data class two
   * warnings with equal title and message compare equal.
   */
  internal data class Warning(
    override val title: TextModel<String>,
    override val message: TextModel<String>
  ) : ServiceError()
}
