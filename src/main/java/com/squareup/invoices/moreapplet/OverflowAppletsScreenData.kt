/*
 * Builds the overflow screen's row list from the applet list, keeping only visible applets in
 * their original order.
 */
package com.squareup.invoices.moreapplet

import android.content.res.Resources
import com.squareup.applet.Applet

data class OverflowAppletsScreenData(val rowDataList: List<OverflowAppletRowData>) {
  companion object Factory {
    fun fromAppletList(
      appletList: List<AppletData>,
      resources: Resources
    ): OverflowAppletsScreenData {
      val rowData: MutableList<OverflowAppletRowData> = mutableListOf()
      appletList.forEachIndexed { index, appletData ->
        if (appletData.visible) {
          val applet: Applet = appletData.applet
          // The index counts every input entry, so for [hidden, visible] the single row gets
          // appletIndex 1. A null title throws NullPointerException.
          rowData.add(OverflowAppletRowData(applet.getText(resources)!!, index, appletData.badge))
        }
      }
      return OverflowAppletsScreenData(rowData)
    }
  }
}
