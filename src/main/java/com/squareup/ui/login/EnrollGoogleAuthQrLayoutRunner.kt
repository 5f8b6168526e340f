/*
 * Shows the Google Authenticator enrollment screen with a QR code. The companion binding ties the
 * rendering type to a layout and constructs this runner, which looks up its child views once. Each
 * showRendering call then wires back navigation, the action bar, texts, a "can't scan" link and
 * the QR image. User actions go to the rendering's onEvent as GoBack, a verification prompt for
 * enrollment, or a request to show the key as a code instead of the QR. The QR bitmap encodes the
 * authenticator key URI from the rendering data, sized by a dimension resource.
 */
package com.squareup.ui.login

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color.BLACK
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.squareup.container.spot.Spots
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.ui.LinkSpan
import com.squareup.ui.login.AuthenticatorEvent.GoBack
import com.squareup.ui.login.AuthenticatorEvent.PromptToVerifyGoogleAuthCode
import com.squareup.ui.login.AuthenticatorEvent.ShowGoogleAuthCodeInsteadOfQr
import com.squareup.util.findById
import com.squareup.widgets.MessageView
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

/**
 * Holds only view references; the handlers set in showRendering capture the current rendering and
 * are set again on every call, so they always forward to the newest one.
 */
class EnrollGoogleAuthQrLayoutRunner(private val view: View) :
  LayoutRunner<AuthenticatorScreenRendering.EnrollGoogleAuthQrRendering> {

  private val actionBar = view.findById<ActionBarView>(com.squareup.ui.login.impl.R.id.stable_action_bar)
  private val title = view.findById<MessageView>(com.squareup.ui.login.impl.R.id.title)
  private val subtitle = view.findById<MessageView>(com.squareup.marin.R.id.subtitle)
  private val qrCode = view.findById<ImageView>(com.squareup.ui.login.impl.R.id.qr_code)
  private val cantScanBarcode = view.findById<TextView>(com.squareup.ui.login.impl.R.id.cant_scan_barcode)
  private val learnMore = view.findById<MessageView>(com.squareup.ui.login.impl.R.id.learn_more)

  override fun showRendering(
    rendering: AuthenticatorScreenRendering.EnrollGoogleAuthQrRendering,
    viewEnvironment: ViewEnvironment
  ) {
    // Hardware back and the up button both emit GoBack, so the two exits behave the same.
    view.setBackHandler {
      rendering.onEvent(GoBack)
    }

    val res = view.context.resources
    actionBar.presenter.setConfig(
      MarinActionBar.Config.Builder().run {
        setPrimaryButtonText(res.getString(com.squareup.common.strings.R.string.next))
        showPrimaryButton {
          // Next asks to verify an enrollment code using the same twoFactorDetails whose key URI
          // is drawn as the QR below.
          rendering.onEvent(PromptToVerifyGoogleAuthCode.forEnrollment(rendering.data.twoFactorDetails))
        }
        setUpButtonGlyphNoText(
          GlyphTypeface.Glyph.BACK_ARROW,
          res.getString(com.squareup.ui.login.impl.R.string.back)
        )
        showUpButton {
          rendering.onEvent(GoBack)
        }
        build()
      }
    )

    title.setText(R.string.two_factor_enroll_title)
    subtitle.setText(R.string.two_factor_enroll_google_auth_qr_subtitle)

    // Tapping switches the flow to showing the key as text for users whose camera cannot read the
    // QR.
    cantScanBarcode.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rendering.onEvent(ShowGoogleAuthCodeInsteadOfQr)
      }
    })
    cantScanBarcode.setText(R.string.two_factor_google_auth_cant_scan_barcode)

    // The "learn_more" placeholder in the pattern string becomes clickable dark gray text linking
    // to the two-factor URL.
    val learnMoreText = LinkSpan.Builder(view.context)
      .pattern(R.string.two_factor_enroll_google_auth_learn_more, "learn_more")
      .url(R.string.two_factor_auth_url)
      .clickableText(R.string.two_factor_enroll_google_auth_learn_more_text)
      .linkColor(com.squareup.marin.R.color.marin_dark_gray)
      .asCharSequence()
    learnMore.setText(learnMoreText)

    // The bitmap is rebuilt from the key URI on every rendering.
    qrCode.setImageBitmap(
      encodeAsBitmap(
        view.context,
        rendering.data.twoFactorDetails.googleauth.authenticator_key_uri
      )
    )
  }

  /**
   * Renders [authenticatorUrl] (the authenticator key URI) as a black-on-transparent QR code bitmap.
   */
  private fun encodeAsBitmap(
    context: Context,
    authenticatorUrl: String
  ): Bitmap {
    // Width and height both use this size, so the requested matrix is square.
    val qrCodeSize = context.resources.getDimensionPixelSize(
      com.squareup.ui.login.impl.R.dimen.two_factor_google_auth_qr_code_size
    )

    // Both encoder failures are rethrown as IllegalStateException with the cause attached, so a
    // URI that cannot be encoded fails the render instead of leaving a blank image.
    val bitMatrix = try {
      MultiFormatWriter().encode(authenticatorUrl, BarcodeFormat.QR_CODE, qrCodeSize, qrCodeSize)
    } catch (e: IllegalArgumentException) {
      // Unsupported format
      throw IllegalStateException("Error while trying to encode bitmap", e)
    } catch (e: WriterException) {
      throw IllegalStateException("Error while trying to encode bitmap", e)
    }

    val w = bitMatrix.width
    val h = bitMatrix.height
    // Pixels are stored row by row: (x, y) sits at y * w + x, so with w = 200 the point (5, 2) is
    // index 405.
    val pixels = IntArray(w * h)
    for (y in 0 until h) {
      val offset = y * w
      for (x in 0 until w) {
        // Set modules become opaque black and others 0, which is fully transparent, so the view
        // background shows between modules.
        pixels[offset + x] = if (bitMatrix.get(x, y)) BLACK else 0
      }
    }
    val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    // A stride of w matches the row-by-row layout above, copying the whole array into the bitmap
    // from its top-left corner.
    bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
    return bitmap
  }

  /**
   * The hint places this screen in the right stable action bar spot.
   */
  companion object Binding :
    BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.bindLayout(
      AuthenticatorScreenRendering.EnrollGoogleAuthQrRendering::class,
      com.squareup.ui.login.impl.R.layout.enroll_google_auth_qr_view,
      ::EnrollGoogleAuthQrLayoutRunner,
      hint = ScreenHint(spot = Spots.RIGHT_STABLE_ACTION_BAR)
    )
}
