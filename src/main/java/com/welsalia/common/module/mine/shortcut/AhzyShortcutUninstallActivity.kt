package com.welsalia.common.module.mine.shortcut

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.ralvenex.liandianqi.R
import com.welsalia.topon.module.interstitial.InterstitialAd
import com.welsalia.topon.module.nativead.NativeAdLoader

/**
 * The page the launcher's "uninstall" shortcut opens: it asks the user to stay. Back and "keep"
 * leave the page; "uninstall" starts the system's uninstall of this app. The ads named in
 * [config] go through the ad wrapper, and the page works the same whether or not one shows.
 *
 * Back and "keep" go through branch 0 of PanelClickListener, "uninstall" through branch 0 of
 * FragmentClickListener.
 */
class AhzyShortcutUninstallActivity : AppCompatActivity() {

    companion object {
        /** The ad positions the app sets for this page; none by default. */
        @JvmStatic
        var config = ShortcutUninstallConfig()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ahzy_activity_shortcut_uninstall)
        val back = PanelClickListener(this, 0)
        findViewById<View>(R.id.iv_shortcut_back)!!.setOnClickListener(back)
        findViewById<View>(R.id.tv_shortcut_keep)!!.setOnClickListener(back)
        findViewById<View>(R.id.tv_shortcut_uninstall)!!.setOnClickListener(FragmentClickListener(this, 0))
        if (config.interAdPositionId != null) {
            InterstitialAd(this, this).show()
        }
        config.nativeAdPositionId?.let {
            NativeAdLoader(this, findViewById<ViewGroup>(R.id.fl_shortcut_ad)!!).show(it)
        }
    }
}
