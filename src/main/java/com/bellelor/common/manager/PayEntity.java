/*
 * Adds nothing to EntityBase, so it carries only what EntityBase defines.
 */
package com.bellelor.common.manager;

public class PayEntity extends EntityBase {
}
