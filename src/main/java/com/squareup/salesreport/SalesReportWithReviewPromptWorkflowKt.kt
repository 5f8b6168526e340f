package com.squareup.salesreport
