package decoder

/** ExoPlayer's decoder counters, under the name the audio renderer's event dispatch reads them. */
typealias DecoderStats = com.google.android.exoplayer2.decoder.DecoderCounters
