// Stand-in for AutoValue's final AutoValue_Tender of the point-of-sale SDK (the maker's library):
// the concrete Tender that the generated code ($$AutoValue_Tender and on) makes.
package com.squareup.sdk.pos.transaction;

final class AutoValue_Tender extends $AutoValue_Tender {
  AutoValue_Tender(String clientId, String serverId, DateTime createdAt, Money totalMoney,
      Money tipMoney, String customerId, Type type, TenderCardDetails cardDetails,
      TenderCashDetails cashDetails) {
    super(clientId, serverId, createdAt, totalMoney, tipMoney, customerId, type, cardDetails,
        cashDetails);
  }
}
