/*
 * Adapts a Single of the schema-update result to coroutines: invoke suspends on await, returning
 * the emitted result or throwing the Single's error.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield

import com.squareup.protos.client.rolodex.UpdateAttributeSchemaResponse
import com.squareup.receiving.SuccessOrFailure

import io.reactivex.Single

import kotlinx.coroutines.rx2.await

internal class RenderAsWorker(
  private val single: Single<SuccessOrFailure<UpdateAttributeSchemaResponse>>
) {

  suspend operator fun invoke(): SuccessOrFailure<UpdateAttributeSchemaResponse> = single.await()
}
