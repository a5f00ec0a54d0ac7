/*
 * Turns a batch of app events into a Bundle of request parameters. The companion's
 * buildEventParams always sets the event type and app id. For custom app events it also adds a
 * JSON array built by the shared instance. That array keeps explicit events, and keeps implicit
 * ones only when the app's fetched settings allow implicit logging. Every method checks the crash
 * shield first: a flagged object returns null or false at once, and any thrown error is reported
 * and gives that same result.
 */
package appevents.payload

import android.os.Bundle

import org.json.JSONArray

import com.facebook.appevents.AppEvent
import com.facebook.appevents.eventdeactivation.EventDeactivationManager
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper.EventType
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

class AppEventsPayloadBuilder {

    fun buildCustomEventsArray(events: List<AppEvent>, applicationId: String?): JSONArray? {
        if (CrashShieldHandler.isObjectCrashing(this)) return null
        return try {
            val results = JSONArray()
            // processEvents gets a mutable copy, so any change it makes leaves the caller's list
            // as it was passed in.
            val eventsList = events.toMutableList()
            EventDeactivationManager.processEvents(eventsList)
            val allowImplicitEvents = isCustomEventsEnabled(applicationId)
            for (event in eventsList) {
                // Explicit events always pass, and implicit ones pass only when
                // allowImplicitEvents is true; with it false, two explicit and three implicit
                // events yield two entries.
                if (!event.isImplicit || event.isImplicit && allowImplicitEvents) {
                    results.put(event.jsonObject)
                }
            }
            results
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, this)
            null
        }
    }

    fun isCustomEventsEnabled(applicationId: String?): Boolean {
        if (CrashShieldHandler.isObjectCrashing(this)) return false
        return try {
            // A null id skips the settings lookup, and either a null id or missing settings makes
            // the result false.
            val appSettings = applicationId?.let { FetchedAppSettingsManager.queryAppSettings(it, false) }
            appSettings?.supportsImplicitLogging() ?: return false
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, this)
            false
        }
    }

    companion object {
        private val TAG = RemoteServiceWrapper::class.java.simpleName
        val instance = AppEventsPayloadBuilder()

        @JvmStatic
        fun buildEventParams(
            eventType: EventType,
            applicationId: String,
            events: List<AppEvent>
        ): Bundle? {
            if (CrashShieldHandler.isObjectCrashing(AppEventsPayloadBuilder::class.java)) return null
            return try {
                val eventParams = Bundle()
                eventParams.putString("event", eventType.toString())
                eventParams.putString("app_id", applicationId)
                if (EventType.CUSTOM_APP_EVENTS === eventType) {
                    val custEvents =
                        instance.buildCustomEventsArray(events, applicationId)
                    // An empty custom array drops the whole request by returning null, while other
                    // event types never carry custom_events.
                    if (custEvents!!.length() == 0) {
                        return null
                    }
                    eventParams.putString("custom_events", custEvents.toString())
                }
                eventParams
            } catch (th: Throwable) {
                CrashShieldHandler.handleThrowable(th, AppEventsPayloadBuilder::class.java)
                null
            }
        }
    }
}
