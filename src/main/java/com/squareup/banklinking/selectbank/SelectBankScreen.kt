/*
 * Carries a title resource, one of three content states and callbacks for back, retry, search text
 * and bank choice, so the view can render loading, a bank list or a failure.
 */
package com.squareup.banklinking.selectbank

import com.squareup.banklinking.JpBankInformationRepository.GetJpBanksResult.GetJpBanksSuccess.JpBankData
import com.squareup.receiving.FailureMessage
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Screen for choosing a JP bank
 */
internal data class SelectBankScreen(
  val titleRes: Int,
  val content: Content,
  val onBack: () -> Unit,
  val onRetry: () -> Unit,
  val onSearch: (String) -> Unit,
  val onBankSelected: (JpBankData) -> Unit
) : LayerRendering {

  sealed class Content {

    object Loading : Content()

    /**
     * Banks for the view to list; an entry the user picks is handed back through onBankSelected.
     */
    data class Success(val jpBankData: List<JpBankData>) : Content()
    data class Failure(val failureMessage: FailureMessage) : Content()
  }
}
