/*
 * Wraps an array of PaymentTiming values so callers can walk it with for-each. The constructor
 * keeps the given array without copying it. Each call to iterator gives a new cursor of its own
 * over that array, so several walks can run side by side, and none of them can remove entries.
 */
package com.squareup.cardreader;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Holds the {@link PaymentTiming}s of a payment.
 *
 * No logic besides an iterator for {@link PaymentTiming}s.
 */
public class PaymentTimings implements Iterable<PaymentTiming> {

  public static final PaymentTimings EMPTY = new PaymentTimings(new PaymentTiming[0]);

  private PaymentTiming[] paymentTimings;

  public PaymentTimings(PaymentTiming[] paymentTimings) {
    this.paymentTimings = paymentTimings;
  }

  @Override
  public Iterator<PaymentTiming> iterator() {
    return new PaymentTimingsIterator();
  }

  public class PaymentTimingsIterator implements Iterator<PaymentTiming> {
    private int current = 0;
    /**
     * end is fixed from the array length when the iterator is built.
     */
    private int end = paymentTimings.length;

    private PaymentTimingsIterator() {
    }

    @Override public boolean hasNext() {
      return current < end;
    }

    @Override public PaymentTiming next() {
      if (!hasNext()) {
        throw new NoSuchElementException();
      }

      // Returns the current element and then advances. Once past the end, hasNext fails first, so
      // the caller gets NoSuchElementException rather than an array index error.
      return paymentTimings[current++];
    }

    @Override public void remove() {
      throw new UnsupportedOperationException();
    }
  }
}
