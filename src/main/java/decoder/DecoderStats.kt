package decoder

/** ExoPlayer's decoder counters under the name the repo's copy of its code uses. */
typealias DecoderStats = com.google.android.exoplayer2.decoder.DecoderCounters
