package com.solnera.taoke.taoke.ui;

import android.databinding.ViewDataBinding;
import android.text.InputFilter;
import android.text.TextUtils;

import com.solnera.taoke.taoke.RechargeBinding;
import com.solnera.taoke.taoke.widget.filter.DecimalInputFilter;
import com.solnera.taoke.taoke.base.CommonFullTitleActivity;
import com.solnera.taoke.taoke.payment.PaymentHelper;
import com.solnera.taoke.taoke.util.ThrottleClicks;
import com.solnera.taoke.taoke.util.ToastUtils;

import io.dcloud.H5CEA9A4A.R;

/**
 * 充值
 */
public class RechargeActivity extends CommonFullTitleActivity {

    private RechargeBinding binding6;
    @Override
    protected void initContent(ViewDataBinding binding) {
        binding6 = (RechargeBinding) binding;
        setTitle("");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        InputFilter[] filter = {new DecimalInputFilter()};
        binding6.amountInput.setFilters(filter);
        ThrottleClicks.setThrottleClick(binding6.submitButton, () -> {
            if (!TextUtils.isEmpty(binding6.amountInput.getText())) {
                PaymentHelper.recharge(this, Float.parseFloat(binding6.amountInput.getText().toString())+"");
            } else {
                ToastUtils.showToast("金额不能为空");
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_recharge;
    }
}
