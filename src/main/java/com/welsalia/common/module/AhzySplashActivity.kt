package com.welsalia.common.module

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.welsalia.common.util.MembershipUtil
import com.welsalia.topon.TopOnGlobalCallBack

/**
 * The splash page: shows its layout, preloads the ads whose switches are on, shows the splash ad
 * and then calls goNext(), whether or not an ad was shown.
 */
abstract class AhzySplashActivity : AppCompatActivity() {

    /** An ad to preload: its placement, its kind and the remote switch that allows it. */
    data class AdOption(val placementId: String, val type: TopOnGlobalCallBack.AdType, val switchKey: String)

    /** Set when something else took over the navigation; goNext then opens nothing. */
    var navigationIntercepted = false

    abstract fun getLayoutId(): Int
    abstract fun getSplashPlacementId(): String
    abstract fun getPreloadAdOptions(): List<AdOption>
    abstract fun goNext()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        for (option in getPreloadAdOptions()) {
            if (MembershipUtil.isFreeAll(option.switchKey)) {
                TopOnGlobalCallBack.preload(this, option.placementId, option.type)
            }
        }
        TopOnGlobalCallBack.showSplash(this, getSplashPlacementId()) { if (!isFinishing) goNext() }
    }
}
