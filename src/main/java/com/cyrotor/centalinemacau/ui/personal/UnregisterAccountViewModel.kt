/*
 * Turns the repository's account-deletion flow into a LiveData of Resource values for the screen
 * to observe. Each value the flow produces is emitted as Resource.Success, and an exception thrown
 * upstream is emitted once as Resource.Error. The block only runs while the LiveData has an active
 * observer.
 */
package com.cyrotor.centalinemacau.ui.personal

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import resource.Resource
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class UnregisterAccountViewModel @Inject constructor(private val stateHandle: SavedStateHandle, private val repository: MacauRepository) : ViewModel() {

    /**
     * catch sits before collectLatest, so it handles only upstream exceptions; collectLatest
     * cancels an emit that is still in progress when a newer value arrives.
     */
    fun unRegisterUserAccount() = liveData {
        repository.unRegisterUserAccount()
            .catch { emit(Resource.Error(it)) }
            .collectLatest { emit(Resource.Success(it)) }
    }

}
