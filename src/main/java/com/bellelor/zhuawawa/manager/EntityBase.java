package com.bellelor.zhuawawa.manager;

/**
 * The older copies' name for the response envelope; result and resultMessage come from the
 * current one.
 */
public class EntityBase extends com.bellelor.common.manager.EntityBase {
}
