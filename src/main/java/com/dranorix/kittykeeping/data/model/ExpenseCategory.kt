/*
 * Defines the thirty-two expense categories that implement BillCate, each pairing a position index
 * with a display title and two drawable resources. The companion object offers two reverse
 * lookups, one by index and one by title text, and both fall back to Other when nothing matches,
 * so neither ever throws or returns null. getExpenseData rebuilds the whole set in index order by
 * calling the index lookup for every value from 0 to 31. The index values, the when branches, the
 * Txt constants and the loop bound must all be kept in step whenever entries change.
 */
package com.dranorix.kittykeeping.data.model

import androidx.annotation.IntRange
import com.dranorix.kittykeeping.R

/**
 * 支出分类
 * 餐饮、购物、日用、交通、蔬菜、水果、零食、运动
 * 娱乐、通讯、服饰、美容、住房、家庭、社交、旅行
 * 烟酒、数码、汽车、医疗、书籍、学习、宠物、礼金
 * 礼品、办公、维修、捐赠、彩票、红包、快递、其他
 */
enum class ExpenseCategory(
        override val index: Int,
        override val title: String,
        override val resId: Int,
        override val resIdCenter: Int
) : BillCate {
    /**
     * Indices run without gaps from 0 here to 31 at Other, matching declaration order.
     * getExpenseData relies on this by looping over 0..31, so inserting an entry means renumbering
     * the ones after it and widening both the loop and the IntRange bound.
     */
    Food(0, "餐饮", R.drawable.ic_expense_food, R.drawable.ic_expense_center_food),
    Shop(1, "购物", R.drawable.ic_expense_shop, R.drawable.ic_expense_center_shop),
    DailyUse(2, "日用", R.drawable.ic_expense_daily_use, R.drawable.ic_expense_center_daily_use),
    Bus(3, "交通", R.drawable.ic_expense_bus, R.drawable.ic_expense_center_bus),
    Vegetables(4, "蔬菜", R.drawable.ic_expense_vegetables, R.drawable.ic_expense_center_vegetables),
    Fruit(5, "水果", R.drawable.ic_expense_fruit, R.drawable.ic_expense_center_fruit),
    Snacks(6, "零食", R.drawable.ic_expense_snacks, R.drawable.ic_expense_center_snacks),
    Sports(7, "运动", R.drawable.ic_expense_sports, R.drawable.ic_expense_center_sports),
    Amusement(8, "娱乐", R.drawable.ic_expense_amusement, R.drawable.ic_expense_center_amusement),
    Communication(9, "通讯", R.drawable.ic_expense_communication, R.drawable.ic_expense_center_communication),
    Apparel(10, "服饰", R.drawable.ic_expense_apparel, R.drawable.ic_expense_center_apparel),
    Beauty(11, "美容", R.drawable.ic_expense_beauty, R.drawable.ic_expense_center_beauty),
    House(12, "住房", R.drawable.ic_expense_house, R.drawable.ic_expense_center_house),
    Family(13, "家庭", R.drawable.ic_expense_family, R.drawable.ic_expense_center_family),
    Social(14, "社交", R.drawable.ic_expense_social, R.drawable.ic_expense_center_social),
    Travel(15, "旅行", R.drawable.ic_expense_travel, R.drawable.ic_expense_center_travel),
    Alcohol(16, "烟酒", R.drawable.ic_expense_alcohol, R.drawable.ic_expense_center_alcohol),
    Digital(17, "数码", R.drawable.ic_expense_digital, R.drawable.ic_expense_center_digital),
    Car(18, "汽车", R.drawable.ic_expense_car, R.drawable.ic_expense_center_car),
    Medical(19, "医疗", R.drawable.ic_expense_medical, R.drawable.ic_expense_center_medical),
    Book(20, "书籍", R.drawable.ic_expense_book, R.drawable.ic_expense_center_book),
    Study(21, "学习", R.drawable.ic_expense_study, R.drawable.ic_expense_center_study),
    Pet(22, "宠物", R.drawable.ic_expense_pet, R.drawable.ic_expense_center_pet),
    /**
     * GiftMoney and RedEnvelope reuse the same title text as entries of EarningCategory, so a
     * title by itself does not say whether a bill is an expense or an income; callers must already
     * know which enum to look it up in.
     */
    GiftMoney(23, "礼金", R.drawable.ic_expense_gift_money, R.drawable.ic_expense_center_gift_money),
    Gift(24, "礼品", R.drawable.ic_expense_gift, R.drawable.ic_expense_center_gift),
    Office(25, "办公", R.drawable.ic_expense_office, R.drawable.ic_expense_center_office),
    Repair(26, "维修", R.drawable.ic_expense_repair, R.drawable.ic_expense_center_repair),
    Donate(27, "捐赠", R.drawable.ic_expense_donate, R.drawable.ic_expense_center_donate),
    Lottery(28, "彩票", R.drawable.ic_expense_lottery, R.drawable.ic_expense_center_lottery),
    RedEnvelope(29, "红包", R.drawable.ic_expense_red_envelope, R.drawable.ic_expense_center_red_envelope),
    Delivery(30, "快递", R.drawable.ic_expense_delivery, R.drawable.ic_expense_center_delivery),
    /**
     * Other holds the last index and is also the fallback result of both lookups, so an unknown
     * index or title is shown as Other rather than raising an error.
     */
    Other(31, "其他", R.drawable.ic_expense_other, R.drawable.ic_expense_center_other);

    companion object {
        /**
         * Compares pos against each entry's index in turn and returns the first match. The
         * IntRange annotation only informs lint, so at run time a value such as -1 or 32 is not
         * rejected and reaches the else branch.
         */
        fun getExpenseCategoryByIndex(@IntRange(from = 0, to = 31) pos: Int): ExpenseCategory {
            return when (pos) {
                Food.index -> {
                    Food
                }
                Shop.index -> {
                    Shop
                }
                DailyUse.index -> {
                    DailyUse
                }
                Bus.index -> {
                    Bus
                }
                Vegetables.index -> {
                    Vegetables
                }
                Fruit.index -> {
                    Fruit
                }
                Snacks.index -> {
                    Snacks
                }
                Sports.index -> {
                    Sports
                }
                Amusement.index -> {
                    Amusement
                }
                Communication.index -> {
                    Communication
                }
                Apparel.index -> {
                    Apparel
                }
                Beauty.index -> {
                    Beauty
                }
                House.index -> {
                    House
                }
                Family.index -> {
                    Family
                }
                Social.index -> {
                    Social
                }
                Travel.index -> {
                    Travel
                }
                Alcohol.index -> {
                    Alcohol
                }
                Digital.index -> {
                    Digital
                }
                Car.index -> {
                    Car
                }
                Medical.index -> {
                    Medical
                }
                Book.index -> {
                    Book
                }
                Study.index -> {
                    Study
                }
                Pet.index -> {
                    Pet
                }
                GiftMoney.index -> {
                    GiftMoney
                }
                Gift.index -> {
                    Gift
                }
                Office.index -> {
                    Office
                }
                Repair.index -> {
                    Repair
                }
                Donate.index -> {
                    Donate
                }
                Lottery.index -> {
                    Lottery
                }
                RedEnvelope.index -> {
                    RedEnvelope
                }
                Delivery.index -> {
                    Delivery
                }
                else -> {
                    // Index 31 ends up here along with every out-of-range value, because Other has
                    // no branch of its own; for example, pos 31 and pos 99 both return Other.
                    Other
                }
            }
        }

        /**
         * These constants copy each entry's title string by hand. getExpenseCategoryByTitle
         * matches only against them, so if a title above is edited without editing its constant
         * here, looking up the new title returns Other.
         */
        const val FoodTxt = "餐饮"
        const val ShopTxt = "购物"
        const val DailyUseTxt = "日用"
        const val BusTxt = "交通"
        const val VegetablesTxt = "蔬菜"
        const val FruitTxt = "水果"
        const val SnacksTxt = "零食"
        const val SportsTxt = "运动"
        const val AmusementTxt = "娱乐"
        const val CommunicationTxt = "通讯"
        const val ApparelTxt = "服饰"
        const val BeautyTxt = "美容"
        const val HouseTxt = "住房"
        const val FamilyTxt = "家庭"
        const val SocialTxt = "社交"
        const val TravelTxt = "旅行"
        const val AlcoholTxt = "烟酒"
        const val DigitalTxt = "数码"
        const val CarTxt = "汽车"
        const val MedicalTxt = "医疗"
        const val BookTxt = "书籍"
        const val StudyTxt = "学习"
        const val PetTxt = "宠物"
        const val GiftMoneyTxt = "礼金"
        const val GiftTxt = "礼品"
        const val OfficeTxt = "办公"
        const val RepairTxt = "维修"
        const val DonateTxt = "捐赠"
        const val LotteryTxt = "彩票"
        const val RedEnvelopeTxt = "红包"
        const val DeliveryTxt = "快递"
        /**
         * This text differs by one character from EarningCategory.OtherTxt, so the two Other
         * titles are different strings. Each lookup still maps the other enum's text to its own
         * Other, because that text falls through to else.
         */
        const val OtherTxt = "其他"

        /**
         * 根据名称获取ExpenseCategory
         *
         * @param cate ExpenseCategory名称
         * @return ExpenseCategory对象
         */
        fun getExpenseCategoryByTitle(cate: String): ExpenseCategory {
            // Matching uses exact string equality against the constants, so a title with
            // surrounding spaces or a different character variant is not found and is treated like
            // any unknown text.
            return when (cate) {
                FoodTxt -> {
                    Food
                }
                ShopTxt -> {
                    Shop
                }
                DailyUseTxt -> {
                    DailyUse
                }
                BusTxt -> {
                    Bus
                }
                VegetablesTxt -> {
                    Vegetables
                }
                FruitTxt -> {
                    Fruit
                }
                SnacksTxt -> {
                    Snacks
                }
                SportsTxt -> {
                    Sports
                }
                AmusementTxt -> {
                    Amusement
                }
                CommunicationTxt -> {
                    Communication
                }
                ApparelTxt -> {
                    Apparel
                }
                BeautyTxt -> {
                    Beauty
                }
                HouseTxt -> {
                    House
                }
                FamilyTxt -> {
                    Family
                }
                SocialTxt -> {
                    Social
                }
                TravelTxt -> {
                    Travel
                }
                AlcoholTxt -> {
                    Alcohol
                }
                DigitalTxt -> {
                    Digital
                }
                CarTxt -> {
                    Car
                }
                MedicalTxt -> {
                    Medical
                }
                BookTxt -> {
                    Book
                }
                StudyTxt -> {
                    Study
                }
                PetTxt -> {
                    Pet
                }
                GiftMoneyTxt -> {
                    GiftMoney
                }
                GiftTxt -> {
                    Gift
                }
                OfficeTxt -> {
                    Office
                }
                RepairTxt -> {
                    Repair
                }
                DonateTxt -> {
                    Donate
                }
                LotteryTxt -> {
                    Lottery
                }
                RedEnvelopeTxt -> {
                    RedEnvelope
                }
                DeliveryTxt -> {
                    Delivery
                }
                else -> {
                    // Because of this fallback, a stored title that no longer matches any constant
                    // is read back as Other instead of failing.
                    Other
                }
            }
        }

        /**
         * 获取所有ExpenseCategory
         *
         * @return ExpenseCategory集合
         */
        fun getExpenseData(): List<BillCate> {
            // A new ArrayList is created on each call, so a caller may modify the returned list
            // without affecting later calls. The element type is widened to BillCate so expense
            // and income lists can be handled by the same code.
            val list = arrayListOf<BillCate>()
            for (i in 0..31) {
                // Each index is resolved through the lookup rather than taken from the enum's
                // values array, so list order follows the index numbers. Since the indices match
                // declaration order, the result starts with Food and ends with Other.
                list.add(getExpenseCategoryByIndex(i))
            }
            return list
        }
    }
}
