/*
 * Answers a user's department-tree request by handing the department id straight to the department
 * business layer; the user is never read.
 */
package com.sf.module.authorization.biz;

import com.sf.module.authorization.domain.User;
import com.sf.module.organization.biz.IDepartmentBiz;
import com.sf.module.organization.domain.Department;

import java.util.List;

/**
 * Every user sees the whole department tree.
 */
public class UserBiz implements IUserBiz {
	private IDepartmentBiz deptBiz;

	public List<Department> findChildDepartsById(Long deptId, User user) {
		return deptBiz.getChildDeptsById(deptId);
	}

	/**
	 * Injected; it must be set before findChildDepartsById is called.
	 */
	public void setDeptBiz(IDepartmentBiz deptBiz) {
		this.deptBiz = deptBiz;
	}
}
