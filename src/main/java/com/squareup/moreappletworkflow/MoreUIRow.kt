/*
 * Row kinds for the More list, each wrapping one MoreAppletRow variant or carrying no data; three
 * header kinds share one HeaderRow type.
 */
package com.squareup.moreappletworkflow

internal sealed class MoreUIRow {

  data class MoreAppletUIRow(val applet: MoreAppletRow.AppletRow) : MoreUIRow()

  data class MoreSignOutUIRow(val signOutButtonRow: MoreAppletRow.SignOutButtonRow) : MoreUIRow()

  data class MoreHeaderTitleUIRow(val headerRow: MoreAppletRow.HeaderRow) : MoreUIRow()

  data class MoreHeaderEmployeeButtonUIRow(val headerRow: MoreAppletRow.HeaderRow) : MoreUIRow()

  data class MoreHeaderSubTitleUIRow(val headerRow: MoreAppletRow.HeaderRow) : MoreUIRow()

  /**
   * Objects hold no data, so every use is the same instance.
   */
  object CustomizeButtonUIRow : MoreUIRow()

  object BlankRow : MoreUIRow()

}
