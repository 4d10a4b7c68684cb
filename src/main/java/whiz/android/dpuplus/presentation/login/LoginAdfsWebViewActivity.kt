package whiz.android.dpuplus.presentation.login

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.webkit.WebView
import android.webkit.WebViewClient
import kotlinx.android.synthetic.main.activity_login_adfs_web_view.*
import whiz.android.dpuplus.USparkApp
import whiz.android.dpuplus.prd.R

/**
 * The web sign-in page. When the page sends the browser to the app's redirect address, the screen
 * closes with RESULT_OK and that address (with the sign-in code) as the result's data.
 */
class LoginAdfsWebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_adfs_web_view)

        wvLoginAdfs.settings.javaScriptEnabled = true
        wvLoginAdfs.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (!url.startsWith(USparkApp.ANDROD_REDIRECT_URL)) {
                    return false
                }
                setResult(Activity.RESULT_OK, Intent().setData(Uri.parse(url)))
                finish()
                return true
            }
        }
        wvLoginAdfs.loadUrl(USparkApp.signInUrl)
    }
}
