package com.dranorix.kittykeeping.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 账户
 * @param id 资金账户
 * @param memberId 会员ID
 * @param fundAccountTypeId 资金账户类型主键id
 */


@Parcelize
data class FundAccount(
    var id: Long = 0,
    var memberId: Int = 0,                    //会员ID
    var fundAccountTypeId: Int = 0,             //资金账户类型主键id
    var fundAccountTypeName: String = "",        //资金账户类型名称
    var fundAccountTypeIcon: String = "",        //资金账户类型图标
    var fundAccountTypeType: Int = 1,            //资金账户类型
    var balance: Double = 0.0,                      //余额
    var income: Double = 0.0,                       //收入
    var appear: Double = 0.0,
    var name: String = "",                      //名称
    var desc: String? = null,                    //描述
    var currency: String = "CNY",                 //货币ISO编码
    var status: Int = 0,                             //状态标识
    val createDate: String,                        //创建时间
    val lastUpdateDate: String                     //最后更新时间
) : Parcelable {
    /**
     * 是否选中
     */
    var isSelect: Boolean = false
}
