package com.squareup.salesreport.export
