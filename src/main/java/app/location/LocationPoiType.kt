/*
 * Holds a category's shown title and its search keywords, compared by both fields.
 */
package app.location

data class LocationPoiType(val title: String, val keywords: String)
