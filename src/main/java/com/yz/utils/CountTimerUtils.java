/*
 * Runs a verification-code button's countdown through CountDownTimer callbacks on the given
 * TextView.
 */
package com.yz.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码倒计时：计时中显示剩余秒数且不可点，结束后恢复
 */
public class CountTimerUtils extends CountDownTimer {
    private TextView textView;

    public CountTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Set on every tick, so the button stays unclickable from the first tick until onFinish.
        textView.setClickable(false);
        // Rounds the remaining seconds up: (2400 + 999) / 1000 = 3, and 3000 ms also shows 3.
        textView.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        textView.setText("重新获取验证码");
        textView.setClickable(true);
    }
}
