/*
 * Checks the rolodex group adapter in two ways. Redaction keeps the token and both enums but drops
 * unknown fields. Decoding a group type number with no constant leaves group_type null and keeps
 * that field's bytes as unknown fields.
 */
package com.squareup.protos.client.rolodex

import okio.ByteString
import okio.ByteString.Companion.decodeHex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class GroupTest {
  @Test fun redactKeepsTheEnumsAndDropsUnknownFields() {
    val group = Group(
      group_token = "g-1",
      group_type = GroupType.AUDIENCE_GROUP,
      audience_type = AudienceType.CARDS_ON_FILE,
      unknownFields = "9a060378797a".decodeHex()
    )

    val redacted = Group.ADAPTER.redact(group)

    // Comparing with a copy that differs only in unknown fields shows that redaction changed
    // nothing else.
    assertEquals(group.copy(unknownFields = ByteString.EMPTY), redacted)
  }

  @Test fun aGroupTypeThisBuildDoesNotKnowIsKeptAsAnUnknownField() {
    // 1: "g-1", 3 (group_type): 7, a number no constant has.
    val bytes = "0a03672d311807".decodeHex()

    val decoded = Group.ADAPTER.decode(bytes)

    assertEquals("g-1", decoded.group_token)
    assertNull(decoded.group_type)
    assertEquals("1807".decodeHex(), decoded.unknownFields)
  }
}
