package com.squareup.mosaic.components

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import com.squareup.noho.AccessoryType
import com.squareup.noho.CheckType
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoRow
import com.squareup.noho.onClickDebounced
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef

/**
 * A [NohoRow] showing [label], [value] and [description]. With a [checkType] it is a
 * [NohoCheckableRow] showing [checked] and reporting taps to [onCheckedChange]; [onClick] sets
 * what a tap on the row does, on the row's view.
 */
class RowUiModel<P>(
  override val params: P,
) : StandardUiModel<NohoRow, P>() {
  var id: Int = View.NO_ID
  var label: TextModel<CharSequence>? = null
  var value: TextModel<CharSequence>? = null
  var description: TextModel<CharSequence>? = null
  var checkType: CheckType? = null
  var checked: Boolean = false
  var onCheckedChange: ((Boolean) -> Unit)? = null
  var action: NohoRow.Action? = null
  var icon: IconModel? = null
  var accessory: AccessoryType? = null
  internal var clickHandler: (NohoRow.() -> Unit)? = null

  /** What a tap on the row does, when the row's view isn't needed ([onClick] with a block is). */
  var onClick: (() -> Unit)? = null

  /** Sets what a tap on the row does; [block] runs on the row's view. */
  fun onClick(block: NohoRow.() -> Unit) {
    clickHandler = block
  }

  override fun createViewRef(context: Context): ViewRef<*, *> = RowViewRef(context)

  /** What the row shows in its icon slot. */
  sealed class IconModel {
    /** The drawable [drawableId]. */
    data class SimpleIcon(@DrawableRes val drawableId: Int) : IconModel()
  }
}

internal class RowViewRef(
  context: Context
) : StandardViewRef<RowUiModel<*>, NohoRow>(context) {
  override fun createView(context: Context, model: RowUiModel<*>): NohoRow =
    if (model.checkType != null) NohoCheckableRow(context) else NohoRow(context)

  /** A plain row can't become a checkable one, so the ref is replaced. */
  override fun canUpdateTo(currentModel: RowUiModel<*>, newModel: RowUiModel<*>): Boolean =
    super.canUpdateTo(currentModel, newModel) &&
        (currentModel.checkType == null) == (newModel.checkType == null)

  override fun doBind(oldModel: RowUiModel<*>?, newModel: RowUiModel<*>) {
    super.doBind(oldModel, newModel)
    androidView.apply {
      id = newModel.id
      label = newModel.label?.evaluate(context)
      value = newModel.value?.evaluate(context)
      description = newModel.description?.evaluate(context)
      action = newModel.action
      icon = when (val iconModel = newModel.icon) {
        null -> null
        is RowUiModel.IconModel.SimpleIcon -> NohoRow.Icon.SimpleIcon(iconModel.drawableId)
      }
      if (this is NohoCheckableRow) {
        newModel.checkType?.let { type = it }
        // The listener is set after the state, so pushing the state reports nothing.
        onCheckedChange = null
        isChecked = newModel.checked
        onCheckedChange = { _, isChecked -> newModel.onCheckedChange?.invoke(isChecked) }
      }
      newModel.accessory?.let { accessory = it }
      // A model without a click handler gets the view's own tap behaviour back.
      if (oldModel?.clickHandler != null || oldModel?.onClick != null) {
        setOnClickListener(if (this is NohoCheckableRow) onClickDebounced() else null)
      }
      newModel.clickHandler?.let { click -> setOnClickListener { click(this) } }
      newModel.onClick?.let { click -> setOnClickListener { click() } }
    }
  }
}

/** Adds a row that [block] sets up. */
fun <P> UiModelContext<P>.row(block: RowUiModel<P>.() -> Unit) {
  add(RowUiModel(createParams()).apply(block))
}
