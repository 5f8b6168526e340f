package com.squareup.cashdrawershiftmanager

/** The manager of the shifts kept on the server, so that other devices' drawers can be closed. */
interface RemoteCashDrawerShiftManager : CashDrawerShiftManager
