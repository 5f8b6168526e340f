package com.squareup.ui.model.resources

import android.content.Context
import android.os.Parcelable
import android.view.View
import kotlinx.parcelize.Parcelize

/**
 * Four [DimenModel]s, one for each side of a box (padding, insets, outsets). The horizontal sides
 * are either absolute (left, right) or relative to the layout direction (start, end); [left] and
 * [right] resolve either kind against the context's layout direction.
 */
sealed class FourDimenModel : Parcelable {
  abstract val top: DimenModel?
  abstract val bottom: DimenModel?

  abstract fun left(context: Context): DimenModel?
  abstract fun right(context: Context): DimenModel?

  /** The left side in a layout that runs right to left when [isRtl]. */
  fun left(isRtl: Boolean): DimenModel? = when (this) {
    is Absolute -> left
    is Relative -> if (isRtl) end else start
  }

  /** The right side in a layout that runs right to left when [isRtl]. */
  fun right(isRtl: Boolean): DimenModel? = when (this) {
    is Absolute -> right
    is Relative -> if (isRtl) start else end
  }

  @Parcelize data class Absolute(
    val left: DimenModel?,
    override val top: DimenModel?,
    val right: DimenModel?,
    override val bottom: DimenModel?
  ) : FourDimenModel() {
    override fun left(context: Context): DimenModel? = left
    override fun right(context: Context): DimenModel? = right
  }

  @Parcelize data class Relative(
    val start: DimenModel?,
    override val top: DimenModel?,
    val end: DimenModel?,
    override val bottom: DimenModel?
  ) : FourDimenModel() {
    override fun left(context: Context): DimenModel? = if (context.isRtl()) end else start
    override fun right(context: Context): DimenModel? = if (context.isRtl()) start else end
  }

  companion object {
    /** The same dimen on all four sides. */
    fun of(all: DimenModel): FourDimenModel = Absolute(all, all, all, all)

    /** [horizontal] on the left and right, [vertical] on the top and bottom. */
    fun of(
      horizontal: DimenModel,
      vertical: DimenModel
    ): FourDimenModel = Absolute(horizontal, vertical, horizontal, vertical)

    fun absolute(
      left: DimenModel? = null,
      top: DimenModel? = null,
      right: DimenModel? = null,
      bottom: DimenModel? = null
    ): FourDimenModel = Absolute(left, top, right, bottom)

    fun relative(
      start: DimenModel? = null,
      top: DimenModel? = null,
      end: DimenModel? = null,
      bottom: DimenModel? = null
    ): FourDimenModel = Relative(start, top, end, bottom)
  }
}

private fun Context.isRtl(): Boolean =
  resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
