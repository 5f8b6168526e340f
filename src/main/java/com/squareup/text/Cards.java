/*
 * Formats and parses card details for display: brand from JSON, masked numbers,
 * brand-plus-last-digits labels and cardholder names. Name display runs in two steps.
 * parseCardOwnerName splits a raw "LAST/FIRST.TITLE" string into a CardOwnerName, and then one of
 * its format methods picks a phrase template based on which parts are present. Brand labels come
 * from the CardBrandResources short-name ids, filled into the saved_card template.
 */
package com.squareup.text;

import android.content.res.Resources;

import com.squareup.Card;
import com.squareup.Card.Brand;
import com.squareup.common.card.R;
import com.squareup.logging.RemoteLog;
import com.squareup.phrase.Phrase;
import com.squareup.ui.model.resources.FixedText;
import com.squareup.ui.model.resources.PhraseModel;
import com.squareup.ui.model.resources.ResourceString;
import com.squareup.ui.model.resources.TextModel;
import com.squareup.util.Res;
import com.squareup.util.Strings;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Standard formatting and parsing of {@link Card} fields.
 */
public final class Cards {
  private Cards() { }

  /**
   * Built once from every Brand value's JSON form. If two brands shared a key, the brand later in
   * values() order would win.
   */
  private static final Map<String, Brand> jsonStringToBrand = new HashMap<>();

  static {
    for (Brand b : Brand.values()) {
      jsonStringToBrand.put(b.getJsonRepresentation(), b);
    }
  }

  /**
   * Any string with no mapping, including an unrecognised one, gives UNKNOWN instead of null.
   */
  public static Brand brandFromJson(String jsonString) {
    if (jsonStringToBrand.get(jsonString) != null) {
      return jsonStringToBrand.get(jsonString);
    } else {
      return Brand.UNKNOWN;
    }
  }

  private static final String CIRCLE = "\u2022";
  private static final String SPACE = "\u0020";

  /**
   * A string of the form <code>"&#x2022;&#x2022;&#x2022;&#x2022; ..."</code> with spacing and
   * grouping for the case of {@code brand}. If {@code optionalUnmaskedDigits} is given, up to
   * {@link Brand#unmaskedDigits()} of its trailing characters replace the end of the mask.
   */
  public static String formattedMask(Brand brand, String optionalUnmaskedDigits) {
    StringBuilder sb = new StringBuilder();
    // American Express uses a 4-6-5 grouping of 15 dots, 17 characters with spaces. Every other
    // brand uses 4-4-4-4, which is 19 characters.
    switch (brand) {
      case AMERICAN_EXPRESS:
        sb.append(CIRCLE + CIRCLE + CIRCLE + CIRCLE + SPACE);
        sb.append(CIRCLE + CIRCLE + CIRCLE + CIRCLE + CIRCLE + CIRCLE + SPACE);
        sb.append(CIRCLE + CIRCLE + CIRCLE + CIRCLE + CIRCLE);
        break;
      default:
        sb.append(CIRCLE + CIRCLE + CIRCLE + CIRCLE + SPACE);
        sb.append(CIRCLE + CIRCLE + CIRCLE + CIRCLE + SPACE);
        sb.append(CIRCLE + CIRCLE + CIRCLE + CIRCLE + SPACE);
        sb.append(CIRCLE + CIRCLE + CIRCLE + CIRCLE);
        break;
    }
    if (optionalUnmaskedDigits != null) {
      // This takes the smaller of the digits supplied and the brand's limit. For example, "56789"
      // with a limit of 4 shows "6789", and "•••• •••• •••• ••••" becomes "•••• •••• •••• 6789".
      // An empty string shows 0 digits and leaves the mask unchanged.
      int digitsToShow = Math.min(optionalUnmaskedDigits.length(), brand.unmaskedDigits());
      String unmaskedTail =
          optionalUnmaskedDigits.substring(optionalUnmaskedDigits.length() - digitsToShow);
      sb.replace(sb.length() - digitsToShow, sb.length(), unmaskedTail);
    }
    return sb.toString();
  }

  /**
   * A string of the form <code>"{brand 1234}"</code>, where "{@code brand}" is a short
   * string representing {@code card}'s brand and "{@code 1234}" are {@code card}'s
   * unmasked digits. If the unmasked digits are blank, the string includes {@code ####} instead.
   */
  public static String formattedBrandAndUnmaskedDigits(Res res, Card card) {
    // This overload and the next three only resolve the short brand-name id, then delegate to the
    // int-id forms. An unmapped brand throws there.
    return formattedBrandAndUnmaskedDigits(res,
        CardBrandResources.forBrand(card.getBrand()).shortBrandNameId, card.getUnmaskedDigits());
  }

  public static String formattedBrandAndUnmaskedDigits(Resources resources, Card card) {
    return formattedBrandAndUnmaskedDigits(resources,
        CardBrandResources.forBrand(card.getBrand()).shortBrandNameId, card.getUnmaskedDigits());
  }

  public static String formattedBrandAndUnmaskedDigits(Res res, Brand brand,
      String unmaskedDigits) {
    return formattedBrandAndUnmaskedDigits(res,
        CardBrandResources.forBrand(brand).shortBrandNameId, unmaskedDigits);
  }

  public static String formattedBrandAndUnmaskedDigits(Resources resources, Brand brand,
      String unmaskedDigits) {
    return formattedBrandAndUnmaskedDigits(resources,
        CardBrandResources.forBrand(brand).shortBrandNameId, unmaskedDigits);
  }

  /**
   * Uses the electronic gift card name when isEGiftCard is true, and the plain gift card name
   * otherwise.
   */
  public static String formattedGiftCard(Res res, String unmaskedDigits, boolean isEGiftCard) {
    return formattedBrandAndUnmaskedDigits(res,
        isEGiftCard ? R.string.electronic_gift_card : R.string.gift_card, unmaskedDigits);
  }

  /**
   * This overload and the Res one below fill the same saved_card template with card_brand and
   * unmasked_digits. When Strings.isBlank reports the digits blank, "####" is substituted.
   */
  public static String formattedBrandAndUnmaskedDigits(Resources resources, int brandNameId,
      String unmaskedDigits) {
    if (Strings.isBlank(unmaskedDigits)) {
      unmaskedDigits = "####";
    }
    return Phrase.from(resources, R.string.saved_card)
        .put("card_brand", resources.getString(brandNameId))
        .put("unmasked_digits", unmaskedDigits)
        .format()
        .toString();
  }

  public static String formattedBrandAndUnmaskedDigits(Res res, int brandNameId,
      String unmaskedDigits) {
    if (Strings.isBlank(unmaskedDigits)) {
      unmaskedDigits = "####";
    }
    return res.phrase(R.string.saved_card)
        .put("card_brand", res.getString(brandNameId))
        .put("unmasked_digits", unmaskedDigits)
        .format()
        .toString();
  }

  /**
   * Separates the last name from the rest of the card name; used by
   * {@link #parseCardOwnerName}.
   */
  public static final String CARD_NAME_SEPARATOR = "/";

  /**
   * Separates the first name from a trailing title, as in "LAST/FIRST.TITLE"; used by
   * {@link #parseCardOwnerName}.
   */
  public static final String CARD_TITLE_SEPARATOR = ".";

  /**
   * Any exception while parsing is logged with a redacted copy of the raw name and turned into "".
   * A null result from parsing gives "" as well.
   */
  public static String formattedCardOwnerName(Res res, String rawCardName) {
    CardOwnerName cardOwnerName;
    try {
      cardOwnerName = parseCardOwnerName(rawCardName);
    } catch (Exception ex) {
      RemoteLog.w(ex, "Error parsing card name like " + Strings.redactAlpha(rawCardName));
      return "";
    }
    if (cardOwnerName != null) {
      return cardOwnerName.format(res);
    }

    return "";
  }

  /**
   * This mirrors the Res version but returns null, not "", when parsing fails or finds nothing.
   */
  public static TextModel<CharSequence> formattedCardOwnerName(Locale locale,
      String rawCardName) {
    CardOwnerName cardOwnerName;
    try {
      cardOwnerName = parseCardOwnerName(rawCardName);
    } catch (Exception ex) {
      RemoteLog.w(ex, "Error parsing card name like " + Strings.redactAlpha(rawCardName));
      return null;
    }
    if (cardOwnerName != null) {
      return cardOwnerName.format(locale);
    }

    return null;
  }

  public static String formattedCardOwnerName(Res res, String firstName,
      String lastName) {
    // Builds the name from separate parts with a null title, skipping parsing altogether.
    CardOwnerName cardOwnerName = new CardOwnerName(null, firstName, lastName);
    return cardOwnerName.format(res);
  }

  /**
   * Parses a string like {@code "LAST-NAME/FIRST-NAME.TITLE"} into a {@link CardOwnerName}.
   * Returns {@code null} if the input is blank.
   */
  public static CardOwnerName parseCardOwnerName(String rawCardName) {
    if (Strings.isBlank(rawCardName)) {
      return null;
    }

    String lastName = "";
    String firstName;
    String title = "";
    // Only the first separator is used. For "A/B/C", the last name is "A" and "B/C" is what
    // remains.
    int slashIndex = rawCardName.indexOf(CARD_NAME_SEPARATOR);

    if (slashIndex != -1) {
      // They put the last name first. Pull that out.
      lastName = Strings.trim(rawCardName.substring(0, slashIndex));
      // We now just have the title and first name.
      rawCardName = rawCardName.substring(slashIndex + CARD_NAME_SEPARATOR.length());
    }

    // The dot is searched for only in what is left after the slash. For example, "DOE/JOHN.MR"
    // gives last "DOE", first "JOHN" and title "MR", while "JOHN" alone gives first "JOHN" and an
    // empty last name and title.
    int dotIndex = rawCardName.indexOf(CARD_TITLE_SEPARATOR);
    if (dotIndex != -1) {
      // They put the title last. Pull that out too.
      firstName = Strings.trim(rawCardName.substring(0, dotIndex));
      title = Strings.trim(rawCardName.substring(dotIndex + CARD_TITLE_SEPARATOR.length()));
    } else {
      // We just have the first name.
      firstName = Strings.trim(rawCardName);
    }

    return new CardOwnerName(title, firstName, lastName);
  }

  /**
   * Holds the three name parts, each title-cased once at construction, so that both format methods
   * and equality work on the normalised values.
   */
  public static final class CardOwnerName {
    public final String title;
    public final String firstName;
    public final String lastName;

    CardOwnerName(String title, String firstName, String lastName) {
      this.title = Strings.forceTitleCase(title);
      this.firstName = Strings.forceTitleCase(firstName);
      this.lastName = Strings.forceTitleCase(lastName);
    }

    /**
     * With a title, it uses title-first-last when both names are present, title-first when there
     * is only a first name, and otherwise title-last, even if the last name is blank. Without a
     * title, it uses first-last when both are present; otherwise it returns the first name or,
     * failing that, the last name, which may be blank.
     */
    public String format(Res res) {
      if (!Strings.isBlank(title)) {
        if (!Strings.isBlank(firstName) && !Strings.isBlank(lastName)) {
          return res.phrase(R.string.card_formatted_title_first_last)
              .put("title", title)
              .put("first_name", firstName)
              .put("last_name", lastName)
              .format()
              .toString();
        }
        if (!Strings.isBlank(firstName)) {
          return res.phrase(R.string.card_formatted_title_first)
              .put("title", title)
              .put("first_name", firstName)
              .format()
              .toString();
        }
        return res.phrase(R.string.card_formatted_title_last)
            .put("title", title)
            .put("last_name", lastName)
            .format()
            .toString();
      }

      if (!Strings.isBlank(firstName) && !Strings.isBlank(lastName)) {
        return res.phrase(R.string.card_formatted_first_last)
            .put("first_name", firstName)
            .put("last_name", lastName)
            .format()
            .toString();
      }

      // First name? Last name?
      return !Strings.isBlank(firstName) ? firstName : lastName;
    }

    /**
     * Follows the same decision tree as format(Res). It returns a lazy PhraseModel over a
     * locale-bound resource, or FixedText when a single name is shown.
     */
    public TextModel<CharSequence> format(Locale locale) {
      if (!Strings.isBlank(title)) {
        if (!Strings.isBlank(firstName) && !Strings.isBlank(lastName)) {
          return new PhraseModel(new LocaleTextModel(locale,
              new ResourceString(R.string.card_formatted_title_first_last))).with("title", title)
              .with("first_name", firstName)
              .with("last_name", lastName);
        }
        if (!Strings.isBlank(firstName)) {
          return new PhraseModel(new LocaleTextModel(locale,
              new ResourceString(R.string.card_formatted_title_first))).with("title", title)
              .with("first_name", firstName);
        }
        return new PhraseModel(new LocaleTextModel(locale,
            new ResourceString(R.string.card_formatted_title_last))).with("title", title)
            .with("last_name", lastName);
      }

      if (!Strings.isBlank(firstName) && !Strings.isBlank(lastName)) {
        return new PhraseModel(new LocaleTextModel(locale,
            new ResourceString(R.string.card_formatted_first_last))).with("first_name", firstName)
            .with("last_name", lastName);
      }

      // First name? Last name?
      return !Strings.isBlank(firstName) ? new FixedText<>(firstName)
          : new FixedText<>(lastName);
    }

    @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;

      CardOwnerName that = (CardOwnerName) o;

      // The comparisons allow null, so two parts that are both null count as equal, matching
      // hashCode below.
      if (title != null ? !title.equals(that.title) : that.title != null) return false;
      if (firstName != null ? !firstName.equals(that.firstName) : that.firstName != null) {
        return false;
      }
      if (lastName != null ? !lastName.equals(that.lastName) : that.lastName != null) {
        return false;
      }

      return true;
    }

    @Override public int hashCode() {
      // Combines the three fields with the usual multiplier of 31, counting a null field as 0.
      int result = title != null ? title.hashCode() : 0;
      result = 31 * result + (firstName != null ? firstName.hashCode() : 0);
      result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
      return result;
    }
  }
}
