/*
 * Checks the employee lookups and the employee DAO against three saved employees: E1 valid in
 * SZ01, E2 not valid in SZ01, and E3 valid in SZ02, where only SZ01 is saved as a department. The
 * biz lookups must skip E2. queryByExample must ignore null and empty-string fields. The DAO's
 * single and batch writes are each followed by loads or lookups that show their effect.
 */
package com.sf.module.organization;

import static com.sf.module.organization.OrganizationTestSupport.dept;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sf.module.organization.biz.IEmployeeBiz;
import com.sf.module.organization.dao.DepartmentDao;
import com.sf.module.organization.dao.EmployeeDao;
import com.sf.module.organization.domain.Employee;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class EmployeeTest {
	private static ClassPathXmlApplicationContext context;
	private static EmployeeDao employeeDao;
	private static IEmployeeBiz employeeBiz;
	private static Long sz01Id;
	private static Long liLeiId;

	@BeforeClass
	public static void saveEmployees() {
		context = OrganizationTestSupport.start("employee", 60000);
		employeeDao = context.getBean("employeeDao", EmployeeDao.class);
		employeeBiz = context.getBean("employeeBiz", IEmployeeBiz.class);
		// SZ01's id is kept for getEmployeesByDeptId.
		sz01Id = context.getBean("deptDao", DepartmentDao.class).save(dept("SZ01", "Futian", null));
		liLeiId = employeeDao.save(employee("E1", "Li Lei", "SZ01", true));
		employeeDao.save(employee("E2", "Han Meimei", "SZ01", false));
		employeeDao.save(employee("E3", "Wang Fang", "SZ02", true));
	}

	@AfterClass
	public static void close() {
		context.close();
	}

	/**
	 * Builds an unsaved employee; the boolean given is boxed into the Boolean validFlg.
	 */
	private static Employee employee(String code, String name, String deptCode, boolean valid) {
		Employee employee = new Employee();
		employee.setEmpCode(code);
		employee.setEmpName(name);
		employee.setDeptCode(deptCode);
		employee.setValidFlg(valid);
		return employee;
	}

	private static List<String> codes(List<Employee> employees) {
		List<String> codes = new ArrayList<String>();
		for (Employee employee : employees) {
			codes.add(employee.getEmpCode());
		}
		return codes;
	}

	@Test
	public void lookupsFindOnlyValidEmployees() {
		assertEquals("Li Lei", employeeBiz.getEmployeeByCode("E1").getEmpName());
		// E2 has validFlg false, so the lookup by code gives null even though the row exists.
		assertNull(employeeBiz.getEmployeeByCode("E2"));
		assertEquals("E1", employeeBiz.getEmployeeById(liLeiId).getEmpCode());
		assertEquals(asList("E1"), codes(employeeBiz.getEmployeesByDeptCode("SZ01")));
		assertEquals(asList("E1"), codes(employeeBiz.getEmployeesByDeptId(sz01Id)));
		// An id with no department gives an empty list, not null.
		assertTrue(employeeBiz.getEmployeesByDeptId(sz01Id + 100).isEmpty());
	}

	@Test
	public void queryByExampleIgnoresEmptyFields() {
		// An empty empCode and an empty department code add no filter, so only validFlg true
		// applies: E1 and E3.
		Employee example = employee("", null, null, true);
		example.setDept(dept("", null, null));
		assertEquals(asList("E1", "E3"), codes(employeeDao.queryByExample(example)));
		assertEquals(asList("E3"), codes(employeeDao.queryByExample(employee("E3", null, null, true))));
		assertEquals(asList("E1"), codes(employeeDao.queryByExample(employee(null, "Li Lei", null, true))));
		// A code on the attached Department filters by the employee's department: only E3 is in
		// SZ02.
		example.setDept(dept("SZ02", null, null));
		assertEquals(asList("E3"), codes(employeeDao.queryByExample(example)));
	}

	@Test
	public void daoSavesUpdatesAndRemovesSingleAndInBatches() {
		Employee a = employee("T1", "Temp One", "TMP", true);
		Employee b = employee("T2", "Temp Two", "TMP", true);
		employeeDao.save(a);
		a.setEmpName("Renamed");
		employeeDao.update(a);
		// b has no id yet, so saveOrUpdate inserts it.
		employeeDao.saveOrUpdate(b);
		assertEquals("Renamed", employeeDao.load(a.getId()).getEmpName());
		a.setEmpName("Batch One");
		b.setEmpName("Batch Two");
		employeeDao.updateBatch(asList(a, b));
		assertEquals("Batch Two", employeeDao.load(b.getId()).getEmpName());
		Employee c = employee("T3", "Temp Three", "TMP", true);
		// b, saved with validFlg false, drops out of getEmployeesByDeptCode, while c is inserted
		// by the same batch: T1 and T3 remain.
		b.setValidFlg(false);
		employeeDao.saveOrUpdateBatch(asList(b, c));
		assertEquals(asList("T1", "T3"), codes(employeeDao.getEmployeesByDeptCode("TMP")));
		employeeDao.remove(a);
		assertNull(employeeDao.load(a.getId()));
		// removeBatch deletes both, and load then gives null for each.
		employeeDao.removeBatch(asList(b, c));
		assertNull(employeeDao.load(b.getId()));
		assertNull(employeeDao.load(c.getId()));
	}
}
