/*
 * Registers an account by phone number and SMS code. The send button checks the phone and requests
 * a code. If the server reports status 1, the button disables itself and counts down sixty seconds
 * before re-enabling. The submit button checks the phone and the code length, then registers and
 * closes the screen on success. The countdown subscription is kept in a field so that completion
 * or onDestroy can dispose it.
 */
package com.solnera.taoke.taoke.ui;

import android.databinding.ViewDataBinding;

import com.solnera.taoke.taoke.RegisterPageBinding;
import com.solnera.taoke.taoke.base.CommonFullTitleActivity;
import com.solnera.taoke.taoke.bean.HttpData;
import com.solnera.taoke.taoke.util.ApiClient;
import com.solnera.taoke.taoke.util.PhoneValidator;
import com.solnera.taoke.taoke.util.ThrottleClicks;
import com.solnera.taoke.taoke.util.ToastUtils;

import io.dcloud.H5CEA9A4A.R;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.concurrent.TimeUnit;

public class RegisterActivity extends CommonFullTitleActivity {
    private RegisterPageBinding registerPageBinding;
    /**
     * Holds the running countdown; it is cleared in onComplete or in onDestroy.
     */
    DisposableSubscriber<Long> countdownSubscriber = null;
    @Override
    protected void initContent(ViewDataBinding binding) {
        registerPageBinding = (RegisterPageBinding) binding;
    }

    @Override
    public void initData() {
        setTitle("");
    }

    @Override
    public void initListener() {
        ThrottleClicks.setThrottleClick(registerPageBinding.sendCodeButton, () -> {
            if (!PhoneValidator.isValidPhone(registerPageBinding.phoneInput.getText().toString())) {
                ToastUtils.showToast("请填写正确的手机号");
                return;
            }

            // 获取验证码
            ApiClient.sendRegisterSms(this, registerPageBinding.phoneInput.getText().toString(), httpData -> {
                // Only status 1 starts the countdown. Any other status just resets the button text
                // and leaves the button enabled.
                if (((HttpData) httpData).getStatus() == 1) {
                    registerPageBinding.sendCodeButton.setEnabled(false);
                    countdownSubscriber = new DisposableSubscriber<Long>() {

                        @Override
                        public void onNext(Long aLong) {
                            onTick(aLong);
                        }

                        public void onTick(Long l) {
                            System.out.println(l);
                            // Ticks arrive as 0 through 59, so the button shows 60 at first and 1
                            // on the last tick; for example, tick 15 shows 45.
                            int num = (int) (60L - l);
                            registerPageBinding.sendCodeButton.setText(num + "");
                        }

                        @Override
                        public void onError(Throwable e) {
                            System.out.println(e.toString());
                        }

                        @Override
                        public void onComplete() {
                            // Runs after the sixtieth tick and re-enables the button so another
                            // code can be requested.
                            registerPageBinding.sendCodeButton.setText("");
                            registerPageBinding.sendCodeButton.setEnabled(true);
                            if (!countdownSubscriber.isDisposed()) {
                                countdownSubscriber.dispose();
                                countdownSubscriber = null;
                            }
                        }

                    };
                    // With a zero initial delay, interval emits 0 at once and then one value per
                    // second on the computation scheduler. take(60) stops after 60 values and
                    // completes. observeOn moves delivery to the main thread because onTick and
                    // onComplete touch views.
                    Flowable
                    .interval(0L, 1L, TimeUnit.SECONDS, Schedulers.computation())
                    .take(60L)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(countdownSubscriber);
                } else {
                    registerPageBinding.sendCodeButton.setText("");
                }
            });

        });

        ThrottleClicks.setThrottleClick(registerPageBinding.submitButton, () -> {
            if (!PhoneValidator.isValidPhone(registerPageBinding.phoneInput.getText().toString())) {
                // An invalid phone clears the field before the toast is shown.
                registerPageBinding.phoneInput.setText("");
                ToastUtils.showToast("请填写正确的手机号");
                return;
            }

            // The code must be at least four characters long; no other format check is made here.
            if (registerPageBinding.codeInput.getText().toString().length() < 4) {
                ToastUtils.showToast("");
                return;
            }
            // 注册
            ApiClient.register(this, registerPageBinding.phoneInput.getText().toString(), registerPageBinding.codeInput.getText().toString(), data -> finish());
        });


    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_register;
    }


    @Override
    protected void onDestroy() {
        // Disposing here stops ticks from reaching the views of a destroyed activity.
        if (countdownSubscriber != null && !countdownSubscriber.isDisposed()) {
            countdownSubscriber.dispose();
            countdownSubscriber = null;
        }
        super.onDestroy();
    }

}
