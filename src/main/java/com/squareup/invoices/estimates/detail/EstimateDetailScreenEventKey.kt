/*
 * Keys that name the user actions on the estimate detail screen; two of them also serve as
 * timeline actions.
 */
package com.squareup.invoices.estimates.detail

enum class EstimateDetailScreenEventKey {
  CONVERT_TO_INVOICE,
  SHARE,
  CANCEL,
  MORE,
  MARK_AS_ACCEPTED,
  TIMELINE_CTA,
  VIEW_ALL_ACTIVITY,
  ATTACHMENT_ROW_CLICKED,
  ARCHIVE,
  UNARCHIVE,
  DUPLICATE,
  DELETE_DRAFT,
  ;
}
