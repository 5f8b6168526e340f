package com.squareup.configure.item

import android.content.Context
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.checkout.DiningOption
import com.squareup.checkout.OrderModifier
import com.squareup.checkout.OrderVariation
import com.squareup.marketfont.MarketButton
import com.squareup.marketfont.MarketEditText
import com.squareup.marketfont.MarketTextView
import com.squareup.money.PriceLocaleHelper
import com.squareup.quantity.PerUnitFormatter
import com.squareup.widgets.CheckableGroup
import com.squareup.widgets.OnScreenRectangleEditText
import com.squareup.widgets.list.ToggleButtonRow
import java.util.SortedMap

// Builders of the configure-item detail screen's sections: each adds its section to the end of
// [content], the screen's scrolling column, and returns what the screen goes on to use.

private fun Context.dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

/** A section: a column with an optional header. */
private fun section(
  context: Context,
  content: ViewGroup,
  header: CharSequence?
): LinearLayout {
  val section = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
  if (!header.isNullOrEmpty()) {
    section.addView(MarketTextView(context).apply {
      text = header
      setPadding(context.dp(16), context.dp(16), context.dp(16), context.dp(8))
    })
  }
  content.addView(section, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
  return section
}

private fun inflateSection(
  context: Context,
  content: ViewGroup,
  layoutId: Int
): View {
  val view = LayoutInflater.from(context).inflate(layoutId, content, false)
  content.addView(view)
  return view
}

/** The name field of a custom amount item. */
fun createTitle(
  context: Context,
  content: ViewGroup,
  titleWatcher: TextWatcher,
  hint: CharSequence?
): MarketEditText {
  val title = MarketEditText(context).apply {
    this.hint = hint
    setSingleLine()
    addTextChangedListener(titleWatcher)
  }
  section(context, content, null).addView(title, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
  return title
}

/** The price of a variable-priced item, as a button that opens the price screen. */
fun createVariablePriceOnlySection(
  context: Context,
  content: ViewGroup,
  hint: CharSequence?,
  listener: View.OnClickListener
): Button {
  val button = MarketButton(context).apply {
    text = hint
    setOnClickListener(listener)
  }
  section(context, content, context.getString(R.string.uppercase_cart_variable_price_header))
      .addView(button, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
  return button
}

/** The price of a custom item's variation, typed in place in the seller's currency. */
fun createVariablePriceOnlySectionCustomItemVariation(
  context: Context,
  content: ViewGroup,
  currencyHint: CharSequence?,
  priceWatcher: TextWatcher,
  priceLocaleHelper: PriceLocaleHelper
): OnScreenRectangleEditText {
  val price = OnScreenRectangleEditText(context).apply {
    hint = currencyHint
    setSingleLine()
  }
  priceLocaleHelper.configure(price)
  price.addTextChangedListener(priceWatcher)
  section(context, content, context.getString(R.string.uppercase_cart_variable_price_header))
      .addView(price, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
  return price
}

/** The price of a fixed-priced item, as a button that opens the price screen to override it. */
fun createFixedPriceOverrideSection(
  context: Context,
  content: ViewGroup,
  listener: View.OnClickListener
): Button {
  val section = section(context, content, context.getString(R.string.uppercase_cart_price_header))
  section.id = R.id.fixed_price_override_container
  val button = MarketButton(context).apply { setOnClickListener(listener) }
  section.addView(button, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
  return button
}

/** A line that only shows the item's configuration, as a hint. */
fun createConfigurationRow(
  context: Context,
  content: ViewGroup,
  hint: CharSequence?
): TextView {
  val row = MarketTextView(context).apply {
    text = hint
    setPadding(context.dp(16), context.dp(8), context.dp(16), context.dp(8))
  }
  section(context, content, null).addView(row)
  return row
}

private fun checkableGroup(
  context: Context,
  content: ViewGroup,
  header: CharSequence?,
  singleChoice: Boolean
): CheckableGroup {
  val group = CheckableGroup(context, null).apply {
    orientation = LinearLayout.VERTICAL
    setSingleChoiceMode(singleChoice)
  }
  section(context, content, header).addView(group, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
  return group
}

private fun CheckableGroup.addRow(
  id: Int,
  label: CharSequence?,
  value: CharSequence?,
  singleChoice: Boolean
): ConfigureItemCheckableRow {
  val row = ConfigureItemCheckableRow(context, singleChoice).apply {
    this.id = id
    setLabel(label)
    setValue(value)
  }
  addView(row, CheckableGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
  return row
}

/**
 * The variations, one radio row each with id [idOrigin] plus the variation's index; with
 * [markSoldOutVariationsSeparately], a sold-out variation says so in place of its price.
 */
fun createVariationsGroup(
  context: Context,
  content: ViewGroup,
  amountFormatter: PerUnitFormatter,
  markSoldOutVariationsSeparately: Boolean,
  headerText: String?,
  variations: List<OrderVariation>,
  idOrigin: Int
): CheckableGroup {
  val group = checkableGroup(context, content, headerText, singleChoice = true)
  variations.forEachIndexed { index, variation ->
    val soldOut = markSoldOutVariationsSeparately && variation.isSoldOut
    val value = when {
      soldOut -> context.getString(R.string.item_variation_status_sold_out)
      variation.isVariablePriced -> context.getString(R.string.item_library_variable_price)
      else -> amountFormatter.format(variation.price, variation.unitAbbreviation)
    }
    group.addRow(idOrigin + index, variation.displayName, value, singleChoice = true)
        .setDisabledLook(soldOut)
  }
  return group
}

private fun modifierValue(
  amountFormatter: PerUnitFormatter,
  modifier: OrderModifier,
  abbreviation: String?
): CharSequence? =
  if (modifier.isFreeModifier) {
    null
  } else {
    amountFormatter.format(modifier.basePriceTimesModifierQuantityOrNull, abbreviation)
  }

private fun createModifierGroup(
  context: Context,
  content: ViewGroup,
  amountFormatter: PerUnitFormatter,
  headerName: CharSequence?,
  modifiers: SortedMap<Int, OrderModifier>,
  selectedVariationAbbreviation: String?,
  idOrigin: Int,
  modifierViews: MutableMap<ConfigureItemCheckableRow, OrderModifier>,
  singleChoice: Boolean
): CheckableGroup {
  val group = checkableGroup(context, content, headerName, singleChoice)
  for ((index, modifier) in modifiers) {
    val row = group.addRow(
        idOrigin + index, modifier.itemModifierName,
        modifierValue(amountFormatter, modifier, selectedVariationAbbreviation), singleChoice
    )
    modifierViews[row] = modifier
  }
  return group
}

/**
 * A modifier list with one choice: one radio row a modifier, with id [idOrigin] plus the
 * modifier's index in [modifiers]. The rows go in [modifierViews].
 */
fun createSingleChoiceGroup(
  context: Context,
  content: ViewGroup,
  amountFormatter: PerUnitFormatter,
  headerName: CharSequence?,
  modifiers: SortedMap<Int, OrderModifier>,
  selectedVariationAbbreviation: String?,
  idOrigin: Int,
  modifierViews: MutableMap<ConfigureItemCheckableRow, OrderModifier>
): CheckableGroup = createModifierGroup(
    context, content, amountFormatter, headerName, modifiers, selectedVariationAbbreviation,
    idOrigin, modifierViews, singleChoice = true
)

/** A modifier list with several choices; [selectText] (how many to pick) follows the header. */
fun createMultiChoiceGroup(
  context: Context,
  content: ViewGroup,
  amountFormatter: PerUnitFormatter,
  headerName: CharSequence?,
  modifiers: SortedMap<Int, OrderModifier>,
  selectedVariationAbbreviation: String?,
  idOrigin: Int,
  selectText: CharSequence?,
  modifierViews: MutableMap<ConfigureItemCheckableRow, OrderModifier>
): CheckableGroup {
  val header = if (selectText.isNullOrEmpty()) headerName else "$headerName  $selectText"
  return createModifierGroup(
      context, content, amountFormatter, header, modifiers, selectedVariationAbbreviation,
      idOrigin, modifierViews, singleChoice = false
  )
}

/** The quantity section: its header, the count row, the unit quantity row and their footer. */
fun createQuantitySection(
  context: Context,
  content: ViewGroup
): View = inflateSection(context, content, R.layout.configure_item_quantity_section)

/** The note field. */
fun createNotesRow(
  context: Context,
  content: ViewGroup,
  noteWatcher: TextWatcher
): View {
  val section = inflateSection(context, content, R.layout.configure_item_notes_section)
  section.findViewById<MarketEditText>(R.id.configure_item_note).addTextChangedListener(noteWatcher)
  return section
}

/** A service's rows: employee, duration, gap time and resources. */
fun createServicesSection(
  context: Context,
  content: ViewGroup
): View = inflateSection(context, content, R.layout.configure_item_services_section)

/** The dining options, one radio row each with id [idOrigin] plus the option's index. */
fun createDiningOptionsGroup(
  context: Context,
  content: ViewGroup,
  headerName: String?,
  diningOptions: List<DiningOption>,
  idOrigin: Int
): CheckableGroup {
  val group = checkableGroup(context, content, headerName, singleChoice = true)
  diningOptions.forEachIndexed { index, option ->
    group.addRow(idOrigin + index, option.name, null, singleChoice = true)
  }
  return group
}

private fun switchRow(
  context: Context,
  adjustment: AdjustmentPair,
  label: CharSequence,
  listener: CompoundButton.OnCheckedChangeListener
): ToggleButtonRow = ToggleButtonRow.switchRow(context, label, 0, 0).apply {
  setButtonTag(adjustment.id)
  setChecked(adjustment.isChecked, false)
  isEnabled = adjustment.isEnabled
  setOnCheckedChangeListener(listener)
}

private fun taxLabel(tax: AdjustmentPair): CharSequence =
  if (tax.percentage.isNullOrEmpty()) tax.name else "${tax.name} (${tax.percentage}%)"

/**
 * The taxes, one switch each, in a column with id [groupId]; [helpText] (about taxes that apply
 * only under conditions) goes under them.
 */
fun createTaxSwitchGroup(
  context: Context,
  content: ViewGroup,
  taxes: List<AdjustmentPair>,
  listener: CompoundButton.OnCheckedChangeListener,
  groupId: Int,
  helpText: CharSequence?
) {
  val section = section(context, content, context.getString(R.string.uppercase_cart_taxes_header))
  val column = LinearLayout(context).apply {
    id = groupId
    orientation = LinearLayout.VERTICAL
  }
  section.addView(column, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
  for (tax in taxes) column.addView(switchRow(context, tax, taxLabel(tax), listener))
  if (!helpText.isNullOrEmpty()) {
    section.addView(MarketTextView(context).apply {
      text = helpText
      setPadding(context.dp(16), context.dp(8), context.dp(16), context.dp(8))
    })
  }
}

/** Sets the switches of the column [groupId] to [taxes]' checked and enabled states. */
fun updateTaxesSwitchGroup(
  content: ViewGroup,
  taxes: List<AdjustmentPair>,
  groupId: Int
) {
  val column = content.findViewById<ViewGroup>(groupId) ?: return
  for (i in 0 until column.childCount) {
    val row = column.getChildAt(i) as? ToggleButtonRow ?: continue
    val tax = taxes.getOrNull(i) ?: continue
    if (row.isChecked != tax.isChecked) row.setChecked(tax.isChecked, false)
    row.isEnabled = tax.isEnabled
  }
}

/** The discounts, one switch each (by discount id), in a column with id [groupId]. */
fun createDiscountSwitchGroup(
  context: Context,
  content: ViewGroup,
  discounts: List<AdjustmentPair>,
  listener: CompoundButton.OnCheckedChangeListener,
  groupId: Int,
  amountFormatter: PerUnitFormatter
): Map<String, ToggleButtonRow> {
  val section = section(context, content, context.getString(R.string.uppercase_cart_discount_header))
  val column = LinearLayout(context).apply {
    id = groupId
    orientation = LinearLayout.VERTICAL
  }
  section.addView(column, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
  val rows = LinkedHashMap<String, ToggleButtonRow>()
  for (discount in discounts) {
    val value = discount.amount?.let { amountFormatter.format(it) } ?: discount.percentage?.let { "$it%" }
    val label = if (value.isNullOrEmpty()) discount.name else "${discount.name} ($value)"
    val row = switchRow(context, discount, label, listener)
    column.addView(row)
    rows[discount.id] = row
  }
  return rows
}

/** The item's full description. */
fun createItemDescriptionSection(
  context: Context,
  content: ViewGroup,
  fullDescription: String?
): TextView {
  val description = MarketTextView(context).apply {
    text = fullDescription
    setPadding(context.dp(16), 0, context.dp(16), context.dp(8))
  }
  section(context, content, context.getString(R.string.uppercase_cart_item_description_header))
      .addView(description)
  return description
}

/**
 * The remove, comp, uncomp and void buttons, hidden until the screen shows those that apply;
 * with [shouldAnimate] they fade in.
 */
fun createButtonsContainer(
  context: Context,
  content: ViewGroup,
  shouldAnimate: Boolean
): View {
  val buttons = inflateSection(context, content, R.layout.configure_item_buttons)
  if (shouldAnimate) {
    buttons.alpha = 0f
    buttons.animate().alpha(1f).start()
  }
  return buttons
}
