/*
 * Builds an immutable TransactionParams from a charge request Intent that comes in one of two
 * forms. fromWebRequest reads short unprefixed extras and forces most options off, while
 * fromNativeRequest reads com.squareup.pos.-prefixed extras for every option. Both pass amount and
 * auto-return parsing to private helpers, then feed every value into Builder, whose build() calls
 * the private constructor. copyToIntent later writes a subset of the fields back out as prefixed
 * extras on another Intent.
 */
package com.squareup.api;

import android.content.Intent;
import android.text.format.DateUtils;

import java.util.Set;

/**
 * A normalized set of transaction parameters gathered from the intent.
 */
public class TransactionParams {
  /**
   * Extra key holding a custom auto-return delay in milliseconds. It is read only when the
   * caller's auto-return flag is true, for both web and native requests.
   */
  public static final String V3_AUTO_RETURN_TIMEOUT_KEY = "V3_AUTO_RETURN";
  public static final String V3_EXTRA_TENDER_CARD = "V3_TENDER_CARD";
  /**
   * Fallback auto-return delay of 2 * 1000 = 2000 ms, used when the flag is set but no
   * V3_AUTO_RETURN extra is present.
   */
  public static  final long AUTO_RETURN_TIMEOUT_MILLIS = 2 * DateUtils.SECOND_IN_MILLIS;

  public final String currencyCode;
  /**
   * Boxed so that null can mean the request carried no usable amount.
   */
  public final Long amount;
  /**
   * Auto-return delay in milliseconds, or 0 when auto-return was not requested.
   */
  public final long timeout;
  public final Set<ApiTenderType> tenderTypes;
  public final String customerId;
  public final String note;
  public final boolean skipSignature;
  public final boolean skipReceipt;
  public final boolean delayCapture;
  public final boolean allowSplitTender;
  public final boolean tippingEnabled;
  public final boolean showSeparateTipScreen;
  public final boolean showCustomTip;
  /**
   * Null for every web request, and for a native request without the CUSTOM_TIP_PERCENTAGES extra,
   * because getIntArrayExtra returns null when the extra is absent.
   */
  public final int[] customTipPercentages;

  /**
   * Mutable staging area for the fields. Anything not set stays null, 0 or false when build()
   * runs.
   */
  public static class Builder {
    private String currencyCode;
    private Long amount;
    private long timeout;
    private Set<ApiTenderType> tenderTypes;
    private String customerId;
    private String note;
    private boolean skipReceipt;
    private boolean skipSignature;
    private boolean delayCapture;
    private boolean allowSplitTender;
    private boolean tippingEnabled;
    private boolean showSeparateTipScreen;
    private boolean showCustomTip;
    private int[] customTipPercentages;

    public Builder currencyCode(String currencyCode) {
      this.currencyCode = currencyCode;
      return this;
    }

    public Builder amount(Long amount) {
      this.amount = amount;
      return this;
    }

    public Builder timeout(long timeout) {
      this.timeout = timeout;
      return this;
    }

    public Builder tenderTypes(Set<ApiTenderType> tenderTypes) {
      this.tenderTypes = tenderTypes;
      return this;
    }

    public Builder customerId(String customerId) {
      this.customerId = customerId;
      return this;
    }

    public Builder note(String note) {
      this.note = note;
      return this;
    }

    public Builder skipReceipt(boolean skipReceipt) {
      this.skipReceipt = skipReceipt;
      return this;
    }

    public Builder skipSignature(boolean skipSignature) {
      this.skipSignature = skipSignature;
      return this;
    }

    public Builder delayCapture(boolean delayCapture) {
      this.delayCapture = delayCapture;
      return this;
    }

    public Builder allowSplitTender(boolean allowSplitTender) {
      this.allowSplitTender = allowSplitTender;
      return this;
    }

    public Builder tippingEnabled(boolean tippingEnabled) {
      this.tippingEnabled = tippingEnabled;
      return this;
    }

    public Builder showSeparateTipScreen(boolean showSeparateTipScreen) {
      this.showSeparateTipScreen = showSeparateTipScreen;
      return this;
    }

    public Builder showCustomTip(boolean showCustomTip) {
      this.showCustomTip = showCustomTip;
      return this;
    }

    public Builder customTipPercentages(int[] customTipPercentages) {
      this.customTipPercentages = customTipPercentages;
      return this;
    }

    /**
     * Arguments are positional and follow the constructor's order, which puts skipSignature before
     * skipReceipt and delayCapture last, unlike the field order. Adjacent booleans swap silently
     * if this list and the constructor parameters drift apart.
     */
    public TransactionParams build() {
      return new TransactionParams(currencyCode, amount, timeout, tenderTypes,
          customerId, note, skipSignature, skipReceipt, allowSplitTender, tippingEnabled,
          showSeparateTipScreen, showCustomTip, customTipPercentages, delayCapture);
    }
  }

  /**
   * A web request can set only currency, amount, tender types, auto-return, note, customer,
   * skip-receipt and split-tender. Signature skipping, tipping, custom tips and delay capture are
   * forced off whatever extras arrive.
   */
  public static TransactionParams fromWebRequest(Intent request) {
    String currencyCode = request.getStringExtra("currency_code");
    Set<ApiTenderType> tenderTypes = ApiTenderType.extractTenderTypes(request);
    Long amount = parseWebAmount(request);
    long timeout = parseTimeout(request, "auto_return");
    String note = request.getStringExtra("note");
    String customerId = request.getStringExtra("customer_id");
    boolean skipReceipt = request.getBooleanExtra("skip_receipt", false);
    boolean allowSplitTender = request.getBooleanExtra("allow_split_tender", false);

    return new Builder()
        .currencyCode(currencyCode)
        .amount(amount)
        .timeout(timeout)
        .tenderTypes(tenderTypes)
        .customerId(customerId).note(note)
        .skipSignature(false)
        .skipReceipt(skipReceipt)
        .allowSplitTender(allowSplitTender)
        .tippingEnabled(false)
        .showSeparateTipScreen(false)
        .showCustomTip(false)
        .customTipPercentages(null)
        .delayCapture(false)
        .build();
  }

  public static TransactionParams fromNativeRequest(Intent request) {
    String currencyCode = request.getStringExtra("com.squareup.pos.CURRENCY_CODE");
    Set<ApiTenderType> tenderTypes = ApiTenderType.extractTenderTypes(request);
    Long amount = parseNativeAmount(request);
    long timeout = parseTimeout(request, "com.squareup.pos.AUTO_RETURN");
    String note = request.getStringExtra("com.squareup.pos.NOTE");
    String customerId = request.getStringExtra("com.squareup.pos.CUSTOMER_ID");
    boolean skipReceipt = request.getBooleanExtra("com.squareup.pos.SKIP_RECEIPT", false);
    boolean allowSplitTender = request.getBooleanExtra("com.squareup.pos.ALLOW_SPLIT_TENDER", false);
    boolean skipSignature = request.getBooleanExtra("com.squareup.pos.SKIP_SIGNATURE", false);
    boolean delayCapture = request.getBooleanExtra("com.squareup.pos.DELAY_CAPTURE", false);
    // Unlike every other flag here, tipping defaults to on when the extra is missing.
    boolean tippingEnabled = request.getBooleanExtra("com.squareup.pos.ENABLE_TIPPING", /*defaultValue*/true);
    boolean showCustomTip = request.getBooleanExtra("com.squareup.pos.SHOW_CUSTOM_TIP", false);
    boolean showSeparateTipScreen = request.getBooleanExtra("com.squareup.pos.SEPARATE_TIP_SCREEN", false);
    int[] customTipPercentages = request.getIntArrayExtra("com.squareup.pos.CUSTOM_TIP_PERCENTAGES");

    return new Builder()
        .currencyCode(currencyCode)
        .amount(amount)
        .timeout(timeout)
        .tenderTypes(tenderTypes)
        .customerId(customerId)
        .note(note)
        .skipSignature(skipSignature)
        .skipReceipt(skipReceipt)
        .allowSplitTender(allowSplitTender)
        .tippingEnabled(tippingEnabled)
        .showSeparateTipScreen(showSeparateTipScreen)
        .showCustomTip(showCustomTip)
        .customTipPercentages(customTipPercentages)
        .delayCapture(delayCapture)
        .build();
  }

  private static Long parseWebAmount(Intent request) {
    // getIntExtra is widened to long, with Integer.MIN_VALUE as the missing marker. So 1500
    // becomes 1500L, while an absent extra, or one that equals Integer.MIN_VALUE, becomes null.
    long amount = request.getIntExtra("amount", Integer.MIN_VALUE);
    return amount != Integer.MIN_VALUE ? amount : null;
  }

  /**
   * @return {@code null} if we don't have a valid amount in the request.
   */
  private static Long parseNativeAmount(Intent request) {
    // The int key wins: if TOTAL_AMOUNT is present the long key is never read, even when the int
    // read yields the marker and null is returned.
    if (request.hasExtra("com.squareup.pos.TOTAL_AMOUNT")) {
      long amount = request.getIntExtra("com.squareup.pos.TOTAL_AMOUNT", Integer.MIN_VALUE);
      return amount != Integer.MIN_VALUE ? amount : null;
    }

    if (request.hasExtra("com.squareup.pos.TOTAL_AMOUNT_LONG")) {
      // Same marker scheme, using Long.MIN_VALUE, for amounts sent as a long.
      long amount = request.getLongExtra("com.squareup.pos.TOTAL_AMOUNT_LONG", Long.MIN_VALUE);
      return amount != Long.MIN_VALUE ? amount : null;
    }

    return null;
  }

  /**
   * Traced: with the flag false the result is 0 whatever V3_AUTO_RETURN holds. With the flag true
   * and no V3 extra it is 2000, and with the flag true and V3_AUTO_RETURN = 5000L it is 5000. Web
   * and native callers differ only in the flag key.
   */
  private static long parseTimeout(Intent request, String autoReturnExtraKey) {
    if (request.getBooleanExtra(autoReturnExtraKey, false)) {
      return request.getLongExtra(V3_AUTO_RETURN_TIMEOUT_KEY, AUTO_RETURN_TIMEOUT_MILLIS);
    } else {
      return 0;
    }
  }

  /**
   * Private, so instances come only from Builder.build(), which both factory methods use.
   */
  private TransactionParams(String currencyCode, Long amount, long timeout, Set<ApiTenderType>
      tenderTypes, String customerId, String note, boolean skipSignature, boolean skipReceipt,
      boolean allowSplitTender, boolean tippingEnabled, boolean showSeparateTipScreen,
      boolean showCustomTip, int[] customTipPercentages, boolean delayCapture) {
    this.currencyCode = currencyCode;
    this.amount = amount;
    this.timeout = timeout;
    this.tenderTypes = tenderTypes;
    this.customerId = customerId;
    this.note = note;
    this.skipReceipt = skipReceipt;
    this.skipSignature = skipSignature;
    this.allowSplitTender = allowSplitTender;
    this.tippingEnabled = tippingEnabled;
    this.showSeparateTipScreen = showSeparateTipScreen;
    this.showCustomTip = showCustomTip;
    this.customTipPercentages = customTipPercentages;
    this.delayCapture = delayCapture;
  }

  /**
   * Copies the transaction parameters into an intent. Note that not all parameters are copied.
   */
  public void copyToIntent(Intent targetIntent) {
    // Only tender types, timeout, skip-receipt, split-tender and delay-capture are written.
    // Amount, currency, note, customer, signature and tip settings are left out. The timeout goes
    // under AUTO_RETURN_TIMEOUT_MS, a different key from the boolean AUTO_RETURN flag read on
    // input.
    ApiTenderType.putTenderTypes(targetIntent, tenderTypes);
    targetIntent.putExtra("com.squareup.pos.AUTO_RETURN_TIMEOUT_MS", timeout);
    targetIntent.putExtra("com.squareup.pos.SKIP_RECEIPT", skipReceipt);
    targetIntent.putExtra("com.squareup.pos.ALLOW_SPLIT_TENDER", allowSplitTender);
    targetIntent.putExtra("com.squareup.pos.DELAY_CAPTURE", delayCapture);
  }
}
