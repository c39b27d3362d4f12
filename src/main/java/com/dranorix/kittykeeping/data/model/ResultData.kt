/*
 * Response envelope whose shorthand constructors default code to 200 unless a code is passed.
 */
package com.dranorix.kittykeeping.data.model

/**
 * 接口返回数据结构
 */
open class ResultData<T>(
    var code: Int,
    var data: T?,
    var msg: String
) {
    constructor() : this(200, null, "")
    constructor(data: T?) : this(200, data, "")
    constructor(msg: String) : this(200, null, msg)
    constructor(code: Int, msg: String) : this(code, null, msg)
}
