/*
 * Models one load result: either a page of items or a failure.
 */
package com.squareup.loader

sealed class LoaderResponse<out ItemType> {

  /**
   * Typing on Nothing lets one Failure stand for a response of any item type.
   */
  data class Failure(
    val retryable: Boolean,
    val title: String? = null,
    val description: String? = null
  ) : LoaderResponse<Nothing>()

  data class Success<out ItemType>(
    val data: List<ItemType>,
    val paginationToken: String? = null
  ) : LoaderResponse<ItemType>()
}
