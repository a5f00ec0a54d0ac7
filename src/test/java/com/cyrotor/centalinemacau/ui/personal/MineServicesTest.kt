/*
 * Exercises the services reached from the mine tab's menu against the backend BackendRule serves
 * for each test: notification modules and their items, valuation requests and records, 360
 * shooting bookings (accepted and refused) and invitations. Each test opens a service by its menu
 * key through PersonalFragmentTest.open. It then builds each further screen from the intent the
 * previous one recorded and fills forms as a user would. Finally it polls with await for lists,
 * backend collections, toasts or the screen's finishing. Some tests first add records to the
 * backend's collections, or serve an edited copy of its data folder, before opening anything.
 */
package com.cyrotor.centalinemacau.ui.personal

import android.widget.TextView
import app.invite.InvitedPersonCell
import app.util.KvStore
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.await
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.cells
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.holder
import com.cyrotor.centalinemacau.ui.main.BackendRule
import com.cyrotor.centalinemacau.ui.main.MainActivityTest
import com.cyrotor.centalinemacau.ui.personal.PersonalFragmentTest.Companion.mineTab
import com.cyrotor.centalinemacau.ui.personal.PersonalFragmentTest.Companion.open
import com.cyrotor.centalinemacau.ui.personal.evaluation.EvaluationActivity
import com.cyrotor.centalinemacau.ui.personal.evaluation.EvaluationApplyFragment
import com.cyrotor.centalinemacau.ui.personal.evaluation.EvaluationRecordFragment
import com.cyrotor.centalinemacau.ui.personal.extension.MyExtensionActivity
import com.cyrotor.centalinemacau.ui.personal.notification.SystemNotificationListActivity
import com.cyrotor.centalinemacau.ui.personal.notification.detail.SystemNotificationDetailActivity
import com.cyrotor.centalinemacau.ui.personal.notification.detail.TodoDetailActivity
import com.cyrotor.centalinemacau.ui.personal.take360.Take360Activity
import evaluation.ui.EvaluationRecordCell
import notification.NotificationDetailCell
import org.junit.Assert.assertEquals
import com.cyrotor.centalinemacau.ui.personal.PersonalFragmentTest.Companion.tap
import com.cyrotor.centalinemacau.ui.personal.PersonalFragmentTest.Companion.relayout
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.shown
import com.cyrotor.centalinemacau.widgets.CalendarAndDateDialogFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The mine tab's services, each from its menu entry: notifications, valuation, 360 shooting, invitations. */
@RunWith(RobolectricTestRunner::class)
class MineServicesTest {
    /**
     * BackendRule starts a backend from the shipped data folder before each test and stops it
     * afterwards. A test that needs other data calls serve with its own copy.
     */
    @get:Rule val backend = BackendRule()

    @Test
    fun aNotificationModuleListsItsItemsAndAToDoOpensItsDetail() {
        val list = open(mineTab(), "SystemMessageList", SystemNotificationListActivity::class.java)
        // The list loads after the backend answers, and the test waits until all three modules are
        // shown.
        await("modules") { cells(list.binding.listView).size == 3 }
        // The first row starts below the toolbar, not under its title.
        val first = holder(list.binding.listView, 0)
        // The row is laid out again first, so its window position is real before it is compared.
        PersonalFragmentTest.relayout(first)
        val row = IntArray(2).also { first.getLocationInWindow(it) }[1]
        // The toolbar's bottom is its window y plus its height. For example, a bar at y 0 that is
        // 56 pixels tall needs the row at y 56 or lower.
        val bar = IntArray(2).also { list.binding.toolbar.getLocationInWindow(it) }[1] + list.binding.toolbar.height
        assertTrue(row >= bar)
        tap(first)
        val detail = Robolectric.buildActivity(SystemNotificationDetailActivity::class.java,
            MainActivityTest.nextStarted(list, SystemNotificationDetailActivity::class.java)).setup().get()
        // The detail page takes its title from the tapped module, which here is the first one.
        assertEquals("To-do", detail.binding.titleText.text.toString())
        await("the module's items") { cells(detail.binding.listView).size == 1 }
        holder(detail.binding.listView, 0).performClick()
        val todo = Robolectric.buildActivity(TodoDetailActivity::class.java,
            MainActivityTest.nextStarted(detail, TodoDetailActivity::class.java)).setup().get()
        await("to-do") { cells(todo.binding.listView).isNotEmpty() }
        // single() fails unless the to-do list holds exactly one cell, and the cast checks that
        // the cell is a notification detail.
        assertEquals("Viewing request: Harbour View", (cells(todo.binding.listView).single() as NotificationDetailCell).response.title)
    }

    @Test
    fun aValuationIsAppliedForWithTheUsersPhoneAndEarlierOnesAreListed() {
        val main = mineTab()
        // The record belongs to the logged-in user through the USER_KEY_ID that login stored. It
        // is added before the screen opens, so the records page has an earlier valuation to list.
        backend.collection("evaluation").add(mutableMapOf("KeyId" to "E1", "UserKeyId" to KvStore.getString("USER_KEY_ID"),
            "PropertyName" to "Lotus Court 3B", "UserName" to "Ben Ho", "EvaMoney" to "5200000", "IsEva" to true))
        val evaluation = open(main, "Valuation", EvaluationActivity::class.java)
        // Page 1 of the pager holds the records and page 0 holds the application form, as the
        // later switch back shows.
        evaluation.binding.pager.currentItem = 1
        // Right after the page switch, the records fragment or its view may not exist yet. Hence
        // the null view check inside the poll.
        await("records") {
            evaluation.supportFragmentManager.fragments.filterIsInstance<EvaluationRecordFragment>()
                .any { it.view != null && cells(it.bindingView.recyclerView).isNotEmpty() }
        }
        val records = evaluation.supportFragmentManager.fragments.filterIsInstance<EvaluationRecordFragment>().single()
        assertEquals("Lotus Court 3B", (cells(records.bindingView.recyclerView).single() as EvaluationRecordCell).response.propertyName)

        evaluation.binding.pager.currentItem = 0
        val form = evaluation.supportFragmentManager.fragments.filterIsInstance<EvaluationApplyFragment>().single()
        with(form.bindingView) {
            // The form fills in the logged-in user's phone after loading. Typing before that could
            // be overwritten.
            await("phone filled in") { phone.text.toString() == "66001234" }
            inputOne.setText("Harbour View 12A")
            inputTwo.setText("Ben Ho")
            checkBox.isChecked = true
            submit.performClick()
        }
        await("applied") { evaluation.isFinishing }
        // last() takes the newest valuation. It must carry the typed property name and the
        // logged-in user's phone number, which the form filled in and no test line typed.
        val applied = backend.collection("evaluation").last()
        assertEquals("Harbour View 12A", applied["PropertyName"])
        assertEquals("66001234", applied["MobileNumber"])
        // Listed again (the menu entry tapped a second later), the new record shows the day it was applied for.
        Thread.sleep(1_100)
        val again = open(main, "Valuation", EvaluationActivity::class.java)
        again.binding.pager.currentItem = 1
        lateinit var list: androidx.recyclerview.widget.RecyclerView
        // also assigns list to each recycler the poll checks. any stops at the first match, so
        // after the poll list is the recycler holding both the added record and the new one.
        await("the new record") {
            again.supportFragmentManager.fragments.filterIsInstance<EvaluationRecordFragment>()
                .any { it.view != null && cells(it.bindingView.recyclerView.also { r -> list = r }).size == 2 }
        }
        // The new record's position is looked up rather than assumed. If no cell matches,
        // indexOfFirst gives -1 and holder fails the test.
        val row = holder(list, cells(list).indexOfFirst { (it as EvaluationRecordCell).response.propertyName == "Harbour View 12A" })
        // LocalDate.now() prints as year-month-day, so the apply time must end in a colon and
        // today's date in that form.
        assertTrue(row.findViewById<TextView>(R.id.tv_apply_time).text.endsWith(":" + java.time.LocalDate.now()))
    }

    @Test
    fun a360ShootingIsRequestedForAnEstateAndATime() {
        val take = open(mineTab(), "Shooting360", Take360Activity::class.java)
        with(take.binding) {
            await("phone filled in") { phone.text.toString() == "66001234" }
            inputName.setText("Harbour View 12A")
            inputPhone.setText("Ben Ho")
            tap(timeOfAppointment)
            // The test waits only until the calendar dialog is attached. It then writes the time
            // text directly instead of picking it in the calendar.
            await("calendar") { take.supportFragmentManager.fragments.any { it is CalendarAndDateDialogFragment } }
            timeOfAppointment.text = "2026-12-20 10:00"
            checkBox.isChecked = true
            tap(submit)
        }
        await("requested") { take.isFinishing }
        // The newest booking in the backend must carry the typed estate and the time exactly as
        // written in the field.
        val request = backend.collection("searchbyvideo").last()
        assertEquals("Harbour View 12A", request["PropertyName"])
        assertEquals("2026-12-20 10:00", request["BookTime"])
    }

    @Test
    fun a360ShootingRequestThatIsRefusedKeepsTheForm() {
        // The stand-in refuses the booking: it answers success false.
        val data = MainActivityTest.copyOfData("take360-refused")
        val routes = data.resolve("routes.json").toFile()
        // The match includes the line break and two-space indent. Only a routes.json laid out
        // exactly so has the searchbyvideo route's op changed.
        routes.writeText(routes.readText().replace("\"op\": \"add\",\n  \"collection\": \"searchbyvideo\"",
            "\"op\": \"refuse\",\n  \"collection\": \"searchbyvideo\""))
        // Served before the mine tab opens, so the booking request reaches the edited routes.
        backend.serve(data.toFile())
        val take = open(mineTab(), "Shooting360", Take360Activity::class.java)
        with(take.binding) {
            await("phone filled in") { phone.text.toString() == "66001234" }
            inputName.setText("Harbour View 12A")
            inputPhone.setText("Ben Ho")
            timeOfAppointment.text = "2026-12-20 10:00"
            checkBox.isChecked = true
            tap(submit)
        }
        await("the error shows") { ShadowToast.getTextOfLatestToast() == take.getString(R.string.command_service_error) }
        // A refused booking leaves the screen open with the typed estate still in its field.
        assertFalse(take.isFinishing)
        assertEquals("Harbour View 12A", take.binding.inputName.text.toString())
    }

    @Test
    fun myExtensionShowsMyCodeAndWhomIInvitedAndBindsMyInviter() {
        // This user record has the logged-in phone and its own MineCode. The invitation record
        // below is keyed to that code, so the page has one invited person to list.
        backend.collection("appuser").add(mutableMapOf("KeyId" to "U100", "Phone" to "66001234", "AreaCode" to "853",
            "MobileNumber" to "66001234", "MobileArea" to "853", "IMaccid" to "U100", "Name" to "Ben Ho", "MineCode" to "BEN100",
            "Favorite" to 0, "Whole" to 0))
        backend.collection("invitation").add(mutableMapOf("KeyId" to "U200", "Code" to "BEN100", "Name" to "Carol Wu"))
        val extension = open(mineTab(), "Invitation", MyExtensionActivity::class.java)
        with(extension.binding) {
            // While the adapter is null, the let gives null, which never equals 1, so polling goes
            // on until the list is set up.
            await("invited people") { recyclerView.adapter?.let { cells(recyclerView).size } == 1 }
            assertEquals("BEN100", textView2.text.toString())
            assertEquals("Carol Wu", (cells(recyclerView).single() as InvitedPersonCell).person.name)
            // Laying out the root gives the views sizes and positions before shown checks them.
            relayout(root)
            assertTrue("my code and whom I invited show", listOf(textView2, textView3, recyclerView.getChildAt(0)).all { shown(it) })

            editText.setText("CS001")
            tap(button)
        }
        // The dialog with the inviter's name appears only after the backend has looked up the
        // typed code. The safe call covers the time before any dialog exists.
        await("inviter found") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.inviterName) != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Ada Lei", dialog.findViewById<TextView>(R.id.inviterName).text.toString())
        dialog.findViewById<TextView>(R.id.btn_confirm).performClick()
        // Binding adds an invitation record that ties the typed code to the user's key id.
        await("bound") { backend.collection("invitation").any { it["Code"] == "CS001" && it["KeyId"] == "U100" } }
        // The user holds the inviter's code from then on, as the app reads the user again.
        assertEquals("CS001", backend.collection("appuser").first { it["KeyId"] == "U100" }["SuperiorCode"])
        // The code's input gives way to the inviter.
        await("the input hides") { !extension.binding.editText.isShown && extension.binding.profile.root.isShown }
    }
}
