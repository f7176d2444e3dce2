/*
 * A persistent user: the database id from BaseEntity plus a username.
 */
package com.sf.module.authorization.domain;

import com.sf.framework.base.domain.BaseEntity;

public class User extends BaseEntity {
	private static final long serialVersionUID = 1L;

	private String username;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
