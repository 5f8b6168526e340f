/*
 * Wraps a NohoEditRow in a FrameLayout. When promoted, the row gets a delete icon at the end, a
 * drag-handle icon at the start, and a transparent view laid over the handle. setPromoted switches
 * these on and off. The two plugins are created on first promotion and reused on later toggles,
 * and alreadyPromoted stops repeated calls with the same value from adding or removing anything
 * twice. A tap on the delete icon reaches onDelete through onClickDelete.
 */
package com.squareup.items.editoption.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import com.squareup.items.editoption.impl.R
import com.squareup.noho.IconPlugin
import com.squareup.noho.NohoEditRow
import com.squareup.phrase.Phrase
import com.squareup.util.getDrawableCompat
import com.squareup.noho.R as NohoR
import com.squareup.vectoricons.R as VectorR

class EditOptionValueRow(context: Context) : FrameLayout(context) {

  var onDelete: (() -> Unit)? = null

  val editRow = NohoEditRow(context)

  /**
   * True only while both plugins and dragHandleView are attached, and it guards both branches of
   * setPromoted.
   */
  private var alreadyPromoted = false
  private var deleteIconPlugin: DeleteIconPlugin? = null
  private var dragHandlePlugin: IconPlugin? = null

  /**
   * Carries R.id.dragHandle and is transparent, so the handle icon beneath it stays visible.
   */
  private val dragHandleView: ImageView = ImageView(context).apply {
    id = R.id.dragHandle
    setImageDrawable(ColorDrawable(Color.TRANSPARENT))
  }

  init {
    layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    editRow.background = ColorDrawable(Color.TRANSPARENT)
    addView(editRow, LayoutParams(MATCH_PARENT, WRAP_CONTENT))
  }

  fun setPromoted(shouldBePromoted: Boolean) {
    when {
      shouldBePromoted -> {
        // Returning here keeps the plugins and dragHandleView from being added a second time.
        if (alreadyPromoted) return

        if (deleteIconPlugin == null) {
          deleteIconPlugin = DeleteIconPlugin(context) { onClickDelete() }
        }

        if (dragHandlePlugin == null) {
          dragHandlePlugin = object : IconPlugin(
            context, NohoEditRow.Side.START, VectorR.drawable.icon_menu_3,
            NohoR.dimen.noho_edit_default_margin
          ) {
            override fun description(editDescription: CharSequence): String {
              return Phrase
                .from(
                  this@EditOptionValueRow.context,
                  R.string.edit_option_screen_drag_option_value_talkback_description
                )
                .put("option_value", editDescription)
                .format().toString()
            }
          }
        }

        editRow.addPlugin(deleteIconPlugin!!)
        editRow.addPlugin(dragHandlePlugin!!)

        // Covers the drag handle icon plus its margin on both sides.
        val dragHandleMenuItemWidth = (
          context.getDrawableCompat(VectorR.drawable.icon_menu_3).intrinsicWidth +
            context.resources.getDimensionPixelOffset(NohoR.dimen.noho_edit_default_margin) * 2
          )
        addView(dragHandleView, LayoutParams(dragHandleMenuItemWidth, MATCH_PARENT))

        alreadyPromoted = true
      }
      // Demotion only undoes an earlier promotion, so a false call on a row that was never
      // promoted does nothing.
      alreadyPromoted -> {
        deleteIconPlugin?.let { editRow.removePlugin(it) }
        dragHandlePlugin?.let { editRow.removePlugin(it) }
        removeView(dragHandleView)

        alreadyPromoted = false
      }
    }
  }

  /**
   * Does nothing while onDelete is null.
   */
  private fun onClickDelete() = onDelete?.invoke()

  fun configureEdit(block: NohoEditRow.() -> Unit) {
    editRow.block()
  }
}
