/*
 * Declares the Room database over the ad_info, ad_data and agent_data tables at schema version 6.
 * It registers the list and date converters and exposes one DAO getter per table.
 */
package com.library.zt.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.library.zt.ad.data.AdData;
import com.library.zt.ad.data.AdInfo;
import com.library.zt.agent.data.AgentData;
import com.library.zt.database.agent.AdDataDao;
import com.library.zt.database.agent.AdInfoDao;
import com.library.zt.database.agent.AgentDataDao;

/**
 * Version 6 here must equal the version passed to the open helper's delegate.
 */
@Database(entities = {AdInfo.class, AdData.class, AgentData.class}, version = 6, exportSchema = false)
@TypeConverters({JsonConverter.class, ValueConverter.class})
public abstract class ZTDatabase extends RoomDatabase {
	public abstract AdDataDao getAdDataDao();
	public abstract AdInfoDao getAdInfoDao();
	public abstract AgentDataDao getAgentDao();
}
