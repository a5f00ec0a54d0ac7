/*
 * Shows a shop's pictures in a horizontal list, with a staff card underneath that has chat, call
 * and profile buttons. Tapping a picture passes its position to block and closes the dialog. On
 * first creation it asks for the shop's staff detail. Only when that request answers, with content
 * or with an error, does initView fill the list, fill the card and set up the buttons. Which staff
 * the card shows depends on UserSession.isUserTypeOne. The call and profile buttons use the shop's
 * own first staff entry before the loaded staffInfo.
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
import app.binding.ProfileCardBinding
import app.buildinglist.ImageUrlCell
import app.chat2.openQrChat
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.response.ShopDetailResponse
import com.cyrotor.centalinemacau.data.response.StaffInfoHeader
import com.cyrotor.centalinemacau.data.response.StaffInfoResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login.AccountViewModel
import com.cyrotor.centalinemacau.ui.agent.detail.AgentActivity
import com.cyrotor.centalinemacau.vm.SearchHistoryViewModel
import com.cyrotor.centalinemacau.vm.WeChatShareViewModel
import com.squareup.moshi.Moshi
import dagger.hilt.android.AndroidEntryPoint
import image.ImageLoader
import javax.inject.Inject
import app.permission.FragmentForResultFactory
import app.session.UserSession
import app.util.CallbackPair
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.dialPhone
import app.util.setOnDebouncedClickListener

/**
 * A shop's picture picker. Re-created by the framework (rotation, process restore) it has an empty
 * shop and no block, and closes.
 */
@AndroidEntryPoint
class ShareChangeImageShopDialog(
    var shopDetailResponse: ShopDetailResponse = Moshi.Builder().build().adapter(ShopDetailResponse::class.java).fromJson("{}")!!,
    val statusBarHeight: Int = 0,
    val block: (Int) -> Unit = {}
) : Hilt_ShareChangeImageShopDialog() {

    // Passed to openQrChat when the chat button starts a chat.
    @Inject
    lateinit var fragmentForResultFactory: FragmentForResultFactory

    // Built in onViewCreated before any call to initView, which attaches it to the list.
    private lateinit var genericAdapter: CellListAdapter

    private val searchHistoryViewModel by viewModels<SearchHistoryViewModel>()

    // Filled by initView from the shop's imgs, one ImageUrlCell per image path, in the same order.
    val list: MutableList<ImageUrlCell> by lazy { ArrayList<ImageUrlCell>() }

    private val weChatShareViewModel by viewModels<WeChatShareViewModel>()

    private val accountViewModel by viewModels<AccountViewModel>()

    private lateinit var binding: ProfileCardBinding

    private lateinit var imageLoader: ImageLoader

    // Holds the staff of the first entry in the staff detail response. It stays null if the data
    // is empty or the request fails.
    private var staffInfo: StaffInfoResponse? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProfileCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This runs in onResume, so the settings are applied again each time the dialog comes
        // back. The window spans the full screen width, and the transparent background lets the
        // card layout draw its own.
        dialog?.setCanceledOnTouchOutside(false)
        val width = requireContext().resources.displayMetrics.widthPixels
        dialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) return dismiss()
        imageLoader = ImageLoader(requireActivity())
        val cellCallbacks = CellCallbacks(imageLoader)
        // The adapter reports the tapped cell's position. That position goes to block first, then
        // the dialog closes.
        cellCallbacks.setPositionCallback {
            block.invoke(it)
            dismiss()
        }
        genericAdapter = CellListAdapter(cellCallbacks)

        // initView is only called from inside this observer. If the shop id is null or empty, no
        // request is made and the list, card and buttons stay unset.
        shopDetailResponse.id?.let {
            if (it.isNotEmpty()) {
                weChatShareViewModel.staffDetail(it.toString(), 2)
                    .observe(this, LambdaObserver(ResultForwarder(CallbackPair<ResponseListResult<StaffInfoHeader>>().apply {
                        // Only the first element's staff is kept. initView runs whether or not any
                        // data came back.
                        setContentListener { it ->
                            if (!it.data.isNullOrEmpty()) {
                                staffInfo = it.data?.get(0)?.staff
                            }
                            initView()
                        }
                        // A failed request still builds the view, with staffInfo left null.
                        setErrorListener {
                            initView()
                        }
                    })))
            }
        }
    }

    fun initView() {
        binding.list.layoutManager =
            LinearLayoutManager(binding.list.context).apply { orientation = LinearLayoutManager.HORIZONTAL }
        binding.list.adapter = genericAdapter
        // The string template turns a null path into the text "null" rather than skipping the
        // image.
        shopDetailResponse.imgs?.forEach {
            list.add(ImageUrlCell("${it.path}"))
        }

        genericAdapter.replaceCells(list) {  }
        // For this user type the card shows the saved account's own staff, not the shop's. It is
        // filled only when the first saved account has a non-zero status.
        if (UserSession.isUserTypeOne) {
            accountViewModel.savedAccounts.observe(viewLifecycleOwner) { result ->
                if (result.isNotEmpty() && result[0].status != 0) {
                    val token = result[0].info
                    // The saved account keeps its staff info as JSON
                    val jsonAdapter = Moshi.Builder().build().adapter(StaffInfoResponse::class.java)
                    // Bad JSON gives null here, and the card then loads null avatar and text
                    // values.
                    val staffInfoHeader: StaffInfoResponse? = try {
                        jsonAdapter.fromJson(token)
                    } catch (e: Exception) {
                        null
                    }
                    imageLoader.load(binding.agentAvatar, staffInfoHeader?.headerImage)
                    // For example, a name of "Chan" with an englishName of "Tai Man" gives "Chan
                    // Tai Man". An englishName stored as the text "null" is left off.
                    var name = "${staffInfoHeader?.name}"
                    staffInfoHeader?.englishName?.let {
                        if (it != "null") {
                            name = "${staffInfoHeader.name} $it"
                        }
                    }
                    binding.nameText.text = name
                    binding.infoText.text = staffInfoHeader?.telephone
                }
            }
        } else {
            // Otherwise the card is filled only if the staff detail request produced a staff
            // entry.
            if (staffInfo != null) {
                imageLoader.load(binding.agentAvatar, staffInfo?.headerImage)
                binding.infoText.text = staffInfo?.telephone
                binding.nameText.text = staffInfo?.name
            }
        }

        binding.buttonStaffChat.setOnDebouncedClickListener {
            // This user type gets a tip toast and never opens a chat.
            if (UserSession.isUserTypeOne) {
                Toast.makeText(
                    requireContext(),
                    R.string.wechat_share_not_consultant_tips,
                    Toast.LENGTH_LONG
                ).show()
                return@setOnDebouncedClickListener
            }
            staffInfo?.let {
                it.imAccount()?.let { account ->
                    openQrChat(fragmentForResultFactory, account)
                }

            }
        }
        binding.buttonStaffCall.setOnDebouncedClickListener {
            var url: String? = null
            // The loaded staff is only used when the shop's staff list is present but empty
            if (shopDetailResponse.staff?.isEmpty() == true) {
                staffInfo?.let {
                    url = it.telephone
                }
            } else {
                shopDetailResponse.staff?.get(0)?.staff?.telephone?.let {
                    url = it
                }
            }

            url?.let {
                // The number is saved in search history under this dialog's simple class name
                // before dialling.
                searchHistoryViewModel.insertSearchHistory(
                    requireContext(),
                    this@ShareChangeImageShopDialog.javaClass.simpleName,
                    it.toString(),
                    40
                )
                requireActivity().dialPhone(it.toString())
            }
        }

        binding.buttonStaffInfo.setOnDebouncedClickListener {
            var staffKeyId: String? = null
            // Unlike the call button, a null staff list also falls back to the loaded staffInfo.
            if (shopDetailResponse.staff.isNullOrEmpty()) {
                staffInfo?.let {
                    staffKeyId = it.keyId
                }
            } else {
                shopDetailResponse.staff?.get(0)?.staff?.keyId?.let {
                    staffKeyId = it
                }
            }

            // No activity is started when neither source gives a key id.
            if (!staffKeyId.isNullOrEmpty()) {
                val bundle = bundleOf("STAFF_KEY_ID" to staffKeyId)
                Intent(requireContext(), AgentActivity::class.java).apply {
                    putExtras(bundle)
                    startActivity(this)
                }
            }
        }
    }

}
