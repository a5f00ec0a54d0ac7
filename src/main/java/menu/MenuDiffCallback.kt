/*
 * Matches menu rows for the adapter's differ by their position index. A row counts as changed only
 * when its state differs, and changes always carry a payload, so rebinding goes through the
 * payloads overload.
 */
package menu

import androidx.recyclerview.widget.DiffUtil

class MenuDiffCallback : DiffUtil.ItemCallback<MenuHeaderWrapper>() {

    override fun areContentsTheSame(oldItem: MenuHeaderWrapper, newItem: MenuHeaderWrapper): Boolean {
        return oldItem.state == newItem.state
    }

    override fun areItemsTheSame(oldItem: MenuHeaderWrapper, newItem: MenuHeaderWrapper): Boolean {
        return oldItem.index == newItem.index
    }

    override fun getChangePayload(oldItem: MenuHeaderWrapper, newItem: MenuHeaderWrapper): Any? {
        return "update"
    }
}
