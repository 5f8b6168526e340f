package com.squareup.crm.customers.search.lite

import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.styles.MarketHeaderStyle
import com.squareup.workflow.pos.text.WorkflowEditableText
import com.squareup.workflow1.ui.ViewEnvironment

// The lite contact search's pieces under the names the view factory binding and its blocks call.

/** The search screen's body: header row, search bar, then the content. */
internal fun liteContactSearchContent(
  headerStyle: MarketHeaderStyle,
  screen: LiteContactSearchScreen,
  stylesheet: MarketStylesheet,
  environment: ViewEnvironment
) = ContactSearchBodyLambda(headerStyle, screen, stylesheet, environment)

internal typealias ContactSearchHeaderInsetLambda = HeaderRowInset
internal typealias ContactSearchSubheaderInsetLambda = SearchBarInset
internal typealias HeaderExtension = TitleSectionSetup
internal typealias NoContactsLabelLambda = EmptyResultsLabel
internal typealias OfflineLabelLambda = OfflineLabel
internal typealias ErrorMessageTitleLambda = ErrorMessageLabel
internal typealias ErrorDescriptionLabelLambda = DescriptionLabel

internal val closeIconDrawable = ArrowLeftIconDrawable
internal val addIconDrawable = PlusIconDrawable
internal val closeIconContent = CloseButtonSetup
internal val addIconContent = AddCustomerButtonSetup

/** Adds the loading spinner. */
internal fun com.squareup.ui.blueprint.CenterBlock<Unit>.loading() = LoadingSpinner(this)

/** Sets the blueprint's view [id]. */
internal fun com.squareup.ui.blueprint.mosaic.BlueprintUiModel<*>.setId(id: Int) {
  this.id = id
}

/** The workflow text the search bar shows and edits. */
internal var com.squareup.mosaic.components.MarketSearchBar.Model<*>.workflowText: WorkflowEditableText?
  get() = workflowEditableText
  set(value) {
    workflowEditableText = value
  }
