package com.squareup.scales

import mortar.Scoped

/**
 * Finds the Star Micronics scales while its scope is entered; being Scoped, implementations get
 * Mortar scope enter and exit callbacks.
 */
interface StarScaleDiscoverer : Scoped
