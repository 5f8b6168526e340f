/*
 * Supplies the injectable header entry for the hardware settings category, titled with the
 * connect-and-manage string resource.
 */
package com.squareup.ui.settings.hardware

import com.squareup.settingsapplet.R
import com.squareup.settingsv2.HeaderEntry
import com.squareup.ui.model.resources.ResourceString
import javax.inject.Inject

class HardwareHeaderEntry @Inject constructor() : HeaderEntry() {
  override val title: ResourceString? = ResourceString(R.string.hardware_category_connect_and_manage)
}
