package com.squareup.cardreader

import com.squareup.cardreader.protos.ReaderProtos

/** The reader proto constant of the same name. */
fun NdefApplicationType.toProto(): ReaderProtos.NdefApplicationType =
  ReaderProtos.NdefApplicationType.valueOf(name)
