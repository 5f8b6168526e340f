// Stand-in for AutoValue's final AutoValue_TenderCashDetails of the point-of-sale SDK (the maker's
// library): the concrete TenderCashDetails that the generated code ($$AutoValue_TenderCashDetails
// and on) makes.
package com.squareup.sdk.pos.transaction;

final class AutoValue_TenderCashDetails extends $$AutoValue_TenderCashDetails {
  AutoValue_TenderCashDetails(Money buyerTenderedMoney, Money changeBackMoney) {
    super(buyerTenderedMoney, changeBackMoney);
  }
}
