/*
 * Gate screen: until the stored privacy-consent flag is true it shows the consent dialog,
 * otherwise it goes on to SplashActivity and closes itself.
 */
package com.cyrotor.centalinemacau.ui

import android.content.Intent
import android.os.Bundle
import app.navigation.PrivacyPreferences
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.ui.base.BaseActivity
import com.cyrotor.centalinemacau.ui.splash.SplashActivity
import com.cyrotor.centalinemacau.widgets.PrivacyPolicyDialogFragment

class PrivacyPolicyActivity :  BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacypolicyactivity)

        // The flag defaults to false, so a first launch with nothing stored shows the dialog.
        if (!PrivacyPreferences.getBoolean(this, "AGREED_TO_THE_PRIVACY_POLICY", false)) {
            // The dialog gets a callback that finishes this activity.
            val dlg = PrivacyPolicyDialogFragment{
                finish()
            }
            dlg.show(supportFragmentManager, "")
        } else {
            startActivity(Intent(this, SplashActivity::class.java))
            finish()
        }
    }

}
