/*
 * Three screen modes as singleton objects; EntityTypeState starts in DefaultState.
 */
package com.squareup.balance.onboarding.auth.kyb.entity

internal sealed interface EntityTypeScreenState {
  object DefaultState : EntityTypeScreenState
  object WhatIsMyEntity : EntityTypeScreenState
  object SelectEntity : EntityTypeScreenState
}
