/*
 * Small helpers for the KYB flow. updateState returns a copy of KybState with only the current
 * screen changed, keeping kybData and screenData as they were. toKybBusinessType turns an entity
 * choice into the matching KybBusinessType.
 */
@file:JvmName("KybStateKt")

package com.squareup.balance.onboarding.auth.kyb

import com.squareup.balance.onboarding.auth.kyb.entity.EntityType
import com.squareup.protos.bbqualifier.KybBusinessType

internal fun KybState.updateState(
  screenState: KybState.KybScreenState
): KybState {
  return copy(screenState = screenState)
}

/**
 * Maps [EntityType] to [KybBusinessType]; [EntityType.SELECT] has no matching type and maps to null.
 */
internal fun EntityType.toKybBusinessType(): KybBusinessType? {
  return when (this) {
    EntityType.LLC -> KybBusinessType.LIMITED_LIABILITY_COMPANY
    EntityType.PARTNERSHIP -> KybBusinessType.PARTNERSHIP
    EntityType.S_CORP -> KybBusinessType.S_CORPORATION
    EntityType.C_CORP -> KybBusinessType.C_CORPORATION
    EntityType.PUBLICLY_TRADED_COMPANY -> KybBusinessType.PUBLIC_COMPANY
    EntityType.SELECT -> null
  }
}
