package com.sf.module.organization.domain;

import com.sf.framework.base.domain.BaseEntity;

/**
 * An employee of the department deptCode; only employees with validFlg true are found.
 */
public class Employee extends BaseEntity
{
	private static final long serialVersionUID = 1L;
	private String empCode;
	private String empName;
	private String deptCode;
	private Boolean validFlg;
	/**
	 * Not stored: set by a caller on an example for queryByExample.
	 */
	private Department dept;

	public String getEmpCode() {
		return empCode;
	}

	public void setEmpCode(String empCode) {
		this.empCode = empCode;
	}

	public String getEmpName() {
		return empName;
	}

	public void setEmpName(String empName) {
		this.empName = empName;
	}

	public String getDeptCode() {
		return deptCode;
	}

	public void setDeptCode(String deptCode) {
		this.deptCode = deptCode;
	}

	public Boolean getValidFlg() {
		return validFlg;
	}

	public void setValidFlg(Boolean validFlg) {
		this.validFlg = validFlg;
	}

	public Department getDept() {
		return dept;
	}

	public void setDept(Department dept) {
		this.dept = dept;
	}
}
