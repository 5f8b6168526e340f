package com.squareup.passes

/**
 * A pass the anonymous pass provider offers over VAS. No caller reads a member of it yet, so it
 * names none.
 */
class AppleVasConfig
