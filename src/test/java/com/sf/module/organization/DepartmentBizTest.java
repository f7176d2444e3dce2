/*
 * Checks the department business layer's lookups against six saved departments, one of them under
 * a parent code that no department has. The shared deptBiz comes from the Spring context with a
 * lazy time of 500 ms, after which a saved department shows through its lookups; that test waits
 * just past it. A second instance, built by hand with lazy time 0, is read from four threads at
 * once to check that getRootDepts never comes back empty. The last test uses the DAO alone for
 * save, update, saveOrUpdate and remove.
 */
package com.sf.module.organization;

import static com.sf.module.organization.OrganizationTestSupport.codes;
import static com.sf.module.organization.OrganizationTestSupport.dept;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sf.module.organization.biz.DepartmentBiz;
import com.sf.module.organization.biz.IDepartmentBiz;
import com.sf.module.organization.dao.DepartmentDao;
import com.sf.module.organization.domain.Department;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class DepartmentBizTest {
	/**
	 * Short, so the reload test sleeps only 600 ms.
	 */
	private static final long LAZY_TIME = 500;
	private static ClassPathXmlApplicationContext context;
	private static DepartmentDao deptDao;
	private static IDepartmentBiz deptBiz;
	private static Long szId;

	@BeforeClass
	public static void saveDepartments() {
		context = OrganizationTestSupport.start("biz", LAZY_TIME);
		deptDao = context.getBean("deptDao", DepartmentDao.class);
		deptBiz = context.getBean("deptBiz", IDepartmentBiz.class);
		deptDao.save(dept("HQ", "Head Office", null));
		szId = deptDao.save(dept("SZ", "Shenzhen Area", "HQ"));
		deptDao.save(dept("GZ", "Guangzhou Area", "HQ"));
		deptDao.save(dept("SZ01", "Futian Branch", "SZ"));
		deptDao.save(dept("SZ02", "Nanshan Branch", "SZ"));
		// Parent NONE is never saved, so ORPHAN is neither a root nor anyone's child, until NEW is
		// added under it.
		deptDao.save(dept("ORPHAN", "Lost Office", "NONE"));
	}

	@AfterClass
	public static void close() {
		context.close();
	}

	@Test
	public void cachedLookups() {
		assertEquals("Shenzhen Area", deptBiz.getDeptByCode("SZ").getName());
		assertEquals("SZ", deptBiz.findDepartment(szId).getCode());
		// getParent gives the department whose code is the parent code.
		assertEquals("SZ", deptBiz.getDeptByCode("SZ01").getParent().getCode());
		assertEquals(asList("SZ01", "SZ02"), codes(deptBiz.getChildDeptsByCode("SZ")));
		assertEquals(asList("SZ01", "SZ02"), codes(deptBiz.getChildDeptsById(szId)));
		assertEquals(asList("HQ"), codes(deptBiz.getRootDepts()));
		// containsAll, because the order of getAllDepts is not asserted and other tests add NEW
		// and TMP.
		assertTrue(codes(deptBiz.getAllDepts()).containsAll(
				asList("HQ", "SZ", "GZ", "SZ01", "SZ02", "ORPHAN")));
		// children first, then each child's subtree; the orphan is attached nowhere
		assertEquals(asList("SZ", "GZ", "SZ01", "SZ02"), codes(deptBiz.getAllChildDepts("HQ")));
	}

	@Test
	public void blankOrUnknownCodesAndIdsGiveTheRoots() {
		List<String> roots = asList("HQ");
		assertEquals(roots, codes(deptBiz.getChildDeptsByCode(" ")));
		assertEquals(roots, codes(deptBiz.getChildDeptsByCode("NOPE")));
		assertEquals(roots, codes(deptBiz.getAllChildDepts((String) null)));
		assertEquals(roots, codes(deptBiz.getAllChildDepts("NOPE")));
		assertEquals(roots, codes(deptBiz.getChildDeptsById(null)));
		assertEquals(roots, codes(deptBiz.getChildDeptsById(0L)));
		assertEquals(roots, codes(deptBiz.getChildDeptsById(-1L)));
		assertEquals(roots, codes(deptBiz.getChildDeptsById(999L)));
	}

	@Test
	public void addedDepartmentAppearsOnlyAfterLazyTime() throws InterruptedException {
		// Reads once before the save, so within the lazy time the new department is not yet seen.
		deptBiz.getAllDepts();
		deptDao.save(dept("NEW", "New Office", "ORPHAN"));
		assertNull(deptBiz.getDeptByCode("NEW"));
		// Past the 500 ms lazy time, the next lookup sees NEW as the one child of ORPHAN.
		Thread.sleep(LAZY_TIME + 100);
		assertEquals(asList("NEW"), codes(deptBiz.getChildDeptsByCode("ORPHAN")));
	}

	@Test
	public void readersNeverSeeAHalfBuiltRootList() throws InterruptedException {
		// Built outside Spring with lazy time 0, so that four threads read it for one second;
		// every empty root list they see is counted.
		final DepartmentBiz reloading = new DepartmentBiz();
		reloading.setDeptDao(deptDao);
		reloading.setLazyTime(0);
		final long end = System.currentTimeMillis() + 1000;
		// Atomic, since four threads may increment it at once.
		final AtomicInteger emptyRoots = new AtomicInteger();
		Thread[] readers = new Thread[4];
		for (int i = 0; i < readers.length; i++) {
			readers[i] = new Thread(() -> {
				while (System.currentTimeMillis() < end) {
					if (reloading.getRootDepts().isEmpty()) {
						emptyRoots.incrementAndGet();
					}
				}
			});
			readers[i].start();
		}
		for (Thread reader : readers) {
			// Joins every reader before the assertion, so all counts are in.
			reader.join();
		}
		assertEquals(0, emptyRoots.get());
	}

	@Test
	public void daoSavesUpdatesAndRemoves() {
		// TMP_PARENT does not exist, yet getChildDepts on the DAO still finds TMP by its parent
		// code.
		Department dept = dept("TMP", "Temporary", "TMP_PARENT");
		Long id = deptDao.save(dept);
		dept.setDeptName("Renamed");
		deptDao.update(dept);
		assertEquals("Renamed", deptDao.getDeptByCode("TMP").getDeptName());
		assertEquals(asList("TMP"), codes(deptDao.getChildDepts("TMP_PARENT")));
		// Once deleteFlg is true, the DAO lookups by code and by parent skip the row, but it stays
		// stored until remove, after which load gives null.
		dept.setDeleteFlg(true);
		deptDao.saveOrUpdate(dept);
		assertNull(deptDao.getDeptByCode("TMP"));
		assertTrue(deptDao.getChildDepts("TMP_PARENT").isEmpty());
		deptDao.remove(dept);
		assertNull(deptDao.load(id));
	}
}
