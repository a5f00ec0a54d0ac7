/*
 * Declares the single hook that fills a SchoolFilterBuildingActivity's injected dependencies.
 */
package school.filter;

public interface SchoolFilterBuildingInjector {

    void injectActivity(com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.school.list.SchoolFilterBuildingActivity activity);
}
