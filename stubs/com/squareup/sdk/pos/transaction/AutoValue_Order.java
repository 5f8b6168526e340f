// Stand-in for AutoValue's final AutoValue_Order of the point-of-sale SDK (the maker's library):
// the concrete Order that the generated code ($$AutoValue_Order and on) makes.
package com.squareup.sdk.pos.transaction;

final class AutoValue_Order extends $AutoValue_Order {
  AutoValue_Order(Money totalMoney, Money totalTipMoney, Money totalTaxMoney) {
    super(totalMoney, totalTipMoney, totalTaxMoney);
  }
}
