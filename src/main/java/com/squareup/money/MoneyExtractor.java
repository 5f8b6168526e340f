package com.squareup.money;

import com.squareup.protos.common.Money;

/** Reads the amount shown in a money entry field. */
public interface MoneyExtractor {
  /** The money in {@code text}, or null when it holds no amount. */
  Money extractMoney(CharSequence text);
}
