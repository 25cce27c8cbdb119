/*
 * Shows the booking page for the URL passed under BOOK_URL in a WebView with JavaScript enabled.
 * onCreate reads the argument and registers a back-press callback, onCreateView inflates the
 * binding, and onActivityCreated configures and loads the WebView. The binding must therefore
 * exist before the WebView is set up. Both the system back action and the ivBack button step back
 * through web history first, and they pop the navigation back stack only once the WebView has no
 * page to return to.
 */
package com.app.hotelbooking.phasetwo.hotelDetails

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.app.hotelbooking.databinding.WebViewFragmentBinding

class WebViewFragment : Fragment() {

    private lateinit var binding: WebViewFragmentBinding
    var bookUrl: String = ""

    companion object {
        const val BOOK_URL = "book_url"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            bookUrl = it.getString(BOOK_URL).toString()
        }

        val callback = object : OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
                if (binding.webView.canGoBack())
                    binding.webView.goBack()
                else {
                    findNavController().popBackStack()
                }
            }
        }
        // Registered with this fragment as lifecycle owner, so it is active only while the
        // fragment is started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = WebViewFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        onClickListener()
    }

    private fun onClickListener() {
        binding.ivBack.setOnClickListener {
            if (binding.webView.canGoBack())
                binding.webView.goBack()
            else {
                findNavController().popBackStack()
            }

        }
    }

    private fun initView() {
        val webSettings: WebSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                binding.progressBar.progress = newProgress
                // Progress runs from 0 to 100 for the current page, and at 100 the bar is hidden.
                if (newProgress == 100) {
                    binding.progressBar.visibility = View.GONE
                }
            }
        }

        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideKeyEvent(view: WebView?, event: KeyEvent?): Boolean {
                // Returning false lets the WebView handle every key event itself rather than
                // passing it to the host.
                return false
            }
        }


        // The suffix begins with &, so bookUrl is expected to already carry a query string.
        binding.webView.loadUrl("$bookUrl&splash=false")
    }
}
