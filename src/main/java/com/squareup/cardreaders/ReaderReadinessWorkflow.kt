/*
 * Combines the secure session, revocation, firmware update and stale dip checks into one readiness
 * value on each render. A child is rendered only when the reader's features call for it, and a
 * skipped check counts as Ready or, for firmware, FwupNotSupported. Child outputs are discarded,
 * so only their renderings matter.
 */
package com.squareup.cardreaders

import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.WorkflowAction

/**
 * This workflow is responsible for validating that the connected cardreader
 * is in a proper state for sending and receiving payment-related messages.
 *
 * If the connected reader supports either firmware updates or secure sessions,
 * these will be performed as children to this workflow.
 */
class ReaderReadinessWorkflow internal constructor(
  private val firmwareUpdateWorkflow: FirmwareUpdateWorkflow,
  private val secureSessionWorkflow: SecureSessionWorkflow,
  private val secureSessionRevocationWorkflow: SecureSessionRevocationWorkflow,
  private val staleDipWorkflow: StaleDipWorkflow,
  private val features: CardreaderFeatures,
  private val logger: StateLogger
) : StatelessWorkflow<ReaderReadinessInput, Unit, ReaderReadinessRendering>() {

  override fun render(
    renderProps: ReaderReadinessInput,
    context: RenderContext
  ): ReaderReadinessRendering {
    // Both secure session children depend on needsSecureSession, so a reader without secure
    // sessions also skips the revocation check.
    val secureSessionResult = if (features.needsSecureSession) {
      context.renderChild(secureSessionWorkflow, Unit) { WorkflowAction.noAction() }
    } else {
      SecureSessionReadiness.Ready
    }

    val revocationResult = if (features.needsSecureSession) {
      context.renderChild(secureSessionRevocationWorkflow, Unit) { WorkflowAction.noAction() }
    } else {
      SecureSessionReadiness.Ready
    }

    val firmwareUpdateResult = if (features.supportsFirmwareUpdate) {
      context.renderChild(
        firmwareUpdateWorkflow,
        FirmwareUpdateInput(renderProps.cardreaderType)
      ) { WorkflowAction.noAction() }
    } else {
      FirmwareUpdateReadiness.FwupNotSupported
    }

    // The stale dip child is rendered for every reader, and a true result marks a stale dipped
    // card.
    val staleDipResult = context.renderChild(staleDipWorkflow, Unit) { WorkflowAction.noAction() }

    // The first failing check wins, in the order revocation, firmware, secure session, stale dip.
    // For example, if both firmware and secure session are NotReady, the result is
    // FirmwareUpdateNotReady.
    val readiness = when {
      revocationResult is SecureSessionReadiness.NotReady -> Readiness.NotReady.SecureSessionNotReady(revocationResult)
      firmwareUpdateResult is FirmwareUpdateReadiness.NotReady -> Readiness.NotReady.FirmwareUpdateNotReady(
        firmwareUpdateResult
      )

      secureSessionResult is SecureSessionReadiness.NotReady -> Readiness.NotReady.SecureSessionNotReady(
        secureSessionResult
      )

      staleDipResult -> Readiness.NotReady.StaleDippedCard
      else -> Readiness.Ready
    }

    // firmwareUpdateReadiness is passed on even when another check decided the overall readiness,
    // and every rendering is logged.
    return ReaderReadinessRendering(
      readiness = readiness,
      firmwareUpdateReadiness = firmwareUpdateResult
    )
      .also { rendering -> logger.onRendered(rendering) }
  }
}
