/*
 * Adds employee lookups by code, by department code and by example fields to the generic entity
 * DAO.
 */
package com.sf.module.organization.dao;

import com.sf.framework.server.base.dao.IEntityDao;
import com.sf.module.organization.domain.Employee;

import java.util.List;

public interface IEmployeeDao extends IEntityDao<Employee> {

	/**
	 * 查询人员信息
	 * @param empCode 员工代码
	 * @return Employee
	 */
	Employee getEmployeeByCode(String empCode);

	List<Employee> getEmployeesByDeptCode(String deptCode);

	List<Employee> queryByExample(Employee emp);

}
