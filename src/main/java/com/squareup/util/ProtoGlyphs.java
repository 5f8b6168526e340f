package com.squareup.util;

import com.squareup.Card;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.protos.common.CurrencyCode;

/**
 * The glyph that stands for a tender: a card (by brand), cash (a bill of the currency) or a split
 * of several tenders. The currency may be null where it isn't known yet; the glyph font has one
 * bill and one card face for every currency, so it only picks between kinds today.
 */
public final class ProtoGlyphs {
  private ProtoGlyphs() {
    throw new AssertionError();
  }

  /** The glyph of a card of {@code brand}; a null or unknown brand gives the plain card. */
  public static GlyphTypeface.Glyph card(Card.Brand brand, CurrencyCode currency) {
    if (brand == Card.Brand.SQUARE_GIFT_CARD_V2) {
      return GlyphTypeface.Glyph.GIFT_CARD_SMALL;
    }
    if (brand == Card.Brand.CASH_APP) {
      return GlyphTypeface.Glyph.CASH_APP_LOGO;
    }
    return unbrandedCard(currency);
  }

  public static GlyphTypeface.Glyph unbrandedCard(CurrencyCode currency) {
    return GlyphTypeface.Glyph.CARD_BACK;
  }

  /** A card in a circle, as the large message glyphs are drawn. */
  public static GlyphTypeface.Glyph circleCard(CurrencyCode currency) {
    return GlyphTypeface.Glyph.CIRCLE_CONTACTLESS;
  }

  public static GlyphTypeface.Glyph cash(CurrencyCode currency) {
    return GlyphTypeface.Glyph.DOLLAR_BILL;
  }

  /** The glyph of a card that paid part of a split bill. */
  public static GlyphTypeface.Glyph splitTenderCard(CurrencyCode currency) {
    return GlyphTypeface.Glyph.STACK_SMALL;
  }

  /**
   * The glyph of a bill paid by several tenders: the card split glyph when a card took part, the
   * cash glyph when only cash did, the generic other tender otherwise.
   */
  public static GlyphTypeface.Glyph splitTender(boolean hasCard, boolean hasCash,
      CurrencyCode currency) {
    if (hasCard) {
      return splitTenderCard(currency);
    }
    if (hasCash) {
      return cash(currency);
    }
    return GlyphTypeface.Glyph.OTHER_TENDER;
  }
}
