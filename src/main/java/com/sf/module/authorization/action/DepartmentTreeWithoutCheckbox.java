package com.sf.module.authorization.action;

import com.sf.module.organization.domain.Department;

/**
 * One node of the department tree, as a tree widget reads it.
 */
public class DepartmentTreeWithoutCheckbox {
	private Long id;

	private String text;

	private boolean leaf;

	public DepartmentTreeWithoutCheckbox(Department dept) {
		this.id = dept.getId();
		this.text = dept.getDeptName();
		this.leaf = dept.getChildList().isEmpty();
	}

	public Long getId() {
		return id;
	}

	public String getText() {
		return text;
	}

	public boolean isLeaf() {
		return leaf;
	}
}
