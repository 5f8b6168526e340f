package com.squareup.messages.ui.conversation.view

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.cycler.StandardRowSpec.Creator
import com.squareup.messages.ui.common.views.components.UtteranceCardView
import com.squareup.messages.ui.conversation.data.UtteranceRowData
import com.squareup.messages.ui.conversation.data.UtteranceRowData.AppointmentReservationUtteranceRow
import com.squareup.messages.ui.conversation.impl.R
import com.squareup.noho.NohoLabel
import com.squareup.util.inflate

/**
 * Inflates the centered card row and binds appointment reservation rows to it.
 */
internal val appointmentReservationRowSpec:
    Creator<UtteranceRowData, AppointmentReservationUtteranceRow, ConstraintLayout>.(Context) -> Unit =
  { context: Context ->
    view = context.inflate(R.layout.utterance_row_centered_card_view) as ConstraintLayout
    val timestamp = view.findViewById<NohoLabel>(R.id.utterance_timestamp)
    val card = view.findViewById<UtteranceCardView>(R.id.centered_utterance_card_container)
    bind(AppointmentReservationBinder(timestamp, card))
  }
