/*
 * Shows a full-width dialog with a horizontal strip of the entity's pictures and an agent card;
 * tapping a picture passes its position to block and closes the dialog. onViewCreated builds the
 * adapter, then either waits for the staff-detail result for propertyId to fill staffInfo or calls
 * setupViews at once. setupViews fills the picture list, picks where the card's data comes from
 * and binds the three buttons. Type-one users see details parsed from the first saved account and
 * get a toast from every button; other users see staffInfo, which the chat, call and profile
 * buttons all need.
 */
package com.cyrotor.centalinemacau.widgets.share

import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.buildinglist.ImageUrlCell
import app.chat2.openQrChat
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.entities.WxShare22Entity
import com.cyrotor.centalinemacau.data.response.StaffInfoHeader
import com.cyrotor.centalinemacau.data.response.StaffInfoResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login.AccountViewModel
import com.cyrotor.centalinemacau.ui.agent.detail.AgentActivity
import com.cyrotor.centalinemacau.vm.SearchHistoryViewModel
import com.cyrotor.centalinemacau.vm.WeChatShareViewModel
import com.squareup.moshi.Moshi
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ProfileCardBinding
import app.permission.FragmentForResultFactory
import image.ImageLoader
import javax.inject.Inject
import app.session.UserSession
import app.util.CallbackPair
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.dialPhone
import app.util.setOnDebouncedClickListener

/**
 * Constructor arguments are not saved in a Bundle, so a fragment recreated by the system cannot
 * get them back: it closes.
 */
@AndroidEntryPoint
class ShareChangeImageOneHandDialog(
    var entity: WxShare22Entity = WxShare22Entity("", "", "", "", "", pics = arrayListOf(), buildingArea = null),
    val statusBarHeight: Int = 0,
    private val propertyId: String = "",
    val block: (position: Int) -> Unit = {}
) : Hilt_ShareChangeImageOneHandDialog() {

    // Set in onCreateView; every later method reads the views through it.
    private lateinit var binding: ProfileCardBinding

    private val searchViewModel: SearchHistoryViewModel by viewModels()

    // Created on first use and reused, so each setupViews call refills the same list that is
    // submitted to the adapter.
    val list: MutableList<ImageUrlCell> by lazy {
        mutableListOf()
    }
    private val weChatViewModel: WeChatShareViewModel by viewModels()
    private val accountViewModel: AccountViewModel by viewModels()
    // Assigned only from the staff-detail response, so it stays null when propertyId is empty and
    // the chat, call and profile buttons then do nothing for non-type-one users.
    private var staffInfo: StaffInfoResponse? = null
    private lateinit var genericAdapter: CellListAdapter

    @Inject
    lateinit var fragmentForResultFactory: FragmentForResultFactory

    // Built in onViewCreated from the activity; shared by the picture cells and the avatar views.
    private lateinit var imageLoader: ImageLoader

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ProfileCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    // Runs on every resume, so the width is reapplied each time: the window spans the full screen
    // width, wraps its content in height and gets a transparent background so only the card layout
    // is drawn.
    override fun onResume() {
        super.onResume()
        dialog?.setCanceledOnTouchOutside(false)
        val width = requireContext().resources.displayMetrics.widthPixels
        val h = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.setLayout(width, h)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning here comes before imageLoader and genericAdapter are assigned, so setupViews
        // never runs on a restored instance.
        if (savedInstanceState != null) return dismiss()
        imageLoader = ImageLoader(requireActivity())
        val callbacks = CellCallbacks(imageLoader).apply {
            // Tapping a picture sends its adapter position to block, then closes the dialog.
            setPositionCallback { position: Int ->
                block(position)
                dismiss()
            }
        }
        genericAdapter = CellListAdapter(callbacks)
        // setupViews runs from the staff-detail callback, or at once when propertyId is empty.
        if (propertyId.isNotEmpty()) {
            // Only the first staff of the returned list is kept; null or empty data leaves
            // staffInfo null, and setupViews still runs.
            weChatViewModel.staffDetail(propertyId, 4).observe(this, LambdaObserver(ResultForwarder(CallbackPair<ResponseListResult<StaffInfoHeader>>().apply {
                setContentListener {
                    it.data?.apply {
                        if (size > 0) {
                            staffInfo = get(0).staff
                        }
                    }
                    setupViews()
                }
            })))
        } else {
            setupViews()
        }
    }

    private fun setupViews() {
        val layoutManager = LinearLayoutManager(binding.list.context)
        // Pictures scroll sideways in a single row.
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.list.layoutManager = layoutManager
        binding.list.adapter = genericAdapter

        // The list is rebuilt on each call, so a second setupViews call does not duplicate pictures.
        list.clear()
        for (m in entity.pics) {
            list += ImageUrlCell(m)
        }
        genericAdapter.submit(list)
        // Type-one users get the card from the saved account; all others get it from staffInfo.
        if (UserSession.isUserTypeOne) {
            // Tied to the view lifecycle; only the first saved account is read, and only when its
            // status is non-zero.
            accountViewModel.savedAccounts.observe(viewLifecycleOwner) {
                if (it.isNotEmpty()) {
                    val account = it[0]
                    if (account.status != 0) {
                        // The saved account keeps the staff info as JSON
                        val json = account.info
                        var response: StaffInfoResponse? = null
                        val jsonAdapter = Moshi.Builder().build().adapter(StaffInfoResponse::class.java)

                        try {
                            response = jsonAdapter.fromJson(json)
                        } catch (e: Exception) {
                            // Unparsable JSON leaves the staff info empty
                        }
                        imageLoader.load(binding.agentAvatar, response?.headerImage)
                        var s = response?.name.toString()
                        // The English name is appended only when it is non-null and not the text
                        // "null"; for example, name "Ann" with English name "Lee" shows "Ann Lee",
                        // while "null" shows just "Ann".
                        if (response?.englishName != null && response.englishName != "null") {
                            s = "${response.name} ${response.englishName}"
                        }
                        binding.nameText.text = s
                        binding.infoText.text = response?.telephone
                    }
                }
            }
        } else {
            // With no staffInfo the avatar and texts keep whatever the layout defines.
            if (staffInfo != null) {
                imageLoader.load(binding.agentAvatar, staffInfo?.headerImage)
                binding.infoText.text = staffInfo?.telephone
                binding.nameText.text = staffInfo?.name
            }
        }
        // The chat opens only when staffInfo exists and imAccount() returns a non-null account.
        binding.buttonStaffChat.setOnDebouncedClickListener {
            if (UserSession.isUserTypeOne) {
                Toast.makeText(requireContext(), R.string.share_tip, Toast.LENGTH_LONG).show()
                return@setOnDebouncedClickListener
            }

            if (staffInfo != null) {
                staffInfo?.run {
                    imAccount()?.run {
                        this@ShareChangeImageOneHandDialog.openQrChat(fragmentForResultFactory, this)
                    }
                }
            }
        }
        // The phone number is recorded in search history under this class's simple name before the
        // dialer opens; a null telephone does neither.
        binding.buttonStaffCall.setOnDebouncedClickListener {
            if (UserSession.isUserTypeOne) {
                Toast.makeText(requireContext(), R.string.share_tip, Toast.LENGTH_LONG).show()
                return@setOnDebouncedClickListener
            }
            if (staffInfo != null) {
                staffInfo?.run {
                    if (telephone != null) {
                        searchViewModel.insertSearchHistory(
                            requireContext(),
                            ShareChangeImageOneHandDialog::class.java.simpleName,
                            telephone,
                            40
                        )
                        requireActivity().dialPhone(telephone)
                    }
                }
            }
        }
        // Opens AgentActivity with the staff keyId under "STAFF_KEY_ID"; nothing happens when
        // keyId is null.
        binding.buttonStaffInfo.setOnDebouncedClickListener {
            if (UserSession.isUserTypeOne) {
                Toast.makeText(requireContext(), R.string.share_tip, Toast.LENGTH_LONG).show()
                return@setOnDebouncedClickListener
            }
            if (staffInfo != null) {
                staffInfo?.run {
                    if (keyId != null) {
                        val b = bundleOf("STAFF_KEY_ID" to keyId)
                        val intent = Intent(requireContext(), AgentActivity::class.java)
                        if (b != null) {
                            intent.putExtras(b)
                        }
                        startActivity(intent)
                    }
                }
            }
        }
    }
}
