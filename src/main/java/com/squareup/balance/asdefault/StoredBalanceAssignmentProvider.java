package com.squareup.balance.asdefault;

import com.squareup.protos.bizbank.service.BalanceAsDefaultAssignment;
import kotlinx.coroutines.flow.Flow;

/**
 * The side of the stored-balance-as-default experiment the seller is on, CONTROL until the server
 * says otherwise.
 */
public interface StoredBalanceAssignmentProvider {
  /** The latest known side. */
  BalanceAsDefaultAssignment getAssignment();

  /** The side now and whenever it changes. */
  Flow<BalanceAsDefaultAssignment> assignmentState();

  /** Asks the server for the side again. */
  void refresh();
}
