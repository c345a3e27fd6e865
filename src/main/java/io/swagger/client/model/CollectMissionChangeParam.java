package io.swagger.client.model;

import io.swagger.annotations.ApiModel;

/**
 * 采血任务变更参数
 */
@ApiModel(description = "采血任务变更参数")
public class CollectMissionChangeParam {
}
