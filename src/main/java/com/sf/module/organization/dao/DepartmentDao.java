/*
 * Hibernate DAO for departments. Each write flushes at once, so its SQL runs inside the call.
 * Lookups by code and child lists leave out rows marked deleted. The paged query adds one
 * criterion for each query value that is present.
 */
package com.sf.module.organization.dao;

import com.sf.framework.base.IPage;
import com.sf.framework.server.base.dao.BaseEntityDao;
import com.sf.module.frameworkimpl.domain.QueryParam;
import com.sf.module.organization.domain.Department;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class DepartmentDao extends BaseEntityDao<Department> implements
		IDepartmentDao {
	
	public Long save(Department entity) {
		Long id = (Long)super.getHibernateTemplate().save(entity);
		// Flushing here sends the insert now, so database errors surface from this call rather
		// than at a later flush.
		super.getHibernateTemplate().flush();
		return id;
	}

	public void update(Department entity) {
		super.getHibernateTemplate().update(entity);
		super.getHibernateTemplate().flush();
	}
	
	public void saveOrUpdate(Department entity) {
		super.getHibernateTemplate().saveOrUpdate(entity);
		super.getHibernateTemplate().flush();
	}
	
	public void remove(Department entity) {
		super.getHibernateTemplate().delete(entity);
		super.getHibernateTemplate().flush();
	}

	public Department getDeptByCode(String deptCode){
		DetachedCriteria criteria =  DetachedCriteria.forClass(Department.class);
		criteria.add(Restrictions.eq("deptCode", deptCode));
		criteria.add(Restrictions.eq("deleteFlg", false));
		// If several undeleted rows share the code, the first one returned is used; no order is
		// set.
		List<Department> results = this.findBy(criteria);
		if(results==null||results.size()==0){
			return null;
		}else{
			return results.get(0);
		}
	}
	
	public List<Department> getChildDepts(String deptCode){
		DetachedCriteria criteria =  DetachedCriteria.forClass(Department.class);
		criteria.add(Restrictions.eq("parentCode", deptCode));
		criteria.add(Restrictions.eq("deleteFlg", false));
		return this.findBy(criteria);
	}

	@SuppressWarnings("deprecation")
	public IPage<Department> findPageByDepartment(QueryParam queryParam) {
		DetachedCriteria criteria = DetachedCriteria
				.forClass(Department.class);
		// With no sort field, rows are ordered by id; otherwise findPageBy receives the requested
		// field and direction.
		if (queryParam.getSortField() == null) {
			criteria.addOrder(Order.asc("id"));
		}
		try {
			String queryValue = queryParam.getQueryValue("id");
			if (StringUtils.isNotEmpty(queryValue)) {
				// A non-numeric id throws here, and the catch below rethrows it as
				// IllegalArgumentException.
				criteria.add(Restrictions.eq("id", Long.parseLong(queryValue)));
			}
			
			//设置deleteFlg两种情况：1、同时设置deleteFlg和ignoreDeleteFlg，以deleteFlg为准；2、不设置，默认只查询deleteFlg为0的
			queryValue = queryParam.getQueryValue("deleteFlg");
			// Only "1" or "true" count as true, so "yes" filters for undeleted rows. With
			// ignoreDeleteFlg "1", no filter is added and deleted rows appear too.
			if (StringUtils.isNotEmpty(queryValue)) {
				boolean deleteFlg =  "1".equals(queryValue) || "true".equals(queryValue);
				criteria.add(Restrictions.eq("deleteFlg", deleteFlg));
			}else{
				queryValue = queryParam.getQueryValue("ignoreDeleteFlg");
				if (StringUtils.isNotEmpty(queryValue)) {
					boolean ignoreDeleteFlg =  "1".equals(queryValue) || "true".equals(queryValue);
					if(!ignoreDeleteFlg){
						criteria.add(Restrictions.eq("deleteFlg", false));
					}
				}else{
					criteria.add(Restrictions.eq("deleteFlg", false));
				}
			}
			
			queryValue = queryParam.getQueryValue("deptName");
			if (StringUtils.isNotEmpty(queryValue)) {
				// MatchMode.ANYWHERE matches the value at any position in the name, so "ale"
				// matches "Sales".
				criteria.add(Restrictions.like("deptName", queryValue, MatchMode.ANYWHERE));
			}
			queryValue = queryParam.getQueryValue("deptCode");
			if (StringUtils.isNotEmpty(queryValue)) {
				criteria.add(Restrictions.eq("deptCode", queryValue));
			}
			queryValue = queryParam.getQueryValue("areaDeptCode");
			if (StringUtils.isNotEmpty(queryValue)) {
				criteria.add(Restrictions.eq("areaDeptCode", queryValue));
			}
			queryValue = queryParam.getQueryValue("isHq");
			if (StringUtils.isNotEmpty(queryValue)) {
				boolean isHq = "1".equals(queryValue) || "true".equals(queryValue);
				if(isHq){
					// Keeps rows whose own deptCode equals their own hqDeptCode; a false value
					// adds no filter and does not exclude those rows.
					criteria.add(Restrictions.eqProperty("deptCode","hqDeptCode"));
				}
			}
			
			queryValue = queryParam.getQueryValue("isArea");
			if (StringUtils.isNotEmpty(queryValue)) {
				boolean isArea = "1".equals(queryValue) || "true".equals(queryValue);
				if(isArea){
					criteria.add(Restrictions.eqProperty("deptCode","areaDeptCode"));
				}
			}
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
		// The page size, page index and sort settings all come straight from the same QueryParam.
		return super.findPageBy(criteria, queryParam.getPageSize(),
				queryParam.getPageIndex(), queryParam.getSortField(),
				queryParam.isAsc());
	}

}
