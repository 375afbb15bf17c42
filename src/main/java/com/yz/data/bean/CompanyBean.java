/*
 * Holds a client company's names, tax and invoice details, activation flag and contact list. Every
 * String getter returns "" for an unset value, while the contact list is returned as stored.
 */
package com.yz.data.bean;

import java.util.List;

public class CompanyBean {
    private String id;
    /**
     * companyName and fullName are separate fields, and nothing here derives one from the other.
     */
    private String companyName;
    private String fullName;
    private String dutyParagraph;//税号
    private String invoiceTitle;//发票抬头
    /**
     * The flag is kept as text, so activation is checked with "1".equals(getIsActivate()); an
     * unset flag reads "" and counts as not activated by that test.
     */
    private String isActivate;//1 已激活
    private List<ComanyContactBean> zxTenantCompanyClientContactss;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyName() {
        return companyName == null ? "" : companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getFullName() {
        return fullName == null ? "" : fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getDutyParagraph() {
        return dutyParagraph == null ? "" : dutyParagraph;
    }

    public void setDutyParagraph(String dutyParagraph) {
        this.dutyParagraph = dutyParagraph;
    }

    public String getInvoiceTitle() {
        return invoiceTitle == null ? "" : invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getIsActivate() {
        return isActivate == null ? "" : isActivate;
    }

    public void setIsActivate(String isActivate) {
        this.isActivate = isActivate;
    }

    /**
     * This may be null when no contacts were set; each entry is a ComanyContactBean.
     */
    public List<ComanyContactBean> getZxTenantCompanyClientContactss() {
        return zxTenantCompanyClientContactss;
    }

    public void setZxTenantCompanyClientContactss(List<ComanyContactBean> zxTenantCompanyClientContactss) {
        this.zxTenantCompanyClientContactss = zxTenantCompanyClientContactss;
    }
}
