package com.squareup.ui.mosaic.core

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import com.squareup.ui.model.resources.ColorModel
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceColor
import com.squareup.ui.model.resources.ResourceDimen
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel

/** The string resource [id], read when the model is bound. */
fun UiModelContext<*>.string(@StringRes id: Int): TextModel<String> = ResourceString(id)

/** The string resource [id], for a model set up outside of a context. */
fun string(@StringRes id: Int): TextModel<String> = ResourceString(id)

/** [text] as it is. */
fun <T : CharSequence> UiModelContext<*>.string(text: T): TextModel<T> = FixedText(text)

/** [text] as it is, for a model's own text properties. */
fun <T : CharSequence> UiModel<*>.text(text: T): TextModel<T> = FixedText(text)

/** The dimension resource [id], read when the model is bound. */
fun UiModelContext<*>.dimen(@DimenRes id: Int): DimenModel = ResourceDimen(id)

/** The dimension resource [id], for a drawable's sizes. */
fun DrawableModelContext.dimen(@DimenRes id: Int): DimenModel = ResourceDimen(id)

/** The string resource [id], for a label model's own text. */
fun com.squareup.ui.market.ui.mosaic.MarketLabel.Model<*>.string(@StringRes id: Int): TextModel<String> =
  ResourceString(id)

/** The string resource [id], for an icon button model's own text. */
fun com.squareup.ui.market.ui.mosaic.MarketIconButton.Model<*>.string(@StringRes id: Int): TextModel<String> =
  ResourceString(id)

/** The dimension resource [id], for a label model's own sizes. */
fun com.squareup.ui.market.ui.mosaic.MarketLabel.Model<*>.dimen(@DimenRes id: Int): DimenModel =
  ResourceDimen(id)

/** The string resource [id], for a text field model's own title and hint. */
fun com.squareup.ui.market.ui.mosaic.field.MarketTextField.Model<*>.string(@StringRes id: Int): TextModel<String> =
  ResourceString(id)

/** The color resource [id], for a drawable's own color. */
fun DrawableModel.resourceColor(@ColorRes id: Int): ColorModel = ResourceColor(id)

/** [text] as it is, for a label model's own text. */
fun <T : CharSequence> com.squareup.ui.market.ui.mosaic.MarketLabel.Model<*>.string(text: T): TextModel<T> = FixedText(text)

/** The dimension resource [id], for a row model's own style. */
fun com.squareup.ui.market.ui.mosaic.row.MarketRow.Model<*>.dimen(@DimenRes id: Int): DimenModel =
  ResourceDimen(id)

/** The string resource [id], for a button model's own label. */
fun com.squareup.ui.market.ui.mosaic.MarketButton.Model<*>.string(@StringRes id: Int): TextModel<String> =
  ResourceString(id)
