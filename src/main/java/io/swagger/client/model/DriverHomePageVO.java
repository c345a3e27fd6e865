package io.swagger.client.model;

import io.swagger.annotations.ApiModel;

/**
 * 司机首页
 */
@ApiModel(description = "司机首页")
public class DriverHomePageVO {
}
