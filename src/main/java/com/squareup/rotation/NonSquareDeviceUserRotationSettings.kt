package com.squareup.rotation

import android.content.ContentResolver
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.util.ToastFactory
import javax.inject.Inject

/** The rotation setting of a device that is not one of the maker's own. */
@ContributesBinding(AppScope::class)
class NonSquareDeviceUserRotationSettings @Inject constructor(
  private val contentResolver: ContentResolver,
  private val toastFactory: ToastFactory,
) : UserRotationSettings
