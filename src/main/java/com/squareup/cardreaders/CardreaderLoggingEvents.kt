package com.squareup.cardreaders

import com.squareup.cardreaders.CardreaderIdentifier.BleCardreaderIdentifier
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/** A reader workflow moved from one state to another (logged with verbose reader logs on). */
data class CardreaderStateTransitionEvent(
  val workflowId: String,
  val readerModel: String?,
  val address: String?,
  val connectionId: Int?,
  val from: String,
  val to: String
) : EventStreamEvent(EventStream.Name.ACTION, "Cardreader: State Transition")

/** The reader's Bluetooth address, for readers that have one. */
fun CardreaderIdentifier.addressOrNull(): String? = (this as? BleCardreaderIdentifier)?.address
