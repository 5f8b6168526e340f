/*
 * Serial USB scale discoverer whose Mortar scope hooks both do nothing.
 */
package com.squareup.scales

import mortar.MortarScope

class NoOpSerialUsbScaleDiscoverer : SerialUsbScaleDiscoverer {
  override fun onEnterScope(scope: MortarScope) {}
  override fun onExitScope() {}
}
