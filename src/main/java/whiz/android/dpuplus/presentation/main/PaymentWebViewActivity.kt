package whiz.android.dpuplus.presentation.main

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import unnamed.USparkActivity
import whiz.android.dpuplus.USparkApp

/**
 * Shows a payment gateway's page. The page signals completion by sending the browser back to the
 * app's redirect address; the screen then closes with RESULT_OK so that the payment is reloaded.
 */
class PaymentWebViewActivity : USparkActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.startsWith(USparkApp.ANDROD_REDIRECT_URL)) {
                    setResult(Activity.RESULT_OK)
                    finish()
                    return true
                }
                return false
            }
        }
        webView.loadUrl(intent.getStringExtra("url") ?: "")
    }
}
