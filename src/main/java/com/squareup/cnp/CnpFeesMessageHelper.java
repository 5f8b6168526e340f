/*
 * Builds fee disclosure messages for card-not-present, card-on-file and invoice payments from the
 * account's payment settings and feature flags. Each public method picks a string pattern, showing
 * the rate when fee transparency is enabled and the matching fee exists, otherwise a generic hint.
 * Rate messages go through messageWithRateData, which fills the "cnp_rate" slot and, for exclusive
 * VAT, the "vat_fee" slot. Every message links its "help_center" slot to the pay_card_cnp_url
 * resource. Methods that return CharSequence format the LinkSpanData through LinkSpanDataHelper
 * with the application context, while manuallyEnteredCreditCardMessageData returns the unformatted
 * LinkSpanData.
 */
package com.squareup.cnp;

import android.app.Application;
import android.content.Context;

import androidx.annotation.StringRes;

import com.squareup.server.account.status.ProcessingFee;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.settings.server.PaymentSettings;
import com.squareup.text.RateFormatter;
import com.squareup.ui.LinkSpanData;
import com.squareup.util.Percentage;

import java.util.ArrayList;

import javax.inject.Inject;

import static com.squareup.checkout.R.string.invoice_automatic_payment_fee_message_v2;
import static com.squareup.checkout.R.string.invoice_automatic_payment_fee_message_with_rate_v2;
import static com.squareup.checkout.R.string.invoice_automatic_payment_fee_message_with_rate_v2_with_vat;
import static com.squareup.checkout.R.string.pay_card_card_on_file_hint;
import static com.squareup.checkout.R.string.pay_card_card_on_file_hint_with_rate;
import static com.squareup.checkout.R.string.pay_card_card_on_file_hint_with_rate_higher;
import static com.squareup.checkout.R.string.pay_card_card_on_file_hint_with_rate_with_vat;
import static com.squareup.checkout.R.string.pay_card_card_on_file_with_fee_short_message;
import static com.squareup.checkout.R.string.pay_card_card_on_file_with_fee_short_message_with_vat;
import static com.squareup.checkout.R.string.pay_card_cnp_hint;
import static com.squareup.checkout.R.string.pay_card_cnp_hint_with_rate;
import static com.squareup.checkout.R.string.pay_card_cnp_hint_with_rate_higher;
import static com.squareup.checkout.R.string.pay_card_cnp_hint_with_rate_with_vat;
import static com.squareup.checkout.R.string.pay_card_cnp_url;
import static com.squareup.checkout.R.string.square_support;
import static com.squareup.common.strings.R.string.learn_more;
import static com.squareup.money.MoneyBuilder.of;
import static com.squareup.server.account.status.ProcessingFee.InclusionType.EXCLUSIVE;
import static com.squareup.settings.server.Features.Feature.FEE_TRANSPARENCY;
import static com.squareup.settings.server.Features.Feature.FEE_TRANSPARENCY_CNP;

public class CnpFeesMessageHelper {

  private final Context context;
  private final Features features;
  private final RateFormatter rateFormatter;
  private final AccountStatusSettings settings;
  private final LinkSpanDataHelper linkSpanDataHelper;

  @Inject CnpFeesMessageHelper(Application application, Features features,
      RateFormatter rateFormatter, AccountStatusSettings settings,
      LinkSpanDataHelper linkSpanDataHelper) {
    this.context = application;
    this.features = features;
    this.rateFormatter = rateFormatter;
    this.settings = settings;
    this.linkSpanDataHelper = linkSpanDataHelper;
  }

  public LinkSpanData manuallyEnteredCreditCardMessageData() {
    PaymentSettings paymentSettings = settings.getPaymentSettings();
    // The rate is shown only when both fee transparency flags are on and both fees exist, because
    // messageWithRateData compares the CNP fee against the card-present fee.
    boolean cnpEnabled = features.isEnabled(FEE_TRANSPARENCY)
        && features.isEnabled(FEE_TRANSPARENCY_CNP)
        && paymentSettings.hasCpFee()
        && paymentSettings.hasCnpFee();

    if (cnpEnabled) {
      ProcessingFee cnpFee =
          settings.getPaymentSettings().getCnpFee();
      // For exclusive VAT the same pattern is passed as both the higher and the not-higher choice,
      // so the rate comparison does not change which text appears.
      if (shouldShowVAT(cnpFee)) {
        return messageWithRateData(
            pay_card_cnp_hint_with_rate_with_vat,
            pay_card_cnp_hint_with_rate_with_vat,
            cnpFee,
            square_support);
      }
      return messageWithRateData(
          pay_card_cnp_hint_with_rate,
          pay_card_cnp_hint_with_rate_higher,
          cnpFee,
          square_support);
    } else {
      return messageWithoutRateData(pay_card_cnp_hint, square_support);
    }
  }

  public CharSequence cardOnFileMessage() {
    PaymentSettings paymentSettings = settings.getPaymentSettings();
    // Unlike the CNP message, this needs only the general fee transparency flag and a card-on-file
    // fee.
    boolean cofEnabled = features.isEnabled(FEE_TRANSPARENCY) && paymentSettings.hasCofFee();

    if (cofEnabled) {
      ProcessingFee cofFee = paymentSettings.getCofFee();
      if (shouldShowVAT(cofFee)) {
        return messageWithRate(
            pay_card_card_on_file_hint_with_rate_with_vat,
            pay_card_card_on_file_hint_with_rate_with_vat,
            cofFee,
            square_support);
      }

      return messageWithRate(
          pay_card_card_on_file_hint_with_rate,
          pay_card_card_on_file_hint_with_rate_higher,
          cofFee,
          square_support);
    } else {
      return messageWithoutRate(pay_card_card_on_file_hint, square_support);
    }
  }

  public CharSequence invoicesCardOnFileShortMessage() {
    // No flag or hasCofFee check is made here, so the rate message is always built from whatever
    // card-on-file fee the settings return.
    ProcessingFee cofFee = settings.getPaymentSettings().getCofFee();
    int messageId = pay_card_card_on_file_with_fee_short_message;
    if (shouldShowVAT(cofFee)) {
      messageId = pay_card_card_on_file_with_fee_short_message_with_vat;
    }
    return messageWithRate(
        messageId,
        messageId,
        cofFee,
        learn_more);
  }

  public CharSequence invoiceAutomaticPaymentOptInMessageV2() {
    PaymentSettings paymentSettings = settings.getPaymentSettings();
    // No feature flag is consulted, so the rate text depends only on whether a card-on-file fee is
    // configured.
    boolean hasCofFee = paymentSettings.hasCofFee();

    if (hasCofFee) {
      ProcessingFee cofFee = paymentSettings.getCofFee();
      int messageId = invoice_automatic_payment_fee_message_with_rate_v2;
      if (shouldShowVAT(cofFee)) {
        messageId = invoice_automatic_payment_fee_message_with_rate_v2_with_vat;
      }
      return messageWithRate(
          messageId,
          messageId,
          cofFee,
          learn_more);
    } else {
      return messageWithoutRate(
          invoice_automatic_payment_fee_message_v2,
          learn_more);
    }
  }

  /**
   * VAT is shown only for a nonzero tax rate that is exclusive; a null rate is tested first so
   * that the comparison with zero never unboxes null.
   */
  private boolean shouldShowVAT(ProcessingFee processingFee) {
    return processingFee.tax_rate_basis_points != null
        && processingFee.tax_rate_basis_points != 0
        && processingFee.tax_rate_type == EXCLUSIVE;
  }

  private CharSequence messageWithoutRate(
      @StringRes int withoutRatePattern,
      @StringRes int helpCenterClickableText) {
    return linkSpanDataHelper.formatLinkSpanData(
        messageWithoutRateData(withoutRatePattern, helpCenterClickableText), context);
  }

  private CharSequence messageWithRate(
      @StringRes int withNotHigherRatePattern,
      @StringRes int withHigherRatePattern,
      ProcessingFee cnpFee,
      @StringRes int helpCenterClickableText) {
    return linkSpanDataHelper.formatLinkSpanData(
        messageWithRateData(
            withNotHigherRatePattern,
            withHigherRatePattern,
            cnpFee,
            helpCenterClickableText),
        context);
  }

  /**
   * The pattern has no rate slots, only the help center link, whose text comes from the
   * helpCenterClickableText resource.
   */
  private LinkSpanData messageWithoutRateData(@StringRes int withoutRatePattern,
      @StringRes int helpCenterClickableText) {
    return new LinkSpanData(
        new LinkSpanData.PatternData(withoutRatePattern, "help_center", pay_card_cnp_url,
            helpCenterClickableText));
  }

  /**
   * The parameter named cnpFee receives whichever fee is being described, which is the
   * card-on-file fee when the card-on-file and invoice methods call in.
   */
  private LinkSpanData messageWithRateData(
      @StringRes int withNotHigherRatePattern,
      @StringRes int withHigherRatePattern,
      ProcessingFee cnpFee,
      @StringRes int helpCenterClickableText) {
    ProcessingFee cpFee =
        settings.getPaymentSettings().getCpFee();
    // The higher pattern is chosen only when this fee's discount is strictly greater than the
    // card-present one: for example, 350 against 260 basis points picks withHigherRatePattern,
    // while equal values of 260 pick withNotHigherRatePattern.
    int pattern = cnpFee.discount_basis_points > cpFee.discount_basis_points
        ? withHigherRatePattern
        : withNotHigherRatePattern;
    // The rate text combines the fixed interchange amount, in the merchant location's currency,
    // with the percentage discount; RateFormatter decides how they are laid out.
    final CharSequence rate = rateFormatter.format(
        of(cnpFee.interchange_cents,
            settings.getMerchantLocationSettings().getCurrency()),
        Percentage.fromBasisPoints(cnpFee.discount_basis_points));

    ArrayList<LinkSpanData.PutData> putDatas = new ArrayList<>();
    putDatas.add(new LinkSpanData.PutData("cnp_rate", rate));

    // Only the VAT patterns are given the "vat_fee" value, made from the tax rate's basis points
    // with a percent sign appended.
    if (shouldShowVAT(cnpFee)) {
      putDatas.add(new LinkSpanData.PutData("vat_fee",
          Percentage.fromBasisPoints(cnpFee.tax_rate_basis_points) + "%"));
    }
    return new LinkSpanData(
        new LinkSpanData.PatternData(pattern, "help_center", pay_card_cnp_url,
            helpCenterClickableText), putDatas);
  }
}
