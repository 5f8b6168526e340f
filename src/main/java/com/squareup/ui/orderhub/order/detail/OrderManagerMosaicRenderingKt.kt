/*
 * Builds the Mosaic view model for the order detail screen from an OrderManagerDetailsScreen
 * rendering and a shared OrderHubDetailMosaicRenderingInput. orderManagerScreenRenderer wraps
 * orderManagerMosaicRendering in a binding. That rendering picks an inset by device type and fills
 * a header container: detailHeader supplies the header and detailVerticalScroll supplies the
 * scrolling body. detailVerticalScrollContent stacks the body's sections in a fixed top-to-bottom
 * order, with uniform section spacing and hairlines between them. Every section reads one piece of
 * the rendering and shares the same MarketStylesheet and the OrderManagerStyleHelper built once
 * per rendering. Small mapping helpers turn display states, payment statuses, tender types,
 * activity entries and fulfillment types into strings, icons, pill styles and colors.
 */
package com.squareup.ui.orderhub.order.detail

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.squareup.debitcard.cardDrawable
import com.squareup.money.MoneyFormatter
import com.squareup.money.v2.toMoneyV1
import com.squareup.mosaic.components.horizontalHairline
import com.squareup.orderhub.applet.R
import com.squareup.sdk.orders.api.models.OrderDisplayStateData.OrderDisplayState
import com.squareup.sdk.orders.api.models.OrderDisplayStateData.OrderDisplayState.AWAITING_PAYMENT
import com.squareup.sdk.orders.api.models.OrderDisplayStateData.OrderDisplayState.CANCELED
import com.squareup.sdk.orders.api.models.OrderDisplayStateData.OrderDisplayState.CLOSED
import com.squareup.sdk.orders.api.models.OrderDisplayStateData.OrderDisplayState.COMPLETED
import com.squareup.sdk.orders.api.models.OrderDisplayStateData.OrderDisplayState.FAILED
import com.squareup.sdk.orders.api.models.OrderDisplayStateData.OrderDisplayState.IN_PROGRESS
import com.squareup.sdk.orders.api.models.OrderDisplayStateData.OrderDisplayState.NEW
import com.squareup.sdk.orders.api.models.OrderDisplayStateData.OrderDisplayState.OPEN
import com.squareup.sdk.orders.api.models.OrderDisplayStateData.OrderDisplayState.READY
import com.squareup.sdk.orders.api.models.OrderDisplayStateData.OrderDisplayState.REJECTED
import com.squareup.sdk.orders.api.models.OrderDisplayStateData.OrderDisplayState.STARTED
import com.squareup.sdk.orders.api.models.OrderDisplayStateData.OrderDisplayState.UPCOMING
import com.squareup.settings.server.Features
import com.squareup.text.CardBrandResources
import com.squareup.ui.blueprint.CenterBlock
import com.squareup.ui.blueprint.center
import com.squareup.ui.blueprint.extend
import com.squareup.ui.market.ui.mosaic.buttongroup.MarketButtonGroup
import com.squareup.ui.market.ui.mosaic.image
import com.squareup.ui.market.ui.mosaic.marketHeaderContainer
import com.squareup.ui.market.ui.mosaic.marketIconButton
import com.squareup.ui.market.ui.mosaic.row.MarketRowTopAndBottomBlock
import com.squareup.ui.model.resources.FixedColorModel
import com.squareup.ui.orderhub.util.getStyleHelper
import com.squareup.ui.orderhub.util.mosaicextensions.rectangleDrawableBlueprintStyle
import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.VerticalBlock
import com.squareup.ui.blueprint.horizontal
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.BlueprintStyle
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.components.defaults.LabelDefaults
import com.squareup.ui.market.core.components.properties.Button
import com.squareup.ui.market.core.components.properties.Header
import com.squareup.ui.market.core.components.properties.Row
import com.squareup.ui.market.core.graphics.MarketColor
import com.squareup.ui.market.core.graphics.MarketColor.Companion.BLACK
import com.squareup.ui.market.core.graphics.MarketColor.Companion.BLUE
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.text.font.MarketFontStyle
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.RowStyleInputs
import com.squareup.ui.market.core.theme.environment.MarketTraits
import com.squareup.ui.market.core.theme.styles.MarketLabelStyle
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.core.theme.styles.RectangleStyle
import com.squareup.ui.market.ui.mosaic.MarketLabel
import com.squareup.ui.market.ui.mosaic.buttonStyle
import com.squareup.ui.market.ui.mosaic.labelStyle
import com.squareup.ui.market.ui.mosaic.marketButton
import com.squareup.ui.market.ui.mosaic.marketHeader
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.market.ui.mosaic.marketVerticalScroll
import com.squareup.ui.market.ui.mosaic.row.MarketRow
import com.squareup.ui.market.ui.mosaic.row.drillIn
import com.squareup.ui.market.ui.mosaic.row.marketCustomRow
import com.squareup.ui.market.ui.mosaic.row.marketRow
import com.squareup.ui.market.ui.mosaic.row.topAndBottom
import com.squareup.ui.market.ui.mosaic.theme.withViewportSize
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.FourDimenModel
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceColor
import com.squareup.ui.model.resources.ResourceDimen
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.SimpleDrawableModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.simple
import com.squareup.ui.mosaic.core.string
import com.squareup.ui.orderhub.order.actions.ActionButton
import com.squareup.ui.orderhub.order.relatedorders.OrderHubRelatedOrdersWorkflow
import com.squareup.ui.orderhub.util.OrderManagerStyleHelper
import com.squareup.ui.orderhub.util.modelextensions.tenderTypeStringRes
import com.squareup.ui.orderhub.util.mosaicextensions.PillSize
import com.squareup.ui.orderhub.util.mosaicextensions.PillStyle
import com.squareup.ui.orderhub.util.mosaicextensions.grayPillStyle
import com.squareup.ui.orderhub.util.mosaicextensions.orangePillStyle
import com.squareup.ui.orderhub.util.mosaicextensions.orderManagerMosaicBinding
import com.squareup.ui.orderhub.util.mosaicextensions.pill
import com.squareup.ui.orderhub.util.mosaicextensions.redPillStyle
import com.squareup.ui.orderhub.util.text.CombineTextModels
import com.squareup.ui.orderhub.util.text.DateAndTimeFormatter
import com.squareup.ui.orderhub.util.text.RelativeDateAndTimeFormatter
import com.squareup.vectoricons.R as VectorIconsR
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.mosaic.workflow
import com.squareup.workflow1.ui.ViewEnvironment

/**
 * Builds the large-title header: the helper-adjusted header style with its inset replaced, a back
 * button from orderManagerNavIcon, and an action group holding the mark-as button only when there
 * is at least one fulfillment action. The same fulfillment list also drives the in-body mark-as
 * button, so a non-empty list puts that button on screen twice: once here and once at the end of
 * the scroll content.
 */
internal fun <P> UiModelContext<P>.detailHeader(
  insetSize: DimenModel,
  stylesheet: MarketStylesheet,
  headerText: TextModel<CharSequence>,
  fulfillmentActionButtonsList: List<ActionButton>?,
  onMarkAs: () -> Unit,
  onBack: () -> Unit,
  styleHelper: OrderManagerStyleHelper
) {
  marketHeader {
    text = headerText
    titleLayoutMode = Header.TitleLayoutMode.LARGE

    // The inset is set after styleHelper has modified the style, so insetSize always overrides
    // whatever layout inset the helper returns, keeping the header aligned with the body, which
    // uses the same insetSize.
    style = styleHelper.modifyHeaderStyle(style).run {
      copy(layout = layout.copy(insetSize = insetSize))
    }

    navIconButton {
      orderManagerNavIcon(stylesheet, styleHelper, onBack)
    }

    // A null list and an empty list both skip the group. The !! below runs only after this check
    // has shown the list is non-null, so it cannot throw.
    if (fulfillmentActionButtonsList.isNullOrEmpty().not()) {
      actionButtonGroup {
        fulfillmentActionButtons(fulfillmentActionButtonsList!!, onMarkAs, styleHelper)
      }
    }
  }
}

/**
 * Wraps the section content in a vertical scroll whose blueprint has a plain white ColorDrawable
 * background and wrapVertically off. All content comes from detailVerticalScrollContent inside one
 * vertical block.
 */
internal fun <P> UiModelContext<P>.detailVerticalScroll(
  hints: ViewEnvironment,
  insetSize: DimenModel,
  stylesheet: MarketStylesheet,
  input: OrderHubDetailMosaicRenderingInput,
  rendering: OrderManagerDetailsScreen,
  styleHelper: OrderManagerStyleHelper
) {
  marketVerticalScroll {
    blueprint(
        wrapVertically = false,
        style = BlueprintStyle(background = DrawableModels.drawable { ColorDrawable(Color.WHITE) })
    ) {
      vertical { detailVerticalScrollContent(hints, insetSize, stylesheet, input, rendering, styleHelper) }
    }
  }
}

/**
 * Emits the body sections in on-screen order: status pills, error banners, curbside banners,
 * fulfillment details, one block per fulfillment item section, charges, tenders, activity log, the
 * mark-as and more-actions buttons, then related orders. The spacing calls sit between these
 * steps, so reordering sections also moves their gaps. Sections whose lists are empty emit
 * nothing, but the spacing around them is still added.
 */
internal fun <P> VerticalBlock<P>.detailVerticalScrollContent(
  hints: ViewEnvironment,
  insetSize: DimenModel,
  stylesheet: MarketStylesheet,
  input: OrderHubDetailMosaicRenderingInput,
  rendering: OrderManagerDetailsScreen,
  styleHelper: OrderManagerStyleHelper
) {
  // The first gap above the status pills reuses the pill top-margin dimension rather than the
  // section spacing.
  val space = dimen(R.dimen.orderhub_pill_margin_top)
  spacing(space)

  createStatusPills(rendering.headerInformation, input.features, stylesheet, styleHelper)
  sectionSpacing()

  createErrorBanners(
    rendering.orderDetailErrors,
    stylesheet,
    styleHelper,
    input.moneyFormatter
  )
  // Error banners and curbside banners share one section gap after them, because both are emitted
  // before the single sectionSpacing call that follows.
  createCurbsideBanner(rendering.curbsidePickupInformation, input.relativeDateAndTimeFormatter)
  sectionSpacing()

  createFulfillmentInformation(
    stylesheet,
    rendering.headerInformation,
    rendering.courierStatusRendering.shouldShow,
    rendering.courierStatusRendering.onViewStatusClick,
    styleHelper
  )
  // Each item section gets a gap before it rather than after it. With two sections the order is
  // gap, section, gap, section. With none, the charge rows follow the fulfillment details with no
  // extra gap.
  rendering.fulfillmentItemInformation.forEach { fulfillmentItemSection ->
    sectionSpacing()
    createItemInformation(
      fulfillmentItemSection,
      input.imageLoadingInput,
      stylesheet,
      input.appContext,
      styleHelper
    )
  }

  // Charge rows have no leading gap of their own and sit directly under the last item section, or
  // under the fulfillment details when there are no item sections.
  createChargeInformation(
    stylesheet,
    rendering.chargeInformation.charges,
    styleHelper
  )
  sectionSpacing()
  horizontalHairline()
  sectionSpacing()

  createTenderInformation(
    input.moneyFormatter,
    input.dateTimeFormatter,
    input.features,
    stylesheet,
    rendering.tenderInformation,
    styleHelper
  )
  sectionSpacing()
  horizontalHairline()
  sectionSpacing()

  createActivityLog(
    rendering.activityLog,
    input.dateTimeFormatter,
    stylesheet,
    styleHelper
  )
  sectionSpacing()

  // actionBar = false selects the body button's view id, which differs from the id given to the
  // header's copy so the two buttons on screen can be told apart.
  markItemsButton(
    fulfillmentActionButtonsList = rendering.availableActions.fulfillmentActionButtonsList,
    onMarkAs = rendering.onMarkAs,
    actionBar = false,
    styleHelper = styleHelper
  )
  spacing(dimen(R.dimen.orderhub_detail_button_vertical_spacing))

  moreActionsButton(
    rendering.availableActions.otherActionButtonsList,
    rendering.onMoreActions,
    styleHelper
  )
  // Related orders may render nothing. The final spacing adds bottom padding equal to the
  // horizontal inset chosen for phone or non-phone.
  relatedOrders(rendering.relatedOrders, hints)
  spacing(insetSize)
}

/**
 * Renders one banner row per error, each followed by a fixed vertical gap. An empty list adds
 * nothing. The row style is built once before the loop and shared by every banner.
 */
private fun <P> VerticalBlock<P>.createErrorBanners(
  errors: List<OrderDetailError>,
  stylesheet: MarketStylesheet,
  styleHelper: OrderManagerStyleHelper,
  moneyFormatter: MoneyFormatter
) {
  // Starts from the stylesheet's medium row style. The title text becomes the helper-adjusted
  // PARAGRAPH_30 style, and the row block gets a rectangle built from the stylesheet's critical40
  // and critical20 colors with the shared line thickness and corner radius.
  val defaultRowStyle = stylesheet.rowStyle.get(RowStyleInputs(Row.Size.MEDIUM))
  val errorRowStyle = defaultRowStyle.copy(
      elementsStyle = defaultRowStyle.elementsStyle.copy(
          primaryTextStyle = styleHelper.modifyTextStyle(labelStyle(MarketLabelType.PARAGRAPH_30).textStyle)
      ),
      rowBlockStyle = defaultRowStyle.rowBlockStyle.copy(
          rectangleStyle = RectangleStyle(
              MarketStateColors(stylesheet.colors.critical40),
              MarketStateColors(stylesheet.colors.critical20),
              dimen(R.dimen.ordermanager_line_thickness),
              dimen(R.dimen.ordermanager_radius)
          )
      )
  )

  errors.forEach { error ->
    marketRow {
      style = errorRowStyle
      icon {
      }
      // The banner text depends on the error kind; see OrderDetailError.text below.
      title = error.text(moneyFormatter)
      // The trailing accessory is the dismiss label from orderDetailErrorAction, which adds
      // nothing for errors that cannot be dismissed. Such banners therefore show only their text.
      trailingAccessory = MarketRow.TrailingAccessory.Custom { orderDetailErrorAction(error, styleHelper) }
    }
    spacing(dimen(R.dimen.orderhub_detail_fulfillment_row_vertical_padding))
  }
}

/**
 * Maps each error kind to its banner text. A printer issue uses a fixed string. A voided payment
 * fills the "amount" placeholder with the amount converted to v1 Money and formatted by
 * moneyFormatter. The when has no else branch, so a new error kind must be handled here before
 * this compiles.
 */
private fun OrderDetailError.text(moneyFormatter: MoneyFormatter): TextModel<CharSequence> =
  when (this) {
    is OrderDetailError.PrinterIssue -> ResourceString(R.string.orderhub_detail_error_printer_issue)
    is OrderDetailError.VoidPaymentIssue -> PhraseModel(R.string.orderhub_detail_error_payment_voided)
        .with("amount", moneyFormatter.format(amount.toMoneyV1()))
  }

/**
 * Shows related orders only when the rendering asks for them and has at least one. The content is
 * delegated to that workflow rendering through workflow(), passing the view environment along;
 * nothing is drawn here directly.
 */
private fun <P> UiModelContext<P>.relatedOrders(
  relatedOrdersRendering: OrderHubRelatedOrdersWorkflow.RelatedOrdersRendering,
  viewEnvironment: ViewEnvironment
) {
  if (relatedOrdersRendering.shouldShowRelatedOrdersView &&
      relatedOrdersRendering.relatedOrders.isNotEmpty()) {
    workflow(relatedOrdersRendering, viewEnvironment)
  }
}

/**
 * Emits a single "mark as" button when the fulfillment action list is non-null and non-empty. Only
 * the list's emptiness is read, not its items; tapping calls onMarkAs.
 */
internal fun <P> UiModelContext<P>.markItemsButton(
  fulfillmentActionButtonsList: List<ActionButton>?,
  onMarkAs: () -> Unit,
  actionBar: Boolean = false,
  styleHelper: OrderManagerStyleHelper
) {
  if (fulfillmentActionButtonsList.isNullOrEmpty().not()) {
    marketButton(
        text = string(R.string.orderhub_order_fulfillment_action_mark_as),
        style = styleHelper.modifyButtonStyle(buttonStyle()),
        onClick = onMarkAs
    ) {
      // The id depends only on actionBar: the header copy passes true and the scroll body passes
      // false.
      id = if (actionBar) R.id.orderhub_order_primary_actions_button_action_bar
      else R.id.orderhub_order_primary_actions_button
    }
  }
}

/**
 * The one gap size used between all body sections.
 */
private fun <P> VerticalBlock<P>.sectionSpacing() {
  spacing(dimen(R.dimen.orderhub_order_details_section_spacing))
}

/**
 * Emits a secondary-rank "more actions" button under the same rule as the mark-as button: shown
 * only for a non-null, non-empty list whose items are never read here. Tapping calls
 * onMoreActions.
 */
private fun <P> UiModelContext<P>.moreActionsButton(
  otherActionButtonsList: List<ActionButton>?,
  onMoreActions: () -> Unit,
  styleHelper: OrderManagerStyleHelper
) {
  if (otherActionButtonsList.isNullOrEmpty().not()) {
    marketButton(
        text = string(R.string.orderhub_order_local_action_more_actions),
        style = styleHelper.modifyButtonStyle(buttonStyle(Button.Rank.SECONDARY)),
        onClick = onMoreActions
    ) {
    }
  }
}

/**
 * Renders a section heading, then one row per log entry with an icon from ActivityLog.icon, a
 * title from ActivityLog.title and the entry time formatted by dateTimeFormatter as secondary
 * text. An empty log shows only the heading.
 */
private fun <P> VerticalBlock<P>.createActivityLog(
  log: List<ActivityLog>,
  dateTimeFormatter: DateAndTimeFormatter,
  stylesheet: MarketStylesheet,
  styleHelper: OrderManagerStyleHelper
) {
  marketLabel(
      text = ResourceString(R.string.orderhub_detail_activity_section_title),
      style = styleHelper.modifyLabelStyle(labelStyle(MarketLabelType.HEADING_20))
  )

  // Every row gets the fill40 background. Only the last row drops its bottom divider: with three
  // entries, the rows at positions 0 and 1 get a line and the row at position 2 gets line_gone.
  log.forEachIndexed { position, activityLog ->
    marketRow(
        leadingAccessory = MarketRow.LeadingAccessory.Image(
            MarketRow.Model.ImageData(false, false, null, SimpleDrawableModel(activityLog.icon()))
        ),
        title = activityLog.title(),
        secondaryText = FixedText(dateTimeFormatter.format(activityLog.time)),
        style = stylesheet.rowStyle.get(RowStyleInputs(Row.Size.MEDIUM)).run {
          // The title uses the helper's emphasis30 style, while the secondary text keeps the row's
          // own secondary style passed through the helper.
          copy(
              elementsStyle = elementsStyle.copy(
                  primaryTextStyle = styleHelper.emphasis30(),
                  secondaryTextStyle = styleHelper.modifyTextStyle(elementsStyle.secondaryTextStyle)
              ),
              rowBlockStyle = rowBlockStyle.copy(
                  fillColor = MarketStateColors(stylesheet.colors.fill40),
                  bottomDivider = if (position == log.lastIndex) {
                    dimen(R.dimen.ordermanager_line_gone)
                  } else {
                    dimen(R.dimen.ordermanager_line_thickness)
                  }
              )
          )
        }
    )
  }
}

/**
 * Renders the payment heading and then either a placeholder or one row per tender. An empty list
 * gives a single "none" row with the generic card-swipe icon and no divider. Otherwise only
 * FullTenderInformation entries become rows and other entries are skipped, so a non-empty list
 * with no full entries shows just the heading.
 */
private fun <P> VerticalBlock<P>.createTenderInformation(
  moneyFormatter: MoneyFormatter,
  dateTimeFormatter: DateAndTimeFormatter,
  features: Features,
  styleSheet: MarketStylesheet,
  tenderInformation: List<TenderInformation>,
  styleHelper: OrderManagerStyleHelper
) {
  marketLabel(
      text = ResourceString(R.string.orderhub_detail_payment_section_title),
      style = styleHelper.modifyLabelStyle(labelStyle(MarketLabelType.HEADING_20))
  )
  if (tenderInformation.isEmpty()) {
    marketRow(
        icon = DrawableModels.drawable {
          simple(VectorIconsR.drawable.payment_card_swipe_24)
        },
        title = string(R.string.orderhub_tender_type_none),
        style = styleSheet.rowStyle.get(RowStyleInputs(Row.Size.MEDIUM)).run {
          copy(rowBlockStyle = rowBlockStyle.copy(bottomDivider = dimen(R.dimen.ordermanager_line_gone)))
        }
    )
  } else {
    tenderInformation
        .filterIsInstance<TenderInformation.FullTenderInformation>()
        .forEach { fullTenderInformation ->
          createTenderRow(
              fullTenderInformation, moneyFormatter, dateTimeFormatter, features, styleSheet,
              styleHelper
          )
        }
  }
}

/**
 * Wraps each tender in its own blueprint with a vertical inset; the row's layout is built by
 * tenderRowContent.
 */
private fun <P> UiModelContext<P>.createTenderRow(
  data: TenderInformation.FullTenderInformation,
  moneyFormatter: MoneyFormatter,
  dateTimeFormatter: DateAndTimeFormatter,
  features: Features,
  styleSheet: MarketStylesheet,
  styleHelper: OrderManagerStyleHelper
) {
  blueprint(true, false) {
    inset(vertical = dimen(R.dimen.orderhub_detail_fulfillment_row_vertical_inset)) {
      tenderRowContent(
          data,
          features,
          styleSheet,
          moneyFormatter,
          styleHelper,
          dateTimeFormatter
      )
    }
  }
}

/**
 * Maps a tender status to its pill text and pill style: Authorized is orange, Failed is red, and
 * Completed and Voided are gray. Completed reuses the "paid" payment-status string. The pair is
 * destructured in tenderRowContent, which shows it only when unpaid orders are enabled.
 */
internal fun TenderInformation.TenderStatus.textAndPill(
  stylesheet: MarketStylesheet
): Pair<TextModel<CharSequence>, PillStyle> = when (this) {
  TenderInformation.TenderStatus.Authorized -> ResourceString(R.string.orderhub_detail_card_status_authorized) to stylesheet.orangePillStyle()
  TenderInformation.TenderStatus.Completed -> ResourceString(R.string.orderhub_order_filter_value_payment_status_paid) to stylesheet.grayPillStyle()
  TenderInformation.TenderStatus.Failed -> ResourceString(R.string.orderhub_detail_card_status_failed) to stylesheet.redPillStyle()
  TenderInformation.TenderStatus.Voided -> ResourceString(R.string.orderhub_detail_card_status_voided) to stylesheet.grayPillStyle()
}

/**
 * Renders one row per charge with the charge title on the left and topValue as side text. Every
 * row gets a transparent rectangle, a fixed fill color, no spacing, and padding built from no
 * spacing and the row vertical padding. A bottom divider is drawn on every row except the last, by
 * the same position == lastIndex test used in the activity log.
 */
private fun <P> VerticalBlock<P>.createChargeInformation(
  marketStylesheet: MarketStylesheet,
  allChargeInfo: List<RowValueInformation>,
  styleHelper: OrderManagerStyleHelper
) {
  allChargeInfo.forEachIndexed { position, eachChargeInfo ->
    marketRow(
        title = eachChargeInfo.title,
        sideText = eachChargeInfo.topValue,
        style = marketStylesheet.rowStyle.get(RowStyleInputs(Row.Size.MEDIUM))
            .run {
              copy(
                  elementsStyle = elementsStyle.copy(
                      primaryTextStyle = styleHelper.emphasis30(),
                      valueTextStyle = if (eachChargeInfo.boldValue) styleHelper.emphasis30() else styleHelper.paragraph30(),
                      valueColors = MarketStateColors(BLACK)
                  ),
                  rowBlockStyle = rowBlockStyle.copy(
                      RectangleStyle(MarketStateColors(MarketColor.TRANSPARENT)),
                      fillColor = MarketStateColors(MarketColor(0x0D000000L)),
                      bottomDivider = if (position == allChargeInfo.lastIndex) {
                        dimen(R.dimen.ordermanager_line_gone)
                      } else {
                        dimen(R.dimen.ordermanager_line_thickness)
                      },
                      spacing = dimen(R.dimen.ordermanager_spacing_none),
                      padding = FourDimenModel.of(
                          dimen(R.dimen.ordermanager_spacing_none),
                          ResourceDimen(R.dimen.orderhub_detail_fulfillment_row_vertical_padding)
                      )
                  )
              )
            }
    )
  }
}

/**
 * Renders one fulfillment item section in order: a heading with the item count in parentheses, an
 * optional subtitle, shipment tracking when present, the item rows, and an optional italic note.
 * Each optional part is skipped entirely when its data is null.
 */
private fun <P> VerticalBlock<P>.createItemInformation(
  fulfillmentItemSection: FulfillmentItemSection,
  imageLoadingInput: ImageLoadingInput,
  stylesheet: MarketStylesheet,
  appContext: Context,
  styleHelper: OrderManagerStyleHelper
) {
  // Blue text when the action is available, dimmed text otherwise.
  fun actionableTextColor(enabled: Boolean) =
    if (enabled) {
      MarketStateColors(BLUE)
    } else {
      MarketStateColors(MarketColor(0x8C000000L))
    }

  marketLabel(
      style = styleHelper.modifyLabelStyle(labelStyle(MarketLabelType.HEADING_20))
  ) {
    // The count comes from items.itemCount() and is wrapped in parentheses as fixed text, so a
    // count of 3 appends "(3)" to the section title.
    text = CombineTextModels(
        fulfillmentItemSection.title.title,
        FixedText("(${fulfillmentItemSection.items.itemCount()})")
    )
  }

  // The subtitle uses PARAGRAPH_30 in both cases; only an Error subtitle type overrides the text
  // color with critical20.
  fulfillmentItemSection.title.subtitle?.let { subtitlePair ->
    marketLabel(
        style =
        styleHelper.modifyLabelStyle(
            if (fulfillmentItemSection.title.subtitleType is FulfillmentItemSection.FulfillmentTitle.SubtitleType.Error) {
              labelStyle(MarketLabelType.PARAGRAPH_30)
                  .copy(textColors = MarketStateColors(stylesheet.colors.critical20))
            } else {
              labelStyle(MarketLabelType.PARAGRAPH_30)
            }
        )
    ) {
      text = subtitlePair
    }
  }

  val defaultRowStyle = stylesheet.rowStyle.get(RowStyleInputs(Row.Size.MEDIUM))
  // This style is used only by the fulfillment note row below, though it is built for every
  // section. It gives a fixed fill, a bottom divider, small spacing, and padding built from no
  // spacing and the row vertical padding.
  val infoMessageRowStyle =
    defaultRowStyle.run {
      copy(
          rowBlockStyle = rowBlockStyle.copy(
              RectangleStyle(),
              fillColor = MarketStateColors(MarketColor(0x0D000000L)),
              bottomDivider = dimen(R.dimen.ordermanager_line_thickness),
              spacing = ResourceDimen(R.dimen.orderhub_detail_small_spacing_size),
              padding = FourDimenModel.of(
                  dimen(R.dimen.ordermanager_spacing_none),
                  ResourceDimen(R.dimen.orderhub_detail_fulfillment_row_vertical_padding)
              )
          )
      )
    }

  // Only the two shipment kinds matched here render anything; every other value, including null,
  // falls into the empty else branch.
  when (val shipmentInformation = fulfillmentItemSection.shipmentInformation) {
    is FulfillmentItemSection.ShipmentInformation.AddTrackingInformation -> {
      // The add-tracking label is always shown for this kind. A null callback only dims it, and
      // tapping then does nothing because the call goes through ?.invoke.
      spacing(dimen(R.dimen.orderhub_detail_small_spacing_size))
      val addTrackingClicked = shipmentInformation.addTrackingClicked
      marketLabel(
          text = string(R.string.orderhub_order_add_tracking),
          style = styleHelper
              .modifyLabelStyle(labelStyle(MarketLabelType.PARAGRAPH_30)).copy(
                  textColors = actionableTextColor(addTrackingClicked != null)
              )
      ) {
        customOnce {
          setOnClickListener { addTrackingClicked?.invoke() }
        }
      }
    }
    is FulfillmentItemSection.ShipmentInformation.TrackingInformation -> {
      // A TrackingInformation without trackingInfo renders nothing; otherwise the row title fills
      // the tracking number and carrier name into the phrase.
      shipmentInformation.trackingInfo?.let { trackingInfo ->
        val trackingInfoClicked = shipmentInformation.trackingInfoClicked
        marketRow(
            title = PhraseModel(R.string.orderhub_order_tracking_info)
                .with("tracking_num", trackingInfo.trackingNumber)
                .with("tracking_carrier", trackingInfo.carrierName),
            trailingAccessory = MarketRow.TrailingAccessory.Custom { marketRowBlock ->
              marketRowBlock.marketLabel(
                  text = when (shipmentInformation.type) {
                    is FulfillmentItemSection.ShipmentInformation.TrackingType.Edit -> string(R.string.orderhub_order_edit_tracking)
                    is FulfillmentItemSection.ShipmentInformation.TrackingType.View -> string(R.string.orderhub_order_view_tracking)
                    is FulfillmentItemSection.ShipmentInformation.TrackingType.Show -> TextModel.empty
                  },
                  style = styleHelper
                      .modifyLabelStyle(labelStyle(MarketLabelType.PARAGRAPH_30)).copy(
                          textColors = actionableTextColor(trackingInfoClicked != null)
                      )
              ) {
                onClick = {
                  trackingInfoClicked?.invoke()
                }
              }
            }
        )
      }
    }
    else -> {}
  }

  // Item rows come after the shipment row and before the note. Taps on clickable items go to the
  // section's onItemClicked.
  createItemRows(
      imageLoadingInput, fulfillmentItemSection.items, stylesheet, appContext,
      onClickListener = fulfillmentItemSection.onItemClicked,
      styleHelper = styleHelper
  )

  // The note is the row title, styled from the row's secondary text style passed through the
  // helper and then forced to italic.
  fulfillmentItemSection.fulfillmentNote?.let {
    marketRow(
        title = it,
        style = infoMessageRowStyle.run {
          copy(
              elementsStyle = elementsStyle.copy(
                  primaryTextStyle = styleHelper.modifyTextStyle(elementsStyle.secondaryTextStyle).copy(
                      fontStyle = MarketFontStyle.ITALIC
                  )
              )
          )
        }
    )
  }
}

/**
 * Adds one banner row per arrived curbside entry with a purse icon; every other kind of curbside
 * entry is ignored. The title fills the customer name and the arrival time, formatted relative to
 * the entry's own now value.
 */
private fun <P> VerticalBlock<P>.createCurbsideBanner(
  curbsidePickupInformation: List<CurbsidePickupInformation>,
  relativeDateAndTimeFormatter: RelativeDateAndTimeFormatter
) {
  curbsidePickupInformation.forEach { curbsidePickupInformation ->
    if (curbsidePickupInformation is CurbsidePickupInformation.CurbsidePickupArrived) {
      marketRow(
          icon = DrawableModels.drawable {
            simple(VectorIconsR.drawable.marketing_bag_purse_24)
          },
          title = PhraseModel(R.string.orderhub_detail_curbside_order_arrived).run {
            // Empty when there is no arrival time.
            val arrivalTimeString = curbsidePickupInformation.arrivalTime?.let {
                  relativeDateAndTimeFormatter.formatAtTimeWithDate(
                      curbsidePickupInformation.arrivalTime, curbsidePickupInformation.now
                  )
                }
                ?.toString()
                ?: ""
            with("name", curbsidePickupInformation.name)
                .with("curbside_arrival_time", arrivalTimeString)
          }
      ) {
      }
    }
  }
}

/**
 * Renders a heading for the fulfillment type, one row per header datum, and an optional
 * courier-status row. Each datum row gets a divider unless it is the last and no courier row
 * follows. With two datum rows and the courier row shown, both datum rows get dividers and the
 * courier row gets none; without the courier row, only the first datum row gets one.
 */
private fun <P> VerticalBlock<P>.createFulfillmentInformation(
  stylesheet: MarketStylesheet,
  headerInformation: OrderHeaderInformation,
  showCourierStatusRow: Boolean,
  onViewStatusClick: () -> Unit,
  styleHelper: OrderManagerStyleHelper
) {
  marketLabel(
      text = headerInformation.fulfillmentType.text(),
      style = styleHelper.modifyLabelStyle(labelStyle(MarketLabelType.HEADING_20))
  )
  headerInformation.headerData.forEachIndexed { position, eachHeaderInformation ->
    val isLastRow = position == headerInformation.headerData.lastIndex
    fulfillmentInformationRow(
        eachHeaderInformation.title,
        eachHeaderInformation.topValue,
        eachHeaderInformation.bottomValue,
        eachHeaderInformation.onValueClicked,
        eachHeaderInformation.rowAction,
        showBottomDivider = isLastRow.not() || showCourierStatusRow,
        stylesheet = stylesheet,
        styleHelper = styleHelper
    )
  }
  if (showCourierStatusRow) {
    // The courier row's value is a tappable "view" string that calls onViewStatusClick, and the
    // row is always last, so it never draws a divider.
    fulfillmentInformationRow(
        rowTitle = string(R.string.orderhub_detail_on_demand_delivery_courier_status_label),
        rowTopValue = string(R.string.orderhub_detail_on_demand_delivery_courier_status_view),
        rowTopValueClick = onViewStatusClick,
        showBottomDivider = false,
        stylesheet = stylesheet,
        styleHelper = styleHelper
    )
  }
}

/**
 * Builds one custom row: a black EMPHASIS_20 title kept to the title column's width, a gap, then
 * the value in the main column. The value is a single label when there is no bottom value, or a
 * top-and-bottom block otherwise. Rows with HasRowAction also get a black drill-in accessory, and
 * the whole row calls the action when tapped.
 */
private fun <P> UiModelContext<P>.fulfillmentInformationRow(
  rowTitle: TextModel<CharSequence>,
  rowTopValue: TextModel<CharSequence>,
  rowBottomValue: TextModel<CharSequence>? = null,
  rowTopValueClick: (() -> Unit)? = null,
  rowAction: RowValueInformation.RowAction = RowValueInformation.RowAction.NoRowAction,
  rowBottomValueClick: (() -> Unit)? = null,
  showBottomDivider: Boolean,
  stylesheet: MarketStylesheet,
  styleHelper: OrderManagerStyleHelper
) {
  val defaultRowStyle = stylesheet.rowStyle.get(RowStyleInputs(Row.Size.MEDIUM))
  // Despite its name, this value is a row block style, not a full row style. It is passed straight
  // to marketCustomRow, with the divider chosen by showBottomDivider.
  val infoMessageRowStyle =
    defaultRowStyle.rowBlockStyle.copy(
        RectangleStyle(),
        fillColor = MarketStateColors(MarketColor(0x0D000000L)),
        bottomDivider = if (showBottomDivider) {
          dimen(R.dimen.ordermanager_line_thickness)
        } else {
          dimen(R.dimen.ordermanager_line_gone)
        },
        spacing = dimen(R.dimen.ordermanager_spacing_none),
        padding = FourDimenModel.of(
            dimen(R.dimen.ordermanager_spacing_none),
            ResourceDimen(R.dimen.orderhub_detail_fulfillment_row_vertical_padding)
        )
    )
  marketCustomRow(style = infoMessageRowStyle) {
    marketLabel(
        text = rowTitle,
        style = styleHelper.modifyLabelStyle(labelStyle(MarketLabelType.EMPHASIS_20)).copy(
            textColors = MarketStateColors(BLACK)
        )
    ) {
      fulfillmentInformationRowTitle(styleHelper)
    }
    spacing(ResourceDimen(R.dimen.orderhub_detail_fulfillment_row_spacing))
    // The call marks the value element that follows, in either branch, as the row's main column.
    setNextElementAsMainColumn()
    // A missing bottom value selects the single-label layout, which is blue only when
    // rowTopValueClick is set and calls it through fulfillmentInformationRowClick.
    if (rowBottomValue == null) {
      marketLabel(
          text = rowTopValue,
          style = styleHelper.modifyLabelStyle(labelStyle(MarketLabelType.PARAGRAPH_30)).copy(
              textColors = MarketStateColors(
                  if (rowTopValueClick != null) {
                    MarketColor.BLUE
                  } else {
                    BLACK
                  }
              )
          )
      ) {
        fulfillmentInformationRowClick(rowTopValueClick)
      }
    } else {
      // One base style serves both values; topAndBottomContent overrides only the color of each.
      // The calls in createFulfillmentInformation never pass rowBottomValueClick, so there the
      // bottom value stays black with no click.
      val topValueStyle = styleHelper.modifyLabelStyle(
          labelStyle(MarketLabelType.PARAGRAPH_30)
      )
      topAndBottom {
        topAndBottomContent(
              topValueStyle = topValueStyle,
              rowTopValueClick = rowTopValueClick,
              rowTopValue = rowTopValue,
              rowBottomValueClick = rowBottomValueClick,
              rowBottomValue = rowBottomValue
            )
      }
    }
    // Only HasRowAction adds the drill-in and the row-level onClick; NoRowAction leaves the row
    // without a row click.
    if (rowAction is RowValueInformation.RowAction.HasRowAction) {
      drillIn(MarketStateColors(BLACK))
      onClick = rowAction.action
    }
  }
}

/**
 * Lays out the status pills side by side. The order-status pill takes its text, text color and
 * background from the three OrderDisplayState mappings below. Each mapping throws
 * IllegalStateException for a null or unlisted state, so such a state fails this rendering.
 */
private fun <P> VerticalBlock<P>.createStatusPills(
  headerInformation: OrderHeaderInformation,
  features: Features,
  stylesheet: MarketStylesheet,
  styleHelper: OrderManagerStyleHelper
) {
  horizontal {
    pill(
        text = headerInformation.orderStatus.label(),
        pillStyle = PillStyle(
            textColor = headerInformation.orderStatus.textColor(stylesheet),
            backgroundColor = getColorModel(headerInformation.orderStatus.backgroundColor())
        ),
        pillSize = PillSize.Large,
        styleHelper = styleHelper
    )

    // The payment pill appears only with the unpaid-orders feature on. The unpaid pill is allowed
    // only when the order is not AWAITING_PAYMENT.
    if (features.isEnabled(Features.Feature.ORDERHUB_CAN_SHOW_UNPAID_ORDERS)) {
      // The gap is added whenever the feature is on, even when paymentStatusPill then draws
      // nothing, as for Unknown or a suppressed UnPaid.
      spacing(dimen(R.dimen.orderhub_pill_margin_end))
      paymentStatusPill(
          headerInformation.paymentStatus,
          headerInformation.orderStatus != OrderDisplayState.AWAITING_PAYMENT,
          stylesheet,
          styleHelper
      )
    }
  }
}

/**
 * Gives each item its own white blueprint with a vertical inset around itemRowContent. Only items
 * with isClickable get a click listener, which wraps the section callback together with that item;
 * other rows cannot be tapped.
 */
private fun <P> UiModelContext<P>.createItemRows(
  imageLoadingInput: ImageLoadingInput,
  items: List<FulfillmentItemSection.Item>,
  stylesheet: MarketStylesheet,
  appContext: Context,
  onClickListener: (FulfillmentItemSection.Item) -> Unit,
  styleHelper: OrderManagerStyleHelper
) {
  items.forEach { item ->
    blueprint(
        true,
        false,
        BlueprintStyle(background = DrawableModels.drawable { ColorDrawable(Color.WHITE) })
    ) {
      inset(vertical = dimen(R.dimen.orderhub_detail_fulfillment_row_vertical_inset)) {
        itemRowContent(item, stylesheet, styleHelper, imageLoadingInput, appContext)
      }
      if (item.isClickable) {
        custom {
          setOnClickListener(ItemRowClickListener(onClickListener, item))
        }
      }
    }
  }
}

/**
 * Draws a price in the helper's paragraph30 style, forced to black.
 */
internal fun <P> BlueprintContext<P>.priceLabel(
  price: TextModel<CharSequence>,
  stylesheet: MarketStylesheet,
  styleHelper: OrderManagerStyleHelper
) {
  marketLabel(
      text = price,
      style = MarketLabelStyle(styleHelper.paragraph30(), MarketStateColors(BLACK))
  )
}

/**
 * Builds the item's details column: "name x quantity" as one label, then the optional subtitle and
 * an optional italic black note. Both texts are evaluated against appContext right away, because
 * the spans need plain strings and their lengths.
 */
internal fun <P> BlueprintContext<P>.itemBlock(
  data: FulfillmentItemSection.Item,
  stylesheet: MarketStylesheet,
  appContext: Context,
  styleHelper: OrderManagerStyleHelper
) {
  vertical {
    val itemName = data.name.evaluate(appContext)
    val quantityString = data.quantityString.evaluate(appContext)
    // The name always starts the string, so spans from 0 to the name's length cover exactly the
    // name. For example, "Latte" and "2" give "Latte x 2", and both spans cover indices 0 to 5.
    val fullText = "$itemName x $quantityString"
    val spannable = SpannableString(fullText)
    // Only the name is forced black and bold. The " x quantity" part keeps the label's text30
    // color and the regular paragraph30 weight.
    spannable.setSpan(
        ForegroundColorSpan(Color.BLACK),
        0,
        itemName.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannable.setSpan(
        StyleSpan(Typeface.BOLD),
        0,
        itemName.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    marketLabel(
        text = FixedText(spannable),
        style = MarketLabelStyle(styleHelper.paragraph30(),
            MarketStateColors(stylesheet.colors.text30)),
        truncatingMode = MarketLabel.TruncatingMode.END,
    )
    data.subtitle?.let { subtitle ->
      marketLabel(
          text = subtitle,
          style = styleHelper.modifyLabelStyle(labelStyle(LabelDefaults.type))
      )
    }
    data.itemNote?.let { note ->
      marketLabel(
          text = note,
          style = MarketLabelStyle(
              styleHelper.paragraph30().copy(fontStyle = MarketFontStyle.ITALIC),
              MarketStateColors(BLACK)
          )
      )
    }
  }
}

/**
 * Maps each activity type to its log title. Every TenderReceived entry shares one "payment
 * received" string whatever its tender.
 */
private fun ActivityLog.title(): TextModel<CharSequence> =
  when (type) {
    ActivityLog.ActivityType.Canceled -> ResourceString(R.string.orderhub_detail_activity_log_canceled)
    ActivityLog.ActivityType.Completed -> ResourceString(R.string.orderhub_detail_activity_log_completed)
    ActivityLog.ActivityType.Created -> ResourceString(R.string.orderhub_detail_activity_log_placed)
    is ActivityLog.ActivityType.TenderReceived -> ResourceString(R.string.orderhub_detail_activity_log_payment_received)
  }

/**
 * Maps each activity type to its log icon. TenderReceived defers to the tender type's icon with
 * forceGenericCard = true, so card payments in the log show the generic swipe icon, never brand
 * art.
 */
@DrawableRes
private fun ActivityLog.icon(): Int {
  return when (val type = type) {
    ActivityLog.ActivityType.Canceled -> {
      VectorIconsR.drawable.circle_no_24
    }
    ActivityLog.ActivityType.Completed -> {
      VectorIconsR.drawable.circle_check_24
    }
    ActivityLog.ActivityType.Created -> {
      VectorIconsR.drawable.marketing_bag_purse_24
    }
    is ActivityLog.ActivityType.TenderReceived -> {
      type.tenderType.icon(forceGenericCard = true)
    }
  }
}

/**
 * Picks a tender icon: cash and other tenders get fixed icons. Cards get brand-specific art from
 * cardDrawable, using the card brand and currency, unless forceGenericCard asks for the generic
 * swipe icon.
 */
@DrawableRes
internal fun TenderType.icon(forceGenericCard: Boolean = false): Int {
  return when (this) {
    is TenderType.Cash -> VectorIconsR.drawable.payment_cash_generic_24
    is TenderType.Card -> {
      return if (forceGenericCard) {
        VectorIconsR.drawable.payment_card_swipe_24
      } else {
        cardDrawable(cardBrand, currencyCode)
      }
    }
    is TenderType.Other -> VectorIconsR.drawable.payment_card_ellipses_24
  }
}

/**
 * Gives a tender's display name: the string resource for its type. Cards go through the Card
 * overload, which may swap in the brand name and append the last four digits.
 */
internal fun TenderType.detailTextModel(): TextModel<CharSequence> {
  val tenderTypeTextModel = ResourceString(type.tenderTypeStringRes)
  return when (this) {
    is TenderType.Card -> {
      detailTextModel(tenderTypeTextModel)
    }
    else -> {
      tenderTypeTextModel
    }
  }
}

/**
 * For a card, the text is the brand name when cardBrand is set, otherwise the type string,
 * combined with last4 as fixed text when it is present.
 */
private fun TenderType.Card.detailTextModel(tenderTypeTextModel: TextModel<CharSequence>): TextModel<CharSequence> {

  // The brand name when the card brand is known, otherwise the tender type.
  val textModel =
    cardBrand?.let {
      ResourceString(CardBrandResources.forBrand(it).brandNameId)
    } ?: tenderTypeTextModel

  // Last four digits of the card, or null.
  val last4Text = last4?.let { FixedText(it) }
  return CombineTextModels(textModel, last4Text)
}

/**
 * Maps a display state to its pill label. The receiver is nullable, and both null and any state
 * not listed reach the else branch and throw.
 */
private fun OrderDisplayState?.label(): ResourceString {
  return when (this) {
    OPEN -> {
      ResourceString(R.string.orderhub_order_display_state_open)
    }
    STARTED -> {
      ResourceString(R.string.orderhub_order_display_state_started)
    }
    IN_PROGRESS -> {
      ResourceString(R.string.orderhub_order_display_state_in_progress)
    }
    READY -> {
      ResourceString(R.string.orderhub_order_display_state_ready)
    }
    AWAITING_PAYMENT -> {
      ResourceString(R.string.orderhub_order_display_state_awaiting_payment)
    }
    COMPLETED -> {
      ResourceString(R.string.orderhub_order_display_state_completed)
    }
    CLOSED -> {
      ResourceString(R.string.orderhub_order_display_state_closed)
    }
    UPCOMING -> {
      ResourceString(R.string.orderhub_order_display_state_upcoming)
    }
    NEW -> {
      ResourceString(R.string.orderhub_order_display_state_new)
    }
    REJECTED -> {
      ResourceString(R.string.orderhub_order_display_state_rejected)
    }
    FAILED -> {
      ResourceString(R.string.orderhub_order_display_state_failed)
    }
    CANCELED -> {
      ResourceString(R.string.orderhub_order_display_state_canceled)
    }
    else -> {
      throw IllegalStateException("Unexpected display state $this")
    }
  }
}

/**
 * Picks the pill background: OPEN, UPCOMING and NEW share one color; STARTED, IN_PROGRESS, READY
 * and AWAITING_PAYMENT share another; the five finished states share a third. Null or unlisted
 * states throw as in label.
 */
@ColorRes
private fun OrderDisplayState?.backgroundColor(): Int {
  return when (this) {
    OPEN -> {
      R.color.orderhub_pill_gradient_end
    }
    STARTED, IN_PROGRESS -> {
      R.color.orderhub_pill_in_progress_background
    }
    READY -> {
      R.color.orderhub_pill_in_progress_background
    }
    AWAITING_PAYMENT -> {
      R.color.orderhub_pill_in_progress_background
    }
    COMPLETED -> {
      R.color.orderhub_pill_terminal_state_background
    }
    CLOSED -> {
      R.color.orderhub_pill_terminal_state_background
    }
    UPCOMING -> {
      R.color.orderhub_pill_gradient_end
    }
    NEW -> {
      R.color.orderhub_pill_gradient_end
    }
    REJECTED -> {
      R.color.orderhub_pill_terminal_state_background
    }
    FAILED -> {
      R.color.orderhub_pill_terminal_state_background
    }
    CANCELED -> {
      R.color.orderhub_pill_terminal_state_background
    }
    else -> {
      throw IllegalStateException("Unexpected display state $this")
    }
  }
}

/**
 * Picks the pill text color to go with the background: OPEN and NEW use success text; STARTED,
 * IN_PROGRESS, READY and AWAITING_PAYMENT use warning text. Every other listed state is black,
 * including UPCOMING, which shares OPEN's background.
 */
private fun OrderDisplayState?.textColor(stylesheet: MarketStylesheet): MarketColor {
  return when (this) {
    OPEN -> stylesheet.colors.successText
    STARTED, IN_PROGRESS -> stylesheet.colors.warningText
    READY -> stylesheet.colors.warningText
    AWAITING_PAYMENT -> stylesheet.colors.warningText
    COMPLETED -> BLACK
    CLOSED -> BLACK
    UPCOMING -> BLACK
    NEW -> stylesheet.colors.successText
    REJECTED -> BLACK
    FAILED -> BLACK
    CANCELED -> BLACK
    else -> {
      throw IllegalStateException("Unexpected display state $this")
    }
  }
}

/**
 * Every fulfillment type uses the same phrase, with "fulfillment_type" filled by that type's short
 * name. ManagedDelivery and Delivery both use the delivery name. With no else branch, a new type
 * must be added here.
 */
private fun OrderHeaderInformation.FulfillmentType.text(): TextModel<CharSequence> =
  when (this) {
    OrderHeaderInformation.FulfillmentType.Curbside -> PhraseModel(R.string.orderhub_fulfillment_type_details_extra)
        .with("fulfillment_type", R.string.orderhub_fulfillment_type_name_short_curbside)
    OrderHeaderInformation.FulfillmentType.Pickup -> PhraseModel(R.string.orderhub_fulfillment_type_details_extra)
        .with("fulfillment_type", R.string.orderhub_fulfillment_type_name_short_pickup)
    OrderHeaderInformation.FulfillmentType.Shipment -> PhraseModel(R.string.orderhub_fulfillment_type_details_extra)
        .with("fulfillment_type", R.string.orderhub_fulfillment_type_name_short_shipment)
    OrderHeaderInformation.FulfillmentType.Custom -> PhraseModel(R.string.orderhub_fulfillment_type_details_extra)
        .with("fulfillment_type", R.string.orderhub_fulfillment_type_name_short_custom)
    OrderHeaderInformation.FulfillmentType.Digital -> PhraseModel(R.string.orderhub_fulfillment_type_details_extra)
        .with("fulfillment_type", R.string.orderhub_fulfillment_type_name_short_digital)
    OrderHeaderInformation.FulfillmentType.ManagedDelivery, OrderHeaderInformation.FulfillmentType.Delivery ->
      PhraseModel(R.string.orderhub_fulfillment_type_details_extra)
          .with("fulfillment_type", R.string.orderhub_fulfillment_type_name_short_delivery)
  }

/**
 * Draws at most one large payment pill. Authorized, UnPaid and PartiallyPaid are orange; Paid and
 * Voided are gray. UnPaid appears only when canDisplayUnPaidPill is true, and Unknown never draws
 * a pill.
 */
private fun <P> UiModelContext<P>.paymentStatusPill(
  orderPaymentStatus: OrderHeaderInformation.OrderPaymentStatus,
  canDisplayUnPaidPill: Boolean,
  stylesheet: MarketStylesheet,
  styleHelper: OrderManagerStyleHelper
) {
  val size = PillSize.Large
  when (orderPaymentStatus) {
    is OrderHeaderInformation.OrderPaymentStatus.Authorized -> pill(
        text = string(R.string.orderhub_order_filter_value_payment_status_authorized),
        pillStyle = stylesheet.orangePillStyle(),
        pillSize = size,
        styleHelper = styleHelper
    )
    is OrderHeaderInformation.OrderPaymentStatus.Paid -> pill(
        text = string(R.string.orderhub_order_filter_value_payment_status_paid),
        pillStyle = stylesheet.grayPillStyle(), pillSize = size,
        styleHelper = styleHelper
    )
    is OrderHeaderInformation.OrderPaymentStatus.UnPaid -> {
      if (canDisplayUnPaidPill) {
        pill(
            text = string(R.string.orderhub_order_filter_value_payment_status_unpaid),
            pillStyle = stylesheet.orangePillStyle(), pillSize = size,
            styleHelper = styleHelper
        )
      }
    }
    is OrderHeaderInformation.OrderPaymentStatus.PartiallyPaid -> pill(
        text = string(R.string.orderhub_order_filter_value_payment_status_partially_paid),
        pillStyle = stylesheet.orangePillStyle(), pillSize = size,
        styleHelper = styleHelper
    )
    is OrderHeaderInformation.OrderPaymentStatus.Voided -> pill(
        text = string(R.string.orderhub_detail_card_status_voided),
        pillStyle = stylesheet.grayPillStyle(), pillSize = size,
        styleHelper = styleHelper,
    )
    is OrderHeaderInformation.OrderPaymentStatus.Unknown -> {
      // No pill for an unknown payment status.
    }
  }
}

/**
 * Wraps a color resource id so it can be passed as a pill background.
 */
private fun getColorModel(@ColorRes colorRes: Int): ResourceColor {
  return ResourceColor(colorRes)
}

/**
 * Binding that renders [OrderManagerDetailsScreen] with Mosaic.
 */
fun orderManagerScreenRenderer(input: OrderHubDetailMosaicRenderingInput): BasePosViewBuilder.Binding {
  // The traits are created once per binding and shared by every rendering that binding produces,
  // as is the captured input.
  val traits = MarketTraits()

  // The binding's back handler calls the screen's own onBack, the same callback the header's back
  // button uses. Each new screen is rendered through orderManagerMosaicRendering.
  return orderManagerMosaicBinding<OrderManagerDetailsScreen>(
    marketTraits = traits,
    onBack = { screen -> screen.onBack() }
  ) { stylesheet, isPhone, screen, hints ->
    orderManagerMosaicRendering(stylesheet, isPhone, screen, hints, input)
  }
}

/**
 * The detail screen on a white blueprint: the header over the scrolling details, both inset by the
 * responsive inset on phones and the fixed one elsewhere.
 */
private fun UiModelContext<Unit>.orderManagerMosaicRendering(
  stylesheet: MarketStylesheet,
  isPhone: Boolean,
  rendering: OrderManagerDetailsScreen,
  hints: ViewEnvironment,
  input: OrderHubDetailMosaicRenderingInput
) {
  // The style helper is rebuilt on every rendering from the current stylesheet and features, then
  // passed down to every section.
  val styleHelper = getStyleHelper(stylesheet, input.features)
  // The header and the body both receive this one inset, so they stay aligned horizontally.
  val insetSize = if (isPhone) {
    dimen(R.dimen.orderhub_detail_inset_size_responsive)
  } else {
    dimen(R.dimen.orderhub_detail_inset_size_fixed)
  }
  blueprint(style = rectangleDrawableBlueprintStyle(FixedColorModel(Color.WHITE))) {
    vertical {
      extend {
        // The header goes in the container's header slot and the details in its scrollable slot,
        // so the header is not part of the scroll view built by detailVerticalScroll.
        marketHeaderContainer {
          header {
            detailHeader(
              insetSize,
              stylesheet,
              rendering.headerInformation.orderTitle,
              rendering.availableActions.fulfillmentActionButtonsList,
              rendering.onMarkAs,
              rendering.onBack,
              styleHelper
            )
          }
          scrollable {
            detailVerticalScroll(hints, insetSize, stylesheet, input, rendering, styleHelper)
          }
        }
      }
    }
  }
}

/** The header's back button: an arrow on a fill40 rounded rectangle, calling [onBack]. */
private fun <P> UiModelContext<P>.orderManagerNavIcon(
  stylesheet: MarketStylesheet,
  styleHelper: OrderManagerStyleHelper,
  onBack: () -> Unit
) {
  marketIconButton(
    DrawableModels.drawable { simple(VectorIconsR.drawable.icon_arrow_left) }
  ) {
    // The helper's changes are applied first, and the rectangle is then replaced, so the fill40
    // background and the shared radius always win over the helper's rectangle.
    style = styleHelper.modifyIconButtonStyle(style).let { style ->
      style.copy(
        rectangle = RectangleStyle(
          colors = MarketStateColors(default = stylesheet.colors.fill40),
          radius = dimen(R.dimen.ordermanager_radius)
        )
      )
    }
    onClick = onBack
  }
}

/** The header's copy of the mark-as button, with the action bar's view id. */
private fun MarketButtonGroup.Model<Unit>.fulfillmentActionButtons(
  fulfillmentActionButtonsList: List<ActionButton>,
  onMarkAs: () -> Unit,
  styleHelper: OrderManagerStyleHelper
) {
  markItemsButton(fulfillmentActionButtonsList, onMarkAs, actionBar = true, styleHelper = styleHelper)
}

/** The dismiss label of an error banner, for errors that can be dismissed; nothing otherwise. */
private fun <P> UiModelContext<P>.orderDetailErrorAction(
  error: OrderDetailError,
  styleHelper: OrderManagerStyleHelper
) {
  // Only Dismissable.Yes gets a label. The tap behavior is attached through
  // ErrorDismissLabelCustomizer built from this error.
  if (error.dismissable is OrderDetailError.Dismissable.Yes) {
    marketLabel(style = styleHelper.modifyLabelStyle(labelStyle(MarketLabelType.EMPHASIS_30))) {
      text = ResourceString(R.string.orderhub_detail_error_dismiss)
      customOnce(ErrorDismissLabelCustomizer(error))
    }
  }
}

/**
 * A tender row: the tender's icon, its name over its date, then its amount, under its status pill
 * where unpaid orders show.
 */
private fun <P> BlueprintContext<P>.tenderRowContent(
  data: TenderInformation.FullTenderInformation,
  features: Features,
  styleSheet: MarketStylesheet,
  moneyFormatter: MoneyFormatter,
  styleHelper: OrderManagerStyleHelper,
  dateTimeFormatter: DateAndTimeFormatter
) {
  horizontal {
    // A null tender type drops the icon and its gap and leaves the name label with empty text; the
    // date and amount still render.
    val tenderType = data.tenderType
    if (tenderType != null) {
      center {
        image { drawable = SimpleDrawableModel(tenderType.icon()) }
      }
      spacing(dimen(R.dimen.orderhub_detail_small_spacing_size))
    }
    extend {
      vertical {
        marketLabel(
          text = tenderType?.detailTextModel() ?: TextModel.empty,
          style = styleHelper.modifyLabelStyle(styleSheet.textStyles[MarketLabelType.EMPHASIS_30])
        )
        // The date reuses the medium row's secondary text style and color, so it looks like the
        // secondary text of the rows around it.
        val rowElements = styleSheet.rowStyle[RowStyleInputs(Row.Size.MEDIUM)].elementsStyle
        marketLabel(
          text = FixedText(data.date?.let { dateTimeFormatter.format(it) }.orEmpty()),
          style = MarketLabelStyle(
            styleHelper.modifyTextStyle(rowElements.secondaryTextStyle),
            rowElements.secondaryTextColor
          )
        )
      }
    }
    spacing(dimen(R.dimen.orderhub_detail_small_spacing_size))
    // The amount is converted to proto and then to v1 Money before formatting; a null amount is
    // passed to format as null through the safe calls.
    val amount = FixedText(moneyFormatter.format(data.amount?.toProto()?.toMoneyV1()))
    val amountStyle = styleHelper.modifyLabelStyle(labelStyle(LabelDefaults.type))
    // This is the same feature flag that gates the payment pill in the status row. When it is on,
    // the status pill sits above the amount in a vertical block; when it is off, only the amount
    // shows.
    if (features.isEnabled(Features.Feature.ORDERHUB_CAN_SHOW_UNPAID_ORDERS)) {
      val (text, pillStyle) = data.status.textAndPill(styleSheet)
      vertical {
        pill(
          text = text,
          pillStyle = pillStyle,
          pillSize = PillSize.Small,
          styleHelper = styleHelper,
          pillLabelId = R.id.orderhub_tender_status_pill
        )
        marketLabel(text = amount, style = amountStyle)
      }
    } else {
      marketLabel(text = amount, style = amountStyle)
    }
  }
}

/**
 * An item row: the item's image, its details and its price; a row of one line centers the details
 * and the price.
 */
private fun <P> BlueprintContext<P>.itemRowContent(
  item: FulfillmentItemSection.Item,
  stylesheet: MarketStylesheet,
  styleHelper: OrderManagerStyleHelper,
  imageLoadingInput: ImageLoadingInput,
  appContext: Context
) {
  horizontal {
    image(ItemRowImage(item, imageLoadingInput))
    spacing(dimen(R.dimen.orderhub_detail_small_spacing_size))
    // An item whose details are only the "name x quantity" line, with no subtitle and no note, is
    // a one-line row. That flag is passed to the details block and also used to center the price
    // vertically.
    val centerVertically = item.subtitle == null && item.itemNote == null
    extend(ItemRowDetailsExtend(centerVertically, item, stylesheet, appContext, styleHelper))
    spacing(dimen(R.dimen.orderhub_detail_large_spacing_size))
    // Multi-line rows place the price without a center wrapper.
    if (centerVertically) {
      center(type = CenterBlock.Type.VERTICALLY) {
        priceLabel(item.price, stylesheet, styleHelper)
      }
    } else {
      priceLabel(item.price, stylesheet, styleHelper)
    }
  }
}

/** A fulfillment row's title keeps the title column's width. */
private fun MarketLabel.Model<*>.fulfillmentInformationRowTitle(
  styleHelper: OrderManagerStyleHelper
) {
  // The title's width is set through FulfillmentTitleWidth, built from the style helper.
  customOnce(FulfillmentTitleWidth(styleHelper))
}

/** A fulfillment row's value calls [rowTopValueClick] when tapped, where there is one. */
private fun MarketLabel.Model<*>.fulfillmentInformationRowClick(rowTopValueClick: (() -> Unit)?) {
  // A null callback adds nothing, so the label gets no tap handling at all.
  rowTopValueClick?.let { customOnce(FulfillmentRowTopValue(it)) }
}

/**
 * The two values of a fulfillment row in one label style, each blue and tappable where it has a
 * click, black otherwise.
 */
private fun MarketRowTopAndBottomBlock<*>.topAndBottomContent(
  topValueStyle: MarketLabelStyle,
  rowTopValueClick: (() -> Unit)?,
  rowTopValue: TextModel<CharSequence>,
  rowBottomValueClick: (() -> Unit)?,
  rowBottomValue: TextModel<CharSequence>
) {
  top {
    marketLabel(
      text = rowTopValue,
      style = topValueStyle.copy(
        textColors = MarketStateColors(if (rowTopValueClick != null) BLUE else BLACK)
      )
    ) {
      // Unlike fulfillmentInformationRowClick, the customizer is always attached, even when the
      // callback is null.
      customOnce(RowTopClickListenerSetup(rowTopValueClick))
    }
  }
  bottom {
    marketLabel(
      text = rowBottomValue,
      style = topValueStyle.copy(
        textColors = MarketStateColors(if (rowBottomValueClick != null) BLUE else BLACK)
      )
    ) {
      // The bottom value is colored by its own callback, independently of the top one, and gets
      // its own customizer.
      customOnce(RowBottomClickListenerSetup(rowBottomValueClick))
    }
  }
}
