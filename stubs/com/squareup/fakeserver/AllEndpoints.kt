// Part of the back-end stand-in: the endpoint groups every FakeServer serves. Each area adds its
// group here, one line each.
package com.squareup.fakeserver

object AllEndpoints {
  @JvmField
  val list: List<Endpoints> = listOf(
    SellerFeedbackEndpoints,
    PaymentSignatureEndpoints,
    InvoiceAttachmentEndpoints,
    MultipassEndpoints,
    RolodexEndpoints,
    GiftCardEndpoints,
    PaymentReceiptEndpoints,
    BizbankDisputesEndpoints,
    CbmsDisputesEndpoints,
    AuthEndpoints,
    CdpEndpoints,
    TransactionHistoryEndpoints,
    DepositSettingsEndpoints,
    ReportEmailEndpoints,
    CatalogSyncEndpoints,
    OrderHubEndpoints,
    ShippingLabelEndpoints,
    AccountStatusEndpoints,
    AccountPreferencesEndpoints,
    MerchantProfileEndpoints,
    AccountCreationEndpoints,
    ActivationEndpoints,
    PostalCodeEndpoints,
    InvoiceEndpoints,
    EstimateEndpoints,
    ContractsEndpoints,
    CustomReportEndpoints,
    ChecklistEndpoints,
    BillHistoryEndpoints,
    EmployeesEndpoints,
    BalanceEndpoints,
    CapitalEndpoints,
    SquareCardEndpoints,
    BillCreationEndpoints,
    CardPaymentEndpoints,
    MessagesEndpoints,
    BankAccountEndpoints,
    HelpEndpoints,
    JediHelpEndpoints,
    ConsentFeatureEndpoints,
  )
}
