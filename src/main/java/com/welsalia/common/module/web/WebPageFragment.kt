package com.welsalia.common.module.web

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.ralvenex.liandianqi.R
import com.ralvenex.liandianqi.databinding.FragmentSearchWebPageBinding
import com.rainy.ui.view.ActionBar
import com.welsalia.base.util.FragmentLauncher

/**
 * A web page: loads the address it is given, with a load bar; back goes back in the page's
 * history before it leaves the page.
 */
open class WebPageFragment : Fragment() {

    lateinit var binding: FragmentSearchWebPageBinding

    /** The address shown; subclasses with a fixed page override it. */
    open fun url(): String = arguments?.getString(EXTRA_URL).orEmpty()

    open fun title(): String? = arguments?.getString(EXTRA_TITLE)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchWebPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val actionBar = ViewCompat.requireViewById<ActionBar>(view, R.id.actionBar)
        actionBar.m(title())
        val webView = binding.webview
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.webProgress.setProgress(newProgress)
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                if (title().isNullOrEmpty()) actionBar.m(title)
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        })
        webView.loadUrl(url())
    }

    override fun onDestroyView() {
        binding.webview.destroy()
        super.onDestroyView()
    }

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"

        /** Opens a web page at url in its own activity. */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, url: String, title: String? = null) {
            val args = Bundle().apply {
                putString(EXTRA_URL, url)
                putString(EXTRA_TITLE, title)
            }
            FragmentLauncher.launch(FragmentLauncher(context), WebPageFragment::class.java, args)
        }
    }
}
