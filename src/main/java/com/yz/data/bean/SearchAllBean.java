/*
 * Holds one search-history entry: a shown name, tag remarks, an entry type, a business type and
 * search_id. SearchAllDao writes every column through these getters, so a null field is stored as
 * "" rather than SQL NULL.
 */
package com.yz.data.bean;

public class SearchAllBean {
    private String name;
    private String remarks;//标签，逗号分隔
    private String type;//1 任务 2 车辆 3 司机
    private String businessType;
    /**
     * Together with type, this identifies an entry. SearchAllDao deletes older rows with the same
     * pair before it inserts a new one.
     */
    private String search_id;

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemarks() {
        return remarks == null ? "" : remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBusinessType() {
        return businessType == null ? "" : businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getSearch_id() {
        return search_id == null ? "" : search_id;
    }

    public void setSearch_id(String search_id) {
        this.search_id = search_id;
    }
}
