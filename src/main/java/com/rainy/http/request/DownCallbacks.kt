package com.rainy.http.request

import com.rainy.http.utils.DownloadProgress

/** Asked between reads whether the download was cancelled. */
typealias CancelCheck = () -> Boolean

/** Receives the download progress on the main thread. */
typealias ProgressCallback = (DownloadProgress) -> Unit
