/*
 * Names the item whose variations to fetch; shownInCard defaults to false.
 */
package com.squareup.items.assignitemoptions.fetchallvariations

data class FetchAllVariationsProps(
  val itemToken: String,
  val shownInCard: Boolean = false
)
