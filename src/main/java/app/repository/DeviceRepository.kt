/*
 * Holds the injected DeviceDatabase and hands it back unchanged to callers.
 */
package app.repository

import com.cyrotor.centalinemacau.data.database.DeviceDatabase

class DeviceRepository(private val deviceDatabase: DeviceDatabase) {

    // 获取 DeviceDatabase 实例
    fun getDeviceDatabase(): DeviceDatabase {
        return deviceDatabase
    }
}
