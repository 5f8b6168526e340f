/*
 * One frame of the SSN screen: its title, the SSN to prefill or null, and the submit and decline
 * callbacks.
 */
package com.squareup.balance.onboarding.auth.kyc.ssninfo

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

internal data class AuthSsnInfoRendering(
  val toolbarTitle: TextModel<CharSequence>,
  val ssn: String?,
  val onSubmitSsnInfo: (String) -> Unit,
  val onDeclineSsnInfo: () -> Unit
) : LayerRendering
