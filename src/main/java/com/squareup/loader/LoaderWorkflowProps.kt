package com.squareup.loader

/**
 * The props that can be set to the workflow
 *
 * @param input used for building the request to load data
 * @param loadType a [LoadType] that specifies which pages to load
 * @param idempotencyKey a key to avoid making duplicate requests for the same [input]
 */
data class LoaderWorkflowProps<out InputType>(
  val input: InputType,
  val pageSize: Int,
  val loadType: LoadType,
  val idempotencyKey: String
) {

  /**
   * Sealed with object cases, so a when over LoadType is exhaustive without an else branch.
   */
  sealed class LoadType {
    object LoadFirstPage : LoadType()
    object LoadNextPage : LoadType()
  }
}
