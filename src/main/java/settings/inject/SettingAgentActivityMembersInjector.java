/*
 * Declares the single method that injects dependencies into a SettingAgentActivity instance.
 */
package settings.inject;

import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.personal.setting.SettingAgentActivity;

public interface SettingAgentActivityMembersInjector {
  void injectSettingAgentActivity(SettingAgentActivity activity);
}
