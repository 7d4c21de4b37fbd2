/*
 * Lists four user roles; reordering them changes each ordinal() and compareTo result.
 */
package com.tellanor.sehc.da.model.shared;

/**
 * User role.
 *
 */
public enum UserRole {
	CANVASSER,
	ORGANIZER,
	MANAGER,
	ADMIN;
}
