/*
 * Declares lookups of an employee by code or by id, and of a department's employees by code or by
 * id.
 */
package com.sf.module.organization.biz;

import com.sf.module.organization.domain.Employee;

import java.util.List;

/**
 * 人员查询接口
 */
public interface IEmployeeBiz {

	Employee getEmployeeByCode(String empCode);
	
	Employee getEmployeeById(Long empId);

	List<Employee> getEmployeesByDeptCode(String deptCode);
	
	List<Employee> getEmployeesByDeptId(Long deptId);
}
