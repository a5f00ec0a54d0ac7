/*
 * Shows menu headers in a RecyclerView, each row an icon and a title whose look depends on a
 * per-row state from 0 to 3. Rows live only in an AsyncListDiffer: every change builds a fresh
 * list of MenuHeaderWrapper from the current one and submits it, and MenuDiffCallback decides
 * which rows get rebound. A tap goes from the holder's click listener to onItemSelected, which
 * first updates the PickerControl and then moves row states on. selectItem, refreshAll and
 * clearSelection also rebuild the list, and call the controller's open() once it is committed.
 */
package menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.util.setImageRes
import com.cyrotor.centalinemacau.R
import app.util.setOnDebouncedClickListener
import app.util.setTextColorRes

/**
 * menuController is updated on every row tap before any row state changes, and its open() runs
 * after each list submitted by selectItem, refreshAll or clearSelection is committed.
 */
internal class MenuAdapter(private val menuController: PickerControl) :
    RecyclerView.Adapter<MenuAdapter.HeaderHolder>() {

    private var selectedIndex: Int = -1
    /**
     * The count comes from the differ's committed list, so it does not change for a submitted list
     * until that list's diff has finished on the background thread.
     */
    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /** 差分对比部分 */
    private val differ: AsyncListDiffer<MenuHeaderWrapper> = AsyncListDiffer(
        AdapterListUpdateCallback(this), AsyncDifferConfig.Builder(MenuDiffCallback()).build()
    )

    /**
     * Finds the title and icon views once per inflated row. callback receives the row's adapter
     * position at click time, not at bind time, so a row that has moved since it was bound still
     * reports its current place.
     */
    inner class HeaderHolder(itemView: View, callback: (index: Int) -> Unit) :
        RecyclerView.ViewHolder(itemView) {
        val titleView: AppCompatTextView = itemView.findViewById(R.id.title)
        val iconView: AppCompatImageView = itemView.findViewById(R.id.image)

        init {
            itemView.setOnDebouncedClickListener {
                // absoluteAdapterPosition can be NO_POSITION (-1) while the item is being removed;
                // such clicks are ignored, so -1 never reaches the controller or the list lookup.
                val position = absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    callback(position)
                }
            }
        }
    }

    /**
     * Left empty because the payloads overload below is overridden, and RecyclerView binds through
     * it whether or not the "update" payload is present.
     */
    override fun onBindViewHolder(holder: HeaderHolder, position: Int) {
    }

    override fun onBindViewHolder(
        holder: HeaderHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The payloads are never read: each bind sets the title, icon and colour from the item
        // alone, so full and partial binds give the same result.
        val item = differ.currentList[position]
        holder.titleView.text = item.header.text
        // States 0 and 2 use the _show drawable and states 1 and 3 the _hide one. Only state 0
        // uses color_menu_text_color; the others use the header colour.
        when (item.state) {
            /** 选中 */
            0 -> {
                holder.iconView.setImageRes(R.drawable.icon_menu_switch_show)
                holder.titleView.setTextColorRes(R.color.color_menu_text_color)
            }
            /** 选中 过度状态*/
            1 -> {
                holder.iconView.setImageRes(R.drawable.icon_menu_switch_hide)
                holder.titleView.setTextColorRes(R.color.color_menu_header_text_color)
            }

            /** 已选择 */
            2 -> {
                holder.iconView.setImageRes(R.drawable.icon_menu_switch_show)
                holder.titleView.setTextColorRes(R.color.color_menu_header_text_color)
            }

            /** 已选择 过度状态*/
            3 -> {
                holder.iconView.setImageRes(R.drawable.icon_menu_switch_hide)
                holder.titleView.setTextColorRes(R.color.color_menu_header_text_color)
            }
        }
    }

    /**
     * The row layout is inflated against parent without being attached. Each holder's click
     * callback forwards the tapped position to onItemSelected.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderHolder {
        return HeaderHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_menu_header, parent, false)
        ) { index ->
            onItemSelected(index)
        }
    }

    /**
     * 设置下标
     */
    private val onItemSelected: (index: Int) -> Unit = { index ->
        if (menuController.currentIndex == index) {
            // A tap on the controller's current index calls open() when isOpen() is true and
            // setCurrentIndex otherwise. A tap on any other row always calls setCurrentIndex.
            if (menuController.isOpen()){
                menuController.open()
            }else{
                menuController.setCurrentIndex(index)
            }
        }else{
            menuController.setCurrentIndex(index)
        }

        val list = ArrayList<MenuHeaderWrapper>()
        val old = differ.currentList
        if (old.size > index) {
            // Runs only when index lies inside the committed list; otherwise the controller is
            // still updated but nothing is submitted. The tapped row's state picks the branch, and
            // every row is rebuilt with its position as index. Example: states [0,0,2], tapping
            // row 1 (state 0) gives [0,1,2], and tapping row 1 again (now state 1) gives [0,0,2].
            when (differ.currentList[index].state) {
                /** 选中 */
                0 -> {
                    // The tapped row goes from 0 to 1. Other rows settle: 1 becomes 0 and 3
                    // becomes 2, while 0 and 2 stay. Example: [1,0,3], tapping row 1 gives
                    // [0,1,2].
                    differ.currentList.forEachIndexed { i, m ->
                        when (m.state) {
                            0 ->            // 选中 -> 点击项为选中过度，其余不变
                                list.add(
                                    MenuHeaderWrapper(
                                        i,
                                        m.header,
                                        m.select,
                                        if (i == index) 1 else old[i].state
                                    )
                                )

                            1 ->            // 选中过度 -> 选中
                                list.add(
                                    MenuHeaderWrapper(
                                        i,
                                        m.header,
                                        m.select,
                                        0
                                    )
                                )

                            2 ->            // 已选择 -> 已选择
                                list.add(
                                    MenuHeaderWrapper(
                                        i,
                                        m.header,
                                        m.select,
                                        2
                                    )
                                )

                            3 ->            // 已选择过度 -> 已选择
                                list.add(
                                    MenuHeaderWrapper(
                                        i,
                                        m.header,
                                        m.select,
                                        2
                                    )
                                )
                        }
                    }
                }

                /** 选中过度 */
                1 -> {
                    // Only the tapped row changes, from 1 back to 0. Every other row keeps its
                    // state, transitional or not.
                    old.forEachIndexed { i, m ->
                        // 点击项 -> 选中，其余不变
                        list.add(
                            MenuHeaderWrapper(
                                i,
                                m.header,
                                m.select,
                                if (i == index) 0 else old[i].state
                            )
                        )
                    }
                }

                /** 已选择 */
                2 -> {
                    // The tapped row goes from 2 to 3. Other rows settle: 0 and 1 become 0, and 2
                    // and 3 become 2. Example: [1,2,3], tapping row 1 gives [0,3,2].
                    old.forEachIndexed { i, m ->
                        when (m.state) {
                            0 ->            // 选中        -> 选中
                                list.add(
                                    MenuHeaderWrapper(
                                        i,
                                        m.header,
                                        m.select
                                        ,
                                        0
                                    )
                                )

                            1 ->            // 选中过度    -> 选中
                                list.add(
                                    MenuHeaderWrapper(
                                        i,
                                        m.header,
                                        m.select,
                                        0
                                    )
                                )

                            2 ->            // 已选择      -> 点击项为已选择过度，其余已选择
                                if (i == index)
                                    list.add(
                                        MenuHeaderWrapper(
                                            i,
                                            m.header,
                                            m.select,
                                            3

                                        )
                                    )
                                else
                                    list.add(
                                        MenuHeaderWrapper(
                                            i,
                                            m.header,
                                            m.select,
                                            2

                                        )
                                    )

                            3 ->            // 已选择过度 -> 已选择
                                list.add(
                                    MenuHeaderWrapper(
                                        i,
                                        m.header,
                                        m.select,
                                        2
                                    )
                                )
                        }
                    }
                }

                /** 已选择过度 */
                3 -> {
                    // The tapped row goes from 3 back to 2, like every other row in state 3. Rows
                    // in 0 or 1 become 0, so no transitional state is left. Example: [1,3],
                    // tapping row 1 gives [0,2].
                    old.forEachIndexed { i, m ->
                        when (m.state) {
                            0 ->            // 选中        -> 选中
                                list.add(
                                    MenuHeaderWrapper(
                                        i,
                                        m.header,
                                        m.select,
                                        0
                                    )
                                )

                            1 ->            // 选中过度    -> 选中
                                list.add(
                                    MenuHeaderWrapper(
                                        i,
                                        m.header,
                                        m.select,
                                        0
                                    )
                                )

                            2 ->            // 已选择     -> 已选择
                                list.add(
                                    MenuHeaderWrapper(
                                        i,
                                        m.header,
                                        m.select,
                                        2
                                    )
                                )

                            3 ->            // 已选择过度 -> 已选择
                                list.add(
                                    MenuHeaderWrapper(
                                        i,
                                        m.header,
                                        m.select,
                                        2
                                    )
                                )
                        }
                    }
                }
            }
            // This submit has no commit callback, so a tap does not call open() afterwards, unlike
            // the public methods. Only rows whose state changed are rebound.
            differ.submitList(list)
        }
    }

    /**
     * 提交数据
     */
    fun submitHeaders(list: List<MenuHeader>) {
        // Each row's position becomes its wrapper index, which is what identifies rows across
        // submits. Every row starts unselected in state 0, and the lambda never returns null, so
        // no header is dropped.
        differ.submitList(list.mapIndexedNotNull { i, it ->
            MenuHeaderWrapper(i, it)
        })
    }

    /**
     * 选中数据
     */
    fun selectItem(index: Int, dismiss: Boolean) {
        // The row at index gets select = true and state 2 when dismiss is true, else state 0;
        // other rows are copied. An index outside the list changes no row, but open() still runs
        // after the commit. A row already in the target state is not rebound, even if its select
        // flag changes.
        val list = ArrayList<MenuHeaderWrapper>()
        differ.currentList.forEachIndexed { i, m ->
            list.add(
                if (i == index)
                    MenuHeaderWrapper(
                        i,
                        m.header,
                        true
                        ,
                        if (dismiss) 2 else 0
                    ) else MenuHeaderWrapper(i, m.header, m.select, m.state)
            )
        }
        // open() runs only after this list has been committed to the differ.
        differ.submitList(list) {
            menuController.open()
        }
    }

    /**
     * 刷新数据
     */
    fun refreshAll() {
        // Every row is copied unchanged, so the diff finds nothing to rebind. The visible effect
        // is the open() call after the commit.
        val list = ArrayList<MenuHeaderWrapper>()
        differ.currentList.forEachIndexed { i, m ->
            list.add(MenuHeaderWrapper(i, m.header, m.select, m.state))
        }
        differ.submitList(list) {
            menuController.open()
        }
    }

    /**
     * 清除选中
     */
    fun clearSelection() {
        // Every row is reset to select = false and state 0. Rows already in state 0 are not
        // rebound, even if select was true, because contents are compared by state alone.
        val list = ArrayList<MenuHeaderWrapper>()
        differ.currentList.forEachIndexed { i, m ->
            list.add(MenuHeaderWrapper(i, m.header, false, 0))
        }
        differ.submitList(list) {
            menuController.open()
        }
    }

}
