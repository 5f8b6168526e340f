package com.squareup.ui.crm.v2.profile;

import com.squareup.crm.analytics.DirectoryEntryFlow;
import com.squareup.protos.client.instruments.InstrumentSummary;
import com.squareup.protos.client.rolodex.Contact;

/** What the card-on-file section of a customer profile asks of its scope. */
public interface CardOnFileSectionRunner {
  /** Starts saving a card to the customer, entered from {@code entryPoint}. */
  void showSaveCardToCustomerScreenV2(DirectoryEntryFlow entryPoint);

  /** Asks to confirm unlinking {@code instrumentSummary} from the customer. */
  void showConfirmUnlinkInstrumentDialog(InstrumentSummary instrumentSummary);

  /** The customer whose profile shows the section. */
  Contact getCurrentContact();

  /** The card that the confirm-unlink dialog asks about. */
  InstrumentSummary getInstrumentForUnlinkInstrumentDialog();

  /** The merchant confirmed unlinking the card the dialog asked about. */
  void unlinkInstrumentConfirmClicked();
}
