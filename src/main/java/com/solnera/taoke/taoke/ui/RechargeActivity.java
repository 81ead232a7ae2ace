/*
 * Takes a recharge amount and hands it to PaymentHelper. Input is limited to what
 * DecimalInputFilter allows, and submitting an empty field shows a toast instead.
 */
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

    private RechargeBinding rechargeBinding;
    @Override
    protected void initContent(ViewDataBinding binding) {
        rechargeBinding = (RechargeBinding) binding;
        setTitle("");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        InputFilter[] filter = {new DecimalInputFilter()};
        // setFilters replaces any filters declared in the layout with this single one.
        rechargeBinding.amountInput.setFilters(filter);
        ThrottleClicks.setThrottleClick(rechargeBinding.submitButton, () -> {
            if (!TextUtils.isEmpty(rechargeBinding.amountInput.getText())) {
                // Parsing and re-concatenating turns the amount into Java's float text form: "5"
                // becomes "5.0" and "0.50" becomes "0.5".
                PaymentHelper.recharge(this, Float.parseFloat(rechargeBinding.amountInput.getText().toString())+"");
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
