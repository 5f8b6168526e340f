/*
 * Turns an AddressBodyScreen rendering into a Mosaic form of address rows, and caches a little
 * state on the root view so the city row is reconfigured only when that state changes.
 * showRendering looks up the country's address format and hands the building to ViewportSizeBlock,
 * which calls back into the internal render helpers here for the country picker, labels, edit rows
 * and error labels. After the update returns, the rendering's country is stored as a tag on the
 * view, so the next pass can compare against it. The city row's picker mode is cached under its
 * own tag, while the state and postal rows are reconfigured from their field configurations on
 * every update.
 */
package com.squareup.address.workflow

import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType.TYPE_CLASS_NUMBER
import android.text.InputType.TYPE_CLASS_TEXT
import android.text.InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE
import android.text.InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
import android.text.InputType.TYPE_TEXT_FLAG_CAP_WORDS
import android.text.InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
import android.text.InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
import android.text.method.DigitsKeyListener
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.VisibleForTesting
import androidx.core.view.ViewCompat
import com.squareup.CountryCode
import com.squareup.accessibility.AccessibilityDelegateProvider
import com.squareup.address.AddressFormatConfiguration.AddressFieldType
import com.squareup.address.AddressFormatConfiguration.AddressFieldType.ApartmentFieldType
import com.squareup.address.AddressFormatConfiguration.AddressFieldType.CityFieldType
import com.squareup.address.AddressFormatConfiguration.AddressFieldType.PostalFieldType
import com.squareup.address.AddressFormatConfiguration.AddressFieldType.StateFieldType
import com.squareup.address.AddressFormatConfiguration.AddressFieldType.StreetAddressFieldType
import com.squareup.address.AddressFormatConfiguration.AddressFormatComponent
import com.squareup.address.AddressFormatConfiguration.AddressFormatComponent.AddressField
import com.squareup.address.AddressFormatConfiguration.AddressFormatComponent.AddressField.ApartmentField
import com.squareup.address.AddressFormatConfiguration.AddressFormatComponent.AddressField.CityField
import com.squareup.address.AddressFormatConfiguration.AddressFormatComponent.AddressField.PostalField
import com.squareup.address.AddressFormatConfiguration.AddressFormatComponent.AddressField.StateField
import com.squareup.address.AddressFormatConfiguration.AddressFormatComponent.AddressField.StreetAddressField
import com.squareup.address.AddressFormatConfiguration.AddressFormatComponent.HorizontalGrouping
import com.squareup.address.AddressFormatConfiguration.PostalCodeAcceptedDigitsOption
import com.squareup.address.AddressFormatConfiguration.PostalCodeAcceptedDigitsOption.AcceptNumbersAndHyphen
import com.squareup.address.AddressFormatConfiguration.PostalCodeAcceptedDigitsOption.AcceptNumbersOnly
import com.squareup.address.AddressFormatConfiguration.PostalCodeType
import com.squareup.address.AddressFormatConfiguration.PostalCodeType.AlphaNumericPostalCode
import com.squareup.address.AddressFormatConfiguration.PostalCodeType.NumericPostalCode
import com.squareup.address.AddressFormatConfiguration.PostalInputConfiguration
import com.squareup.address.AddressFormatConfiguration.StateInputContentType
import com.squareup.address.AddressFormatConfiguration.StateInputContentType.DefaultContentType
import com.squareup.address.AddressFormatConfiguration.StateInputContentType.NoDefinedContentType
import com.squareup.address.AddressFormatConfiguration.StateInputDataConstraints
import com.squareup.address.AddressFormatConfiguration.StateInputDataConstraints.MaxLengthOf2
import com.squareup.address.AddressFormatConfiguration.StateInputDataConstraints.NoConstraints
import com.squareup.address.CountryResources
import com.squareup.address.getAddressFormat
import com.squareup.address.workflow.impl.R
import com.squareup.country.resources.R as CountryR
import com.squareup.debounce.onClickDebounced
import com.squareup.mosaic.components.EditUiModel
import com.squareup.mosaic.components.horizontalHairline
import com.squareup.mosaic.components.label
import com.squareup.noho.NohoEditRow
import com.squareup.noho.NohoLabel
import com.squareup.noho.R as NohoR
import com.squareup.text.HasSelectableText
import com.squareup.text.Scrubber
import com.squareup.text.ScrubbingTextWatcher
import com.squareup.ui.blueprint.VerticalBlock
import com.squareup.ui.blueprint.horizontal
import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext.MosaicItemParams
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.theme.environment.ViewportSize
import com.squareup.ui.market.mosaic.withViewportSize
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.Accessibility
import com.squareup.ui.mosaic.core.Root
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.string
import com.squareup.util.setFocusableReally
import com.squareup.util.setTextColorRes
import com.squareup.workflow.pos.mosaic.workflowEdit
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.WorkflowUiExperimentalApi
import javax.inject.Inject

/**
 * Renders [AddressBodyScreen]'s layout.
 */
@OptIn(WorkflowUiExperimentalApi::class)
class AddressLayoutRunner(
  private val view: View,
  private val accessibilityDelegateProvider: AccessibilityDelegateProvider,
) : LayoutRunner<AddressBodyScreen> {
  /**
   * Looked up once at construction, so the view handed to the runner must contain a Root with this
   * id; every showRendering replaces its content.
   */
  private val root: Root = view.findViewById(R.id.address_workflow_container)

  /**
   * Each rendering rebuilds the whole form. The viewport size is supplied by withViewportSize, so
   * the same block can lay out differently on narrow and wide screens.
   */
  override fun showRendering(rendering: AddressBodyScreen, viewEnvironment: ViewEnvironment) {
    val showLabels = rendering.showLabels
    val showCountryPicker = rendering.shouldAllowCountryPicker
    val addressFormat = rendering.country.getAddressFormat()

    root.update {
      withViewportSize(
        ViewportSizeBlock(
          showCountryPicker,
          this@AddressLayoutRunner,
          showLabels,
          rendering,
          addressFormat
        )
      )
    }
    // Runs after the update, so the city-row checks made while building compare against the
    // country of the previous rendering. On the very first pass the tag is still unset, which
    // counts as a change.
    setCountry(view, rendering.country)
  }

  /**
   * @return true if the children of this HorizontalGrouping should be vertical instead.
   */
  @VisibleForTesting
  internal fun shouldDisplayVertically(
    group: HorizontalGrouping,
    showLabels: Boolean,
    viewportSize: ViewportSize
  ) = showLabels && group.displayVerticallyIfLabelsShown || viewportSize == ViewportSize.NARROW

  /**
   * Builds the country row as a read-only edit row that shows the country name and acts as a
   * button opening the picker through the rendering.
   */
  @VisibleForTesting
  internal fun renderCountryPicker(
    block: VerticalBlock<Unit>,
    showLabels: Boolean,
    rendering: AddressBodyScreen
  ) {
    // The label and its 8 gap appear only with labels on, but the hairline above the row is added
    // either way.
    if (showLabels) {
      block.label {
        id = R.id.address_workflow_country_label
        text = string(CountryR.string.address_country)
        type = NohoLabel.Type.LABEL
      }
      block.spacing(block.dimen(NohoR.dimen.noho_gap_8))
    }
    block.horizontalHairline()

    val hint = block.string(CountryR.string.address_country)

    block.add(
      EditUiModel(block.createParams()).apply {
        id = R.id.address_workflow_country
        this.hint = hint
        text = string(CountryResources.countryName(rendering.country))
        accessibility = Accessibility(hint)

        isEnabled(rendering.enabled)

        custom {
          // Empty filters, no focus and a null key listener keep the row from accepting typed
          // text, so a click is its only interaction.
          filters = emptyArray()
          isFocusable = false
          keyListener = null
          setTextColorRes(NohoR.color.noho_text_row_action_link)
          // Debounced, so a quick double tap should not open the picker twice.
          onClickDebounced { rendering.onCountryPickerClicked() }
        }
        customOnce {
          setAccessibilityDelegate()
        }
      }
    )
  }

  /**
   * Attaches a new delegate from the provider on every call; the callers invoke it from customOnce
   * blocks.
   */
  private fun NohoEditRow.setAccessibilityDelegate() {
    ViewCompat.setAccessibilityDelegate(this, accessibilityDelegateProvider.provideAccessibilityDelegate())
  }

  private fun showLabel(block: VerticalBlock<Unit>, field: AddressField) =
    maybeShowLabel(block, field.labelTextId, showLabels = true, toLabelId(field))

  /**
   * Here showLabels carries the field's shouldShowError flag, so with false nothing at all is
   * added. When shown, the error label sits between an 8 gap above and a 20 gap below, optionally
   * followed by a hairline.
   */
  private fun maybeShowErrorLabel(
    block: VerticalBlock<Unit>,
    labelText: TextModel<CharSequence>,
    showLabels: Boolean,
    showHorizontalHairline: Boolean,
    @IdRes labelId: Int? = null,
  ) {
    if (showLabels) {
      block.spacing(block.dimen(NohoR.dimen.noho_gap_8))
      block.label {
        text = labelText
        type = NohoLabel.Type.LABEL_2

        labelId?.let { id = it }
        appearanceId = NohoR.style.SquareTextAppearance_Widget_Noho_InputBox_Error
      }
      block.spacing(block.dimen(NohoR.dimen.noho_gap_20))
      if (showHorizontalHairline) {
        block.horizontalHairline()
      }
    }
  }

  /**
   * With labels off this adds nothing, including the hairline, so unlabelled rows run straight
   * into each other.
   */
  private fun maybeShowLabel(
    block: VerticalBlock<Unit>,
    labelTextId: Int,
    showLabels: Boolean,
    @IdRes labelId: Int? = null
  ) {
    if (showLabels) {
      block.spacing(block.dimen(NohoR.dimen.noho_gap_20))
      block.label {
        text = string(labelTextId)
        type = NohoLabel.Type.LABEL
        labelId?.let { id = it }
      }
      block.spacing(block.dimen(NohoR.dimen.noho_gap_8))
      block.horizontalHairline()
    }
  }

  /**
   * A single field always gets its own label id. A grouping gets an id only when its label text is
   * the generic address string, so other group labels carry no id.
   */
  @VisibleForTesting
  internal fun maybeShowLabel(
    block: VerticalBlock<Unit>,
    addressComponent: AddressFormatComponent,
    showLabels: Boolean
  ) {
    if (addressComponent is AddressField) {
      maybeShowLabel(block, addressComponent.labelTextId, showLabels, toLabelId(addressComponent))
    } else {
      maybeShowLabel(
        block,
        addressComponent.labelTextId,
        showLabels,
        labelId = if (addressComponent.labelTextId == CountryR.string.address_address) R.id.address_workflow_address_label else null
      )
    }
  }

  /**
   * Every field shows the same text, rendering.errorFieldName, while visibility comes from that
   * field's own data. For example, with a city error and no postal error, only the city error
   * label is added.
   */
  @VisibleForTesting
  internal fun maybeShowErrorLabel(
    block: VerticalBlock<Unit>,
    addressField: AddressField,
    rendering: AddressBodyScreen,
    showHorizontalHairline: Boolean = false
  ) =
    maybeShowErrorLabel(
      block,
      rendering.errorFieldName,
      addressField.getAddressFieldData(rendering).shouldShowError,
      showHorizontalHairline,
      toErrorLabelId(addressField)
    )

  /**
   * The when has no else branch, so it compiles only while these five cases cover every
   * AddressField; a new field kind needs an entry here, in toErrorLabelId, fieldId and
   * getAddressFieldData.
   */
  @IdRes
  private fun toLabelId(addressField: AddressField): Int =
    when (addressField) {
      is StreetAddressField -> R.id.address_workflow_street_label
      is ApartmentField -> R.id.address_workflow_apartment_label
      is CityField -> R.id.address_workflow_city_label
      is StateField -> R.id.address_workflow_state_label
      is PostalField -> R.id.address_workflow_postal_label
    }

  @IdRes
  private fun toErrorLabelId(addressField: AddressField): Int =
    when (addressField) {
      is StreetAddressField -> R.id.address_workflow_street_error_label
      is ApartmentField -> R.id.address_workflow_apartment_error_label
      is CityField -> R.id.address_workflow_city_error_label
      is StateField -> R.id.address_workflow_state_error_label
      is PostalField -> R.id.address_workflow_postal_error_label
    }

  /**
   * Builds one workflow-backed edit row for the field: hint and accessibility text from the
   * field's hint id, text and error state from the matching rendering data, then the per-field
   * input setup. Because the item id is the country ordinal, rows built for different countries
   * get different item ids.
   */
  @VisibleForTesting
  internal fun renderEditableText(
    context: UiModelContext<MosaicItemParams>,
    field: AddressField,
    rendering: AddressBodyScreen
  ) {
    val hint = context.string(field.hintTextId)
    context.workflowEdit {
      id = fieldId(field)
      this.hint = hint
      workflowEditableText = field.getAddressFieldData(rendering).editableText
      error = field.getAddressFieldData(rendering).shouldShowError
      accessibility = Accessibility(hint)

      setCustomAttributes(field, rendering)

      // Tie the item id to the country.
      params.itemId = rendering.country.ordinal
    }
  }

  @IdRes
  private fun fieldId(field: AddressField): Int =
    when (field) {
      is StreetAddressField -> R.id.address_workflow_street
      is ApartmentField -> R.id.address_workflow_apartment
      is CityField -> R.id.address_workflow_city
      is StateField -> R.id.address_workflow_state
      is PostalField -> R.id.address_workflow_postal
    }

  @IdRes
  private fun fieldId(type: AddressFieldType): Int =
    when (type) {
      StreetAddressFieldType -> R.id.address_workflow_street
      ApartmentFieldType -> R.id.address_workflow_apartment
      CityFieldType -> R.id.address_workflow_city
      StateFieldType -> R.id.address_workflow_state
      PostalFieldType -> R.id.address_workflow_postal
    }

  /**
   * Chooses which of the rendering's five field data objects belongs to this field kind.
   */
  private fun AddressField.getAddressFieldData(
    rendering: AddressBodyScreen
  ): AddressFieldData {
    return when (this) {
      is StreetAddressField -> rendering.street
      is ApartmentField -> rendering.apartment
      is CityField -> rendering.city
      is StateField -> rendering.state
      is PostalField -> rendering.postal
    }
  }

  /**
   * The enabled state is applied inside custom, so it follows the rendering's current flag.
   */
  private fun <V : View, P> StandardUiModel<V, P>.isEnabled(enabled: Boolean) {
    custom {
      isEnabled = enabled
    }
  }

  private fun <P> StandardUiModel<NohoEditRow, P>.setCustomAttributes(
    addressField: AddressField,
    rendering: AddressBodyScreen
  ) {
    val addressFormat = rendering.country.getAddressFormat()
    // The delegate is attached once per row, not on every rendering.
    customOnce {
      setAccessibilityDelegate()
    }
    // The city branch reapplies only when shouldAllowCityPicker differs from the value cached on
    // the root view or the country has changed, then caches the new value. The first update always
    // applies, since the tag starts null.
    custom {
      // Unlike the city branch, the state and postal branches reapply on every update. Street and
      // apartment rows get no extra setup here.
      when (addressField) {
        is CityField -> if (isAllowCityPickerChanged(rendering) || isCountryChanged(rendering)) {
          updateCityInputAttributes(this, rendering)
          setAllowCityPicker(this@AddressLayoutRunner.view, rendering.shouldAllowCityPicker)
        }
        is StateField -> setStateInputAttributes(this, addressField, rendering)
        is PostalField -> setPostalInputAttributes(this, addressField)
        else -> Unit
      }
    }
  }

  /**
   * A missing tag is null and never equals a country, so the first check reports a change.
   */
  @VisibleForTesting
  internal fun isCountryChanged(rendering: AddressBodyScreen): Boolean {
    return getCountry(view) != rendering.country
  }

  /**
   * Null from getAllowCityPicker counts as changed too: for example, on the first pass with
   * shouldAllowCityPicker false, null != false is true.
   */
  @VisibleForTesting
  internal fun isAllowCityPickerChanged(rendering: AddressBodyScreen): Boolean {
    return getAllowCityPicker(view) != rendering.shouldAllowCityPicker
  }

  /**
   * Configures the postal row from the field's postal input configuration.
   */
  @VisibleForTesting
  internal fun setPostalInputAttributes(
    row: NohoEditRow,
    postalField: PostalField
  ) {
    val postalConfig: PostalInputConfiguration = postalField.postalInputConfiguration
    row.inputType = postalConfig.postalCodeType.toInputTypes()
    val acceptedDigitsOption = postalConfig.acceptedDigitsOption
    // Without an accepted-digits option the row keeps the key listener it already has. The key
    // listener is set after the input type, because setting an input type on a TextView installs
    // its own key listener, which would otherwise replace this one.
    if (acceptedDigitsOption != null) {
      row.keyListener =
        DigitsKeyListener.getInstance(acceptedDigitsOption.toDigits())
    }
  }

  /**
   * Sets the input configuration data for the state field UI
   *
   * @param row The Noho EditRow populated with state specific attributes.
   * @param state The state field whose configuration describes how to set up the row.
   * @param screen The rendering that handles clicks on the row.
   */
  @VisibleForTesting
  internal fun setStateInputAttributes(
    row: NohoEditRow,
    state: StateField,
    screen: AddressBodyScreen
  ) {
    val config = state.stateInputConfiguration
    // MaxLengthOf2 yields one LengthFilter(2), so a third typed character is dropped;
    // NoConstraints yields an empty array, which removes any earlier filters.
    row.filters = config.filterType.toFilters()
    row.setFocusableReally(config.setFocusableReally)
    // The key listener is cleared only when the config asks; otherwise it is left unchanged.
    if (config.setKeyListenerNull) {
      row.keyListener = null
    }
    // Setting or clearing the listener on every update keeps a picker click from a previous
    // configuration from lingering on the row.
    if (config.setOnClickListenerFromRendering) {
      row.setOnClickListener { screen.onStatePickerClicked() }
    } else {
      row.setOnClickListener(null)
    }
    // NoDefinedContentType maps to null, which leaves the row's current input type in place.
    config.contentType.toInputFilters()?.let {
      row.inputType = it
    }
  }

  /**
   * Makes the city row open the city picker on click when the rendering allows it,
   * otherwise makes it a regular text input.
   */
  internal fun updateCityInputAttributes(row: NohoEditRow, screen: AddressBodyScreen) {
    // Picker mode turns the row into a button: it takes no focus and no key input, and a debounced
    // click asks the rendering to open the city picker.
    if (screen.shouldAllowCityPicker) {
      row.setFocusableReally(false)
      row.keyListener = null
      row.onClickDebounced { screen.onCityPickerClicked() }
    } else {
      // The text branch undoes picker mode. Filters are cleared, focus and click are reset, and
      // setting the input type gives the row a text key listener again after the picker branch
      // nulled it.
      row.filters = emptyArray()
      row.setFocusableReally(true)
      row.setOnClickListener(null)
      row.inputType = TYPE_CLASS_TEXT or
        TYPE_TEXT_VARIATION_POSTAL_ADDRESS or
        TYPE_TEXT_FLAG_CAP_WORDS or
        TYPE_TEXT_FLAG_AUTO_COMPLETE or
        TYPE_TEXT_FLAG_NO_SUGGESTIONS
    }
  }

  /**
   * Puts all fields on one horizontal row, each in its own vertical column, with an 8 gap only
   * between neighbours. For example, three fields give field, gap, field, gap, field.
   */
  @VisibleForTesting
  internal fun renderHorizontalGrouping(
    block: VerticalBlock<Unit>,
    addressFields: List<AddressField>,
    rendering: AddressBodyScreen
  ) {
    var counter = 0

    block.horizontal {
      addressFields.forEach { addressField ->
        if (counter > 0) {
          spacing(block.dimen(NohoR.dimen.noho_gap_8))
        }
        vertical {
          renderEditableText(this, addressField, rendering)
        }
        counter++
      }
    }
  }

  /**
   * Numeric codes get a number keyboard; alphanumeric codes get a text keyboard in capital
   * letters. Both turn suggestions off.
   */
  private fun PostalCodeType.toInputTypes(): Int = when (this) {
    NumericPostalCode -> TYPE_CLASS_NUMBER or
      TYPE_TEXT_FLAG_NO_SUGGESTIONS
    AlphaNumericPostalCode -> TYPE_CLASS_TEXT or
      TYPE_TEXT_FLAG_CAP_CHARACTERS or
      TYPE_TEXT_VARIATION_POSTAL_ADDRESS or
      TYPE_TEXT_FLAG_NO_SUGGESTIONS
  }

  /**
   * Converts the [PostalCodeAcceptedDigitsOption] to its corresponding chars
   */
  private fun PostalCodeAcceptedDigitsOption.toDigits(): String = when (this) {
    // These strings become the only characters DigitsKeyListener lets through; the second one also
    // allows a hyphen, as in 12345-6789.
    AcceptNumbersOnly -> "0123456789"
    AcceptNumbersAndHyphen -> "0123456789-"
  }

  private fun StateInputDataConstraints.toFilters(): Array<InputFilter> = when (this) {
    MaxLengthOf2 -> arrayOf(LengthFilter(2))
    NoConstraints -> arrayOf()
  }

  /**
   * Despite its name, this returns an input type, or null when the content type leaves the row's
   * input type alone.
   */
  private fun StateInputContentType.toInputFilters(): Int? = when (this) {
    DefaultContentType -> TYPE_CLASS_TEXT or
      TYPE_TEXT_FLAG_CAP_WORDS or
      TYPE_TEXT_FLAG_AUTO_COMPLETE or
      TYPE_TEXT_FLAG_NO_SUGGESTIONS
    NoDefinedContentType -> null
  }

  /**
   * The value is stored as a tag on the view under its own id; null clears it, and the next
   * comparison then counts as a change.
   */
  internal fun setAllowCityPicker(
    view: View,
    value: Boolean?
  ) {
    view.setTag(R.id.allow_city_picker, value)
  }

  /**
   * Anything that is not a Boolean, including an absent tag, reads as null.
   */
  private fun getAllowCityPicker(view: View): Boolean? {
    val tag = view.getTag(R.id.allow_city_picker)
    return if (tag is Boolean) tag else null
  }

  private fun setCountry(
    view: View,
    value: CountryCode
  ) {
    view.setTag(R.id.country, value)
  }

  /**
   * The country is read back from the root view's tag the same way; anything that is not a
   * CountryCode reads as null.
   */
  internal fun getCountry(view: View): CountryCode? {
    val tag = view.getTag(R.id.country)
    return if (tag is CountryCode) tag else null
  }

  /**
   * The watcher is kept in the row's tag only so a later call can find and remove it. Passing null
   * removes the current watcher without adding another, so at most one watcher added here is on
   * the row at a time.
   */
  internal fun setRowScrubber(
    editRow: NohoEditRow,
    value: Scrubber?
  ) {
    // removes existing text watcher from view
    val existingWatcher: ScrubbingTextWatcher? =
      editRow.getTag(R.id.scrubber) as? ScrubbingTextWatcher
    editRow.removeTextChangedListener(existingWatcher)

    if (value != null) {
      // assign new watcher to view
      val newWatcher = ScrubbingTextWatcher(value, editRow as HasSelectableText)
      editRow.addTextChangedListener(newWatcher)
      editRow.setTag(R.id.scrubber, newWatcher)
    }
  }

  private fun getRowScrubber(editRow: NohoEditRow): Scrubber =
    throw UnsupportedOperationException("Scrubber isn't meant to be retrieved from NohoEditRow")

  /**
   * Injected with the accessibility delegate provider; create binds a new runner to one inflated
   * view.
   */
  class Factory @Inject constructor(
    private val accessibilityDelegateProvider: AccessibilityDelegateProvider,
  ) {
    fun create(view: View) = AddressLayoutRunner(view, accessibilityDelegateProvider)
  }
}
