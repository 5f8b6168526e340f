package com.squareup.cardreaders

/**
 * The v2 reader stack's bridge to the legacy reader code. Without the legacy code (v2 readers off,
 * or an app that runs the v2 stack alone) a shim with nothing overridden stands in.
 */
interface V2ApiShim
