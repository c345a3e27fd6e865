package io.swagger.client.model;

import io.swagger.annotations.ApiModel;

/**
 * 确认采血任务参数
 */
@ApiModel(description = "确认采血任务参数")
public class ConfirmCollectMissionParam {
}
