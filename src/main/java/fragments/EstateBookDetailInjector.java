/*
 * Declares one inject method that takes an EstateBookDetailActivity instance.
 */
package fragments;

import com.cyrotor.centalinemacau.ui.estatebook.detail.EstateBookDetailActivity;

public interface EstateBookDetailInjector {

    void inject(EstateBookDetailActivity instance);

}
