/*
 * Supplies the reader-warning screens shown during an EMV payment. Each concrete handler sets its
 * screen's glyph, title, message and button, and reacts to card events by steering the shared
 * EmvScope.Runner. The base class owns cancellation, so the cancel button and the back key both go
 * through one permission-gated path. Retry asks the runner to reauthorize, and inserting a card on
 * the dip-required and fallback screens moves on to preparing the payment. The fallback screens
 * also show a toast for each failed swipe while their scope is alive.
 */
package com.squareup.ui.buyer.emv;

import android.view.View;

import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.ui.api.ButtonDescriptor;
import com.squareup.cardreader.ui.api.ReaderWarningParameters;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.mortar.MortarScopes;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.permissions.Permission;
import com.squareup.ui.buyer.R;
import com.squareup.ui.cardreader.HudToasts;
import com.squareup.ui.main.errors.ReaderWarningScreenHandler;
import com.squareup.util.Res;
import com.squareup.wavpool.swipe.SwipeBusWhenVisible;

import javax.inject.Inject;

import mortar.MortarScope;

/**
 * Handles the payment screen depending on the payment and reader states.
 */
@Deprecated
public abstract class PaymentScreenHandler extends ReaderWarningScreenHandler {

  /**
   * The runner that every subclass drives. The constructor sets it, and click and card-event
   * callbacks read it.
   */
  protected EmvScope.Runner emvRunner;

  /**
   * Gates cancellation on the CANCEL_BUYER_FLOW permission.
   */
  private final EmployeePermissionEnforcer employeePermissionEnforcer;

  /**
   * A {@link ButtonDescriptor} that cancels the current payment.
   */
  protected ButtonDescriptor cancelPaymentButton() {
    // Builds a new descriptor and listener on each call. A click only requests cancellation, which
    // still needs permission.
    return new ButtonDescriptor(R.string.emv_cancel_payment, new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        cancelPayment();
      }
    });
  }

  /**
   * Always returns true, so the back key is consumed even when permission is refused and the
   * payment stays active.
   */
  @Override public boolean handleBackPressed() {
    cancelPayment();
    return true;
  }

  private void cancelPayment() {
    // The runner is told to cancel only inside success(). If access is not explicitly granted,
    // nothing here runs and the screen stays as it is.
    employeePermissionEnforcer.runWhenAccessExplicitlyGranted(Permission.CANCEL_BUYER_FLOW,
        new EmployeePermissionEnforcer.When() {
          @Override public void success() {
            emvRunner.cancelPayment();
          }
        });
  }

  public PaymentScreenHandler(EmvScope.Runner emvRunner,
      EmployeePermissionEnforcer employeePermissionEnforcer) {
    this.emvRunner = emvRunner;
    this.employeePermissionEnforcer = employeePermissionEnforcer;
  }

  /**
   * Shows a connection error with a button that retries the authorization.
   */
  @Deprecated
  public static class RetryableErrorScreenHandler extends PaymentScreenHandler {

    @Inject RetryableErrorScreenHandler(EmvScope.Runner emvRunner,
        EmployeePermissionEnforcer employeePermissionEnforcer) {
      super(emvRunner, employeePermissionEnforcer);
    }

    /**
     * Ignores initialParameters and builds fresh parameters, so nothing passed in carries over.
     * Retry is the only button.
     */
    @Override public ReaderWarningParameters from(ReaderWarningParameters initialParameters) {
      return new ReaderWarningParameters.Builder()
          .glyph(GlyphTypeface.Glyph.CIRCLE_WARNING)
          .titleId(R.string.connection_error_title)
          .messageId(R.string.connection_error_message)
          .defaultButton(retryPaymentButton())
          .build();
    }

    protected ButtonDescriptor retryPaymentButton() {
      return new ButtonDescriptor(com.squareup.common.strings.R.string.retry,
          new DebouncedOnClickListener() {
            @Override public void doClick(View v) {
              // Only asks the runner to reauthorize; the handler changes nothing on screen itself.
              emvRunner.reauthorize();
            }
          });
    }

    /**
     * Removing the card cancels at once through the runner, without the permission check that the
     * back key and cancel button go through.
     */
    @Override public void processEmvCardRemoved(CardReaderInfo ci) {
      emvRunner.cancelPayment();
    }
  }

  /**
   * Tells the buyer the card must be dipped; inserting the card moves on to preparing the payment.
   */
  @Deprecated
  public static class DipRequiredFallbackHandler extends PaymentScreenHandler {

    @Inject DipRequiredFallbackHandler(EmvScope.Runner emvRunner,
        EmployeePermissionEnforcer employeePermissionEnforcer) {
      super(emvRunner, employeePermissionEnforcer);
    }

    /**
     * As on the retry screen, initialParameters is ignored, and cancel is the only button.
     */
    @Override public ReaderWarningParameters from(ReaderWarningParameters initialParameters) {
      return new ReaderWarningParameters.Builder()
          .glyph(GlyphTypeface.Glyph.CIRCLE_SWIPE_ERROR)
          .titleId(com.squareup.cardreader.ui.R.string.emv_must_dip_title)
          .messageId(com.squareup.cardreader.ui.R.string.emv_must_dip_msg)
          .defaultButton(cancelPaymentButton())
          .build();
    }

    /**
     * Inserting the card is the way forward from this screen: the runner moves to the
     * preparing-payment screen.
     */
    @Override public void processEmvCardInserted(CardReaderInfo cardInfo) {
      emvRunner.goToPreparingPaymentScreen();
    }
  }

  /**
   * Subclass this to handle other fallback cases; just provide an appropriate
   * {@link #messageId message string id}.
   */
  @Deprecated
  public static abstract class EmvFallbackScreenHandler extends PaymentScreenHandler {

    /**
     * String resource for the body text, chosen by the subclass; the title is the same on every
     * fallback screen.
     */
    private final int messageId;
    private final SwipeBusWhenVisible badBus;
    private final HudToaster hudToaster;

    public EmvFallbackScreenHandler(SwipeBusWhenVisible badBus,
        HudToaster hudToaster,
        EmvScope.Runner emvRunner,
        int messageId,
        EmployeePermissionEnforcer employeePermissionEnforcer) {
      super(emvRunner, employeePermissionEnforcer);
      this.badBus = badBus;
      this.hudToaster = hudToaster;
      this.messageId = messageId;
    }

    @Override public void onEnterScope(MortarScope scope) {
      // The subscription lives only as long as this scope, because disposeOnExit ends it when the
      // scope exits. Each failed-swipe event gives one toast, and the event's value is ignored.
      MortarScopes.disposeOnExit(scope, badBus.failedSwipes()
          .subscribe(swipe -> onFailedSwipe()));
    }

    /**
     * Only the message id differs between fallback screens; the glyph, title and cancel button are
     * fixed.
     */
    @Override public ReaderWarningParameters from(ReaderWarningParameters initialParameters) {
      return new ReaderWarningParameters.Builder()
          .glyph(GlyphTypeface.Glyph.HUD_SWIPE)
          .titleId(com.squareup.common.strings.R.string.emv_fallback_title)
          .messageId(messageId)
          .defaultButton(cancelPaymentButton())
          .build();
    }

    /**
     * As on the dip-required screen, an inserted card leads on to preparing the payment.
     */
    @Override public void processEmvCardInserted(CardReaderInfo cardInfo) {
      emvRunner.goToPreparingPaymentScreen();
    }

    private void onFailedSwipe() {
      hudToaster.toastShortHud(HudToasts.SWIPE_FAILED_SWIPE_STRAIGHT);
    }
  }

  /**
   * Fallback handler that shows the scheme fallback message.
   */
  public static class EmvSchemeFallbackScreenHandler extends EmvFallbackScreenHandler {

    @Inject EmvSchemeFallbackScreenHandler(SwipeBusWhenVisible magicBus, HudToaster hudToaster,
        EmvScope.Runner emvRunner,
        EmployeePermissionEnforcer employeePermissionEnforcer,
        Res res) {
      // Fixes the message to the scheme fallback string.
      super(magicBus, hudToaster, emvRunner, R.string.emv_scheme_fallback_msg,
          employeePermissionEnforcer);
    }
  }

  /**
   * Fallback handler that shows the technical fallback message.
   */
  public static class EmvTechnicalFallbackScreenHandler extends EmvFallbackScreenHandler {
    @Inject EmvTechnicalFallbackScreenHandler(SwipeBusWhenVisible magicBus, HudToaster hudToaster,
        EmvScope.Runner emvRunner,
        EmployeePermissionEnforcer employeePermissionEnforcer) {
      // Fixes the message to the technical fallback string; otherwise identical to the scheme
      // variant.
      super(magicBus, hudToaster, emvRunner, R.string.emv_tech_fallback_msg,
          employeePermissionEnforcer);
    }
  }
}
