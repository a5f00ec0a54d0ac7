/*
 * Reaches dalvik.system.CloseGuard through reflection, so a resource can open a guard and later
 * ask it to warn if the resource is still open. The factory looks up get, open and warnIfOpen
 * once, and if any lookup fails all three become null. createAndOpen then returns null, and
 * warnIfOpen reports false for a null instance or any reflection failure.
 */
package app.tls

import java.lang.reflect.Method

class CloseGuardReflector(
  private val getMethod: Method?,
  private val openMethod: Method?,
  private val warnIfOpenMethod: Method?,
) {
  fun createAndOpen(closer: String): Any? {
    if (getMethod != null) {
      try {
        val closeGuardInstance = getMethod.invoke(null)
        // A non-null getMethod implies openMethod was also resolved, because the factory sets all
        // three methods or none.
        openMethod!!.invoke(closeGuardInstance, closer)

        return closeGuardInstance
      } catch (e: Exception) {
        // Reflection failed; fall through to return null.
      }
    }

    return null
  }

  fun warnIfOpen(closeGuardInstance: Any?): Boolean {
    var reported = false
    if (closeGuardInstance != null) {
      try {
        warnIfOpenMethod!!.invoke(closeGuardInstance)

        // True only means warnIfOpen was invoked without throwing.
        reported = true
      } catch (_: Exception) {
      }
    }

    return reported
  }

  companion object Factory {
    fun createIfAvailable(): CloseGuardReflector {
      var getMethod: Method? = null
      var openMethod: Method? = null
      var warnIfOpenMethod: Method? = null

      try {
        val closeGuardClass = Class.forName("dalvik.system.CloseGuard")
        getMethod = closeGuardClass.getMethod("get")
        openMethod = closeGuardClass.getMethod("open", String::class.java)
        warnIfOpenMethod = closeGuardClass.getMethod("warnIfOpen")
      } catch (_: Exception) {
        getMethod = null
        openMethod = null
        warnIfOpenMethod = null
      }

      return CloseGuardReflector(getMethod, openMethod, warnIfOpenMethod)
    }
  }
}
