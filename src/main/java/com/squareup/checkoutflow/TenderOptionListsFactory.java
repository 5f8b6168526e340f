package com.squareup.checkoutflow;

import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionLists;

/** Builds the tender options offered to the buyer, from the current tender settings. */
public interface TenderOptionListsFactory {
  TenderOptionLists getTenderOptionLists();
}
