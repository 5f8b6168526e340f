package com.squareup.invoicesappletapi

/**
 * Where the fetch of the invoice templates stands: running, done, or failed with a message to show.
 */
sealed class FetchStatus {
  object Loading : FetchStatus()

  object Successful : FetchStatus()

  data class Failed(
    val errorTitle: String,
    val errorMessage: String
  ) : FetchStatus()
}
