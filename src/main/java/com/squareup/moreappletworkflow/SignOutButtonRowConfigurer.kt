/*
 * Styles a row as a sign-out action link by setting the row's label text appearance, then keeping
 * the label on one line.
 */
package com.squareup.moreappletworkflow

import android.text.TextUtils
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoRow
import com.squareup.noho.R

internal object SignOutButtonRowConfigurer : (NohoRow) -> Unit {
  override fun invoke(view: NohoRow) {
    view.labelAppearanceId = R.style.TextAppearance_Widget_Noho_Row_ActionLink
    // The row's label child is looked up by id, and any overflowing text is cut off with a
    // trailing ellipsis.
    view.findViewById<NohoLabel>(R.id.label).run {
      ellipsize = TextUtils.TruncateAt.END
      setSingleLine()
    }
  }
}
