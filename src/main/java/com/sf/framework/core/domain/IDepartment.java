package com.sf.framework.core.domain;

/**
 * A department as other modules see it.
 */
public interface IDepartment {

	String getCode();

	String getName();

	String getDescription();

	IDepartment getParent();
}
