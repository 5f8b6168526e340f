/*
 * One page of pay links with its page number; nextPageUrl is nullable.
 */
package com.squareup.onlinestore.api.squaresync

data class PayLinksResponse(
  val nextPageUrl: String?,
  val currentPage: Int,
  val data: List<PayLinkResponse>,
)
