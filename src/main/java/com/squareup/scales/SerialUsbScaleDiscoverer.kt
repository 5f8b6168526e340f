/*
 * Declares the USB scale discoverer type as a Mortar Scoped object with no members of its own.
 */
package com.squareup.scales

import mortar.Scoped

interface SerialUsbScaleDiscoverer : Scoped
