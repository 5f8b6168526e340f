package com.squareup.activity.refund

/** Where the issue-refund screen tells about the taxes included in a refund. */
enum class TaxesInformation {
  /** No taxable item is selected: nothing is said. */
  NONE,
  /** In the help text of each editable tender row. */
  ON_TENDERS,
  /** Once, under the tender table. */
  UNDER_TENDERS
}
