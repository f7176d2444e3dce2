/*
 * Hibernate DAO for employees. Single and batch writes flush once at the end. Reads build HQL with
 * positional parameters and only return rows with validFlg true.
 */
package com.sf.module.organization.dao;

import com.sf.framework.server.base.dao.BaseEntityDao;
import com.sf.module.organization.domain.Employee;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class EmployeeDao extends BaseEntityDao<Employee> implements IEmployeeDao {

	public Long save(Employee entity) {
		Long id = (Long)super.getHibernateTemplate().save(entity);
		super.getHibernateTemplate().flush();
		return id;
	}

	public void update(Employee entity) {
		super.getHibernateTemplate().update(entity);
		super.getHibernateTemplate().flush();
	}
	
	/**
	 * Each entity is updated one by one, then one flush sends all updates; an empty collection
	 * only flushes.
	 */
	public void updateBatch(Collection<Employee> entities) {
		for (Employee entity: entities) {
			super.getHibernateTemplate().update(entity);
		}
		super.getHibernateTemplate().flush();
	}


	public void saveOrUpdate(Employee entity) {
		super.getHibernateTemplate().saveOrUpdate(entity);
		super.getHibernateTemplate().flush();
	}
	
	public void saveOrUpdateBatch(Collection<Employee> entities) {
		super.getHibernateTemplate().saveOrUpdateAll(entities);
		super.getHibernateTemplate().flush();
	}

	public void remove(Employee entity) {
		super.getHibernateTemplate().delete(entity);
		super.getHibernateTemplate().flush();
	}
	
	public void removeBatch(Collection<Employee> entities) {
		super.getHibernateTemplate().deleteAll(entities);
		super.getHibernateTemplate().flush();
	}
	
	public Employee getEmployeeByCode(String empCode) {
		String hql = "from com.sf.module.organization.domain.Employee where empCode=?"
				+ " and validFlg=true";
		List<Object> args = new ArrayList<Object>();
		args.add(empCode);
		List<Employee> results = super.find(hql, args);
		// When several valid rows share the code, the first one returned is used.
		if (results == null || results.size() == 0) {
			return null;
		} 
		return results.get(0);
	}

	public List<Employee> getEmployeesByDeptCode(String deptCode) {
		String hql = "from com.sf.module.organization.domain.Employee where deptCode=?"
				+ " and validFlg=true";
		List<Object> args = new ArrayList<Object>();
		args.add(deptCode);
		return super.find(hql, args);
	}

	/**
	 * Each non-empty field adds an exact-match clause and its argument in the same order as the ?
	 * placeholders. An example with no fields set returns every valid employee.
	 */
	public List<Employee> queryByExample(Employee emp) {
		String hql = "from com.sf.module.organization.domain.Employee where validFlg=true ";
		List<Object> args = new ArrayList<Object>();
        if(emp.getEmpCode()!=null&&emp.getEmpCode().length()>0) {
            hql+=" and empCode = ?";
            args.add(emp.getEmpCode());
        }
        if(emp.getEmpName()!=null&&emp.getEmpName().length()>0) {
            hql+=" and empName = ?";
            args.add(emp.getEmpName());
        }
        // The department filter uses the code of the nested department object, and only when that
        // object and its code are both set.
        if(emp.getDept()!=null&&emp.getDept().getDeptCode()!=null && emp.getDept().getDeptCode().length()>0){
        	hql+=" and deptCode = ?";
        	args.add(emp.getDept().getDeptCode());
        }
        
		return super.find(hql, args);
	}

}
