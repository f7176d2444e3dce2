package com.sf.framework.base.domain;

import java.io.Serializable;

/**
 * Base of persistent classes: a Long id given by the database.
 */
public abstract class BaseEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long id;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
