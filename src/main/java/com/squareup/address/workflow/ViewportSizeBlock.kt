/*
 * Builds the themed address form for one viewport size and is passed to withViewportSize as a
 * (context, size) function. It wraps everything in a Noho theme and a vertical blueprint, puts the
 * optional country picker first, then walks the format's components in order and delegates each
 * row to AddressLayoutRunner. Single fields get a label, an edit row and an error label. A
 * vertical group shares one label. A horizontal group either becomes stacked per-field rows or
 * sits side by side, depending on shouldDisplayVertically.
 */
package com.squareup.address.workflow

import com.squareup.address.AddressFormatConfiguration
import com.squareup.address.AddressFormatConfiguration.AddressFormatComponent.AddressField
import com.squareup.address.AddressFormatConfiguration.AddressFormatComponent.AddressField.StreetAddressField
import com.squareup.address.AddressFormatConfiguration.AddressFormatComponent.HorizontalGrouping
import com.squareup.address.AddressFormatConfiguration.AddressFormatComponent.VerticalGrouping
import com.squareup.mosaic.components.ThemeUiModel
import com.squareup.noho.R as NohoR
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.theme.environment.ViewportSize
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.locals

/**
 * Builds the themed address form for the given [ViewportSize].
 */
internal class ViewportSizeBlock(
  private val showCountryPicker: Boolean,
  private val runner: AddressLayoutRunner,
  private val showLabels: Boolean,
  private val rendering: AddressBodyScreen,
  private val addressFormatConfiguration: AddressFormatConfiguration
) : (UiModelContext<*>, ViewportSize) -> Unit {
  override fun invoke(
    it: UiModelContext<*>,
    viewportSize: ViewportSize
  ) {
    it.renderTheme(viewportSize)
  }

  private fun <P> UiModelContext<P>.renderTheme(viewportSize: ViewportSize) {
    // The theme model inherits this context's locals, so values set further up still reach the
    // rows inside the theme.
    val themeModel = ThemeUiModel(createParams(), NohoR.style.Theme_Noho).locals(locals)
    themeModel.blueprint {
      // The root view's layout is requested once, from a customOnce block.
      customOnce {
        rootView.requestLayout()
      }
      vertical {
        // The picker comes before every address component.
        if (showCountryPicker) {
          runner.renderCountryPicker(this, showLabels, rendering)
        }
        addressFormatConfiguration.addressComponents.forEach { addressComponent ->
          when (addressComponent) {
            is AddressField -> {
              runner.maybeShowLabel(this, addressComponent, showLabels)
              runner.renderEditableText(
                this,
                addressComponent,
                rendering
              )
              runner.maybeShowErrorLabel(this, addressComponent, rendering)
            }
            is VerticalGrouping -> {
              // A vertical group gets one label for the whole group, while each field keeps its
              // own error label; only the street field adds a hairline after its error.
              runner.maybeShowLabel(this, addressComponent, showLabels)
              addressComponent.addressFields.forEach { addressField ->
                runner.renderEditableText(
                  this,
                  addressField,
                  rendering
                )
                runner.maybeShowErrorLabel(
                  block = this,
                  addressField = addressField,
                  rendering = rendering,
                  showHorizontalHairline = addressField is StreetAddressField
                )
              }
            }
            is HorizontalGrouping -> {
              // On a narrow viewport, or with labels on for a group that asks for it, each field
              // becomes its own labelled row with its error label directly below.
              if (runner.shouldDisplayVertically(addressComponent, showLabels, viewportSize)) {
                addressComponent.addressFields.forEach { addressField ->
                  runner.maybeShowLabel(
                    this,
                    addressField,
                    showLabels
                  )
                  runner.renderEditableText(
                    this,
                    addressField,
                    rendering
                  )
                  runner.maybeShowErrorLabel(this, addressField, rendering)
                }
              } else {
                // Side by side, the group label comes first, then the row of fields, then each
                // field's error label stacked under the whole row. For example, with city and
                // postal both in error, two error labels follow the row.
                runner.maybeShowLabel(this, addressComponent, showLabels)
                runner.renderHorizontalGrouping(
                  this,
                  addressComponent.addressFields,
                  rendering
                )
                addressComponent.addressFields.forEach { addressField ->
                  runner.maybeShowErrorLabel(this, addressField, rendering)
                }
              }
            }
          }
        }
      }
    }
    themeModel.checkInitialized()
    // The theme model is added to this context only after the whole blueprint has been built
    // inside it.
    add(themeModel)
  }
}
