// Stand-in for the AnyThink ad SDK's third-party banner view (the SDK is not served): an empty
// layout that never shows an ad.
package com.anythink.basead.ui.thirdparty

import android.content.Context
import android.widget.FrameLayout

class ThirdPartyBannerATView(context: Context) : FrameLayout(context)
