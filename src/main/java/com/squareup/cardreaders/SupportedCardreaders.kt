package com.squareup.cardreaders

/**
 * What cardreaders are supported (this build and the specific device).
 *
 * The pairs ([audio]/[ble] and [internalSpe]/[remoteSpe])
 * are linked in non-obvious ways, but if that was inadvertently violated somewhere
 * we should crash sooner than later.
 */
data class SupportedCardreaders(
  val audio: Boolean,
  val ble: Boolean,
  val ecr: Boolean,
  val internalSpe: Boolean,
  val remoteSpe: Boolean
) {

  init {
    // Audio and ble always match, so isPosDevice equals ble.
    require(audio == ble)

    // Either ble or an SPE (internal or remote) is supported, never both and never neither.
    require(ble != (internalSpe || remoteSpe))
    // At most one SPE kind. For example, ble=false with only internalSpe=true passes.
    require(!internalSpe || !remoteSpe)
  }

  fun hasInternalSpe(): Boolean = internalSpe

  val isPosDevice: Boolean
    get() = audio && ble
}
