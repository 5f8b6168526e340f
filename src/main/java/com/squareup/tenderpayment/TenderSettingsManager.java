package com.squareup.tenderpayment;

import com.squareup.giftcard.GiftCardSettings;
import com.squareup.onlinestore.restrictions.OnlineStoreRestrictions;
import com.squareup.protos.client.bills.OtherTender;
import com.squareup.protos.client.devicesettings.TenderSettings;
import com.squareup.protos.client.devicesettings.TenderSettings.Tender;
import com.squareup.protos.client.devicesettings.TenderSettings.TenderType;
import com.squareup.server.account.status.OtherTenderType;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.settings.server.Features.Feature;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import okio.Buffer;

import static com.squareup.tenderpayment.TenderSettingsManager.TenderSettingsCategory.DISABLED;
import static com.squareup.tenderpayment.TenderSettingsManager.TenderSettingsCategory.PRIMARY;
import static com.squareup.tenderpayment.TenderSettingsManager.TenderSettingsCategory.SECONDARY;

/**
 * Contains utility functions for {@link com.squareup.protos.client.devicesettings.TenderSettings}
 * to perform common tasks like creating a default tender settings, manipulating tender settings
 * options and performing various checks on {@link com.squareup.protos.client.devicesettings.TenderSettings}.
 */
public class TenderSettingsManager {

  /**
   * Tenders built from legacy other-tender ids carry this null tender_type.
   */
  public static final TenderType LEGACY_OTHER = null;

  /**
   * Lookups in this class compare Tender values by their fields, so a Tender built elsewhere with
   * the same two fields matches these constants.
   */
  public static final Tender CHECK = new Tender(null, OtherTender.OtherTenderType.CHECK.getValue());
  public static final Tender OTHER = new Tender(null, OtherTender.OtherTenderType.CUSTOM.getValue());
  public static final Tender OTHER_GIFT_CARD = new Tender(null, OtherTender.OtherTenderType.MERCHANT_GIFT_CARD.getValue());

  public static final Tender THIRD_PARTY_CARD =
      new Tender(null, OtherTender.OtherTenderType.THIRD_PARTY_CARD.getValue());

  public static final Tender CASH = new Tender(TenderType.CASH, null);
  public static final Tender CARD = new Tender(TenderType.CARD, null);
  public static final Tender CARD_ON_FILE = new Tender(TenderType.CARD_ON_FILE, null);
  public static final Tender E_MONEY = new Tender(TenderType.E_MONEY, null);
  public static final Tender GIFT_CARD = new Tender(TenderType.GIFT_CARD, null);
  public static final Tender INVOICE = new Tender(TenderType.INVOICE, null);
  public static final Tender PUSH = new Tender(TenderType.PUSH, null);
  public static final Tender CHECKOUT_LINK = new Tender(TenderType.CHECKOUT_LINK, null);
  public static final Tender CHECKOUT_LINK_QR_CODE = new Tender(TenderType.CHECKOUT_LINK_QR_CODE, null);
  public static final Tender MEAL_VOUCHER = new Tender(null,
      OtherTender.OtherTenderType.MEAL_VOUCHER.getValue());

  private final AccountStatusSettings settings;
  private final GiftCardSettings giftCardSettings;
  private final Features features;
  private final OnlineStoreRestrictions onlineStoreRestrictions;
  private final TenderSettingsUpdateDelegate tenderSettingsUpdateDelegate;

  // Tenders filtered out of each category, together with the index they had there, so that
  // they can be put back into place when the settings are saved.
  private final Map<Tender, Integer> removedPrimaryTenderSettingMap = new LinkedHashMap<>();
  private final Map<Tender, Integer> removedSecondaryTenderSettingMap = new LinkedHashMap<>();
  private final Map<Tender, Integer> removedDisabledTenderSettingMap = new LinkedHashMap<>();

  @Inject
  public TenderSettingsManager(AccountStatusSettings settings,
      Features features,
      OnlineStoreRestrictions onlineStoreRestrictions,
      TenderSettingsUpdateDelegate tenderSettingsUpdateDelegate,
      GiftCardSettings giftCardSettings) {
    this.settings = settings;
    this.giftCardSettings = giftCardSettings;
    this.features = features;
    this.onlineStoreRestrictions = onlineStoreRestrictions;
    this.tenderSettingsUpdateDelegate = tenderSettingsUpdateDelegate;
  }

  /**
   * Returns true if more than one primary tender is enabled, false otherwise
   * @return true if more than one primary tender is enabled, false otherwise
   */
  public static boolean moreThanOnePrimaryPaymentMethodEnabled(TenderSettings tenderSettings) {
    return tenderSettings.primary_tender.size() > 1;
  }


  /**
   * Writes a 4-byte big-endian length, then the encoded message, e.g. a 10-byte encoding adds 14
   * bytes; readTenderSettingsBytesWithLength reads this layout back. Returns the same buffer so
   * writes can be chained.
   */
  public static Buffer writeTenderSettingsBytesWithLength(Buffer buffer, TenderSettings tenderSettings) {
    byte[] bytesToSend = TenderSettings.ADAPTER.encode(tenderSettings);
    buffer.writeInt(bytesToSend.length);
    buffer.write(bytesToSend);
    return buffer;
  }

  /**
   * The connectivity modes in which a tender can be used.
   */
  public enum TenderAvailability {
    ALWAYS,
    OFFLINE,
    ONLINE_ONLY,
  }

  /**
   * A null tender_type means the tender is identified by its legacy other-tender id. Only ALWAYS
   * or ONLINE_ONLY are returned here.
   */
  public static TenderAvailability supportedConnectivityModes(Tender tender) {
    if (tender.tender_type == null) {
      switch(OtherTender.OtherTenderType.fromValue(tender.legacy_other_tender_type_id)) {
        case MERCHANT_GIFT_CARD:
        case CUSTOM:
        case CHECK:
        case E_MONEY:
          return TenderAvailability.ALWAYS;
        default:
          return TenderAvailability.ONLINE_ONLY;
      }
    } else {
      switch (tender.tender_type) {
        case CASH:
          return TenderAvailability.ALWAYS;
        case CHECKOUT_LINK:
        case CHECKOUT_LINK_QR_CODE:
        case CARD_ON_FILE:
        case CARD:
        case E_MONEY:
        case GIFT_CARD:
        case INVOICE:
        case UNKNOWN:
          return TenderAvailability.ONLINE_ONLY;
        case PUSH:
        default:
          return TenderAvailability.ONLINE_ONLY;
      }
    }
  }

  /**
   * Consumes only the length prefix and the bytes it announces, so data after them stays in the
   * buffer; fewer bytes than announced makes okio throw EOFException.
   */
  public static TenderSettings readTenderSettingsBytesWithLength(Buffer newBuffer) throws IOException {
    int cartSize = newBuffer.readInt();
    byte[] cartBytes = newBuffer.readByteArray(cartSize);
    return TenderSettings.ADAPTER.decode(cartBytes);
  }

  /**
   * Returns the list held by settings itself; callers that change it copy it first, as the move
   * methods do.
   */
  public static List<Tender> getTenderForCategory(TenderSettings settings,
                                                  TenderSettingsCategory cat) {
    switch (cat) {
      case PRIMARY:
        return settings.primary_tender;
      case SECONDARY:
        return settings.secondary_tender;
      case DISABLED:
        return settings.disabled_tender;
      default:
        throw new IllegalArgumentException("Invalid category");
    }
  }

  /**
   * Moves the inputTenderSetting to the end of the input category. Note that this method does
   * nothing if inputTenderSetting is not in any of the tender lists, or is already in the given
   * category; the same settings object is returned then.
   * @param newCategory the dropdown menu selection
   * @param atLeastOnePrimary if true proper logic is performed to ensure at least one method is enabled.
   * @return new tender settings
   */
  public static TenderSettings moveTenderToCategory(Tender inputTenderSetting,
                                                    TenderSettings settings,
                                                    TenderSettingsCategory newCategory,
                                                    boolean atLeastOnePrimary) {
    // Checks that the tender we are moving is actually in the given TenderSettings object, and if it
    // isn't, returns the given settings.
    if (!settings.primary_tender.contains(inputTenderSetting) &&
        !settings.secondary_tender.contains(inputTenderSetting) &&
        !settings.disabled_tender.contains(inputTenderSetting)) {
      return settings;
    }

    // If value is not changing, return input settings
    if (getTenderCategory(inputTenderSetting, settings).equals(newCategory)) {
      return settings;
    }

    // Example: with primary [CASH] and atLeastOnePrimary true, moving CASH anywhere else throws;
    // with it false the primary list may end up empty.
    if (settings.primary_tender.contains(inputTenderSetting) &&
        !moreThanOnePrimaryPaymentMethodEnabled(settings) &&
        atLeastOnePrimary) {
      throw new IllegalStateException(
          "Can't remove the last primary tender from the primary tender category."
              + " There must always be at least one primary tender.");
    }

    // Create new arrays and populate them with the tenders excluding inputTender, as the lists of
    // the settings object can't be changed in place.
    List<Tender> primaryList = new ArrayList<>(getTenderForCategory(settings, PRIMARY));
    List<Tender> secondaryList = new ArrayList<>(getTenderForCategory(settings, SECONDARY));
    List<Tender> disabledList = new ArrayList<>(getTenderForCategory(settings, DISABLED));
    primaryList.remove(inputTenderSetting);
    secondaryList.remove(inputTenderSetting);
    disabledList.remove(inputTenderSetting);

    // Depending on the category inputs, we will put these arrays back into a TenderSettings object
    // with the correct ordering.
    switch (newCategory) {
      case PRIMARY:
        // The moved tender always goes to the end of its new category.
        primaryList.add(inputTenderSetting);
        break;
      case SECONDARY:
        secondaryList.add(inputTenderSetting);
        break;
      case DISABLED:
        disabledList.add(inputTenderSetting);
        break;
    }

    // This will re put together TenderSettings
    return new TenderSettings.Builder()
        .primary_tender(primaryList)
        .secondary_tender(secondaryList)
        .disabled_tender(disabledList)
        .build();
  }

  /**
   * Moves the inputTenderSetting to an index given in pos, in the category cat. If the index is
   * out of bounds for that category list, this throws.
   */
  public static TenderSettings moveTenderToPosition(
      Tender inputTenderSetting, TenderSettings fromSettings, TenderSettingsIndex to) {
    List<Tender> primaryList = new ArrayList<>(getTenderForCategory(fromSettings, PRIMARY));
    List<Tender> secondaryList = new ArrayList<>(getTenderForCategory(fromSettings, SECONDARY));
    List<Tender> disabledList = new ArrayList<>(getTenderForCategory(fromSettings, DISABLED));

    // pos counts positions after the tender has been taken out of every list. Example: primary [A,
    // B, C], moving A to PRIMARY at 2 gives [B, C, A]; valid positions run from 0 to the
    // destination size. A tender found in no list is simply inserted.
    primaryList.remove(inputTenderSetting);
    secondaryList.remove(inputTenderSetting);
    disabledList.remove(inputTenderSetting);

    List<Tender> destList = null; // Should always get re-assigned, will throw exception otherwise
    switch (to.cat) {
      case PRIMARY:
        destList = primaryList;
        break;
      case SECONDARY:
        destList = secondaryList;
        break;
      case DISABLED:
        destList = disabledList;
        break;
    }

    // NOTE: if pos is out of bounds, add will crash and this will fail all together.
    destList.add(to.pos, inputTenderSetting);

    return new TenderSettings.Builder()
          .primary_tender(primaryList)
          .secondary_tender(secondaryList)
          .disabled_tender(disabledList)
          .build();
  }

  public static TenderSettingsIndex getTenderIndex(Tender tenderSetting, TenderSettings settings) {
    // Lists are searched primary, secondary, disabled and the first match wins; the position is
    // the tender's first occurrence in that list.
    if (settings.primary_tender.contains(tenderSetting)) {
      return new TenderSettingsIndex(PRIMARY,
          settings.primary_tender.indexOf(tenderSetting));
    } else if (settings.secondary_tender.contains(tenderSetting)) {
      return new TenderSettingsIndex(SECONDARY,
          settings.secondary_tender.indexOf(tenderSetting));
    } else if (settings.disabled_tender.contains(tenderSetting)) {
      return new TenderSettingsIndex(DISABLED,
          settings.disabled_tender.indexOf(tenderSetting));
    } else {
      throw new IllegalArgumentException("Tender is not in given TenderSettings.");
    }
  }

  public static TenderSettingsCategory getTenderCategory(Tender tenderSetting, TenderSettings settings) {
    return getTenderIndex(tenderSetting, settings).cat;
  }

  /**
   * Changes the given list in place and returns it, so the list must be mutable; options already
   * present are skipped.
   */
  public List<Tender> addOtherTenders(List<Tender> otherTenderList) {

    for (OtherTenderType tenderOption : settings.getPaymentSettings().getOtherTenderOptions()) {

      Tender potentialTender = new Tender(null, tenderOption.tender_type);
      if (shouldAddTenderToOtherTenderList(tenderOption) &&
          !otherTenderList.contains(potentialTender)) {
        // Insert before the "other" marker if present, otherwise at the end
        Tender otherMarker = OTHER;
        int otherMarkerIndex =
            otherTenderList.contains(otherMarker) ? otherTenderList.indexOf(otherMarker)
                : otherTenderList.size();
        // Each new option goes just before OTHER when present, keeping the custom entry last; e.g.
        // [OTHER_GIFT_CARD, OTHER] plus a check option becomes [OTHER_GIFT_CARD, CHECK, OTHER].
        otherTenderList.add(otherMarkerIndex, potentialTender);
      }
    }

    return otherTenderList;
  }

  private boolean shouldAddTenderToOtherTenderList(OtherTenderType tenderOption) {
    // When meal vouchers are preferred, generateMasterList already puts MEAL_VOUCHER in primary,
    // so it is kept out of the secondary options.
    return tenderOption.tender_type != OtherTender.OtherTenderType.MEAL_VOUCHER.getValue() ||
        !features.isEnabled(Feature.COUNTRY_PREFERS_MEAL_VOUCHERS);
  }

  public TenderSettings createFromPosApiTenders(List<Tender> posApiDesiredTenders,
      boolean isCardOnFileEnabled,
      boolean canUseInvoiceAsTender) {
    TenderSettings.Builder tenderSettingsBuilder = new TenderSettings.Builder();
    // Stricter than processTenderSettings, which needs only the EMONEY feature.
    final boolean canUseEmoneyAsTender = features.isEnabled(Feature.EMONEY)
        && features.isEnabled(Feature.CAN_USE_EMONEY_WITH_POS_API);

    TenderSettingsMasterList tenderSettingsMasterList =
        generateMasterList(isCardOnFileEnabled, canUseInvoiceAsTender, canUseEmoneyAsTender);

    // Desired POS API tenders keep their master list category if they are available.
    // Anything else is ignored.
    for (Tender tender : tenderSettingsMasterList.primaryTenders) {
      // The result follows master list order, not the requested order; requested tenders outside
      // the master list are dropped and the disabled list stays empty. This path leaves the
      // hidden-tender maps untouched.
      if (posApiDesiredTenders.contains(tender)) {
        tenderSettingsBuilder.primary_tender.add(tender);
      }
    }

    for (Tender tender : tenderSettingsMasterList.secondaryTenders) {
      if (posApiDesiredTenders.contains(tender)) {
        tenderSettingsBuilder.secondary_tender.add(tender);
      }
    }
    return tenderSettingsBuilder.build();
  }

  /**
   * Creation method for tenderSettings that also applies
   * filtering and sets some defaults.
   */
  public TenderSettings getTenderSettings(boolean isCardOnFileEnabled,
      boolean canUseInvoiceAsTender) {
    // Besides building the result, this resets the hidden-tender maps that setTenderSettings later
    // uses.
    TenderSettings tenderSettings = settings.getTenderSettings();
    return processTenderSettings(tenderSettings, isCardOnFileEnabled, canUseInvoiceAsTender);
  }

  public void setTenderSettings(TenderSettings tenderSettings) {
    settings.setTenderSettings(addFilteredTenderBackIn(tenderSettings));

    // Storage gets the settings with the hidden tenders restored, while the delegate is told about
    // the settings as passed in.
    tenderSettingsUpdateDelegate.onTenderSettingsChanged(tenderSettings);
  }

  /**
   * Performs a series of sanitizing algorithms on the tender settings
   * to ensure there is always a correct input for downstream settings clients.
   */
  private TenderSettings processTenderSettings(TenderSettings tenderSettingsInput, boolean isCardOnFileEnabled,
      boolean canUseInvoiceAsTender) {
    // The input settings object could be null
    if(tenderSettingsInput == null) {
      // A null input is treated as empty settings, so every master-list tender is then added in
      // its default category.
      tenderSettingsInput =  new TenderSettings.Builder().build();
    }

    final boolean canUseEmoneyAsTender = features.isEnabled(Feature.EMONEY);

    // The settings are filtered against the master list of available tenders, completed with the
    // missing ones and cleared of duplicates.
    TenderSettingsMasterList tenderSettingsMasterList =
        generateMasterList(isCardOnFileEnabled, canUseInvoiceAsTender, canUseEmoneyAsTender);

    // Order matters: filtering runs on the raw input so recorded indices match the stored
    // settings; missing defaults are then added only where absent from every category; duplicates
    // are dropped last, keeping the first of primary, secondary, disabled.
    return removeDuplicates(addMissingTenders(filterUnavailableTenders(tenderSettingsInput,
        tenderSettingsMasterList), tenderSettingsMasterList));
  }

  // Creates a master list of tenderSettings that are generalized across all contexts of usage in
  // merchant policy (no context). This list is used for 2nd level methods like filtering
  private TenderSettingsMasterList generateMasterList(boolean isCardOnFileEnabled,
      boolean canUseInvoiceAsTender,
      boolean canUseEMoneyAsTender) {
    // CASH is always available and first; the order of the additions below sets the order in which
    // newly available tenders are appended.
    List<Tender> primaryTenders =
        new ArrayList<Tender>(Arrays.asList(CASH));

    List<Tender> secondaryTenders = new ArrayList<Tender>();

    if (features.isEnabled(Feature.COUNTRY_PREFERS_MEAL_VOUCHERS)) {
      primaryTenders.add(MEAL_VOUCHER);
    }

    if (canUseEMoneyAsTender) {
      primaryTenders.add(E_MONEY);
    }

    if (settings.getPaymentSettings().eligibleForSquareCardProcessing()) {
      primaryTenders.add(CARD);
    }

    if (settings.getPaymentSettings().eligibleForSquareCardProcessing()
        && giftCardSettings.getCanUseGiftCards()) {
      primaryTenders.add(GIFT_CARD);
    }

    if (settings.getPaymentSettings().eligibleForSquareCardProcessing() && isCardOnFileEnabled) {
      primaryTenders.add(CARD_ON_FILE);
    }

    if(canUseInvoiceAsTender) {
      primaryTenders.add(INVOICE);
    }

    if (features.isEnabled(Feature.ENABLE_PAY_WITH_SQUARE_CASH)) {
      primaryTenders.add(PUSH);
    }

    if (onlineStoreRestrictions.isOnlineCheckoutTenderOptionEnabled()) {
      primaryTenders.add(CHECKOUT_LINK);
    }

    if (onlineStoreRestrictions.isQrCodeTenderOptionEnabled()) {
      primaryTenders.add(CHECKOUT_LINK_QR_CODE);
    }

    if (settings.getPaymentSettings().eligibleForThirdPartyCardProcessing()) {
      primaryTenders.add(THIRD_PARTY_CARD);
    }

    if (giftCardSettings.getCanAcceptThirdPartyGiftCards()) {
      secondaryTenders.add(OTHER_GIFT_CARD);
    }

    // Run last so the account's other-tender options land after OTHER_GIFT_CARD.
    addOtherTenders(secondaryTenders);

    return new TenderSettingsMasterList(primaryTenders, secondaryTenders);
  }

  // Filters out duplicate tender settings, keeping the first occurrence
  private TenderSettings removeDuplicates(TenderSettings currentTenderSettings) {
    // We iterate over the three other tender categories and create new settings from the
    // filtered, removing duplicates on the way
    Set<Tender>tendersSoFar =  new HashSet<>();
    // The set is shared across categories, so a tender keeps only its first place in primary,
    // secondary, disabled order; e.g. primary [CASH] with disabled [CASH, CARD] leaves disabled
    // [CARD].
    TenderSettings.Builder tenderBuilder = new TenderSettings.Builder();

    for (Tender tender : currentTenderSettings.primary_tender) {
      if (tendersSoFar.add(tender)) {
        tenderBuilder.primary_tender.add(tender);
      }
    }

    for (Tender tender : currentTenderSettings.secondary_tender) {
      if (tendersSoFar.add(tender)) {
        tenderBuilder.secondary_tender.add(tender);
      }
    }

    for (Tender tender : currentTenderSettings.disabled_tender) {
      if (tendersSoFar.add(tender)) {
        tenderBuilder.disabled_tender.add(tender);
      }
    }
    return tenderBuilder.build();
  }

  // Anytime we encounter a new Tender setting, we slot it into its
  // default category from the master list.
  private TenderSettings addMissingTenders(TenderSettings currentTenderSettings,
      TenderSettingsMasterList tenderSettingsMasterList) {
    // We iterate over the tenderSettings and add any missing ones to the category defaults
    TenderSettings.Builder tenderBuilder = new TenderSettings.Builder();
    tenderBuilder.primary_tender.addAll(currentTenderSettings.primary_tender);
    tenderBuilder.secondary_tender.addAll(currentTenderSettings.secondary_tender);
    tenderBuilder.disabled_tender.addAll(currentTenderSettings.disabled_tender);

    // Missing defaults are appended after the stored ones; e.g. stored primary [CARD] with master
    // primary [CASH, CARD] becomes [CARD, CASH].
    addTendersToCategory(tenderBuilder, tenderSettingsMasterList.primaryTenders, PRIMARY);
    addTendersToCategory(tenderBuilder, tenderSettingsMasterList.secondaryTenders, SECONDARY);
    return tenderBuilder.build();
  }

  // Given a master list of defaults, this does a comparison adding in defaults that are not present
  private void addTendersToCategory(TenderSettings.Builder tenderBuilder, List<Tender> tenders, TenderSettingsCategory category ) {
    List<Tender> appropriateCategory;
    switch (category) {
      case PRIMARY:
        appropriateCategory = tenderBuilder.primary_tender;
        break;
      case SECONDARY:
        appropriateCategory = tenderBuilder.secondary_tender;
        break;
      case DISABLED:
        appropriateCategory = tenderBuilder.disabled_tender;
        break;
      default:
        appropriateCategory = tenderBuilder.secondary_tender;
    }

    for (Tender defaultPrimaryMethod : tenders) {
      // Checked against all three lists so a tender placed elsewhere, including disabled, is not
      // added again.
      if (!tenderBuilder.primary_tender.contains(defaultPrimaryMethod)
              && !tenderBuilder.secondary_tender.contains(defaultPrimaryMethod)
              && !tenderBuilder.disabled_tender.contains(defaultPrimaryMethod)) {
        appropriateCategory.add(defaultPrimaryMethod);
      }
    }
  }


  private TenderSettings addFilteredTenderBackIn(TenderSettings inputTenderSettings) {
    TenderSettings.Builder tenderBuilder = new TenderSettings.Builder();
    tenderBuilder.primary_tender.addAll(inputTenderSettings.primary_tender);
    tenderBuilder.secondary_tender.addAll(inputTenderSettings.secondary_tender);
    tenderBuilder.disabled_tender.addAll(inputTenderSettings.disabled_tender);

    addRemovedTender(tenderBuilder.primary_tender, removedPrimaryTenderSettingMap);
    addRemovedTender(tenderBuilder.secondary_tender, removedSecondaryTenderSettingMap);
    addRemovedTender(tenderBuilder.disabled_tender, removedDisabledTenderSettingMap);

    return tenderBuilder.build();
  }

  private void addRemovedTender(List<Tender> tenderSettingList, Map<Tender, Integer> removedTenderSettingMap){
    // Entries are put back in reverse of the order they were hidden, so each index applies to the
    // list as it was when recorded. An index at or
    // beyond the list size appends instead, e.g. index 5 into a list of 3 goes to the end.
    List<Tender> removedTenders = new ArrayList<>(removedTenderSettingMap.keySet());
    Collections.reverse(removedTenders);
    for (Tender removedTenderSetting : removedTenders) {
      Integer index = removedTenderSettingMap.get(removedTenderSetting);

      if (tenderSettingList.size() > index) {
        tenderSettingList.add(index, removedTenderSetting);
      } else {
        tenderSettingList.add(removedTenderSetting);
      }
    }
  }

  // Hides tenders that are not in the master list, remembering where they were so that
  // addFilteredTenderBackIn can restore them.
  private TenderSettings filterUnavailableTenders(TenderSettings tenderSettingsInput,
      TenderSettingsMasterList tenderSettingsMasterList) {
    // Clearing first means a read replaces, rather than adds to, what a later save restores.
    removedPrimaryTenderSettingMap.clear();
    removedSecondaryTenderSettingMap.clear();
    removedDisabledTenderSettingMap.clear();

    // We iterate over the three other tender categories and create new settings from the
    // filtered. We also save the index of the method being removed in order to preserve
    // order in our list, and allow the data to be unhidden and maintain the correct order
    TenderSettings.Builder tenderBuilder = new TenderSettings.Builder();
    tenderBuilder.primary_tender.addAll(tenderSettingsInput.primary_tender);
    tenderBuilder.secondary_tender.addAll(tenderSettingsInput.secondary_tender);
    tenderBuilder.disabled_tender.addAll(tenderSettingsInput.disabled_tender);

    // The loop walks the input list while removing from the builder's copy, so each recorded index
    // is taken after earlier removals in the same category. Example: primary [A, X, B, Y] with X
    // and Y unavailable records X at 1, then Y at 2 in [A, B, Y].
    for (Tender tender : tenderSettingsInput.primary_tender) {
      if (!tenderSettingsMasterList.contains(tender)) {
        removedPrimaryTenderSettingMap.put(tender,
            tenderBuilder.primary_tender.indexOf(tender));
        tenderBuilder.primary_tender.remove(tender);
      }
    }

    for (Tender tender : tenderSettingsInput.secondary_tender) {
      if (!tenderSettingsMasterList.contains(tender)) {
        removedSecondaryTenderSettingMap.put(tender,
            tenderBuilder.secondary_tender.indexOf(tender));
        tenderBuilder.secondary_tender.remove(tender);
      }
    }

    for (Tender tender : tenderSettingsInput.disabled_tender) {
      if (!tenderSettingsMasterList.contains(tender)) {
        removedDisabledTenderSettingMap.put(tender,
            tenderBuilder.disabled_tender.indexOf(tender));
        tenderBuilder.disabled_tender.remove(tender);
      }
    }
    return tenderBuilder.build();
  }

  /**
   * Position of a tender as its category and its index within that category's list.
   */
  public static class TenderSettingsIndex {
    public final TenderSettingsCategory cat;
    public final int pos;
    public TenderSettingsIndex(TenderSettingsCategory cat, int pos) {
      this.cat = cat;
      this.pos = pos;
    }
  }

  public static class TenderSettingsUpdate {
    public final TenderSettings settings;
    public final Tender tender;
    public final TenderSettingsCategory destCat;
    public final TenderSettingsCategory srcCat;
    public final boolean isDragUpdate;

    public TenderSettingsUpdate(TenderSettings settings, Tender tender,
                                TenderSettingsCategory destCat, TenderSettingsCategory srcCat,
                                boolean isDragUpdate) {
      this.settings = settings;
      this.tender = tender;
      this.destCat = destCat;
      this.srcCat = srcCat;
      this.isDragUpdate = isDragUpdate;
    }
  }

  public enum TenderSettingsCategory {
    PRIMARY,
    SECONDARY,
    DISABLED
  }

  // This represents a master list of available tenderSettings categorized by primary and secondary
  static class TenderSettingsMasterList {
    final List<Tender> primaryTenders;
    final List<Tender> secondaryTenders;
    private final List<Tender> completeTenderList;

    TenderSettingsMasterList(List<Tender> primaryTenders, List<Tender> secondaryTenders) {
      this.primaryTenders = primaryTenders;
      this.secondaryTenders = secondaryTenders;
      completeTenderList = new ArrayList<>();
      // The combined list is a snapshot taken here; later changes to either list are not seen by
      // contains.
      completeTenderList.addAll(primaryTenders);
      completeTenderList.addAll(secondaryTenders);
    }

    public boolean contains(Tender tender) {
      return completeTenderList.contains(tender);
    }
  }
}
