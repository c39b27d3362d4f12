/*
 * Models one row of the agent_data table: the current and parent page with their parameters, a
 * target, an action with parameters, the user, item, network and ip, plus status and failure
 * bookkeeping. The full constructor fills the content fields and stamps the trigger and update
 * times when a record is built in code. Room rebuilds stored rows through the no-argument
 * constructor and the setters. updateStatus moves a record's status and, for status 2, counts the
 * failure and stamps its time.
 */
package com.library.zt.agent.data;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "agent_data")
public class AgentData {
	/**
	 * Primary key and NOT NULL in the table. It must be set before insert, because the no-argument
	 * constructor leaves it null.
	 */
	@PrimaryKey
	@NonNull
	private String id;
	//类型
	private int type;

	/****** 页面信息 ******/
	//当前页面
	private String page;
	//当前页面参数
	@ColumnInfo(name = "page_params")
	private String pageParams;
	//父页面
	@ColumnInfo(name = "parent_page")
	private String parentPage;
	//父页面参数
	@ColumnInfo(name = "parent_params")
	private String parentParams;

	private String target;
	//行为描述详细
	private String action;
	//行为描述详细参数
	@ColumnInfo(name = "action_params")
	private String actionParams;
	/**
	 * The annotation sits above the comment, but it still applies to triggerTime. The full
	 * constructor sets it to the creation time.
	 */
	@ColumnInfo(name = "trigger_time")
	//产生记录时间
	private long triggerTime;

	/******* 公共 ******/
	//用户id
	@ColumnInfo(name = "user_id")
	private String userId;
	@ColumnInfo(name = "item_id")
	private String itemId;
	//网络
	private String network;
	//ip
	private String ip;

	/**** status **/
	//状态 2:失败
	private int status;
	//失败次数
	@ColumnInfo(name = "count")
	private int failCount;
	//失败时间
	@ColumnInfo(name = "fail_time")
	private long failTime;
	//更新数据表时间
	@ColumnInfo(name = "update_time", defaultValue = "0")
	private long updateTime;


	public AgentData() {
	}

	public String getAction() {
		return action;
	}

	public String getActionParams() {
		return actionParams;
	}

	public void setId(@NonNull String id) {
		this.id = id;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	@NonNull
	public String getId() {
		return id;
	}

	public void setNetwork(String network) {
		this.network = network;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public void setPageParams(String pageParams) {
		this.pageParams = pageParams;
	}

	public String getPage() {
		return page;
	}

	public String getPageParams() {
		return pageParams;
	}

	public String getParentPage() {
		return parentPage;
	}

	public String getParentParams() {
		return parentParams;
	}

	public int getStatus() {
		return status;
	}

	public String getTarget() {
		return target;
	}

	public long getTriggerTime() {
		return triggerTime;
	}

	public int getType() {
		return type;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public String getUserId() {
		return userId;
	}

	/**
	 * Leaves status, failCount and failTime at 0. Trigger and update time come from two separate
	 * clock reads, so they can differ by a millisecond.
	 */
	@Ignore
	public AgentData(@NonNull String id, int type, String page, String pageParams, String parentPage, String parentParams,
					 String target, String action, String actionParams, String userId, String itemId, String network, String ip) {
		this.id = id;
		this.type = type;
		this.page = page;
		this.pageParams = pageParams;
		this.parentPage = parentPage;
		this.parentParams = parentParams;
		this.target = target;
		this.action = action;
		this.actionParams = actionParams;
		this.triggerTime = System.currentTimeMillis();
		this.userId = userId;
		this.itemId = itemId;
		this.network = network;
		this.ip = ip;
		this.updateTime = System.currentTimeMillis();
	}

	public void setAction(String action) {
		this.action = action;
	}

	public void setActionParams(String actionParams) {
		this.actionParams = actionParams;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Sets the status and always refreshes updateTime. For example, a record with failCount 1 that
	 * gets updateStatus(2) ends with failCount 2 and a fresh failTime, while updateStatus(1)
	 * changes neither field.
	 */
	@Ignore
	public void updateStatus(int status) {
		this.status = status;
		if (status == 2) {
			//失败
			this.failCount++;
			this.failTime = System.currentTimeMillis();
		}

		this.updateTime = System.currentTimeMillis();
	}


	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getIp() {
		return ip;
	}

	public String getNetwork() {
		return network;
	}

	public String getItemId() {
		return itemId;
	}

	public void setParentPage(String parentPage) {
		this.parentPage = parentPage;
	}

	public void setParentParams(String parentParams) {
		this.parentParams = parentParams;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setFailCount(int failCount) {
		this.failCount = failCount;
	}

	public void setTriggerTime(long triggerTime) {
		this.triggerTime = triggerTime;
	}

	public int getFailCount() {
		return failCount;
	}

	public void setFailTime(long failTime) {
		this.failTime = failTime;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	public long getFailTime() {
		return failTime;
	}
}
