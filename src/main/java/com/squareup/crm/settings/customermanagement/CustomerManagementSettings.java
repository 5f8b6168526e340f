package com.squareup.crm.settings.customermanagement;

/**
 * The seller's customer-management settings: collecting customer details before and after
 * checkout, and saving cards on file.
 */
public interface CustomerManagementSettings {
  /** Whether customer management may be used here at all. */
  boolean isAllowed();

  /** Whether the settings list shows the section as on. */
  boolean shouldDisplaySettingSectionOn();

  /** Whether a customer can be added to the sale from the cart. */
  boolean isBeforeCheckoutEnabled();

  void setBeforeCheckoutEnabled(boolean enabled);

  /** Whether customer details are collected once the sale is done. */
  boolean isAfterCheckoutEnabled();

  void setAfterCheckoutEnabled(boolean enabled);

  /** Whether this seller may save cards on file at all. */
  boolean isCardOnFileFeatureEnabled();

  /** Whether the seller chose to save cards on customers' profiles. */
  boolean isSaveCardEnabled();

  void setSaveCardEnabled(boolean enabled);

  /** Whether a card may be saved on file once the sale is done. */
  boolean isSaveCardPostTransactionEnabled();

  void setSaveCardPostTransactionEnabled(boolean enabled);

  /** Whether cards on file can be used and saved. */
  boolean isCardOnFileEnabled();

  /** Whether a customer can be added to a sale. */
  boolean isAddCustomerToSaleEnabled();

  /** Whether the receipt screen offers to save the card a sale was paid with. */
  boolean showCardButtonEnabledForTenderType(boolean hasMagStripeTender, boolean hasEmvTender);
}
