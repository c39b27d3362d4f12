/*
 * Defines, opens, validates and empties the SQLite schema behind KittyDatabase, and hands out its
 * data-access objects. createOpenHelper wraps an anonymous RoomOpenHelper.Delegate in the
 * configured open-helper factory. On a new file, createAllTables builds twenty-four tables plus
 * room_master_table. Each open enables foreign keys and starts the invalidation tracker, and
 * onValidateSchema compares the tables one by one with what SQLite reports.
 * createInvalidationTracker names the same tables so observers hear of writes to them.
 * clearAllTables deletes every row in one transaction, then checkpoints and compacts the file.
 * Each DAO getter builds its implementation once, on first call, and passes this database to it.
 */
package com.dranorix.kittykeeping.data.source.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.bill.dao.BillBookDao;
import app.bill.dao.ProductDao;
import app.bill.dao.BillBookDaoImpl;
import app.bill.dao.ProductDaoImpl;
import app.bill.dao.CateDao;
import app.bill.dao.UserProductDao;
import app.bill.dao.UserProductDaoImpl;
import app.bill.dao.CateDaoImpl;
import app.bill.dao.TimeBillDao;
import app.bill.dao.BillDao;
import app.bill.dao.TimeBillDaoImpl;
import app.bill.dao.BillDaoImpl;
import app.bill.dao.SaveMoneyPlanDao;
import app.bill.dao.BorrowDao;
import app.bill.dao.SaveMoneyPlanDaoImpl;
import app.bill.dao.BorrowDaoImpl;
import app.bill.dao.SaveMoneyPlanItemDao;
import app.bill.dao.BudgetDao;
import app.bill.dao.SaveMoneyPlanItemDaoImpl;
import app.bill.dao.BudgetDaoImpl;
import app.bill.dao.CatDao;
import app.bill.dao.ShoppingListDao;
import app.bill.dao.CatDaoImpl;
import app.bill.dao.ShoppingListDaoImpl;
import app.bill.dao.CateLabelDao;
import app.bill.dao.TransferAccountDao;
import app.bill.dao.CateLabelDaoImpl;
import app.bill.dao.TransferAccountDaoImpl;
import app.bill.dao.DefaultFundDao;
import app.bill.dao.UserCatDao;
import app.bill.dao.DefaultFundDaoImpl;
import app.bill.dao.UserCatDaoImpl;
import app.bill.dao.ExchangeRateDao;
import app.bill.dao.UserProductDao2;
import app.bill.dao.ExchangeRateDaoImpl;
import app.bill.dao.UserProductDaoImpl2;
import app.bill.dao.FundAccountDao;
import app.bill.dao.FundAccountDaoImpl;
import app.bill.dao.GoodsTempDao;
import app.kitty.bill.data.local.dao.GoodsTempDaoImpl;
import app.bill.dao.WardrobeDao;
import app.bill.dao.WardrobeDaoImpl;
import app.bill.dao.CatBaseDao;
import app.kitty.bill.data.local.dao.CatBaseDaoImpl;
import app.bill.dao.UserWardrobeDao;
import app.bill.dao.UserWardrobeDaoImpl;
import app.bill.dao.ThemeDao;
import app.bill.dao.UserCatDao2;
import app.bill.dao.ThemeDaoImpl;
import app.bill.dao.UserCatDaoImpl2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete KittyDatabase. Its only state of its own is the twenty-five cached DAO references
 * below. The open helper, callbacks list, current connection and invalidation tracker live in the
 * RoomDatabase superclass, and this class reads or sets them through mCallbacks, mDatabase and
 * super calls. Each DAO field is set at most once and never reset, so a DAO object lives exactly
 * as long as this database instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class KittyDatabase_Impl extends KittyDatabase {
  // Cache for billDao(). It stays null until the first call builds BillDaoImpl. It is volatile so
  // that a thread reading it outside the lock in billDao() sees either null or a fully constructed
  // object, never a half-built one.
  private volatile BillDao _billDao;

  // Cache for cateLabelDao(). It is filled once under the lock and then read without locking.
  private volatile CateLabelDao _cateLabelDao;

  // Cache for cateDao(), built on demand as CateDaoImpl.
  private volatile CateDao _cateDao;

  // Cache for budgetDao(). It stays null until first requested.
  private volatile BudgetDao _budgetDao;

  // Cache for billBookDao(). It holds the single BillBookDaoImpl for this database.
  private volatile BillBookDao _billBookDao;

  // Cache for exchangeRateDao(). It is set once and never cleared.
  private volatile ExchangeRateDao _exchangeRateDao;

  // Cache for fundAccountDao(), with the same lazy, locked initialisation as the other fields.
  private volatile FundAccountDao _fundAccountDao;

  // Cache for defaultFundDao(). It stays null until first use.
  private volatile DefaultFundDao _defaultFundDao;

  // Cache for borrowDao(), created as BorrowDaoImpl on first call.
  private volatile BorrowDao _borrowDao;

  // Cache for catDao(). Once set, it is read without taking the lock.
  private volatile CatDao _catDao;

  // Cache for userCatDao(). It is separate from the _userCatDao2 field below, and each getter
  // fills only its own field.
  private volatile UserCatDao _userCatDao;

  // Cache for goodsTempDao(), built from a GoodsTempDaoImpl.
  private volatile GoodsTempDao _goodsTempDao;

  // Cache for catBaseDao(). It is set on first request.
  private volatile CatBaseDao _catBaseDao;

  // Cache for themeDao(), built as ThemeDaoImpl.
  private volatile ThemeDao _themeDao;

  // Cache for userCatDao2(). It is filled with a UserCatDaoImpl2 independently of _userCatDao.
  private volatile UserCatDao2 _userCatDao2;

  // Cache for userProductDao2(). It is independent of _userProductDao.
  private volatile UserProductDao2 _userProductDao2;

  // Cache for saveMoneyPlanItemDao(). It stays null until the getter first runs.
  private volatile SaveMoneyPlanItemDao _saveMoneyPlanItemDao;

  // Cache for shoppingListDao(), built as ShoppingListDaoImpl.
  private volatile ShoppingListDao _shoppingListDao;

  // Cache for productDao(). It is set once under the database lock.
  private volatile ProductDao _productDao;

  // Cache for userProductDao(). It is separate from the _userProductDao2 field above.
  private volatile UserProductDao _userProductDao;

  // Cache for transferAccountDao(). It is created on first request.
  private volatile TransferAccountDao _transferAccountDao;

  // Cache for wardrobeDao(), built as WardrobeDaoImpl.
  private volatile WardrobeDao _wardrobeDao;

  // Cache for userWardrobeDao(). It stays null until first use.
  private volatile UserWardrobeDao _userWardrobeDao;

  // Cache for timeBillDao(). It is set once and then read lock-free.
  private volatile TimeBillDao _timeBillDao;

  // Cache for saveMoneyPlanDao(), built as SaveMoneyPlanDaoImpl.
  private volatile SaveMoneyPlanDao _saveMoneyPlanDao;

  // Builds the SQLite helper for this database but does not open it. The callback created here
  // runs only when the helper first opens a connection, for example on getWritableDatabase. The
  // factory in the configuration decides which helper implementation is used, so these steps apply
  // to whichever factory the builder supplied.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate for schema version 27. RoomOpenHelper compares this number with the file's stored
    // version. On a fresh file it calls createAllTables and then onCreate. On a file at a lower
    // version it runs the registered migrations between onPreMigrate, onValidateSchema and
    // onPostMigrate, or, where destructive fallback applies, calls dropAllTables followed by
    // createAllTables. The two strings passed after the delegate are the identity hash and the
    // legacy hash that it checks against room_master_table on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(27) {
      // Creates every table and index of the current schema. Each statement uses IF NOT EXISTS, so
      // on a file that already holds some of these objects it skips them instead of failing. The
      // parent tables cat_base and product are created before wardrobe and user_product, which
      // reference them. The last two statements record the identity hash that RoomOpenHelper later
      // reads back to detect a schema mismatch.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Bill rows. The key localId is TEXT rather than INTEGER, so it is not a rowid alias, and
        // SQLite would otherwise accept NULL in it; the explicit NOT NULL prevents that. cate and
        // cate_key are NOT NULL with no DEFAULT, so an INSERT that omits either one fails. Every
        // other non-null column falls back to its default, for example currency to 'CNY' and
        // belong_bill to 1. desc is backtick-quoted because DESC is an SQL keyword.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bills` (`localId` TEXT NOT NULL, `cate` TEXT NOT NULL, `money` REAL NOT NULL DEFAULT 0, `type` INTEGER NOT NULL DEFAULT 0, `day` INTEGER NOT NULL DEFAULT 0, `desc` TEXT, `currency` TEXT NOT NULL DEFAULT 'CNY', `fund_account_id` INTEGER NOT NULL DEFAULT 0, `group_id` INTEGER NOT NULL DEFAULT 0, `base_money` REAL NOT NULL DEFAULT 0, `rmb` REAL NOT NULL DEFAULT 0, `bills_book_id` INTEGER NOT NULL DEFAULT 0, `bills_book_money` REAL NOT NULL DEFAULT 0, `sid` INTEGER NOT NULL DEFAULT 0, `operate` INTEGER NOT NULL DEFAULT 0, `cate_key` TEXT NOT NULL, `belong_bill` INTEGER NOT NULL DEFAULT 1, `belong_fund_account` INTEGER NOT NULL DEFAULT 0, `client_id` INTEGER NOT NULL DEFAULT 0, `user_id` INTEGER NOT NULL DEFAULT 0, `adjust_money` REAL NOT NULL DEFAULT 0, `remark` TEXT, `images` TEXT, `img_status` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`localId`))");
        // Composite lookup index. SQLite can use it only for queries that constrain a leftmost
        // prefix of its columns. A filter on user_id, or on user_id plus cate, uses it; a filter
        // on currency or bills_book_id alone does not. Changing the column order here changes
        // which queries benefit, and the matching Index in onValidateSchema must be changed to the
        // same order.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_bills_user_id_cate_currency_fund_account_id_bills_book_id` ON `bills` (`user_id`, `cate`, `currency`, `fund_account_id`, `bills_book_id`)");
        // AUTOINCREMENT keeps a counter in sqlite_sequence, so an id freed by a deleted label is
        // never handed out again; without it, SQLite may reuse the largest freed rowid.
        // create_time and update_time default to 0 when an insert leaves them out.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cate_label` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cate` TEXT NOT NULL, `label` TEXT NOT NULL, `type` INTEGER NOT NULL DEFAULT 0, `key` TEXT, `user_id` INTEGER NOT NULL DEFAULT 0, `create_time` INTEGER NOT NULL DEFAULT 0, `update_time` INTEGER NOT NULL DEFAULT 0)");
        // Categories. The row key is the auto-incremented local_id, and the separate TEXT column
        // id is an ordinary field that is not unique by itself. key, title, is_custom, type,
        // icon_a, icon and sort_index have no DEFAULT, so every insert must supply them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bill_cate` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `key` TEXT NOT NULL, `title` TEXT NOT NULL, `is_custom` INTEGER NOT NULL, `type` INTEGER NOT NULL, `icon_a` TEXT NOT NULL, `icon` TEXT NOT NULL, `status` INTEGER NOT NULL DEFAULT 0, `sort_index` INTEGER NOT NULL, `sx_id` INTEGER NOT NULL DEFAULT 0, `hidden` INTEGER NOT NULL DEFAULT 0, `user_id` INTEGER NOT NULL DEFAULT 0)");
        // Unique over five columns: two rows may share an id only if they differ in user_id, type,
        // sx_id or title. For example, while a row with user_id 1, id 'a', type 0, sx_id 0 and
        // title 'x' exists, a second row with the same five values is rejected with a constraint
        // error.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_bill_cate_user_id_id_type_sx_id_title` ON `bill_cate` (`user_id`, `id`, `type`, `sx_id`, `title`)");
        // Bill books are keyed by an INTEGER id without AUTOINCREMENT. handle and user_id are NOT
        // NULL with no DEFAULT, while begin_day_month defaults to 1 and currency to 'CNY'.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bill_book` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `bill_count` INTEGER NOT NULL DEFAULT 0, `cover` TEXT, `currency` TEXT NOT NULL DEFAULT 'CNY', `begin_day_month` INTEGER NOT NULL DEFAULT 1, `income` REAL NOT NULL DEFAULT 0, `appear` REAL NOT NULL DEFAULT 0, `status` INTEGER NOT NULL DEFAULT 0, `create_date` INTEGER NOT NULL DEFAULT 0, `last_update_date` INTEGER NOT NULL DEFAULT 0, `handle` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `sample` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        // Non-unique index on id, user_id and currency. Like any SQLite composite index, it serves
        // queries that constrain its leftmost column first.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_bill_book_id_user_id_currency` ON `bill_book` (`id`, `user_id`, `currency`)");
        // Budgets are keyed by id, which here has DEFAULT 0 and no AUTOINCREMENT. Every column has
        // a default, with an empty string for the text columns cate_title, icon0 and icon, so
        // onValidateSchema expects the default text '' for those three.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `budget` (`user_id` INTEGER NOT NULL DEFAULT 0, `cate_title` TEXT NOT NULL DEFAULT '', `icon0` TEXT NOT NULL DEFAULT '', `icon` TEXT NOT NULL DEFAULT '', `id` INTEGER NOT NULL DEFAULT 0, `bills_book_id` INTEGER NOT NULL DEFAULT 0, `cate_id` INTEGER NOT NULL DEFAULT 0, `money` REAL NOT NULL DEFAULT 0, `currency` TEXT NOT NULL DEFAULT 'CNY', `type` INTEGER NOT NULL DEFAULT 0, `year` INTEGER NOT NULL DEFAULT 0, `num` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        // Allows one budget per combination of user, book, category, type, year and num. Inserting
        // a second row whose six values all equal an existing row's fails with a uniqueness error;
        // an INSERT OR REPLACE would instead delete the old row and keep the new one.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_budget_user_id_bills_book_id_cate_id_type_year_num` ON `budget` (`user_id`, `bills_book_id`, `cate_id`, `type`, `year`, `num`)");
        // Exchange rates with an auto-incremented id. short_name is the only column that is NOT
        // NULL without a default, so every insert must supply it. currency is declared INTEGER
        // here, unlike the TEXT currency columns in the other tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `exchange_rates` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL DEFAULT 0, `symbol` TEXT NOT NULL DEFAULT '', `custom_rate` REAL NOT NULL DEFAULT 0, `currency` INTEGER NOT NULL DEFAULT 0, `status` INTEGER NOT NULL DEFAULT 0, `name` TEXT NOT NULL DEFAULT '', `short_name` TEXT NOT NULL, `rate` REAL NOT NULL DEFAULT 0, `custom` REAL NOT NULL DEFAULT 0)");
        // Each user may hold at most one rate per short_name. Rows from different users with the
        // same short_name can coexist.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_exchange_rates_user_id_short_name` ON `exchange_rates` (`user_id`, `short_name`)");
        // Fund accounts are keyed by the auto-incremented localId, and server_id is a separate
        // column defaulting to 0. The column named index must stay backtick-quoted because INDEX
        // is a reserved word. balance, income and appear default to 0.0, and onValidateSchema
        // expects that literal text, not 0, for them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `fund_account` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `server_id` INTEGER NOT NULL DEFAULT 0, `member_id` INTEGER NOT NULL DEFAULT 0, `fund_account_type_id` INTEGER NOT NULL DEFAULT 0, `new_fund_account_type_id` INTEGER NOT NULL, `fund_account_type_name` TEXT NOT NULL, `fund_account_type_icon` TEXT NOT NULL, `fund_account_type_type` INTEGER NOT NULL DEFAULT 1, `balance` REAL NOT NULL DEFAULT 0.0, `income` REAL NOT NULL DEFAULT 0.0, `appear` REAL NOT NULL DEFAULT 0.0, `name` TEXT NOT NULL, `desc` TEXT, `currency` TEXT NOT NULL DEFAULT 'CNY', `status` INTEGER NOT NULL DEFAULT 0, `index` INTEGER NOT NULL, `has_icon` INTEGER NOT NULL, `icon_id` INTEGER NOT NULL)");
        // Holds fund_id, type, user_id and cate. Every column except the key defaults to 0, and no
        // index or uniqueness rule limits duplicate rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `default_fund` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fund_id` INTEGER NOT NULL DEFAULT 0, `type` INTEGER NOT NULL DEFAULT 0, `user_id` INTEGER NOT NULL DEFAULT 0, `cate` INTEGER NOT NULL DEFAULT 0)");
        // Borrow records, keyed by the auto-incremented localId. The from and to fund account ids
        // are plain integers with no FOREIGN KEY clause, so SQLite does not check that they name
        // existing fund_account rows. cate, desc and images are the only nullable columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `borrow` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `from_fund_account_id` INTEGER NOT NULL DEFAULT 0, `to_fund_account_id` INTEGER NOT NULL DEFAULT 0, `money` REAL NOT NULL DEFAULT 0.0, `base_money` REAL NOT NULL DEFAULT 0.0, `rmb` REAL NOT NULL DEFAULT 0.0, `to_fund_account_base_money` REAL NOT NULL DEFAULT 0.0, `to_fund_account_rmb` REAL NOT NULL DEFAULT 0.0, `cate` TEXT, `currency` TEXT NOT NULL DEFAULT 'CNY', `desc` TEXT, `group_id` INTEGER NOT NULL DEFAULT 0, `day` INTEGER NOT NULL DEFAULT 0, `bills_book_id` INTEGER NOT NULL DEFAULT 0, `bills_book_money` REAL NOT NULL DEFAULT 0.0, `client_id` INTEGER NOT NULL DEFAULT 0, `upload` INTEGER NOT NULL DEFAULT 0, `user_id` INTEGER NOT NULL DEFAULT 0, `images` TEXT, `img_status` INTEGER NOT NULL DEFAULT 0)");
        // Cat records keyed by an INTEGER id without AUTOINCREMENT. No column here has a DEFAULT,
        // so an insert must give every NOT NULL column, such as badge_name, key, name, sort,
        // status, type and expense. wardrobe rows refer to this table's id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cat_base` (`id` INTEGER NOT NULL, `background` TEXT, `badge_name` TEXT NOT NULL, `base_img` TEXT, `cat_width` INTEGER NOT NULL, `cat_height` INTEGER NOT NULL, `category_key` TEXT, `category_name` TEXT, `create_info` TEXT, `create_date` INTEGER NOT NULL, `favorability_upgrade` INTEGER NOT NULL, `favorite_food_id` INTEGER NOT NULL, `favorite_food_img` TEXT, `favorite_gift_id` TEXT NOT NULL, `feed_img` TEXT, `hand_book_detail_img` TEXT, `hand_book_img` TEXT, `hate_food_id` INTEGER NOT NULL, `hate_gift_id` TEXT NOT NULL, `head_photo` TEXT, `intro` TEXT, `key` TEXT NOT NULL, `medal_grey_img` TEXT, `medal_img` TEXT, `name` TEXT NOT NULL, `no_feeling_food_id` INTEGER NOT NULL, `opera_img` TEXT, `simple_food_id` TEXT NOT NULL, `simple_gift_id` TEXT NOT NULL, `sort` INTEGER NOT NULL, `status` INTEGER NOT NULL, `tickling` TEXT NOT NULL, `type` INTEGER NOT NULL, `unusable_image` TEXT, `usable_image` TEXT, `welcome` TEXT, `expense` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Unique on key, so two cat_base rows cannot share a key even when their ids differ.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_cat_base_key` ON `cat_base` (`key`)");
        // Non-unique index for lookups by category_key, or by category_key and category_name
        // together.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_cat_base_category_key_category_name` ON `cat_base` (`category_key`, `category_name`)");
        // Wardrobe items keyed by id. Once onOpen enables foreign keys, cat_id must match an
        // existing cat_base id. Because the delete action is NO ACTION, deleting a cat_base row
        // that still has wardrobe rows fails instead of cascading to them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wardrobe` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL DEFAULT '', `type` INTEGER NOT NULL DEFAULT 0, `base_img` TEXT, `cat_id` INTEGER NOT NULL, `common_img` TEXT, `feed_img` TEXT, `has` INTEGER NOT NULL, `level` INTEGER NOT NULL, `opera_img` TEXT, `price` INTEGER NOT NULL, `static_img` TEXT, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`cat_id`) REFERENCES `cat_base`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Index on the child column cat_id. It lets SQLite check the foreign key when a cat_base
        // row changes without scanning all of wardrobe, and it also serves lookups by cat_id.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_wardrobe_cat_id` ON `wardrobe` (`cat_id`)");
        // Rows with a three-column primary key, so each user, cat and wardrobe triple can appear
        // only once. No FOREIGN KEY is declared, so these ids are not checked against cat_base or
        // wardrobe.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_wardrobe` (`user_id` INTEGER NOT NULL, `cat_id` INTEGER NOT NULL, `wardrobe_id` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `cat_id`, `wardrobe_id`))");
        // User themes with an auto-incremented id. Apart from is_vip and pay_type, which default
        // to 0, every non-null column lacks a DEFAULT and must be supplied on insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_theme` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `theme_id` INTEGER NOT NULL, `name` TEXT, `avatar` TEXT, `avatar_width` INTEGER NOT NULL, `avatar_height` INTEGER NOT NULL, `create_date` INTEGER NOT NULL, `expire_date` INTEGER NOT NULL, `img` TEXT, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `is_default` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `is_vip` INTEGER NOT NULL DEFAULT 0, `pay_type` INTEGER NOT NULL DEFAULT 0)");
        // Allows at most one user_theme row per user and theme_id.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_theme_user_id_theme_id` ON `user_theme` (`user_id`, `theme_id`)");
        // user_cat rows, keyed by an auto-incremented id. temporary_id defaults to -1 rather than
        // 0. type, relation_id, theme_id, user_id and is_change are the NOT NULL columns without a
        // default, so inserts must supply them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_cat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `relation_id` INTEGER NOT NULL, `theme_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `wardrobe_id` INTEGER NOT NULL DEFAULT 0, `absolute_x` REAL NOT NULL DEFAULT 0.0, `absolute_y` REAL NOT NULL DEFAULT 0.0, `width` REAL NOT NULL DEFAULT 0, `height` REAL NOT NULL DEFAULT 0, `canvas_x` REAL NOT NULL DEFAULT 0.0, `canvas_y` REAL NOT NULL DEFAULT 0.0, `px_width` REAL NOT NULL DEFAULT 0, `px_height` REAL NOT NULL DEFAULT 0, `rotation_y` INTEGER NOT NULL DEFAULT 0, `sort` INTEGER NOT NULL DEFAULT 0, `create_time` INTEGER NOT NULL DEFAULT 0, `update_time` INTEGER NOT NULL DEFAULT 0, `start_time` INTEGER NOT NULL DEFAULT 0, `duration_time` INTEGER NOT NULL DEFAULT 0, `temporary_id` INTEGER NOT NULL DEFAULT -1, `temporary_count` INTEGER NOT NULL DEFAULT 0, `status` INTEGER NOT NULL DEFAULT 0, `base_img` TEXT, `feed_img` TEXT, `img_width` INTEGER NOT NULL DEFAULT 0, `img_height` INTEGER NOT NULL DEFAULT 0, `is_change` INTEGER NOT NULL, `is_vip` INTEGER NOT NULL DEFAULT 0)");
        // Unique on type, user_id and relation_id, so a user holds one row per relation_id within
        // each type.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_cat_type_user_id_relation_id` ON `user_cat` (`type`, `user_id`, `relation_id`)");
        // Non-unique index for filtering by wardrobe_id, or by wardrobe_id and theme_id together.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_cat_wardrobe_id_theme_id` ON `user_cat` (`wardrobe_id`, `theme_id`)");
        // Products keyed by an INTEGER id without AUTOINCREMENT. start_date and end_date are TEXT
        // here, so SQLite compares them as strings. price is REAL and defaults to 0, while gold is
        // a required INTEGER with no default.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `product` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `cate` INTEGER NOT NULL, `corner_mark` TEXT, `count` INTEGER NOT NULL, `fragment_count` INTEGER NOT NULL, `gold` INTEGER NOT NULL, `img` TEXT, `is_new` INTEGER NOT NULL, `order_num` INTEGER NOT NULL, `sale_type` INTEGER NOT NULL, `start_date` TEXT, `end_date` TEXT, `avatar` TEXT, `in_theme_image` TEXT, `intro` TEXT, `fit_cats` TEXT, `unusable_image` TEXT, `usable_image` TEXT, `is_vip` INTEGER NOT NULL DEFAULT 0, `is_hot` INTEGER NOT NULL DEFAULT 0, `pay_type` INTEGER NOT NULL DEFAULT 0, `price` REAL NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        // Per-user product counts with an auto-incremented id. While foreign keys are on,
        // product_id must name an existing product row. Under NO ACTION, deleting a product that
        // is still referenced here fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_product` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_id` INTEGER NOT NULL, `count` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, FOREIGN KEY(`product_id`) REFERENCES `product`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Unique on user_id and product_id, so each user has one row per product. An INSERT OR
        // REPLACE with the same pair deletes the old row and inserts the new one, which may get a
        // new id.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_product_user_id_product_id` ON `user_product` (`user_id`, `product_id`)");
        // Index on the foreign-key column product_id, which SQLite can use when it checks
        // references after product rows change.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_product_product_id` ON `user_product` (`product_id`)");
        // time_bill rows keyed by an INTEGER id without AUTOINCREMENT. The column end is quoted
        // because END is a keyword. It defaults to 0 and is the only column with a DEFAULT, so
        // every other NOT NULL column must be supplied on insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `time_bill` (`id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `cate` TEXT, `money` REAL NOT NULL, `desc` TEXT, `day` INTEGER NOT NULL, `currency` TEXT, `fund_account_id` INTEGER NOT NULL, `to_fund_account_id` INTEGER NOT NULL, `base_money` REAL NOT NULL, `rmb` REAL NOT NULL, `bills_book_id` INTEGER NOT NULL, `bills_book_money` REAL NOT NULL, `end_date` TEXT, `end` INTEGER NOT NULL DEFAULT 0, `status` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Saving plans keyed by the auto-incremented localId. name and plan_icon are required with
        // no default. The money fields default to 0.0 and plan_currency to 'CNY'.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `save_money_plan` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `member_id` INTEGER NOT NULL DEFAULT 0, `name` TEXT NOT NULL, `plan_icon` TEXT NOT NULL, `plan_cycle` INTEGER NOT NULL DEFAULT 0, `start_date` INTEGER NOT NULL DEFAULT 0, `end_date` INTEGER NOT NULL DEFAULT 0, `plan_type` INTEGER NOT NULL DEFAULT 0, `plan_money` REAL NOT NULL DEFAULT 0.0, `cycle_money` REAL NOT NULL DEFAULT 0.0, `saved_money` REAL NOT NULL DEFAULT 0.0, `plan_currency` TEXT NOT NULL DEFAULT 'CNY', `status` INTEGER NOT NULL DEFAULT 0, `create_date` INTEGER NOT NULL DEFAULT 0, `last_update_date` INTEGER NOT NULL DEFAULT 0, `client_id` INTEGER NOT NULL DEFAULT 0, `sample` INTEGER NOT NULL DEFAULT 0, `operate` INTEGER NOT NULL DEFAULT 0)");
        // Plan entries keyed by localId. desc and tran_desc are NOT NULL without a default, so
        // both must be given on every insert, even if only as an empty string.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `save_money_plan_item` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `save_date` INTEGER NOT NULL DEFAULT 0, `save_money` REAL NOT NULL DEFAULT 0.0, `desc` TEXT NOT NULL, `group_id` INTEGER NOT NULL DEFAULT 0, `create_date` INTEGER NOT NULL DEFAULT 0, `status` INTEGER NOT NULL DEFAULT 0, `client_id` INTEGER NOT NULL DEFAULT 0, `plan_client_id` INTEGER NOT NULL DEFAULT 0, `tran_desc` TEXT NOT NULL, `user_id` INTEGER NOT NULL DEFAULT 0, `operate` INTEGER NOT NULL DEFAULT 0, `update_time` INTEGER NOT NULL DEFAULT 0, `serial` INTEGER NOT NULL DEFAULT 0)");
        // Unique on client_id, plan_client_id and user_id. Because all three default to 0, two
        // inserts that leave all three out would both get 0, 0, 0, and the second would fail.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_save_money_plan_item_client_id_plan_client_id_user_id` ON `save_money_plan_item` (`client_id`, `plan_client_id`, `user_id`)");
        // Transfers keyed by an auto-incremented id. Here day is TEXT NOT NULL with no default,
        // while bills and borrow store day as INTEGER, so values in this table are compared as
        // text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `transfer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `from_fund_account_id` INTEGER NOT NULL DEFAULT 0, `to_fund_account_id` INTEGER NOT NULL DEFAULT 0, `money` REAL NOT NULL DEFAULT 0.0, `base_money` REAL NOT NULL DEFAULT 0.0, `to_base_money` REAL NOT NULL DEFAULT 0.0, `rmb` REAL NOT NULL DEFAULT 0.0, `service_charge` REAL NOT NULL DEFAULT 0.0, `service_charge_base_money` REAL NOT NULL DEFAULT 0.0, `service_charge_rmb` REAL NOT NULL DEFAULT 0.0, `currency` TEXT NOT NULL DEFAULT 'CNY', `desc` TEXT, `group_id` INTEGER NOT NULL DEFAULT 0, `day` TEXT NOT NULL, `client_id` INTEGER NOT NULL DEFAULT 0, `user_id` INTEGER NOT NULL DEFAULT 0)");
        // Shopping lists keyed by the pair user_id and client_id. Both default to 0, so an insert
        // that omits both gets key (0, 0), and a second such insert conflicts with it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shopping_entity` (`name` TEXT NOT NULL DEFAULT '', `temp_id` TEXT NOT NULL DEFAULT '', `user_id` INTEGER NOT NULL DEFAULT 0, `icon` TEXT NOT NULL DEFAULT '', `create_date` INTEGER NOT NULL DEFAULT 0, `update_date` INTEGER NOT NULL DEFAULT 0, `client_id` INTEGER NOT NULL DEFAULT 0, `state` INTEGER NOT NULL DEFAULT 0, `share_icon` TEXT NOT NULL DEFAULT '', `item_sort` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`user_id`, `client_id`))");
        // Templates keyed by the TEXT column temp_id, which defaults to ''. A row inserted without
        // temp_id gets the key '', and a second such row conflicts with it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shopping_temp_entity` (`name` TEXT NOT NULL DEFAULT '', `temp_id` TEXT NOT NULL DEFAULT '', `icon` TEXT NOT NULL DEFAULT '', `share_icon` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`temp_id`))");
        // Goods keyed by user_id and client_id, like shopping_entity. status defaults to 1 rather
        // than 0. inventory_client_id and bill_client_id are plain integers with no FOREIGN KEY
        // clause.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `goods` (`user_id` INTEGER NOT NULL DEFAULT 0, `name` TEXT NOT NULL DEFAULT '', `desc` TEXT NOT NULL DEFAULT '', `money` REAL NOT NULL DEFAULT 0.0, `auto_bill` INTEGER NOT NULL DEFAULT 0, `cate` TEXT NOT NULL DEFAULT '', `count` INTEGER NOT NULL DEFAULT 0, `priority` INTEGER NOT NULL DEFAULT 0, `produced_date` INTEGER NOT NULL DEFAULT 0, `expire_date` INTEGER NOT NULL DEFAULT 0, `create_date` INTEGER NOT NULL DEFAULT 0, `update_date` INTEGER NOT NULL DEFAULT 0, `status` INTEGER NOT NULL DEFAULT 1, `client_id` INTEGER NOT NULL DEFAULT 0, `inventory_client_id` INTEGER NOT NULL DEFAULT 0, `bill_id` INTEGER NOT NULL DEFAULT 0, `upload_state` INTEGER NOT NULL DEFAULT 0, `item_sort` INTEGER NOT NULL DEFAULT 0, `bill_client_id` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`user_id`, `client_id`))");
        // Goods templates with an auto-incremented id. inventory_temp_id is a TEXT column
        // defaulting to '' with no FOREIGN KEY clause.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `goods_temp` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inventory_temp_id` TEXT NOT NULL DEFAULT '', `name` TEXT NOT NULL DEFAULT '', `desc` TEXT NOT NULL DEFAULT '', `money` REAL NOT NULL DEFAULT 0.0, `auto_bill` INTEGER NOT NULL DEFAULT 0, `cate` TEXT NOT NULL DEFAULT '', `count` INTEGER NOT NULL DEFAULT 0, `priority` INTEGER NOT NULL DEFAULT 0)");
        // Room's bookkeeping table that holds the schema identity hash. It has no entity and is
        // left out of dropAllTables, clearAllTables and the invalidation tracker.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash in the row with key 42. INSERT OR REPLACE overwrites that row
        // instead of adding another, so the table keeps a single hash. The string must equal the
        // identity hash passed to RoomOpenHelper below, or the identity check on open reports a
        // mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '27302ae7135696fe2446844ece907207')");
      }

      // Drops every entity table. RoomOpenHelper uses it when no migration path exists and
      // destructive fallback is allowed, then runs createAllTables to rebuild the schema.
      // room_master_table is kept, and createAllTables rewrites its hash. IF EXISTS lets the drops
      // succeed on a file that lacks some of the tables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `bills`");
        _db.execSQL("DROP TABLE IF EXISTS `cate_label`");
        _db.execSQL("DROP TABLE IF EXISTS `bill_cate`");
        _db.execSQL("DROP TABLE IF EXISTS `bill_book`");
        _db.execSQL("DROP TABLE IF EXISTS `budget`");
        _db.execSQL("DROP TABLE IF EXISTS `exchange_rates`");
        _db.execSQL("DROP TABLE IF EXISTS `fund_account`");
        _db.execSQL("DROP TABLE IF EXISTS `default_fund`");
        _db.execSQL("DROP TABLE IF EXISTS `borrow`");
        _db.execSQL("DROP TABLE IF EXISTS `cat_base`");
        _db.execSQL("DROP TABLE IF EXISTS `wardrobe`");
        _db.execSQL("DROP TABLE IF EXISTS `user_wardrobe`");
        _db.execSQL("DROP TABLE IF EXISTS `user_theme`");
        _db.execSQL("DROP TABLE IF EXISTS `user_cat`");
        _db.execSQL("DROP TABLE IF EXISTS `product`");
        _db.execSQL("DROP TABLE IF EXISTS `user_product`");
        _db.execSQL("DROP TABLE IF EXISTS `time_bill`");
        _db.execSQL("DROP TABLE IF EXISTS `save_money_plan`");
        _db.execSQL("DROP TABLE IF EXISTS `save_money_plan_item`");
        _db.execSQL("DROP TABLE IF EXISTS `transfer`");
        _db.execSQL("DROP TABLE IF EXISTS `shopping_entity`");
        _db.execSQL("DROP TABLE IF EXISTS `shopping_temp_entity`");
        _db.execSQL("DROP TABLE IF EXISTS `goods`");
        _db.execSQL("DROP TABLE IF EXISTS `goods_temp`");
        // Tells each registered callback that data was discarded, after all drops have run.
        // mCallbacks is null when the builder registered no callbacks, so it is checked first. The
        // index-based loop calls the callbacks in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // RoomOpenHelper calls this after createAllTables has built the schema on a new file. It
      // gives each registered callback its onCreate hook, for instance to seed rows. Nothing
      // happens when no callbacks were added.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after RoomOpenHelper has checked the identity hash. The order matters.
      // mDatabase is published first so the superclass can use this connection. Foreign keys are
      // enabled before any callback or DAO writes. The invalidation tracker is set up before user
      // callbacks, which may run queries that observers depend on.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Publishes this connection to the RoomDatabase superclass before anything else uses it.
        mDatabase = _db;
        // SQLite keeps foreign-key enforcement off on each connection by default. Without this
        // statement, the references from wardrobe to cat_base and from user_product to product
        // would not be checked.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the structures InvalidationTracker uses on this connection to record which
        // tables changed, so observed queries can rerun after writes.
        internalInitInvalidationTracker(_db);
        // User open callbacks run last, once enforcement and change tracking are in place.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before any migration runs. It drops any full-text-search sync triggers present in
      // the file. This schema itself declares no FTS tables, as the empty shadow-table map in
      // createInvalidationTracker shows.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks table by table, in creation order, that the file's actual schema matches the
      // expected one. RoomOpenHelper calls it after migrations and when a new file already
      // contains tables, and it throws on an invalid result. Each block builds an expected
      // TableInfo from columns, foreign keys and indices, reads the real one with TableInfo.read,
      // and returns at the first mismatch, so later tables are not checked.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected columns for bills; the initial map size of 24 equals the column count. Each
        // Column gives the name, SQL type, NOT NULL flag, position within the primary key (0 for
        // columns outside it) and default text. For example, localId is TEXT, required and at
        // position 1, while desc is nullable, at position 0 and has no default.
        final HashMap<String, TableInfo.Column> _columnsBills = new HashMap<String, TableInfo.Column>(24);
        _columnsBills.put("localId", new TableInfo.Column("localId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBills.put("cate", new TableInfo.Column("cate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default must be the text of the DEFAULT clause in createAllTables. money was
        // declared DEFAULT 0, so the expected text is 0. currency was declared DEFAULT 'CNY', so
        // its expected text keeps the single quotes.
        _columnsBills.put("money", new TableInfo.Column("money", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBills.put("type", new TableInfo.Column("type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBills.put("day", new TableInfo.Column("day", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBills.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBills.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, "'CNY'", TableInfo.CREATED_FROM_ENTITY));
        _columnsBills.put("fund_account_id", new TableInfo.Column("fund_account_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBills.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBills.put("base_money", new TableInfo.Column("base_money", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBills.put("rmb", new TableInfo.Column("rmb", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBills.put("bills_book_id", new TableInfo.Column("bills_book_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBills.put("bills_book_money", new TableInfo.Column("bills_book_money", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBills.put("sid", new TableInfo.Column("sid", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBills.put("operate", new TableInfo.Column("operate", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBills.put("cate_key", new TableInfo.Column("cate_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBills.put("belong_bill", new TableInfo.Column("belong_bill", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsBills.put("belong_fund_account", new TableInfo.Column("belong_fund_account", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBills.put("client_id", new TableInfo.Column("client_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBills.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBills.put("adjust_money", new TableInfo.Column("adjust_money", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBills.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBills.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBills.put("img_status", new TableInfo.Column("img_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // bills declares no FOREIGN KEY clauses, so the expected set is empty, and a foreign key
        // present on the real table would fail the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBills = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBills = new HashSet<TableInfo.Index>(1);
        // false marks the index as non-unique, matching CREATE INDEX without UNIQUE. The columns
        // are listed in the same order as in createAllTables.
        _indicesBills.add(new TableInfo.Index("index_bills_user_id_cate_currency_fund_account_id_bills_book_id", false, Arrays.asList("user_id", "cate", "currency", "fund_account_id", "bills_book_id")));
        final TableInfo _infoBills = new TableInfo("bills", _columnsBills, _foreignKeysBills, _indicesBills);
        final TableInfo _existingBills = TableInfo.read(_db, "bills");
        if (!_infoBills.equals(_existingBills)) {
          // Returns an invalid result with the table name, its entity class and both descriptions,
          // so the resulting error shows which column or index differs. Returning here skips every
          // table after bills.
          return new RoomOpenHelper.ValidationResult(false, "bills(com.dranorix.kittykeeping.data.model.bill.Bill).\n"
                  + " Expected:\n" + _infoBills + "\n"
                  + " Found:\n" + _existingBills);
        }
        // cate_label has eight columns, with only id in the key and only key nullable. No foreign
        // keys or indices are expected.
        final HashMap<String, TableInfo.Column> _columnsCateLabel = new HashMap<String, TableInfo.Column>(8);
        _columnsCateLabel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCateLabel.put("cate", new TableInfo.Column("cate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCateLabel.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCateLabel.put("type", new TableInfo.Column("type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsCateLabel.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCateLabel.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsCateLabel.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsCateLabel.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCateLabel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCateLabel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCateLabel = new TableInfo("cate_label", _columnsCateLabel, _foreignKeysCateLabel, _indicesCateLabel);
        final TableInfo _existingCateLabel = TableInfo.read(_db, "cate_label");
        if (!_infoCateLabel.equals(_existingCateLabel)) {
          return new RoomOpenHelper.ValidationResult(false, "cate_label(com.dranorix.kittykeeping.data.model.CateLabel).\n"
                  + " Expected:\n" + _infoCateLabel + "\n"
                  + " Found:\n" + _existingCateLabel);
        }
        // bill_cate has local_id at key position 1. status, sx_id, hidden and user_id carry the
        // default 0, while the other required columns expect no default.
        final HashMap<String, TableInfo.Column> _columnsBillCate = new HashMap<String, TableInfo.Column>(13);
        _columnsBillCate.put("local_id", new TableInfo.Column("local_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillCate.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillCate.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillCate.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillCate.put("is_custom", new TableInfo.Column("is_custom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillCate.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillCate.put("icon_a", new TableInfo.Column("icon_a", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillCate.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillCate.put("status", new TableInfo.Column("status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBillCate.put("sort_index", new TableInfo.Column("sort_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillCate.put("sx_id", new TableInfo.Column("sx_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBillCate.put("hidden", new TableInfo.Column("hidden", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBillCate.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBillCate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBillCate = new HashSet<TableInfo.Index>(1);
        // true marks this index unique, matching the CREATE UNIQUE INDEX statement. A non-unique
        // index on the same columns in the file would fail the check.
        _indicesBillCate.add(new TableInfo.Index("index_bill_cate_user_id_id_type_sx_id_title", true, Arrays.asList("user_id", "id", "type", "sx_id", "title")));
        final TableInfo _infoBillCate = new TableInfo("bill_cate", _columnsBillCate, _foreignKeysBillCate, _indicesBillCate);
        final TableInfo _existingBillCate = TableInfo.read(_db, "bill_cate");
        if (!_infoBillCate.equals(_existingBillCate)) {
          return new RoomOpenHelper.ValidationResult(false, "bill_cate(com.dranorix.kittykeeping.data.model.Cate).\n"
                  + " Expected:\n" + _infoBillCate + "\n"
                  + " Found:\n" + _existingBillCate);
        }
        // bill_book has id as its key. begin_day_month expects the default 1 and currency 'CNY',
        // while handle and user_id are required with no default.
        final HashMap<String, TableInfo.Column> _columnsBillBook = new HashMap<String, TableInfo.Column>(14);
        _columnsBillBook.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillBook.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillBook.put("bill_count", new TableInfo.Column("bill_count", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBillBook.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillBook.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, "'CNY'", TableInfo.CREATED_FROM_ENTITY));
        _columnsBillBook.put("begin_day_month", new TableInfo.Column("begin_day_month", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsBillBook.put("income", new TableInfo.Column("income", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBillBook.put("appear", new TableInfo.Column("appear", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBillBook.put("status", new TableInfo.Column("status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBillBook.put("create_date", new TableInfo.Column("create_date", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBillBook.put("last_update_date", new TableInfo.Column("last_update_date", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBillBook.put("handle", new TableInfo.Column("handle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillBook.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillBook.put("sample", new TableInfo.Column("sample", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBillBook = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBillBook = new HashSet<TableInfo.Index>(1);
        _indicesBillBook.add(new TableInfo.Index("index_bill_book_id_user_id_currency", false, Arrays.asList("id", "user_id", "currency")));
        final TableInfo _infoBillBook = new TableInfo("bill_book", _columnsBillBook, _foreignKeysBillBook, _indicesBillBook);
        final TableInfo _existingBillBook = TableInfo.read(_db, "bill_book");
        if (!_infoBillBook.equals(_existingBillBook)) {
          return new RoomOpenHelper.ValidationResult(false, "bill_book(com.dranorix.kittykeeping.data.model.BillBook).\n"
                  + " Expected:\n" + _infoBillBook + "\n"
                  + " Found:\n" + _existingBillBook);
        }
        // budget has id at key position 1 but, unlike most keys here, it also expects the default
        // 0, mirroring its DEFAULT 0 clause. The two icon columns and cate_title expect the
        // empty-string default, written as two single quotes.
        final HashMap<String, TableInfo.Column> _columnsBudget = new HashMap<String, TableInfo.Column>(12);
        _columnsBudget.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBudget.put("cate_title", new TableInfo.Column("cate_title", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsBudget.put("icon0", new TableInfo.Column("icon0", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsBudget.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsBudget.put("id", new TableInfo.Column("id", "INTEGER", true, 1, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBudget.put("bills_book_id", new TableInfo.Column("bills_book_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBudget.put("cate_id", new TableInfo.Column("cate_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBudget.put("money", new TableInfo.Column("money", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBudget.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, "'CNY'", TableInfo.CREATED_FROM_ENTITY));
        _columnsBudget.put("type", new TableInfo.Column("type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBudget.put("year", new TableInfo.Column("year", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBudget.put("num", new TableInfo.Column("num", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBudget = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBudget = new HashSet<TableInfo.Index>(1);
        // Six-column unique index. Both the unique flag and the column order must match the CREATE
        // UNIQUE INDEX statement.
        _indicesBudget.add(new TableInfo.Index("index_budget_user_id_bills_book_id_cate_id_type_year_num", true, Arrays.asList("user_id", "bills_book_id", "cate_id", "type", "year", "num")));
        final TableInfo _infoBudget = new TableInfo("budget", _columnsBudget, _foreignKeysBudget, _indicesBudget);
        final TableInfo _existingBudget = TableInfo.read(_db, "budget");
        if (!_infoBudget.equals(_existingBudget)) {
          return new RoomOpenHelper.ValidationResult(false, "budget(com.dranorix.kittykeeping.data.model.Budget).\n"
                  + " Expected:\n" + _infoBudget + "\n"
                  + " Found:\n" + _existingBudget);
        }
        // exchange_rates: symbol and name expect the empty-string default, and short_name expects
        // none. The index on user_id and short_name must be unique.
        final HashMap<String, TableInfo.Column> _columnsExchangeRates = new HashMap<String, TableInfo.Column>(10);
        _columnsExchangeRates.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExchangeRates.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsExchangeRates.put("symbol", new TableInfo.Column("symbol", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsExchangeRates.put("custom_rate", new TableInfo.Column("custom_rate", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsExchangeRates.put("currency", new TableInfo.Column("currency", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsExchangeRates.put("status", new TableInfo.Column("status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsExchangeRates.put("name", new TableInfo.Column("name", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsExchangeRates.put("short_name", new TableInfo.Column("short_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExchangeRates.put("rate", new TableInfo.Column("rate", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsExchangeRates.put("custom", new TableInfo.Column("custom", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExchangeRates = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExchangeRates = new HashSet<TableInfo.Index>(1);
        _indicesExchangeRates.add(new TableInfo.Index("index_exchange_rates_user_id_short_name", true, Arrays.asList("user_id", "short_name")));
        final TableInfo _infoExchangeRates = new TableInfo("exchange_rates", _columnsExchangeRates, _foreignKeysExchangeRates, _indicesExchangeRates);
        final TableInfo _existingExchangeRates = TableInfo.read(_db, "exchange_rates");
        if (!_infoExchangeRates.equals(_existingExchangeRates)) {
          return new RoomOpenHelper.ValidationResult(false, "exchange_rates(com.dranorix.kittykeeping.data.model.ExchangeRate).\n"
                  + " Expected:\n" + _infoExchangeRates + "\n"
                  + " Found:\n" + _existingExchangeRates);
        }
        // fund_account has eighteen columns. The three money columns expect 0.0 and
        // fund_account_type_type expects 1, each matching its DEFAULT text. index, has_icon and
        // icon_id have no default.
        final HashMap<String, TableInfo.Column> _columnsFundAccount = new HashMap<String, TableInfo.Column>(18);
        _columnsFundAccount.put("localId", new TableInfo.Column("localId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundAccount.put("server_id", new TableInfo.Column("server_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsFundAccount.put("member_id", new TableInfo.Column("member_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsFundAccount.put("fund_account_type_id", new TableInfo.Column("fund_account_type_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsFundAccount.put("new_fund_account_type_id", new TableInfo.Column("new_fund_account_type_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundAccount.put("fund_account_type_name", new TableInfo.Column("fund_account_type_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundAccount.put("fund_account_type_icon", new TableInfo.Column("fund_account_type_icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundAccount.put("fund_account_type_type", new TableInfo.Column("fund_account_type_type", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsFundAccount.put("balance", new TableInfo.Column("balance", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsFundAccount.put("income", new TableInfo.Column("income", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsFundAccount.put("appear", new TableInfo.Column("appear", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsFundAccount.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundAccount.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundAccount.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, "'CNY'", TableInfo.CREATED_FROM_ENTITY));
        _columnsFundAccount.put("status", new TableInfo.Column("status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsFundAccount.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundAccount.put("has_icon", new TableInfo.Column("has_icon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundAccount.put("icon_id", new TableInfo.Column("icon_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFundAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFundAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFundAccount = new TableInfo("fund_account", _columnsFundAccount, _foreignKeysFundAccount, _indicesFundAccount);
        final TableInfo _existingFundAccount = TableInfo.read(_db, "fund_account");
        if (!_infoFundAccount.equals(_existingFundAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "fund_account(com.dranorix.kittykeeping.data.model.FundAccountEntity).\n"
                  + " Expected:\n" + _infoFundAccount + "\n"
                  + " Found:\n" + _existingFundAccount);
        }
        // default_fund has five integer columns, each defaulting to 0 apart from the key, and no
        // indices.
        final HashMap<String, TableInfo.Column> _columnsDefaultFund = new HashMap<String, TableInfo.Column>(5);
        _columnsDefaultFund.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultFund.put("fund_id", new TableInfo.Column("fund_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultFund.put("type", new TableInfo.Column("type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultFund.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultFund.put("cate", new TableInfo.Column("cate", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDefaultFund = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDefaultFund = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDefaultFund = new TableInfo("default_fund", _columnsDefaultFund, _foreignKeysDefaultFund, _indicesDefaultFund);
        final TableInfo _existingDefaultFund = TableInfo.read(_db, "default_fund");
        if (!_infoDefaultFund.equals(_existingDefaultFund)) {
          return new RoomOpenHelper.ValidationResult(false, "default_fund(com.dranorix.kittykeeping.data.model.DefaultFundEntity).\n"
                  + " Expected:\n" + _infoDefaultFund + "\n"
                  + " Found:\n" + _existingDefaultFund);
        }
        // borrow has twenty columns. cate, desc and images are the nullable ones, and every money
        // column expects the default 0.0.
        final HashMap<String, TableInfo.Column> _columnsBorrow = new HashMap<String, TableInfo.Column>(20);
        _columnsBorrow.put("localId", new TableInfo.Column("localId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorrow.put("from_fund_account_id", new TableInfo.Column("from_fund_account_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBorrow.put("to_fund_account_id", new TableInfo.Column("to_fund_account_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBorrow.put("money", new TableInfo.Column("money", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBorrow.put("base_money", new TableInfo.Column("base_money", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBorrow.put("rmb", new TableInfo.Column("rmb", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBorrow.put("to_fund_account_base_money", new TableInfo.Column("to_fund_account_base_money", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBorrow.put("to_fund_account_rmb", new TableInfo.Column("to_fund_account_rmb", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBorrow.put("cate", new TableInfo.Column("cate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorrow.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, "'CNY'", TableInfo.CREATED_FROM_ENTITY));
        _columnsBorrow.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorrow.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBorrow.put("day", new TableInfo.Column("day", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBorrow.put("bills_book_id", new TableInfo.Column("bills_book_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBorrow.put("bills_book_money", new TableInfo.Column("bills_book_money", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBorrow.put("client_id", new TableInfo.Column("client_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBorrow.put("upload", new TableInfo.Column("upload", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBorrow.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBorrow.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBorrow.put("img_status", new TableInfo.Column("img_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBorrow = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBorrow = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBorrow = new TableInfo("borrow", _columnsBorrow, _foreignKeysBorrow, _indicesBorrow);
        final TableInfo _existingBorrow = TableInfo.read(_db, "borrow");
        if (!_infoBorrow.equals(_existingBorrow)) {
          return new RoomOpenHelper.ValidationResult(false, "borrow(com.dranorix.kittykeeping.data.model.BorrowEntity).\n"
                  + " Expected:\n" + _infoBorrow + "\n"
                  + " Found:\n" + _existingBorrow);
        }
        // cat_base has thirty-seven columns and none of them has a default. Nullability must match
        // exactly; for example, background is nullable while badge_name is required.
        final HashMap<String, TableInfo.Column> _columnsCatBase = new HashMap<String, TableInfo.Column>(37);
        _columnsCatBase.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatBase.put("background", new TableInfo.Column("background", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatBase.put("badge_name", new TableInfo.Column("badge_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatBase.put("base_img", new TableInfo.Column("base_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatBase.put("cat_width", new TableInfo.Column("cat_width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatBase.put("cat_height", new TableInfo.Column("cat_height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatBase.put("category_key", new TableInfo.Column("category_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatBase.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatBase.put("create_info", new TableInfo.Column("create_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatBase.put("create_date", new TableInfo.Column("create_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatBase.put("favorability_upgrade", new TableInfo.Column("favorability_upgrade", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatBase.put("favorite_food_id", new TableInfo.Column("favorite_food_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatBase.put("favorite_food_img", new TableInfo.Column("favorite_food_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatBase.put("favorite_gift_id", new TableInfo.Column("favorite_gift_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatBase.put("feed_img", new TableInfo.Column("feed_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatBase.put("hand_book_detail_img", new TableInfo.Column("hand_book_detail_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatBase.put("hand_book_img", new TableInfo.Column("hand_book_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatBase.put("hate_food_id", new TableInfo.Column("hate_food_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatBase.put("hate_gift_id", new TableInfo.Column("hate_gift_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatBase.put("head_photo", new TableInfo.Column("head_photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatBase.put("intro", new TableInfo.Column("intro", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatBase.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatBase.put("medal_grey_img", new TableInfo.Column("medal_grey_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatBase.put("medal_img", new TableInfo.Column("medal_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatBase.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatBase.put("no_feeling_food_id", new TableInfo.Column("no_feeling_food_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatBase.put("opera_img", new TableInfo.Column("opera_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatBase.put("simple_food_id", new TableInfo.Column("simple_food_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatBase.put("simple_gift_id", new TableInfo.Column("simple_gift_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatBase.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatBase.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatBase.put("tickling", new TableInfo.Column("tickling", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatBase.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatBase.put("unusable_image", new TableInfo.Column("unusable_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatBase.put("usable_image", new TableInfo.Column("usable_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatBase.put("welcome", new TableInfo.Column("welcome", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatBase.put("expense", new TableInfo.Column("expense", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatBase = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatBase = new HashSet<TableInfo.Index>(2);
        // Two indices are expected: the unique index on key and the non-unique category index.
        // Because they are held in a set, the order in which they are added does not matter to the
        // comparison.
        _indicesCatBase.add(new TableInfo.Index("index_cat_base_key", true, Arrays.asList("key")));
        _indicesCatBase.add(new TableInfo.Index("index_cat_base_category_key_category_name", false, Arrays.asList("category_key", "category_name")));
        final TableInfo _infoCatBase = new TableInfo("cat_base", _columnsCatBase, _foreignKeysCatBase, _indicesCatBase);
        final TableInfo _existingCatBase = TableInfo.read(_db, "cat_base");
        if (!_infoCatBase.equals(_existingCatBase)) {
          return new RoomOpenHelper.ValidationResult(false, "cat_base(com.dranorix.kittykeeping.data.model.cat.CatDaoEntity).\n"
                  + " Expected:\n" + _infoCatBase + "\n"
                  + " Found:\n" + _existingCatBase);
        }
        // wardrobe: name expects '' and type expects 0, while the remaining columns have no
        // default.
        final HashMap<String, TableInfo.Column> _columnsWardrobe = new HashMap<String, TableInfo.Column>(14);
        _columnsWardrobe.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWardrobe.put("name", new TableInfo.Column("name", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsWardrobe.put("type", new TableInfo.Column("type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsWardrobe.put("base_img", new TableInfo.Column("base_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWardrobe.put("cat_id", new TableInfo.Column("cat_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWardrobe.put("common_img", new TableInfo.Column("common_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWardrobe.put("feed_img", new TableInfo.Column("feed_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWardrobe.put("has", new TableInfo.Column("has", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWardrobe.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWardrobe.put("opera_img", new TableInfo.Column("opera_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWardrobe.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWardrobe.put("static_img", new TableInfo.Column("static_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWardrobe.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWardrobe.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWardrobe = new HashSet<TableInfo.ForeignKey>(1);
        // Expected foreign key: cat_id references cat_base.id with NO ACTION on update and delete,
        // the same clause as in the CREATE TABLE statement. Changing either side alone fails
        // validation.
        _foreignKeysWardrobe.add(new TableInfo.ForeignKey("cat_base", "NO ACTION", "NO ACTION", Arrays.asList("cat_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesWardrobe = new HashSet<TableInfo.Index>(1);
        _indicesWardrobe.add(new TableInfo.Index("index_wardrobe_cat_id", false, Arrays.asList("cat_id")));
        final TableInfo _infoWardrobe = new TableInfo("wardrobe", _columnsWardrobe, _foreignKeysWardrobe, _indicesWardrobe);
        final TableInfo _existingWardrobe = TableInfo.read(_db, "wardrobe");
        if (!_infoWardrobe.equals(_existingWardrobe)) {
          return new RoomOpenHelper.ValidationResult(false, "wardrobe(com.dranorix.kittykeeping.data.model.cat.Wardrobe).\n"
                  + " Expected:\n" + _infoWardrobe + "\n"
                  + " Found:\n" + _existingWardrobe);
        }
        // user_wardrobe's primary-key positions 1, 2 and 3 must follow the order of PRIMARY
        // KEY(user_id, cat_id, wardrobe_id). Swapping two positions here, or in the CREATE
        // statement, makes validation fail.
        final HashMap<String, TableInfo.Column> _columnsUserWardrobe = new HashMap<String, TableInfo.Column>(3);
        _columnsUserWardrobe.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserWardrobe.put("cat_id", new TableInfo.Column("cat_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserWardrobe.put("wardrobe_id", new TableInfo.Column("wardrobe_id", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserWardrobe = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserWardrobe = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserWardrobe = new TableInfo("user_wardrobe", _columnsUserWardrobe, _foreignKeysUserWardrobe, _indicesUserWardrobe);
        final TableInfo _existingUserWardrobe = TableInfo.read(_db, "user_wardrobe");
        if (!_infoUserWardrobe.equals(_existingUserWardrobe)) {
          return new RoomOpenHelper.ValidationResult(false, "user_wardrobe(com.dranorix.kittykeeping.data.model.cat.UserWardrobe).\n"
                  + " Expected:\n" + _infoUserWardrobe + "\n"
                  + " Found:\n" + _existingUserWardrobe);
        }
        // user_theme: only is_vip and pay_type expect defaults, and the unique index on user_id
        // and theme_id must exist.
        final HashMap<String, TableInfo.Column> _columnsUserTheme = new HashMap<String, TableInfo.Column>(15);
        _columnsUserTheme.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTheme.put("theme_id", new TableInfo.Column("theme_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTheme.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTheme.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTheme.put("avatar_width", new TableInfo.Column("avatar_width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTheme.put("avatar_height", new TableInfo.Column("avatar_height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTheme.put("create_date", new TableInfo.Column("create_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTheme.put("expire_date", new TableInfo.Column("expire_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTheme.put("img", new TableInfo.Column("img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTheme.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTheme.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTheme.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTheme.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTheme.put("is_vip", new TableInfo.Column("is_vip", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTheme.put("pay_type", new TableInfo.Column("pay_type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserTheme = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserTheme = new HashSet<TableInfo.Index>(1);
        _indicesUserTheme.add(new TableInfo.Index("index_user_theme_user_id_theme_id", true, Arrays.asList("user_id", "theme_id")));
        final TableInfo _infoUserTheme = new TableInfo("user_theme", _columnsUserTheme, _foreignKeysUserTheme, _indicesUserTheme);
        final TableInfo _existingUserTheme = TableInfo.read(_db, "user_theme");
        if (!_infoUserTheme.equals(_existingUserTheme)) {
          return new RoomOpenHelper.ValidationResult(false, "user_theme(com.dranorix.kittykeeping.data.model.theme.UserTheme).\n"
                  + " Expected:\n" + _infoUserTheme + "\n"
                  + " Found:\n" + _existingUserTheme);
        }
        // user_cat has twenty-nine columns. temporary_id expects the default -1. width, height,
        // px_width and px_height expect 0, while the coordinate columns expect 0.0, each copying
        // its DEFAULT text from createAllTables.
        final HashMap<String, TableInfo.Column> _columnsUserCat = new HashMap<String, TableInfo.Column>(29);
        _columnsUserCat.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCat.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCat.put("relation_id", new TableInfo.Column("relation_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCat.put("theme_id", new TableInfo.Column("theme_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCat.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCat.put("wardrobe_id", new TableInfo.Column("wardrobe_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCat.put("absolute_x", new TableInfo.Column("absolute_x", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCat.put("absolute_y", new TableInfo.Column("absolute_y", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCat.put("width", new TableInfo.Column("width", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCat.put("height", new TableInfo.Column("height", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCat.put("canvas_x", new TableInfo.Column("canvas_x", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCat.put("canvas_y", new TableInfo.Column("canvas_y", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCat.put("px_width", new TableInfo.Column("px_width", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCat.put("px_height", new TableInfo.Column("px_height", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCat.put("rotation_y", new TableInfo.Column("rotation_y", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCat.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCat.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCat.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCat.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCat.put("duration_time", new TableInfo.Column("duration_time", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCat.put("temporary_id", new TableInfo.Column("temporary_id", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCat.put("temporary_count", new TableInfo.Column("temporary_count", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCat.put("status", new TableInfo.Column("status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCat.put("base_img", new TableInfo.Column("base_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCat.put("feed_img", new TableInfo.Column("feed_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCat.put("img_width", new TableInfo.Column("img_width", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCat.put("img_height", new TableInfo.Column("img_height", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCat.put("is_change", new TableInfo.Column("is_change", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCat.put("is_vip", new TableInfo.Column("is_vip", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserCat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserCat = new HashSet<TableInfo.Index>(2);
        // Expects a unique index over type, user_id and relation_id, plus a non-unique one over
        // wardrobe_id and theme_id; both must exist in the file.
        _indicesUserCat.add(new TableInfo.Index("index_user_cat_type_user_id_relation_id", true, Arrays.asList("type", "user_id", "relation_id")));
        _indicesUserCat.add(new TableInfo.Index("index_user_cat_wardrobe_id_theme_id", false, Arrays.asList("wardrobe_id", "theme_id")));
        final TableInfo _infoUserCat = new TableInfo("user_cat", _columnsUserCat, _foreignKeysUserCat, _indicesUserCat);
        final TableInfo _existingUserCat = TableInfo.read(_db, "user_cat");
        if (!_infoUserCat.equals(_existingUserCat)) {
          return new RoomOpenHelper.ValidationResult(false, "user_cat(com.dranorix.kittykeeping.data.model.cat.UserCat).\n"
                  + " Expected:\n" + _infoUserCat + "\n"
                  + " Found:\n" + _existingUserCat);
        }
        // product has id as its key. is_vip, is_hot, pay_type and price expect the default 0, and
        // every other required column expects no default.
        final HashMap<String, TableInfo.Column> _columnsProduct = new HashMap<String, TableInfo.Column>(23);
        _columnsProduct.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("cate", new TableInfo.Column("cate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("corner_mark", new TableInfo.Column("corner_mark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("fragment_count", new TableInfo.Column("fragment_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("gold", new TableInfo.Column("gold", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("img", new TableInfo.Column("img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("is_new", new TableInfo.Column("is_new", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("order_num", new TableInfo.Column("order_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("sale_type", new TableInfo.Column("sale_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("start_date", new TableInfo.Column("start_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("end_date", new TableInfo.Column("end_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("in_theme_image", new TableInfo.Column("in_theme_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("intro", new TableInfo.Column("intro", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("fit_cats", new TableInfo.Column("fit_cats", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("unusable_image", new TableInfo.Column("unusable_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("usable_image", new TableInfo.Column("usable_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("is_vip", new TableInfo.Column("is_vip", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("is_hot", new TableInfo.Column("is_hot", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("pay_type", new TableInfo.Column("pay_type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("price", new TableInfo.Column("price", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProduct = new TableInfo("product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
        final TableInfo _existingProduct = TableInfo.read(_db, "product");
        if (!_infoProduct.equals(_existingProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "product(com.dranorix.kittykeeping.data.model.shop.Product).\n"
                  + " Expected:\n" + _infoProduct + "\n"
                  + " Found:\n" + _existingProduct);
        }
        final HashMap<String, TableInfo.Column> _columnsUserProduct = new HashMap<String, TableInfo.Column>(4);
        _columnsUserProduct.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProduct.put("product_id", new TableInfo.Column("product_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProduct.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProduct.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // user_product must carry the foreign key from product_id to product.id, as well as the
        // unique index on user_id and product_id and the index on product_id.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserProduct = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUserProduct.add(new TableInfo.ForeignKey("product", "NO ACTION", "NO ACTION", Arrays.asList("product_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUserProduct = new HashSet<TableInfo.Index>(2);
        _indicesUserProduct.add(new TableInfo.Index("index_user_product_user_id_product_id", true, Arrays.asList("user_id", "product_id")));
        _indicesUserProduct.add(new TableInfo.Index("index_user_product_product_id", false, Arrays.asList("product_id")));
        final TableInfo _infoUserProduct = new TableInfo("user_product", _columnsUserProduct, _foreignKeysUserProduct, _indicesUserProduct);
        final TableInfo _existingUserProduct = TableInfo.read(_db, "user_product");
        if (!_infoUserProduct.equals(_existingUserProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "user_product(com.dranorix.kittykeeping.data.model.shop.UserProduct).\n"
                  + " Expected:\n" + _infoUserProduct + "\n"
                  + " Found:\n" + _existingUserProduct);
        }
        // time_bill: end is the only column that expects a default (0). cate, desc, currency and
        // end_date are the nullable ones.
        final HashMap<String, TableInfo.Column> _columnsTimeBill = new HashMap<String, TableInfo.Column>(17);
        _columnsTimeBill.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeBill.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeBill.put("cate", new TableInfo.Column("cate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeBill.put("money", new TableInfo.Column("money", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeBill.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeBill.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeBill.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeBill.put("fund_account_id", new TableInfo.Column("fund_account_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeBill.put("to_fund_account_id", new TableInfo.Column("to_fund_account_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeBill.put("base_money", new TableInfo.Column("base_money", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeBill.put("rmb", new TableInfo.Column("rmb", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeBill.put("bills_book_id", new TableInfo.Column("bills_book_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeBill.put("bills_book_money", new TableInfo.Column("bills_book_money", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeBill.put("end_date", new TableInfo.Column("end_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeBill.put("end", new TableInfo.Column("end", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeBill.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeBill.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimeBill = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimeBill = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimeBill = new TableInfo("time_bill", _columnsTimeBill, _foreignKeysTimeBill, _indicesTimeBill);
        final TableInfo _existingTimeBill = TableInfo.read(_db, "time_bill");
        if (!_infoTimeBill.equals(_existingTimeBill)) {
          return new RoomOpenHelper.ValidationResult(false, "time_bill(com.dranorix.kittykeeping.data.model.TimedBill).\n"
                  + " Expected:\n" + _infoTimeBill + "\n"
                  + " Found:\n" + _existingTimeBill);
        }
        // save_money_plan: the money columns expect 0.0 and plan_currency expects 'CNY'. name and
        // plan_icon are required without defaults.
        final HashMap<String, TableInfo.Column> _columnsSaveMoneyPlan = new HashMap<String, TableInfo.Column>(18);
        _columnsSaveMoneyPlan.put("localId", new TableInfo.Column("localId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSaveMoneyPlan.put("member_id", new TableInfo.Column("member_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSaveMoneyPlan.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSaveMoneyPlan.put("plan_icon", new TableInfo.Column("plan_icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSaveMoneyPlan.put("plan_cycle", new TableInfo.Column("plan_cycle", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSaveMoneyPlan.put("start_date", new TableInfo.Column("start_date", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSaveMoneyPlan.put("end_date", new TableInfo.Column("end_date", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSaveMoneyPlan.put("plan_type", new TableInfo.Column("plan_type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSaveMoneyPlan.put("plan_money", new TableInfo.Column("plan_money", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSaveMoneyPlan.put("cycle_money", new TableInfo.Column("cycle_money", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSaveMoneyPlan.put("saved_money", new TableInfo.Column("saved_money", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSaveMoneyPlan.put("plan_currency", new TableInfo.Column("plan_currency", "TEXT", true, 0, "'CNY'", TableInfo.CREATED_FROM_ENTITY));
        _columnsSaveMoneyPlan.put("status", new TableInfo.Column("status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSaveMoneyPlan.put("create_date", new TableInfo.Column("create_date", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSaveMoneyPlan.put("last_update_date", new TableInfo.Column("last_update_date", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSaveMoneyPlan.put("client_id", new TableInfo.Column("client_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSaveMoneyPlan.put("sample", new TableInfo.Column("sample", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSaveMoneyPlan.put("operate", new TableInfo.Column("operate", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSaveMoneyPlan = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSaveMoneyPlan = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSaveMoneyPlan = new TableInfo("save_money_plan", _columnsSaveMoneyPlan, _foreignKeysSaveMoneyPlan, _indicesSaveMoneyPlan);
        final TableInfo _existingSaveMoneyPlan = TableInfo.read(_db, "save_money_plan");
        if (!_infoSaveMoneyPlan.equals(_existingSaveMoneyPlan)) {
          return new RoomOpenHelper.ValidationResult(false, "save_money_plan(com.dranorix.kittykeeping.data.model.save.SaveMoneyPlanEntity).\n"
                  + " Expected:\n" + _infoSaveMoneyPlan + "\n"
                  + " Found:\n" + _existingSaveMoneyPlan);
        }
        // save_money_plan_item: desc and tran_desc are required without defaults, and the unique
        // index on client_id, plan_client_id and user_id must exist.
        final HashMap<String, TableInfo.Column> _columnsSaveMoneyPlanItem = new HashMap<String, TableInfo.Column>(14);
        _columnsSaveMoneyPlanItem.put("localId", new TableInfo.Column("localId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSaveMoneyPlanItem.put("save_date", new TableInfo.Column("save_date", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSaveMoneyPlanItem.put("save_money", new TableInfo.Column("save_money", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSaveMoneyPlanItem.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSaveMoneyPlanItem.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSaveMoneyPlanItem.put("create_date", new TableInfo.Column("create_date", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSaveMoneyPlanItem.put("status", new TableInfo.Column("status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSaveMoneyPlanItem.put("client_id", new TableInfo.Column("client_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSaveMoneyPlanItem.put("plan_client_id", new TableInfo.Column("plan_client_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSaveMoneyPlanItem.put("tran_desc", new TableInfo.Column("tran_desc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSaveMoneyPlanItem.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSaveMoneyPlanItem.put("operate", new TableInfo.Column("operate", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSaveMoneyPlanItem.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSaveMoneyPlanItem.put("serial", new TableInfo.Column("serial", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSaveMoneyPlanItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSaveMoneyPlanItem = new HashSet<TableInfo.Index>(1);
        _indicesSaveMoneyPlanItem.add(new TableInfo.Index("index_save_money_plan_item_client_id_plan_client_id_user_id", true, Arrays.asList("client_id", "plan_client_id", "user_id")));
        final TableInfo _infoSaveMoneyPlanItem = new TableInfo("save_money_plan_item", _columnsSaveMoneyPlanItem, _foreignKeysSaveMoneyPlanItem, _indicesSaveMoneyPlanItem);
        final TableInfo _existingSaveMoneyPlanItem = TableInfo.read(_db, "save_money_plan_item");
        if (!_infoSaveMoneyPlanItem.equals(_existingSaveMoneyPlanItem)) {
          return new RoomOpenHelper.ValidationResult(false, "save_money_plan_item(com.dranorix.kittykeeping.data.model.save.SaveMoneyPlanItemEntity).\n"
                  + " Expected:\n" + _infoSaveMoneyPlanItem + "\n"
                  + " Found:\n" + _existingSaveMoneyPlanItem);
        }
        // transfer: day is expected as required TEXT with no default. The money and service-charge
        // columns expect 0.0.
        final HashMap<String, TableInfo.Column> _columnsTransfer = new HashMap<String, TableInfo.Column>(16);
        _columnsTransfer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransfer.put("from_fund_account_id", new TableInfo.Column("from_fund_account_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTransfer.put("to_fund_account_id", new TableInfo.Column("to_fund_account_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTransfer.put("money", new TableInfo.Column("money", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTransfer.put("base_money", new TableInfo.Column("base_money", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTransfer.put("to_base_money", new TableInfo.Column("to_base_money", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTransfer.put("rmb", new TableInfo.Column("rmb", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTransfer.put("service_charge", new TableInfo.Column("service_charge", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTransfer.put("service_charge_base_money", new TableInfo.Column("service_charge_base_money", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTransfer.put("service_charge_rmb", new TableInfo.Column("service_charge_rmb", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTransfer.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, "'CNY'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTransfer.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransfer.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTransfer.put("day", new TableInfo.Column("day", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransfer.put("client_id", new TableInfo.Column("client_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTransfer.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTransfer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTransfer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTransfer = new TableInfo("transfer", _columnsTransfer, _foreignKeysTransfer, _indicesTransfer);
        final TableInfo _existingTransfer = TableInfo.read(_db, "transfer");
        if (!_infoTransfer.equals(_existingTransfer)) {
          return new RoomOpenHelper.ValidationResult(false, "transfer(com.dranorix.kittykeeping.data.model.TransferAccountEntity).\n"
                  + " Expected:\n" + _infoTransfer + "\n"
                  + " Found:\n" + _existingTransfer);
        }
        // shopping_entity has user_id at key position 1 and client_id at position 2, matching
        // PRIMARY KEY(user_id, client_id). Both also expect the default 0.
        final HashMap<String, TableInfo.Column> _columnsShoppingEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsShoppingEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingEntity.put("temp_id", new TableInfo.Column("temp_id", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingEntity.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingEntity.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingEntity.put("create_date", new TableInfo.Column("create_date", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingEntity.put("update_date", new TableInfo.Column("update_date", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingEntity.put("client_id", new TableInfo.Column("client_id", "INTEGER", true, 2, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingEntity.put("state", new TableInfo.Column("state", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingEntity.put("share_icon", new TableInfo.Column("share_icon", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingEntity.put("item_sort", new TableInfo.Column("item_sort", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShoppingEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShoppingEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShoppingEntity = new TableInfo("shopping_entity", _columnsShoppingEntity, _foreignKeysShoppingEntity, _indicesShoppingEntity);
        final TableInfo _existingShoppingEntity = TableInfo.read(_db, "shopping_entity");
        if (!_infoShoppingEntity.equals(_existingShoppingEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "shopping_entity(com.dranorix.kittykeeping.data.model.shopping.ShoppingListEntity).\n"
                  + " Expected:\n" + _infoShoppingEntity + "\n"
                  + " Found:\n" + _existingShoppingEntity);
        }
        // shopping_temp_entity has temp_id as its only key column, and it expects the empty-string
        // default.
        final HashMap<String, TableInfo.Column> _columnsShoppingTempEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsShoppingTempEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingTempEntity.put("temp_id", new TableInfo.Column("temp_id", "TEXT", true, 1, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingTempEntity.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingTempEntity.put("share_icon", new TableInfo.Column("share_icon", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShoppingTempEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShoppingTempEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShoppingTempEntity = new TableInfo("shopping_temp_entity", _columnsShoppingTempEntity, _foreignKeysShoppingTempEntity, _indicesShoppingTempEntity);
        final TableInfo _existingShoppingTempEntity = TableInfo.read(_db, "shopping_temp_entity");
        if (!_infoShoppingTempEntity.equals(_existingShoppingTempEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "shopping_temp_entity(com.dranorix.kittykeeping.data.model.shopping.ShoppingListTempEntity).\n"
                  + " Expected:\n" + _infoShoppingTempEntity + "\n"
                  + " Found:\n" + _existingShoppingTempEntity);
        }
        // goods uses the same user_id and client_id key positions as shopping_entity. status
        // expects the default 1, and the other columns expect 0, 0.0 or ''.
        final HashMap<String, TableInfo.Column> _columnsGoods = new HashMap<String, TableInfo.Column>(19);
        _columnsGoods.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("name", new TableInfo.Column("name", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("money", new TableInfo.Column("money", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("auto_bill", new TableInfo.Column("auto_bill", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("cate", new TableInfo.Column("cate", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("count", new TableInfo.Column("count", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("produced_date", new TableInfo.Column("produced_date", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("expire_date", new TableInfo.Column("expire_date", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("create_date", new TableInfo.Column("create_date", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("update_date", new TableInfo.Column("update_date", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("status", new TableInfo.Column("status", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("client_id", new TableInfo.Column("client_id", "INTEGER", true, 2, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("inventory_client_id", new TableInfo.Column("inventory_client_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("bill_id", new TableInfo.Column("bill_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("upload_state", new TableInfo.Column("upload_state", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("item_sort", new TableInfo.Column("item_sort", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsGoods.put("bill_client_id", new TableInfo.Column("bill_client_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGoods = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGoods = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGoods = new TableInfo("goods", _columnsGoods, _foreignKeysGoods, _indicesGoods);
        final TableInfo _existingGoods = TableInfo.read(_db, "goods");
        if (!_infoGoods.equals(_existingGoods)) {
          return new RoomOpenHelper.ValidationResult(false, "goods(com.dranorix.kittykeeping.data.model.shopping.GoodsEntity).\n"
                  + " Expected:\n" + _infoGoods + "\n"
                  + " Found:\n" + _existingGoods);
        }
        // goods_temp has id as its key. Its text columns expect '' and money expects 0.0. This is
        // the last table checked.
        final HashMap<String, TableInfo.Column> _columnsGoodsTemp = new HashMap<String, TableInfo.Column>(9);
        _columnsGoodsTemp.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoodsTemp.put("inventory_temp_id", new TableInfo.Column("inventory_temp_id", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsGoodsTemp.put("name", new TableInfo.Column("name", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsGoodsTemp.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsGoodsTemp.put("money", new TableInfo.Column("money", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsGoodsTemp.put("auto_bill", new TableInfo.Column("auto_bill", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsGoodsTemp.put("cate", new TableInfo.Column("cate", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsGoodsTemp.put("count", new TableInfo.Column("count", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsGoodsTemp.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGoodsTemp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGoodsTemp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGoodsTemp = new TableInfo("goods_temp", _columnsGoodsTemp, _foreignKeysGoodsTemp, _indicesGoodsTemp);
        final TableInfo _existingGoodsTemp = TableInfo.read(_db, "goods_temp");
        if (!_infoGoodsTemp.equals(_existingGoodsTemp)) {
          return new RoomOpenHelper.ValidationResult(false, "goods_temp(com.dranorix.kittykeeping.data.model.shopping.GoodsTempEntity).\n"
                  + " Expected:\n" + _infoGoodsTemp + "\n"
                  + " Found:\n" + _existingGoodsTemp);
        }
        // Reached only when all twenty-four tables matched; a valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Does nothing after migrations; onValidateSchema has already run by the time this is
      // called.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "27302ae7135696fe2446844ece907207", "f6497ee7351f02d44677d81d230e7b79");
    // Combines the application context and the file name from the Room configuration with the
    // callback above. With the framework open helper, a null name opens an in-memory database
    // instead of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the builder creates the helper. Nothing is opened yet, so schema creation
    // and the checks wait for the first connection.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Creates the tracker that records writes per table. The list must name every entity table
  // exactly as created, because a table missing from it would never notify observers of its
  // changes.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: this schema has no FTS shadow tables and no views whose underlying
    // tables need mapping.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "bills","cate_label","bill_cate","bill_book","budget","exchange_rates","fund_account","default_fund","borrow","cat_base","wardrobe","user_wardrobe","user_theme","user_cat","product","user_product","time_bill","save_money_plan","save_money_plan_item","transfer","shopping_entity","shopping_temp_entity","goods","goods_temp");
  }

  // Deletes every row from every entity table in one transaction, keeping the schema and
  // room_master_table. It must run off the main thread, because assertNotMainThread throws there
  // unless the builder allowed main-thread queries.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // defer_foreign_keys is used on API 21 (LOLLIPOP) and above, while older devices switch
    // enforcement off around the transaction. For example, on API 19 this flag is false, so
    // enforcement is turned off before the deletes and back on afterwards.
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // The deletes run child before parent where a foreign key exists, with wardrobe before
      // cat_base and user_product before product. With checks deferred or switched off, the order
      // does not change the outcome.
      _db.execSQL("DELETE FROM `bills`");
      _db.execSQL("DELETE FROM `cate_label`");
      _db.execSQL("DELETE FROM `bill_cate`");
      _db.execSQL("DELETE FROM `bill_book`");
      _db.execSQL("DELETE FROM `budget`");
      _db.execSQL("DELETE FROM `exchange_rates`");
      _db.execSQL("DELETE FROM `fund_account`");
      _db.execSQL("DELETE FROM `default_fund`");
      _db.execSQL("DELETE FROM `borrow`");
      _db.execSQL("DELETE FROM `wardrobe`");
      _db.execSQL("DELETE FROM `cat_base`");
      _db.execSQL("DELETE FROM `user_wardrobe`");
      _db.execSQL("DELETE FROM `user_theme`");
      _db.execSQL("DELETE FROM `user_cat`");
      _db.execSQL("DELETE FROM `user_product`");
      _db.execSQL("DELETE FROM `product`");
      _db.execSQL("DELETE FROM `time_bill`");
      _db.execSQL("DELETE FROM `save_money_plan`");
      _db.execSQL("DELETE FROM `save_money_plan_item`");
      _db.execSQL("DELETE FROM `transfer`");
      _db.execSQL("DELETE FROM `shopping_entity`");
      _db.execSQL("DELETE FROM `shopping_temp_entity`");
      _db.execSQL("DELETE FROM `goods`");
      _db.execSQL("DELETE FROM `goods_temp`");
      // Marks success only after every delete has run. If any DELETE throws, this line is skipped
      // and endTransaction rolls back every table.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded. If clearAllTables was called inside an outer
      // transaction, this only ends the nested level, and nothing is committed yet.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Forces a full checkpoint that copies the write-ahead log's content into the main file. The
      // returned cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it runs only when no outer transaction is still
      // open, for example when clearAllTables was called directly rather than from inside a
      // transaction block. It rebuilds the file to give back the freed space.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Returns the single BillDao for this database. The first read takes no lock. If it sees null,
  // the method locks this instance and checks the field again, so two threads racing on the first
  // call get the same object: the first builds it and the second finds it already set. The DAO
  // receives this database, through which it runs its queries and transactions.
  @Override
  public BillDao billDao() {
    if (_billDao != null) {
      return _billDao;
    } else {
      synchronized(this) {
        if(_billDao == null) {
          _billDao = new BillDaoImpl(this);
        }
        return _billDao;
      }
    }
  }

  // Lazily creates the single CateLabelDao with the same double-checked pattern as billDao().
  // Every getter locks the same object, so first-time creation of different DAOs is serialised,
  // while later reads take no lock.
  @Override
  public CateLabelDao cateLabelDao() {
    if (_cateLabelDao != null) {
      return _cateLabelDao;
    } else {
      synchronized(this) {
        if(_cateLabelDao == null) {
          _cateLabelDao = new CateLabelDaoImpl(this);
        }
        return _cateLabelDao;
      }
    }
  }

  // Builds CateDaoImpl on first request; later calls return the cached object without locking.
  @Override
  public CateDao cateDao() {
    if (_cateDao != null) {
      return _cateDao;
    } else {
      synchronized(this) {
        if(_cateDao == null) {
          _cateDao = new CateDaoImpl(this);
        }
        return _cateDao;
      }
    }
  }

  // Returns the cached BudgetDao, creating it under the database lock the first time. The inner
  // null check stops a second construction when two callers arrive together.
  @Override
  public BudgetDao budgetDao() {
    if (_budgetDao != null) {
      return _budgetDao;
    } else {
      synchronized(this) {
        if(_budgetDao == null) {
          _budgetDao = new BudgetDaoImpl(this);
        }
        return _budgetDao;
      }
    }
  }

  // Same lazy pattern for BillBookDao; the object is never replaced for the life of this database.
  @Override
  public BillBookDao billBookDao() {
    if (_billBookDao != null) {
      return _billBookDao;
    } else {
      synchronized(this) {
        if(_billBookDao == null) {
          _billBookDao = new BillBookDaoImpl(this);
        }
        return _billBookDao;
      }
    }
  }

  // The first call constructs ExchangeRateDaoImpl with this database, and later calls return the
  // volatile field directly.
  @Override
  public ExchangeRateDao exchangeRateDao() {
    if (_exchangeRateDao != null) {
      return _exchangeRateDao;
    } else {
      synchronized(this) {
        if(_exchangeRateDao == null) {
          _exchangeRateDao = new ExchangeRateDaoImpl(this);
        }
        return _exchangeRateDao;
      }
    }
  }

  // Lazily creates the DefaultFundDao; a null field means no caller has asked for it yet.
  @Override
  public DefaultFundDao defaultFundDao() {
    if (_defaultFundDao != null) {
      return _defaultFundDao;
    } else {
      synchronized(this) {
        if(_defaultFundDao == null) {
          _defaultFundDao = new DefaultFundDaoImpl(this);
        }
        return _defaultFundDao;
      }
    }
  }

  // Returns the FundAccountDao, building FundAccountDaoImpl once under the lock.
  @Override
  public FundAccountDao fundAccountDao() {
    if (_fundAccountDao != null) {
      return _fundAccountDao;
    } else {
      synchronized(this) {
        if(_fundAccountDao == null) {
          _fundAccountDao = new FundAccountDaoImpl(this);
        }
        return _fundAccountDao;
      }
    }
  }

  // Lazily built BorrowDao, shared by every caller of this database instance.
  @Override
  public BorrowDao borrowDao() {
    if (_borrowDao != null) {
      return _borrowDao;
    } else {
      synchronized(this) {
        if(_borrowDao == null) {
          _borrowDao = new BorrowDaoImpl(this);
        }
        return _borrowDao;
      }
    }
  }

  // CatDao, constructed on first call and cached in _catDao.
  @Override
  public CatDao catDao() {
    if (_catDao != null) {
      return _catDao;
    } else {
      synchronized(this) {
        if(_catDao == null) {
          _catDao = new CatDaoImpl(this);
        }
        return _catDao;
      }
    }
  }

  // UserCatDao, built from UserCatDaoImpl. userCatDao2() keeps its own separate instance.
  @Override
  public UserCatDao userCatDao() {
    if (_userCatDao != null) {
      return _userCatDao;
    } else {
      synchronized(this) {
        if(_userCatDao == null) {
          _userCatDao = new UserCatDaoImpl(this);
        }
        return _userCatDao;
      }
    }
  }

  // GoodsTempDao, built from GoodsTempDaoImpl on the first call and reused after that.
  @Override
  public GoodsTempDao goodsTempDao() {
    if (_goodsTempDao != null) {
      return _goodsTempDao;
    } else {
      synchronized(this) {
        if(_goodsTempDao == null) {
          _goodsTempDao = new GoodsTempDaoImpl(this);
        }
        return _goodsTempDao;
      }
    }
  }

  // CatBaseDao, created once through CatBaseDaoImpl and then read without locking.
  @Override
  public CatBaseDao catBaseDao() {
    if (_catBaseDao != null) {
      return _catBaseDao;
    } else {
      synchronized(this) {
        if(_catBaseDao == null) {
          _catBaseDao = new CatBaseDaoImpl(this);
        }
        return _catBaseDao;
      }
    }
  }

  // ThemeDao, lazily built and cached in _themeDao.
  @Override
  public ThemeDao themeDao() {
    if (_themeDao != null) {
      return _themeDao;
    } else {
      synchronized(this) {
        if(_themeDao == null) {
          _themeDao = new ThemeDaoImpl(this);
        }
        return _themeDao;
      }
    }
  }

  // UserCatDao2, built as UserCatDaoImpl2 independently of userCatDao(); calling one getter never
  // fills the other's field.
  @Override
  public UserCatDao2 userCatDao2() {
    if (_userCatDao2 != null) {
      return _userCatDao2;
    } else {
      synchronized(this) {
        if(_userCatDao2 == null) {
          _userCatDao2 = new UserCatDaoImpl2(this);
        }
        return _userCatDao2;
      }
    }
  }

  // UserProductDao2, built from UserProductDaoImpl2, separate from the instance returned by
  // userProductDao().
  @Override
  public UserProductDao2 userProductDao2() {
    if (_userProductDao2 != null) {
      return _userProductDao2;
    } else {
      synchronized(this) {
        if(_userProductDao2 == null) {
          _userProductDao2 = new UserProductDaoImpl2(this);
        }
        return _userProductDao2;
      }
    }
  }

  // SaveMoneyPlanItemDao, created once and then read without locking.
  @Override
  public SaveMoneyPlanItemDao saveMoneyPlanItemDao() {
    if (_saveMoneyPlanItemDao != null) {
      return _saveMoneyPlanItemDao;
    } else {
      synchronized(this) {
        if(_saveMoneyPlanItemDao == null) {
          _saveMoneyPlanItemDao = new SaveMoneyPlanItemDaoImpl(this);
        }
        return _saveMoneyPlanItemDao;
      }
    }
  }

  // ShoppingListDao, built on first use from ShoppingListDaoImpl.
  @Override
  public ShoppingListDao shoppingListDao() {
    if (_shoppingListDao != null) {
      return _shoppingListDao;
    } else {
      synchronized(this) {
        if(_shoppingListDao == null) {
          _shoppingListDao = new ShoppingListDaoImpl(this);
        }
        return _shoppingListDao;
      }
    }
  }

  // ProductDao, lazily created under the shared database lock.
  @Override
  public ProductDao productDao() {
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        if(_productDao == null) {
          _productDao = new ProductDaoImpl(this);
        }
        return _productDao;
      }
    }
  }

  // UserProductDao, cached after the first call like the other getters.
  @Override
  public UserProductDao userProductDao() {
    if (_userProductDao != null) {
      return _userProductDao;
    } else {
      synchronized(this) {
        if(_userProductDao == null) {
          _userProductDao = new UserProductDaoImpl(this);
        }
        return _userProductDao;
      }
    }
  }

  // TransferAccountDao, constructed once with this database as the source of its connections.
  @Override
  public TransferAccountDao transferAccountDao() {
    if (_transferAccountDao != null) {
      return _transferAccountDao;
    } else {
      synchronized(this) {
        if(_transferAccountDao == null) {
          _transferAccountDao = new TransferAccountDaoImpl(this);
        }
        return _transferAccountDao;
      }
    }
  }

  // WardrobeDao, built lazily from WardrobeDaoImpl.
  @Override
  public WardrobeDao wardrobeDao() {
    if (_wardrobeDao != null) {
      return _wardrobeDao;
    } else {
      synchronized(this) {
        if(_wardrobeDao == null) {
          _wardrobeDao = new WardrobeDaoImpl(this);
        }
        return _wardrobeDao;
      }
    }
  }

  // UserWardrobeDao. The second null check inside the lock prevents duplicate construction when
  // callers race.
  @Override
  public UserWardrobeDao userWardrobeDao() {
    if (_userWardrobeDao != null) {
      return _userWardrobeDao;
    } else {
      synchronized(this) {
        if(_userWardrobeDao == null) {
          _userWardrobeDao = new UserWardrobeDaoImpl(this);
        }
        return _userWardrobeDao;
      }
    }
  }

  // TimeBillDao, created on first request and returned from the cache afterwards.
  @Override
  public TimeBillDao timeBillDao() {
    if (_timeBillDao != null) {
      return _timeBillDao;
    } else {
      synchronized(this) {
        if(_timeBillDao == null) {
          _timeBillDao = new TimeBillDaoImpl(this);
        }
        return _timeBillDao;
      }
    }
  }

  // SaveMoneyPlanDao, built lazily with the same locking as the other getters.
  @Override
  public SaveMoneyPlanDao saveMoneyPlanDao() {
    if (_saveMoneyPlanDao != null) {
      return _saveMoneyPlanDao;
    } else {
      synchronized(this) {
        if(_saveMoneyPlanDao == null) {
          _saveMoneyPlanDao = new SaveMoneyPlanDaoImpl(this);
        }
        return _saveMoneyPlanDao;
      }
    }
  }
}
