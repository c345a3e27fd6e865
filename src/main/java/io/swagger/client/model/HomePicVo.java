/*
 * Carries one image URL, the only field of a splash-page response, which Gson maps from the JSON
 * key url; equality and the hash depend on that string alone.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * 开屏页返回值
 */
@ApiModel(description = "开屏页返回值")

public class HomePicVo {
  @SerializedName("url")
  private String url = null;

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    HomePicVo homePageVO = (HomePicVo) o;
    return Objects.equals(this.url, homePageVO.url);
  }

  /**
   * url
   * @return url
   */
  @ApiModelProperty(value = "url")
  public String getUrl() {
    return url;
  }

  @Override
  public int hashCode() {
    // This is the same 17/31 scheme with one field: a null url gives 527, and any other url gives
    // 527 plus the string's hash, wrapping on int overflow.
    return 17 * 31 + Objects.hashCode(url);
  }

  public void setUrl(String url) {
    this.url = url;
  }



  @Override
  public String toString(){
    StringBuilder sb = new StringBuilder();
    sb.append("class HomePageVO {\n");

    sb.append("  url: ").append(url).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
