/*
 * Runs the same permission flow as the activity factory, but the system request is registered on a
 * Fragment and the denied toast goes through it, while the rationale checks and the tips dialog
 * use the activity passed to launch. fragmentManager is nullable here and is set on each launch,
 * so the dismiss helpers compare against true and treat null as no dialog. The dialog and the
 * callbacks are shared across launches.
 */
package app.permission

import android.Manifest.permission
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.widgets.PermissionTipsFragment
import app.util.showFragmentToastResId

class PermissionForFragmentResultFactory(fragment: Fragment) {

    /**
     * One dialog serves all launches; the contains checks stop it from being shown twice.
     */
    private val tipsFragment: PermissionTipsFragment = PermissionTipsFragment()
    private var fragmentManager: FragmentManager? = null
    private var callbacks: PermissionRequestScope? = null

    private fun onPermissionsResult(fragment: Fragment,results: Map<String,Boolean>){
        // all is true on an empty map, so an empty request counts as granted.
        if(results.values.all { it }){
            dismissTipsIfShown()
            callbacks?.notifyGranted()
        }else{
            scheduleTipsDismiss()
            callbacks?.notifyDenied()
            // The same storage-denied text appears for any denied set.
            fragment.showFragmentToastResId(R.string.text_storage_permission_denied)
        }
    }

    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            onPermissionsResult(fragment,it)

        }

    private fun shouldShowRationale(activity: FragmentActivity, permission: String): Boolean {
        // True only for a denied permission that the platform flags for rationale after an earlier
        // denial.
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_DENIED &&
            activity.shouldShowRequestPermissionRationale(permission)
    }

    private fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    private fun dismissTipsIfShown(){
        if (fragmentManager?.fragments?.contains(tipsFragment) == true){
            tipsFragment.dismiss()
        }
    }

    /**
     * 申请权限，部分授权，全部权限申请后延迟关闭弹窗
     */
    private fun scheduleTipsDismiss(){
        if (fragmentManager?.fragments?.contains(tipsFragment) == true){
            // Dismissal runs 3000 ms later, and only if the dialog is still added then.
            val handler = Handler()
            handler.postDelayed({
                dismissTips()
            }, 3000)
        }
    }

    /**
     * 在三秒后关闭弹窗的实现
     */
    private fun dismissTips(){
        if (tipsFragment.isAdded) {
            // State may be saved by then, and a plain dismiss would throw.
            tipsFragment.dismissAllowingStateLoss()
        }
    }

    @SuppressLint("SuspiciousIndentation")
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

        // Example: with A granted, B flagged and C neither, filterPermissions is [B, C], this list
        // is [B] and the dialog lists C.
        val permissionDeniedList: List<String> = filterPermissions.filter { shouldShowRationale(activity, it) }

        val showRequestPermissions = filterPermissions.filterNot {
            permissionDeniedList.contains(it)
        }

        // A null manager fails the == false test; it was assigned above, so the !! below reads
        // that value.
        if (showRequestPermissions.isNotEmpty() &&
            fragmentManager?.fragments?.contains(tipsFragment) == false
        ) {
            showTips(
                fragmentManager!!,
                tipsFragment,
                showRequestPermissions.toList()
            )
        }

    }

    fun launch(activity: FragmentActivity, permissions: Array<String>, dsl: PermissionRequestScope.() -> Unit){

        // A new launch replaces the callbacks, so a pending result reaches the newest ones.
        callbacks = PermissionRequestScope().apply(dsl)

        requestPermissions(activity,permissions)
        // The system request covers the whole array, including entries that are already granted.
        permissionLauncher.launch(permissions)
    }

    fun getStoragePermissions(): List<String> {
        // Example: API 29 falls to the else branch and returns read and write storage, while API
        // 30 to 32 get read only.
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

        // Replacing the arguments on each show gives the reused dialog the current list.
        dialogFragment.arguments = bundleOf("PERMISSION_TIP_ARGS" to permissions.toTypedArray())
        dialogFragment.show(
            fragmentManager.beginTransaction().setCustomAnimations(R.anim.anim_slide_in_bottom, R.anim.anim_slide_out_bottom)
            ,"PERMISSION_TIP_TAG")
    }


}
