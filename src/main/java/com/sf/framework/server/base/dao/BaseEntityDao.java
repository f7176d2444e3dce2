package com.sf.framework.server.base.dao;

import com.sf.framework.base.IPage;
import com.sf.framework.base.Page;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.impl.CriteriaImpl;
import org.springframework.orm.hibernate3.HibernateCallback;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * Hibernate access for the entity class named by the subclass's type argument.
 */
@SuppressWarnings("unchecked")
public abstract class BaseEntityDao<T> extends HibernateDaoSupport implements IEntityDao<T> {
	private final Class<T> entityClass = (Class<T>) ((ParameterizedType) getClass()
			.getGenericSuperclass()).getActualTypeArguments()[0];

	/**
	 * Reads the row at once, so its fields can be read after the session is closed; null when
	 * there is none.
	 */
	public T load(Long id) {
		return getHibernateTemplate().get(entityClass, id);
	}

	public List<T> findAll() {
		return getHibernateTemplate().loadAll(entityClass);
	}

	public List<T> findBy(DetachedCriteria criteria) {
		return getHibernateTemplate().findByCriteria(criteria);
	}

	/**
	 * The args are bound in order to the ? placeholders of the hql.
	 */
	public List<T> find(String hql, List<Object> args) {
		return getHibernateTemplate().find(hql, args.toArray());
	}

	/**
	 * Counts all matching rows, then reads one page of them; a pageSize of 0 or less reads all
	 * rows. The first page has pageIndex 0.
	 */
	public IPage<T> findPageBy(final DetachedCriteria criteria, final int pageSize,
			final int pageIndex, final String sortField, final boolean asc) {
		return getHibernateTemplate().execute(new HibernateCallback<IPage<T>>() {
			public IPage<T> doInHibernate(Session session) {
				CriteriaImpl executable = (CriteriaImpl) criteria.getExecutableCriteria(session);
				// The count takes no ORDER BY: the orders are set aside and put back for the page.
				List<Order> orders = new ArrayList<Order>();
				for (Iterator<CriteriaImpl.OrderEntry> it = executable.iterateOrderings(); it.hasNext();) {
					orders.add(it.next().getOrder());
					it.remove();
				}
				long totalSize = ((Number) executable.setProjection(Projections.rowCount())
						.uniqueResult()).longValue();
				executable.setProjection(null).setResultTransformer(Criteria.ROOT_ENTITY);
				for (Order order : orders) {
					executable.addOrder(order);
				}
				if (sortField != null) {
					executable.addOrder(asc ? Order.asc(sortField) : Order.desc(sortField));
				}
				if (pageSize > 0) {
					executable.setFirstResult(pageIndex * pageSize).setMaxResults(pageSize);
				}
				return new Page<T>(executable.list(), totalSize);
			}
		});
	}
}
