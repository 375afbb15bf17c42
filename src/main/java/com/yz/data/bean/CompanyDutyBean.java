/*
 * Holds a client company's tax and invoice details and its list of contacts. Every getter turns a
 * null field into "" or a new empty list, so callers never get null back through them.
 */
package com.yz.data.bean;

import java.util.ArrayList;
import java.util.List;

public class CompanyDutyBean {
    private String dutyParagraph;
    private String companyId;
    private String fullName;
    /**
     * The activation flag is a string, not a boolean, so callers compare its text.
     */
    private String isActivate;
    private String invoiceTitle;
    /**
     * The field name ends in a doubled s, and the getter and setter names match it exactly.
     */
    private List<ComanyContactBean> zxTenantCompanyClientContactss;

    public String getDutyParagraph() {
        return dutyParagraph == null ? "" : dutyParagraph;
    }

    public void setDutyParagraph(String dutyParagraph) {
        this.dutyParagraph = dutyParagraph;
    }

    public String getCompanyId() {
        return companyId == null ? "" : companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getFullName() {
        return fullName == null ? "" : fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getIsActivate() {
        return isActivate == null ? "" : isActivate;
    }

    public void setIsActivate(String isActivate) {
        this.isActivate = isActivate;
    }

    public String getInvoiceTitle() {
        return invoiceTitle == null ? "" : invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public List<ComanyContactBean> getZxTenantCompanyClientContactss() {
        // Returns a new ArrayList when unset, so mutating the result does not change the bean
        // until setZxTenantCompanyClientContactss is called.
        return zxTenantCompanyClientContactss == null ? new ArrayList<>() : zxTenantCompanyClientContactss;
    }

    public void setZxTenantCompanyClientContactss(List<ComanyContactBean> zxTenantCompanyClientContactss) {
        this.zxTenantCompanyClientContactss = zxTenantCompanyClientContactss;
    }
}
