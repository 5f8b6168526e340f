/*
 * Builds dispute evidence forms in memory and checks what ChallengeEngine reports as complete,
 * summarized and next to answer. Every field comes from the field helper with yes/no options. When
 * shownWhen is given, the field gets one visibility criterion on the "challenge" radio field. The
 * challenge field itself has no value in both tests.
 */
package com.squareup.disputes

import com.squareup.protos.client.irf.Criteria
import com.squareup.protos.client.irf.Field as FieldProto
import com.squareup.protos.client.irf.Field.FieldType
import com.squareup.protos.client.irf.InformationRequestDetail
import com.squareup.protos.client.irf.Option
import com.squareup.protos.client.irf.Page
import com.squareup.protos.client.irf.Section
import com.squareup.protos.client.irf.Visibility
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A dispute's challenge summary lists the answered questions the first answer leaves shown. */
class ChallengeEngineTest {
  @Test fun summaryHoldsTheShownAnswers() {
    val challenge = field("challenge", FieldType.RADIO, null, shownWhen = null)
    val reason = field("reason", FieldType.TEXTAREA, "Goods were delivered", shownWhen = "yes")
    val refund = field("refund_note", FieldType.TEXT, "Refunded by cash", shownWhen = "no")
    val form = InformationRequestDetail.Builder()
        .status(InformationRequestDetail.Status.COMPLETED)
        .page(listOf(Page.Builder().section(listOf(
            Section.Builder().header("Your answer").field(listOf(challenge, reason, refund)).build()
        )).build()))
        .build()

    val engine = ChallengeEngine(form)

    assertTrue(engine.isFormComplete())
    // Challenge has no value, yet reason (shown on "yes") is the one summarized, while refund_note
    // (shown on "no") and challenge itself are left out.
    assertEquals(listOf("reason"), engine.getSummary().map { it.fieldName })
    // single() also checks that the summary holds exactly one entry.
    assertEquals("Your answer", engine.getSummary().single().sectionHeader)
  }

  @Test fun aFileFieldWithNoValueIsLeftToAnswer() {
    val challenge = field("challenge", FieldType.RADIO, null, shownWhen = null)
    val upload = field("upload", FieldType.FILE, null, shownWhen = "yes")
    // This form has no status set, unlike the completed one above.
    val form = InformationRequestDetail.Builder()
        .page(listOf(Page.Builder().section(listOf(
            Section.Builder().header("Evidence").field(listOf(challenge, upload)).build()
        )).build()))
        .build()

    // Challenge also has no value but is not the field returned; upload, a FILE field shown on
    // "yes", is.
    assertEquals("upload", ChallengeEngine(form).getFirstIncompleteField().fieldName)
  }

  private fun field(name: String, type: FieldType, value: String?, shownWhen: String?): FieldProto =
    FieldProto.Builder()
        .field_name(name)
        .field_type(type)
        .field_label(name)
        .prompt(name)
        .value(value)
        .option(listOf(
            Option.Builder().value("yes").option_label("Yes").build(),
            Option.Builder().value("no").option_label("No").build()
        ))
        .visibility(Visibility.Builder().criteria(
            shownWhen?.let {
              // One criterion ties the field to the "challenge" field's value; with shownWhen null
              // the list stays empty.
              listOf(Criteria.Builder().conditional_target("challenge").value(it).build())
            } ?: emptyList()
        ).build())
        .build()
}
