/*
 * Declares a lookup that exposes the building entities of one integer type as LiveData.
 */
package app.chat.dao

import androidx.lifecycle.LiveData
import app.sharehistory.BuildingEntity

interface ChatTypeDao {
    fun observeByType(type: Int): LiveData<List<BuildingEntity>>
}
