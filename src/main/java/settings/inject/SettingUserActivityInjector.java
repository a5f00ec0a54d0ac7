/*
 * Assigns an ActivityForResultFactory to a SettingUserActivity's public field directly, with no
 * checks; a null instance throws.
 */
package settings.inject;

import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.personal.setting.SettingUserActivity;

import app.permission.ActivityForResultFactory;

public final class SettingUserActivityInjector {
  public static void injectActivityForResultFactory(SettingUserActivity instance,
      ActivityForResultFactory activityForResultFactory) {
    instance.activityForResultFactory = activityForResultFactory;
  }
}
