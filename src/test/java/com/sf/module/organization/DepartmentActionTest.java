/*
 * Drives the department action against a database seeded once for the class: a head office, one
 * area with two branches, and one office marked deleted. Each test builds a fresh action by Spring
 * autowiring, with a fresh ActionContext holding the request parameters. It then calls the grid or
 * tree method and compares department codes or node labels. The grid tests cover paging with a
 * sort, each filter parameter, and how "1", "true", "0" and empty values are read. The tree test
 * covers the roots versus the children of one id.
 */
package com.sf.module.organization;

import static com.sf.module.organization.OrganizationTestSupport.codes;
import static com.sf.module.organization.OrganizationTestSupport.dept;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.opensymphony.xwork2.ActionContext;
import com.sf.module.authorization.action.DepartmentTreeWithoutCheckbox;
import com.sf.module.organization.action.DepartmentAction;
import com.sf.module.organization.dao.DepartmentDao;
import com.sf.module.organization.domain.Department;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.beans.factory.config.AutowireCapableBeanFactory;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class DepartmentActionTest {
	private static ClassPathXmlApplicationContext context;
	/**
	 * The id of the SZ area, used to ask for its children and to filter the grid by id.
	 */
	private static Long szId;

	@BeforeClass
	public static void saveDepartments() {
		// Its own in-memory database named action, with a lazy time of 60000 ms, far longer than
		// these tests run.
		context = OrganizationTestSupport.start("action", 60000);
		DepartmentDao deptDao = context.getBean("deptDao", DepartmentDao.class);
		Department hq = dept("HQ", "Head Office", null);
		// HQ's own code as its hq code makes it the one match for isHq=1.
		hq.setHqDeptCode("HQ");
		deptDao.save(hq);
		Department sz = dept("SZ", "Shenzhen Area", "HQ");
		// SZ and both branches share areaDeptCode SZ, so areaDeptCode=SZ finds all three, while
		// isArea=true finds only SZ.
		sz.setAreaDeptCode("SZ");
		szId = deptDao.save(sz);
		for (String[] row : new String[][] { { "SZ01", "Futian Branch" }, { "SZ02", "Nanshan Branch" } }) {
			Department branch = dept(row[0], row[1], "SZ");
			branch.setAreaDeptCode("SZ");
			deptDao.save(branch);
		}
		Department closed = dept("OLD", "Closed Office", "HQ");
		// With deleteFlg true, OLD shows only in grids given deleteFlg=1 or ignoreDeleteFlg=true.
		closed.setDeleteFlg(true);
		deptDao.save(closed);
	}

	@AfterClass
	public static void close() {
		context.close();
	}

	/** The action as the Struts Spring plugin makes it, with the request parameters given. */
	private DepartmentAction action(String... nameValues) {
		Map<String, Object> parameters = new HashMap<String, Object>();
		for (int i = 0; i < nameValues.length; i += 2) {
			// Each value is wrapped in a String array, as a servlet parameter map holds it;
			// nameValues must come in pairs, or the index runs past the end.
			parameters.put(nameValues[i], new String[] { nameValues[i + 1] });
		}
		// A new context with an empty session map for each action, so no user and no parameters
		// carry over from an earlier call.
		ActionContext.setContext(new ActionContext(new HashMap<String, Object>()));
		ActionContext.getContext().setParameters(parameters);
		// Each call creates a new action whose properties get the beans of matching names; the
		// dependency check is off.
		return (DepartmentAction) context.getAutowireCapableBeanFactory().autowire(
				DepartmentAction.class, AutowireCapableBeanFactory.AUTOWIRE_BY_NAME, false);
	}

	/**
	 * Runs the grid query and returns the row codes in the order answered.
	 */
	private List<String> grid(String... nameValues) {
		DepartmentAction action = action(nameValues);
		action.findPageByDepartment();
		return codes(action.getDepts());
	}

	@Test
	public void gridQueryAnswersOnePageOfTheMatches() {
		// Both branch names match "Branch"; sorted by name descending they are Nanshan then
		// Futian, so page index 1 of size 1 (the second page) holds SZ01, while the total still
		// counts 2.
		DepartmentAction action = action("deptName", "Branch", "sortField", "deptName", "asc",
				"false", "pageSize", "1", "pageIndex", "1");
		assertEquals("success", action.findPageByDepartment());
		assertEquals(asList("SZ01"), codes(action.getDepts()));
		assertEquals(2, action.getTotalSize());
		assertTrue(action.isSuccess());
	}

	@Test
	public void gridFilters() {
		// Without deleteFlg, and without ignoreDeleteFlg=true, the deleted OLD office is left out.
		List<String> live = asList("HQ", "SZ", "SZ01", "SZ02");
		assertEquals(live, grid());
		assertEquals(asList("OLD"), grid("deleteFlg", "1"));
		// With deleteFlg=0 given, ignoreDeleteFlg=1 still leaves OLD out; only
		// ignoreDeleteFlg=true alone lists all five, with OLD last.
		assertEquals(live, grid("deleteFlg", "0", "ignoreDeleteFlg", "1"));
		assertEquals(asList("HQ", "SZ", "SZ01", "SZ02", "OLD"), grid("ignoreDeleteFlg", "true"));
		assertEquals(live, grid("ignoreDeleteFlg", "0"));
		// An empty deptCode applies no filter.
		assertEquals(live, grid("deptCode", ""));
		assertEquals(asList("SZ"), grid("deptCode", "SZ"));
		// isHq=1 keeps HQ alone; isHq=0 filters nothing rather than leaving HQ out.
		assertEquals(asList("HQ"), grid("isHq", "1"));
		assertEquals(live, grid("isHq", "0"));
		assertEquals(asList("SZ"), grid("isArea", "true"));
		assertEquals(asList("SZ", "SZ01", "SZ02"), grid("areaDeptCode", "SZ"));
		assertEquals(asList("SZ"), grid("id", String.valueOf(szId)));
	}

	/**
	 * A non-numeric id must fail with IllegalArgumentException rather than be ignored.
	 */
	@Test(expected = IllegalArgumentException.class)
	public void gridRejectsANonNumericId() {
		grid("id", "abc");
	}

	@Test
	public void treeGivesTheRootsWithoutAnIdAndTheChildrenForOne() {
		// Without an id the tree answers the roots: HQ alone, and not a leaf. With SZ's id it
		// answers the two branches, both leaves.
		DepartmentAction action = action();
		action.departmentTree();
		assertEquals(asList("Head Office:false"), nodes(action));
		action = action();
		action.setId(szId);
		action.departmentTree();
		assertEquals(asList("Futian Branch:true", "Nanshan Branch:true"), nodes(action));
	}

	/**
	 * Labels each node as text:leaf, so a whole tree level compares in one assertion.
	 */
	private List<String> nodes(DepartmentAction action) {
		List<String> nodes = new ArrayList<String>();
		for (DepartmentTreeWithoutCheckbox node : action.getDepartments()) {
			nodes.add(node.getText() + ":" + node.isLeaf());
		}
		return nodes;
	}
}
