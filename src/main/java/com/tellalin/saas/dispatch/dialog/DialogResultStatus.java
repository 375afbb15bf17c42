/*
 * Callback contract with three result hooks: re-login, other handling and dismissal.
 */
package com.tellalin.saas.dispatch.dialog;

public interface DialogResultStatus {
    /**
     * 重新登录
     */
    void intentLogin();

    void otherHandle();

    void dialogDismiss();
}
