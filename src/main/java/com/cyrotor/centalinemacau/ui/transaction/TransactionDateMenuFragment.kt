/*
 * Offers a month, quarter or year picker for transaction dates and publishes the chosen range to
 * an activity-scoped MenuViewModel. setDateList fills three label lists once from the device date,
 * reaching back to 2000. One OptionAdapter shows whichever list the three option buttons select,
 * starting with months. Tapping a row turns its label into BeginTxDate and EndTxDate strings in
 * yyyy-MM-dd form and sends them, with TitleName, through setPrimaryMap; a flag keyed by titleName
 * goes through setFlagMap. The "不限" row clears both dates and sets the flag false.
 */
package com.cyrotor.centalinemacau.ui.transaction

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FilterOptionsBinding
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.ui.base.BindingFragment
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.Month
import java.util.Calendar
import java.util.Date
import menu.MenuViewModel
import ui.decor.SolidDividerDecoration

/**
 * 交易日期篩選菜單
 */
class TransactionDateMenuFragment(val titleName: String = "") : BindingFragment<FilterOptionsBinding>() {

    /**
     * Scoped to the host activity, so any fragment of that activity that requests MenuViewModel
     * through activityViewModels gets this same instance.
     */
    val viewModel by activityViewModels<MenuViewModel>()
    /**
     * Each list starts with "不限" and is filled only by setDateList, which onViewCreated calls
     * before the adapter is built.
     */
    private var monthDataList: ArrayList<String> = ArrayList() // 月份數據列表
    private var quarterDataList: ArrayList<String> = ArrayList() // 季度數據列表
    private var yearDataList: ArrayList<String> = ArrayList() // 年份數據列表
    /**
     * Holds TitleName, BeginTxDate and EndTxDate. The same map is sent on every selection, so keys
     * keep their last values between taps.
     */
    val mParams by lazy { mutableMapOf<String, Any>() }
    /**
     * Only the entry for titleName is written here: true once a concrete period is picked, false
     * for "不限".
     */
    val mCheckedMap by lazy { mutableMapOf<String, Boolean>() }

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?) = FilterOptionsBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.bindingView

        // 點擊空白區域關閉菜單
        bindingView.spaceView.setOnDebouncedClickListener { viewModel.resetCount() }

        // 整理時間
        setDateList()

        // 分類
        val optionAdapter = OptionAdapter(requireContext(), monthDataList, 0).also {
            bindingView.list.apply {
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(SolidDividerDecoration())
                adapter = it
            }
        }

        // 列表項目點擊回調
        optionAdapter.setOnItemClickListener(object : OptionAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                optionAdapter.selectItem(position)
                // 根據 index 修改選項按鈕的狀態與數據
                val selectedItem = optionAdapter.items[position]
                if (selectedItem == "不限") {
                    mParams["TitleName"] = ""
                } else {
                    mParams["TitleName"] = selectedItem
                }

                if (optionAdapter.type == 0) { //月篩選
                    val formatParam: String
                    val startDate: String
                    val endDate: String
                    if (selectedItem == "不限") {
                        mParams["BeginTxDate"] = ""
                        mParams["EndTxDate"] = ""
                        viewModel.setPrimaryMap(mParams)
                        mCheckedMap[titleName] = false
                        viewModel.setFlagMap(mCheckedMap)
                    } else {
                        // For example, "2024年2月" becomes "2024-2-01", which the yyyy-MM-dd parser
                        // reads as 1 February 2024. getMonthStart and getMonthEnd then give
                        // 2024-02-01 and 2024-02-29.
                        formatParam = selectedItem.replace("年", "-").replace("月", "") + "-01"
                        startDate = getMonthStart(formatParam)
                        endDate = getMonthEnd(formatParam)
                        mParams["BeginTxDate"] = startDate
                        mParams["EndTxDate"] = endDate
                        viewModel.setPrimaryMap(mParams)
                        mCheckedMap[titleName] = true
                        viewModel.setFlagMap(mCheckedMap)
                    }
                } else if (optionAdapter.type == 1) { // 季篩選
                    if (selectedItem == "不限") {
                        mParams["BeginTxDate"] = ""
                        mParams["EndTxDate"] = ""
                        viewModel.setPrimaryMap(mParams)
                        mCheckedMap[titleName] = false
                        viewModel.setFlagMap(mCheckedMap)
                    } else {
                        // Labels are built as "<year>年第<n>季度", so the year is the first four
                        // characters and the numeral sits between index 6 and the trailing "季度".
                        // For example, "2024年第三季度" gives "2024" and "三".
                        val date = selectedItem.substring(0, 4)
                        val quarter = selectedItem.substring(6, selectedItem.length - 2)
                        // Quarter ends are fixed calendar days. A numeral outside the four cases
                        // sends nothing to the view model, although TitleName is already written
                        // into mParams.
                        when (quarter) {
                            "一" -> {
                                mParams["BeginTxDate"] = "$date-01-01"
                                mParams["EndTxDate"] = "$date-03-31"
                                viewModel.setPrimaryMap(mParams)
                                mCheckedMap[titleName] = true
                                viewModel.setFlagMap(mCheckedMap)
                            }
                            "二" -> {
                                mParams["BeginTxDate"] = "$date-04-01"
                                mParams["EndTxDate"] = "$date-06-30"
                                viewModel.setPrimaryMap(mParams)
                                mCheckedMap[titleName] = true
                                viewModel.setFlagMap(mCheckedMap)
                            }
                            "三" -> {
                                mParams["BeginTxDate"] = "$date-07-01"
                                mParams["EndTxDate"] = "$date-09-30"
                                viewModel.setPrimaryMap(mParams)
                                mCheckedMap[titleName] = true
                                viewModel.setFlagMap(mCheckedMap)
                            }
                            "四" -> {
                                mParams["BeginTxDate"] = "$date-10-01"
                                mParams["EndTxDate"] = "$date-12-31"
                                viewModel.setPrimaryMap(mParams)
                                mCheckedMap[titleName] = true
                                viewModel.setFlagMap(mCheckedMap)
                            }
                        }
                    }
                } else if (optionAdapter.type == 2) { //年篩選
                    if (selectedItem == "不限") {
                        mParams["BeginTxDate"] = ""
                        mParams["EndTxDate"] = ""
                        viewModel.setPrimaryMap(mParams)
                        mCheckedMap[titleName] = false
                        viewModel.setFlagMap(mCheckedMap)
                    } else {
                        // Drops the trailing "年": "2023年" gives 2023-01-01 to 2023-12-31.
                        val year = selectedItem.substring(0, selectedItem.length - 1)
                        mParams["BeginTxDate"] = "$year-01-01"
                        mParams["EndTxDate"] = "$year-12-31"
                        viewModel.setPrimaryMap(mParams)
                        mCheckedMap[titleName] = true
                        viewModel.setFlagMap(mCheckedMap)
                    }
                }
            }
        })

        // 選項按鈕點擊事件：月模式
        bindingView.optionOne.setOnClickListener {
            // Switching mode only swaps the list and clears the highlighted row. mParams and the
            // view model keep the previous range until a row is tapped.
            bindingView.optionOne.setChecked(true)
            bindingView.optionTwo.setChecked(false)
            bindingView.optionThree.setChecked(false)

            // type has to change together with items, because onItemClick chooses how to parse a
            // label from type, not from the list contents.
            optionAdapter.items = monthDataList
            optionAdapter.type = 0
            optionAdapter.clearSelection()

            bindingView.list.smoothScrollToPosition(0)
        }

        // 選項按鈕點擊事件：季模式
        bindingView.optionTwo.setOnClickListener {
            bindingView.optionOne.setChecked(false)
            bindingView.optionTwo.setChecked(true)
            bindingView.optionThree.setChecked(false)

            optionAdapter.items = quarterDataList
            optionAdapter.type = 1
            optionAdapter.clearSelection()

            bindingView.list.smoothScrollToPosition(0)
        }

        // 選項按鈕點擊事件：年模式
        bindingView.optionThree.setOnClickListener {
            bindingView.optionOne.setChecked(false)
            bindingView.optionTwo.setChecked(false)
            bindingView.optionThree.setChecked(true)

            optionAdapter.items = yearDataList
            optionAdapter.type = 2
            optionAdapter.clearSelection()

            bindingView.list.smoothScrollToPosition(0)
        }

    }

    /**
     * Parses a yyyy-MM-dd string and returns the first day of that month in the same format.
     * DateFormat.parse throws ParseException on text it cannot read.
     */
    @SuppressLint("SimpleDateFormat")
    fun getMonthStart(chooseDate: String): String {
        val dateFm: DateFormat = SimpleDateFormat("yyyy-MM-dd")
        val cal = Calendar.getInstance()
        cal.time = dateFm.parse(chooseDate)
        cal[Calendar.DAY_OF_MONTH] = cal.getActualMinimum(Calendar.DAY_OF_MONTH)
        return dateFm.format(cal.time)
    }

    /**
     * Same steps as getMonthStart but moves to the month's last day, so Calendar handles leap
     * years: 2023-02 ends on the 28th and 2024-02 on the 29th.
     */
    @SuppressLint("SimpleDateFormat")
    fun getMonthEnd(chooseDate: String): String {
        val dateFm: DateFormat = SimpleDateFormat("yyyy-MM-dd")
        val cal = Calendar.getInstance()
        cal.time = dateFm.parse(chooseDate)
        cal[Calendar.DAY_OF_MONTH] = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        return dateFm.format(cal.time)
    }

    /**
     * Returns the first or last day of the quarter containing today. firstMonthOfQuarter is at
     * most October, so adding 2 stays within 1..12. For example, in May 2024 the bounds are
     * 2024-04-01 and 2024-06-30.
     */
    fun getQuarterBoundary(isFirst: Boolean): LocalDate {
        val current = LocalDate.now()
        val currentMonth = current.month
        val firstMonthOfQuarter = currentMonth.firstMonthOfQuarter()
        val lastMonthOfQuarter = Month.of(firstMonthOfQuarter.value + 2)
        return if (isFirst) {
            LocalDate.of(current.year, firstMonthOfQuarter, 1)
        } else {
            LocalDate.of(current.year, lastMonthOfQuarter, lastMonthOfQuarter.length(current.isLeapYear))
        }
    }

    /**
     * 生成下列列表數據
     */
    @SuppressLint("NewApi")
    fun setDateList() {
        // The lists are appended to and never cleared, so every call adds another full set of
        // entries.
        val calendar = Calendar.getInstance()
        var year = calendar[Calendar.YEAR]
        var month = calendar[Calendar.MONTH] + 1
        // Current quarter number from the 1-based month: months 1–3 give 1 and months 4–6 give 2.
        // For example, May gives (5+2)/3 = 2.
        var m = (month + 2) / 3
        val endDate = getQuarterBoundary(false).toString()
        // Both dates go through the same Date(int, int, int) constructor with the same offsets, so
        // the comparison still orders calendar days. The result is false only on the last day of
        // the current quarter.
        val currentDate = Date(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DAY_OF_MONTH])
        val isEndDateAfterCurrentDate: Boolean = Date(endDate.substring(0, 4).toInt(), endDate.substring(5, 7).toInt(), endDate.substring(8, endDate.length).toInt()).after(currentDate)

        // 月篩選顯示項：當前年份的月份 + 往前直到 2000 年
        monthDataList.add("不限")
        // For example, in May 2024 the list runs 不限, then 2024年5月 down to 2024年1月, then 2023年12月
        // and so on to 2000年1月.
        for (i in month downTo 1) {
            monthDataList.add("${year}年${i}月")
        }
        for (y in (year - 1) downTo 2000) {
            // This loop's m shadows the quarter number above, so mNumber below still gets the
            // current quarter.
            for (m in 12 downTo 1) {
                monthDataList.add("${y}年${m}月")
            }
        }

        // 季篩選顯示項：系統當前日期若未超過截止天數，不顯示當前季度，否則顯示
        var mNumber = m
        // For example, on 2024-05-10 the quarter end 2024-06-30 is still ahead, so the list starts
        // at 2024年第一季度; on 2024-06-30 it starts at 2024年第二季度. During the first quarter, before its
        // last day, mNumber becomes 0 and the current year gets no quarter entries.
        if (isEndDateAfterCurrentDate) {
            mNumber -= 1
        }
        quarterDataList.add("不限")
        while (mNumber > 0) {
            val quarterText = when (mNumber) {
                1 -> "一"
                2 -> "二"
                3 -> "三"
                4 -> "四"
                else -> ""
            }
            quarterDataList.add("${year}年第${quarterText}季度")
            mNumber -= 1
        }
        for (y in (year - 1) downTo 2000) {
            for (m in 4 downTo 1) {
                val quarterText = when (m) {
                    1 -> "一"
                    2 -> "二"
                    3 -> "三"
                    4 -> "四"
                    else -> ""
                }
                quarterDataList.add("${y}年第${quarterText}季度")
            }
        }

        // 年篩選顯示項：當前年往前直到 2000 年
        yearDataList.add("不限")
        // Runs last because it decrements year, which the month and quarter loops above read. The
        // bound 1999 keeps 2000年 in the list.
        while (year > 1999) {
            val i = "${year}年"
            yearDataList.add(i)
            year--
        }
    }

}
