package com.weltetia.app.mall.entity;

import com.weltetia.app.mall.utils.JSONObjectProxy;

import java.io.Serializable;

/**
 * A suit of wares sold together (keys Id, Name), as the cart keeps it.
 */
public class Pack implements Serializable {

	private Long id;
	private String name;
	private SourceEntity sourceEntity;

	public Pack(JSONObjectProxy json) {
		id = json.has("Id") ? json.optLong("Id") : null;
		name = json.getStringOrNull("Name");
	}

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public SourceEntity getSourceEntity() {
		return sourceEntity;
	}

	public void setSourceEntity(SourceEntity sourceEntity) {
		this.sourceEntity = sourceEntity;
	}
}
