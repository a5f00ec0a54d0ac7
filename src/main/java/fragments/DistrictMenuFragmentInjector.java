/*
 * Declares one inject method that takes a DistrictMenuFragment instance.
 */
package fragments;

import com.cyrotor.centalinemacau.ui.estatebook.detail.DistrictMenuFragment;

public interface DistrictMenuFragmentInjector {

    void inject(DistrictMenuFragment instance);

}
