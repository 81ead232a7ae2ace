/*
 * Plain holder for one entry with twenty-one string fields plus a list of image strings, each with
 * a getter and setter and no logic. Every value is stored as text, so any numeric or date
 * handling, and its failures, belong to the caller.
 */
package com.solnera.taoke.taoke.bean;

import java.util.List;

public class GoodsListBean {
    private String add_time;
    private String category;
    private String commission_rate;
    private String coupon_click_url;
    /**
     * coupon_start_time and coupon_end_time are independent strings, and nothing checks their
     * order or format.
     */
    private String coupon_end_time;
    private String coupon_info;
    /**
     * The remaining and total coupon counts are kept as text and are never compared with each
     * other.
     */
    private String coupon_remain_count;
    private String coupon_start_time;
    private String coupon_total_count;
    private String id;
    private String item_description;
    private String item_url;
    private String nick;
    /**
     * num_iid and id are separate strings, and nothing here relates one to the other.
     */
    private String num_iid;
    private String pict_url;
    private String seller_id;
    private String shop_title;
    /**
     * This is the only collection field. It is null until set and may be empty, so a caller should
     * check both cases before taking the first image.
     */
    private List<String> small_images;
    private String title;
    private String user_type;
    private String volume;
    private String zk_final_price;

    public String getAdd_time() {
        return add_time;
    }

    public String getCategory() {
        return category;
    }

    public String getCommission_rate() {
        return commission_rate;
    }

    public String getCoupon_click_url() {
        return coupon_click_url;
    }

    public String getCoupon_end_time() {
        return coupon_end_time;
    }

    public String getCoupon_info() {
        return coupon_info;
    }

    public String getCoupon_remain_count() {
        return coupon_remain_count;
    }

    public String getCoupon_start_time() {
        return coupon_start_time;
    }

    public String getCoupon_total_count() {
        return coupon_total_count;
    }

    public String getId() {
        return id;
    }

    public String getItem_description() {
        return item_description;
    }

    public String getItem_url() {
        return item_url;
    }

    public String getNick() {
        return nick;
    }

    public String getNum_iid() {
        return num_iid;
    }

    public String getPict_url() {
        return pict_url;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public String getShop_title() {
        return shop_title;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that modifies the list also changes
     * this object's data.
     */
    public List<String> getSmall_images() {
        return small_images;
    }

    public String getTitle() {
        return title;
    }

    public String getUser_type() {
        return user_type;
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

    public void setCommission_rate(String commission_rate) {
        this.commission_rate = commission_rate;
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

    public void setCoupon_start_time(String coupon_start_time) {
        this.coupon_start_time = coupon_start_time;
    }

    public void setCoupon_total_count(String coupon_total_count) {
        this.coupon_total_count = coupon_total_count;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItem_description(String item_description) {
        this.item_description = item_description;
    }

    public void setItem_url(String item_url) {
        this.item_url = item_url;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setNum_iid(String num_iid) {
        this.num_iid = num_iid;
    }

    public void setPict_url(String pict_url) {
        this.pict_url = pict_url;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public void setShop_title(String shop_title) {
        this.shop_title = shop_title;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list are seen here.
     */
    public void setSmall_images(List<String> small_images) {
        this.small_images = small_images;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public void setZk_final_price(String zk_final_price) {
        this.zk_final_price = zk_final_price;
    }
}
