package com.sf.module.organization.biz;

import com.sf.module.organization.dao.IEmployeeDao;
import com.sf.module.organization.domain.Department;
import com.sf.module.organization.domain.Employee;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds employees; department ids are resolved through the cached department tree.
 */
public class EmployeeBiz implements IEmployeeBiz {
	private IEmployeeDao employeeDao;
	
	private IDepartmentBiz deptBiz;

	public Employee getEmployeeByCode(String empCode) {		
		return employeeDao.getEmployeeByCode(empCode);
	}
	
	public Employee getEmployeeById(Long id) {		
		return employeeDao.load(id);
	}
	
	private List<Employee> getEmployeesByDept(Department dept) {	
		return employeeDao.getEmployeesByDeptCode(dept.getDeptCode());
	}

	public void setEmployeeDao(IEmployeeDao employeeDao) {
		this.employeeDao = employeeDao;
	}

	public List<Employee> getEmployeesByDeptCode(String deptCode) {
		return employeeDao.getEmployeesByDeptCode(deptCode);
	}

	public List<Employee> getEmployeesByDeptId(Long deptId) {
		// The id is resolved from the department cache, so a department added since the last
		// reload is not found, and gives no employees, until the cache refreshes.
		Department dept = deptBiz.findDepartment(deptId);
		if(dept == null){
			return new ArrayList<Employee>();
		}
		return  getEmployeesByDept(dept);
	}

	public void setDeptBiz(IDepartmentBiz deptBiz) {
		this.deptBiz = deptBiz;
	}

}
