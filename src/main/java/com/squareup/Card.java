package com.squareup;

import java.util.Arrays;

/**
 * A payment card as read by a reader (swiped track data), keyed in by hand or known by its last
 * digits. Immutable; build one with {@link Builder}.
 */
public class Card {
  /** Digits shown unmasked at the end of a card number. */
  private static final int UNMASKED_DIGITS = 4;

  /** The card networks the app tells apart. */
  public enum Brand {
    VISA("Visa", "visa", "VI", 1, 'V', 3, 4, true, 13, 16, 19),
    MASTER_CARD("MasterCard", "mastercard", "MC", 2, 'M', 3, 4, true, 16),
    AMERICAN_EXPRESS("American Express", "american_express", "AX", 3, 'A', 4, 5, true, 15),
    DISCOVER("Discover", "discover", "DI", 4, 'D', 3, 4, true, 16, 17, 18, 19),
    DISCOVER_DINERS("Diners Club", "discover_diners", "DC", 5, 'C', 3, 4, true, 14, 15, 16),
    JCB("JCB", "jcb", "JC", 6, 'J', 3, 4, true, 16, 17, 18, 19),
    UNION_PAY("UnionPay", "china_unionpay", "UP", 7, 'U', 3, 4, false, 16, 17, 18, 19),
    SQUARE_GIFT_CARD_V2("Gift Card", "square_gift_card_v2", "GC", 8, 'G', 0, 4, true, 16),
    INTERAC("Interac", "interac", "IN", 9, 'I', 3, 4, true, 16, 17, 18, 19),
    SQUARE_CAPITAL_CARD("Square Capital Card", "square_capital_card", "SC", 10, 'S', 3, 4, true,
        16),
    EFTPOS("eftpos", "eftpos", "EF", 11, 'E', 3, 4, true, 16, 17, 18, 19),
    FELICA("FeliCa", "felica", "FE", 12, 'F', 0, 4, false, 16),
    ALIPAY("Alipay", "alipay", "AL", 13, 'L', 0, 4, false, 16, 17, 18, 19),
    CASH_APP("Cash App", "cash_app", "CA", 14, 'H', 0, 4, false, 16),
    UNKNOWN("Unknown", "unknown", "??", 0, '?', 4, 4, false, 12, 13, 14, 15, 16, 17, 18, 19);

    private final String humanName;
    private final String jsonRepresentation;
    private final String shortCode;
    private final int sqLinkCode;
    private final char o1Code;
    private final int cvvLength;
    private final int unmaskedDigits;
    private final boolean luhnRequired;
    private final int[] validLengths;

    Brand(String humanName, String jsonRepresentation, String shortCode, int sqLinkCode,
        char o1Code, int cvvLength, int unmaskedDigits, boolean luhnRequired,
        int... validLengths) {
      this.humanName = humanName;
      this.jsonRepresentation = jsonRepresentation;
      this.shortCode = shortCode;
      this.sqLinkCode = sqLinkCode;
      this.o1Code = o1Code;
      this.cvvLength = cvvLength;
      this.unmaskedDigits = unmaskedDigits;
      this.luhnRequired = luhnRequired;
      this.validLengths = validLengths;
    }

    public String getHumanName() {
      return humanName;
    }

    public String getJsonRepresentation() {
      return jsonRepresentation;
    }

    public String getShortCode() {
      return shortCode;
    }

    public int cvvLength() {
      return cvvLength;
    }

    public int unmaskedDigits() {
      return unmaskedDigits;
    }

    public boolean isValidNumberLength(int length) {
      for (int valid : validLengths) {
        if (valid == length) return true;
      }
      return false;
    }

    public boolean isMaximumNumberLength(int length) {
      return length == validLengths[validLengths.length - 1];
    }

    public int maximumNumberLength() {
      return validLengths[validLengths.length - 1];
    }

    /** True when the brand needs no check digit or {@code pan}'s check digit is right. */
    public boolean validateLuhnIfRequired(CharSequence pan) {
      return !luhnRequired || Luhn.validate(pan);
    }

    /**
     * A warning about a number that is complete for the brand's common length but fails its check
     * digit, or null.
     */
    public PanWarning checkForPanWarning(CharSequence pan) {
      if (this == VISA && pan != null && pan.length() == 16 && !Luhn.validate(pan)) {
        return PanWarning.VISA_INVALID_16_DIGIT_PAN;
      }
      return null;
    }

    /** The brand a magstripe reader's authenticated data names by its issuer byte. */
    public static Brand fromSqLinkCode(byte code) {
      for (Brand brand : values()) {
        if (brand.sqLinkCode == (code & 0xFF)) return brand;
      }
      return UNKNOWN;
    }

    /** The brand an O1 reader's authenticated data names by its brand character. */
    public static Brand fromO1Code(byte code) {
      for (Brand brand : values()) {
        if (brand.o1Code == (char) (code & 0xFF)) return brand;
      }
      return UNKNOWN;
    }

    /** The brand a reader names by its two-letter code. */
    public static Brand fromShortCode(String shortCode) {
      if (shortCode != null) {
        for (Brand brand : values()) {
          if (brand.shortCode.equalsIgnoreCase(shortCode)) return brand;
        }
      }
      return UNKNOWN;
    }
  }

  /** Warnings shown while a card number is keyed in. */
  public enum PanWarning {
    VISA_INVALID_16_DIGIT_PAN
  }

  /** How the card's data came in. */
  public enum InputType {
    MANUAL {
      @Override public <T> T handle(InputTypeHandler<T> handler) {
        return handler.handleManual(this);
      }
    },
    GEN2_TRACK2 {
      @Override public <T> T handle(InputTypeHandler<T> handler) {
        return handler.handleGen2(this);
      }
    },
    O1_ENCRYPTED_TRACK {
      @Override public <T> T handle(InputTypeHandler<T> handler) {
        return handler.handleO1(this);
      }
    },
    R4_ENCRYPTED_TRACK {
      @Override public <T> T handle(InputTypeHandler<T> handler) {
        return handler.handleR4(this);
      }
    },
    R6_ENCRYPTED_TRACK {
      @Override public <T> T handle(InputTypeHandler<T> handler) {
        return handler.handleR6(this);
      }
    },
    A10_ENCRYPTED_TRACK {
      @Override public <T> T handle(InputTypeHandler<T> handler) {
        return handler.handleA10(this);
      }
    },
    X2_ENCRYPTED_TRACK {
      @Override public <T> T handle(InputTypeHandler<T> handler) {
        return handler.handleX2(this);
      }
    },
    T2_ENCRYPTED_TRACK {
      @Override public <T> T handle(InputTypeHandler<T> handler) {
        return handler.handleT2(this);
      }
    };

    public abstract <T> T handle(InputTypeHandler<T> handler);

    /** One branch per input type. */
    public interface InputTypeHandler<T> {
      T handleManual(InputType input);

      T handleGen2(InputType input);

      T handleO1(InputType input);

      T handleR4(InputType input);

      T handleR6(InputType input);

      T handleA10(InputType input);

      T handleX2(InputType input);

      T handleT2(InputType input);
    }
  }

  private final Brand brand;
  private final Pan pan;
  private final String name;
  private final String title;
  private final String expirationYear;
  private final String expirationMonth;
  private final String verification;
  private final String postalCode;
  private final String trackData;
  private final String countryCode;
  private final String serviceCode;
  private final InputType inputType;

  protected Card(Builder builder) {
    this.brand = builder.brand == null ? Brand.UNKNOWN : builder.brand;
    this.pan = builder.pan;
    this.name = builder.name;
    this.title = builder.title;
    this.expirationYear = builder.expirationYear;
    this.expirationMonth = builder.expirationMonth;
    this.verification = builder.verification;
    this.postalCode = builder.postalCode;
    this.trackData = builder.trackData;
    this.countryCode = builder.countryCode;
    this.serviceCode = builder.serviceCode;
    this.inputType = builder.inputType;
  }

  /**
   * A keyed-in card with the brand guessed from {@code pan}, or null when {@code pan} is no card
   * number: not all digits, or of a length or check digit that its brand doesn't allow.
   */
  public static Card createFromPAN(Pan pan) {
    Brand brand = guessBrand(pan);
    if (pan.length() == 0 || !isDigits(pan) || !brand.isValidNumberLength(pan.length())
        || !brand.validateLuhnIfRequired(pan)) {
      return null;
    }
    return new Builder().pan(pan).brand(guessBrand(pan)).inputType(InputType.MANUAL).build();
  }

  /** The brand a card number's leading digits give, or {@link Brand#UNKNOWN}. */
  public static Brand guessBrand(CharSequence pan) {
    return CardBrandGuesser.guessBrand(pan);
  }

  public Brand getBrand() {
    return brand;
  }

  public Pan getPan() {
    return pan;
  }

  public String getName() {
    return name;
  }

  public String getTitle() {
    return title;
  }

  public String getExpirationYear() {
    return expirationYear;
  }

  public String getExpirationMonth() {
    return expirationMonth;
  }

  public String getVerification() {
    return verification;
  }

  public String getPostalCode() {
    return postalCode;
  }

  public String getTrackData() {
    return trackData;
  }

  public String getCountryCode() {
    return countryCode;
  }

  public String getServiceCode() {
    return serviceCode;
  }

  public InputType getInputType() {
    return inputType;
  }

  public <T> T handleInputType(InputType.InputTypeHandler<T> handler) {
    return inputType.handle(handler);
  }

  /** Keyed in by hand rather than read by a reader. */
  public boolean isManual() {
    return inputType == InputType.MANUAL;
  }

  /** The last digits of the number, as many as the brand shows, or null without a number. */
  public String getUnmaskedDigits() {
    if (pan == null) return null;
    int count = Math.min(pan.length(), brand.unmaskedDigits());
    return pan.unsafeUnmasked(count);
  }

  /**
   * A read card needs its track data. A keyed card needs a number of a length its brand allows
   * with a right check digit, and an expiry month from 01 to 12 and a two-digit year.
   */
  public boolean isValid() {
    if (!isManual()) {
      return trackData != null && !trackData.isEmpty();
    }
    if (pan == null || !brand.isValidNumberLength(pan.length())
        || !brand.validateLuhnIfRequired(pan)) {
      return false;
    }
    return isValidExpiration();
  }

  private boolean isValidExpiration() {
    if (expirationMonth == null || expirationYear == null) return false;
    if (expirationYear.length() != 2 || !isDigits(expirationYear)) return false;
    if (expirationMonth.length() != 2 || !isDigits(expirationMonth)) return false;
    int month = Integer.parseInt(expirationMonth);
    return month >= 1 && month <= 12;
  }

  private static boolean isDigits(CharSequence s) {
    for (int i = 0; i < s.length(); i++) {
      if (!Character.isDigit(s.charAt(i))) return false;
    }
    return true;
  }

  public Builder toBuilder() {
    return new Builder()
        .brand(brand)
        .pan(pan)
        .name(name)
        .title(title)
        .expirationYear(expirationYear)
        .expirationMonth(expirationMonth)
        .verification(verification)
        .postalCode(postalCode)
        .trackData(trackData)
        .countryCode(countryCode)
        .serviceCode(serviceCode)
        .inputType(inputType);
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Card)) return false;
    Card other = (Card) o;
    return brand == other.brand
        && eq(pan, other.pan)
        && eq(name, other.name)
        && eq(title, other.title)
        && eq(expirationYear, other.expirationYear)
        && eq(expirationMonth, other.expirationMonth)
        && eq(verification, other.verification)
        && eq(postalCode, other.postalCode)
        && eq(trackData, other.trackData)
        && eq(countryCode, other.countryCode)
        && eq(serviceCode, other.serviceCode)
        && inputType == other.inputType;
  }

  private static boolean eq(Object a, Object b) {
    return a == null ? b == null : a.equals(b);
  }

  @Override public int hashCode() {
    return Arrays.hashCode(new Object[] {
        brand, pan, name, expirationYear, expirationMonth, trackData, inputType
    });
  }

  /** Never shows the number, the verification code or the track data. */
  @Override public String toString() {
    return "Card{brand=" + brand + ", unmaskedDigits=" + getUnmaskedDigits()
        + ", inputType=" + inputType + "}";
  }

  public static final class Builder {
    private Brand brand;
    private Pan pan;
    private String name;
    private String title;
    private String expirationYear;
    private String expirationMonth;
    private String verification;
    private String postalCode;
    private String trackData;
    private String countryCode;
    private String serviceCode;
    private InputType inputType;

    public Builder brand(Brand brand) {
      this.brand = brand;
      return this;
    }

    public Builder pan(Pan pan) {
      this.pan = pan;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder expirationYear(String expirationYear) {
      this.expirationYear = expirationYear;
      return this;
    }

    public Builder expirationMonth(String expirationMonth) {
      this.expirationMonth = expirationMonth;
      return this;
    }

    public Builder verification(String verification) {
      this.verification = verification;
      return this;
    }

    public Builder postalCode(String postalCode) {
      this.postalCode = postalCode;
      return this;
    }

    public Builder trackData(String trackData) {
      this.trackData = trackData;
      return this;
    }

    public Builder countryCode(String countryCode) {
      this.countryCode = countryCode;
      return this;
    }

    public Builder serviceCode(String serviceCode) {
      this.serviceCode = serviceCode;
      return this;
    }

    public Builder inputType(InputType inputType) {
      this.inputType = inputType;
      return this;
    }

    public Card build() {
      return new Card(this);
    }
  }
}
