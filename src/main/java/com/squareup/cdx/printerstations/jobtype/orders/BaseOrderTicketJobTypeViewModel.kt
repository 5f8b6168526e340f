/*
 * Builds the settings tree for an order-ticket print job: one enable toggle whose children are an
 * optional single-item toggle, a compact-ticket toggle, an optional auto-print toggle and a
 * categories page holding a checkbox list. Each setting reads a field of OrderTicketPrintSettings
 * and writes it back through a copy, so no setting changes a config in place. The category list
 * always ends with an added uncategorized entry, and the checkbox getter and setter map between
 * checked indexes into that list and the set of disabled category ids. Subclasses supply the
 * titles, descriptions and event stream action strings.
 */
package com.squareup.cdx.printerstations.jobtype.orders

import com.squareup.cdx.printerstations.R
import com.squareup.cdx.printerstations.jobtype.OrderTicketPrintSettings
import com.squareup.cdx.printerstations.jobtype.PrinterCapability
import com.squareup.cdx.printerstations.jobtype.PrinterStationJobTypeViewModel
import com.squareup.cdx.printerstations.jobtype.PrinterStationSetting
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.widgets.warning.WarningIds
import okhttp3.internal.toImmutableList

sealed class BaseOrderTicketJobTypeViewModel(
  private val isInPersonOrderTicket: Boolean,
  categories: List<PrinterCategoryInformation>,
  private val isSingleItemTicketEnabled: Boolean,
) : PrinterStationJobTypeViewModel<OrderTicketPrintSettings> {
  /**
   * Set once at construction, so categories.size is the caller's count plus one for the appended
   * uncategorized entry.
   */
  private var categories = addUnCategorizedItems(categories)

  abstract fun orderTitle(): ResourceString
  abstract fun orderDescription(): ResourceString
  abstract fun orderTicketToggleEventStreamAction(): String
  abstract fun autoPrintOrdersToggleEventStreamAction(): String
  abstract fun compactTicketToggleEventStreamAction(): String
  abstract fun singleItemToggleEventStreamAction(): String
  open val automaticallyPrintTicketsDescription: TextModel<CharSequence> = TextModel.empty

  override fun settings(): List<PrinterStationSetting<OrderTicketPrintSettings>> = listOf(
    PrinterStationSetting.ToggleField<OrderTicketPrintSettings>(
      title = orderTitle(),
      description = orderDescription(),
      footer = null,
      eventStreamAction = orderTicketToggleEventStreamAction(),
      children = getOrderChildrenSettings(),
      get = { it.enabled },
      set = { config, enabled -> config.copy(enabled = enabled) }
    ),
  )

  /**
   * A printer qualifies if it reports either raster or text capability; it does not need both.
   */
  override fun supported(printerCapabilities: List<PrinterCapability>): Boolean =
    PrinterCapability.Raster in printerCapabilities || PrinterCapability.Text in printerCapabilities

  /**
   * The default config is off, with no category disabled and uncategorized items printed, so a
   * newly enabled station prints every category.
   */
  override fun createDefaultConfiguration(): OrderTicketPrintSettings =
    OrderTicketPrintSettings(
      key(),
      enabled = false,
      disabledCategoryIds = emptySet(),
      uncategorizedEnabled = true,
      singleItemPerTicket = false,
      autoPrint = false,
      compactTicket = false,
    )

  /**
   * listOfNotNull drops the children that don't apply: the single-item toggle is left out when
   * isSingleItemTicketEnabled is false, and the auto-print toggle is left out for in-person
   * tickets.
   */
  private fun getOrderChildrenSettings(): List<PrinterStationSetting<OrderTicketPrintSettings>> = listOfNotNull(
    getPrintSingleItemTickets().takeIf { isSingleItemTicketEnabled },
    PrinterStationSetting.ToggleField<OrderTicketPrintSettings>(
      title = ResourceString(R.string.order_settings_compact_ticket_label),
      description = null,
      footer = ResourceString(R.string.order_settings_compact_ticket_description),
      eventStreamAction = compactTicketToggleEventStreamAction(),
      children = emptyList(),
      get = { it.compactTicket },
      set = { config, compactTicket -> config.copy(compactTicket = compactTicket) }
    ).asGroup(),
    getAutomaticallyPrintTickets().takeUnless { isInPersonOrderTicket },
    PrinterStationSetting.RedirectField<OrderTicketPrintSettings>(
      title = ResourceString(R.string.order_settings_categories_title),
      description = null,
      getState = { config ->
        when {
          // The summary counts enabled entries, including the uncategorized one. With three caller
          // categories plus uncategorized (size 4), no disabled ids gives the "all" text and three
          // disabled ids gives the "single" text.
          config.disabledCategoryIds.isEmpty() -> ResourceString(R.string.order_settings_categories_description_all)
          // Otherwise the count of enabled entries is shown; for example, one disabled id out of 4
          // gives a number of 3.
          config.disabledCategoryIds.size == categories.size - 1 -> ResourceString(R.string.order_settings_categories_description_single)
          else -> PhraseModel(R.string.order_settings_categories_description_plural)
            .with("number", (categories.size - config.disabledCategoryIds.size).toString())
        }
      },
      children = createCategoriesSettings(),
    ).asGroup()
  )

  private fun getAutomaticallyPrintTickets(): PrinterStationSetting<OrderTicketPrintSettings> =
    PrinterStationSetting.ToggleField<OrderTicketPrintSettings>(
      title = ResourceString(R.string.order_settings_automatically_print_ticket_label),
      description = automaticallyPrintTicketsDescription,
      footer = null,
      eventStreamAction = autoPrintOrdersToggleEventStreamAction(),
      children = emptyList(),
      get = { it.autoPrint },
      set = { config, autoPrint -> config.copy(autoPrint = autoPrint) },
    ).asGroup()

  private fun getPrintSingleItemTickets(): PrinterStationSetting<OrderTicketPrintSettings> =
    PrinterStationSetting.ToggleField<OrderTicketPrintSettings>(
      title = ResourceString(R.string.order_settings_single_item_toggle_label),
      description = null,
      footer = null,
      eventStreamAction = singleItemToggleEventStreamAction(),
      children = emptyList(),
      get = { it.singleItemPerTicket },
      set = { config, printSeparateTicketsPerItem ->
        config.copy(
          singleItemPerTicket =
            printSeparateTicketsPerItem
        )
      },
    ).asGroup()

  /**
   * The getter returns the indexes of entries whose id is not disabled; for ids [a, b, -1] with b
   * disabled it returns [0, 2].
   */
  private fun createCategoriesSettings(): List<PrinterStationSetting<OrderTicketPrintSettings>> = listOf(
    PrinterStationSetting.CheckboxField<OrderTicketPrintSettings>(
      title = null,
      checkboxFieldDescription = ResourceString(R.string.order_settings_categories_description),
      options = toOptions(categories),
      getter = { config ->
        ids(categories).mapIndexedNotNull { index, id ->
          if (!config.disabledCategoryIds.contains(id)) index else null
        }
      },
      noOptionsSelectedBehavior = PrinterStationSetting.CheckboxField.NoOptionsSelectedBehavior.NotAllowed(
        warningIds = WarningIds(
          R.string.order_settings_categories_none_selected_warning_title,
          R.string.order_settings_categories_none_selected_warning_body
        )
      ),
      setter = { config, mutables ->
        // Checked indexes are removed; the ids left over are the disabled categories.
        val selected = ids(categories).toMutableList().apply {
          // Tracing ids [a, b, -1] with indexes [0, 2] checked: a and -1 are removed, leaving [b],
          // so b becomes the only disabled id and uncategorizedEnabled is true because -1 is not
          // left over. Each index must lie within the categories list.
          mutables.forEach {
            remove(ids(categories)[it])
          }
        }
        config.copy(
          disabledCategoryIds = selected.toSet(),
          uncategorizedEnabled = !selected.contains(UNCATEGORIZED_ID)
        )
      },
    )
  )

  private fun ids(categories: List<PrinterCategoryInformation>) = categories.map { it.id }

  private fun toOptions(categories: List<PrinterCategoryInformation>) = categories.map {
    // The option's event stream action is the shared prefix followed by the category's own action
    // string.
    PrinterStationSetting.CheckboxField.CheckboxOption(it.category, "$TOGGLE_CATEGORY_TO_PRINT${it.eventStreamAction}")
  }

  /**
   * Used as the identifying first argument of the default configuration, so in-person and online
   * tickets get separate keys.
   */
  private fun key() = if (isInPersonOrderTicket) "InPersonOrderTicket" else "OnlineOrderTicket"

  companion object {
    private const val TOGGLE_CATEGORY_TO_PRINT = "Toggle Category To Print: "
    /**
     * Id of the appended uncategorized entry; its presence among the disabled ids is what clears
     * uncategorizedEnabled.
     */
    private const val UNCATEGORIZED_ID = "-1"

    /**
     * Protected so subclasses can use it as an event stream action string.
     */
    @JvmStatic
    protected val TOGGLE_SINGLE_ITEM = "Toggle Single Item Per Ticket"

    @JvmStatic
    protected val TOGGLE_COMPACT_TICKETS = "Toggle Compact Tickets"

    /**
     * Copies the input, appends the uncategorized entry last and returns a read-only list, so the
     * caller's list is not changed.
     */
    private fun addUnCategorizedItems(categories: List<PrinterCategoryInformation>) =
      categories.toMutableList().apply {
        add(
          PrinterCategoryInformation(
            id = UNCATEGORIZED_ID,
            category = ResourceString(R.string.order_settings_print_uncategorized_items),
            eventStreamAction = "Uncategorized Items"
          )
        )
      }.toImmutableList()
  }
}
