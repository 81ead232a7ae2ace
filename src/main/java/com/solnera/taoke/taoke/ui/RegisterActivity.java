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
    private RegisterPageBinding binding8;
    DisposableSubscriber countdownSubscriber = null;
    @Override
    protected void initContent(ViewDataBinding binding) {
        binding8 = (RegisterPageBinding) binding;
    }

    @Override
    public void initData() {
        setTitle("");
    }

    @Override
    public void initListener() {
        ThrottleClicks.setThrottleClick(binding8.sendCodeButton, () -> {
            if (!PhoneValidator.isValidPhone(binding8.phoneInput.getText().toString())) {
                ToastUtils.showToast("请填写正确的手机号");
                return;
            }

            // 获取验证码
            ApiClient.sendRegisterSms(this, binding8.phoneInput.getText().toString(), httpData -> {
                if (((HttpData) httpData).getStatus() == 1) {
                    binding8.sendCodeButton.setEnabled(false);
                    countdownSubscriber = new DisposableSubscriber() {

                        @Override
                        public void onNext(Object aLong) {
                            onTick((Long) aLong);
                        }

                        public void onTick(Long l) {
                            System.out.println(l);
                            int num = (int) (60L - l);
                            binding8.sendCodeButton.setText(num + "");
                        }

                        @Override
                        public void onError(Throwable e) {
                            System.out.println(e.toString());
                        }

                        @Override
                        public void onComplete() {
                            binding8.sendCodeButton.setText("");
                            binding8.sendCodeButton.setEnabled(true);
                            if (!countdownSubscriber.isDisposed()) {
                                countdownSubscriber.dispose();
                                countdownSubscriber = null;
                            }
                        }

                    };
                    Flowable
                    .interval(0L, 1L, TimeUnit.SECONDS, Schedulers.computation())
                    .take(60L)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(countdownSubscriber);
                } else {
                    binding8.sendCodeButton.setText("");
                }
            });

        });

        ThrottleClicks.setThrottleClick(binding8.submitButton, () -> {
            if (!PhoneValidator.isValidPhone(binding8.phoneInput.getText().toString())) {
                binding8.phoneInput.setText("");
                ToastUtils.showToast("请填写正确的手机号");
                return;
            }

            if (binding8.codeInput.getText().toString().length() < 4) {
                ToastUtils.showToast("");
                return;
            }
            // 注册
            ApiClient.register(this, binding8.phoneInput.getText().toString(), binding8.codeInput.getText().toString(), data -> finish());
        });


    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_register;
    }


    @Override
    protected void onDestroy() {
        if (countdownSubscriber != null && !countdownSubscriber.isDisposed()) {
            countdownSubscriber.dispose();
            countdownSubscriber = null;
        }
        super.onDestroy();
    }

}
