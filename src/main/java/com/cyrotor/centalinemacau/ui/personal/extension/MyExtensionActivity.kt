/*
 * Runs an invite-code screen: it shows the signed-in account's own code and the people invited
 * with it, lets a user look up and bind to an inviter by code, and shares or copies the code.
 * Saved-account data flows from observeUserInfo into loadSuperiorInviter and loadInvitedPersons. A
 * typed or intent-supplied code goes through checkInviteCode, a confirm dialog and
 * bindInvitedPerson, and ends in showInvitePerson, which swaps the input group for a profile card.
 * The observer sets userKeyId and isStaff, and later clicks and cell building read them. onResume
 * and onPause bracket page timing with StatService.
 */
package com.cyrotor.centalinemacau.ui.personal.extension

import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.BindInvitedPersonResponse
import com.cyrotor.centalinemacau.data.response.StaffInfoResponse
import com.cyrotor.centalinemacau.data.response.UserInfoResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login.AccountViewModel
import com.cyrotor.centalinemacau.ui.interaction.customer.detail.CustomerInteractionDetailActivity
import com.cyrotor.centalinemacau.vm.WxShareHistoryViewModel
import com.cyrotor.centalinemacau.widgets.share.WxShareBottomDialog
import com.cyrotor.centalinemacau.widgets.share.WxShareCallback
import com.squareup.moshi.Moshi
import dagger.hilt.android.AndroidEntryPoint
import app.binding.SearchPanelBinding
import image.ImageLoader
import app.invite.InvitedPersonCell
import kotlin.concurrent.thread
import app.util.applyButtonColors
import app.util.hideKeyboard
import app.util.objectObserver
import app.util.setGone
import app.util.setOnDebouncedClickListener
import app.util.setVisible
import app.util.shareWebPage
import app.util.toShareLinkContent
import app.util.showActivityToastMessage
import app.util.toDateOnly

@AndroidEntryPoint
class MyExtensionActivity: Hilt_MyExtensionActivity<SearchPanelBinding>() {

    private val accountViewModel by viewModels<AccountViewModel>()

    private val myExtensionViewModel by viewModels<MyExtensionViewModel>()
    private val wxShareHistoryViewModel by viewModels<WxShareHistoryViewModel>()
    private var inviteCode: String? = null

    /**
     * Set only for accounts with status 0, so it stays null for staff, and the bind button then
     * does nothing.
     */
    private var userKeyId: String? = null

    private lateinit var genericAdapter: CellListAdapter

    /**
     * Passed to every InvitedPersonCell built in fillInvitationPersons, so it must be set before
     * the list request returns.
     */
    private var isStaff: Boolean = false

    /**
     * Page name for the StatService start and end calls; it is resolved lazily because resources
     * are not usable before the activity is attached.
     */
    private val inviteCodeLabel by lazy { this.resources.getString(R.string.invite_code_activity_title) }

    /**
     * Gives the cell callbacks this activity's MyExtensionViewModel and the activity itself, so
     * each cell works against the same view model as the screen.
     */
    class InviteAdapter(
        private val activity: MyExtensionActivity,
        imageLoader: ImageLoader
    ) : CellCallbacks(imageLoader) {
        override val viewModelStore: ViewModel
            get() = activity.myExtensionViewModel
        override val activity2: FragmentActivity
            get() = activity
    }

    override fun inflate(): SearchPanelBinding {
        return SearchPanelBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pads the coordinator by the status-bar height so content starts below it, and returns
        // the insets unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.coordinatorLayout) { view, insets ->
            val topInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            view.setPadding(0, topInset, 0, 0)
            insets
        }
        binding.toolbar.setNavigationOnClickListener {
            // back
            onBackPressedDispatcher.onBackPressed()
        }

        // A code passed in the launching intent is looked up at once, as if it had been typed and
        // submitted.
        val inviteCode = intent.getStringExtra("INVITE_CODE")
        this.inviteCode = inviteCode
        if (inviteCode != null) {
            checkInviteCode(inviteCode)
        }

        binding.view.setOnDebouncedClickListener {
            // Copies textView2, which loadInvitedPersons fills with the account's own code.
            val clipboard = this.getSystemService(CLIPBOARD_SERVICE)
            if (clipboard is ClipboardManager) {
                val clip = ClipData.newPlainText("Label", binding.textView2.text.toString())
                clipboard.setPrimaryClip(clip)
                this.showActivityToastMessage("拷貝成功！")
            }
        }

        binding.button.setOnDebouncedClickListener {
            val inputText = binding.editText.text
            // Empty input gets a toast; a missing userKeyId returns silently, and that covers
            // staff accounts.
            if (inputText.isNullOrEmpty()) {
                this.showActivityToastMessage("請輸入邀請碼！")
                return@setOnDebouncedClickListener
            }
            val userKeyId = this.userKeyId
            if (userKeyId == null || userKeyId.isEmpty()) {
                return@setOnDebouncedClickListener
            }
            checkInviteCode(inputText.toString())
        }

        binding.profile.button.setOnDebouncedClickListener {
            showUnbindDialog()
        }

        binding.textView.setOnDebouncedClickListener {
            // Wraps the code between fixed markers, e.g. code AB12 becomes …：$%!--AB12--!%$，…
            val content = "我的專屬邀請碼：\$%!--" + binding.textView2.text + "--!%\$，複製此鏈接 打開澳門找房App綁定我吧!"
            val wy = WxShareBottomDialog { destination, _ ->
                thread {
                    shareInviteCode(content, destination)
                }

                wxShareHistoryViewModel.insertWxShareHistory(
                    this@MyExtensionActivity,
                    this@MyExtensionActivity.javaClass.simpleName,
                    content,
                    source = 13,
                    scene = destination
                )
            }
            wy.show(supportFragmentManager, "")
        }

        observeUserInfo()

        // Reports whether the soft keyboard is showing through the view model's loading value,
        // then hands the insets to default handling so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view, insets ->
            myExtensionViewModel.loading.value = insets.isVisible(WindowInsetsCompat.Type.ime())
            ViewCompat.onApplyWindowInsets(view, insets)
        }

    }

    // Runs on a worker thread: destination 2 posts the download link, 3 copies the text, the rest share it.
    private fun shareInviteCode(content: String, destination: Int) {
        when (destination) {
            WxShareCallback.WX_SHARE_LINK -> runOnUiThread { presenter.show(toShareLinkContent("https://download.example/About/AppDownLoad")) }
            WxShareCallback.WX_SHARE_SCAN -> (getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager)
                ?.setPrimaryClip(ClipData.newPlainText("Label", content))
            else -> shareWebPage(this, null, getString(R.string.app_name), content, null, destination)
        }
    }

    private fun observeUserInfo() {
        accountViewModel.savedAccounts.observe(this) {
            if (it.isNullOrEmpty()) {
                return@observe
            }
            // Only the first saved account is used: status 0 is read as user JSON and any other
            // status as staff JSON.
            val accountType = it.first().status

            if (accountType == 0) {
                val jsonString = it.first().info
                val userInfoAdapter = Moshi.Builder().build().adapter(UserInfoResponse::class.java)
                // Malformed JSON becomes null, and then nothing is loaded for this emission.
                val userInfo = try {
                    userInfoAdapter.fromJson(jsonString)
                } catch (_: Exception) {
                    null
                }
                if (userInfo != null) {
                    userKeyId = userInfo.keyId
                    isStaff = false
                    val superiorCode = userInfo.superiorCode
                    loadSuperiorInviter(superiorCode)
                    val mineCode = userInfo.mineCode
                    loadInvitedPersons(mineCode)
                }
            } else {
                isStaff = true
                // Staff have no superior inviter, so the superior section is hidden; this also
                // enables tapping invited people (see fillInvitationPersons).
                binding.constraintLayout.setGone()
                // staff
                val jsonString = it.first().info
                val staffInfoAdapter = Moshi.Builder().build().adapter(StaffInfoResponse::class.java)
                val staffInfoResponse = try {
                    staffInfoAdapter.fromJson(jsonString)
                } catch (_: Exception) {
                    null
                }

                if (staffInfoResponse != null) {
                    val mineCode = staffInfoResponse.mineCode
                    loadInvitedPersons(mineCode)
                }
            }

        }
    }

    @SuppressLint("SetTextI18n")
    private fun loadInvitedPersons(mineCode: String?) {
        // A null code leaves the code and count texts untouched.
        mineCode ?: return

        binding.textView2.text = mineCode
        // The count resets to 0 before each request and changes only for a non-empty result, so an
        // empty list keeps showing 0 and the list view is not shown.
        binding.textView3.text = "邀請數量（0人）"

        myExtensionViewModel.requestInvitationPersons(mineCode).observe(this, objectObserver(
            onError = {
                this.showActivityToastMessage(resources.getString(R.string.command_service_error))
            }
        ) {

            val list = it.data ?: return@objectObserver
            if (list.isNotEmpty()) {
                // For example, three people give 邀請數量（3人）.
                binding.textView3.text = "邀請數量（${list.size}人）"
                fillInvitationPersons(list)
            }
        })
    }

    private fun fillInvitationPersons(list: List<BindInvitedPersonResponse>) {
        // Each result builds a fresh callback object and CellListAdapter and replaces the previous
        // ones.
        val adapter = InviteAdapter(this, ImageLoader(this))

        adapter.onPositionSelected { position ->
            if (binding.constraintLayout.visibility != View.VISIBLE) {
                // Runs only while constraintLayout is hidden, which holds for staff; it reads
                // genericAdapter, set below before any cell exists, and looks up the cell by its
                // adapter position.
                val cellItem = genericAdapter.currentList[position]
                if (cellItem is InvitedPersonCell) {
                    val params = bundleOf(
                        "USER_KEY_ID" to cellItem.person.keyId
                    )
                    val intent = Intent(this, CustomerInteractionDetailActivity::class.java)
                    if (params != null) {
                        intent.putExtras(params)
                    }
                    startActivity(intent)
                }
            }
        }

        genericAdapter = CellListAdapter(adapter)
        binding.recyclerView.setVisible()
        binding.recyclerView.adapter = genericAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        genericAdapter.replaceCells(list.map { p -> InvitedPersonCell(this, p, isStaff) }) {}
    }

    private fun checkInviteCode(inviteCode: String?) {
        inviteCode ?: return
        if (inviteCode.isEmpty()) {
            return
        }
        myExtensionViewModel.requestInvitedPerson(inviteCode).observe(this, objectObserver(
            onError = {
                this.showActivityToastMessage(resources.getString(R.string.command_service_error))
            }
        ) {

            // A successful response with no data means the code matched no one.
            val data = it.data ?: run {
                this.showActivityToastMessage("邀請碼不存在")
                return@objectObserver
            }

            val view = LayoutInflater.from(this).inflate(R.layout.dialog_invite_bind, null, false)
            val dialog =
                androidx.appcompat.app.AlertDialog.Builder(this)
                    .setView(view)
                    .create()
            // Touches outside do not close the dialog, so the user must choose cancel or confirm
            // (the back key can still cancel it).
            dialog.setCanceledOnTouchOutside(false)

            val imgAvatar = view.findViewById<AppCompatImageView>(R.id.headerImg)
            val inviterName = view.findViewById<AppCompatTextView>(R.id.inviterName)
            val btnCancel = view.findViewById<AppCompatTextView>(R.id.btn_cancel)
            val btnConfirm = view.findViewById<AppCompatTextView>(R.id.btn_confirm)

            ImageLoader(this).load(
                imgAvatar,
                data.headerImg,
                R.drawable.ic_storefront_black_24dp,
                R.drawable.ic_storefront_black_24dp
            )
            inviterName.text = data.name

            btnCancel.setOnClickListener {
                dialog.dismiss()
            }

            btnConfirm.setOnClickListener {
                // The bind request is asynchronous; the profile card updates when its result
                // arrives, after this dialog is already gone.
                bindInvitedPerson(inviteCode)

                dialog.dismiss()
            }

            dialog.show()
        })
    }

    private fun loadSuperiorInviter(superiorCode: String?) {
        superiorCode ?: return

        // Shown before the lookup, so the section appears even if the request fails or returns no
        // data.
        binding.constraintLayout.setVisible()

        myExtensionViewModel.requestInvitedPerson(superiorCode).observe(this, objectObserver(
            onError = {
                this.showActivityToastMessage(resources.getString(R.string.command_service_error))
            }
        ) {
            val data = it.data ?: return@objectObserver

            showInvitePerson(data, superiorCode)
        })
    }

    private fun bindInvitedPerson(inviteCode: String) {

        myExtensionViewModel.bindingInvitedPerson(userKeyId.toString(), inviteCode).observe(this, objectObserver {
            // An unsuccessful result or missing data leaves the screen unchanged with no message.
            if (!it.success) {
                return@objectObserver
            }

            val data = it.data ?: return@objectObserver

            showInvitePerson(data, inviteCode)
        })
    }

    private fun showInvitePerson(
        data: BindInvitedPersonResponse,
        inviteCode: String
    ) {
        hideKeyboard()

        // Hides the code input group and shows the profile card in its place; showUnbindDialog
        // reverses this.
        binding.group.setGone()

        binding.profile.root.setVisible()
        binding.profile.image.setGone()
        ImageLoader(this).load(
            binding.profile.avatar,
            data.headerImg,
            R.drawable.ic_storefront_black_24dp,
            R.drawable.ic_storefront_black_24dp
        )
        // Two layouts: for code "10000" the name goes to text4, the date to text2 and the 修改
        // button is shown; for any other code the name goes to text3, the date to text1 and the
        // button is hidden.
        if (inviteCode == "10000") {
            binding.profile.text4.text = data.name
            binding.profile.button.text = "修改"

            binding.profile.button.setVisible()

            binding.profile.text3.setGone()
            binding.profile.text4.setVisible()
            binding.profile.text1.setGone()
            binding.profile.text2.setVisible()

            val createdTime = data.createdTime
            // A non-empty createdTime goes through toDateOnly; a null or empty one is assigned
            // unchanged.
            binding.profile.text2.text =
                if (createdTime.isNullOrEmpty()) createdTime else createdTime.toDateOnly()

        } else {
            binding.profile.text3.text = data.name

            binding.profile.text3.setVisible()
            binding.profile.button.setGone()
            binding.profile.text4.setGone()
            binding.profile.text1.setVisible()
            binding.profile.text2.setGone()

            val createdTime = data.createdTime
            binding.profile.text1.text =
                if (createdTime.isNullOrEmpty()) createdTime else createdTime.toDateOnly()
        }
    }

    private fun showUnbindDialog() {
        // Confirming only shows the input group again and hides the profile card; no request is
        // sent until a new code is checked and bound.
        val dialog = AlertDialog.Builder(this)
            .setTitle("提示")
            .setMessage("是否綁定其他邀請人！")
            .setNegativeButton("取消") { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton("確定") { _, _ ->
                binding.group.setVisible()
                binding.profile.root.setGone()

            }
            .create()

        dialog.applyButtonColors().show()
    }

    override fun onPause() {
        super.onPause()
        // Must stay paired with onPageStart in onResume under the same label, so each visible
        // period is recorded as one page view.
        StatService.onPageEnd(this, inviteCodeLabel)
    }

    override fun onResume() {
        super.onResume()
        StatService.onPageStart(this, inviteCodeLabel)
    }
}
