package app.util

/**
 * 什么也不做，作为 setupToolbar 导航按钮动作的默认值
 */
object NoOpAction : () -> Unit {

    /**
     * A shared object, so every default use is the same instance.
     */
    override fun invoke() {
    }

}
