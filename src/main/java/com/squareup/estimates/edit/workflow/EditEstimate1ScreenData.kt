/*
 * Models the first edit-estimate screen as a layer rendering that is either still loading or
 * loaded with header, styling and an ordered list of sections. A Factory builds it from the editor
 * state, edit context, progress flag, subscription state and the set of dismissed banners. The
 * enums give stable keys for the clicks and banners the screen reports.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.EditEstimateContext
import com.squareup.estimates.edit.EditEstimateHeaderData
import com.squareup.estimates.edit.EditEstimateStyling
import com.squareup.estimates.edit.EditorState
import com.squareup.features.invoices.widgets.SectionData
import com.squareup.workflow.pos.legacy.LayerRendering

sealed class EditEstimate1ScreenData : LayerRendering {
  /**
   * Loading() with no argument has debounced = false.
   */
  data class Loading(val debounced: Boolean = false) : EditEstimate1ScreenData()

  data class Loaded(
    val headerData: EditEstimateHeaderData,
    val styling: EditEstimateStyling,
    val sectionDataList: List<SectionData>
  ) : EditEstimate1ScreenData()

  enum class EventKey {
    ADD_CUSTOMER_BUTTON_CLICKED,
    VIEW_CUSTOMER_ROW_CLICKED,
    ADDITIONAL_RECIPIENTS_CLICKED,
    ADD_ITEM_CLICKED,
    LINE_ITEM_CLICKED,
    EDIT_SURCHARGE_LINE_ITEM_CLICKED,
    EDIT_ESTIMATE_DETAILS_CLICKED,
    ADD_ATTACHMENT_CLICKED,
    ATTACHMENT_ROW_CLICKED,
    ADD_PAYMENT_SCHEDULE_CLICKED,
    EDIT_PAYMENT_SCHEDULE_CLICKED,
    DUE_ROW_CLICKED,
    ATTACH_CONTRACTS_CLICKED,
    EDIT_SERVICE_DATE_CLICKED,
  }

  enum class BannerEventKeys {
    NO_EMAIL_MESSAGE,
    NO_INVOICES_PLUS_MESSAGE
  }

  /**
   * Dismissed banners arrive as a Set, so a key dismissed more than once still counts once.
   */
  interface Factory {
    fun create(
      editorState: EditorState,
      editEstimateContext: EditEstimateContext,
      showProgress: Boolean,
      invoicesPlusState: InvoicesPlusState,
      dismissedMessages: Set<BannerEventKeys>
    ): EditEstimate1ScreenData
  }
}
