/*
 * Holds one row of the virtual pet list: pet and theme identity, image fields and a resource key,
 * plus list-only state that Room skips via @Ignore.
 */
package com.dranorix.kittykeeping.data.model.cat

import androidx.room.Ignore

import com.dranorix.kittykeeping.KittyApplication
import com.dranorix.kittykeeping.data.model.theme.UserTheme

/**虚拟宠物列表实体类
 */
class CatListEntity {
    var catId: Long = 0 //用户宠物Id
    var catName: String? = null //宠物名称
    var themeId = 85 //宠物所在的主题id
    var themeName: String? = null //主题名称
    var staticImg: String? = null//图片地址
    var key : String? = null //资源文件名（需要跟占位图同名）

    @Ignore
    var expanded: Boolean = false //标识列表是否展开

    @Ignore
    var theme: MutableList<UserTheme> = java.util.ArrayList() //主题列表

    var userCatId: Long = 0

    //按名称获取资源id
    private fun getResource(resName: String): Int {
        return KittyApplication.instance.getResId(resName)
    }

    /**
     * Looks up the drawable named "ic_" plus key on every read; a null key yields the name
     * "ic_null".
     */
    val placeholder: Int
        get() = getResource("ic_$key")

}
