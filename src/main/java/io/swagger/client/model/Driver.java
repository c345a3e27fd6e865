package io.swagger.client.model;

import io.swagger.annotations.ApiModel;

/**
 * 司机
 */
@ApiModel(description = "司机")
public class Driver {
}
