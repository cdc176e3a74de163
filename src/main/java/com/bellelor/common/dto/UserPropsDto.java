package com.bellelor.common.dto;

/**
 * One prop that the user owns; no code reads its fields.
 */
public class UserPropsDto {
}
