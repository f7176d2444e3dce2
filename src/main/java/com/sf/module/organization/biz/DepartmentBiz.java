/*
 * Keeps every department in memory and serves lookups from that copy instead of the database. The
 * first lookup loads all rows from the DAO, indexes them by code and by id, and links each one to
 * its parent to build the tree and the root list. Each lookup that goes through checkInit reloads
 * the whole copy once more than lazyTime milliseconds have passed since the last load. Paged
 * queries skip the cache and go straight to the DAO.
 */
package com.sf.module.organization.biz;

import com.sf.framework.base.IPage;
import com.sf.module.frameworkimpl.domain.QueryParam;
import com.sf.module.organization.dao.IDepartmentDao;
import com.sf.module.organization.domain.Department;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DepartmentBiz implements IDepartmentBiz {
	private static Logger logger = LoggerFactory.getLogger(DepartmentBiz.class);
	private IDepartmentDao deptDao;
	
	/**
	 * Milliseconds a load stays fresh; it starts as 0, so until it is set, a lookup reloads
	 * whenever a millisecond or more has passed since the last load.
	 */
	private long lazyTime;
	
	private Map<String,Department> deptCodeMap;
	
	private Map<Long,Department> deptIdMap;
	
	//根节点
	private List<Department> rootList;
	
	private List<Department> deptList;
	
	/**
	 * Starting at 0 makes the elapsed time huge on the first lookup, so that lookup always loads.
	 */
	private long initialTime = 0;
	
	public void setDeptDao(IDepartmentDao deptDao) {
		this.deptDao = deptDao;
	}

	public void setLazyTime(long lazyTime) {
		this.lazyTime = lazyTime;
	}

	public IPage<Department> findPageByDepartment(QueryParam queryParam) {
		return deptDao.findPageByDepartment(queryParam);
	}

	/**
	 * Returns descendants depth-first: all direct children first, then each child's own
	 * descendants in turn; a blank or unknown code gives the root list instead.
	 */
	public List<Department> getAllChildDepts(String deptCode){
		if(deptCode!=null && deptCode.trim().length()>0){
			Department dept = getDeptByCode(deptCode);
			if(dept!=null){
				List<Department> retList = new ArrayList<Department>();
				retList.addAll(dept.getChildList());
				for(Department childDept :dept.getChildList()){
					retList.addAll(getAllChildDepts(childDept.getDeptCode()));
				}
				return retList;
			}
		}
		return getRootDepts();
	}

	public List<Department> getAllChildDepts(Department dept){
		return getAllChildDepts(dept.getCode());
	}

	public synchronized Department getDeptByCode(String code) {
		checkInit();
		return deptCodeMap.get(code);
	}

	public synchronized Department findDepartment(Long id) {
		checkInit();
		return deptIdMap.get(id);
	}

	public List<Department> getAllDepts() {
		checkInit();
		return deptList;
	}

	public List<Department> getChildDeptsByCode(String deptCode) {
		if(deptCode!=null && deptCode.trim().length()>0){
			Department dept = getDeptByCode(deptCode);
			if(dept!=null){
				return dept.getChildList();
			}
		}
		return getRootDepts();
	}
	public List<Department> getChildDeptsById(Long deptId) {
		if(deptId != null && deptId != 0 && deptId != -1){//0和-1 都返回根部门
			Department dept = findDepartment(deptId);
			if(dept!=null){
				return dept.getChildList();
			}
		}
		return getRootDepts();
	}
	
	private synchronized void checkInit(){
		long time = new Date().getTime();
		// Example: with lazyTime 60000 and a load at time t, a call at t+60000 uses the cache and
		// a call at t+60001 reloads.
		if(time-initialTime>lazyTime){
			initData();
		}
	}
	
	private synchronized void initData(){
		rootList = new ArrayList<Department>();
		logger.info("=============================Begin InitData From DataBase In DepartmentBiz=======================");
		deptList = deptDao.findAll();
		logger.info("=============================End InitData From DataBase In DepartmentBiz=======================");
		deptCodeMap = new ConcurrentHashMap<String, Department>();
		deptIdMap = new ConcurrentHashMap<Long, Department>();
		for(Department dept: deptList){
			// Copies deptCode into code so that getAllChildDepts(Department), which reads getCode,
			// finds the department.
			dept.setCode(dept.getDeptCode());
			deptCodeMap.put(dept.getDeptCode(), dept);
			deptIdMap.put(dept.getId(), dept);
		}
		// Must run after both maps are filled, because each parent is looked up by code in
		// deptCodeMap.
		sortDepts();
		// Set after the load finishes, so the time spent loading does not count toward lazyTime.
		initialTime = new Date().getTime();
	}
	
	private synchronized void sortDepts(){
		for(Department dept:deptIdMap.values()){
			// A department whose parentCode matches no loaded department joins neither a parent
			// nor the root list.
			if(dept.getParentCode() != null){
				Department parent = deptCodeMap.get(dept.getParentCode());
				if(parent!=null){
					parent.addChildDept(dept);
					dept.setParentDept(parent);
					dept.setParentCode(parent.getDeptCode());
				}
			}else{
				rootList.add(dept);
			}
		}
	}

	public synchronized List<Department> getRootDepts() {
		checkInit();
		return rootList;		
	}
}
