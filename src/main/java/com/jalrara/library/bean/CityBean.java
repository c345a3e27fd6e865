/*
 * Holds one city from a province, city and district data set, with its districts as RegionBean
 * objects. Field names copy the capitalised keys of the sample record, and getPickerViewText makes
 * the picker show Name. It is the middle tier: JsonBean holds CityBeans as children, and
 * RegionBean is the bottom tier.
 */
package com.jalrara.library.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class CityBean implements IPickerViewData {
    /**
     * ID : 3C10753D-D594-4B10-B442-37AC9AB99702
     * Code : 320100
     * Name : 市辖区
     * ProvinceCode : 320000
     * Letter : S
     * children : [{"ID":"6EA69AED-82DA-4423-BC5D-5F685889AFA2","Name":"玄武区","ShortName":"玄武","CityCode":"3201","EnName":"XuanWuQu","Letter":"X"},{"ID":"B578FE5C-C34D-4D5A-91E5-D6B0C8506A3D","Name":"秦淮区","ShortName":"秦淮","CityCode":"3201","EnName":"QinHuaiQu","Letter":"Q"},{"ID":"69E29A51-BC6E-4E9E-AC26-2D644D5642FD","Name":"建邺区","ShortName":"建邺","CityCode":"3201","EnName":"JianYeQu","Letter":"J"},{"ID":"61276874-8E98-4D7E-B3E6-C23DDE5B07D4","Name":"鼓楼区","ShortName":"鼓楼","CityCode":"3201","EnName":"GuLouQu","Letter":"G"},{"ID":"4078384A-6A32-4D3A-A8D5-E2C0E6524489","Name":"栖霞区","ShortName":"栖霞","CityCode":"3201","EnName":"QiXiaQu","Letter":"Q"},{"ID":"EF3CCB5D-44E7-4A42-B732-968C4464CF33","Name":"浦口区","ShortName":"浦口","CityCode":"3201","EnName":"PuKouQu","Letter":"P"},{"ID":"C2CAB242-4D6A-4395-85BC-0E53B6BE26AA","Name":"江宁区","ShortName":"江宁","CityCode":"3201","EnName":"JiangNingQu","Letter":"J"},{"ID":"92BC9CDA-5D65-475E-8643-A4F678C65F1C","Name":"六合区","ShortName":"六合","CityCode":"3201","EnName":"LiuHeQu","Letter":"L"},{"ID":"533793E9-0F46-4355-8C88-3631B345905C","Name":"溧水区","ShortName":"溧水","CityCode":"3201","EnName":"LiShuiQu","Letter":"L"},{"ID":"65D7EDC8-28CB-424E-9AB4-288BE7FB38A2","Name":"高淳区","ShortName":"高淳","CityCode":"3201","EnName":"GaoChunQu","Letter":"G"}]
     */

    private String ID;
    private String Code;
    private String Name;
    /**
     * Code of the parent province, kept as a string like Code; in the sample it is 320000 against
     * a city Code of 320100.
     */
    private String ProvinceCode;
    /**
     * Single initial letter, S for 市辖区 in the sample.
     */
    private String Letter;
    /**
     * Districts of this city; the sample has ten, each carrying CityCode 3201. Null until set.
     */
    private List<RegionBean> children;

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

    public String getProvinceCode() {
        return ProvinceCode;
    }

    public void setProvinceCode(String ProvinceCode) {
        this.ProvinceCode = ProvinceCode;
    }

    public String getLetter() {
        return Letter;
    }

    public void setLetter(String Letter) {
        this.Letter = Letter;
    }

    public List<RegionBean> getChildren() {
        return children;
    }

    public void setChildren(List<RegionBean> children) {
        this.children = children;
    }

    /**
     * The wheel labels each entry with the full Name, not a short form.
     */
    @Override
    public String getPickerViewText() {
        return Name;
    }
}
