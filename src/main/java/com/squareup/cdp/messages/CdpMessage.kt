package com.squareup.cdp.messages

import com.squareup.cdp.events.requireValidCdpValue

/**
 * A CDP message - an entity, an action to perform on that entity and optional data.
 */
sealed class CdpMessage {

  /**
   * Every message kind carries an entity and metadata; where a caller omits metadata, each subtype
   * falls back to CdpMetadata.NONE.
   */
  abstract val entity: CdpEntity
  abstract val metadata: CdpMetadata

  /**
   * Identify the entity's status, optionally with additional supporting [metadata].
   */
  data class Identify(
    override val entity: CdpEntity,
    override val metadata: CdpMetadata = CdpMetadata.NONE
  ) : CdpMessage()

  /**
   * Track an action performed by the user, optionally with additional supporting [properties] and
   * [metadata].
   */
  data class Track @JvmOverloads constructor(
    override val entity: CdpEntity,
    val eventName: String,
    val properties: Map<String, Any> = emptyMap(),
    override val metadata: CdpMetadata = CdpMetadata.NONE,
    // internal name for generating Screen messages
    internal val name: String? = null
  ) : CdpMessage() {
    /**
     * Properties are checked on every construction, including through Screen and copy(), so a
     * Track never holds properties that skipped requireValidCdpValue.
     */
    init {
      properties.requireValidCdpValue()
    }

    companion object {
      /**
       * Java callers get overloads for the defaults. A screenName of "Home" yields eventName "View
       * Home" and name "Home"; with no screenName the event is "View Screen".
       */
      @JvmOverloads
      fun Screen(
        entity: CdpEntity,
        screenName: String = "Screen",
        properties: Map<String, Any> = emptyMap(),
        metadata: CdpMetadata = CdpMetadata.NONE
      ): Track = Track(
          entity = entity,
          eventName = "View $screenName",
          properties = properties,
          metadata = metadata,
          name = screenName
      )
    }
  }

  /**
   * Associate the entity with a group with the specified [groupId], optionally with additional
   * supporting [metadata].
   */
  data class Group(
    override val entity: CdpEntity,
    val groupId: String,
    override val metadata: CdpMetadata = CdpMetadata.NONE
  ) : CdpMessage()
}
