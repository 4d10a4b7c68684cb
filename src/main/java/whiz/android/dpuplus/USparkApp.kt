package whiz.android.dpuplus

import android.app.Application
import android.net.Uri
import com.github.kittinunf.fuel.core.FuelManager
import st.lowlevel.storo.Storo
import unnamed.ApiUtilityKt
import unnamed.SessionStorageKt
import whiz.android.dpuplus.prd.R
import java.util.Locale

/**
 * The application. Reads the server settings (res/values/settings.xml), points Fuel at the API
 * with the base headers, and opens the Storo cache.
 */
class USparkApp : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        apiKey = getString(R.string.api_key)
        socketUrl = getString(R.string.socket_url)
        authorizeUrl = getString(R.string.oauth_authorize_url)
        tokenUrl = getString(R.string.oauth_token_url)
        oAuthBaseUrl = getString(R.string.oauth_logout_url)
        FuelManager.instance.basePath = getString(R.string.api_base_url)
        // Base headers without a token until a student signs in.
        ApiUtilityKt.registerHeader("")
        Storo.init(this)
    }

    companion object {
        const val CLIENT_ID = "student-app"
        const val CLIENT_SECRET = "student-app-secret"
        /** The resource the sign-in token is asked for: the API. */
        const val USPARK_ID = "urn:stand-in:api"
        const val ADFS_ISSUER = "urn:stand-in:signin"
        /** The sign-in screen stops at this address and hands it back with the code. */
        const val ANDROD_REDIRECT_URL = "studentapp://oauth/callback"

        private var instance: USparkApp? = null

        var apiKey = ""
            private set
        var socketUrl = ""
            private set
        /** The sign-in token address LoginApiImpl posts the redirect's code to. */
        var tokenUrl = ""
            private set
        /** The sign-in logout address; the id token is appended to it. */
        var oAuthBaseUrl = ""
            private set
        private var authorizeUrl = ""

        /** The locale the screens use, sent to the API with each request. */
        var locale: Locale = Locale.getDefault()

        val cachePrefsName = "cache"
        val appSettingResponseKey = "userSettingResponse"
        val appSettingKey = "userSetting"
        val secondaryPrefsName = appSettingResponseKey
        val tertiaryPrefsName = appSettingKey
        val fingerprintPreferencesName = "fingerprint"

        val defaultHeaders: Map<String, String>
            get() = mapOf("Accept-Language" to locale.language)

        /** The address the web sign-in screen opens. */
        val signInUrl: String
            get() = Uri.parse(authorizeUrl).buildUpon()
                    .appendQueryParameter("response_type", "code")
                    .appendQueryParameter("client_id", CLIENT_ID)
                    .appendQueryParameter("resource", USPARK_ID)
                    .appendQueryParameter("redirect_uri", ANDROD_REDIRECT_URL)
                    .build().toString()

        /** The profile image the student picked on this device, if any. */
        fun profileImageUri(): Uri? {
            val source = instance?.let { SessionStorageKt.retrieveProfileImage(it) }
            return if (source.isNullOrBlank()) null else Uri.parse(source)
        }
    }
}
