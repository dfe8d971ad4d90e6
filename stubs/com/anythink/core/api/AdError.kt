// Stand-in for the AnyThink ad SDK's load error (the SDK is not served).
package com.anythink.core.api

class AdError(val code: String = "", val desc: String = "")
