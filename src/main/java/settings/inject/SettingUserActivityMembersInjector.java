/*
 * Declares the single method that injects dependencies into a SettingUserActivity instance.
 */
package settings.inject;

import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.personal.setting.SettingUserActivity;

public interface SettingUserActivityMembersInjector {
  void injectSettingUserActivity(SettingUserActivity activity);
}
