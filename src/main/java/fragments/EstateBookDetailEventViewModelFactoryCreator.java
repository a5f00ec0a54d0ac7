/*
 * Supplies a new EstateBookDetailEventViewModelFactory, which holds no state, on each get call by
 * delegating to the static newInstance.
 */
package fragments;

import javax.inject.Provider;

public final class EstateBookDetailEventViewModelFactoryCreator implements Provider<EstateBookDetailEventViewModelFactory> {

    @Override
    public EstateBookDetailEventViewModelFactory get() {
        return newInstance();
    }

    public static EstateBookDetailEventViewModelFactory newInstance() {
        return new EstateBookDetailEventViewModelFactory();
    }



}
