package com.sf.module.organization.biz;

import com.sf.framework.base.IPage;
import com.sf.module.frameworkimpl.domain.QueryParam;
import com.sf.module.organization.domain.Department;

import java.util.List;

public interface IDepartmentBiz {
	/**
	 * 根据部门代码获得部门对象
	 * @param deptCode
	 * @return
	 */
	Department getDeptByCode(String deptCode);
	/**
	 * 根据部门id获得部门对象
	 * @param deptId
	 * @return
	 */
	Department findDepartment(Long deptId);
	/**
	 * 根据father部门代码获得子部门对象
	 * @param deptCode
	 * @return
	 */
	List<Department> getChildDeptsByCode(String deptCode);
	/**
	 * 根据father部门Id获得子部门对象
	 * @param deptId
	 * @return
	 */
	List<Department> getChildDeptsById(Long deptId);
	
	/**
	 * Every department held by the implementation.
	 */
	List<Department> getAllDepts();
	
	/**
	 * Returns all descendants, not just direct children.
	 */
	List<Department> getAllChildDepts(String deptCode);
	
	/**
	 * Departments without a parent code.
	 */
	List<Department> getRootDepts();
	/**
	 * 分页查询
	 */
	IPage<Department> findPageByDepartment(QueryParam queryParam);
}
