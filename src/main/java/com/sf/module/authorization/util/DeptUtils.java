/*
 * Turns a list of departments into tree-widget nodes, one node for each, keeping their order.
 */
package com.sf.module.authorization.util;

import com.sf.module.authorization.action.DepartmentTreeWithoutCheckbox;
import com.sf.module.organization.domain.Department;

import java.util.ArrayList;
import java.util.List;

public class DeptUtils {

	/**
	 * One tree node for each department, in the order given.
	 */
	public static List<DepartmentTreeWithoutCheckbox> toDeptTreeWithoutCheckboxList(
			List<Department> depts) {
		List<DepartmentTreeWithoutCheckbox> nodes = new ArrayList<DepartmentTreeWithoutCheckbox>();
		// Each node's constructor calls isEmpty on the department's child list, so that list must
		// not be null.
		for (Department dept : depts) {
			nodes.add(new DepartmentTreeWithoutCheckbox(dept));
		}
		return nodes;
	}
}
