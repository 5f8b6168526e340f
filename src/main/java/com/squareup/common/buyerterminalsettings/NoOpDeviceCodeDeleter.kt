package com.squareup.common.buyerterminalsettings

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable

/**
 * Provides a no-op device code deleter that always reports success.
 */
@SingleIn(ActivityScope::class)
@ContributesBinding(
  scope = ActivityScope::class,
)
object NoOpDeviceCodeDeleter : DeviceCodeDeleter {
  /**
   * Emits Success once and completes, without deleting anything or emitting an error.
   */
  override fun deleteDeviceCode(): Observable<DisconnectStatus> =
    Observable.just(DisconnectStatus.Success)
}
