/*
 * Department entity holding a code, name, hierarchy codes, contact details, validity dates and a
 * delete flag, plus tree links through a parent object, parent id, parent code and child list. The
 * IDepartment accessors getCode, setCode, getName, getDescription and getParent go through the
 * department-specific accessors, so both views read and write the same fields. The child list
 * starts empty, and setChildList swaps null for a new list, so addChildDept never meets a null
 * list. Nothing here keeps the parent and child links in step, so callers must set both sides.
 */
package com.sf.module.organization.domain;

import com.sf.framework.base.domain.BaseEntity;
import com.sf.framework.core.domain.IDepartment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Department extends BaseEntity implements IDepartment
{
	private static final long serialVersionUID = -6945464362121271738L;
	private String deptCode;
	private String deptName;
	/**
	 * The parent is held three ways (object, parentId, parentCode), and no method here syncs them;
	 * updating one leaves the others unchanged.
	 */
	private Department parentDept;
	/**
	 * Starts as an empty list so a new instance can take addChildDept calls at once.
	 */
	private List<Department> childList = new ArrayList<Department>();
	private Long parentId;
	private String hqDeptCode;
    private String areaDeptCode;
    private String divisionDeptCode;
    private String currencyCode;
    private String typeCode;
    private String deptDesc;
    private String districtCode;
    private String phoneNo;
    private String faxNo;
    private String contactorName;
    private String parentCode;
    private Long typeLevel;
    private Date validDate;
    private Date invalidTime;
    /**
     * A Boolean wrapper, so it is null until set, which callers must tell apart from false.
     */
    private Boolean deleteFlg;

	public List<Department> getChildList()
	{
		return childList;
	}

	/**
	 * Reads deptCode, and setCode writes it, so the interface code and deptCode are always the
	 * same value.
	 */
	public String getCode()
	{
		return getDeptCode();
	}

	public void setCode(String code)
	{
		setDeptCode(code);
	}

	public void setChildList(List<Department> childList)
	{
		// A null argument becomes a new empty list. Any other list is stored by reference, so
		// later changes by the caller show up here.
		if (childList == null)
			this.childList = new ArrayList<Department>();
		else
			this.childList = childList;
	}

	/**
	 * Appends without checking for null or duplicates and does not set the child's parentDept, so
	 * adding the same child twice lists it twice.
	 */
	public void addChildDept(Department child)
	{
		childList.add(child);
	}
	
	public String getDeptCode()
	{
		return deptCode;
	}

	public void setDeptCode(String deptCode)
	{
		this.deptCode = deptCode;
	}

	public String getDeptName()
	{
		return deptName;
	}

	public void setDeptName(String deptName)
	{
		this.deptName = deptName;
	}

	public Department getParentDept()
	{
		return parentDept;
	}

	public void setParentDept(Department parentDept)
	{
		this.parentDept = parentDept;
	}

	public String getHqDeptCode() {
		return hqDeptCode;
	}

	public String getAreaDeptCode() {
		return areaDeptCode;
	}

	public String getDivisionDeptCode() {
		return divisionDeptCode;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public String getTypeCode() {
		return typeCode;
	}

	public String getDeptDesc() {
		return deptDesc;
	}

	public String getDistrictCode() {
		return districtCode;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	public String getFaxNo() {
		return faxNo;
	}

	public String getContactorName() {
		return contactorName;
	}

	public String getParentCode() {
		return parentCode;
	}

	public Long getTypeLevel() {
		return typeLevel;
	}

	public void setHqDeptCode(String hqDeptCode) {
		this.hqDeptCode = hqDeptCode;
	}

	public void setAreaDeptCode(String areaDeptCode) {
		this.areaDeptCode = areaDeptCode;
	}

	public void setDivisionDeptCode(String divisionDeptCode) {
		this.divisionDeptCode = divisionDeptCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}

	public void setDeptDesc(String deptDesc) {
		this.deptDesc = deptDesc;
	}

	public void setDistrictCode(String districtCode) {
		this.districtCode = districtCode;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	public void setFaxNo(String faxNo) {
		this.faxNo = faxNo;
	}

	public void setContactorName(String contactorName) {
		this.contactorName = contactorName;
	}

	public void setParentCode(String parentCode) {
		this.parentCode = parentCode;
	}

	public void setTypeLevel(Long typeLevel) {
		this.typeLevel = typeLevel;
	}

	public Date getValidDate() {
		return validDate;
	}

	public void setValidDate(Date validDate) {
		this.validDate = validDate;
	}

	public Date getInvalidTime() {
		return invalidTime;
	}

	public void setInvalidTime(Date invalidTime) {
		this.invalidTime = invalidTime;
	}

	public Boolean getDeleteFlg() {
		return deleteFlg;
	}

	public void setDeleteFlg(Boolean deleteFlg) {
		this.deleteFlg = deleteFlg;
	}

	/**
	 * Returns deptDesc, so setDeptDesc is the way to change this value.
	 */
	public String getDescription() {
		return getDeptDesc();
	}

	public String getName() {
		return getDeptName();
	}

	/**
	 * Returns the same object as getParentDept, not one found through parentId or parentCode.
	 */
	@Override
	public Department getParent() {
		return getParentDept();
	}

	/**
	 * Get the parentId
	 * 
	 * @return the parentId
	 */
	public Long getParentId() {
		return parentId;
	}

	/**
	 * Set the parentId
	 * 
	 * @param parentId the parentId to set
	 */
	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

}
