/*
 * Shows one address as a checkable row: a radio button, a name label, a recommended badge and one
 * body label per address line. The selection state lives in _selected and changes only through
 * update, which copies it onto the radio button and the container's selected state and then calls
 * onCheckedChange. Row clicks, the radio button's listener while the view is attached, and the
 * Checkable methods all lead into update. The starting state comes from the sqSelected and
 * sqSelectable attributes.
 */
package com.squareup.mailorderv2

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import com.squareup.address.Address
import com.squareup.address.AddressFormatter
import com.squareup.address.CountryResources
import com.squareup.mailorderv2.impl.R
import com.squareup.marketfont.MarketRadioButton
import com.squareup.noho.ListenableCheckable
import com.squareup.noho.NohoLabel
import com.squareup.util.setTextAndVisibility
import com.squareup.util.setVisibleOrGone

class SelectableAddressLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ListenableCheckable<SelectableAddressLayout> {
  private val checkbox: MarketRadioButton
  private val nameText: NohoLabel
  private val container: ViewGroup
  private val textContainer: ViewGroup
  private val isRecommendedText: NohoLabel
  override var onCheckedChange: ((SelectableAddressLayout, Boolean) -> Unit)? = null
  private var isSelectable = true
  private var _selected = false

  init {
    inflate(context, R.layout.mail_order_select_address_layout, this)

    with(context.obtainStyledAttributes(attrs, R.styleable.SelectableAddressLayout)) {
      try {
        setSelected(getBoolean(R.styleable.SelectableAddressLayout_sqSelected, false))
        isSelectable = getBoolean(R.styleable.SelectableAddressLayout_sqSelectable, true)
      } finally {
        recycle()
      }
    }

    // A click on the row only ever selects it; clearing the selection has to go through
    // setChecked, toggle or setSelected.
    if (isSelectable) setOnClickListener { update(true) }

    // The radio button copies the selection read from the attribute above, because update ran
    // before this field was assigned and could not reach it.
    checkbox = findViewById<MarketRadioButton>(R.id.address_selector_radio_button).apply {
      isChecked = isSelected
      setVisibleOrGone(isSelectable)
    }
    nameText = findViewById(R.id.address_selector_name)
    container = findViewById(R.id.address_selector_container)
    textContainer = findViewById(R.id.address_selector_text_container)
    isRecommendedText = findViewById(R.id.address_selector_is_recommended)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    checkbox.setOnCheckedChangeListener { _, isChecked -> update(isChecked) }
  }

  override fun onDetachedFromWindow() {
    checkbox.setOnCheckedChangeListener(null)
    super.onDetachedFromWindow()
  }

  override fun setSelected(selected: Boolean) {
    super.setSelected(selected)
    setChecked(selected)
  }

  override fun isChecked() = _selected

  override fun toggle() {
    update(!_selected)
  }

  override fun setChecked(isChecked: Boolean) {
    update(isChecked)
  }

  fun populateAddress(address: Address) {
    // Clearing first lets the row be filled again without duplicating lines; the country name,
    // when present, is added after the formatted lines.
    textContainer.removeAllViews()

    AddressFormatter.formatForShippingDisplay(address)
        .forEach(::populateLine)

    if (address.country != null) {
      val country = context.getString(CountryResources.countryName(address.country))
      populateLine(country)
    }
  }

  fun populateName(name: String) {
    nameText.setTextAndVisibility(name)
  }

  fun isRecommended(isRecommended: Boolean) {
    isRecommendedText.setVisibleOrGone(isRecommended)
  }

  private fun populateLine(line: String) {
    textContainer.addView(NohoLabel(textContainer.context).apply {
      apply(NohoLabel.Type.BODY)
      text = line
    })
  }

  private fun update(isChecked: Boolean) {
    // Setting checkbox.isChecked fires its listener, which calls back here with the same value;
    // this guard makes that call do nothing.
    if (_selected != isChecked) {
      _selected = isChecked
      // Safe calls matter because update already runs from the init block while these fields are
      // still unassigned.
      checkbox?.isChecked = isChecked
      container?.isSelected = isChecked
      onCheckedChange?.invoke(this, isChecked)
    }
  }
}
