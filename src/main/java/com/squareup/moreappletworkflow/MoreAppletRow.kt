/*
 * Kinds of rows in the More applet list. Applet and sign-out rows carry display text and a click
 * callback, and sign-out also carries a tablet flag. Header and customize rows are singletons with
 * no data.
 */
package com.squareup.moreappletworkflow

import com.squareup.ui.model.resources.TextModel

sealed class MoreAppletRow {

  data class AppletRow(
    val name: TextModel<CharSequence>,
    val icon: Int,
    val onClick: () -> Unit
  ) : MoreAppletRow()

  data class SignOutButtonRow(
    val title: TextModel<CharSequence>,
    val onClick: () -> Unit,
    val isTablet: Boolean
  ) : MoreAppletRow()

  object HeaderRow : MoreAppletRow()
  object CustomizeButtonRow : MoreAppletRow()
}
