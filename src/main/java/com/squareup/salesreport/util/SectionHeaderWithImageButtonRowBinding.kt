package com.squareup.salesreport.util

import android.widget.ImageView
import android.widget.TextView

/**
 * Binds [SalesReportRow.SectionHeaderWithImageButtonRow].
 */
fun bindSectionHeaderWithImageButtonRow(
  titleView: TextView,
  imageView: ImageView
) =
  { _: Int, item: SalesReportRow.SectionHeaderWithImageButtonRow ->
    titleView.text = item.title
    imageView.contentDescription = item.contentDescription
    imageView.setOnClickListener(ButtonClickListener(item.buttonClickHandler))
  }
