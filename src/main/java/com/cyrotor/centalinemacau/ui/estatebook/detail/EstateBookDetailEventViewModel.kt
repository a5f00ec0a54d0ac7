/*
 * Holds a MacauRepository in LiveData so observers get whichever instance setEntity last stored.
 */
package com.cyrotor.centalinemacau.ui.estatebook.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyrotor.centalinemacau.data.repositories.MacauRepository

class EstateBookDetailEventViewModel: ViewModel() {
    val entityLiveData = MutableLiveData<MacauRepository>()

    fun setEntity(entity: MacauRepository) {
        // Setting value directly needs a main-thread caller; other threads would need postValue.
        this.entityLiveData.value = entity
    }

}
