package com.squareup.ui.activity.billhistory

import com.squareup.billhistory.model.BillHistory
import com.squareup.crm.services.RolodexServiceHelper
import com.squareup.protos.client.rolodex.Contact
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.util.Optional
import io.reactivex.Single

/** A bill and each of its tenders with the tender's customer. */
class BillHistoryWithTenderInfo(
  @JvmField val billHistory: BillHistory,
  @JvmField val tendersWithCustomerInfo: List<TenderWithCustomerInfo>
)

/**
 * Pairs each of [billHistory]'s tenders, in order, with its customer: from [cache] when fetched
 * before, otherwise from [rolodex] (then kept in [cache]). A tender without a contact token, or
 * whose customer can't be fetched, gets none.
 */
fun addTendersCustomerInfo(
  billHistory: BillHistory,
  cache: TenderWithCustomerInfoCache,
  rolodex: RolodexServiceHelper
): Single<BillHistoryWithTenderInfo> {
  val tenders = billHistory.tenders.orEmpty()
  if (tenders.isEmpty()) return Single.just(BillHistoryWithTenderInfo(billHistory, emptyList()))
  val withContacts = tenders.map { tender ->
    contactFor(tender.contactToken, cache, rolodex).map { TenderWithCustomerInfo(tender, it.valueOrNull) }
  }
  return Single.zip(withContacts) { results ->
    BillHistoryWithTenderInfo(billHistory, results.map { it as TenderWithCustomerInfo })
  }
}

private fun contactFor(
  contactToken: String?,
  cache: TenderWithCustomerInfoCache,
  rolodex: RolodexServiceHelper
): Single<Optional<Contact>> {
  if (contactToken.isNullOrEmpty()) return Single.just(Optional.empty())
  cache.get(contactToken)?.let { return Single.just(Optional.of(it)) }
  return rolodex.getContact(contactToken).map { result ->
    val contact = (result as? HandleSuccess)?.response?.contact
    if (contact != null) cache.put(contactToken, contact)
    Optional.ofNullable(contact)
  }
}
