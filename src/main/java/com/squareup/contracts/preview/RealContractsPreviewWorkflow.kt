package com.squareup.contracts.preview

import android.content.Intent
import android.net.Uri
import android.os.Build
import com.squareup.common.strings.R
import com.squareup.util.Res

fun Uri.toPdfIntent(res: Res): Intent {
  val intent = Intent(Intent.ACTION_VIEW).apply {
    setDataAndType(this@toPdfIntent, "application/pdf")
    // URI read/write grant flags are added only on API 24 and above.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      addFlags(
        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
      )
    }
    // The viewer is dropped from the back stack once left.
    addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
  }
  return Intent.createChooser(intent, res.getString(R.string.open_file))
}
