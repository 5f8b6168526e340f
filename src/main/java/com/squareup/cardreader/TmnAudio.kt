package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrsTmnAudio
import kotlinx.serialization.Serializable

/** The sound an e-money transaction asks the app to play. Each constant matches the native one of the same name. */
@Serializable
enum class TmnAudio {
  NONE,
  SUCCESS,
  FAILURE,
  RETAP,
  INSUFFICIENT_BALANCE;

  fun toSwigEnum(): CrsTmnAudio = when (this) {
    NONE -> CrsTmnAudio.TMN_AUDIO_NONE
    SUCCESS -> CrsTmnAudio.TMN_AUDIO_SUCCESS
    FAILURE -> CrsTmnAudio.TMN_AUDIO_FAILURE
    RETAP -> CrsTmnAudio.TMN_AUDIO_RETAP
    INSUFFICIENT_BALANCE -> CrsTmnAudio.TMN_AUDIO_INSUFFICIENT_BALANCE
  }
}

fun CrsTmnAudio.toPosEnum(): TmnAudio = when (this) {
  CrsTmnAudio.TMN_AUDIO_NONE -> TmnAudio.NONE
  CrsTmnAudio.TMN_AUDIO_SUCCESS -> TmnAudio.SUCCESS
  CrsTmnAudio.TMN_AUDIO_FAILURE -> TmnAudio.FAILURE
  CrsTmnAudio.TMN_AUDIO_RETAP -> TmnAudio.RETAP
  CrsTmnAudio.TMN_AUDIO_INSUFFICIENT_BALANCE -> TmnAudio.INSUFFICIENT_BALANCE
}
