package com.sf.framework.server.base.action;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import java.util.Map;

/**
 * Base of the actions that answer a grid or a tree: the request parameter id and the user of
 * the HTTP session.
 */
public abstract class BaseGridAction<T> extends ActionSupport {
	private static final long serialVersionUID = 1L;

	/**
	 * The HTTP session attribute that holds the logged-in user.
	 */
	public static final String CURRENT_USER = "currentUser";

	private Long id;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * The user kept in the HTTP session, or null when there is none.
	 */
	public Object getCurrentUser() {
		Map<String, Object> session = ActionContext.getContext().getSession();
		return session == null ? null : session.get(CURRENT_USER);
	}
}
