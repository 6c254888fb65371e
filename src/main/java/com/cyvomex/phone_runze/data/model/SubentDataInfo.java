/*
 * Maps a JSON object onto a serializable bean through Jackson 1 annotations. Each field carries
 * @JsonProperty with no name given, so Jackson binds the JSON key equal to the field name, and the
 * public getters and setters expose the same values to Java callers.
 */
package com.cyvomex.phone_runze.data.model;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

public class SubentDataInfo implements Serializable{

	@JsonProperty
	private int edsId ;

	@JsonProperty
	private String edsOfsystem ;
	/**
	 * edsId and edsLevel are ints and stay 0 when their key is absent; the String fields stay null
	 * in that case.
	 */
	@JsonProperty
	private int edsLevel ;
	@JsonProperty
	private String edsName ;

	public String getScId() {
		return scId;
	}

	public void setScId(String scId) {
		this.scId = scId;
	}

	@JsonProperty
	private String scId ;

	public String getEdsParentId() {
		return edsParentId;
	}

	public void setEdsParentId(String edsParentId) {
		this.edsParentId = edsParentId;
	}

	@JsonProperty
	private String edsParentId ;

	public String getSuNike() {
		return suNike;
	}

	public void setSuNike(String suNike) {
		this.suNike = suNike;
	}

	public String getEdsResponsible() {
		return edsResponsible;
	}

	public void setEdsResponsible(String edsResponsible) {
		this.edsResponsible = edsResponsible;
	}

	@JsonProperty
	private String edsResponsible ;

	/**
	 * suNike binds to the JSON key suNike, matching the field name.
	 */
	@JsonProperty
	private String suNike ;

	public String getEdsName() {
		return edsName;
	}

	public void setEdsName(String edsName) {
		this.edsName = edsName;
	}

	public String getEdsOfsystem() {
		return edsOfsystem;
	}

	public void setEdsOfsystem(String edsOfsystem) {
		this.edsOfsystem = edsOfsystem;
	}






	public int getEdsId() {
		return edsId;
	}

	public void setEdsId(int edsId) {
		this.edsId = edsId;
	}

	public int getEdsLevel() {
		return edsLevel;
	}

	public void setEdsLevel(int edsLevel) {
		this.edsLevel = edsLevel;
	}


}
