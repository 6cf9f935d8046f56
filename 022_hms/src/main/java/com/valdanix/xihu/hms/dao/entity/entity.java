/*
 * Declares an empty class with no fields, methods or table mapping.
 */
package com.valdanix.xihu.hms.dao.entity;

public class entity {
}
