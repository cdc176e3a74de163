package com.bellelor.common.dto;

/**
 * The version information of the app's channel; no code reads its fields.
 */
public class MasterChannelVersionDto {
}
