package com.squareup.ui.main;

import io.reactivex.Observable;

import java.util.List;

/** The print jobs that failed and wait for the seller, and the popup that lists them. */
public interface PrintJobErrors {
  /** One entry per group of failed jobs (same printer, same error); replays the latest list. */
  Observable<List<PrintJobError>> pendingPrintJobErrors();

  /** Shows the popup that lists the failed print jobs. */
  void showPrintJobErrorPopup();

  /** A group of failed print jobs. */
  final class PrintJobError {
  }
}
