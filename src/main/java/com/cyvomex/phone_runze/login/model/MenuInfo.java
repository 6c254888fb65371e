/*
 * Serializable menu node that Jackson fills from JSON, with @JsonProperty mapping each private
 * field to a key of the same name. The child list holds nested MenuInfo objects, so menus form a
 * tree of any depth; parentId and smLevel are stored as given and are never checked against that
 * nesting.
 */
package com.cyvomex.phone_runze.login.model;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * MenuInfo菜单信息
 */
public class MenuInfo  implements Serializable {
	@JsonProperty
	private String smIcon;
	@JsonProperty
	private String smTime;
	@JsonProperty
	private String parentId;
	@JsonProperty
	private String smName;
	@JsonProperty
	private String smUrl;
	/**
	 * The int fields keep 0 when their key is absent from the JSON.
	 */
	@JsonProperty
	private int smClient;
	@JsonProperty
	private int smOrderby;
	/**
	 * Stays null when the JSON has no child key, so code walking the tree needs to check before
	 * iterating.
	 */
	@JsonProperty
	private List<MenuInfo> child;
	@JsonProperty
	private String smId;
	@JsonProperty
	private int smLevel;

	public String getSmName() {
		return smName;
	}

	public void setSmName(String smName) {
		this.smName = smName;
	}

	public String getSmUrl() {
		return smUrl;
	}

	public void setSmUrl(String smUrl) {
		this.smUrl = smUrl;
	}

	public String getSmIcon() {
		return smIcon;
	}

	public void setSmIcon(String smIcon) {
		this.smIcon = smIcon;
	}

	public int getSmClient() {
		return smClient;
	}

	public void setSmClient(int smClient) {
		this.smClient = smClient;
	}

	public String getSmTime() {
		return smTime;
	}

	public void setSmTime(String smTime) {
		this.smTime = smTime;
	}

	public int getSmOrderby() {
		return smOrderby;
	}

	public void setSmOrderby(int smOrderby) {
		this.smOrderby = smOrderby;
	}

	public List<MenuInfo> getChild() {
		return child;
	}

	public void setChild(List<MenuInfo> child) {
		this.child = child;
	}

	public String getSmId() {
		return smId;
	}

	public void setSmId(String smId) {
		this.smId = smId;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public int getSmLevel() {
		return smLevel;
	}

	public void setSmLevel(int smLevel) {
		this.smLevel = smLevel;
	}
}
