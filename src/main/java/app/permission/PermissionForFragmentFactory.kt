/*
 * Requests runtime permissions for a FragmentActivity while a tips dialog lists those still
 * ungranted and not flagged for rationale. launch stores the callback scope, has
 * requestPermissions show the dialog through the activity's FragmentManager, and then asks the
 * system for the whole array. On the result, the dialog is dismissed at once if every permission
 * was granted and three seconds later otherwise, and then the matching callback runs. The dialog
 * instance and fragmentManager are shared across launches.
 */
package app.permission

import android.Manifest.permission
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.widgets.PermissionTipsFragment
import app.util.showToastResId

class PermissionForFragmentFactory(activity: FragmentActivity) {
    private var callbacks: PermissionRequestScope? = null
    /**
     * Unset until the first launch, so every read is guarded by an isInitialized check.
     */
    private lateinit var fragmentManager: FragmentManager
    /**
     * One instance serves all launches; the contains checks stop it from being shown twice.
     */
    private val tipsFragment: PermissionTipsFragment = PermissionTipsFragment()

    private fun shouldShowRationale(activity: FragmentActivity, permission: String): Boolean {
        // True only for a denied permission that the platform flags for rationale, as it does
        // after an earlier denial.
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_DENIED &&
            activity.shouldShowRequestPermissionRationale(permission)
    }

    private fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    private fun dismissTipsIfShown(){
        if (this::fragmentManager.isInitialized && fragmentManager.fragments.contains(tipsFragment)) {
            tipsFragment.dismiss()
        }
    }

    /**
     * 申请权限，部分授权，全部权限申请后超过3秒延迟关闭弹窗
     */
    private fun scheduleTipsDismiss(){
        if (this::fragmentManager.isInitialized && fragmentManager.fragments.contains(tipsFragment)) {
            // The dismiss runs 3000 ms later, and only if the dialog is still added then.
            val handler = Handler()
            // Handler() uses the calling thread's looper, which is the main one for permission
            // results.
            handler.postDelayed({
                dismissTips()
            }, 3000)
        }
    }

    /**
     * 申请权限，部分授权，全部权限申请后超过3秒延迟请求关闭弹窗任务
     */
    private fun dismissTips(){
        if (tipsFragment.isAdded) {
            // By then the activity may have saved its state, and a plain dismiss would throw.
            tipsFragment.dismissAllowingStateLoss()
        }
    }

    private fun onPermissionsResult(activity: FragmentActivity,results: Map<String,Boolean>){
        // all is true on an empty map, so an empty request takes the granted branch.
        if(results.values.all { it }){
            dismissTipsIfShown()
            callbacks?.notifyGranted()
        }else{
            scheduleTipsDismiss()
            callbacks?.notifyDenied()
            // The storage-denied message shows whatever permissions were requested.
            activity.showToastResId(R.string.text_storage_permission_denied )
        }
    }

    /**
     * Registered during construction, which AndroidX allows only before the activity is started.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            onPermissionsResult(activity, it)
        }

    private fun requestPermissions(activity: FragmentActivity, permissions: Array<String>) {
        fragmentManager = activity.supportFragmentManager

        /**
         * 权限判断条件，排除已经拒绝的权限
         * 1、首先把所有未授权的权限加入未授权权限列表filterPermissions
         * 2、判断filterPermissions中是否有已经拒绝但二次申请的权限，如果有则加入permissionDeniedList
         * 3、未授权权限列表filterPermissions排除已经拒绝的权限，即filterPermissions-permissionDeniedList=需要显示原因的权限列表
         * 4、弹窗（需要显示原因的权限列表）
         */

        val filterPermissions = permissions.filterNot {
            isGranted(activity, it)
        }

        // Example: asking for A, B and C with A granted and B flagged gives filterPermissions [B,
        // C], permissionDeniedList [B] and a dialog listing C.
        val permissionDeniedList = filterPermissions.filter { shouldShowRationale(activity, it) }

        val showRequestPermissions = filterPermissions.filterNot {
            permissionDeniedList.contains(it)
        }

        // Skipped when nothing is left to list or when the dialog is already in the manager.
        if (showRequestPermissions.isNotEmpty()  && !fragmentManager.fragments.contains(tipsFragment)) {
            showTips(
                fragmentManager,
                tipsFragment,
                showRequestPermissions.toList()
            )
        }

    }


    fun launch(activity: FragmentActivity, permissions: Array<String>, dsl: PermissionRequestScope.() -> Unit){
        // Replacing the callbacks sends any still-pending result to the newest ones.
        callbacks = PermissionRequestScope().apply(dsl)
        requestPermissions(activity,permissions)
        // The system request covers the full array, including permissions that are already
        // granted.
        permissionLauncher.launch(permissions)
    }

    /**
     * 获取需要申请的权限
     */
    fun getRequiredPermissions(): List<String> {
        // Example: API 31 matches the second branch and gives only READ_EXTERNAL_STORAGE; API 33
        // and up get the three media permissions.
        var permissions = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> { // Android 13 (API 33) and above
                listOf(
                    permission.READ_MEDIA_IMAGES,
                    permission.READ_MEDIA_VIDEO,
                    permission.READ_MEDIA_AUDIO,
                )
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> { //Android 11 and Android 12
                listOf(
                    permission.READ_EXTERNAL_STORAGE,
                )
            }

            else -> {
                listOf(
                    permission.READ_EXTERNAL_STORAGE,
                    permission.WRITE_EXTERNAL_STORAGE,
                )
            }
        }

        return permissions
    }

    /**
     * 获取需要申请的权限
     */
    fun getFallbackPermissions(): List<String> {

        // Uses the same API thresholds and lists as getRequiredPermissions.
        val fallbackStoragePermissions = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> { // Android 13 (API 33) and above
                listOf(
                    permission.READ_MEDIA_IMAGES,
                    permission.READ_MEDIA_VIDEO,
                    permission.READ_MEDIA_AUDIO,
                )
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> { // Android 11-12
                listOf(
                    permission.READ_EXTERNAL_STORAGE,
                )
            }
            else -> { //Android 10 and below.
                listOf(
                    permission.READ_EXTERNAL_STORAGE,
                    permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }

        return fallbackStoragePermissions

    }

    private fun showTips(fragmentManager: FragmentManager, dialogFragment: DialogFragment, permissions: List<String>){

        // Each show replaces the arguments, so the reused dialog gets the current list.
        dialogFragment.arguments = bundleOf("PERMISSION_TIP_ARGS" to permissions.toTypedArray())
        dialogFragment.show(
            fragmentManager.beginTransaction().setCustomAnimations(R.anim.anim_slide_in_bottom, R.anim.anim_slide_out_bottom)
            ,"PERMISSION_TIP_TAG")

    }


}
