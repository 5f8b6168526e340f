/*
 * Turns a single reader messenger's response stream into Workflow workers, one for battery status
 * and one for card presence. Each worker keeps only one kind of reader output and can ask the
 * reader for its current value once subscribed. It then maps that output to a plain value and
 * bridges the RxJava stream to a Flow through a buffering Flowable.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage.CheckCardPresence
import com.squareup.cardreader.ReaderMessage.ReaderInput.PowerFeatureMessage.RequestPowerStatus
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnCardPresenceChanged
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PowerFeatureOutput.OnPowerStatus
import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.cardreaders.BatteryState.HasBattery
import com.squareup.cardreaders.BatteryUtil.batteryLevel
import com.squareup.workflow1.Worker
import com.squareup.workflow1.asWorker
import io.reactivex.BackpressureStrategy
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.reactive.asFlow

@OptIn(ExperimentalCoroutinesApi::class, ExperimentalStdlibApi::class)
internal fun SingleCardreaderMessenger.batteryWorker(
  requestCurrentStatus: Boolean,
  readerType: CardreaderType
): Worker<BatteryState.HasBattery> =
  responses.ofType(OnPowerStatus::class.java)
    .doAfterSubscribe {
      // The request is sent in doAfterSubscribe, so the ofType filter is already listening when
      // the reply arrives. It is sent again for every new subscription.
      if (requestCurrentStatus) {
        send(RequestPowerStatus)
      }
    }
    .map { powerStatus ->
      HasBattery(
        batteryMode = powerStatus.batteryMode,
        percentage = powerStatus.percentage,
        batteryLevel = batteryLevel(readerType, powerStatus.batteryMode, powerStatus.percentage),
      )
    }
    .toFlowable(BackpressureStrategy.BUFFER).asFlow().asWorker()

@OptIn(ExperimentalCoroutinesApi::class, ExperimentalStdlibApi::class)
internal fun SingleCardreaderMessenger.cardPresenceWorker(
  requestCurrentStatus: Boolean
): Worker<Boolean> {
  // BUFFER keeps every presence change in order instead of dropping any while the collector is
  // slow.
  return responses.ofType(OnCardPresenceChanged::class.java)
    .doAfterSubscribe {
      if (requestCurrentStatus) {
        send(CheckCardPresence)
      }
    }
    .map { isCardPresent -> isCardPresent.present }
    .toFlowable(BackpressureStrategy.BUFFER)
    .asFlow()
    .asWorker()
}
