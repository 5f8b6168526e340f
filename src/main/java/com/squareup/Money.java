package com.squareup;

import com.squareup.money.MoneyBuilder;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.util.Objects;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

/**
 * @deprecated use {@link com.squareup.money.MoneyBuilder} or {@link
 * com.squareup.protos.common.Money}
 */
@Deprecated
public final class Money implements Serializable {

  /**
   * Stored serialized forms were written with this UID. Changing it makes them fail to
   * deserialize.
   */
  private static final long serialVersionUID = 0L;

  /**
   * Converts legacy money to the proto form where needed.
   *
   * <ol>
   * <li>If {@code money} is non-null, then return it.</li>
   * <li>If {@code money} is null and {@code old} is null, return null.</li>
   * <li>Otherwise build a new proto money from the cents and currency of
   * {@code old}, defaulting to USD when it has no currency.</li>
   * </ol>
   */
  public static com.squareup.protos.common.Money launderMoney(
      com.squareup.protos.common.Money money,
      Money old) {
    if (money != null) {
      return money;
    } else if (old == null) {
      return null;
    }
    CurrencyCode currencyCode = old.currencyProto();
    if (currencyCode == null) {
      currencyCode = CurrencyCode.USD;
    }
    return MoneyBuilder.of(old.cents(), currencyCode);
  }

  private long centsLong;
  /**
   * This is written only by older serialized forms. readObject moves a nonzero value into
   * centsLong and zeroes it, so cents() reads centsLong alone.
   */
  @Deprecated private int cents;
  private Currency currency;

  Money(long cents, Currency currency) {
    this.currency = currency;
    this.centsLong = cents;
  }

  public long cents() {
    return centsLong;
  }

  public CurrencyCode currencyProto() {
    return currency == null ? null : currency.toProto();
  }

  public Currency currency() {
    return currency;
  }

  private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
    in.defaultReadObject();
    // Older serialized forms stored the amount in the int field and may lack a currency.
    if (cents != 0) {
      try {
        Objects.setField(this, Money.class, "centsLong", cents);
        Objects.setField(this, Money.class, "cents", 0);
      } catch (NoSuchFieldException e) {
        // Reflection failures are rethrown as IOException so that deserialization fails as a
        // stream error.
        throw new IOException(e);
      } catch (IllegalAccessException e) {
        throw new IOException(e);
      }
    }
    // A missing currency defaults to USD, matching launderMoney.
    if (currency == null) {
      try {
        Objects.setField(this, Money.class, "currency", Currency.USD);
      } catch (NoSuchFieldException e) {
        throw new IOException(e);
      } catch (IllegalAccessException e) {
        throw new IOException(e);
      }
    }
  }
}
