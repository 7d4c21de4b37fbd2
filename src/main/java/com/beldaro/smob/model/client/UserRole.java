/*
 * Enumerates the two user roles, USER and ADMIN.
 */
package com.beldaro.smob.model.client;

public enum UserRole
{
	USER,
    ADMIN
}
