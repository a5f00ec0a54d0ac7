/*
 * Drives the login screen under Robolectric from the main screen. Tapping the mine tab, or a login
 * intent the caller already holds, yields the intent from which the login activity is built by
 * hand, while the main screen is paused and stopped beneath it. The helpers then find the current
 * form inside the login's NavHostFragment, fill it in and submit it. Once the login is finishing,
 * they restart the main screen, hand it the login's result code and resume it. The tests then
 * check what KvStore holds and what the mine tab and the agent settings screen show, and
 * HomeTabTest reuses logIn to sign users in.
 */
package com.cyrotor.centalinemacau.ui.login

import android.app.Activity
import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import app.util.KvStore
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.await
import com.cyrotor.centalinemacau.ui.main.BackendRule
import com.cyrotor.centalinemacau.ui.main.MainActivity
import com.cyrotor.centalinemacau.ui.main.MainActivityTest
import com.cyrotor.centalinemacau.ui.personal.PersonalFragment
import android.view.View
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.personal.setting.SettingAgentActivity
import com.cyrotor.centalinemacau.ui.personal.PersonalFragmentTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** From the mine tab into the login form: a phone and the code sent to it log the user in; an agent logs in with its number and password. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    /**
     * Serves the data the login calls hit; the first test reads the backend's "appuser" collection
     * back to compare the stored key.
     */
    @get:Rule val backend = BackendRule()

    @Test
    fun aPhoneAndItsCodeLogTheUserIn() {
        val main = MainActivityTest.launch()
        val login = logIn(main)
        // The login activity reports RESULT_OK to its caller once the code is accepted.
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertEquals(0, KvStore.getInt("USER_TYPE", -1))
        // single fails if no user, or more than one, was recorded with this phone, so this also
        // checks that the login created exactly one user.
        val user = backend.collection("appuser").single { it["Phone"] == "66001234" }
        assertEquals(user["KeyId"], KvStore.getString("USER_KEY_ID"))
        // Back from the login, the main screen must end up resumed on the fragment tagged "f4",
        // which the next line checks is the mine tab.
        await("mine tab") { main.supportFragmentManager.findFragmentByTag("f4")?.isResumed == true }
        assertTrue(main.supportFragmentManager.findFragmentByTag("f4") is PersonalFragment)
    }

    @Test
    fun aWrongCodeIsRefusedAndLeavesTheFormOpen() {
        val (_, login) = enterCode(MainActivityTest.launch(), "135790")
        // A refused code gives no result, so the toast text is the only signal the test can wait
        // for.
        await("refused") { ShadowToast.getTextOfLatestToast() == "verification code is wrong" }
        assertFalse(login.isFinishing)
        // -1 is the default passed to getInt, so this shows that no user type was stored.
        assertEquals(-1, KvStore.getInt("USER_TYPE", -1))
    }

    @Test
    fun anAgentLogsInWithItsNumberAndPasswordAndOpensItsSettings() {
        val main = MainActivityTest.launch()
        logInAsAgent(main)
        // A phone login leaves USER_TYPE at 0, while an agent login leaves it at 1.
        assertEquals(1, KvStore.getInt("USER_TYPE", -1))
        assertEquals("S001", KvStore.getString("USER_KEY_ID"))

        val mine = PersonalFragmentTest.mine(main)
        await("agent's mine tab") { mine.bindingView.titleText.text.toString() == "Ada Lei" }
        assertEquals(View.VISIBLE, mine.bindingView.cvStaff.visibility)
        mine.bindingView.mbPersonalInfo.performClick()
        // WorkManager is started before the settings screen is built and stopped in finally, so a
        // failed assertion does not leave it running into the next test.
        PersonalFragmentTest.startWorkManager()
        try {
            val settings = Robolectric.buildActivity(SettingAgentActivity::class.java,
                MainActivityTest.nextStarted(main, SettingAgentActivity::class.java)).setup().get()
            await("agent settings") { settings.binding.tvCnName.text.toString() == "Ada Lei" }
            assertEquals("66001234", settings.binding.tvPhone.text.toString())
        } finally {
            PersonalFragmentTest.stopWorkManager()
        }
    }

    companion object {
        /**
         * Taps the mine tab logged out, logs in there with a phone and the code the stand-in holds for it: a new
         * user's (66001234, 246810), or the shipped user's (66002468, 802468); or in the login screen [opened] by another tap.
         */
        @JvmStatic @JvmOverloads
        fun logIn(main: MainActivity, phone: String = "66001234", code: String = "246810", opened: Intent? = null): LoginActivity {
            val (intent, login) = enterCode(main, code, phone, opened)
            // Only a successful login finishes the activity; on a refused code this await throws
            // after its 15 s limit.
            await("logged in") { login.isFinishing }
            backTo(main, intent, login)
            return login
        }

        /** The main screen stops under the login screen, as on a phone ... */
        private fun stopUnder(main: MainActivity) {
            // The safe-call chain does nothing when the launched controller belongs to some other
            // activity or no controller exists.
            MainActivityTest.launched?.takeIf { it.get() === main }?.pause()?.stop()
        }

        /** ... and comes back with the login's result when it closes. */
        private fun backTo(main: MainActivity, intent: Intent, login: LoginActivity) {
            // restart runs before receiveResult and resume runs after it, the order in which a
            // device delivers a result before onResume. With no matching controller, only the
            // result is delivered.
            val controller = MainActivityTest.launched?.takeIf { it.get() === main }
            controller?.restart()
            shadowOf(main).receiveResult(intent, shadowOf(login).resultCode, Intent())
            controller?.resume()
        }

        /** Taps the mine tab logged out and logs in there as the stand-in's agent (agent1, agent1-pass). */
        @JvmStatic
        fun logInAsAgent(main: MainActivity): LoginActivity {
            main.binding.bottomNavigation.selectedItemId = R.id.navigation_mine
            val intent = MainActivityTest.nextStarted(main, LoginActivity::class.java)
            stopUnder(main)
            val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
            val host = login.supportFragmentManager.findFragmentById(R.id.navLogin) as NavHostFragment
            // The navigation graph sets its primary fragment asynchronously, so the test waits for
            // the form instead of reading it at once.
            await("form") { host.childFragmentManager.primaryNavigationFragment is LoginUserFragment }
            (host.childFragmentManager.primaryNavigationFragment as LoginUserFragment).bindingView.btnAgentLogin.performClick()
            await("agent form") { host.childFragmentManager.primaryNavigationFragment is LoginAgentFragment }
            with((host.childFragmentManager.primaryNavigationFragment as LoginAgentFragment).bindingView) {
                etAgentNo.setText("agent1")
                // Login stays disabled while only the agent number is filled in.
                assertFalse(mbLogin.isEnabled)
                etAgentPassword.setText("agent1-pass")
                mbLogin.performClick()
            }
            await("logged in") { login.isFinishing }
            backTo(main, intent, login)
            return login
        }

        /** Taps the mine tab (unless a login screen was [opened]), has a code sent to [phone] and logs in with [code]. */
        private fun enterCode(main: MainActivity, code: String, phone: String = "66001234", opened: Intent? = null): Pair<Intent, LoginActivity> {
            if (opened == null) main.binding.bottomNavigation.selectedItemId = R.id.navigation_mine
            // When a login intent is passed in, the tab is not tapped and the caller's intent is
            // used in place of a newly started one.
            val intent = opened ?: MainActivityTest.nextStarted(main, LoginActivity::class.java)
            stopUnder(main)
            val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
            val host = login.supportFragmentManager.findFragmentById(R.id.navLogin) as NavHostFragment
            await("form") { host.childFragmentManager.primaryNavigationFragment is LoginUserFragment }
            val form = host.childFragmentManager.primaryNavigationFragment as LoginUserFragment
            with(form.bindingView) {
                etPhone.setText(phone)
                assertTrue(btnGetCode.isEnabled)
                btnGetCode.performClick()
                // The get-code button turns disabled once the request is made, which is the sign
                // that a code was sent.
                await("code sent") { !btnGetCode.isEnabled }
                etVerify.setText(code)
                agreeCheckBox.isChecked = true
                btnLogin.performClick()
            }
            // The intent is returned with the activity so that backTo can deliver the result
            // against the same intent.
            return intent to login
        }
    }
}
