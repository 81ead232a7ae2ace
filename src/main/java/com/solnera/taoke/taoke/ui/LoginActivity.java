/*
 * Logs a user in by phone number, and does so automatically when a valid number was saved earlier.
 * Both the click handler and the auto-login call login with a device id derived once in initData.
 * On success the user is stored globally, the phone is saved on manual logins, identifying headers
 * are added to every later OkGo request, and the home screen replaces this one.
 */
package com.solnera.taoke.taoke.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.solnera.taoke.taoke.RegisterBinding;
import com.solnera.taoke.taoke.base.AppGlobals;
import com.solnera.taoke.taoke.base.BaseActivity;
import com.solnera.taoke.taoke.bean.UserBean;
import com.solnera.taoke.taoke.util.ApiClient;
import com.solnera.taoke.taoke.util.PhoneValidator;
import com.solnera.taoke.taoke.util.ThrottleClicks;
import com.solnera.taoke.taoke.util.ToastUtils;

import io.dcloud.H5CEA9A4A.R;

import java.util.UUID;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {

    private RegisterBinding binding;


    /**
     * fromCache is true only on the auto-login path, where the number already came from
     * preferences, so it is not written again.
     */
    private void login(String phone, boolean fromCache,String dev) {
        showLoadingWithMessage("");
        ApiClient.login(phone, dev, o -> {

            // A null result means the login failed: the loading message is updated and the screen
            // stays, with no user or headers set.
            if (o == null) {
                updateLoadingMessage("");
                return;
            }
            AppGlobals.user = (UserBean) o;
            // The saved value is the text field's content, not the phone argument. On the manual
            // path both match, because login was called with that field's text. commit writes
            // synchronously.
            if (!fromCache) { // 保存登录信息
                SharedPreferences preferences = AppGlobals.application.getSharedPreferences("user", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("", binding.etPhono.getText().toString());
                editor.commit();
            }

            HttpHeaders headers = new HttpHeaders();
            headers.put("Request-Type", "");
            headers.put("", AppGlobals.user.getUser_login());
            headers.put("TYPE", "ANDROID");
            headers.put("UUID", dev);
            headers.put("", AppGlobals.user.getId());
            // Common headers apply to all later requests, so the user and device identity are in
            // place before HomeActivity starts making calls.
            OkGo.getInstance().addCommonHeaders(headers);

            startActivity(new Intent(this, HomeActivity.class));
            // finish removes the login screen, so pressing back on the home screen does not return
            // here.
            finish();
        });
    }
    /**
     * Derives a device identifier that is the same on every call on the same device. Thirteen
     * Build strings each add the last digit of their length: a BOARD of length 7 adds "7", one of
     * length 12 adds "2". The digit string's hashCode, widened from int, becomes the high 64 bits.
     * The low bits hash Build.SERIAL, read through reflection; if that read throws, the literal
     * "serial" is hashed instead, so a UUID is still returned.
     */
    public static String getDeviceUuid(){
        String m_szDevIDShort = "" +
                Build.BOARD.length()%10 + Build.BRAND.length()%10 +
                Build.CPU_ABI.length()%10 + Build.DEVICE.length()%10 +
                Build.DISPLAY.length()%10 + Build.HOST.length()%10 +
                Build.ID.length()%10 + Build.MANUFACTURER.length()%10 +
                Build.MODEL.length()%10 + Build.PRODUCT.length()%10 +
                Build.TAGS.length()%10 + Build.TYPE.length()%10 +
                Build.USER.length()%10;

        String serial = "serial";
        try{
            serial = Build.class.getField("SERIAL").get(null).toString();
            return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();

        }catch (Exception exception){
            serial = "serial";
        }
        return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
    }
    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

    }

    @Override
    public void initData() {
        String dev=getDeviceUuid();
        ThrottleClicks.setThrottleClick(binding.btSubmit, () -> {
            if (PhoneValidator.isValidPhone(binding.etPhono.getText().toString())) {
                login(binding.etPhono.getText().toString(), false,dev);
                return;
            }
            ToastUtils.showToast("请输入正确的手机号");
        });

        ThrottleClicks.setThrottleClick(binding.tvRegister, () -> {
            startActivity(new Intent(this, RegisterActivity.class));
        });
        // Auto-login runs only if the stored number is non-empty and passes the same phone check
        // as manual entry.
        String storedPhone = AppGlobals.application.getSharedPreferences("user", Context.MODE_PRIVATE).getString("", "");
        if (!TextUtils.isEmpty(storedPhone) && PhoneValidator.isValidPhone(storedPhone))
            login(storedPhone, true,dev);

    }

    @Override
    public void initListener() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so it is in effect when the content view is
        // inflated.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
    }
}
