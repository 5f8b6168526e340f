/*
 * Header content for an estimate edit page: a title, step labels and the selected step index. A
 * Factory builds it from a context and a page.
 */
package com.squareup.estimates.edit

data class EditEstimateHeaderData(
  val title: String,
  val steps: List<String>,
  val selectedStepIndex: Int
) {
  enum class EditEstimatePage {
    FIRST,
    SECOND,
    THIRD
  }

  interface Factory {
    fun create(
      editEstimateContext: EditEstimateContext,
      editEstimatePage: EditEstimatePage
    ): EditEstimateHeaderData
  }
}
