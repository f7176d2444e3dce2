/*
 * Starts a Spring context for each test class on a named H2 in-memory database, and builds and
 * reads departments for the tests.
 */
package com.sf.module.organization;

import com.sf.module.organization.domain.Department;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Starts the program's own applicationContext.xml on an in-memory database of its own.
 */
public class OrganizationTestSupport {

	public static ClassPathXmlApplicationContext start(String database, long lazyTime) {
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its connections close. The
		// context reads both properties while it starts.
		System.setProperty("jdbc.url", "jdbc:h2:mem:" + database + ";DB_CLOSE_DELAY=-1");
		System.setProperty("lazyTime", String.valueOf(lazyTime));
		try {
			return new ClassPathXmlApplicationContext("applicationContext.xml");
		} finally {
			// Cleared even when startup fails, so the next class's start sets its own values.
			System.clearProperty("jdbc.url");
			System.clearProperty("lazyTime");
		}
	}

	public static Department dept(String code, String name, String parentCode) {
		Department dept = new Department();
		dept.setDeptCode(code);
		dept.setDeptName(name);
		dept.setParentCode(parentCode);
		// deleteFlg false, so lookups that skip deleted rows find this department.
		dept.setDeleteFlg(false);
		return dept;
	}

	public static List<String> codes(Collection<Department> depts) {
		List<String> codes = new ArrayList<String>();
		for (Department dept : depts) {
			codes.add(dept.getDeptCode());
		}
		return codes;
	}
}
