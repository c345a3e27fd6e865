/*
 * Top tier of the region data: a province-level entry whose children are CityBeans, labelled in
 * the picker by Name. Besides the parsed fields it carries three option lists nested one, two and
 * three levels deep, matching the JsonBean, CityBean and RegionBean tiers. Its getters and setters
 * store and return the references they are given.
 */
package com.jalrara.library.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class JsonBean implements IPickerViewData {

    private String ID;
    private String Code;
    private String Name;
    private String Letter;

    private List<CityBean> children;

    /**
     * Cities grouped into inner lists, one level of nesting below options1Items.
     */
    private ArrayList<ArrayList<CityBean>> options2Items;
    /**
     * Regions nested two levels deep, one level more than options2Items.
     */
    private ArrayList<ArrayList<ArrayList<RegionBean>>> options3Items;
    private List<JsonBean> options1Items;

    public List<JsonBean> getOptions1Items() {
        return options1Items;
    }

    public void setOptions1Items(List<JsonBean> options1Items) {
        this.options1Items = options1Items;
    }

    public ArrayList<ArrayList<CityBean>> getOptions2Items() {
        return options2Items;
    }

    public void setOptions2Items(ArrayList<ArrayList<CityBean>> options2Items) {
        this.options2Items = options2Items;
    }

    public ArrayList<ArrayList<ArrayList<RegionBean>>> getOptions3Items() {
        return options3Items;
    }

    public void setOptions3Items(ArrayList<ArrayList<ArrayList<RegionBean>>> options3Items) {
        this.options3Items = options3Items;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getLetter() {
        return Letter;
    }

    public void setLetter(String Letter) {
        this.Letter = Letter;
    }

    public List<CityBean> getChildren() {
        return children;
    }

    public void setChildren(List<CityBean> children) {
        this.children = children;
    }

    /**
     * Same label rule as CityBean and RegionBean: the wheel shows Name.
     */
    @Override
    public String getPickerViewText() {
        return Name;
    }

}
