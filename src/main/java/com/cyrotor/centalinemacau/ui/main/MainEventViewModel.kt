/*
 * Shares a selected index and four Unit-valued event signals among observers of this ViewModel;
 * each trigger method sets Unit, and each call notifies active observers even though the value
 * never changes.
 */
package com.cyrotor.centalinemacau.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MainEventViewModel : ViewModel(){

    val selectedIndex = MutableLiveData<Int>()
    val reloadEvent = MutableLiveData<Unit>()
    val backEvent = MutableLiveData<Unit>()
    val searchEvent = MutableLiveData<Unit>()
    val scanEvent = MutableLiveData<Unit>()

    /**
     * Every setter here uses setValue, so calls must come from the main thread.
     */
    fun triggerScan(){
        scanEvent.value = Unit
    }

    fun triggerSearch(){
        searchEvent.value = Unit
    }

    fun triggerBack(){
        backEvent.value = Unit
    }

    fun triggerReload(){
        reloadEvent.value = Unit
    }

    fun setSelectedIndex(i: Int){
        selectedIndex.value = i
    }

}
