/*
 * Wraps a list of WorkLeaveBean entries in one private field.
 */
package com.yz.data.bean;

import java.util.List;

public class WorkLeaveListBean {

    private List<WorkLeaveBean> list;

}
