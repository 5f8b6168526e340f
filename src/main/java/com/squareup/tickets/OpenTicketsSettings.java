/*
 * Declares open-tickets settings as synchronous getters, setters for the values that can be
 * changed, and two Observables that report the enabled flags. Implementations decide where each
 * value is stored and how the merchant's and this device's values combine.
 */
package com.squareup.tickets;

import io.reactivex.Observable;

/** The open tickets settings of the merchant and this device. */
public interface OpenTicketsSettings {
  /**
   * Allowed and enabled are separate queries, each answered on its own by the implementation.
   */
  boolean isOpenTicketsAllowed();
  boolean isOpenTicketsEnabled();
  Observable<Boolean> openTicketsEnabled();
  boolean isOpenTicketsEmployeeFilteringEnabled();
  boolean isSwipeToCreateTicketAllowed();
  boolean isDipTapToCreateTicketAllowed();
  boolean isSplitTicketsAllowed();
  boolean isBulkDeleteAllowed();
  boolean isBulkVoidAllowed();
  boolean isMergeTicketsAllowed();
  boolean isMoveTicketsAllowed();
  boolean isTicketTransferAllowed();
  boolean shouldShowOptInBetaWarning();
  boolean isUsingDeviceProfiles();
  boolean isSavedCartsMode();
  void setEnabled(boolean openTicketsEnabled);
  boolean isPredefinedTicketsAllowed();
  boolean isPredefinedTicketsEnabled();
  void setPredefinedTicketsEnabled(boolean enabled);
  boolean isOpenTicketsAsHomeScreenEnabled();
  void setOpenTicketsAsHomeScreenEnabled(boolean enabled);
  int getDefaultTicketTemplateCount();
  /**
   * The count setters pair with the getters above them; the interface puts no bounds on the
   * values.
   */
  void setDefaultTicketTemplateCount(int count);
  int getMaxTicketGroupCount();
  void setMaxTicketGroupCount(int count);
  int getMaxTicketTemplatesPerGroup();
  void setMaxTicketTemplatesPerGroup(int size);
  /**
   * Like openTicketsEnabled, this reports a flag as an Observable rather than as one read.
   */
  Observable<Boolean> onPredefinedTicketsEnabled();
}
