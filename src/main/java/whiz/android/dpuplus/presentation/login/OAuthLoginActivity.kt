/*
 * Runs the sign-in screen: it checks the app version, then either resumes a stored session or
 * shows a login button that opens a web view. The URL that the web view returns is exchanged for
 * tokens. The ID token's unique_name claim supplies the student code for the view model's login.
 * After sign-in, user settings and the student are fetched, stored and used to build the intent
 * that leaves this screen. Each step reacts to LiveData from OAuthLoginViewModel, and the fields
 * isAutoLogin and userSettingResponse decide which branch later observers take.
 */
package whiz.android.dpuplus.presentation.login

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.telephony.TelephonyManager
import android.view.View
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.GsonBuilder
import kotlinx.android.synthetic.main.activity_oauth_login.*
import org.jetbrains.anko.alert
import org.jetbrains.anko.indeterminateProgressDialog
import st.lowlevel.storo.Storo
import unnamed.DateDeserializer
import com.auth0.android.jwt.JWT
import unnamed.USparkActivity
import unnamed.UserSetting
import unnamed.UserSettingResponse
import unnamed.ComponentFactoryKt.createInjectionComponent
import unnamed.SessionStorageKt.getPostAuthenticationIntent
import unnamed.SessionStorageKt.logout
import unnamed.ApiUtilityKt.registerHeader
import unnamed.SessionStorageKt.retrieveAuthenticationInformation
import unnamed.SessionStorageKt.retrieveDeviceID
import unnamed.SessionStorageKt.retrieveStudent
import unnamed.ContextUtilsKt.saveAppSetting
import unnamed.ContextUtilsKt.saveAppSettingResponse
import unnamed.SessionStorageKt.saveAuthenticationInformation
import unnamed.SessionStorageKt.saveDeviceID
import unnamed.SessionStorageKt.saveIdToken
import unnamed.SessionStorageKt.saveStudent
import unnamed.AlertUtilityKt.showApiResponseAlert
import whiz.android.dpuplus.USparkApp
import whiz.android.dpuplus.prd.R

class OAuthLoginActivity : AppCompatActivity() {

    /**
     * Optional extra passed on to the post-authentication intent; it is an empty string when the
     * extra is absent.
     */
    private val deeplink by lazy { intent.getStringExtra("deepLink") ?: "" }

    /**
     * Request code whose result only re-registers the header from the stored access token.
     */
    private val REQUEST_ADFS_LOGIN = 998

    /**
     * The injection component fills the view model on first access, which happens in onCreate
     * through observeView.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(OAuthLoginViewModel::class.java).also {
            createInjectionComponent(this).inject(it)
        }
    }

    /**
     * One dialog shared by every loading flag that observeView watches.
     */
    private val loadingDialog by lazy {
        indeterminateProgressDialog(getString(R.string.general_alertmessage_pleasewait_title)) {}
    }

    /**
     * Set only by the userSetting observer; navigateToMainActivity does nothing until it holds a
     * value.
     */
    private lateinit var userSettingResponse: UserSettingResponse

    /**
     * Observers are registered first, then the version check starts the chain of view-model calls.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_oauth_login)
        tvVersion.text = getString(R.string.login_version, "5.7.2")
        tvLoginBypass.visibility = View.GONE

        observeView()
        observeData()
        observeError()

        viewModel.checkAppVersion()
    }


    /**
     * Chooses the branch taken when authentication information arrives: fetch the student only, or
     * run the full first sign-in path.
     */
    private var isAutoLogin = false

    private val PASSCODE_REQUEST_CODE = 2

    /**
     * Returns false when nothing is stored, so the caller shows the login button; otherwise it
     * reuses the stored access token without a web login.
     */
    private fun initAutoLogin(): Boolean {
        retrieveAuthenticationInformation(this) ?: return false
        isAutoLogin = true
        // A start of the app: the first screen after sign-in asks for the access code when one is set.
        USparkActivity.setLockPending(true)
        val accessToken = retrieveAuthenticationInformation(this)?.accessToken ?: ""
        // The header is registered before the settings fetch is started.
        registerHeader(accessToken)
        viewModel.fetchUserSetting()
        registerNotificationToken()
        return true
    }

    private fun showLoginButton() {
        tvLogin.visibility = View.VISIBLE
        // The listener is set again on each call; this happens after a login error too, so a retry
        // starts the web view again.
        tvLogin.setOnClickListener {

            val intent = Intent(this, LoginAdfsWebViewActivity::class.java)
            // The result returns to onActivityResult with PASSCODE_REQUEST_CODE.
            startActivityForResult(intent, PASSCODE_REQUEST_CODE)

        }
    }

    private fun login(studentCode: String) {
        // Any exception while reading the operator name falls back to an empty string, so login
        // still proceeds.
        val operatorName = try {
            val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            telephonyManager.networkOperatorName
        } catch (e: Exception) {
            ""
        }
        val deviceId = retrieveDeviceID(this)
        viewModel.login(studentCode, deviceId, operatorName)

    }

    private fun observeData() {
        viewModel.appVersion.observe(this, Observer { data ->

            data?.let {
                // versionCode is parsed with toInt, which throws NumberFormatException for
                // non-numeric text.
                if (viewModel.isSupportedVersion(data.versionCode.toInt())) {

                    if (!initAutoLogin()) {
                        showLoginButton()
                    }

                } else {
                    // For an unsupported version, the alert cannot be dismissed; Update opens the
                    // store listing and finishAffinity closes every activity in the task.
                    alert(getString(R.string.general_app_update_warning)) {

                        titleResource = R.string.general_app_update_warning_title
                        isCancelable = false
                        setFinishOnTouchOutside(false)
                        positiveButton(getString(R.string.general_alertchoice_update)) {
                            startActivity(
                                    Intent(Intent.ACTION_VIEW,
                                            Uri.parse("market://details?id=whiz.android.dpuplus.prd")
                                    )
                            )
                            finishAffinity()
                        }

                    }.show()
                }
            }
        })

        // When the view model offers several student codes, the user picks one and login runs
        // again with that code.
        viewModel.studentCodes.observe(this, Observer { studentList ->
            studentList?.let {
                alert {

                    isCancelable = false
                    items(studentList) { _, code, _ -> login(code) }

                }.show()
            }
        })

        // During auto-login only the student is fetched. On a fresh sign-in, the notification
        // token is registered, the Storo cache is cleared and settings are fetched, and the
        // settings observers then fetch the student.
        viewModel.authenticationInformation.observe(this, Observer { authenticationInformation ->
            authenticationInformation?.let {
                saveAuthenticationInformation(this, it)
                registerHeader(it.accessToken)
                if (isAutoLogin) {
                    viewModel.fetchStudent(false)
                } else {
                    registerNotificationToken()
                    Storo.clear()
                    viewModel.fetchUserSetting()

                }

            }
        })

        viewModel.student.observe(this, Observer { student ->
            student?.let {
                // The device ID from the student record replaces the stored one before navigation.
                saveStudent(this, it)
                saveDeviceID(this, it.deviceId)
                navigateToMainActivity()
            }

        })

        // If settings cannot be fetched, default settings are saved and the flow still continues
        // to the student fetch.
        viewModel.userSettingError.observe(this, Observer { message ->
            message?.let {
                saveAppSetting(this, UserSetting())
                viewModel.fetchStudent(false)
            }
        })

        viewModel.userSetting.observe(this, Observer { userSetting ->
            userSetting?.let {

                // Stored before parsing so navigation can use the raw response even though parsing
                // may fail below.
                userSettingResponse = it

                try {
                    val result = it.userSetting

                    val gson = GsonBuilder()
                            .registerTypeAdapterFactory(DateDeserializer())
                            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                            .create()

                    // The settings arrive as a JSON string inside the response and are parsed here
                    // with the date format above.
                    val data = gson.fromJson(result, UserSetting::class.java)

                    saveAppSetting(this, data)
                    saveAppSettingResponse(this, userSettingResponse)
                    viewModel.fetchStudent(false)
                } catch (e: Exception) {
                    // On a parse or save failure, defaults are sent through updateUserSetting
                    // instead of fetching the student here.
                    viewModel.updateUserSetting(UserSetting())
                }
            }
        })

        viewModel.idToken.observe(this, Observer { IdToken ->
            IdToken?.let {

                val idToken = it.idToken
                saveIdToken(this, idToken)
                // The JWT library decodes the token locally and throws on a malformed token; a
                // missing unique_name claim yields an empty student code.
                val jwt = JWT(idToken)
                val studentCode = jwt.getClaim("unique_name").asString() ?: ""

                login(studentCode)

            }
        })
    }

    private fun navigateToMainActivity() {
        // Both the settings response and a stored student are required; finishAffinity then
        // removes the login screens from the task.
        if (::userSettingResponse.isInitialized) {
            retrieveStudent(this)?.let { student ->

                startActivity(getPostAuthenticationIntent(this, userSettingResponse, student, deeplink))
                finishAffinity()
            }
        }
    }

    private fun observeView() {
        listOf(
                viewModel.loadingState.appVersion,
                viewModel.loadingState.login,
                viewModel.loadingState.accessToken,
                viewModel.loadingState.userSetting,
                viewModel.loadingState.student
        ).forEach { dataListener ->

            dataListener.observe(this, Observer {
                // Every flag drives the same dialog, so any flag turning false dismisses it even
                // while another is still true.
                if (it == true) {
                    loadingDialog.show()
                } else {
                    loadingDialog.dismiss()
                }
            })

        }
    }

    private fun observeError() {
        viewModel.loginError.observe(this, Observer { errorApi ->
            errorApi?.let {
                // After the alert, the login button is shown again so the user can retry.
                showApiResponseAlert(this, it) {}
                showLoginButton()
            }
        })

        viewModel.apiError.observe(this, Observer {

            it?.let {
                // A 401 shows a non-cancelable session-expired alert that logs out on OK; other
                // errors show the generic API alert.
                if (it.statusCode == 401) {
                    alert(getString(R.string.general_alertmessagae_session_expired)) {
                        isCancelable = false
                        setFinishOnTouchOutside(false)
                        positiveButton(android.R.string.ok) {
                            logout(this@OAuthLoginActivity)
                        }
                    }.show()

                } else {
                    showApiResponseAlert(this, it) {}
                }
            }

        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // A cancelled result is handled first, whatever the request code.
        if (resultCode == Activity.RESULT_CANCELED) {

            alert(getString(R.string.login_fail_message)) {
                positiveButton(android.R.string.ok) {

                }
            }.show()

        }

        else if (requestCode == PASSCODE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {

            // The redirect URI from the web view is passed as text; a null data or URI becomes the
            // text null.
            val url = data?.data.toString()
            viewModel.requestAccessToken(USparkApp.CLIENT_ID, USparkApp.CLIENT_SECRET, USparkApp.USPARK_ID, USparkApp.ADFS_ISSUER, USparkApp.ANDROD_REDIRECT_URL, url)
        } else if (requestCode == REQUEST_ADFS_LOGIN) {

            retrieveAuthenticationInformation(this)?.let {
                registerHeader(it.accessToken)
            }
        }

    }

    private fun registerNotificationToken() {
        val deviceId = retrieveDeviceID(this)
        // The device ID is read before the asynchronous token request; only the success callback
        // is handled, and it sends the token with that ID.
        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener {
            viewModel.registerNotificationToken(deviceId, it.token)
        }
    }

}
