/*
 * Checks that redacting a file attachment list strips unknown fields from the list and from each
 * attachment in it, while ordinary fields such as the token survive.
 */
package com.squareup.protos.client.invoice

import okio.ByteString
import okio.ByteString.Companion.decodeHex
import org.junit.Assert.assertEquals
import org.junit.Test

class FileAttachmentListTest {
  @Test fun redactDropsTheUnknownFieldsOfEachAttachment() {
    val unknown = "9a060378797a".decodeHex() // 99: "xyz"
    val attachment = FileAttachmentMetadata("tok-1", "receipt", "pdf", "application/pdf", 12, unknown)

    val redacted = FileAttachmentList.ADAPTER.redact(FileAttachmentList(listOf(attachment), unknown))

    assertEquals(ByteString.EMPTY, redacted.unknownFields)
    val only = redacted.file_attachments.single()
    assertEquals("tok-1", only.token)
    assertEquals(ByteString.EMPTY, only.unknownFields)
  }
}
