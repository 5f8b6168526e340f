/*
 * Builds the card-on-file section's display state for a contact. viewData first checks the
 * card-on-file setting, then maps each stored instrument through buildRowForInstrument, which
 * picks a brand icon, a name and number line and an expiry line. One addOrRemoveEnabled flag
 * drives both the header's add button and every row's unlink control.
 */
package com.squareup.ui.crm.v2.profile;

import com.squareup.Card;
import com.squareup.card.CardBrands;
import com.squareup.card.ExpirationHelper;
import com.squareup.cardonfile.StoredInstrumentHelper;
import com.squareup.crm.R;
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.client.instruments.CardSummary;
import com.squareup.protos.client.instruments.InstrumentSummary;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.ui.crm.rows.CardOnFileRow;
import com.squareup.ui.crm.rows.ProfileSectionHeader;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Converts {@link Contact} data into {@link CardOnFileSectionView.ViewData}.
 */
public class CardOnFileViewDataRenderer {

  private final CustomerManagementSettings settings;
  private final Res res;
  private final ExpirationHelper expiryHelper;

  @Inject
  CardOnFileViewDataRenderer(
      Res res,
      CustomerManagementSettings settings,
      ExpirationHelper expiryHelper
  ) {
    this.settings = settings;
    this.res = res;
    this.expiryHelper = expiryHelper;
  }

  /**
   * With the setting off, the section is hidden with no button and no rows, whatever the contact
   * holds. With it on, the section is visible even when the contact has no instruments, and it
   * then shows just the header.
   */
  public CardOnFileSectionView.ViewData viewData(Contact contact, boolean addOrRemoveEnabled) {
    if (!settings.isCardOnFileEnabled()) {
      return new CardOnFileSectionView.ViewData(
          false,
          ProfileSectionHeader.ActionButtonState.GONE,
          Collections.emptyList()
      );
    }

    List<CardOnFileRow.ViewData> rowData = new ArrayList<>();
    // A missing instruments_on_file and an empty instrument list both yield zero rows.
    if (contact.instruments_on_file != null
        && !contact.instruments_on_file.instrument.isEmpty()) {
      for (InstrumentSummary instrument : contact.instruments_on_file.instrument) {
        rowData.add(buildRowForInstrument(instrument, addOrRemoveEnabled));
      }
    }
    return new CardOnFileSectionView.ViewData(
        true,
        addOrRemoveEnabled
            ? ProfileSectionHeader.ActionButtonState.ENABLED
            : ProfileSectionHeader.ActionButtonState.GONE,
        rowData
    );
  }

  /**
   * Requires the instrument to carry card data, checked through Preconditions.nonNull before any
   * field is read. Expiry is computed once and used both for the expiry text and for the row's
   * expired flag. The gift-card test compares the raw proto brand, while the icon uses the brand
   * converted by CardBrands.toCardBrand.
   */
  private CardOnFileRow.ViewData buildRowForInstrument(
      final InstrumentSummary instrument,
      boolean addOrRemoveEnabled) {
    final CardSummary card = Preconditions.nonNull(instrument.card, "instrument.card");

    final boolean expired = expiryHelper.isExpired(card.card.brand, card.expiration_date);
    return new CardOnFileRow.ViewData(
        getDrawableFromBrand(CardBrands.toCardBrand(card.card.brand)),
        StoredInstrumentHelper.formatNameAndNumber(card),
        formatCardExpiry(card, expired, card.card.brand == CardTender.Card.Brand.SQUARE_GIFT_CARD_V2),
        expired,
        addOrRemoveEnabled,
        instrument
    );
  }

  /**
   * Any brand without a case here falls through to the generic icon.
   */
  private int getDrawableFromBrand(Card.Brand cardBrand) {
    switch (cardBrand) {
      case VISA:
        return R.drawable.crm_payment_visa;
      case DISCOVER:
        return R.drawable.crm_payment_discover;
      case MASTER_CARD:
        return R.drawable.crm_payment_mastercard;
      case AMERICAN_EXPRESS:
        return R.drawable.crm_payment_amex;
      case JCB:
        return R.drawable.crm_payment_jcb;
      case DISCOVER_DINERS:
        return R.drawable.crm_payment_dinersclub;
      case UNION_PAY:
        return R.drawable.crm_payment_unionpay;
      case INTERAC:
        return R.drawable.crm_payment_interac;
      case SQUARE_GIFT_CARD_V2:
        return R.drawable.crm_payment_giftcard;
    }
    return R.drawable.crm_payment_generic;
  }

  /**
   * Expired wins over gift card, so an expired gift card still reads as expired. A gift card that
   * has not expired gets null, meaning no expiry text. Any other card gets the expiry phrase with
   * its month and year filled in.
   */
  private CharSequence formatCardExpiry(
      CardSummary card, boolean isExpired, boolean isGiftCard) {
    if (isExpired) {
      return res.getString(R.string.card_on_file_expired);
    }
    if (isGiftCard) {
      return null;
    }
    return res.phrase(com.squareup.crmviewcustomer.R.string.crm_cardonfile_expiry)
        .put("month", card.expiration_date.month)
        .put("year", card.expiration_date.year)
        .format();
  }
}
