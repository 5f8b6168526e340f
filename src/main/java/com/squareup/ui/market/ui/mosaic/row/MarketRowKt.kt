/*
 * Builds one row model and adds it to the receiving context. The leading accessory is chosen
 * first: a given icon or avatar is wrapped in an image accessory, and only when both are null does
 * the leadingAccessory argument apply. The model is then created with the caller's locals, changed
 * by block, and added.
 */
package com.squareup.ui.market.ui.mosaic.row

import com.squareup.ui.market.core.components.defaults.RowDefaults
import com.squareup.ui.market.core.theme.RowStyleInputs
import com.squareup.ui.market.core.theme.styles.MarketRowStyle
import com.squareup.ui.market.ui.mosaic.marketStylesheet
import com.squareup.ui.market.ui.mosaic.row.MarketRow.LeadingAccessory
import com.squareup.ui.market.ui.mosaic.row.MarketRow.Model
import com.squareup.ui.market.ui.mosaic.row.MarketRow.Model.ImageData
import com.squareup.ui.market.ui.mosaic.row.MarketRow.TrailingAccessory
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.locals

/**
 * A row for a list or table.
 */
fun <P> UiModelContext<P>.marketRow(
  leadingAccessory: LeadingAccessory = LeadingAccessory.NONE,
  icon: DrawableModel? = null,
  avatar: DrawableModel? = null,
  title: TextModel<out CharSequence> = TextModel.empty,
  secondaryText: TextModel<out CharSequence>? = null,
  sideText: TextModel<out CharSequence>? = null,
  trailingAccessory: TrailingAccessory = TrailingAccessory.NONE,
  style: MarketRowStyle = marketStylesheet().rowStyle.get(
          RowStyleInputs(
              RowDefaults.size
          )
      ),
  onClick: (() -> Unit)? = null,
  block: Model<P>.() -> Unit = {},
) {
  // An icon takes precedence over an avatar as the leading image.
  val accessoryData = (icon?.let { ImageData(
    true,
    true,
    null,
    icon
  ) }
    ?: avatar?.let {
      // This branch runs only when icon is null, so an avatar passed together with an icon is
      // ignored.
      ImageData(
        false,
        false,
        null,
        avatar
      )
    })
  // An image from icon or avatar replaces leadingAccessory; for example, icon = null and avatar =
  // null keeps the passed leadingAccessory unchanged.
  val accessory = (accessoryData?.let { LeadingAccessory.Image(
    accessoryData
  ) }
    ?: leadingAccessory)
  val model = locals(
      Model(
        createParams(),
        accessory,
        title,
        secondaryText,
        sideText,
        trailingAccessory,
        style,
        onClick,
        false
      ),
      locals
  )
  // Block runs before add, so everything it sets on the model is in place when the parent receives
  // it.
  model.block()
  add(model)
}
