package com.bellelor.common.dto;

/**
 * A mail (shipping) strategy; no code reads its fields.
 */
public class MasterMailStrategyDto {
}
