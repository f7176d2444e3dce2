package com.sf.module.organization.dao;

import com.sf.framework.base.IPage;
import com.sf.framework.server.base.dao.IEntityDao;
import com.sf.module.frameworkimpl.domain.QueryParam;
import com.sf.module.organization.domain.Department;

import java.util.List;

/**
 * Lookups by code in DepartmentDao skip rows flagged deleted.
 */
public interface IDepartmentDao extends IEntityDao<Department>{
	/**
	 * 查询部门信息
	 * @param departCode 部门代码
	 * @return
	 */
	public Department getDeptByCode(String departCode);
	/**
	 * 根据部门获得部门的子部门
	 * @param parentDepCode 部门代码
	 * @return
	 */
	public List<Department> getChildDepts(String parentDepCode);
	/**
	 * 分页查询
	 * @param queryParam
	 * @return
	 */
	IPage<Department> findPageByDepartment(QueryParam queryParam);

}
