/*
 * Carries an id and three salesman fields as a Serializable bean with plain accessors and a
 * one-line toString.
 */
package io.swagger.client.model;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

/**
 * 修改协议参数-免疫
 */
@ApiModel(description = "修改协议参数-免疫")
public class UpdateContractParam  implements Serializable {

    private String id;
    private String salesmanCode;
    private String salesmanName;
    private String salesmanPhone;

    public String getId() {
        return id;
    }

    public String getSalesmanCode() {
        return salesmanCode;
    }

    public String getSalesmanName() {
        return salesmanName;
    }

    public String getSalesmanPhone() {
        return salesmanPhone;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSalesmanCode(String salesmanCode) {
        this.salesmanCode = salesmanCode;
    }

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
    }

    public void setSalesmanPhone(String salesmanPhone) {
        this.salesmanPhone = salesmanPhone;
    }


    /**
     * Because equals and hashCode are not overridden, two instances with the same values are still
     * unequal unless they are the same object. toString quotes each value, so null prints as
     * 'null'.
     */
    @Override
    public String toString() {
        return "UpdateContractParam{" +
                "id='" + id + '\'' +
                ", salesmanCode='" + salesmanCode + '\'' +
                ", salesmanName='" + salesmanName + '\'' +
                ", salesmanPhone='" + salesmanPhone + '\'' +
                '}';
    }
}
