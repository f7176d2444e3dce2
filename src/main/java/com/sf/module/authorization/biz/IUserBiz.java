package com.sf.module.authorization.biz;

import com.sf.module.authorization.domain.User;
import com.sf.module.organization.domain.Department;

import java.util.List;

public interface IUserBiz {
	/**
	 * The child departments of the department deptId that the user may see; null, 0 or -1 gives
	 * the root departments.
	 */
	List<Department> findChildDepartsById(Long deptId, User user);
}
