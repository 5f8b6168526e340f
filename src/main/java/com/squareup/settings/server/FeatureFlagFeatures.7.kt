package com.squareup.settings.server

import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.crash.CrashMetadata
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.server.account.status.AccountStatusResponse
import javax.inject.Inject

// Feature-flag predicates that read individual flags from an account status response,
// some combined with the vertical.
@SingleIn(AppScope::class)
@ContributesMultibinding(AppScope::class, boundType = CrashMetadata.Client::class)
class FeatureFlagFeatures @Inject constructor(
  private val vertical: FeatureServiceVertical,
) : Features, CrashMetadata.Client {
  /**
   * The server flag alone is not enough; this stays off on X2.
   */
  override val appFeeTutorialEnabled = feature { it: AccountStatusResponse ->
    terminal(it).app_fee_tutorial!! && !vertical.isX2
  }

  /**
   * Each `!!` here throws NullPointerException when the response leaves this flag null; it is
   * never read as false.
   */
  override val useFileSizeAnalytics = feature { it: AccountStatusResponse ->
    squareDevice(it).use_file_size_analytics!!
  }

  /**
   * True only on T2, even when the server flag is set.
   */
  override val firmwareUpdateJailT2 = feature { it: AccountStatusResponse ->
    regex(it).firmware_update_jail_t2!! && vertical.isT2
  }

  /**
   * Off on both X2 and T2, whatever the server flag says.
   */
  override val firstPartyTerminalApi = feature { it: AccountStatusResponse ->
    pos(it).first_party_terminal_api!! && !vertical.isX2 && !vertical.isT2
  }

  override val appFirstPaymentTutorialV2  = feature { it: AccountStatusResponse ->
    terminal(it).app_first_payment_tutorial_v2!!
  }

  override val forceAlwaysSkipSignatures = feature { it: AccountStatusResponse ->
    paymentflow(it).force_always_skip_signatures!!
  }

  override val canUseForcedOfflineMode  = feature { it: AccountStatusResponse ->
    pos(it).can_use_forced_offline_mode!!
  }

  override val refundToEGiftCardAndroid  = feature { it: AccountStatusResponse ->
    giftcard(it).refund_to_e_gift_card_android!!
  }

  override val showPlasticGiftCards  = feature { it: AccountStatusResponse ->
    giftcard(it).show_plastic_gift_cards!!
  }

  override val giftcardAddOn  = feature { it: AccountStatusResponse ->
    giftcard(it).giftcard_add_on!!
  }

  override val canScanQrCodeAndroid  = feature { it: AccountStatusResponse ->
    giftcard(it).can_scan_qr_code_android!!
  }

  override val canRedeemWithBarcodeSquid  = feature { it: AccountStatusResponse ->
    giftcard(it).can_redeem_with_barcode_squid!!
  }

  override val sellEgiftOnPos  = feature { it: AccountStatusResponse ->
    giftcard(it).sell_egift_on_pos!!
  }

  override val configureEgiftOnPos  = feature { it: AccountStatusResponse ->
    giftcard(it).configure_egift_on_pos!!
  }

  /**
   * True only on T2, so on other verticals the accessibility and high-contrast predicates may
   * still read true.
   */
  override val hardwareSecureTouch = feature { it: AccountStatusResponse ->
    regex(it).hardware_secure_touch!! && vertical.isT2
  }

  /**
   * Requires hardware_secure_touch as well as the accessibility flag, but unlike
   * hardwareSecureTouch it does not check vertical.isT2.
   */
  override val hardwareSecureTouchAccessibility = feature { it: AccountStatusResponse ->
    regex(it).hardware_secure_touch!! && regex(it).hardware_secure_touch_accessibility_mode!!
  }

  override val hardwareSecureTouchHighContrast = feature { it: AccountStatusResponse ->
    regex(it).hardware_secure_touch_high_contrast_mode!!
  }

  override val hardwareSecureTouchPinBypass = feature { it: AccountStatusResponse ->
    regex(it).hardware_secure_touch_pin_bypass!!
  }

  /**
   * True only on X2; on any other vertical the flag is ignored.
   */
  override val branUseSecureTouchAccessibilityAccessory = feature { it: AccountStatusResponse ->
    squareDevice(it).bran_use_secure_touch_accessibility_accessory!! && vertical.isX2
  }

  override val useAccessiblePinTutorial  = feature { it: AccountStatusResponse ->
    squareDevice(it).use_accessible_pin_tutorial!!
  }

  override val automaticHeapAnalysis  = feature { it: AccountStatusResponse ->
    pos(it).automatic_heap_analysis!!
  }

  override val diagnosticsHeapAnalysis  = feature { it: AccountStatusResponse ->
    pos(it).diagnostics_heap_analysis!!
  }

  override val canDisplaySupportHelp  = feature { it: AccountStatusResponse ->
    support(it).can_display_support_help!!
  }

  /**
   * The generic, T2 and X2 help applet flags are read independently, and none of them checks the
   * vertical here.
   */
  override val useJediHelpApplet  = feature { it: AccountStatusResponse ->
    regex(it).use_jedi_help_applet!!
  }

  override val useJediHelpAppletT2  = feature { it: AccountStatusResponse ->
    regex(it).use_jedi_help_applet_t2!!
  }

  override val useJediHelpAppletX2  = feature { it: AccountStatusResponse ->
    regex(it).use_jedi_help_applet_x2!!
  }

  override val canDisplaySupportMessaging  = feature { it: AccountStatusResponse ->
    support(it).can_display_support_messaging!!
  }

  override val canDisplaySupportMessagingAndroidTablet  = feature { it: AccountStatusResponse ->
    support(it).can_display_support_messaging_android_tablet!!
  }

  override val hideTips  = feature { it: AccountStatusResponse ->
    reports(it).hide_tips!!
  }

  override val hideTransactionFreeProcessingTransparency  = feature { it: AccountStatusResponse ->
    payments(it).hide_transaction_free_processing_transparency!!
  }

  /**
   * True only on X2, so the same flag never reports an incompatible model elsewhere.
   */
  override val incompatibleBranModel = feature { it: AccountStatusResponse ->
    squareDevice(it).incompatible_bran_model!! && vertical.isX2
  }

  override val useInstantDeposit  = feature { it: AccountStatusResponse ->
    deposits(it).use_instant_deposit!!
  }

  override val interceptMagswipeEventsDuringPrintingT2  = feature { it: AccountStatusResponse ->
    regex(it).intercept_magswipe_events_during_printing_t2!!
  }

  /**
   * Reads it.features directly instead of through a section helper; `!!` throws
   * NullPointerException if features or use_inventory_plus is null.
   */
  override val useInventoryPlus = feature { it: AccountStatusResponse ->
    it.features!!.use_inventory_plus!!
  }
  override val invoiceAppBanner = feature { it: AccountStatusResponse ->
    invoices(it).invoice_app_banner!!
  }

  override val allowInvoicesSettingsInSpos = feature { it: AccountStatusResponse ->
    invoices(it).allow_invoices_settings_in_spos!!
  }

  override val allowBuyerTaxId  = feature { it: AccountStatusResponse ->
    invoices(it).allow_buyer_tax_id!!
  }

  override val mobileAllowSmsDeliveryMethod  = feature { it: AccountStatusResponse ->
    invoices(it).mobile_allow_sms_delivery_method!!
  }

  override val allowPdfAttachments  = feature { it: AccountStatusResponse ->
    invoices(it).allow_pdf_attachments!!
  }

  override val mobileAnalyticsAndroid  = feature { it: AccountStatusResponse ->
    invoices(it).mobile_analytics_android!!
  }

  override val iposOnboardingMerchantCustomization = feature { it: AccountStatusResponse ->
    invoices(it).ipos_onboarding_merchant_customization!!
  }
}
