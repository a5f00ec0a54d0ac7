/*
 * Builds paged query parameters in one mutable map, created on first use with item type "P", the
 * current page index and page size 20. Every setter mirrors its field into that map, and getParams
 * hands out the same live map, not a copy.
 */
package app.request

class PageRequest() {
	private var pageIndex : Int = 1
	private var building : String = ""
	private var schoolType : String = ""


	private val params = lazy {
		mutableMapOf<String, Any>(
			"pItemType" to "P",
			"pageIndex" to pageIndex,
			"pageSize" to 20
		)
	}

	fun getParams(): Map<String, Any> {
		return getParamMap()
	}

	fun nextPage(){
			pageIndex++
			getParamMap()["pageIndex"] = pageIndex

	}


	/**
	 * Floors at 1: calling prevPage on page 1 keeps 1 and simply rewrites it.
	 */
	fun prevPage(){
		if(pageIndex > 1){
			pageIndex--
		}
		getParamMap()["pageIndex"] = pageIndex
	}


	fun getPageIndex():Int{
		return pageIndex
	}


	fun getParamMap(): MutableMap<String, Any> {
		return params.value
	}

	fun getBuilding():String{
		return building
	}

	/**
	 * The clear after resetBuilding removes the empty Building key again, so the result holds only
	 * the three defaults; the schoolType field keeps its value even though its key is gone.
	 */
	fun resetParams() : Map<String, Any>{
		resetPageIndex()
		resetBuilding()
		val map = getParamMap()
		map.clear()
		map["pItemType"] = "P"
		map["pageIndex"] = pageIndex
		map["pageSize"] = 20
		map.remove("REQUEST_IS_REMOVE_ALL")
		return map
	}

	fun resetPageIndex(){
		pageIndex = 1
		getParamMap()["pageIndex"] = pageIndex
	}

	fun resetBuilding(){
		building = ""
		getParamMap()["Building"] = ""
	}

	fun setSchoolType(type:String){
		schoolType = type
		getParamMap()["SchoolType"] = schoolType
	}


	fun setBuilding(temp:String){
		building = temp
		getParamMap()["Building"] = building
	}


	/**
	 * Caller keys are merged first, then a Boolean true under REQUEST_IS_REMOVE_ALL wipes them
	 * all: {REQUEST_IS_REMOVE_ALL=true, x=1} ends as {pItemType=P, pageIndex=1, pageSize=20}. A
	 * non-Boolean flag stays in the map and triggers nothing.
	 */
	fun addParams(map:Map<String, Any>){
		val bool = map["REQUEST_IS_REMOVE_ALL"]
		var result = false
		if(bool is Boolean){
			result = bool
		}
		getParamMap().putAll(map)
		if(result){
			resetParams()
		}
	}



}
