/*
 * Struts2 action that serves two requests and stores their results in fields that the view reads
 * through getters. findPageByDepartment passes the raw request parameters to the department
 * service as one query and keeps one page of rows plus the total count. departmentTree asks the
 * user service for the child departments of the id held by the grid base class, for the session
 * user, and converts them into tree nodes. Both handlers return "success" whatever they find. Both
 * services must be injected through the setters before a request runs.
 */
package com.sf.module.organization.action;

import com.opensymphony.xwork2.ActionContext;
import com.sf.framework.base.IPage;
import com.sf.framework.server.base.action.BaseGridAction;
import com.sf.module.authorization.action.DepartmentTreeWithoutCheckbox;
import com.sf.module.authorization.biz.IUserBiz;
import com.sf.module.authorization.domain.User;
import com.sf.module.authorization.util.DeptUtils;
import com.sf.module.frameworkimpl.domain.QueryParam;
import com.sf.module.organization.biz.IDepartmentBiz;
import com.sf.module.organization.domain.Department;

import java.util.Collection;

public class DepartmentAction extends BaseGridAction<Department>{
	
	private IUserBiz userBiz;
	
	private String status;

	private Collection<DepartmentTreeWithoutCheckbox> departments;

	private Collection<Department> depts;

	private long totalSize;
	
	private IDepartmentBiz deptBiz;
	public String findPageByDepartment() {
		ActionContext context = ActionContext.getContext();
		IPage<Department> page = deptBiz.findPageByDepartment(new QueryParam(context.getParameters()));
		depts = page.getData();
		totalSize = (int) page.getTotalSize();
		return "success";
	}

	public String departmentTree() {
		// An anonymous visitor still gets a non-null User here, so findChildDepartsById is never
		// given null.
		User loginUser = getSessionUser();
		departments = DeptUtils.toDeptTreeWithoutCheckboxList(
				this.userBiz.findChildDepartsById(super.getId(), loginUser));
		return "success";
	}
	

	/**
	 * 如果未登录,则返回一个空用户
	 */
	private User getSessionUser() {
		User user = (User)getCurrentUser();
		// A user counts as logged in only when both id and username are set; a half-filled user is
		// replaced as well.
		if(user==null || user.getId() == null || user.getUsername() == null ){
			user = new User();
		}
		return user;
	}
	
	/**
	 * Returns true on every call, whatever either handler found.
	 */
	public boolean isSuccess(){
		return true;
	}

	public String getStatus() {
		return status;
	}

	public Collection<DepartmentTreeWithoutCheckbox> getDepartments() {
		return departments;
	}

	public void setUserBiz(IUserBiz userBiz) {
		this.userBiz = userBiz;
	}

	public Collection<Department> getDepts() {
		return depts;
	}

	public long getTotalSize() {
		return totalSize;
	}

	public void setDeptBiz(IDepartmentBiz deptBiz) {
		this.deptBiz = deptBiz;
	}
}
