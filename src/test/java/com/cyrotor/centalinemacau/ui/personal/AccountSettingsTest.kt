/*
 * Drives the user's and the agent's settings screens under Robolectric against the backend that
 * BackendRule starts for each test. Each test reaches the settings from the mine tab, builds every
 * further screen from the intent the previous one recorded, taps as a user does, then polls with
 * await until the backend's collections, KvStore or the views show the change. AppCompat's night
 * mode and WorkManager outlive a single test in the JVM, so start and stop set them up and put
 * them back around each test. pickDarkMode and confirm are steps shared by several tests.
 */
package com.cyrotor.centalinemacau.ui.personal

import android.content.DialogInterface
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import app.util.isDarkMode
import app.util.KvStore
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.personal.setting.SettingUserActivity
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.personal.setting.SettingAgentActivity
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.await
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.shown
import com.cyrotor.centalinemacau.ui.login.LoginActivityTest
import com.cyrotor.centalinemacau.ui.main.BackendRule
import com.cyrotor.centalinemacau.ui.main.MainActivity
import com.cyrotor.centalinemacau.ui.main.MainActivityTest
import com.cyrotor.centalinemacau.ui.personal.PersonalFragmentTest.Companion.mine
import com.cyrotor.centalinemacau.ui.personal.PersonalFragmentTest.Companion.mineTab
import com.cyrotor.centalinemacau.ui.personal.PersonalFragmentTest.Companion.tap
import com.cyrotor.centalinemacau.ui.personal.feedback.FeedbackActivity
import com.cyrotor.centalinemacau.widgets.UIModeBottomSheetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** The user's settings, opened from the mine tab: feedback, a new phone, the dark mode, clearing the cache, logging out, unregistering; the agent's dark mode. */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest {
    @get:Rule val backend = BackendRule()
    /**
     * Read when the test instance is built, before the test changes anything, so stop can put back
     * the process-wide default that setDefaultNightMode would otherwise carry into the next test.
     */
    private val nightMode = AppCompatDelegate.getDefaultNightMode()

    @Before
    fun start() {
        // Paired with stopWorkManager in stop.
        PersonalFragmentTest.startWorkManager()
        // The screens of earlier tests in this JVM stay registered with AppCompat (a static list), where a phone has
        // none of them: the mode change would recreate them.
        org.robolectric.util.ReflectionHelpers.getStaticField<MutableCollection<*>>(AppCompatDelegate::class.java, "sActivityDelegates").clear()
    }

    @After
    fun stop() {
        // An @After method runs even when an assertion has failed, so a test that switched to dark
        // mode still leaves the next one in the mode it began with.
        AppCompatDelegate.setDefaultNightMode(nightMode)
        PersonalFragmentTest.stopWorkManager()
    }

    /**
     * Opens the user settings as a user does. Tapping the avatar row on the mine tab records a
     * start intent, nextStarted picks it out past any other starts, and setup takes the new screen
     * through create, start and resume.
     */
    private fun settings(main: MainActivity): SettingUserActivity {
        tap(mine(main).bindingView.imgUserInfo)
        val intent = MainActivityTest.nextStarted(main, SettingUserActivity::class.java)
        return Robolectric.buildActivity(SettingUserActivity::class.java, intent).setup().get()
    }

    /** Display mode -> Dark: the mode applies and the screen stays, its sheet open (AppCompat recreates no settings screen). */
    private fun pickDarkMode(settings: AppCompatActivity, modeRow: View) {
        tap(modeRow)
        // The sheet is attached only after the tap's work has run, so the test polls for it rather
        // than reading the fragment list once.
        await("mode sheet") { settings.supportFragmentManager.fragments.any { it is UIModeBottomSheetFragment } }
        // single() fails if no sheet or more than one sheet is attached, so a sheet opened twice
        // is caught here.
        val sheet = settings.supportFragmentManager.fragments.filterIsInstance<UIModeBottomSheetFragment>().single()
        val dark = sheet.requireView().findViewById<View>(R.id.darkModeSwitch)
        assertTrue("the switch shows", shown(dark))
        dark.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Both stores must agree. KvStore keeps the chosen mode under "UI_MODE" (1 after picking
        // dark, with 0 as the fallback when nothing is stored), and AppCompat holds the
        // process-wide default.
        assertEquals(1, KvStore.getInt("UI_MODE", 0))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The screen must be dark yet neither destroyed nor recreated, and its sheet must still be
        // resumed. A recreate would destroy both.
        assertTrue(settings.isDarkMode() && !settings.isDestroyed && sheet.isResumed)
        sheet.dismiss()
    }

    private fun confirm() {
        // The dialog shows only after the tap has been handled. Until then getLatestAlertDialog
        // may return null, which the safe call turns into a false.
        await("dialog") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun theUserSendsFeedbackChangesThePhoneAndTheModeThenLogsOut() {
        val settings = settings(mineTab())
        val view = settings.binding
        // The settings screen fills in the phone number after the backend answers, so the test
        // waits before going on.
        await("phone shown") { view.labelFour.text.contains("66001234") }

        tap(view.tvFeedback)
        val feedbackScreen = Robolectric.buildActivity(FeedbackActivity::class.java,
            MainActivityTest.nextStarted(settings, FeedbackActivity::class.java)).setup()
        val feedback = feedbackScreen.get()
        feedback.binding.content.setText("The map opens slowly")
        tap(feedback.binding.submit)
        // The field's top must be at or below the toolbar's bottom edge, so the bar does not cover
        // the field.
        assertTrue("the field stands below the bar", feedback.binding.content.top >= feedback.binding.toolbar.bottom)
        // The submit counts only once the backend's feedback collection holds a record whose
        // Reason is the typed text. The cleared field is checked after that.
        await("feedback kept") { backend.collection("feedback").any { it["Reason"] == "The map opens slowly" } }
        await("field cleared") { feedback.binding.content.text.toString().isEmpty() }

        tap(view.actvPhone)
        val modifyScreen = Robolectric.buildActivity(UserPhoneModifyActivity::class.java,
            MainActivityTest.nextStarted(settings, UserPhoneModifyActivity::class.java)).setup()
        val modify = modifyScreen.get()
        with(modify.binding) {
            etPhone.setText("66005678")
            btnGetCode.performClick()
            await("code sent") { !btnGetCode.isEnabled }
            // The code is read back from the backend's "codes" collection. last takes the newest
            // record for the new number and throws if none exists, which fails the test.
            etVerify.setText(backend.collection("codes").last { it["Phone"] == "66005678" }["Code"] as String)
            btnLogin.performClick()
        }
        await("phone changed") { modify.isFinishing }
        // the closed screens are gone before the mode changes, as on a phone
        feedbackScreen.pause().stop().destroy()
        modifyScreen.pause().stop().destroy()
        // The backend's user record is found by the key id that login stored in KvStore. single
        // also fails when the id matches more than one record.
        assertEquals("66005678", backend.collection("appuser").single { it["KeyId"] == KvStore.getString("USER_KEY_ID") }["MobileNumber"])
        await("new phone shown") { view.labelFour.text.contains("66005678") }

        pickDarkMode(settings, view.tvUIMode)
        assertEquals(Color.WHITE, view.tvAvatar.currentTextColor)
        // The phone number reads on the black rows (contrast 4.5:1 at least).
        assertTrue((Color.luminance(view.labelFour.currentTextColor) + 0.05) / 0.05 >= 4.5)

        // The cache label is compared with formatFileSize of 0 bytes for this context, so the
        // check follows the platform's wording and locale.
        tap(view.clClearCache)
        confirm()
        await("cache cleared") { view.tvCache.text.toString() == android.text.format.Formatter.formatFileSize(settings, 0L) }

        tap(view.mbLogout)
        confirm()
        await("logged out") { settings.isFinishing }
        // getInt returns its fallback -1 when nothing is stored, so -1 means logout removed the
        // user type.
        assertEquals(-1, KvStore.getInt("USER_TYPE", -1))
    }

    @Test
    fun feedbackThatFailsStaysInTheField() {
        // The stand-in keeps no feedback: the submit fails.
        val data = MainActivityTest.copyOfData("feedback-fails")
        val routes = data.resolve("routes.json").toFile()
        // Only the copy's route table changes, so the shipped data folder and the other tests are
        // untouched. The feedback path is replaced, so the app's request matches no route.
        routes.writeText(routes.readText().replace("/CenMacauCMSV4/api/App/SaveReportingRecordSystem", "/none"))
        // Called before the mine tab opens, so every request in this test goes to the backend that
        // serves the changed copy.
        backend.serve(data.toFile())
        val settings = settings(mineTab())
        tap(settings.binding.tvFeedback)
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java,
            MainActivityTest.nextStarted(settings, FeedbackActivity::class.java)).setup().get()
        feedback.binding.content.setText("The map opens slowly")
        tap(feedback.binding.submit)
        // The expected text is the app's own command_service_error string resource, so the check
        // holds in any locale.
        await("the error shows") { ShadowToast.getTextOfLatestToast() == feedback.getString(R.string.command_service_error) }
        // After the failure the typed text must still be in the field, ready to send again.
        assertEquals("The map opens slowly", feedback.binding.content.text.toString())
    }

    @Test
    fun anAgentPicksTheDarkModeAndTheAppGoesOn() {
        val main = MainActivityTest.launch()
        // Logs in as an agent, whose mine tab opens the agent's settings through the personal info
        // row.
        LoginActivityTest.logInAsAgent(main)
        tap(mine(main).bindingView.mbPersonalInfo)
        val settings = Robolectric.buildActivity(SettingAgentActivity::class.java,
            MainActivityTest.nextStarted(main, SettingAgentActivity::class.java)).setup().get()
        pickDarkMode(settings, settings.binding.tvUIMode)
        assertEquals(Color.WHITE, settings.binding.tvCnName.currentTextColor)
        // The main screen below takes the mode as it stands, its home's coupon dialog still open.
        assertTrue(main.isDarkMode() && !main.isDestroyed)
        // The mine tab must still load the agent's name after the mode change, so the main screen
        // keeps working underneath.
        await("mine tab") { mine(main).bindingView.titleText.text.toString() == "Ada Lei" }
    }

    @Test
    fun unregisteringDeletesTheAccountAndLogsOut() {
        val main = mineTab()
        val settings = settings(main)
        tap(settings.binding.tvUnregister)
        val unregister = Robolectric.buildActivity(UnregisterAccountActivity::class.java,
            MainActivityTest.nextStarted(settings, UnregisterAccountActivity::class.java)).setup().get()
        // The box is ticked before submitting, and confirm then accepts the dialog that follows.
        unregister.binding.checkbox.isChecked = true
        unregister.binding.submit.performClick()
        confirm()
        // peek does not remove the intent, so nextStarted on the next line can still find the
        // MainActivity start.
        await("back to main") { shadowOf(unregister).peekNextStartedActivity() != null }
        MainActivityTest.nextStarted(unregister, MainActivity::class.java)
        // No backend user record with the logged-in phone may remain, so the account is gone from
        // the backend, not just logged out.
        assertTrue(backend.collection("appuser").none { it["Phone"] == "66001234" })
        await("logged out") { KvStore.getInt("USER_TYPE", -1) == -1 }
    }
}
