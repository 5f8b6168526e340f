/*
 * On-demand heap analysis that yields a File; its class marks manual job starts.
 */
package com.squareup.shark

import io.reactivex.Single
import java.io.File

interface HeapAnalysisManualTrigger {
  fun analyzeHeapToTextFile(): Single<File>
}
