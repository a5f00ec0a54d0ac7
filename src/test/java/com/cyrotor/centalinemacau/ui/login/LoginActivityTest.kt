package com.cyrotor.centalinemacau.ui.login

import android.app.Activity
import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import app.util.KvStore
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.await
import com.cyrotor.centalinemacau.ui.main.MainActivity
import com.cyrotor.centalinemacau.ui.main.MainActivityTest
import com.cyrotor.centalinemacau.ui.personal.PersonalFragment
import config.ApiConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.backend.StubBackend

/** From the mine tab into the login form: a phone and the code sent to it log the user in. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private lateinit var backend: StubBackend

    @Before
    fun start() {
        backend = StubBackend.start(StubBackend.dataFolder(), 0)
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY)
    }

    @Test
    fun aPhoneAndItsCodeLogTheUserIn() {
        val main = MainActivityTest.launch()
        val login = logIn(main)
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertEquals(0, KvStore.getInt("USER_TYPE", -1))
        val user = backend.collection("appuser").single { it["Phone"] == "66001234" }
        assertEquals(user["KeyId"], KvStore.getString("USER_KEY_ID"))
        await("mine tab") { main.supportFragmentManager.findFragmentByTag("f4")?.isResumed == true }
        assertTrue(main.supportFragmentManager.findFragmentByTag("f4") is PersonalFragment)
    }

    companion object {
        /** Taps the mine tab logged out, logs in there with the phone and code the stand-in holds (66001234, 246810). */
        @JvmStatic
        fun logIn(main: MainActivity): LoginActivity {
            main.binding.bottomNavigation.selectedItemId = R.id.navigation_mine
            val intent = MainActivityTest.nextStarted(main, LoginActivity::class.java)
            val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
            val host = login.supportFragmentManager.findFragmentById(R.id.navLogin) as NavHostFragment
            await("form") { host.childFragmentManager.primaryNavigationFragment is LoginUserFragment }
            val form = host.childFragmentManager.primaryNavigationFragment as LoginUserFragment
            with(form.bindingView) {
                etPhone.setText("66001234")
                assertTrue(btnGetCode.isEnabled)
                btnGetCode.performClick()
                await("code sent") { !btnGetCode.isEnabled }
                etVerify.setText("246810")
                agreeCheckBox.isChecked = true
                btnLogin.performClick()
            }
            await("logged in") { login.isFinishing }
            shadowOf(main).receiveResult(intent, shadowOf(login).resultCode, Intent())
            return login
        }
    }
}
