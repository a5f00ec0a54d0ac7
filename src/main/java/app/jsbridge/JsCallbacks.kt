/*
 * Holds one optional handler per bridge action and lets the page owner register them. Each
 * dispatch method invokes its handler if one is set and otherwise does nothing, so a call that
 * arrives before registration is lost, not queued. A setter replaces any earlier handler for the
 * same action.
 */
package app.jsbridge

import com.cyrotor.centalinemacau.data.entities.JSJumpEntity

class JsCallbacks {
    private var onJump: ((JSJumpEntity) -> Unit)? = null
    private var onClose: (() -> Unit)? = null
    private var onHandleText: ((String) -> Unit)? = null
    /**
     * Receives 0 when the script sent no usable number, as decided in JsBridge.pickCalendar.
     */
    private var onCalendar: ((Long) -> Unit)? = null
    private var onShareWebPage: ((String) -> Unit)? = null
    /**
     * Receives the map built by JsBridge.payHandle, which includes the raw string under
     * "payHandle".
     */
    private var onPay: ((Map<String, String>) -> Unit)? = null
    private var onShareText: ((String) -> Unit)? = null
    private var onNavigate: ((String) -> Unit)? = null

    fun navigate(json: String) {
        onNavigate?.invoke(json)
    }

    fun shareText(str: String) {
        onShareText?.invoke(str)
    }

    fun jump(jump: JSJumpEntity) {
        onJump?.invoke(jump)
    }

    fun pay(params: Map<String, String>) {
        onPay?.invoke(params)
    }

    fun shareWebPage(str: String) {
        onShareWebPage?.invoke(str)
    }

    fun pickCalendar(value: Long) {
        onCalendar?.invoke(value)
    }

    fun handleText(str: String) {
        onHandleText?.invoke(str)
    }

    fun close() {
        onClose?.invoke()
    }

    fun setJumpListener(listener: (JSJumpEntity) -> Unit) {
        onJump = listener
    }

    fun setCalendarListener(listener: (Long) -> Unit) {
        onCalendar = listener
    }

    fun setCloseListener(listener: () -> Unit) {
        onClose = listener
    }

    fun setHandleTextListener(listener: (String) -> Unit) {
        onHandleText = listener
    }

    fun setShareWebPageListener(listener: (String) -> Unit) {
        onShareWebPage = listener
    }

    fun setPayListener(listener: (Map<String, String>) -> Unit) {
        onPay = listener
    }
}
