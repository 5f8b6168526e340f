package com.squareup.sdk.reader.checkout;

import static com.squareup.sdk.reader.internal.InternalSdkHelper.nonNull;

import com.squareup.sdk.reader.internal.InternalSdkHelper;

import java.util.Locale;

/** Represents a positive or negative amount of a specific currency. Immutable. */
public final class Money {
    private final long amount;
    private final CurrencyCode currencyCode;

    /**
     * Create a new Money instance.
     *
     * @param amount the amount of money in the smallest denomination of the {@code currencyCode} (e.g. cents in USD).
     * @param currencyCode the currency code.
     */
    public Money(long amount, CurrencyCode currencyCode) {
        // The amount may be zero or negative; only the currency is checked.
        this.amount = amount;
        this.currencyCode = nonNull(currencyCode, "currencyCode");
    }

    /**
     * Gets the amount of money in the smallest denomination of the currency (e.g. cents in USD).
     *
     * @return the amount of money in the smallest denomination of the currency (e.g. cents in USD).
     */
    public long getAmount() {
        return amount;
    }

    /**
     * Gets the currency code for this amount of money.
     *
     * @return the currency code for this amount of money.
     */
    public CurrencyCode getCurrencyCode() {
        return currencyCode;
    }

    /**
     * Adds a second Money value to this instance.
     *
     * @throws IllegalArgumentException addend and augend currencies must be the same.
     * @throws ArithmeticException the result is outside the representable range.
     *
     * @param amountMoneyToAdd value to be added.
     * @return a {@code Money} with the total amount.
     */
    public Money plus(Money amountMoneyToAdd) throws IllegalArgumentException, ArithmeticException {
        nonNull(amountMoneyToAdd, "amountMoneyToAdd");
        checkCurrency(amountMoneyToAdd);
        return plus(amountMoneyToAdd.amount);
    }

    /**
     * Subtracts a second Money value from this instance.
     *
     * @throws IllegalArgumentException minuend and subtrahend currencies must be the same.
     * @throws ArithmeticException the result is outside the representable range.
     *
     * @param amountMoneyToSubtract value to be subtracted.
     * @return a {@code Money} with the difference.
     */
    public Money minus(Money amountMoneyToSubtract) throws IllegalArgumentException, ArithmeticException {
        nonNull(amountMoneyToSubtract, "amountMoneyToSubtract");
        checkCurrency(amountMoneyToSubtract);
        // Subtraction has its own overflow check in subtractExact, since negating the amount
        // can itself overflow.
        return new Money(subtractExact(this.amount, amountMoneyToSubtract.amount), this.currencyCode);
    }

    private long subtractExact(long x, long y) {
        long r = x - y;
        if (((x ^ y) & (x ^ r)) < 0) {
            throw new ArithmeticException("long overflow");
        }
        return r;
    }

    /** Shorthand for {@link #format(Locale)} with {@link Locale#getDefault()}. */
    public String format() {
        return format(Locale.getDefault());
    }

    /** Formats the amount and currency according to the specified locale. */
    public String format(Locale locale) {
        nonNull(locale, "locale");
        return InternalSdkHelper.format(this, locale);
    }

    private void checkCurrency(Money amountMoneyToAdd) {
        // Currencies must match exactly; there is no conversion. minus reuses this check, so its
        // message also reads "add".
        if (amountMoneyToAdd.currencyCode != this.currencyCode) {
            throw new IllegalArgumentException("Cannot add " + amountMoneyToAdd.currencyCode + " money to a " +
                this.currencyCode + " money");
        }
    }

    private Money plus(long amountToAdd) throws ArithmeticException {
        long sumAmount = addExact(this.amount, amountToAdd);
        return new Money(sumAmount, this.currencyCode);
    }

    /**
     * Safe addition for primitive types.
     *
     * @throws ArithmeticException the result is outside the representable range.
     * @return the sum of those two operands.
     */
    private long addExact(long x, long y) {
        // Overflow happens only when x and y share a sign and r has the other sign. Then both x ^
        // r and y ^ r have the sign bit set, and so does their AND. Example: Long.MAX_VALUE + 1
        // wraps to Long.MIN_VALUE; both operands are positive and r is negative, so it throws.
        // Operands of opposite signs can never overflow.
        long r = x + y;
        if (((x ^ r) & (y ^ r)) < 0) {
            throw new ArithmeticException("long overflow");
        }
        return r;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Money money = (Money) o;

        if (amount != money.amount) return false;
        return currencyCode == money.currencyCode;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit amount into 32 bits by XOR of its high and low halves, as Long.hashCode
        // does. It uses the same two fields as equals.
        int result = (int) (amount ^ (amount >>> 32));
        result = 31 * result + currencyCode.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Money{" +
            "amount=" + amount +
            ", currencyCode=" + currencyCode +
            '}';
    }
}
