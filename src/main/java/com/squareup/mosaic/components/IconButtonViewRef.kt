/*
 * Creates an image view styled as an icon button and binds an IconButtonUiModel to it. Each bind
 * refreshes the drawable, enabled state, content description and click handler. The content
 * description is skipped when the tooltip equals the previous model's.
 */
package com.squareup.mosaic.components

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.squareup.noho.R
import com.squareup.ui.mosaic.core.DrawableRef
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.updateOrReplace

public class IconButtonViewRef(context: Context) :
  StandardViewRef<IconButtonUiModel<*>, ImageView>(context) {
  override val children: Sequence<ViewRef<*, *>> = emptySequence()

  override fun createView(context: Context, model: IconButtonUiModel<*>): AppCompatImageView {
    return AppCompatImageView(context, null, R.attr.nohoIconButtonStyle)
  }

  override fun doBind(oldModel: IconButtonUiModel<*>?, newModel: IconButtonUiModel<*>) {
    super.doBind(oldModel, newModel)

    // A drawable is required, or the !! throws. The image is set only inside the callback that
    // updateOrReplace invokes.
    drawableRef =
      updateOrReplace(
        drawableRef,
        androidView.context,
        newModel.drawable!!
      ) { _, newDrawable ->
        androidView.setImageDrawable(newDrawable)
      }

    androidView.apply {
      isEnabled = newModel.isEnabled

      // oldModel is null on the first bind, so any non-null tooltip is applied then.
      if (oldModel?.tooltip != newModel.tooltip) {
        contentDescription = newModel.tooltip?.evaluate(androidView.context)
      }
    }

    // Passes the previous handler so the helper can compare it with the new one.
    androidView.setOnClickDebouncedIfChanged(oldModel?.onClick, newModel.onClick)
  }

  private var drawableRef: DrawableRef<*, *>? = null
}
