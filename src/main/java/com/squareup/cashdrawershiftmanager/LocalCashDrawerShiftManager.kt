package com.squareup.cashdrawershiftmanager

/** The manager of the shifts of the drawers of this device, kept on the device. */
interface LocalCashDrawerShiftManager : CashDrawerShiftManager
