/*
 * Shows a dialog with a sideways strip of the building's images above a staff card that has chat,
 * call and profile buttons. onCreateView inflates the binding. onViewCreated then builds the image
 * loader and the cell adapter, and either waits for the staff lookup or calls initView at once.
 * initView needs binding, genericAdapter and imageLoader to be set first. staffInfo is written by
 * the lookup callback and read by both the card and the three button handlers. onResume sizes the
 * window each time the dialog comes to the front.
 */
package com.cyrotor.centalinemacau.widgets.share

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.sharehistory.AccountStatusMessage
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.binding.ProfileCardBinding
import app.buildinglist.DetailImageCell
import app.chat2.openRoomChat
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.response.BuildingDetailResponse
import com.cyrotor.centalinemacau.data.response.StaffInfoHeader
import com.cyrotor.centalinemacau.data.response.StaffInfoResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login.AccountViewModel
import com.cyrotor.centalinemacau.ui.agent.detail.AgentActivity
import com.cyrotor.centalinemacau.vm.SearchHistoryViewModel
import com.cyrotor.centalinemacau.vm.WeChatShareViewModel
import com.squareup.moshi.Moshi
import image.ImageLoader
import app.permission.FragmentForResultFactory
import app.session.UserSession
import app.util.CallbackPair
import app.util.KvStore
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.dialPhone
import app.util.setOnDebouncedClickListener

/**
 * Bottom dialog showing a building's images and its assigned staff card. Picking an image passes
 * its position to block and then dismisses the dialog. Re-created by the framework (rotation,
 * process restore) it has no building and no block, and closes.
 */
class ShareChangeImageDialog(
    val buildingDetail: BuildingDetailResponse = BuildingDetailResponse(null, null, null, null, null, null, null, null, null, null, null, null, null),
    val buildingPropertyId:String = "",
    val statusBarHeight: Int = 0,
    val block: (Int) -> Unit = {}
) : Hilt_ShareChangeImageDialog(){
    // Only read by the chat button, which passes it to openRoomChat.
    lateinit var fragmentForResultFactory: FragmentForResultFactory

    // Assigned in onViewCreated just before any initView call; reading it earlier throws
    // UninitializedPropertyAccessException.
    lateinit var genericAdapter:CellListAdapter
    lateinit var binding: ProfileCardBinding
    private val searchHistoryViewModel : SearchHistoryViewModel by viewModels()
    private val weChatShareViewModel : WeChatShareViewModel by viewModels()
    private val accountViewModel:AccountViewModel by viewModels()
    // Stays null until the lookup returns a non-empty list; while null, the call, chat and profile
    // buttons do nothing unless the login toast shows.
    var staffInfo:StaffInfoResponse?=null
    // A field rather than a local, so cells added by one initView call are still there on the next
    // call and are all handed to replaceCells.
    val list by lazy { mutableListOf<DetailImageCell>() }

    lateinit var imageLoader: ImageLoader

    fun initView() {
        binding.list.apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = genericAdapter
        }
        // A null building or null imgs adds no cells, so the strip is shown empty.
        buildingDetail.building?.imgs?.forEach {
            list.add(DetailImageCell(it))
        }
        genericAdapter.replaceCells(list,{})
        // For user type one, the card comes from the first saved account's stored JSON instead of
        // staffInfo.
        if (UserSession.isUserTypeOne) {
            val data = accountViewModel.savedAccounts
            data.observe(viewLifecycleOwner, androidx.lifecycle.Observer<List<AccountStatusMessage>> { accountStatuses ->
                if (accountStatuses.isNotEmpty()){
                    val accountStatus = accountStatuses[0]
                    // An entry with status 0 leaves the card as the layout drew it.
                    if (accountStatus.status!=0){
                        // A malformed info string is caught and gives null, so the card falls
                        // through to the null-safe reads below.
                        val data = Moshi.Builder().build().adapter(StaffInfoResponse::class.java).run {
                            try {
                                fromJson(accountStatus.info)
                            } catch (e:Exception){
                                null
                            }
                        }
                        imageLoader.loadImage(binding.agentAvatar, data?.headerImage)
                        // If data is null this is the string "null", and the check below is
                        // skipped. With name "Chan" and englishName "Tai Man" the result is "Chan
                        // Tai Man". An englishName that is null or the literal text "null" keeps
                        // the name alone.
                        var nameStr = data?.name.toString()
                        if (data != null) {
                            if (data.englishName != null && data.englishName != "null") {
                                nameStr = "${data.name} ${data.englishName}"
                            }
                        }
                        binding.nameText.text = nameStr
                        binding.infoText.text = data?.telephone
                    }
                }
            })
        }else{
            if (staffInfo!=null) {
                imageLoader.loadImage(binding.agentAvatar, staffInfo!!.headerImage)
                binding.infoText.text = staffInfo!!.telephone
                binding.nameText.text = staffInfo!!.name
            }
        }
        binding.buttonStaffChat.setOnDebouncedClickListener {
            // Reads the user type from KvStore, not UserSession; type 1 gets the login prompt in
            // place of any action.
            if(KvStore.getInt("USER_TYPE",-1) ==1){
                Toast.makeText(requireContext(),getString(R.string.anounce_login),Toast.LENGTH_LONG).show()
            }else if(staffInfo!=null && !staffInfo?.jobNumber.isNullOrEmpty() && buildingDetail.building?.building!=null && buildingDetail.propertyNo!=null){
                this@ShareChangeImageDialog.openRoomChat(
                    fragmentForResultFactory,
                    staffInfo!!.imAccount(),
                    buildingDetail.building?.building!!,
                    buildingDetail.propertyNo!!
                )
            }
        }
        binding.buttonStaffCall.setOnDebouncedClickListener {
            if(KvStore.getInt("USER_TYPE",-1) ==1){
                Toast.makeText(requireContext(),getString(R.string.anounce_login),Toast.LENGTH_LONG).show()
            }else if(staffInfo!=null){
                val staffTel = staffInfo!!.telephone
                // Records the call in search history, tagged with this dialog's class name, before
                // the dialer opens.
                searchHistoryViewModel.insertSearchHistory(requireContext(), ShareChangeImageDialog::class.java.simpleName, staffTel, 40)
                dialPhone(requireActivity(), staffTel)
            }
        }
        binding.buttonStaffInfo.setOnDebouncedClickListener {
            if(KvStore.getInt("USER_TYPE",-1) ==1){
                Toast.makeText(requireContext(),getString(R.string.anounce_login),Toast.LENGTH_LONG).show()
            }else if(staffInfo!=null){
                // A null keyId opens nothing.
                staffInfo?.keyId?.let { keyId ->
                    val intent = Intent(requireContext(), AgentActivity::class.java)
                    intent.putExtras(bundleOf("STAFF_KEY_ID" to keyId))
                    startActivity(intent)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ProfileCardBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume, so the settings survive the dialog being recreated or shown
        // again.
        dialog?.setCanceledOnTouchOutside(false)

        val w = requireContext().resources.displayMetrics.widthPixels
        // Full screen width, with height following the content.
        dialog?.window?.setLayout(w, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A transparent window background leaves only the layout's own drawing visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A restored instance stops here, before imageLoader and the adapter exist, so initView
        // never runs on it.
        if (savedInstanceState != null) return dismiss()
        imageLoader=ImageLoader(requireActivity())

        val cellCallbacks = CellCallbacks(imageLoader)
        // Passes the tapped image position to block before closing, so the caller gets it even
        // though the dialog goes away.
        cellCallbacks.setPositionCallback {
            block(it)
            dismiss()
        }

        genericAdapter= CellListAdapter(cellCallbacks)
        // With an empty property id no staff lookup is made, so initView runs at once with no
        // staff data.
        if (buildingPropertyId.isNotEmpty()) {
            val staffDetail = weChatShareViewModel.staffDetail(buildingPropertyId, 1)
            // Only a content listener is set, so initView runs only when the forwarder delivers
            // content.
            val callbackPair = CallbackPair<ResponseListResult<StaffInfoHeader>>()
            callbackPair.setContentListener {
                // A null or empty data list leaves staffInfo as it was, but initView still runs.
                it.data?.run {
                    if(this.isNotEmpty()) {
                        staffInfo = this[0].staff
                    }
                }
                // initView runs only after the staff lookup answers, because the buttons and the
                // non-user-type-one card read staffInfo. It can run again on each new
                // result, which would append the images to list a second time.
                initView()
            }
            // Observed with the fragment itself as owner, not viewLifecycleOwner, so the observer
            // lasts for the fragment's whole lifecycle.
            staffDetail.observe(this, LambdaObserver(ResultForwarder(callbackPair)))
        } else {
            // Without a property id, staffInfo stays null, so only the user-type-one card path can
            // fill the card.
            initView()
        }
    }

}
