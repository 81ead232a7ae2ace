/*
 * Holds one product record as plain strings, each with a getter and setter and no validation, so
 * prices, counts and times stay as text and default to null until set. getCoupon_info is the
 * exception: it cuts the stored text down to what follows the first "减", so a value read back can
 * differ from the value that was set.
 */
package com.solnera.taoke.taoke.bean;

public class GoodsPerfectInfoBean {

    private String category;
    private String num_iid;
    private String id;
    private String title;
    private String pict_url;
    private String volume;
    private String provcity;
    private String item_url;
    /**
     * Prices are kept as text, so callers must parse them before doing any arithmetic; null means
     * the value was never set.
     */
    private String reserve_price;
    private String zk_final_price;
    private String coupon_click_url;
    /**
     * Kept exactly as passed to setCoupon_info; only the getter trims it, so calling the setter
     * with the getter's result drops the leading part of the text.
     */
    private String coupon_info;
    /**
     * Both coupon counts are plain strings, so nothing here relates the remaining count to the
     * total.
     */
    private String coupon_total_count;
    private String coupon_remain_count;
    private String coupon_end_time;
    private String add_time;
    private String status;
    private String click_url;


    public String getAdd_time() {
        return add_time;
    }

    public String getCategory() {
        return category;
    }

    public String getClick_url() {
        return click_url;
    }

    public String getCoupon_click_url() {
        return coupon_click_url;
    }


    public String getCoupon_end_time() {
        return coupon_end_time;
    }

    // Returns the part of the coupon text after "减" (the discount amount)
    public String getCoupon_info() {
        // Returns null for null instead of letting indexOf throw.
        if (coupon_info==null)return null;
        // For "满10元减5元", indexOf gives 4, so the substring starts at 5 and yields "5元". When "减"
        // is absent, indexOf returns -1 and the start becomes 0, so the whole text comes back. An
        // empty string stays empty.
        return coupon_info.substring(coupon_info.indexOf("减")+1,coupon_info.length());
    }

    public String getCoupon_remain_count() {
        return coupon_remain_count;
    }

    public String getCoupon_total_count() {
        return coupon_total_count;
    }

    public String getId() {
        return id;
    }

    public String getItem_url() {
        return item_url;
    }

    public String getNum_iid() {
        return num_iid;
    }

    public String getPict_url() {
        return pict_url;
    }

    public String getProvcity() {
        return provcity;
    }

    public String getReserve_price() {
        return reserve_price;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getVolume() {
        return volume;
    }

    public String getZk_final_price() {
        return zk_final_price;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setClick_url(String click_url) {
        this.click_url = click_url;
    }

    public void setCoupon_click_url(String coupon_click_url) {
        this.coupon_click_url = coupon_click_url;
    }


    public void setCoupon_end_time(String coupon_end_time) {
        this.coupon_end_time = coupon_end_time;
    }

    public void setCoupon_info(String coupon_info) {
        this.coupon_info = coupon_info;
    }

    public void setCoupon_remain_count(String coupon_remain_count) {
        this.coupon_remain_count = coupon_remain_count;
    }

    public void setCoupon_total_count(String coupon_total_count) {
        this.coupon_total_count = coupon_total_count;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItem_url(String item_url) {
        this.item_url = item_url;
    }

    public void setNum_iid(String num_iid) {
        this.num_iid = num_iid;
    }

    public void setPict_url(String pict_url) {
        this.pict_url = pict_url;
    }

    public void setProvcity(String provcity) {
        this.provcity = provcity;
    }

    public void setReserve_price(String reserve_price) {
        this.reserve_price = reserve_price;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public void setZk_final_price(String zk_final_price) {
        this.zk_final_price = zk_final_price;
    }
}
