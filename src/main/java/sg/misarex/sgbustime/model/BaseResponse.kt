package sg.misarex.sgbustime.model

/**
 * The bus-stop server's envelope: the items under data and the paging state under data_extra.
 */
data class BaseResponse<T>(var data: T?, var data_extra: Paginator)
