package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login

import android.app.Activity
import app.util.showToastMessage
import java.io.File
import java.io.FileOutputStream

/**
 *@描述：拷貝文件任務
 */
private class CopyRawResourceTask(
    private val activity: Activity,
    private val resId: Int,
    private val file: File
) : () -> Unit {
    /**
     * Runs the whole copy synchronously on the calling thread and blocks it until the resource is
     * fully written.
     */
    override operator fun invoke() {
        copyRawResource()
    }

    /**
     * 從raw copy資源到指定路徑
     *
     */
    private fun copyRawResource() {
        activity.resources.openRawResource(resId).let { input ->
            try {
                // The output stream is closed once the copy finishes or fails.
                FileOutputStream(file).use { output ->
                    ByteArray(8 * 1024).let { buffer ->
                        var length: Int
                        while ((input.read(buffer, 0, buffer.size)
                                .also { length = it }) != -1
                        ) {
                            output.write(buffer, 0, length)
                        }
                    }
                }
                // Reached only when the copy succeeds; if an exception is thrown first, the input
                // stream stays open.
                input.close()
            } catch (e: java.lang.Exception) {
                // Failures are shown to the user as a toast and never rethrown, so callers cannot
                // tell a copy failed.
                activity.showToastMessage(e.message.toString())
            }
        }
    }
}

/**
 * Copies the raw resource into the cache folder and uploads the copy, as the picked file of
 * uploadSingleFile(path) would be.
 */
fun AccountViewModel.uploadSingleFile(activity: Activity, resId: Int) =
    File(activity.cacheDir, "upload_$resId.png").let { file ->
        CopyRawResourceTask(activity, resId, file)()
        uploadSingleFile(file.path)
    }
