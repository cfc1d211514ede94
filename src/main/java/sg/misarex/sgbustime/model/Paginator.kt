/*
 * Mutable data class of paging values; each field has a default, so Paginator() starts at page 1
 * with perPage 20.
 */
package sg.misarex.sgbustime.model

data class Paginator(
    var finder: String = "all",
    var page: Int = 1,
    var current: Int = 20,
    var count: Int = 0,
    var perPage: Int = 20,
    var start: Int = 1,
    var end: Int = 20,
    var prevPage: Boolean = false,
    var nextPage: Boolean = false,
    var pageCount: Int = 0
)
