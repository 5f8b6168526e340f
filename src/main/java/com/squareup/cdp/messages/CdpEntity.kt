package com.squareup.cdp.messages

import com.squareup.cdp.events.requireValidCdpValue
import java.util.UUID

/**
 * The subject of a CDP message: an entity of a [type] (a merchant, a device...) known by its [id],
 * or, when no id is known, by an [anonymousId] made for it. [traits] describe the entity.
 */
class CdpEntity private constructor(
  val type: String,
  val id: String?,
  val anonymousId: String?,
  val traits: Map<String, Any>
) {
  init {
    traits.requireValidCdpValue()
  }

  val isAnonymous: Boolean get() = id == null

  override fun equals(other: Any?): Boolean =
    other is CdpEntity && other.type == type && other.id == id &&
      other.anonymousId == anonymousId && other.traits == traits

  override fun hashCode(): Int = listOf(type, id, anonymousId, traits).hashCode()

  override fun toString(): String =
    "CdpEntity(type=$type, id=$id, anonymousId=$anonymousId, traits=$traits)"

  companion object {
    /** An entity of [type] known by [id]. */
    @JvmStatic
    @JvmOverloads
    fun ofType(
      type: String,
      id: String,
      traits: Map<String, Any> = emptyMap()
    ): CdpEntity = CdpEntity(type, id, null, traits)

    /** An entity of [type] whose id isn't known: it gets a new random anonymous id. */
    @JvmStatic
    @JvmOverloads
    fun ofAnonymousType(
      type: String,
      traits: Map<String, Any> = emptyMap()
    ): CdpEntity = CdpEntity(type, null, UUID.randomUUID().toString(), traits)
  }
}
