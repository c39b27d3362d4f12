/*
 * Coordinates the cat scene's data between the server API (dataApiDataSource, inherited from
 * BaseRepository) and several local stores: the catalog of cat kinds and wardrobes, the user's
 * placed cats and props, wardrobe ownership, themes and feeding timers. Downward, loadCats seeds
 * the catalog, and syncThemeData and getThemeInfo pull the user's rows. They merge each server row
 * with its local match by type and relationId, so newer local layout edits survive. Upward, each
 * local row's status is turned by applyUserCat and syncAllUserCats into add, update or delete
 * calls, and rows are marked synced only on success. Bulk syncs and catalog saves share one Mutex,
 * and drawCats loads the catalog itself when it is empty.
 */
package app.data.repository

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.dranorix.kittykeeping.KittyApplication
import com.dranorix.kittykeeping.data.model.BusinessException
import com.dranorix.kittykeeping.data.model.CoinNum
import com.dranorix.kittykeeping.data.model.ConsumeModel
import com.dranorix.kittykeeping.data.model.Model
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.ResultData
import com.dranorix.kittykeeping.data.model.VipCheck
import com.dranorix.kittykeeping.data.model.cat.CatBaseEntity
import com.dranorix.kittykeeping.data.model.cat.CatDaoEntity
import com.dranorix.kittykeeping.data.model.cat.CatEntity
import com.dranorix.kittykeeping.data.model.cat.CatListEntity
import com.dranorix.kittykeeping.data.model.cat.CatProp
import com.dranorix.kittykeeping.data.model.cat.CatWardrobe
import com.dranorix.kittykeeping.data.model.cat.UserCat
import com.dranorix.kittykeeping.data.model.cat.UserWardrobe
import com.dranorix.kittykeeping.data.model.cat.Wardrobe
import com.dranorix.kittykeeping.data.model.cat.WardrobeInfo
import com.dranorix.kittykeeping.data.model.theme.ThemeInfo
import com.dranorix.kittykeeping.util.GsonUtil
import app.bill.repository.CatBaseDataSource
import app.bill.repository.CatLocalDataSource
import app.bill.repository.TransactionDataSource
import app.bill.repository.UserProductDataSource
import app.bill.repository.UserThemeRepository
import app.bill.repository.UserWardrobeDataSource
import app.bill.repository.WardrobeDataSource
import app.repository.BaseRepository
import app.util.AssetReader
import app.util.DateUtils
import app.util.DateUtils2
import app.util.UserSession
import kotlin.random.Random
import javax.inject.Inject

/**
 * 猫咪数据仓库
 *
 * 职责：封装服务端 API 和本地数据源两套数据源的调度逻辑
 * - 对外暴露统一的 suspend 函数
 * - 持有多个 DataSource 引用，组合完成同步、消耗、主题切换等业务流程
 */
class CatRepository @Inject constructor() : BaseRepository() {

    // One sync or theme load at a time, as the synchronized methods had it: the lock serializes
    // syncThemeData, getThemeInfo, saveCatBaseData and syncAllUserCats (none calls another).
    private val lock = Mutex()

    // 本地数据源
    @Inject
    lateinit var localDataSource: CatLocalDataSource

    // 猫咪基础数据源（猫种信息）
    @Inject
    lateinit var catBaseDataSource: CatBaseDataSource

    // 装扮数据源
    @Inject
    lateinit var wardrobeDataSource: WardrobeDataSource

    // 用户已拥有的装扮数据源
    @Inject
    lateinit var userWardrobeDataSource: UserWardrobeDataSource

    // 用户已拥有的商品数据源
    @Inject
    lateinit var userProductDataSource: UserProductDataSource

    // 用户主题数据源
    @Inject
    lateinit var userThemeDataSource: UserThemeRepository

    // 交易数据源（事务操作）
    @Inject
    lateinit var transactionDataSource: TransactionDataSource

    /**
     * 加载猫种基础数据（所有可用的猫咪定义）
     *
     * 优先从服务端拉取最新数据，缓存到本地库
     * 请求失败且本地已有数据时直接返回
     * 请求失败且本地无数据时降级使用 assets 中的 JSON 文件
     */
    suspend fun loadCats() {
        // On success the server's cat kinds go through saveCatBaseData, which takes the shared
        // lock. loadCats itself is unlocked, so two concurrent calls may both fetch, but their
        // saves run one after the other.
        val apiResult = dataApiDataSource.fetchCats()
        if (apiResult is Result.Success) {
            val catList = apiResult.data.cats
            saveCatBaseData(catList)
        } else {
            // 网络请求失败，检查本地是否已有数据
            val existingCount = catBaseDataSource.countCats()
            // Any stored row counts as loaded: with one or more cat kinds present, a failed fetch
            // leaves the table as it is rather than reseeding it from assets.
            if (existingCount > 0) return
            // 本地也无数据，降级到 assets 目录读取预置 JSON
            kotlin.runCatching {
                val context = KittyApplication.instance.applicationContext
                val jsonString = AssetReader.readAsset(context, "cats.json")
                // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson
                // builds the nested list with CatBaseEntity elements. A null result or a null cats
                // list reaches saveCatBaseData as null, which it ignores.
                val entity = GsonUtil.fromJsonByType<CatEntity<CatBaseEntity>>(jsonString, object : com.google.gson.reflect.TypeToken<CatEntity<CatBaseEntity>>() {}.type)
                saveCatBaseData(entity?.cats)
            }
        }
    }

    /**
     * 通过品种（category）查询猫种信息
     * @param category 猫咪品种
     */
    suspend fun getCatByCategory(category: String): CatDaoEntity? {
        return catBaseDataSource.getCatByCategory(category)
    }

    /**
     * 通过装扮 key 查询装扮信息
     * @param key 装扮的业务标识
     */
    suspend fun findWardrobeByKey(key: String): CatWardrobe? {
        return catBaseDataSource.findWardrobeByKey(key)
    }

    /**
     * 通过装扮编码查询装扮信息
     * @param key 装扮编码
     */
    suspend fun findWardrobeByCode(key: String): CatWardrobe? {
        return catBaseDataSource.findWardrobeByCode(key)
    }

    /**
     * 通过猫种 ID 查询猫种信息
     * @param id 猫种唯一标识
     */
    suspend fun getCatById(id: Int): CatDaoEntity? {
        return catBaseDataSource.getCatById(id)
    }

    /**
     * 获取猫种总数量
     * 用于判断基础数据是否已加载
     */
    suspend fun countCats(): Int {
        return catBaseDataSource.countCats()
    }

    /**
     * 同步主题猫咪数据
     *
     * 从服务端拉取用户的所有猫咪，进行以下处理：
     * 1. 只处理 status 为 1 的猫咪，清理本地库中对应记录
     * 2. 与本地已有记录合并，保留更新的本地调整（位置、大小等）
     * 3. 服务端和本地都没有猫咪49时，查询 "npc_mao" 装扮对应的道具
     * 4. 将合并后的猫咪和装扮数据持久化到本地库
     */
    suspend fun syncThemeData() = lock.withLock { syncThemeDataLocked() }

    /**
     * Runs only under lock. A kotlinx Mutex is not reentrant, so calling syncThemeData,
     * getThemeInfo, saveCatBaseData or syncAllUserCats from inside this body would suspend
     * forever.
     */
    private suspend fun syncThemeDataLocked() {
        val apiResult = dataApiDataSource.fetchUserCats()
        // A non-success result or an empty cat list ends the sync before anything local is
        // touched, so local rows survive an offline launch.
        if (apiResult !is Result.Success) return

        val serverCats = apiResult.data.cats
        if (serverCats.isNullOrEmpty()) return

        // 分类收集服务端返回的数据
        val userCats = ArrayList<UserCat>()           // 用户猫咪
        val catIds = ArrayList<Long>()                // 需要删除旧记录的猫咪ID
        val allWardrobes = ArrayList<Wardrobe>()       // 所有装扮定义
        val wardrobeCatIds = ArrayList<Int>()          // 需要清理用户装扮的猫咪ID
        val ownedWardrobeIds = ArrayList<Int>()        // 用户已拥有的装扮ID
        val userWardrobes = ArrayList<UserWardrobe>()  // 用户已拥有的装扮
        var hasNpcConfig = false                       // 服务端是否返回了猫咪49

        // 遍历服务端猫咪列表
        for (serverCat in serverCats) {
            // 只处理 status 为 1 的猫咪
            if (serverCat.status != 1) continue
            // The flag only records whether catId 49 appeared among status-1 entries, and it only
            // gates the later npc_mao lookup.
            if (serverCat.catId == 49) hasNpcConfig = true
            // 收集猫咪的装扮数据
            serverCat.wardrobes?.forEach { dto ->
                allWardrobes.add(dto.toWardrobe())
                // has=true 表示用户已拥有此装扮
                if (dto.has) {
                    ownedWardrobeIds.add(dto.id)
                    // Ownership rows carry the server cat's memberId. A wardrobe with has false is
                    // still saved as a definition but gets no ownership row.
                    userWardrobes.add(dto.toUserWardrobe(serverCat.memberId))
                }
            }
            // Each catId goes into two lists: as Long for deleting the user's cat rows, and as Int
            // for clearing that cat's wardrobe ownership before it is rewritten.
            catIds.add(serverCat.catId.toLong())
            wardrobeCatIds.add(serverCat.catId)
            userCats.add(serverCat.toUserCat())
        }

        // 清除服务端返回的猫咪在本地的旧记录，后续用新数据覆盖
        localDataSource.delete(catIds)

        // 与本地已有猫咪数据进行合并
        val localCats = localDataSource.getLocalUserCats()
        // Merge: each server cat takes the first local row with the same type and relationId, and
        // the break stops there, so later duplicates are ignored. The local rows are read after
        // the delete above, so only rows still present after it can match.
        for (newCat in userCats) {
            for (oldCat in localCats) {
                if (newCat.type != oldCat.type || newCat.relationId != oldCat.relationId) continue
                // 保留本地ID
                newCat.id = oldCat.id
                // 本地状态为 0 或 1 且本地更新更晚时，保留本地字段
                if (oldCat.status in 0..1 && newCat.updateTime < oldCat.updateTime) {
                    // Local wins when the local row has status 0 or 1 and a later updateTime.
                    // Example: server 1000, local 1500, local status 1 keeps layout, wardrobe,
                    // updateTime 1500 and status 1. With local status 2 or local updateTime 900,
                    // only the local id is taken.
                    newCat.themeId = oldCat.themeId
                    newCat.absoluteX = oldCat.absoluteX
                    newCat.absoluteY = oldCat.absoluteY
                    newCat.width = oldCat.width
                    newCat.height = oldCat.height
                    newCat.canvasX = oldCat.canvasX
                    newCat.canvasY = oldCat.canvasY
                    newCat.pxWidth = oldCat.pxWidth
                    newCat.pxHeight = oldCat.pxHeight
                    newCat.sort = oldCat.sort
                    newCat.rotationY = oldCat.rotationY
                    newCat.change = oldCat.change
                    newCat.wardrobeId = oldCat.wardrobeId
                    newCat.updateTime = oldCat.updateTime
                    newCat.status = oldCat.status
                }
                // relationId 为 48 的记录保留计时相关字段
                if (newCat.relationId == 48L) {
                    // For relationId 48 the start, duration and temporaryCount fields always come
                    // from the local row, whatever the timestamps or status, so a running timer
                    // survives the server copy.
                    newCat.id = oldCat.id
                    newCat.startTime = oldCat.startTime
                    newCat.durationTime = oldCat.durationTime
                    newCat.temporaryCount = oldCat.temporaryCount
                }
                break
            }
        }

        // 服务端和本地都没有猫咪49时，查询默认装扮对应的道具
        if (!hasNpcConfig) {
            // Only local rows of type 0 with relationId 49 count here, taken from the snapshot
            // read after the delete.
            val existingNpcCats = localCats.filter { it.type == 0 && it.relationId == 49L }
            if (existingNpcCats.isEmpty()) {
                val defaultBlackCatProp = findWardrobeByKey("npc_mao")
                if (defaultBlackCatProp != null) {
                    localDataSource.getCatProp(defaultBlackCatProp.id)
                }
            }
        }

        // 批量保存合并后的数据到本地库
        localDataSource.updateUserCats(userCats)
        // Writes follow the merge in order: user cats, then every wardrobe definition seen.
        wardrobeDataSource.saveWardrobes(allWardrobes)
        // Ownership is cleared for the returned cats, given the owned id list, before the has=true
        // rows are saved.
        userWardrobeDataSource.delete(wardrobeCatIds, ownedWardrobeIds)
        userWardrobeDataSource.saveUserWardrobes(userWardrobes)
    }

    /**
     * 获取主题详情（含猫咪和道具列表）
     *
     * 与 syncThemeData 类似，但针对单个主题：
     * 1. 从服务端拉取主题详情
     * 2. 拉取失败时降级查询本地
     * 3. 合并服务端与本地数据
     * 4. 持久化后返回包含主题信息和道具列表的 ThemeInfo
     *
     * @param themeId 主题ID
     */
    suspend fun getThemeInfo(themeId: Int): ThemeInfo = lock.withLock { getThemeInfoLocked(themeId) }

    /**
     * Same lock rule as syncThemeDataLocked. Unlike that sync, theme props join the merge and no
     * status filter is applied to the server's cats.
     */
    private suspend fun getThemeInfoLocked(themeId: Int): ThemeInfo {
        val apiResult = dataApiDataSource.fetchThemeInfo(themeId)
        if (apiResult is Result.Success) {
            val entity = apiResult.data
            // The ad draw config is stored as soon as the call succeeds, before the theme is
            // checked. A null config is stored as an empty list.
            UserSession.setAdCatDrawConfig(entity.adCatDrawConfig ?: ArrayList())
            val theme = entity.theme?.toUserTheme()
            // A successful answer without a theme falls through to the local fallback at the end,
            // just like a failed call.
            if (theme != null) {
                val serverCats = entity.cats
                val serverProps = entity.props

                val userCats = ArrayList<UserCat>()
                val catIds = ArrayList<Long>()
                val allWardrobes = ArrayList<Wardrobe>()
                val wardrobeCatIds = ArrayList<Int>()
                val ownedWardrobeIds = ArrayList<Int>()
                val userWardrobes = ArrayList<UserWardrobe>()

                // 处理主题下的普通猫咪（收集装扮+用户猫咪）
                serverCats?.forEach { dto ->
                    dto.wardrobes?.forEach { w ->
                        allWardrobes.add(w.toWardrobe())
                        if (w.has) {
                            ownedWardrobeIds.add(w.id)
                            userWardrobes.add(w.toUserWardrobe(dto.memberId))
                        }
                    }
                    catIds.add(dto.catId.toLong())
                    wardrobeCatIds.add(dto.catId)
                    userCats.add(dto.toUserCat())
                }

                // 处理主题下的道具
                serverProps?.forEach { propDto ->
                    catIds.add(propDto.sxId.toLong())
                    // Props add their sxId to the delete ids and their rows to userCats, so they
                    // pass through the same merge and save as the theme's cats. They add no
                    // wardrobe data.
                    userCats.add(propDto.toUserCat())
                }

                // 清除该主题下旧的猫咪记录
                localDataSource.delete(theme.themeId, catIds)
                // 获取同一主题的本地已有猫咪数据
                val localThemeCats = localDataSource.getUserCatsByTheme(theme.themeId)
                // 合并新旧数据（保留本地编辑的位置/尺寸等字段）
                for (newCat in userCats) {
                    // Matching reads only this theme's local rows, so a row with the same type and
                    // relationId in another theme is not merged here.
                    for (oldCat in localThemeCats) {
                        if (newCat.type != oldCat.type || newCat.relationId != oldCat.relationId) continue
                        newCat.id = oldCat.id
                        // 本地状态在 -1..1 且本地更新更晚时，保留本地字段
                        if (oldCat.status in -1..1 && newCat.updateTime < oldCat.updateTime) {
                            // Unlike the full sync, status -1 also keeps local fields, so a row
                            // applyUserCat treats as a pending prop delete is not revived by an
                            // older server copy. Example: local -1 at 2000 against server 1800
                            // stays -1.
                            newCat.themeId = oldCat.themeId
                            newCat.absoluteX = oldCat.absoluteX
                            newCat.absoluteY = oldCat.absoluteY
                            newCat.width = oldCat.width
                            newCat.height = oldCat.height
                            newCat.canvasX = oldCat.canvasX
                            newCat.canvasY = oldCat.canvasY
                            newCat.pxWidth = oldCat.pxWidth
                            newCat.pxHeight = oldCat.pxHeight
                            newCat.sort = oldCat.sort
                            newCat.rotationY = oldCat.rotationY
                            newCat.change = oldCat.change
                            newCat.wardrobeId = oldCat.wardrobeId
                            newCat.updateTime = oldCat.updateTime
                            newCat.status = oldCat.status
                        }
                        // relationId 为 48 的记录保留计时字段
                        if (newCat.relationId == 48L) {
                            newCat.id = oldCat.id
                            newCat.startTime = oldCat.startTime
                            newCat.durationTime = oldCat.durationTime
                            newCat.temporaryCount = oldCat.temporaryCount
                        }
                        break
                    }
                }
                // 保存各类数据到本地库
                localDataSource.updateUserCats(userCats)
                localDataSource.countThemeCats(theme.themeId)
                // updateAdDrawCount stores the server's adCatDrawCount alongside the other writes
                // of this sync.
                localDataSource.updateAdDrawCount(entity.adCatDrawCount)
                wardrobeDataSource.saveWardrobes(allWardrobes)
                userWardrobeDataSource.delete(wardrobeCatIds, ownedWardrobeIds)
                userWardrobeDataSource.saveUserWardrobes(userWardrobes)
                // The props are read back from the local store after all writes, so the result
                // reflects the merged rows, not the raw server payload.
                return ThemeInfo(theme, localDataSource.getCatPropsByTheme(theme.themeId))
            }
        }
        // 服务端查询失败或数据无效，降级到本地数据
        val localTheme = userThemeDataSource.getCurrentTheme()
        // Fallback: with no current local theme, props are read for theme id 85 while the returned
        // ThemeInfo carries a null theme.
        val defaultThemeId: Int = localTheme?.themeId ?: 85
        val localProps = localDataSource.getCatPropsByTheme(defaultThemeId)
        return ThemeInfo(localTheme, localProps)
    }

    /**
     * 获取所有本地猫咪
     */
    suspend fun getLocalUserCats(): List<UserCat> {
        return localDataSource.getLocalUserCats()
    }

    /**
     * 获取本地猫咪总数
     */
    suspend fun countLocalCats(): Int {
        return localDataSource.countLocalCats()
    }

    /**
     * 获取猫道具详情
     *
     * @param catId 猫咪 ID
     * @return 猫道具对象，未找到时返回 null
     */
    suspend fun getCatProp(catId: Int): CatProp? {
        return localDataSource.getCatProp(catId)
    }

    /**
     * 将猫种+装扮数据转换为本地实体并批量保存
     *
     * 拆分为两层：
     * 1. catBaseDataSource 保存猫种基础信息
     * 2. wardrobeDataSource 保存装扮信息
     *
     * @param dtos 猫种数据列表
     */
    private suspend fun saveCatBaseData(dtos: List<CatBaseEntity>?) = lock.withLock { saveCatBaseDataLocked(dtos) }

    private suspend fun saveCatBaseDataLocked(dtos: List<CatBaseEntity>?) {
        // A null list writes nothing. An empty list still calls both inserts, with empty lists.
        if (dtos == null) return
        val daoEntities = ArrayList<CatDaoEntity>()
        val allWardrobes = ArrayList<Wardrobe>()
        dtos.forEach { dto ->
            dto.wardrobes?.forEach { w ->
                allWardrobes.add(w.toWardrobe())
            }
            daoEntities.add(dto.toCatDaoEntity())
        }
        // Cat kinds are inserted before wardrobes. Wardrobes from every kind go in as one batch.
        catBaseDataSource.insertCats(daoEntities)
        wardrobeDataSource.saveWardrobes(allWardrobes)
    }

    /**
     * 购买道具
     * 委托给事务数据源执行
     */
    suspend fun buyProp(propId: Int, baseImg: String, width: Float, height: Float, isVip: Boolean): CatProp? {
        return transactionDataSource.buyProp(propId, baseImg, width, height, isVip)
    }

    /**
     * A cat comes to the scene [themeId] for each of [categories] (the bills' categories) whose cat
     * (cat_base's category_name) the user doesn't have yet; each is added here and on the server,
     * at its own spot of the scene (in screen pixels): three to a row across the scene's middle.
     * Returns the cats that came.
     */
    suspend fun drawCats(categories: Collection<String>, themeId: Int): List<CatDaoEntity> {
        // Empty input returns at once, before any catalog load or screen lookup.
        if (categories.isEmpty()) return emptyList()
        // getCatByCategory reads the catalog, so it is loaded first. If both the server and the
        // asset fail, it stays empty and no cat arrives.
        if (countCats() == 0) loadCats()
        // Type 0 rows are cats, and relationId holds their kind id. A kind the user already has in
        // any theme is not drawn again.
        val mine = getLocalUserCats().filter { it.type == 0 }
        val owned = mine.map { it.relationId }.toSet()
        // Unknown categories map to null and drop out, and distinctBy keeps the first of several
        // categories naming the same kind. Example: [a, b] with both resolving to kind 3 yields
        // one kind 3, which is dropped if already owned.
        val arrived = categories.mapNotNull { getCatByCategory(it) }.distinctBy { it.id }.filter { it.id.toLong() !in owned }
        val screen = KittyApplication.instance.resources.displayMetrics
        // taken counts the user's cats already in this theme so new cats continue the grid after
        // them. It is computed once, and i advances per arrival.
        val taken = mine.count { it.themeId == themeId }
        for ((i, cat) in arrived.withIndex()) {
            val now = System.currentTimeMillis()
            // Column slot % 3 puts x at 1/8, 3/8 or 5/8 of the width; row slot / 3 % 3 puts y at
            // 4/8, 5/8 or 6/8 of the height, wrapping after nine. Example on 1080×2400: slot 4
            // gives x 405, y 1500; slot 9 wraps to x 135, y 1200.
            val slot = taken + i
            // The wardrobe is the kind's first level-0 entry, or 0 when there is none. Status 0
            // makes applyUserCat send an add for the row.
            val userCat = UserCat(
                type = 0, themeId = themeId, relationId = cat.id.toLong(), userId = UserSession.currentUserId(),
                wardrobeId = getWardrobesByCat(cat.id).firstOrNull { it.level == 0 }?.id ?: 0,
                absoluteX = screen.widthPixels * (2 * (slot % 3) + 1) / 8f, absoluteY = screen.heightPixels * (4 + slot / 3 % 3) / 8f,
                createTime = now, updateTime = now, status = 0, baseImg = cat.baseImg,
                imgWidth = cat.catWidth, imgHeight = cat.catHeight
            )
            // The first value updateUserCats returns, if any, is pushed at once through
            // applyCatById. A failed add leaves the row in status 0 for a later syncAllUserCats.
            localDataSource.updateUserCats(listOf(userCat)).firstOrNull()?.let { applyCatById(it) }
        }
        // Returns every kind that qualified, whether or not its local save or server add
        // succeeded.
        return arrived
    }

    /**
     * 获取已抽卡猫咪数量
     */
    suspend fun countDrawnCats(): Int {
        return localDataSource.countDrawnCats()
    }

    /**
     * 按ID列表批量获取指定主题下的道具
     */
    suspend fun getCatPropsByIds(ids: List<Long>, themeId: Int): List<CatProp> {
        return localDataSource.getCatPropsByIds(ids, themeId)
    }

    /**
     * 根据 ID 获取猫道具详情
     */
    suspend fun getCatPropById(id: Long): CatProp? {
        return localDataSource.getCatPropById(id)
    }

    /**
     * 获取所有猫咪列表
     */
    suspend fun getCatListEntities(): List<CatListEntity> {
        return localDataSource.getCatListEntities()
    }

    /**
     * 获取指定主题下所有道具
     */
    suspend fun getCatPropsByTheme(themeId: Int): List<CatProp> {
        return localDataSource.getCatPropsByTheme(themeId)
    }

    /**
     * 获取指定猫种下的所有装扮列表
     * @param catId 猫种ID
     */
    suspend fun getWardrobesByCat(catId: Int): List<Wardrobe> {
        return wardrobeDataSource.getWardrobesByCat(catId)
    }

    /**
     * The wardrobe of the cat [catId]: its skins, its own look (level 0, which every owner has) last,
     * each with the cat's name and bill category and whether the user holds it.
     */
    suspend fun getWardrobeInfos(catId: Int): List<WardrobeInfo> {
        // cat may be null. Each info then gets an empty name and a null category but is still
        // built.
        val cat = catBaseDataSource.getCatById(catId)
        // A wardrobe counts as held when its level is 0 or its id is among the user's owned rows
        // for this cat. The separate has field is copied unchanged from the definition.
        val owned = userWardrobeDataSource.getUserWardrobes(catId).map { it.wardrobeId }.toSet()
        // Order comes from each wardrobe's sortLevel(). Fields are copied one by one, so a field
        // added to Wardrobe reaches WardrobeInfo only if it is also copied here.
        return wardrobeDataSource.getWardrobesByCat(catId).sortedBy { it.sortLevel() }.map { w ->
            WardrobeInfo(cat?.name ?: "", cat?.categoryName, w.level == 0 || w.id in owned).apply {
                id = w.id
                name = w.name
                type = w.type
                baseImg = w.baseImg
                this.catId = w.catId
                commonImg = w.commonImg
                feedImg = w.feedImg
                has = w.has
                level = w.level
                operaImg = w.operaImg
                price = w.price
                staticImg = w.staticImg
                width = w.width
                height = w.height
            }
        }
    }

    /**
     * Claims the dropped skin [wardrobe] on the server; once granted, the user holds it here too.
     */
    suspend fun drawWardrobe(wardrobe: Wardrobe): Boolean {
        // Server first: on any non-success nothing is written locally and false is returned.
        if (dataApiDataSource.drawWardrobe(wardrobe.id) !is Result.Success) return false
        // The ownership row is built from the current user id and the wardrobe's own catId and id.
        userWardrobeDataSource.saveUserWardrobes(listOf(UserWardrobe(UserSession.currentUserId(), wardrobe.catId, wardrobe.id)))
        return true
    }

    /**
     * Dresses the user's cat of [wardrobe]'s kind in it, where the cat stands: on the server first,
     * then here (the scene draws the cat from its base and feed images).
     */
    suspend fun changeWardrobe(wardrobe: Wardrobe): Boolean {
        // Two lookups: the prop for the wardrobe's catId, then the user cat with that prop's id. A
        // miss in either returns false without calling the server.
        val cat = localDataSource.getCatProp(wardrobe.catId)?.let { localDataSource.getUserCatById(it.id) } ?: return false
        // The server receives the cat's current position and sizes with the new wardrobe id, so
        // the cat stays where it stands.
        val response = dataApiDataSource.changeWardrobe(
            wardrobe.catId, wardrobe.id, cat.absoluteX, cat.absoluteY, cat.width, cat.height,
            cat.canvasX, cat.canvasY, cat.pxWidth, cat.pxHeight
        )
        if (response !is Result.Success) return false
        // Local changes follow only a successful answer. updateTime is set to now, which lets this
        // row win a later merge against an older server copy while its status is 0 or 1.
        cat.wardrobeId = wardrobe.id
        cat.baseImg = wardrobe.baseImg
        cat.feedImg = wardrobe.feedImg
        cat.updateTime = System.currentTimeMillis()
        localDataSource.updateUserCats(listOf(cat))
        return true
    }

    /**
     * 获取用户所有猫咪
     */
    suspend fun getUserCats(): List<UserCat> {
        return localDataSource.getLocalUserCats()
    }

    /**
     * 根据ID获取用户猫咪
     * @param id 用户猫咪ID
     */
    suspend fun getUserCatById(id: Long): UserCat? {
        return localDataSource.getUserCatById(id)
    }

    /**
     * 删除指定ID的用户猫咪记录
     * @param id 用户猫咪ID
     */
    suspend fun delete(id: Long): Int {
        return localDataSource.delete(id)
    }

    /**
     * 查询VIP信息
     */
    suspend fun checkVip(): Result<VipCheck> {
        return dataApiDataSource.checkVip()
    }

    /**
     * 根据猫种ID删除用户的猫
     * @param catId 猫种ID
     */
    suspend fun removeCat(catId: Int): Int {
        return localDataSource.deleteCatById(catId)
    }

    /**
     * 统计今日抽卡次数
     */
    suspend fun loadCatStats(): Int {
        // Counts draws between the start and end of the current day as DateUtils2 computes them.
        // The two bounds use separate clock reads.
        return localDataSource.countTodayDraws(
            DateUtils2.startOfDay(System.currentTimeMillis()),
            DateUtils2.endOfDay(System.currentTimeMillis())
        )
    }

    /**
     * 应用主题
     */
    suspend fun applyTheme(themeId: Int) {
        transactionDataSource.applyThemeTransaction(themeId)
    }

    /**
     * 使用猫道具：消耗道具后同步该猫咪
     */
    suspend fun useCatProp(catProp: CatProp) {
        // The transaction source consumes first, then the same row, by the prop's id, is pushed to
        // the server through applyCatById.
        transactionDataSource.consumeCatProp(catProp.id, catProp.temporaryId.toInt())
        applyCatById(catProp.id)
    }

    /**
     * 为猫道具消耗商品并记录随机计时
     */
    suspend fun buyCatProp(cat: CatProp, productId: Int): ResultData<CatProp> {
        // Repeats weight the pick among nine entries: 30 and 120 minutes 1/9 each, 60 minutes 4/9,
        // 90 minutes 3/9.
        val safeUnitTimeList = listOf(30, 60, 60, 60, 60, 90, 90, 90, 120)
        val rand = Random.nextInt(safeUnitTimeList.size)
        val unitTime = safeUnitTimeList[rand]
        // Minutes to milliseconds, e.g. 90 gives 5,400,000. The server gets minutes, and the local
        // timer gets milliseconds.
        val duration = unitTime * 60_000L
        val consumeResult = dataApiDataSource.consumeCatProp(cat.relationId.toInt(), productId, unitTime)
        return if (consumeResult is Result.Success) {
            val consume = consumeResult.data
            // The CatProp passed in is changed in place and returned, so the caller's object
            // carries the new consumeId, start and duration.
            cat.temporaryId = consume.consumeId
            cat.startTime = System.currentTimeMillis()
            cat.durationTime = duration

            // The timer and product use are written only after server success, and the timer gets
            // the same startTime set on the object.
            localDataSource.updateCatTimer(cat.id, duration, consume.consumeId, cat.startTime)
            userProductDataSource.markProductUsed(productId)
            ResultData(cat)
        } else if (consumeResult is Result.Error) {
            val ex = consumeResult.exception
            // A BusinessException keeps its server code. Other errors and any other result use
            // code 330, and a null message falls back to the fixed text.
            if (ex is BusinessException) {
                ResultData(ex.code, ex.message ?: "猫粮消耗失败，请稍后再试哦！")
            } else {
                ResultData(330, ex.message ?: "猫粮消耗失败，请稍后再试哦！")
            }
        } else {
            ResultData(330, "猫粮消耗失败，请稍后再试哦！")
        }
    }

    /**
     * The cats whose meal is over (fed, and its durationTime gone since startTime, as the food panel
     * tells) leave gold: the server is told those meals (consumeId and minutes) and grants it; the
     * meals are then cleared here, so the cats can be fed again. Returns the server's answer (the
     * member's coins), or null when no meal is over or the server refused.
     */
    suspend fun takeMealGold(): CoinNum? {
        val now = System.currentTimeMillis()
        // A meal is over when all four fields are positive and more than durationTime has passed.
        // Example: start 1,000,000, duration 3,600,000, now 4,700,001 qualifies; exactly 3,600,000
        // elapsed does not.
        val over = getLocalUserCats().filter {
            it.type == 0 && it.temporaryId > 0 && it.startTime > 0 && it.durationTime > 0 && now - it.startTime > it.durationTime
        }
        if (over.isEmpty()) return null
        // Minutes come from integer division, so 3,600,000 ms and 3,659,999 ms are both sent as
        // 60.
        val result = dataApiDataSource.takeConsumeGold(Model(over.map { ConsumeModel(it.temporaryId, it.durationTime / 60_000L) }))
        if (result !is Result.Success) return null
        // Meals are cleared only after the server grants gold. On failure they stay, and the next
        // call sends the same meals again.
        localDataSource.clearMeals(over.map { it.id })
        return result.data
    }

    /**
     * 获取所有猫种
     */
    suspend fun getAllCats(): List<CatDaoEntity>? {
        return catBaseDataSource.getAllCats()
    }

    /**
     * 标记首次运行
     */
    suspend fun markFirstRunIfNeeded() {
        // The flag is set only on a successful call, so any failure leads to another attempt on
        // the next call.
        if (UserSession.isFirstRunMarked()) return
        when (dataApiDataSource.fetchFirstRun()) {
            is Result.Success -> UserSession.setFirstRunMarked(true)
            else -> Unit
        }
    }

    /**
     * 根据ID同步用户猫咪
     */
    suspend fun applyCatById(id: Long) {
        // A missing row arrives as null, which applyUserCat ignores.
        val userCat = localDataSource.getUserCatById(id)
        applyUserCat(userCat)
    }

    /**
     * 应用用户猫咪：将本地修改同步到服务端
     */
    suspend fun applyUserCat(uc: UserCat?) {
        // Status picks the request: 0 sends an add, 1 an update, and -1, for props only, a delete.
        // Status 2 and other type/status pairs send nothing. Failures leave the row as it was, so
        // a later call retries.
        if (uc == null || uc.status == 2) return
        if (uc.type == 0) {
            if (uc.status == 0) {
                // Cat add and update send the same fields, with relationId narrowed to Int as the
                // kind id. Both mark the row synced on success.
                val response = dataApiDataSource.addCat(
                    uc.themeId, uc.relationId.toInt(), uc.absoluteX, uc.absoluteY,
                    uc.width, uc.height, uc.canvasX, uc.canvasY,
                    uc.pxWidth, uc.pxHeight, uc.rotationY, uc.sort,
                    uc.change, uc.updateTime
                )
                if (response is Result.Success) {
                    localDataSource.markCatSynced(uc.id)
                }
            } else if (uc.status == 1) {
                val response = dataApiDataSource.updateCat(
                    uc.themeId, uc.relationId.toInt(), uc.absoluteX, uc.absoluteY,
                    uc.width, uc.height, uc.canvasX, uc.canvasY,
                    uc.pxWidth, uc.pxHeight, uc.rotationY, uc.sort,
                    uc.change, uc.updateTime
                )
                if (response is Result.Success) {
                    localDataSource.markCatSynced(uc.id)
                }
            }
        } else if (uc.type == 1) {
            if (uc.status == 0) {
                // A status-0 prop is added only while it has no server id, meaning relationId is 0
                // or less. With an id already set, nothing is sent.
                if (uc.relationId <= 0L) {
                    val response = dataApiDataSource.addPropCat(
                        uc.themeId, uc.temporaryId.toInt(), uc.absoluteX, uc.absoluteY,
                        uc.width, uc.height, uc.canvasX, uc.canvasY,
                        uc.pxWidth, uc.pxHeight, uc.rotationY, uc.sort,
                        uc.change, uc.updateTime
                    )
                    if (response is Result.Success) {
                        // The id the server assigns is bound to the local row through
                        // bindCatPropId.
                        val newId = response.data.id
                        localDataSource.bindCatPropId(uc.id, newId)
                    } else if (response is Result.Error) {
                        val ex = response.exception
                        // Error code 10001 removes the local row. Any other error keeps it for a
                        // retry.
                        if (ex is BusinessException && ex.code == 10001) {
                            localDataSource.delete(uc.id)
                        }
                    }
                }
            } else if (uc.status == 1) {
                val response = dataApiDataSource.updatePropCat(
                    uc.themeId, uc.relationId, uc.temporaryId.toInt(), uc.absoluteX,
                    uc.absoluteY, uc.width, uc.height, uc.canvasX, uc.canvasY,
                    uc.pxWidth, uc.pxHeight, uc.rotationY, uc.sort,
                    uc.change, uc.updateTime
                )
                if (response is Result.Success) {
                    localDataSource.markCatSynced(uc.id)
                }
            } else if (uc.status == -1) {
                // A prop never added to the server is removed locally at once. One with a server
                // id is deleted there first, and locally only on success.
                if (uc.relationId <= 0L) {
                    localDataSource.delete(uc.id)
                } else {
                    val response = dataApiDataSource.deleteCatOnServer(uc.relationId)
                    if (response is Result.Success) {
                        localDataSource.delete(uc.id)
                    }
                }
            }
        }
    }

    /**
     * 全量同步用户猫咪数据（上传本地变更到服务端）
     */
    suspend fun syncAllUserCats() = lock.withLock { syncAllUserCatsLocked() }

    private suspend fun syncAllUserCatsLocked() {
        // Every later filter uses this single snapshot, so rows bound or deleted by the first pass
        // still appear below with their old values.
        val localCats = getUserCats()
        if (localCats.isNullOrEmpty()) return
        // 先逐个处理状态既非 1 也非 -1 的道具类猫咪（type != 0）
        localCats.forEach { cat ->
            if (cat.type != 0) {
                // Props are sent one at a time here. With 1 and -1 excluded, only status-0 props
                // of type 1 reach the server: status 2 returns early and other types send nothing.
                if (cat.status != 1 && cat.status != -1) {
                    applyUserCat(cat)
                }
            }
        }
        // 上传新增的猫咪
        val newCats = localCats.filter { it.type == 0 && it.status != 1 && it.status != 2 }
        // Cats in any status except 1 and 2 go in one batch and are marked synced together. A
        // failed batch leaves all of them pending.
        if (newCats.isNotEmpty()) {
            val response = dataApiDataSource.uploadNewCats(newCats.map { it.toRequestCat() })
            if (response is Result.Success) {
                localDataSource.markCatsSynced(newCats.map { it.id })
            }
        }
        // 上传更新的猫咪
        val updateCats = localCats.filter { it.type == 0 && it.status == 1 }
        if (updateCats.isNotEmpty()) {
            val response = dataApiDataSource.uploadUpdatedCats(updateCats.map { it.toRequestCat() })
            if (response is Result.Success) {
                localDataSource.markCatsSynced(updateCats.map { it.id })
            }
        }
        // 上传更新的道具
        val updateProps = localCats.filter { it.type != 0 && it.status == 1 }
        // Updated props use toRequestUpdateProp, a request shape distinct from the cats'
        // toRequestCat.
        if (updateProps.isNotEmpty()) {
            val response = dataApiDataSource.uploadUpdatedProps(updateProps.map { it.toRequestUpdateProp() })
            if (response is Result.Success) {
                localDataSource.markCatsSynced(updateProps.map { it.id })
            }
        }
        // 上传删除的道具
        val deleteProps = localCats.filter { it.type != 0 && it.status == -1 && it.relationId > 0 }
        // Recycled props are deleted locally only after the server accepts the whole batch.
        if (deleteProps.isNotEmpty()) {
            val response = dataApiDataSource.recycleCatProps(deleteProps.map { it.toRequestRecycleProp() })
            if (response is Result.Success) {
                localDataSource.deleteCatPropsByIds(deleteProps.map { it.id })
            }
        }
        // 删除未上传过的已删除道具
        val invalidIds = localCats.filter { it.type != 0 && it.status == -1 && it.relationId <= 0 }.map { it.id }
        // Props marked -1 with no server id were never uploaded, so they are removed locally
        // without a request.
        if (invalidIds.isNotEmpty()) {
            localDataSource.deleteCatPropsByIds(invalidIds)
        }
    }

    /** 统计主题下的猫咪数量 */
    suspend fun countThemeCats(themeId: Int): Int {
        return localDataSource.countThemeCats(themeId)
    }

    /** 更新绘制数量 */
    suspend fun updateDrawCount(drawCount: Int, time: Long): Int {
        return localDataSource.updateDrawCount(drawCount, time)
    }

    /** 获取主题猫绘制数量 */
    suspend fun getThemeDrawCount(themeId: Int): Int {
        // Reads the same per-theme count as countThemeCats.
        return localDataSource.countThemeCats(themeId)
    }

    /** 更新猫的主题 */
    suspend fun updateCatTheme(id: Long, themeId: Int): Int {
        return localDataSource.updateCatThemeId(id, themeId)
    }

    /** 更新猫的定时器 */
    suspend fun updateCatTimer(id: Long, time: Long, consumeId: Long): Int {
        return localDataSource.updateCatTimer(id, time, consumeId)
    }

    /** 批量删除猫 */
    suspend fun deleteCatsByIds(ids: List<Long>): Int {
        return localDataSource.removeCatsByIds(ids)
    }

    /** 更新猫道具房间布局 */
    suspend fun updateCatProp(catProp: CatProp): Int {
        return localDataSource.updateCatPropFields(
            catProp.id, catProp.absoluteX, catProp.absoluteY,
            catProp.canvasX, catProp.canvasY, catProp.pxWidth, catProp.pxHeight,
            catProp.rotationY
        )
    }

    /** Moves all the user's cats into the scene [themeId], here and on the server. */
    suspend fun moveAllCats(themeId: Int) {
        // The local move comes first, then each type-0 cat is pushed one by one. Only rows in
        // status 0 or 1 produce a call, and props are not pushed.
        localDataSource.moveAllCats(themeId)
        getLocalUserCats().filter { it.type == 0 }.forEach { applyUserCat(it) }
    }

    /** 切换主题 */
    suspend fun switchTheme(newThemeId: Int, oldThemeId: Int): Int {
        return localDataSource.switchThemeCats(newThemeId, oldThemeId)
    }
}
