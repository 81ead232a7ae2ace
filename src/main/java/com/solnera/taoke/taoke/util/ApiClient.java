/*
 * Wraps the app's server calls as static methods, each posting form fields with OkGo to one host.
 * There are two styles. Callback methods run the request with an ActivityJsonCallback and pass a
 * value to ResultCallback.onResult, mostly only when the body's status is 1, so a caller may never
 * hear back. Flowable methods parse the body through DateCheckingJsonConverter, adapt it with
 * FlowableBody and flatten it into one List. In those, a non-1 status or missing data becomes an
 * empty list, while request failures still reach the subscriber as errors. Results are untyped, so
 * each caller casts to the type its method passes.
 */
package com.solnera.taoke.taoke.util;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okrx2.adapter.FlowableBody;
import com.solnera.taoke.taoke.base.AppGlobals;
import com.solnera.taoke.taoke.base.BaseActivity;
import com.solnera.taoke.taoke.bean.AlisignBean;
import com.solnera.taoke.taoke.bean.CenterBean;
import com.solnera.taoke.taoke.bean.GoodsThreeInfoBean;
import com.solnera.taoke.taoke.bean.HttpData;
import com.solnera.taoke.taoke.bean.MenuAndGoodsListBean;
import com.solnera.taoke.taoke.bean.NewGoodsListBean;
import com.solnera.taoke.taoke.bean.OrderBean;
import com.solnera.taoke.taoke.bean.UserBean;
import com.solnera.taoke.taoke.bean.VersionBean;
import com.solnera.taoke.taoke.http.ActivityJsonCallback;
import com.solnera.taoke.taoke.http.DateCheckingJsonConverter;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class ApiClient {
    /**
     * Receives one result as a plain Object; its concrete type depends on the method that calls
     * it, and login and checkVersion may pass null.
     */
    public interface ResultCallback {
        void onResult(Object result);
    }

    /**
     * Delivers the cates from the body's data only on status 1; another status or a failed request
     * leaves the callback uncalled, since no onError is overridden here.
     */
    public static void getCategories(final ResultCallback callback) {
        OkGo.<MenuAndGoodsListBean>post("https://api.example/index.php?g=Coupon&m=Index&a=all")
                .execute(new ActivityJsonCallback<MenuAndGoodsListBean>() {
                    @Override
                    public void onSuccess(Response<MenuAndGoodsListBean> response) {
                        MenuAndGoodsListBean httpData = response.body();
                        if (httpData.getStatus() == 1) {
                            callback.onResult(httpData.getData().getCates());
                        }
                    }
                });

    }


    /**
     * Fetches one item by id and hands the GoodsThreeInfoBean to the callback on status 1; nothing
     * is delivered otherwise.
     */
    public static void getGoodsInfo(String id, final ResultCallback callback) {
        OkGo.<HttpData<GoodsThreeInfoBean>>post("https://api.example/index.php?g=Coupon&m=Index&a=get_info")
                .params("id", id)
                .execute(new ActivityJsonCallback<HttpData<GoodsThreeInfoBean>>() {
                    @Override
                    public void onSuccess(Response<HttpData<GoodsThreeInfoBean>> response) {
                        HttpData<GoodsThreeInfoBean> httpData = response.body();
                        if (httpData.getStatus() == 1) {
                            callback.onResult(httpData.getData());
                        }
                    }
                });
    }

    /**
     * Loads a page of NewGoodsListBean starting at the offset start, with order fixed at 4. The
     * callback gets the list on status 1 and nothing otherwise, and unlike getGoodsList no price
     * filtering is done.
     */
    public static void getAllGoods(int start, final ResultCallback callback) {
        OkGo.<HttpData<List<NewGoodsListBean>>>post("https://api.example/index.php?g=Coupon&m=Index&a=getAllgoods")
                .params("start", start)
                .params("order", 4)
                .execute(new ActivityJsonCallback<HttpData<List<NewGoodsListBean>>>() {
                    @Override
                    public void onSuccess(Response<HttpData<List<NewGoodsListBean>>> response) {
                        HttpData<List<NewGoodsListBean>> httpData = response.body();
                        if (httpData.getStatus() == 1) {
                            callback.onResult(httpData.getData());
                        }
                    }
                });
    }

    /**
     * Logs in with the number and uuid, tagged as an android client. On each path handled here the
     * caller is called once: with the UserBean on status 1, or with null on any other status or a
     * request error, so null means the login did not succeed.
     */
    public static void login(String mobile, String uuid, final ResultCallback callback) {
        OkGo.<HttpData<UserBean>>post("https://api.example/index.php?g=App&m=Index&a=login")
                .removeAllHeaders()
                .params("tel", mobile)
                .params("uuid", uuid)
                .params("type", "android")
                .execute(new ActivityJsonCallback<HttpData<UserBean>>() {
                    @Override
                    public void onSuccess(Response<HttpData<UserBean>> response) {
                        HttpData<UserBean> httpData = response.body();
                        if (httpData.getStatus() == 1) {
                            callback.onResult(httpData.getData());
                        } else {
                            callback.onResult(null);
                            ToastUtils.showToast(httpData.getInfo());
                        }
                    }

                    @Override
                    public void onError(Response<HttpData<UserBean>> response) {
                        // The base class handles the error first; the null that follows keeps the
                        // caller from waiting for a reply that will not come.
                        super.onError(response);
                        callback.onResult(null);
                    }
                });
    }

    /**
     * Asks the server about the given version code, which goes out twice: as the version query
     * parameter in the URL and as the ver form field. The callback gets the VersionBean on status
     * 1 and null on any other status or request error.
     */
    public static void checkVersion(int version, final ResultCallback callback) {
        OkGo.<HttpData<VersionBean>>post("https://api.example/index.php?g=App&m=Index&a=version&version=" + version)
                .params("ver", version)
                .execute(new ActivityJsonCallback<HttpData<VersionBean>>() {
                    @Override
                    public void onSuccess(Response<HttpData<VersionBean>> response) {
                        HttpData<VersionBean> httpData = response.body();
                        if (httpData.getStatus() == 1) {
                            callback.onResult(httpData.getData());
                        } else {
                            callback.onResult(null);
                        }
                    }

                    @Override
                    public void onError(Response<HttpData<VersionBean>> response) {
                        super.onError(response);
                        callback.onResult(null);
                    }
                });
    }

    /**
     * Returns one page of NewGoodsListBean as a Flowable. The api path is appended directly to the
     * host, which has no trailing slash, so api must begin with one. Page size is fixed at 20, and
     * start is the offset sent to the server.
     */
    public static Flowable<List> getGoodsList(int start, String api, int order, int type, String cateId) {
        return OkGo.<HttpData<List<NewGoodsListBean>>>post("https://api.example" + api)
                .params("start", start)
                .params("len", 20)
                .params("order", order)
                .params("type", type)
                .params("cate_id", cateId)
                .converter(new DateCheckingJsonConverter<HttpData<List<NewGoodsListBean>>>() {})
                .adapt(new FlowableBody<HttpData<List<NewGoodsListBean>>>())
                .flatMap(httpData -> {
                    if (httpData.getStatus() == 1) {
                        List<NewGoodsListBean> data;
                        // A status-1 body without data becomes an empty list rather than null,
                        // because Flowable.just rejects null.
                        if (httpData.getData() == null) {
                            data = new ArrayList<>();
                        } else {
                            data = httpData.getData();
                        }
                        // The loop walks backwards so that removing an item never shifts one still
                        // to be checked, and it changes the parsed list in place. It drops items
                        // whose price is null or exactly the string "0.00": prices "9.90", null,
                        // "0.00" leave only "9.90", but a price written "0" would stay. A page can
                        // therefore hold fewer than 20 items even when the server has more.
                        for (int i = data.size() - 1; i >= 0; i--) {
                            if (data.get(i).getPrice() == null || data.get(i).getPrice().equals("0.00")) {
                                data.remove(i);
                            }
                        }
                        return Flowable.<List>just(data);
                    } else {
                        // Any other status yields an empty list, so subscribers cannot tell a
                        // refused request from an empty page.
                        return Flowable.<List>just(new ArrayList<>());
                    }

                });
    }

    /**
     * Searches for the text in search, 20 items per page from offset start, and returns the list
     * unfiltered; a non-1 status or missing data gives an empty list. Here api comes after search,
     * while searchGoodsWithFilter takes api before search; both are Strings, so swapping them
     * still compiles.
     */
    public static Flowable<List> searchGoods(int start, String search, String api, int order) {
        return OkGo.<HttpData<List<MenuAndGoodsListBean.DataBean.ListBean>>>post("https://api.example" + api)
                .params("start", start)
                .params("search", search)
                .params("len", 20)
                .params("order", order)
                .converter(new DateCheckingJsonConverter<HttpData<List<MenuAndGoodsListBean.DataBean.ListBean>>>() {})
                .adapt(new FlowableBody<HttpData<List<MenuAndGoodsListBean.DataBean.ListBean>>>())
                .flatMap(httpData -> {
                    if (httpData.getStatus() == 1) {
                        List<MenuAndGoodsListBean.DataBean.ListBean> data;
                        if (httpData.getData() == null) {
                            data = new ArrayList<>();
                        } else {
                            data = httpData.getData();
                        }
                        return Flowable.<List>just(data);
                    } else {
                        return Flowable.<List>just(new ArrayList<>());
                    }
                });
    }

    /**
     * Sends the same search plus type and cate_id, but the body is a MenuAndGoodsListBean whose
     * items sit under data.list rather than directly in data.
     */
    public static Flowable<List> searchGoodsWithFilter(int start, String api, String search, int order, int type, String cateId) {
        return OkGo.<MenuAndGoodsListBean>post("https://api.example" + api)
                .params("start", start)
                .params("search", search)
                .params("len", 20)
                .params("order", order)
                .params("type", type)
                .params("cate_id", cateId)
                .converter(new DateCheckingJsonConverter<MenuAndGoodsListBean>(){})
                .adapt(new FlowableBody<MenuAndGoodsListBean>())
                .flatMap(httpData -> {
                    if (httpData.getStatus() == 1) {
                        List<MenuAndGoodsListBean.DataBean.ListBean> data;
                        if (httpData.getData() == null) {
                            data = new ArrayList<>();
                        } else {
                            data = httpData.getData().getList();
                        }
                        return Flowable.<List>just(data);
                    } else {
                        return Flowable.<List>just(new ArrayList<>());
                    }
                });
    }

    /**
     * Posts a coupon purchase. The server's info text is toasted whatever the status, and the
     * callback receives the body's raw data only on status 1.
     */
    public static void buyCoupon(BaseActivity activity, String id, final ResultCallback callback) {
        OkGo.<HttpData>post("https://api.example/index.php?g=Coupon&m=Index&a=buy")
                .params("coupon_id", id)
                .execute(new ActivityJsonCallback<HttpData>(activity) {
                    @Override
                    public void onSuccess(Response<HttpData> response) {
                        HttpData httpData = response.body();
                        ToastUtils.showToast(httpData.getInfo());
                        if (httpData.getStatus() == 1) {
                            callback.onResult(httpData.getData());
                        }
                    }
                });
    }

    /**
     * Fetches the categories and passes them as a list of CatesBean on status 1, and not at all
     * otherwise.
     */
    public static void getCateList(final ResultCallback callback) {
        OkGo.<HttpData<List<MenuAndGoodsListBean.DataBean.CatesBean>>>post("https://api.example/index.php?g=Coupon&m=Index&a=getCate")
                .execute(new ActivityJsonCallback<HttpData<List<MenuAndGoodsListBean.DataBean.CatesBean>>>() {
                    @Override
                    public void onSuccess(Response<HttpData<List<MenuAndGoodsListBean.DataBean.CatesBean>>> response) {
                        HttpData<List<MenuAndGoodsListBean.DataBean.CatesBean>> httpData = response.body();
                        if (httpData.getStatus() == 1) {
                            callback.onResult(httpData.getData());
                        }
                    }
                });
    }

    /**
     * Requests a registration SMS for the number. Unlike the other methods, the callback gets the
     * whole HttpData after any parsed reply, whatever its status, so the caller must check the
     * status itself.
     */
    public static void sendRegisterSms(BaseActivity activity, String mobile, final ResultCallback callback) {
        OkGo.<HttpData>post("https://api.example/index.php?g=App&m=Index&a=reg_sms")
                .removeAllHeaders()
                .params("tel", mobile)
                .execute(new ActivityJsonCallback<HttpData>(activity) {
                    @Override
                    public void onSuccess(Response<HttpData> response) {
                        HttpData httpData = response.body();
                        ToastUtils.showToast(httpData.getInfo());
                        callback.onResult(httpData);
                    }
                });

    }

    /**
     * Registers the number with the SMS code; on status 1 the callback receives the server's info
     * string, not a data object.
     */
    public static void register(BaseActivity activity, String mobile, String code, final ResultCallback callback) {
        OkGo.<HttpData>post("https://api.example/index.php?g=App&m=Index&a=reg")
                .removeAllHeaders()
                .params("tel", mobile)
                .params("code", code)
                .execute(new ActivityJsonCallback<HttpData>(activity) {
                    @Override
                    public void onSuccess(Response<HttpData> response) {
                        HttpData httpData = response.body();
                        ToastUtils.showToast(httpData.getInfo());
                        if (httpData.getStatus() == 1) {
                            callback.onResult(httpData.getInfo());
                        }
                    }
                });
    }

    /**
     * Starts a recharge of money, sent as given with pay_type fixed at 1; on status 1 the callback
     * receives getZhifu_info() from the AlisignBean body.
     */
    public static void recharge(BaseActivity activity, String money, final ResultCallback callback) {
        OkGo.<AlisignBean>post("https://api.example/index.php?g=app&m=App&a=chongzhi_add_post")
                .params("money",money)
                .params("pay_type",1)
                .execute(new ActivityJsonCallback<AlisignBean>(activity) {
                    @Override
                    public void onSuccess(Response<AlisignBean> response) {
                        AlisignBean httpData = response.body();
                        if (httpData.getStatus() == 1) {
                            callback.onResult(httpData.getZhifu_info());

                        }
                    }
                });

    }

    /**
     * Loads the CenterBean and passes it to the callback on status 1; nothing is delivered
     * otherwise.
     */
    public static void getCenterInfo(final ResultCallback callback) {
        OkGo.<HttpData<CenterBean>>post("https://api.example/index.php?g=app&m=app&a=center_info")
                .execute(new ActivityJsonCallback<HttpData<CenterBean>>() {
                    @Override
                    public void onSuccess(Response<HttpData<CenterBean>> response) {
                        HttpData<CenterBean> httpData = response.body();
                        if (httpData.getStatus() == 1) {
                            callback.onResult(httpData.getData());
                        }
                    }
                });
    }

    /**
     * Returns one page of orders. The TEL and ID headers are read from AppGlobals.user when this
     * method is called, so a user must be set first or the call throws before any request is made.
     * A non-1 status, missing data or a missing order_list all give an empty list.
     */
    public static Flowable<List> getOrderList(int page) {
        return OkGo.<OrderBean>post("https://api.example/index.php?g=app&m=app&a=order_list")
                .headers("TEL", AppGlobals.user.getUser_login())
                .headers("ID", AppGlobals.user.getId())
                .params("page", page)
                .converter(new DateCheckingJsonConverter<OrderBean>() {})
                .adapt(new FlowableBody<OrderBean>())
                .flatMap(httpData -> {
                    if (httpData.getStatus() == 1 && (httpData.getData() != null && httpData.getData().getOrder_list() != null)) {
                        List data;
                        if (httpData.getData().getOrder_list() == null) {
                            data = new ArrayList<>();
                        } else {
                            data = httpData.getData().getOrder_list();
                        }
                        return Flowable.<List>just(data);
                    } else {
                        return Flowable.<List>just(new ArrayList<>());
                    }
                });
    }
}
