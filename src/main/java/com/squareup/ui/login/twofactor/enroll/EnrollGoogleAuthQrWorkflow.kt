/*
 * Drives the Google Authenticator QR enrollment screen through three states. It starts Idle, moves
 * to PropertiesResolved once the screen reports the QR code properties, then runs a worker that
 * generates a QR code for the account's authenticator key URI and turns it into a bitmap. When the
 * bitmap arrives it moves to BitmapLoaded so the screen can show the image. The button callbacks
 * each log a tap and send an AuthenticatorEvent through the props' onEvent.
 */
package com.squareup.ui.login.twofactor.enroll

import android.graphics.Bitmap
import com.squareup.qrcodegenerator.QrCodeAppearance
import com.squareup.qrcodegenerator.QrCodeGenerator
import com.squareup.qrcodegenerator.QrCodeProperties
import com.squareup.qrcodegenerator.QrCodeWorker
import com.squareup.qrcodegenerator.service.QrCodeResult
import com.squareup.ui.login.AuthenticatorEvent
import com.squareup.ui.login.AuthenticatorScreenRendering.EnrollGoogleAuthQrRendering
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent
import com.squareup.ui.login.analytics.AuthenticatorLogger
import com.squareup.ui.login.analytics.loggableScreen
import com.squareup.ui.login.twofactor.enroll.EnrollGoogleAuthQrWorkflow.State
import com.squareup.ui.login.twofactor.enroll.EnrollGoogleAuthQrWorkflow.State.BitmapLoaded
import com.squareup.ui.login.twofactor.enroll.EnrollGoogleAuthQrWorkflow.State.Idle
import com.squareup.ui.login.twofactor.enroll.EnrollGoogleAuthQrWorkflow.State.PropertiesResolved
import com.squareup.util.bitmap.BitmapConverter
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.transform
import javax.inject.Inject
import kotlinx.coroutines.flow.mapNotNull

/**
 * Shortens the RenderContext type shared by render and the worker helper.
 */
private typealias RenderContext =
  StatefulWorkflow<
    EnrollGoogleAuthQrRendering,
    State,
    Unit,
    EnrollGoogleAuthQrScreen
    >.RenderContext

/**
 * Workflow to manage QR code enrollment for Google Auth. This workflow fully owns the initial QR
 * code generation once user is on the GoogleAuthQREnrollment screen.
 */
internal class EnrollGoogleAuthQrWorkflow @Inject constructor(
  private val logger: AuthenticatorLogger,
  private val qrCodeGenerator: QrCodeGenerator,
  private val bitmapConverter: BitmapConverter
) : StatefulWorkflow<
  EnrollGoogleAuthQrRendering,
  EnrollGoogleAuthQrWorkflow.State,
  Unit,
  EnrollGoogleAuthQrScreen
  >() {

  // Each state holds at most one of bitmap or properties. BitmapLoaded keeps no properties, and
  // Idle holds neither, so the screen gets a null image until the bitmap is loaded.
  sealed class State(
    val qrCodeBitmap: Bitmap?,
    open val qrCodeProperties: QrCodeProperties?
  ) {
    object Idle : State(null, null)
    class PropertiesResolved(
      override val qrCodeProperties: QrCodeProperties
    ) : State(null, qrCodeProperties)
    class BitmapLoaded(
      qrCodeBitmap: Bitmap
    ) : State(qrCodeBitmap, null)
  }

  override fun initialState(
    props: EnrollGoogleAuthQrRendering,
    snapshot: Snapshot?
  ): State = Idle

  override fun render(
    renderProps: EnrollGoogleAuthQrRendering,
    renderState: State,
    context: RenderContext
  ): EnrollGoogleAuthQrScreen {
    // The side effect is keyed by this string, so it runs once while the workflow keeps rendering
    // with the same key rather than on every render.
    context.runningSideEffect("log view EnrollGoogleQR") {
      logger.log(AuthenticatorLoggableEvent.OnViewScreen(renderProps.loggableScreen))
    }

    // Only manage the qr code worker when properties are resolved.
    if (renderState is PropertiesResolved) {
      runningQrCodeBitmapWorker(context, renderProps, renderState)
    }

    return EnrollGoogleAuthQrScreen(
        qrCodeImage = renderState.qrCodeBitmap,
        onQrCodePropertiesResolved = if (renderState is Idle) {
          // Offered only while Idle. In later states the callback is null, so properties reported
          // after the first ones cause no change.
          context.eventHandler { properties: QrCodeProperties ->
            state = PropertiesResolved(
                properties
            )
          }
        } else {
          // Null here tells the screen there is no handler to call.
          null
        },
        onEnterManuallyPressed = {
          logger.log(
              AuthenticatorLoggableEvent.Tapped(
                  AuthenticatorLoggableEvent.Button.Other("Manual Code"),
                  AuthenticatorLoggableEvent.Screen.TwoFactor.GoogleAuthQREnrollment
              )
          )
          renderProps.onEvent(AuthenticatorEvent.ShowGoogleAuthCodeInsteadOfQr)
        },
        onNextPressed = {
          logger.log(
              AuthenticatorLoggableEvent.Tapped(
                  AuthenticatorLoggableEvent.Button.Continue,
                  AuthenticatorLoggableEvent.Screen.TwoFactor.GoogleAuthQREnrollment
              )
          )
          renderProps.onEvent(
              AuthenticatorEvent.PromptToVerifyGoogleAuthCode.forEnrollment(
                  renderProps.data.twoFactorDetails
              )
          )
        },
        onBackPressed = {
          logger.log(
              AuthenticatorLoggableEvent.Tapped(
                  AuthenticatorLoggableEvent.Button.Back,
                  AuthenticatorLoggableEvent.Screen.TwoFactor.GoogleAuthQREnrollment
              )
          )
          renderProps.onEvent(AuthenticatorEvent.GoBack)
        }
    )
  }

  private fun runningQrCodeBitmapWorker(
    context: RenderContext,
    renderProps: EnrollGoogleAuthQrRendering,
    renderState: PropertiesResolved
  ) {
    // The QR code encodes this URI, together with the resolved properties used for a custom logo
    // appearance.
    val authKeyUri = renderProps.data.twoFactorDetails.googleauth.authenticator_key_uri
    val qrProperties = renderState.qrCodeProperties

    val qrCodeWorker = QrCodeWorker(
        qrCodeGenerator,
        authKeyUri,
        QrCodeAppearance.CustomLogoAppearance(
            qrProperties
        )
    ).transform { flow ->
      flow.mapNotNull {
        // Failure results are dropped by mapNotNull, so a failed generation emits nothing and the
        // state stays PropertiesResolved with no image.
        when (it) {
          is QrCodeResult.Success -> bitmapConverter.convertToBitmap(it.qrCode)
          is QrCodeResult.Failure -> null
        }
      }
    }

    // The fixed key keeps the same worker running across renders. Once the state leaves
    // PropertiesResolved, render stops calling this, and the worker is stopped.
    context.runningWorker(
      worker = qrCodeWorker,
      key = QR_CODE_WORKER_KEY
    ) { bitmap: Bitmap ->
      action {
        // Leaving PropertiesResolved ends the worker, so at most one bitmap is taken per resolved
        // set of properties.
        state = BitmapLoaded(bitmap)
      }
    }
  }

  // Nothing is saved, and initialState ignores the snapshot, so a restored workflow starts again
  // from Idle.
  override fun snapshotState(state: State): Snapshot? = null

  companion object {
    /**
     * Key that identifies the QR worker between renders.
     */
    private const val QR_CODE_WORKER_KEY = "qr-code"
  }
}
