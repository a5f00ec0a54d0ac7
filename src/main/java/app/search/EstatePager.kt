/*
 * Maintains two lazily built maps for estate property searches: a filter map keyed with lowercase
 * pageIndex, and a paging map with capitalized PageIndex and ordering fields. Page moves and
 * resetPageIndex write the counter into both maps, and the building, sale type and estate key
 * setters keep each field and its map entry in step. putAllParams merges only into the filter map,
 * and a true REQUEST_IS_REMOVE_ALL flag rebuilds that map from the current fields.
 */
package app.search

class EstatePager {
    private var pageIndex:Int = 1
    private var building:String = ""
    private var saleType: String = "S"
    private var estateKeyId: String = ""
    private val params by lazy {
        LinkedHashMap<String, Any>().apply {
            put("pItemType", "P")
            put("IsPriceOut", "false")
            put("PropertyUsage", "住宅")
            put("EstateKeyId", estateKeyId)
            put("pageIndex", pageIndex)
            put("pageSize", 20)
            put("SaleType", saleType)
            put("Building", building)

        }
    }
    /**
     * This map has no Building key until setBuilding or clearBuilding adds one.
     */
    private val pageParams by lazy {
        LinkedHashMap<String, Any>().apply {
            put("PageIndex", pageIndex)
            put("PageSize", 20)
            put("OrderBy", "")
            put("OrderField", "")
        }
    }

    fun getPageParams(): MutableMap<String, Any> {
        return getPageParamsMap()
    }

    fun getParams(): MutableMap<String, Any> {
        return getParamsMap()
    }
    fun nextPage(){
        pageIndex++
        getParamsMap()["pageIndex"]=pageIndex
        getPageParamsMap()["PageIndex"]=pageIndex
    }
    fun previousPage(){
        if (pageIndex>1){
            pageIndex--
        }
        getParamsMap()["pageIndex"]=pageIndex
        getPageParamsMap()["PageIndex"]=pageIndex
    }

    /**
     * OrderBy is only present in the filter map if it was merged in; when it is absent, toString
     * on null returns the text "null".
     */
    fun getOrderBy(): String {
        return getParamsMap()["OrderBy"].toString()
    }

    fun getPageIndex(): Int {
        return pageIndex
    }
    fun getParamsMap(): MutableMap<String, Any> {
        return params
    }

    fun getPageParamsMap(): MutableMap<String, Any> {
        return pageParams
    }

    fun getSaleType(): String {
        return saleType
    }

    fun getBuilding(): String {
        return building
    }

    /**
     * Only the filter map is rebuilt. The paging map keeps its entries, with PageIndex set to 1
     * and Building set to empty, and EstateKeyId and SaleType keep their current values.
     */
    fun reset():MutableMap<String, Any> {
        resetPageIndex()
        clearBuilding()
        getParamsMap().clear()
        getParamsMap().apply {
            put("pItemType", "P")
            put("IsPriceOut", "false")
            put("PropertyUsage", "住宅")
            put("EstateKeyId", estateKeyId)
            put("pageIndex", pageIndex)
            put("pageSize", 20)
            put("SaleType", saleType)
            put("Building", building)
            remove("REQUEST_IS_REMOVE_ALL")
        }
        return getParamsMap()
    }
    fun resetPageIndex(){
        pageIndex = 1
        getParamsMap()["pageIndex"]= pageIndex
        getPageParamsMap()["PageIndex"] = pageIndex
    }

    fun clearBuilding(){
        building=""
        getParamsMap()["Building"]=""
        getPageParamsMap()["Building"]=""
    }

    fun setCoordinateKeyId(s: String?) {
        s?.also {
            getParamsMap()["CoordinateKeyId"]=it
        }
    }

    fun setEstateKeyId(type: String){
        estateKeyId = type
        getParamsMap()["EstateKeyId"]=estateKeyId
    }
    fun setSaleType(type:String){
        // Exact 租 or R gives R, and exact 售 or S gives S. Otherwise, text containing 租 gives R (出租
        // -> R), then text containing 售 gives S, and anything else keeps the current value.
        saleType = when(type){
            "租","R"->"R"
            "售","S"->"S"
            else->{
                when{
                    // Text containing both characters resolves to R, because 租 is checked first.
                    type.contains("租")->"R"
                    type.contains("售")->"S"
                    else->saleType
                }
            }
        }
        getParamsMap()["SaleType"]=saleType
    }
    fun setBuilding(temp: String){
        building = temp
        getParamsMap()["Building"]=building
        getPageParamsMap()["Building"]=building
    }
    fun putAllParams(map: Map<String, Any>) {
        val isRemoveAll = map["REQUEST_IS_REMOVE_ALL"] as? Boolean ?: false
        getParamsMap().putAll(map)
        if (isRemoveAll) {
            reset()
        }
    }
}
