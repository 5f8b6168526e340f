/*
 * Answers payment questions from one account status response and a feature-flag source: fee
 * presence and values, feature toggles, transaction limits, Felica brands, offline card brands and
 * rounding. Every accessor reads the held status or asks Features at call time. Nothing is cached,
 * so results follow whatever response the instance was built with. Fee getters expect the fees
 * block to exist, and the matching has-methods test for it. Limit getters go through getLimits,
 * which substitutes a default Limits when the response has none.
 */
package com.squareup.settings.server;

import com.squareup.calc.constants.RoundingType;
import com.squareup.protos.client.bills.CardTender.Card.FelicaBrand;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.server.account.status.Limits;
import com.squareup.server.account.status.OtherTenderType;
import com.squareup.server.account.status.ProcessingFee;
import com.squareup.server.account.status.features.FlagsAndPermissions;
import com.squareup.settings.server.Features.Feature;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentSettings {
  /**
   * Built once and shared by every instance; populated with defaults so limit getters return those
   * defaults instead of failing when the server omitted limits.
   */
  private static final Limits EMPTY_LIMITS = new Limits.Builder().build().populateDefaults();

  /**
   * Static so callers holding only a response get the same fallback; the response's own limits are
   * returned whenever they are present.
   */
  public static Limits getLimits(AccountStatusResponse status) {
    return status.limits != null ? status.limits : EMPTY_LIMITS;
  }

  // access keys/flags from the server
  private final AccountStatusResponse status;
  private final Features features;

  /**
   * Package-private, so instances are made inside this package; both arguments are stored as given
   * and read on every accessor call.
   */
  PaymentSettings(AccountStatusResponse status, Features features) {
    this.status = status;
    this.features = features;
  }

  // Setting Accessors


  // fees

  public boolean hasCpFee() {
    // Both the fees block and the card-present entry must be non-null; each has-method below
    // applies the same two-step check to its own entry.
    return status.fees != null && status.fees.cp != null;
  }

  public boolean hasCnpFee() {
    return status.fees != null && status.fees.cnp != null;
  }

  public boolean hasCofFee() {
    return status.fees != null && status.fees.cof != null;
  }

  public boolean hasInteracFee() {
    return status.fees != null && status.fees.interac != null;
  }

  public boolean hasJCBFee() {
    return status.fees != null && status.fees.jcb_cp != null;
  }

  public boolean hasInvoiceFee() {
    return status.fees != null && status.fees.invoice_web_form != null;
  }

  public boolean hasInvoicesAchFee() {
    return status.fees != null && status.fees.invoices_ach != null;
  }

  /**
   * Reads status.fees with no null check, so the fees block must be non-null; the entry itself can
   * still be null, which hasCpFee reports. The other fee getters follow the same rule.
   */
  public ProcessingFee getCpFee() {
    return status.fees.cp;
  }

  public ProcessingFee getCnpFee() {
    return status.fees.cnp;
  }

  public ProcessingFee getCofFee() {
    return status.fees.cof;
  }

  public ProcessingFee getInteracFee() {
    return status.fees.interac;
  }

  public ProcessingFee getJCBFee() {
    return status.fees.jcb_cp;
  }

  public ProcessingFee getInvoiceFee() {
    return status.fees.invoice_web_form;
  }

  public ProcessingFee getInvoicesAchFee() {
    return status.fees.invoices_ach;
  }

  /**
   * Needs both fees present. Compares discount basis points only: cnp 290 against cp 275 gives
   * true, and equal values give false.
   */
  public boolean cnpFeeGreater() {
    return getCnpFee().discount_basis_points > getCpFee().discount_basis_points;
  }

  // Features

  public boolean canSkipSignaturesForSmallPayments() {
    return features.isEnabled(Feature.SKIP_SIGNATURES_FOR_SMALL_PAYMENTS);
  }

  public List<OtherTenderType> getOtherTenderOptions() {
    List<OtherTenderType> tenders = new ArrayList<>();
    // Copies into a new list and wraps it, so callers cannot alter the list; the OtherTenderType
    // elements are the same objects held by the response.
    for (OtherTenderType otherTender : status.other_tenders) {
      tenders.add(otherTender);
    }
    return Collections.unmodifiableList(tenders);
  }

  public Map<Integer, String> getOtherTenderTypeNameMap() {
    Map<Integer, String> typeNameMap = new HashMap<>();
    // Keyed by tender_type, so when two options share a type the later name replaces the earlier.
    // A fresh, mutable HashMap is built on every call.
    for (OtherTenderType otherTenderOption : getOtherTenderOptions()) {
      typeNameMap.put(otherTenderOption.tender_type, otherTenderOption.tender_name);
    }
    return typeNameMap;
  }

  public boolean canEnableTipping() {
    return features.isEnabled(Feature.CAN_ENABLE_TIPPING);
  }

  public boolean eligibleForThirdPartyCardProcessing() {
    return features.isEnabled(Feature.ELIGIBLE_FOR_THIRD_PARTY_CARD_PROCESSING);
  }

  public boolean eligibleForSquareCardProcessing() {
    return features.isEnabled(Feature.ELIGIBLE_FOR_SQUARE_CARD_PROCESSING);
  }

  public boolean getCollectCnpPostalCode() {
    return features.isEnabled(Feature.COLLECT_CNP_POSTAL_CODE);
  }

  public boolean requiresTrack2OnNonAmexSwipe() {
    return features.isEnabled(Feature.REQUIRES_TRACK_2_IF_NOT_AMEX);
  }

  // Limits

  public long getTransactionMinimum() {
    // Each limit getter goes through getLimits, so a response without limits yields the default
    // values rather than failing.
    return getLimits(status).transaction_min_cents;
  }

  public long getTransactionMaximum() {
    return getLimits(status).transaction_max_cents;
  }

  public long getEmoneyMin() {
    return getLimits(status).emoney_transaction_min_cents;
  }

  public long getSuicaMax() {
    return getLimits(status).suica_transaction_max_cents;
  }

  // Felica

  public boolean isEmoneyEnabled() {
    return features.isEnabled(Feature.EMONEY);
  }

  public List<FelicaBrand> getSupportedFelicaBrands() {
    List<String> supportedBrands = status.supported_felica_brands;
    List<FelicaBrand> felicaBrands = new ArrayList<>();
    // Strings other than the three listed are skipped, so the result can be shorter than the
    // input; order follows the server list and duplicates are kept.
    for (String brandString : supportedBrands) {
      if (brandString.equals("FELICA_ID")) {
        felicaBrands.add(FelicaBrand.FELICA_ID);
      } else if (brandString.equals("FELICA_TRANSPORTATION")) {
        felicaBrands.add(FelicaBrand.FELICA_TRANSPORTATION);
      } else if (brandString.equals("FELICA_QP")) {
        felicaBrands.add(FelicaBrand.FELICA_QP);
      }
    }
    return felicaBrands;
  }

  // Misc

  public boolean supportsSms() {
    return features.isEnabled(Feature.SMS);
  }

  public boolean isSupportedCardBrandOffline(String cardBrand) {
    final List<String> supportedOfflineCardBrands =
        status.features.supported_card_brands_offline;
    // A missing or empty server list means every brand is accepted offline. Otherwise only listed
    // brands match, by exact string comparison, so with ["A"] an argument "a" is rejected.
    return supportedOfflineCardBrands == null
        || supportedOfflineCardBrands.isEmpty()
        || supportedOfflineCardBrands.contains(cardBrand);
  }

  public RoundingType getRoundingType() {
    RoundingType roundingType;
    FlagsAndPermissions.RoundingType roundingTypeWire = status.features.rounding_type;
    // Only the two known wire values map; any other value ends in a RuntimeException rather than a
    // fallback, and a null wire value throws NullPointerException at the switch.
    switch (roundingTypeWire) {
      case BANKERS:
        roundingType = RoundingType.BANKERS;
        break;
      case TRUNCATE:
        roundingType = RoundingType.TRUNCATE;
        break;
      default:
        throw new RuntimeException("Unrecognized rounding type: " + roundingTypeWire);
    }
    return roundingType;
  }

  public long getSkipSignatureMaxCents() {
    // Reads the skip_receipt_max_cents limit, falling back to the default Limits like the other
    // limit getters.
    return getLimits(status).skip_receipt_max_cents;
  }

  public boolean isPaymentFlowAutoCaptureEnabled() {
    return features.isEnabled(Feature.AUTO_CAPTURE);
  }

  public OtherTenderType getThirdPartyOtherTenderType() {
    // Returned straight from the response with no fallback applied.
    return status.third_party_card_tender;
  }

  public boolean canUseSplitTender() {
    return features.isEnabled(Feature.USE_SPLIT_TENDER);
  }

  public boolean canUseZeroAmountTender() {
    return features.isEnabled(Feature.ZERO_TENDER);
  }
}
