package com.squareup.authenticator.locationswitching.workers

import com.squareup.ui.model.resources.TextModel

/**
 * Some [Success] value of type [S], or a [Failure] with some populated failure [E].
 */
sealed class Failable<out S, out E : Failable.Failure.DisplayableError> {
  /**
   * Success fixes the error type to Nothing, so the covariant E lets it stand in for any
   * Failable<S, E>.
   */
  data class Success<S>(val value: S) : Failable<S, Nothing>()

  data class Failure<E : Failable.Failure.DisplayableError>(val error: E) :
    Failable<Nothing, E>() {
    /**
     * Any failure should present a title and a message.
     */
    interface DisplayableError {
      val title: TextModel<String>
      val message: TextModel<String>
    }
  }
}
