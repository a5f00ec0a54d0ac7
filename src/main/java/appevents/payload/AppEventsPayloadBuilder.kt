package appevents.payload

import android.os.Bundle

import org.json.JSONArray

import appevents.payload.RemoteEventService.EventType
import crashshield.CrashShield
import events.AppEvent
import validation.EventValidator
import appcall.AppSettingsManager

class AppEventsPayloadBuilder {

    /**
     * Returns null if CrashShield has flagged this object or anything throws. Otherwise returns an
     * array, which may be empty.
     */
    fun buildCustomEventsArray(events: List<AppEvent>, applicationId: String?): JSONArray? {
        if (CrashShield.isObjectCrashing(this)) return null
        return try {
            val results = JSONArray()
            val eventsList = events.toMutableList()
            // Validation runs on a mutable copy of the incoming list.
            EventValidator.validate(eventsList)
            val allowImplicitEvents = isCustomEventsEnabled(applicationId)
            for (event in eventsList) {
                // Explicit events are always kept. Implicit events are kept only when the app
                // settings are enabled.
                if (!event.isImplicit || event.isImplicit && allowImplicitEvents) {
                    results.put(event.jsonObject())
                }
            }
            results
        } catch (th: Throwable) {
            CrashShield.handleThrowable(th, this)
            null
        }
    }

    fun isCustomEventsEnabled(applicationId: String?): Boolean {
        if (CrashShield.isObjectCrashing(this)) return false
        return try {
            val appSettings = AppSettingsManager.getAppSettings(applicationId, false)
            // Missing app settings count as disabled.
            appSettings?.isEnabled ?: return false
        } catch (th: Throwable) {
            CrashShield.handleThrowable(th, this)
            false
        }
    }

    companion object {
        private val TAG = RemoteEventService::class.java.simpleName
        val instance = AppEventsPayloadBuilder()

        @JvmStatic
        fun buildEventParams(
            eventType: EventType,
            applicationId: String,
            events: List<AppEvent>
        ): Bundle? {
            if (CrashShield.isObjectCrashing(AppEventsPayloadBuilder::class.java)) return null
            return try {
                val eventParams = Bundle()
                eventParams.putString("event", eventType.toString())
                eventParams.putString("app_id", applicationId)
                if (EventType.CUSTOM_APP_EVENTS === eventType) {
                    val custEvents =
                        instance.buildCustomEventsArray(events, applicationId)
                    // A null array fails here, is caught below, and yields null. An empty array
                    // also yields null rather than a bundle without custom_events.
                    if (custEvents!!.length() == 0) {
                        return null
                    }
                    eventParams.putString("custom_events", custEvents.toString())
                }
                eventParams
            } catch (th: Throwable) {
                CrashShield.handleThrowable(th, AppEventsPayloadBuilder::class.java)
                null
            }
        }
    }
}
