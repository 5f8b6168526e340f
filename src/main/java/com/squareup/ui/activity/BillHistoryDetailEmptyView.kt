/*
 * Builds the bill history detail empty state as a vertical Mosaic blueprint: an icon, a fixed
 * spacing, then a label whose text comes from a string resource the caller supplies.
 */
package com.squareup.ui.activity

import androidx.annotation.StringRes
import com.squareup.billhistoryui.R
import com.squareup.mosaic.components.ImageUiModel
import com.squareup.mosaic.components.label
import com.squareup.mosaic.drawables.resource
import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.LinearBlock
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.mosaic.model
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.mosaic.core.Root
import com.squareup.ui.mosaic.core.dimen

/**
 * Rebuilds the root's model through update; the three children are added in this order, so the
 * spacing always sits between the icon and the label.
 */
fun Root.updateEmptyView(
  @StringRes labelResId: Int
) = update {
  blueprint {
    vertical {
      cardImageModel()
      smallSpacing()
      cardLabelModel(labelResId)
    }
  }
}

private fun <P> BlueprintContext<P>.cardImageModel() {
  model {
    add(ImageUiModel(createParams()).apply {
      resource(R.drawable.bill_details_empty_state_icon)
    })
  }
}

private fun <P> LinearBlock<P, *>.smallSpacing() {
  spacing(dimen(R.dimen.bill_history_detail_empty_view_spacing_between_icon_and_text))
}

/**
 * Resolves the label text from the resource id through ResourceString rather than taking a fixed
 * string.
 */
private fun <P> BlueprintContext<P>.cardLabelModel(
  @StringRes resId: Int
) = model {
  label {
    text = ResourceString(resId)
  }
}
