/*
 * Implements DialogResultStatus with three empty callbacks, so a subclass can override just the
 * callbacks it needs.
 */
package com.tellalin.saas.dispatch.dialog;

/**
 * 对话框状态，接口实现类
 */
public class DialogResultStatusImpl implements DialogResultStatus {

    /**
     * 关闭
     */
    @Override
    public void dialogDismiss() {

    }

    /**
     * 其他处理方式
     */
    @Override
    public void otherHandle() {

    }

    @Override
    public void intentLogin() {

    }
}
