/*
 * Reads entities of one class by id, or all of them.
 */
package com.sf.framework.server.base.dao;

import java.util.List;

public interface IEntityDao<T> {

	T load(Long id);

	List<T> findAll();
}
