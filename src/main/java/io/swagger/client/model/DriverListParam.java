package io.swagger.client.model;

import io.swagger.annotations.ApiModel;

/**
 * 司机列表参数
 */
@ApiModel(description = "司机列表参数")
public class DriverListParam {
}
