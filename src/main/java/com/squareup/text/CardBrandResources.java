/*
 * Maps each card brand to five string resource ids: a full name, a short name, a short uppercase
 * name, a buyer-facing name and a buyer-facing phrase. A static block fills an EnumMap once when
 * the class loads. After that, forBrand only reads from the map, and callers pick whichever field
 * fits the text they are showing. Nothing outside this class can add entries, so the set of brands
 * is fixed.
 */
package com.squareup.text;

import com.squareup.Card;
import com.squareup.common.card.R;

import java.util.EnumMap;
import java.util.Map;

/**
 * A set of resource correlates for {@link Card.Brand}.
 */
public class CardBrandResources {
  /**
   * The map is keyed by the brand enum. A brand with no entry here makes forBrand fail.
   */
  private static Map<Card.Brand, CardBrandResources> instances =
      new EnumMap<Card.Brand, CardBrandResources>(Card.Brand.class);

  static {
    // The first two ids are the same for most brands. Only American Express, below, has a separate
    // short name.
    instances.put(Card.Brand.VISA, new CardBrandResources(
        R.string.card_brand_visa,
        R.string.card_brand_visa,
        R.string.card_brand_visa_uppercase,
        R.string.buyer_card_brand_visa,
        R.string.buyer_card_brand_visa_phrase));

    // Mastercard reuses the buyer brand-name string for the buyer phrase, because no separate
    // phrase id is given.
    instances.put(Card.Brand.MASTER_CARD, new CardBrandResources(
        R.string.card_brand_mastercard,
        R.string.card_brand_mastercard,
        R.string.card_brand_mastercard_uppercase,
        R.string.buyer_card_brand_mastercard,
        R.string.buyer_card_brand_mastercard));

    // Alipay, Cash App, FeliCa and UNKNOWN all map to the same set of generic unknown-brand
    // strings.
    instances.put(Card.Brand.ALIPAY,
        new CardBrandResources(
            R.string.card_brand_unknown,
            R.string.card_brand_unknown,
            R.string.card_brand_unknown_uppercase,
            R.string.buyer_card_brand_unknown,
            R.string.buyer_card_brand_unknown_phrase));

    // American Express uses its short string for both the short name and the short uppercase name,
    // so that compact text shows the short form.
    instances.put(Card.Brand.AMERICAN_EXPRESS, new CardBrandResources(
        R.string.card_brand_amex,
        R.string.card_brand_amex_short,
        R.string.card_brand_amex_short_uppercase,
        R.string.buyer_card_brand_amex,
        R.string.buyer_card_brand_amex_phrase));

    instances.put(Card.Brand.CASH_APP, new CardBrandResources(
        R.string.card_brand_unknown,
        R.string.card_brand_unknown,
        R.string.card_brand_unknown_uppercase,
        R.string.buyer_card_brand_unknown,
        R.string.buyer_card_brand_unknown_phrase));

    instances.put(Card.Brand.DISCOVER, new CardBrandResources(
        R.string.card_brand_discover,
        R.string.card_brand_discover,
        R.string.card_brand_discover_uppercase,
        R.string.buyer_card_brand_discover,
        R.string.buyer_card_brand_discover_phrase));

    instances.put(Card.Brand.DISCOVER_DINERS, new CardBrandResources(
        R.string.card_brand_diners_club,
        R.string.card_brand_diners_club,
        R.string.card_brand_diners_club_uppercase,
        R.string.buyer_card_brand_diners_club,
        R.string.buyer_card_brand_diners_club_phrase));

    instances.put(Card.Brand.JCB,
        new CardBrandResources(
            R.string.card_brand_jcb,
            R.string.card_brand_jcb,
            R.string.card_brand_jcb_uppercase,
            R.string.buyer_card_brand_jcb,
            R.string.buyer_card_brand_jcb_phrase));

    instances.put(Card.Brand.UNION_PAY, new CardBrandResources(
        R.string.card_brand_cup,
        R.string.card_brand_cup,
        R.string.card_brand_cup_uppercase,
        R.string.buyer_card_brand_cup,
        R.string.buyer_card_brand_cup_phrase));

    instances.put(Card.Brand.SQUARE_GIFT_CARD_V2, new CardBrandResources(
        R.string.gift_card,
        R.string.gift_card,
        R.string.gift_card_uppercase,
        R.string.buyer_card_brand_gift_card,
        R.string.buyer_card_brand_gift_card_phrase));

    // EFTPOS uses one string for all five fields, so buyer text and uppercase text show it exactly
    // as it is.
    instances.put(Card.Brand.EFTPOS, new CardBrandResources(
        R.string.card_brand_eftpos,
        R.string.card_brand_eftpos,
        R.string.card_brand_eftpos,
        R.string.card_brand_eftpos,
        R.string.card_brand_eftpos));

    instances.put(Card.Brand.FELICA,
        new CardBrandResources(
            R.string.card_brand_unknown,
            R.string.card_brand_unknown,
            R.string.card_brand_unknown_uppercase,
            R.string.buyer_card_brand_unknown,
            R.string.buyer_card_brand_unknown_phrase));

    instances.put(Card.Brand.UNKNOWN, new CardBrandResources(
        R.string.card_brand_unknown,
        R.string.card_brand_unknown,
        R.string.card_brand_unknown_uppercase,
        R.string.buyer_card_brand_unknown,
        R.string.buyer_card_brand_unknown_phrase));

    instances.put(Card.Brand.INTERAC,
        new CardBrandResources(
            R.string.card_brand_interac,
            R.string.card_brand_interac,
            R.string.card_brand_interac_uppercase,
            R.string.buyer_card_brand_interac,
            R.string.buyer_card_brand_interac_phrase));

    instances.put(Card.Brand.SQUARE_CAPITAL_CARD,
        new CardBrandResources(
        R.string.card_brand_square_capital_card,
        R.string.card_brand_square_capital_card,
        R.string.card_brand_square_capital_card_uppercase,
        R.string.buyer_card_brand_square_capital_card,
        R.string.buyer_card_brand_square_capital_card_phrase));
  }

  /**
   * Looks the brand up in the map. A brand that was never put in the static block, or a null
   * brand, raises an AssertionError rather than returning null, so callers never need to check for
   * null.
   */
  public static CardBrandResources forBrand(Card.Brand brand) {
    CardBrandResources brandResources = instances.get(brand);

    if (brandResources == null) {
      throw new AssertionError("Unknown brand: " + brand);
    }
    return brandResources;
  }

  /**
   * These five public final ids are fixed when the entry is built, so each entry can be shared and
   * cannot be changed.
   */
  public final int brandNameId;
  public final int shortBrandNameId;
  public final int shortUppercaseBrandNameId;
  public final int buyerBrandNameId;
  /**
   * Unlike the other fields, this id has no "Id" suffix, although it holds a string resource id in
   * the same way.
   */
  public final int buyerCardPhrase;

  private CardBrandResources(int brandNameId, int shortBrandNameId,
      int shortUppercaseBrandNameId, int buyerBrandNameId, int buyerCardPhrase) {
    this.brandNameId = brandNameId;
    this.shortBrandNameId = shortBrandNameId;
    this.shortUppercaseBrandNameId = shortUppercaseBrandNameId;
    this.buyerBrandNameId = buyerBrandNameId;
    this.buyerCardPhrase = buyerCardPhrase;
  }
}
