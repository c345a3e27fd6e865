/*
 * Bottom tier of the region data: one district with full and short names, a romanised name, an
 * initial letter and its parent city's code, with no children below it. The picker labels it with
 * the full Name, such as 玄武区 rather than 玄武.
 */
package com.jalrara.library.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class RegionBean implements IPickerViewData {
    /**
     * ID : 6EA69AED-82DA-4423-BC5D-5F685889AFA2
     * Name : 玄武区
     * ShortName : 玄武
     * CityCode : 3201
     * EnName : XuanWuQu
     * Letter : X
     */

    private String ID;
    private String Name;
    private String ShortName;
    /**
     * Parent city's code, 3201 in the sample, which is shorter than that city's six-digit Code
     * 320100.
     */
    private String CityCode;
    private String EnName;
    private String Letter;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getShortName() {
        return ShortName;
    }

    public void setShortName(String ShortName) {
        this.ShortName = ShortName;
    }

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String CityCode) {
        this.CityCode = CityCode;
    }

    public String getEnName() {
        return EnName;
    }

    public void setEnName(String EnName) {
        this.EnName = EnName;
    }

    public String getLetter() {
        return Letter;
    }

    public void setLetter(String Letter) {
        this.Letter = Letter;
    }

    @Override
    public String getPickerViewText() {
        return Name;
    }
}
