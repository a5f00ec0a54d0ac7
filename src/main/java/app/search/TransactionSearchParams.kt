/*
 * Holds the paged request parameters for a transaction-record search. It starts at page 1 with
 * twenty results per page, ordered by TxDate Desc and limited to FArea "澳門". Most criteria live
 * only in the params map: setters write keys directly and getters read them back.
 */
package app.search

/**
 * 交易檔案搜索請求參數
 *
 */
class TransactionSearchParams {

    // 當前頁
    private var pageIndex = 1

    private var orderBy = "TxDate Desc"

    private var fileType = ""

    val params: MutableMap<String, Any> by lazy {
        mutableMapOf(
            "pageIndex" to 1,
            "pageSize" to 20,
            "OrderBy" to orderBy,
            "FArea" to "澳門"
        )
    }

    fun getParamMap(): MutableMap<String, Any> {
        return params
    }

    fun nextPage() {
        pageIndex++
        params["pageIndex"] = pageIndex
    }

    fun prevPage() {
        if (pageIndex > 1) pageIndex--
        params["pageIndex"] = pageIndex
    }

    fun getBeginTxDate(): String {
        // Absent keys read as the empty string. getTitleName instead yields the text "null", and
        // getFileType falls back to the fileType field.
        return params["BeginTxDate"]?.toString() ?: ""
    }

    fun getFileType(): String {
        return params["FileType"]?.toString() ?: fileType
    }

    fun getTitleName(): String {
        return params["TitleName"].toString()
    }

    fun getEndTxDate(): String {
        return params["EndTxDate"]?.toString() ?: ""
    }

    fun getFArea(): String {
        return params["FArea"]?.toString() ?: ""
    }

    fun getPageIndex(): Int {
        return pageIndex
    }

    fun getName(): String {
        return params["Name"]?.toString() ?: ""
    }

    /**
     * The rebuilt map has no FArea, so after a reset the area filter is gone until setFArea or
     * applyParams sets it again.
     */
    fun resetAndGetParams(): Map<String, Any> {
        resetPageIndex()
        params.run {
            clear()
            this["pageIndex"] = pageIndex
            this["pageSize"] = 20
            this["OrderBy"] = orderBy
            remove("REQUEST_IS_REMOVE_ALL")
        }
        return params
    }

    fun resetPageIndex() {
        pageIndex = 1
        params["pageIndex"] = pageIndex
    }

    fun setFArea(temp: String) {
        params["FArea"] = temp
    }

    fun setPropType(temp: String) {
        params["PropType"] = temp
    }

    fun setName(temp: String) {
        params["Name"] = temp
    }

    fun applyParams(map: Map<String, Any>) {
        // A Boolean true under REQUEST_IS_REMOVE_ALL discards the merged keys at once.
        val isRemoveAll = map["REQUEST_IS_REMOVE_ALL"] as? Boolean ?: false
        params.putAll(map)
        if (isRemoveAll) resetAndGetParams()
    }
}
