package com.squareup.cashdrawershiftmanagerfactory;

import com.squareup.cashdrawershiftmanager.CashDrawerShiftManager;

/** Gives the cash drawer shift manager to use now (local or remote, as the account is set up). */
public interface CashDrawerShiftManagerFactory {
  CashDrawerShiftManager getCashDrawerShiftManager();
}
